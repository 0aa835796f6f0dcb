// Stand-in for Bukkit's AsyncPlayerPreLoginEvent: fired with the name before a player is let in.
package org.bukkit.event.player;

/**
 * This event cannot disallow the login, unlike Bukkit's.
 */
public class AsyncPlayerPreLoginEvent {

	private final String name;

	public AsyncPlayerPreLoginEvent(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
