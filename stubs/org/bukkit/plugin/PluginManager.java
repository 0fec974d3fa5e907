// Stand-in server API.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.*;

import org.bukkit.event.*;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	public final Map<String, JavaPlugin> plugins = new HashMap<>();
	final List<Listener> listeners = new ArrayList<>();
	public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }
	public JavaPlugin getPlugin(String name) { return plugins.get(name); }

	public void callEvent(Object event) throws ReflectiveOperationException {
		for (Listener l : listeners) {
			for (Method m : l.getClass().getMethods()) {
				if (m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes()[0].isInstance(event)) {
					// A handler's exception propagates wrapped here; Bukkit logs it and goes on
					// with the other handlers.
					m.invoke(l, event);
				}
			}
		}
	}
}
