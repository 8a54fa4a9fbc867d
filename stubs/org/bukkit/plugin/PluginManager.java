/* Stand-in for Bukkit's PluginManager: keeps listeners' handlers by event type and calls them. */
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	private final Map<Class<?>, List<Consumer<Object>>> handlers = new HashMap<>();

	// Keeps each @EventHandler method of the listener under the event type it takes
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		for (Method m : listener.getClass().getMethods()) {
			if (m.isAnnotationPresent(EventHandler.class)) {
				handlers.computeIfAbsent(m.getParameterTypes()[0], k -> new ArrayList<>()).add(event -> {
					try {
						m.invoke(listener, event);
					} catch (ReflectiveOperationException e) {
						// Escapes callEvent here; Bukkit logs a handler's error and carries on.
						throw new IllegalStateException(e);
					}
				});
			}
		}
	}

	// Runs the handlers of the event's type
	public void callEvent(Object event) {
		handlers.getOrDefault(event.getClass(), Collections.emptyList()).forEach(h -> h.accept(event));
	}
}
