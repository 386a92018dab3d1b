package org.bukkit.craftbukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Stand-in for CraftBukkit: starts the server (version from -Dversion, default v1_10_R1) in the
 * working folder with the jars in plugins/, then runs 20 ticks a second, taking console lines from
 * standard input between ticks. The end of the input stops the server.
 */
public final class Main {
    private Main() {
    }

    /**
     * The arguments are ignored in this stub, unlike CraftBukkit, which reads its server options
     * from them.
     */
    public static void main(String[] args) throws Exception {
        CraftServer server = CraftServer.start(System.getProperty("version", "v1_10_R1"), new File("."));
        File[] jars = new File("plugins").listFiles((folder, name) -> name.endsWith(".jar"));
        List<File> plugins = new ArrayList<>(jars == null ? Collections.<File>emptyList() : Arrays.asList(jars));
        Collections.sort(plugins);
        server.loadPlugins(plugins);

        BlockingQueue<String> lines = new LinkedBlockingQueue<>();
        Thread console = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in))) {
                for (String line = in.readLine(); line != null; line = in.readLine()) {
                    lines.add(line);
                }
            } catch (IOException e) {
                System.out.println("Console closed: " + e);
            }
            lines.add("stop");
        });
        console.setDaemon(true);
        console.start();
        while (server.isRunning()) {
            long start = System.currentTimeMillis();
            for (String line = lines.poll(); line != null && server.isRunning(); line = lines.poll()) {
                server.run(line);
            }
            if (server.isRunning()) {
                server.tick();
                Thread.sleep(Math.max(0, 50 - (System.currentTimeMillis() - start)));
            }
        }
    }
}
