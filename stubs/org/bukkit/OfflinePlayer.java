// Stand-in for Bukkit's OfflinePlayer: the members the plug-in calls.
package org.bukkit;

public interface OfflinePlayer {

	String getName();

	boolean isBanned();
}
