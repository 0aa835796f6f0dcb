// Stand-in for Bukkit's Player: a named player on the stand-in Server; what it receives is printed as [NAME] TEXT.
package org.bukkit.entity;

import java.util.Set;

import org.bukkit.ChatColor;
import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.event.player.PlayerKickEvent;

public class Player implements CommandSender, OfflinePlayer {

	private final Server server;
	private final String name;

	public Player(Server server, String name) {
		this.server = server;
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public String getDisplayName() {
		return name;
	}

	public Server getServer() {
		return server;
	}

	public boolean isOp() {
		return server.ops.contains(name.toLowerCase());
	}

	public boolean isBanned() {
		return server.bans.contains(name.toLowerCase());
	}

	/**
	 * Ops pass every node here, but in Bukkit an op lacks a node that is set false or whose
	 * default leaves ops out.
	 */
	public boolean hasPermission(String node) {
		return server.grants.getOrDefault(name.toLowerCase(), Set.of()).contains(node.toLowerCase()) || isOp();
	}

	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}

	public void kickPlayer(String reason) {
		PlayerKickEvent event = new PlayerKickEvent(this, reason, ChatColor.YELLOW + name + " left the game");
		server.getPluginManager().callEvent(event);
		server.getOnlinePlayers().remove(this);
		sendMessage(reason);
		if (!event.getLeaveMessage().isEmpty()) {
			server.broadcastMessage(event.getLeaveMessage());
		}
	}
}
