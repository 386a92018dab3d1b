package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/** Stand-in for the Bukkit API: a YAML configuration addressed by dotted paths such as "Messages.No-Permission". */
public class FileConfiguration {
    private Map<String, Object> root = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    public static FileConfiguration load(InputStream in) {
        FileConfiguration config = new FileConfiguration();
        Object data = new Yaml().load(in);
        // Bukkit's YAML loading throws InvalidConfigurationException when the top level is not a
        // map, but this stub gives an empty configuration. Nested maps and non-string keys stay
        // raw here, so a numeric key misses a dotted path.
        if (data instanceof Map) {
            config.root = (Map<String, Object>) data;
        }
        return config;
    }

    public static FileConfiguration load(File file) throws IOException {
        if (!file.isFile()) {
            return new FileConfiguration();
        }
        try (InputStream in = Files.newInputStream(file.toPath())) {
            return load(in);
        }
    }

    public void save(File file) throws IOException {
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), new Yaml(options).dump(root).getBytes(StandardCharsets.UTF_8));
    }

    /** The map that holds the last key of path, or null; missing sections are made when create is set. */
    @SuppressWarnings("unchecked")
    private Map<String, Object> section(String path, boolean create) {
        Map<String, Object> map = root;
        String[] keys = path.split("\\.");
        for (int i = 0; i < keys.length - 1; i++) {
            Object next = map.get(keys[i]);
            if (!(next instanceof Map)) {
                if (!create) {
                    return null;
                }
                next = new LinkedHashMap<String, Object>();
                map.put(keys[i], next);
            }
            map = (Map<String, Object>) next;
        }
        return map;
    }

    private static String last(String path) {
        return path.substring(path.lastIndexOf('.') + 1);
    }

    public Object get(String path) {
        Map<String, Object> map = section(path, false);
        return map == null ? null : map.get(last(path));
    }

    public void set(String path, Object value) {
        if (value == null) {
            Map<String, Object> map = section(path, false);
            if (map != null) {
                map.remove(last(path));
            }
        } else {
            section(path, true).put(last(path), value);
        }
    }

    public boolean isSet(String path) {
        return get(path) != null;
    }

    public String getString(String path) {
        Object value = get(path);
        return value == null ? null : value.toString();
    }

    public boolean isInt(String path) {
        return get(path) instanceof Integer;
    }

    public int getInt(String path) {
        Object value = get(path);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    public boolean isBoolean(String path) {
        return get(path) instanceof Boolean;
    }

    public boolean getBoolean(String path) {
        return Boolean.TRUE.equals(get(path));
    }

    public boolean isList(String path) {
        return get(path) instanceof List;
    }

    public List<String> getStringList(String path) {
        List<String> list = new ArrayList<>();
        if (isList(path)) {
            for (Object value : (List<?>) get(path)) {
                // Each element becomes text, null and maps included, where Bukkit keeps only
                // strings and primitive wrappers.
                list.add(String.valueOf(value));
            }
        }
        return list;
    }
}
