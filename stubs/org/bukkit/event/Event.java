// Stand-in server API.
package org.bukkit.event;

public abstract class Event {}
