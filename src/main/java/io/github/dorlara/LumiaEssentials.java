/*
 * Enables a Bukkit plug-in that registers a PlayerListener for events and gives
 * CommandsAdminstration a Config tied to this plug-in. Each command then goes first to
 * CommandHandler and then to CommandsAdminstration.
 */
package io.github.dorlara;

import io.github.dorlara.commands.CommandHandler;
import io.github.dorlara.commands.CommandsAdminstration;
import io.github.dorlara.util.Config;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class LumiaEssentials extends JavaPlugin {

	@Override
	public void onEnable() {
		getServer().getPluginManager().registerEvents(new PlayerListener(), this);
		CommandsAdminstration.config = new Config(this);
	}

	/**
	 * Hands every command to both handlers; the player argument is the sender where it is a player.
	 */
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		Player player = sender instanceof Player ? (Player) sender : null;
		CommandHandler.registerCommands(player, sender, cmd, label, args);
		CommandsAdminstration.registerCommands(player, sender, cmd, label, args);
		// Returning true means Bukkit never prints the plugin.yml usage text, even for a command
		// that neither handler acted on.
		return true;
	}
}
