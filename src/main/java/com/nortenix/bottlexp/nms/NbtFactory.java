package com.nortenix.bottlexp.nms;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.inventory.ItemStack;

// Reads and writes an item's NBT tag through the running server's CraftBukkit classes, found by reflection
public class NbtFactory {

	// The server's version package, such as v1_7_R4
	private static String version() {
		String packageName = Bukkit.getServer().getClass().getPackage().getName();
		return packageName.substring(packageName.lastIndexOf('.') + 1);
	}

	// The value of a field declared in the object's class or one above it
	private static Object field(Object o, String name) throws ReflectiveOperationException {
		for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return f.get(o);
			} catch (NoSuchFieldException e) {
				continue;
			}
		}
		throw new NoSuchFieldException(name);
	}

	@SuppressWarnings("unchecked")
	private static Map<String, Object> map(Object compound) throws ReflectiveOperationException {
		return (Map<String, Object>) field(compound, "map");
	}

	// A CraftItemStack copy of the item, whose tag can be written
	public static ItemStack getCraftItemStack(ItemStack is) {
		try {
			Class<?> craft = Class.forName("org.bukkit.craftbukkit." + version() + ".inventory.CraftItemStack");
			return (ItemStack) craft.getMethod("asCraftCopy", ItemStack.class).invoke(null, is);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	// The CraftItemStack's own tag: writes to it change the item
	public static NbtCompound fromItemTag(ItemStack stack) {
		try {
			return new NbtCompound(map(field(field(stack, "handle"), "tag")));
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	public static NbtList createList(List<?> list) {
		return new NbtList(new ArrayList<Object>(list));
	}

	public static class NbtCompound {
		private final Map<String, Object> map;

		NbtCompound(Map<String, Object> map) {
			this.map = map;
		}

		// Puts the value at a dotted path, making the server's compounds on the way
		public void putPath(String path, Object value) {
			String[] keys = path.split("\\.");
			Map<String, Object> m = map;
			try {
				for (int i = 0; i < keys.length - 1; i++) {
					Object inner = m.get(keys[i]);
					if (inner == null) {
						inner = Class.forName("net.minecraft.server." + version() + ".NBTTagCompound").newInstance();
						m.put(keys[i], inner);
					}
					m = map(inner);
				}
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException(e);
			}
			m.put(keys[keys.length - 1], value instanceof NbtList ? ((NbtList) value).list : value);
		}

		public Set<String> keySet() {
			return map.keySet();
		}

		public Object get(String key) {
			return map.get(key);
		}
	}

	public static class NbtList {
		private final List<Object> list;

		NbtList(List<Object> list) {
			this.list = list;
		}
	}
}
