/*
 * Handles seven player commands from one static entry point, registerCommands, which passes the
 * same arguments to every handler in a fixed order; each handler tests the label or command name
 * and does nothing when it does not match. The commands cover a silent self-kick, tiered help for
 * expression commands, a /ce broadcast naming a target, credits, a config reload, a contest rules
 * broadcast and a private message between two players. Most handlers cast the sender to Player and
 * overwrite the passed player, so they expect a player sender; sleave and the reload use the
 * passed player directly. Replies go through a private helper that prepends the Lumia tag.
 */
package io.github.dorlara.commands;

import io.github.dorlara.LumiaEssentials;
import io.github.dorlara.util.Config;
import io.github.dorlara.util.Permissions;
import io.github.dorlara.util.StaticConfigHandler;

import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class CommandsAdminstration extends LumiaEssentials {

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
	
	public static String frMsg = white + "[" + green + "Lumia" + white + "]";
	public String name = null;
	private static LumiaEssentials plugin;
	FileConfiguration cf;

	StaticConfigHandler configHandler;
	public static Config config;
		
	/**
	 * Matches the typed label rather than the command name, so it fires only when the command is
	 * entered as lumiacreated (any case), not through an alias.
	 */
	private static void registerCreatedCommand(Player player, CommandSender sender, Command cmd, String label, String[] args) {
		if (label.equalsIgnoreCase("lumiacreated")) {
			player = (Player) sender;
			// the permission result is not used; the credits are shown to everyone
			if (Permissions.lumiaGeneral(player)) {}
    		sendMessage(player, ChatColor.RED + "LumiaEssentials was developed by: ");
    		sendMessage(player, darkAqua + "SampleDev" + "   " + "|" + aqua +  "Twitter: " + reset + "@SampleDev");
    	}
    }
	/**
	 * The kick's leave message is cleared by PlayerListener.onPlayerKick, which holds the event.
	 */
	private static void registerSleaveCommand(Player player, CommandSender sender, Command cmd, String label, String args[]) {
		if (cmd.getName().equalsIgnoreCase("sleave")) {
    		// PlayerListener.onPlayerKick compares this exact text, so changing it here alone
    		// brings back the kick broadcast.
    		player.kickPlayer("You left the server silently, succesfully.");
    		}
		}
		/**
		 * Staff only. No arguments prompts for a time, and exactly one argument broadcasts the
		 * rules if it parses as an int; two or more arguments do nothing. Any int parseInt accepts
		 * passes, for example 7 or -5, not only the values the hint lists.
		 */
		private static void registerLumiaRulesCommand(Player player, CommandSender sender, Command cmd, String label, String args[]) {
			if (label.equalsIgnoreCase("contestrules")) { 
				player = (Player) sender;
		    	if(Permissions.lumiaGeneralStaff(player)) {
		    		if (args.length == 0){
		    			player.sendMessage(ChatColor.RED + "Add a time setting!");
		    		}
		    		if (args.length == 1){
		    			try{
		    				// The parsed value is discarded; the call only tests the text, and a
		    				// NumberFormatException jumps to the empty catch so none of the rules
		    				// lines are broadcast.
		    				Integer.parseInt(args[0]);
		    				
		    				player.getServer().broadcastMessage(ChatColor.GREEN + "Contest Rules" + ChatColor.GOLD + "+" + ChatColor.RED + "---------------------------------------" + ChatColor.GOLD + "+");
		    				
			    			player.getServer().broadcastMessage(ChatColor.DARK_AQUA + "During this Contest/Build-off/Competition" + ChatColor.GOLD + "+");
			    			player.getServer().broadcastMessage(ChatColor.DARK_AQUA + "All tools are allowed Exept the use of " + ChatColor.GOLD + "+");
			    			player.getServer().broadcastMessage(ChatColor.DARK_AQUA + "VoxelSniper / World-Edit or any other tools that " + ChatColor.GOLD + "+");
			    			player.getServer().broadcastMessage(ChatColor.DARK_AQUA + "cannot be used by any other regular player" + ChatColor.GOLD + "+");
			    			player.getServer().broadcastMessage(ChatColor.DARK_AQUA + "During this Contest/Build-off/Competition." + ChatColor.GOLD + "+");
			    			// args[0] is shown as typed, not as the parsed number: /contestrules
			    			// 030 passes because parseInt gives 30, yet the broadcast says 030
			    			// Minutes.
			    			player.getServer().broadcastMessage(ChatColor.DARK_AQUA + "The contest has a time duration of "+ ChatColor.RED + args[0] + ChatColor.GOLD + " Minutes!" + ChatColor.GOLD + "+");
			    			player.getServer().broadcastMessage(ChatColor.DARK_AQUA + "Plugin created by " + ChatColor.RED + "serverhub.example" + ChatColor.GOLD + "+");
			    			player.getServer().broadcastMessage(ChatColor.GOLD + "+" + ChatColor.RED + "-------------------------------------------" + ChatColor.GOLD + "+");
		    				
		    			}
		    			catch (final Exception e)
		    			{
		    			}
		    			// shown after every attempt, valid or not
		    			sendMessage(player, "You haven't put up a valid Statement the Integers can only be \"15, 20, 30 , 45, 60, 90");
		    			sendMessage(player, ChatColor.GRAY + "If this shows up after succesfully writing the command, Please ignore it. Otherwise fill in a number.");
		    		}
		    	}
			}
		}
	private static void registerLumiaEssentialsReload(Player player, CommandSender sender, Command cmd, String label, String args[]) {
    	// Checks the lumia.reload node directly instead of going through a Permissions helper.
    	if (label.equalsIgnoreCase("lumia")){
    		if(player.hasPermission("lumia.reload")) {
    			
    			try
    			{
    				// Any exception from reloading is caught, its stack trace printed to the
    				// console, and the player told to look there; the success line is sent only if
    				// the reload returns normally.
    				config.reloadCustomConfig();
    				sendMessage(player, "LumiaEssentials has been reloaded");
    			}catch (final Exception e)
    			{
    				e.printStackTrace();
    				sendMessage(player, "Reload wasn't commited due to error. see Console!");
    			}
    		}
    		else {
    			sendMessage(player, gold + " You cannot reload the configuration!");
    		}
    	}
		}
   
	private static void registerCeCommand(Player player, CommandSender sender, Command cmd, String label, String args[]) {
    	// Needs expressionsHigh. Zero or one argument prints the usage line; with two or more, the
    	// first is the target name and the rest is the text.
    	if (label.equalsIgnoreCase("ce")){
    		player = (Player) sender;
        	if(Permissions.expressionsHigh(player)) {
        		if (args.length == 0){
        			player.sendMessage(ChatColor.RED + "Usage /ce [player] [expression]");
        		}
        		if (args.length == 1){
        			player.sendMessage(ChatColor.RED + "Usage /ce [player] [expression]");
        		}
        		if (args.length >= 2){
        			// getPlayer returns null for a name that is not online; nothing is broadcast then.
        			Player targetplayer = player.getServer().getPlayer(args[0]);
        			if (targetplayer == null) {
        				player.sendMessage(ChatColor.RED + "Name doesn't exist. Check for a typo");
        				return;
        			}
        			// Words from index 1 are joined with a space after each and empty entries
        			// skipped: /ce Alex gives a cookie to yields "gives a cookie to " and a
        			// broadcast of the sender's name, that text, then Alex.
        			String arguments = "";
    	            for(int n = 1; n < args.length; n++)
    	            {
    	                if(args[n].length() > 0)
    	                    arguments += args[n] + " ";
    	            }
    				player.getServer().broadcastMessage(ChatColor.AQUA + player.getName() + ChatColor.GOLD + " " +arguments + ChatColor.AQUA + targetplayer.getName());
    				return;
    			}
    		}
		}
	}
	private static void registerExpressionsHelpCommand(Player player, CommandSender sender, Command cmd, String label, String args[]) {
			// The sections nest: Mid lines need expressionsLow and expressionsMid, and High lines
			// need all three, so a player with Low and High but not Mid sees only the Low section.
			// Matched by command name, so aliases work too.
			if (cmd.getName().equalsIgnoreCase("exphelp")){
	    		player = (Player) sender;
	    		if(Permissions.expressionsLow(player)) {
	    			sendMessage(player, ChatColor.GREEN + "LumiaEXP" + ChatColor.GOLD + "+" + ChatColor.RED + "-------------------------------------------" + ChatColor.GOLD + "+");
	    			sendMessage(player, ChatColor.GREEN + "Low" + ChatColor.GOLD + "+");
	    			sendMessage(player, ChatColor.RED + "/hug <name> - Lets you hug someone out of pure love");
	    			sendMessage(player, ChatColor.RED + "/kiss <name> - Lets you kiss someone out of pure love");
	    			sendMessage(player, ChatColor.RED + "/welcome <name> - Lets you welcome someone new to the server");
	    			sendMessage(player, ChatColor.RED + "/cuddle <name> - Lets you cuddle with someone");
	    			sendMessage(player, ChatColor.RED + "/created - Shows who created the plugin");
	    			sendMessage(player, ChatColor.RED + "/love <name>- Show someone some love");
	    			sendMessage(player, ChatColor.RED + "/congrat <name> - congratulate someone");
	    			if(Permissions.expressionsMid(player)) {
	    				sendMessage(player, ChatColor.GREEN + "Mid" + ChatColor.GOLD + "+" + ChatColor.RED + "-------------------------------------------" + ChatColor.GOLD + "+");
	    				sendMessage(player, ChatColor.RED + "/flip <name> - Lets you hug flip someone");
	    				sendMessage(player, ChatColor.RED + "/highfive <name> - highfives with someone");
	    				sendMessage(player, ChatColor.RED + "/stahp <name> - makes you stahp someone");
	    				if(Permissions.expressionsHigh(player)) {
	    					sendMessage(player, ChatColor.GREEN + "High" + ChatColor.GOLD + "+" + ChatColor.RED + "-------------------------------------------" + ChatColor.GOLD + "+");
	    					sendMessage(player, ChatColor.RED + "/murder <name> - Lets you murder someone");
	    					sendMessage(player, ChatColor.RED + "/snap <name> - makes you snap at someone");
	    					sendMessage(player, ChatColor.RED + "/bitchslap <name> - makes you bitchslap someone");
	    					sendMessage(player, ChatColor.RED + "/slap <name> - makes you slap someone");
	    					return;
	    					}
	    				return;
	            		}
	    			return;
	    			}
			}
	}
	
	private static void registerSecretCommand(Player player, CommandSender sender, Command cmd, String label, String args[]) {
			if (label.equalsIgnoreCase("Secret")) {
				player = (Player) sender;
	            String arguments = "";
	         // The target is looked up once here, only when at least one argument exists, so
	         // args[0] is never read on an empty array.
	         Player targetplayer = args.length > 0 ? player.getServer().getPlayer(args[0]) : null;
	         // With no arguments one usage line is sent; with exactly one argument both this line
	         // and the next are sent, so the sender sees two near-identical prompts.
	         if (args.length <= 1){
	 			sender.sendMessage(ChatColor.GOLD + "[Secret]Fill in a name and text /secret name text");
	 		}
	 		if (args.length == 1){
	 			sender.sendMessage(ChatColor.GOLD + "[Secret] Fill in a name and text /secret name text");
	 		}
			
			if (args.length >= 2){
			
			// This second lookup only decides the branch; the messages below use targetplayer from
			// the first lookup.
			if (player.getServer().getPlayer(args[0]) != null)
			{	
			sender.sendMessage(ChatColor.GOLD + "Succesfully sent message");
	            // Joined like /ce, with a trailing space; the sender gets the confirmation first,
	            // then both sides see the text in dark red, each framed from their own side.
	            for(int n = 1; n < args.length; n++)
	            {
	                if(args[n].length() > 0)
	                    arguments += args[n] + " ";
	            }		
				player.sendMessage(ChatColor.GOLD + "{[Secret] me -> " + targetplayer.getDisplayName() + ChatColor.GOLD + "}>" + " " + ChatColor.DARK_RED + arguments);			
				targetplayer.sendMessage(ChatColor.GOLD + "{[Secret]" + player.getDisplayName() + ChatColor.GOLD + " " + "-> me}>" + " " + ChatColor.DARK_RED + arguments);
				return;
			}
	        // Reached when the name matches no online player; nothing is sent to anyone else.
	        sender.sendMessage(ChatColor.GOLD + "[Secret] Name doesn't exist. Check for a typo");
	        return;
			
					
				}
			
				}
	}
	 
	/**
	 * Every handler is called on each invocation in this order, and none reports whether it
	 * matched. Dispatch therefore relies on each handler's own name check, and a new command only
	 * needs its handler added to this list.
	 */
	public static void registerCommands(Player player, CommandSender sender, Command cmd, String label, String args[]) {
		
		registerSleaveCommand(player, sender, cmd, label, args);
		registerExpressionsHelpCommand(player,sender,cmd, label, args);
		registerCeCommand(player,sender,cmd,label,args);
    	registerCreatedCommand(player,sender,cmd,label,args);
    	registerLumiaEssentialsReload(player, sender, cmd, label, args);
    	registerLumiaRulesCommand(player, sender, cmd, label, args);
    	registerSecretCommand(player,sender,cmd,label,args);
	}
	
	/**
	 * Prefixes every reply with the Lumia tag and RESET, so colors in msg start from default
	 * formatting.
	 */
	private static void sendMessage(final Player player, final String msg) {
		player.sendMessage(frMsg + reset + msg);
	}
	
		
	private static String getDisplayName(final Player player) {
		return player.getDisplayName();
		}
		private static void broadcastMessage (final Player player, final String msg) {
			player.getServer().broadcastMessage(msg);
		}	
		
	

}
