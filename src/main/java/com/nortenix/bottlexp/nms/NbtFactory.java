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
		// For a server class in org.bukkit.craftbukkit.v1_7_R4 this gives "v1_7_R4", the part
		// after the last dot.
		return packageName.substring(packageName.lastIndexOf('.') + 1);
	}

	// The value of a field declared in the object's class or one above it
	private static Object field(Object o, String name) throws ReflectiveOperationException {
		// getDeclaredField sees only one class's own fields, so each superclass is tried in turn;
		// a name found in none of them throws NoSuchFieldException.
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
		// The compound must keep its entries in a field named map; writes to the returned map
		// change the tag itself.
		return (Map<String, Object>) field(compound, "map");
	}

	// A new tag of the server's class
	private static Object tag(String type, Object... args) throws ReflectiveOperationException {
		Class<?> c = Class.forName("net.minecraft.server." + version() + "." + type);
		// With arguments, only a constructor taking one String is looked up.
		return args.length == 0 ? c.newInstance() : c.getConstructor(String.class).newInstance(args);
	}

	// The server's list tag of the strings
	private static Object listTag(List<Object> list) throws ReflectiveOperationException {
		Object tags = tag("NBTTagList");
		for (Object o : list) {
			Object s = tag("NBTTagString", o);
			// add is looked up by the string tag's superclass, so the list's add must take exactly
			// that type.
			tags.getClass().getMethod("add", s.getClass().getSuperclass()).invoke(tags, s);
		}
		return tags;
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

	// The CraftItemStack's own tag, made if missing: writes to it change the item
	public static NbtCompound fromItemTag(ItemStack stack) {
		try {
			// An item without a handle field, such as one not made by getCraftItemStack, ends in
			// IllegalStateException.
			Object handle = field(stack, "handle");
			Object compound = field(handle, "tag");
			if (compound == null) {
				compound = tag("NBTTagCompound");
				// getField needs the tag field to be public, unlike the read above, which also
				// finds private fields.
				handle.getClass().getField("tag").set(handle, compound);
			}
			return new NbtCompound(map(compound));
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	public static NbtList createList(List<?> list) {
		// A copy, so later changes to the caller's list do not reach the tag.
		return new NbtList(new ArrayList<Object>(list));
	}

	public static class NbtCompound {
		private final Map<String, Object> map;

		NbtCompound(Map<String, Object> map) {
			this.map = map;
		}

		// Puts the value at a dotted path as the server's tag, making its compounds on the way
		public void putPath(String path, Object value) {
			// "display.Name" gives the keys display and Name; a path with no dot puts straight
			// into this compound.
			String[] keys = path.split("\\.");
			Map<String, Object> m = map;
			try {
				for (int i = 0; i < keys.length - 1; i++) {
					Object inner = m.get(keys[i]);
					if (inner == null) {
						inner = tag("NBTTagCompound");
						m.put(keys[i], inner);
					}
					// A value on the way that is not a compound has no map field, so this throws
					// IllegalStateException and leaves that value in place.
					m = map(inner);
				}
				// Any value other than an NbtList must be a String, the one argument the string
				// tag's constructor takes.
				m.put(keys[keys.length - 1], value instanceof NbtList ? listTag(((NbtList) value).list) : tag("NBTTagString", value));
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException(e);
			}
		}

		public Set<String> keySet() {
			return map.keySet();
		}

		// The value at the key; a string tag's text
		public Object get(String key) {
			Object value = map.get(key);
			try {
				// Other values come back as the server's own tag objects, and a missing key gives
				// null.
				return value != null && value.getClass().getSimpleName().equals("NBTTagString") ? field(value, "data") : value;
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException(e);
			}
		}
	}

	public static class NbtList {
		private final List<Object> list;

		NbtList(List<Object> list) {
			this.list = list;
		}
	}
}
