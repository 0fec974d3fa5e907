// Stand-in server API.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.*;

import org.bukkit.event.*;

public class PluginManager {
	public final Map<String, Plugin> plugins = new HashMap<>();
	final List<Listener> listeners = new ArrayList<>();

	public void registerEvents(Listener listener, Plugin plugin) { listeners.add(listener); }

	public Plugin getPlugin(String name) { return plugins.get(name); }

	/** Hands the event to each @EventHandler method whose parameter is of its type. */
	public void callEvent(Event event) throws ReflectiveOperationException {
		for (Listener l : listeners) {
			for (Method m : l.getClass().getMethods()) {
				if (m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes()[0].isInstance(event)) {
					m.invoke(l, event);
				}
			}
		}
	}
}
