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
	public final java.util.logging.Logger logger = Logger.getLogger("Minecraft");

	public void onPlayerPreLogin(AsyncPlayerPreLoginEvent event) {
		// The event is cast to OfflinePlayer for every lookup in this method, so each getPlayer
		// call here goes through that cast.
		Player player = ((OfflinePlayer) event).getPlayer();
		((OfflinePlayer) event).getPlayer();
		if (((OfflinePlayer) event).getPlayer().isBanned()) {
			logger.info(ChatColor.RED
					+ "Warning: Banned player "
					+ ((OfflinePlayer) event).getPlayer().getName() + ChatColor.RED + " Tried to logon the server while being banned.");
			// The loop checks and messages the joining player, not each online player, so the
			// notice goes out once per online player when that player is op.
			for (Player all : this.getServer().getOnlinePlayers()) {
				if (player.isOp()) {
					player.sendMessage(ChatColor.AQUA + ((OfflinePlayer) event).getPlayer().getName() + ChatColor.RED + " is banned" + ChatColor.AQUA + " and tried to logon the server.");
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
		// The leave message set here is what a kick shows in place of the default text.
		event.setLeaveMessage(ChatColor.GOLD + event.getPlayer().getName()
				+ ChatColor.AQUA + " just got kicked.");
	}

}
