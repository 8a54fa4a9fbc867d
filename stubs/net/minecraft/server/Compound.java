/* Stand-in for Minecraft's NBT compound, shared by every version's NBTTagCompound. */
package net.minecraft.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Compound {
	// Strings, string lists and nested compounds by name; a string tag stands as its text
	public final Map<String, Object> map = new LinkedHashMap<String, Object>() {
		@Override
		public Object put(String key, Object value) {
			// Stores a string tag as its bare text; Minecraft's compound keeps the tag object.
			return super.put(key, value instanceof Tag ? ((Tag) value).data : value);
		}
	};

	public void setString(String key, String value) {
		map.put(key, value);
	}

	public boolean hasKey(String key) {
		return map.containsKey(key);
	}

	public String getString(String key) {
		Object value = map.get(key);
		return value instanceof String ? (String) value : "";
	}

	// Copies every entry, nested ones too, into the given compound
	public <C extends Compound> C copyTo(C copy) {
		for (Map.Entry<String, Object> e : map.entrySet()) {
			Object value = e.getValue();
			if (value instanceof Compound) {
				value = ((Compound) value).copyTo(new Compound());
			} else if (value instanceof List) {
				value = new ArrayList<>((List<?>) value);
			}
			copy.map.put(e.getKey(), value);
		}
		return copy;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof Compound && map.equals(((Compound) o).map);
	}

	@Override
	public int hashCode() {
		return map.hashCode();
	}

	@Override
	public String toString() {
		return map.toString();
	}
}
