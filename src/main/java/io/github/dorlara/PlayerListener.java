/*
 * Reacts to player connection events. When a banned name starts to log in, it writes a warning to
 * the server log and tells every online operator. It also replaces the default join, quit and kick
 * broadcasts with gold-and-aqua versions. The kick handler pairs with the sleave command in
 * CommandsAdminstration, which kicks with a fixed reason that this handler recognises.
 */
package io.github.dorlara;

import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerPreLoginEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class PlayerListener extends LumiaEssentials implements Listener {

	@SuppressWarnings("deprecation")
	public final Logger logger = Logger.getLogger("Minecraft");

	@EventHandler
	public void onPlayerPreLogin(AsyncPlayerPreLoginEvent event) {
		// The player is resolved from the login name alone; the handler only reports and never
		// changes whether the login is allowed.
		OfflinePlayer player = this.getServer().getOfflinePlayer(event.getName());
		if (player.isBanned()) {
			logger.info(ChatColor.RED
					+ "Warning: Banned player "
					+ player.getName() + ChatColor.RED + " Tried to logon the server while being banned.");
			for (Player all : this.getServer().getOnlinePlayers()) {
				if (all.isOp()) {
					all.sendMessage(ChatColor.AQUA + player.getName() + ChatColor.RED + " is banned" + ChatColor.AQUA + " and tried to logon the server.");
				}
			}
			}
		}



	@EventHandler
	public void onPlayerLeave(PlayerQuitEvent event) {
		event.setQuitMessage(ChatColor.GOLD + event.getPlayer().getName()
				+ ChatColor.AQUA + " just left the game.");
	}

	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent event) {
		event.setJoinMessage(ChatColor.GOLD + event.getPlayer().getName()
				+ ChatColor.AQUA + " just joined the game.");
	}

	@EventHandler
	public void onPlayerKick(PlayerKickEvent event) {
		// The gold kick message is set first and then overwritten only for the sleave reason, so
		// every other kick keeps it.
		event.setLeaveMessage(ChatColor.GOLD + event.getPlayer().getName()
				+ ChatColor.AQUA + " just got kicked.");
		// A kick by /sleave leaves silently.
		if (event.getReason().equals("You left the server silently, succesfully.")) {
			// Reached only when the reason equals the sleave kick reason exactly, case and
			// spelling included.
			event.setLeaveMessage("");
		}
	}

}
