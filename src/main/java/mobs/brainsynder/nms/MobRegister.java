/*
 * Swaps the server's pig zombie, armor stand and villager entity classes for version-specific
 * custom classes by writing into the private static lookup maps of EntityTypes, and swaps them
 * back on unregister. Custom classes are looked up by name under mobs.brainsynder.nms plus the
 * server version package. Each getCustom call repeats that lookup; a missing class prints its
 * stack trace and yields null.
 */
package mobs.brainsynder.nms;

import java.lang.reflect.Field;
import java.util.Map;

import simple.brainsynder.utils.Reflection;

public class MobRegister {
	private static Class<?> getCustomZombie() {
		Class<?> clazz = null;
		try {
			// For example, version v1_10_R1 resolves mobs.brainsynder.nms.v1_10_R1.CustomZombie.
			clazz = Class.forName("mobs.brainsynder.nms." + Reflection.getVersion() + ".CustomZombie");
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		return clazz;
	}
	
	private static Class<?> getCustomVillager() {
		Class<?> clazz = null;
		try {
			clazz = Class.forName("mobs.brainsynder.nms." + Reflection.getVersion() + ".CustomVillager");
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		return clazz;
	}
	
	private static Class<?> getCustomStand() {
		Class<?> clazz = null;
		try {
			clazz = Class.forName("mobs.brainsynder.nms." + Reflection.getVersion() + ".CustomArmorStand");
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		return clazz;
	}
	
	public static void registerEntities() {
		// Reusing the vanilla names and ids means the puts on the name-keyed and id-keyed maps
		// overwrite the built-in entries, so those keys then resolve to the custom classes. The
		// stand and villager are registered only when their class is found.
		if (getCustomStand() != null) register(getCustomStand(), "ArmorStand", 30);
		if (getCustomVillager() != null) register(getCustomVillager(), "Villager", 120);
		register(getCustomZombie(), "PigZombie", 57);
		
	}
	
	/**
	 * Removes the custom classes from the class-keyed maps d and f, then registers the vanilla
	 * classes again under the same names and ids, which puts them back into the name-keyed and
	 * id-keyed maps.
	 */
	public static void unregisterEntities() {
		try {
			((Map<?, ?>) getPrivateStatic(Reflection.getNmsClass("EntityTypes"), "d")).remove(getCustomZombie());
			((Map<?, ?>) getPrivateStatic(Reflection.getNmsClass("EntityTypes"), "f")).remove(getCustomZombie());
			if (getCustomStand() != null) {
				((Map<?, ?>) getPrivateStatic(Reflection.getNmsClass("EntityTypes"), "d")).remove(getCustomStand());
				((Map<?, ?>) getPrivateStatic(Reflection.getNmsClass("EntityTypes"), "f")).remove(getCustomStand());
			}
			if (getCustomVillager() != null) {
				((Map<?, ?>) getPrivateStatic(Reflection.getNmsClass("EntityTypes"), "d")).remove(getCustomVillager());
				((Map<?, ?>) getPrivateStatic(Reflection.getNmsClass("EntityTypes"), "f")).remove(getCustomVillager());
			}
			
			register(Reflection.getNmsClass("EntityPigZombie"), "PigZombie", 57);
			register(Reflection.getNmsClass("EntityArmorStand"), "ArmorStand", 30);
			register(Reflection.getNmsClass("EntityVillager"), "Villager", 120);
		} catch (Exception e) {
			// A failure stops the remaining removals and registrations, and the earlier steps stay
			// applied.
			e.printStackTrace();
		}
	}
	
	/**
	 * Reads a static field by name even when it is private; get(null) works because the field is
	 * static. A missing field throws NoSuchFieldException to the caller.
	 */
	private static Object getPrivateStatic(Class clazz, String f) throws Exception {
		Field field = clazz.getDeclaredField(f);
		field.setAccessible(true);
		return field.get(null);
	}
	
	// Writes the class into the server's private name/id lookup maps of EntityTypes
	private static void register(Class clazz, String name, int id) {
		// A failure in one put is printed; the puts before it stay applied.
		try {
			((Map) getPrivateStatic(Reflection.getNmsClass("EntityTypes"), "c")).put(name, clazz);
			((Map) getPrivateStatic(Reflection.getNmsClass("EntityTypes"), "d")).put(clazz, name);
			((Map) getPrivateStatic(Reflection.getNmsClass("EntityTypes"), "e")).put(id, clazz);
			((Map) getPrivateStatic(Reflection.getNmsClass("EntityTypes"), "f")).put(clazz, id);
			((Map) getPrivateStatic(Reflection.getNmsClass("EntityTypes"), "g")).put(name, id);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
