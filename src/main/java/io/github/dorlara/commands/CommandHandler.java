/*
 * Handles two commands behind one static entry point, registerCommands, which hands the same
 * arguments to each handler. Each handler checks the command name and does nothing otherwise, so
 * at most one acts per call. clearchat scrolls every online player's chat away with blank lines
 * and then says who cleared it. opme answers a non-op sender with warnings, prints the attempt to
 * standard output, runs deop on them from the console and alerts every online op. Color aliases
 * and the Lumia prefix are kept as static fields for building messages.
 */
package io.github.dorlara.commands;

import io.github.dorlara.LumiaEssentials;
import io.github.dorlara.util.Config;
import io.github.dorlara.util.StaticConfigHandler;

import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public final class CommandHandler extends LumiaEssentials {

	public final Logger logger = Logger.getLogger("Minecraft");

	/**
	 * Short public aliases for ChatColor values, used when building colored message text.
	 */
	public static ChatColor darkRed = ChatColor.DARK_RED;
	public static ChatColor darkBlue = ChatColor.DARK_BLUE;
	public static ChatColor darkGray = ChatColor.DARK_GRAY;
	public static ChatColor darkAqua = ChatColor.DARK_AQUA;
	public static ChatColor darkGreen = ChatColor.DARK_GREEN;
	public static ChatColor darkPurple = ChatColor.DARK_PURPLE;
	public static ChatColor red = ChatColor.RED;
	public static ChatColor blue = ChatColor.BLUE;
	public static ChatColor black = ChatColor.BLACK;
	public static ChatColor gray = ChatColor.GRAY;
	public static ChatColor gold = ChatColor.GOLD;
	public static ChatColor green = ChatColor.GREEN;
	public static ChatColor aqua = ChatColor.AQUA;
	public static ChatColor pink = ChatColor.LIGHT_PURPLE;
	public static ChatColor yellow = ChatColor.YELLOW;
	public static ChatColor reset = ChatColor.RESET;
	public static ChatColor bold = ChatColor.BOLD;
	public static ChatColor white = ChatColor.WHITE;

	/**
	 * Renders as [Lumia] with white brackets and a green word; sendMessage puts RESET after it so
	 * the message text starts from default formatting.
	 */
	public static String frMsg = white + "[" + green + "Lumia" + white + "]";
	public String name = null;
	private static LumiaEssentials plugin;
	FileConfiguration cf;

	StaticConfigHandler configHandler;
	static Config config;

	private static void registerCCCommand(Player player, CommandSender sender, Command cmd, String label, String args[]) {
		if (cmd.getName().equalsIgnoreCase("clearchat")) {
			for (Player all : Bukkit.getOnlinePlayers()) {
				// Each online player gets 120 blank lines; on the last pass, x == 119, the notice
				// follows, so it is the 121st line and sits at the bottom of the cleared chat.
				for (int x = 0; x < 120; x++) {
					all.sendMessage(" ");
					if(x == 119) {
						all.sendMessage(ChatColor.GOLD + "[LumiaChat] " + ChatColor.AQUA + "Chat has been cleared by " + ChatColor.GOLD + sender.getName() + ChatColor.AQUA + ".");
					}
				}
			}
		}
	}

	private static void registerOpMeProtectioncommand(Player player, CommandSender sender, Command cmd, String label, String args[]) {
		// The && short-circuits, so isOp is read only when the command is opme; an op running opme
		// gets no reply from here.
		if (cmd.getName().equalsIgnoreCase("opme") && !player.isOp()) {
			player.sendMessage(ChatColor.RED + "ALERT: You tried using an /opme command to gain op status.");
			player.sendMessage(ChatColor.RED + "ALERT: This has been submitted to the admins of the server.");
			player.sendMessage(ChatColor.RED + "ALERT: Actions will be taken against you.");
			System.out.println(ChatColor.RED + "ALERT: User " + ChatColor.GOLD + sender.getName() + " Tried to use /opme.");
			// Sent as the console sender, so the deop does not depend on the sender's own
			// permissions.
			Bukkit.getServer().dispatchCommand(Bukkit.getConsoleSender(), "deop " + sender.getName());
			for (Player all : Bukkit.getOnlinePlayers()) {

				if (all.isOp()) {

					// Each online op receives this alert three times in a row.
					all.sendMessage(ChatColor.RED + "ALERT: User " + ChatColor.GOLD + sender.getName() + " Tried to use /opme.");
					all.sendMessage(ChatColor.RED + "ALERT: User " + ChatColor.GOLD + sender.getName() + " Tried to use /opme.");
					all.sendMessage(ChatColor.RED + "ALERT: User " + ChatColor.GOLD + sender.getName() + " Tried to use /opme.");
				}
			}
		}
	}

	public static void registerCommands(Player player, CommandSender sender, Command cmd, String label, String args[]) {
		registerCCCommand(player, sender, cmd, label, args);
		registerOpMeProtectioncommand(player, sender, cmd, label, args);
	}

	private static void sendMessage(final Player player, final String msg) {
		player.sendMessage(frMsg + reset + msg);
	}

	private static String getDisplayName(final Player player) {
		return player.getDisplayName();
	}

	private static void broadcastMessage(final Player player, final String msg) {
		player.getServer().broadcastMessage(msg);
	}

}
