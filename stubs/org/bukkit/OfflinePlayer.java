// Stand-in for Bukkit's OfflinePlayer: the members the plug-in calls.
package org.bukkit;

import org.bukkit.entity.Player;

public interface OfflinePlayer {

	Player getPlayer();
}
