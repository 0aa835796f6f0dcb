// Stand-in for the Minecraft server and Bukkit's Server: loads the plug-in named by plugin.yml, keeps the
// online players, ops, bans and granted permission nodes, and reads console lines from standard input.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerPreLoginEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

	public final Set<String> ops = new HashSet<>();
	public final Set<String> bans = new HashSet<>();
	public final Map<String, Set<String>> grants = new HashMap<>();
	private final List<Player> players = new ArrayList<>();
	private final Map<String, Command> commands = new HashMap<>();
	private final PluginManager pluginManager = new PluginManager();
	private final JavaPlugin plugin;
	private final CommandSender console = new CommandSender() {
		public String getName() {
			return "CONSOLE";
		}

		public void sendMessage(String message) {
			System.out.println("[CONSOLE] " + message);
		}

		public boolean hasPermission(String name) {
			return true;
		}
	};

	/** Loads the plug-in that plugin.yml names, with its data folder in pluginsFolder, and enables it. */
	public Server(File pluginsFolder) throws Exception {
		Bukkit.server = this;
		Map<String, Object> description;
		try (InputStream in = Server.class.getClassLoader().getResourceAsStream("plugin.yml")) {
			description = new Yaml().load(in);
		}
		for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
			commands.put(name.toString().toLowerCase(), new Command(name.toString()));
		}
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(new File(pluginsFolder, (String) description.get("name")));
		plugin.onEnable();
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("plugins"));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			try {
				server.handle(line.trim());
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
		}
	}

	/** Runs one console line: join NAME, quit NAME, NAME /LABEL ARGS..., or a console command. */
	public void handle(String line) {
		String[] words = line.split(" ", 2);
		if (words.length == 2 && words[0].equals("join")) {
			join(words[1]);
		} else if (words.length == 2 && words[0].equals("quit")) {
			quit(getPlayer(words[1]));
		} else if (words.length == 2 && words[1].startsWith("/")) {
			dispatchCommand(getPlayer(words[0]), words[1].substring(1));
		} else if (!line.isEmpty()) {
			dispatchCommand(console, line);
		}
	}

	public void join(String name) {
		pluginManager.callEvent(new AsyncPlayerPreLoginEvent(name));
		if (getOfflinePlayer(name).isBanned()) {
			console.sendMessage(name + " was refused: banned");
			return;
		}
		Player player = new Player(this, name);
		players.add(player);
		PlayerJoinEvent event = new PlayerJoinEvent(player, ChatColor.YELLOW + name + " joined the game");
		pluginManager.callEvent(event);
		broadcastMessage(event.getJoinMessage());
	}

	public void quit(Player player) {
		PlayerQuitEvent event = new PlayerQuitEvent(player, ChatColor.YELLOW + player.getName() + " left the game");
		pluginManager.callEvent(event);
		players.remove(player);
		broadcastMessage(event.getQuitMessage());
	}

	/** Runs a plugin.yml command through the plug-in, or a built-in command of the console or an op. */
	public boolean dispatchCommand(CommandSender sender, String line) {
		String[] words = line.split(" ");
		String[] args = Arrays.copyOfRange(words, 1, words.length);
		Command command = commands.get(words[0].toLowerCase());
		if (command != null) {
			return plugin.onCommand(sender, command, words[0], args);
		}
		boolean allowed = !(sender instanceof Player) || ((Player) sender).isOp();
		String name = args.length > 0 ? args[0].toLowerCase() : "";
		switch (allowed ? words[0].toLowerCase() : "") {
		case "op":
			ops.add(name);
			break;
		case "deop":
			ops.remove(name);
			break;
		case "ban":
			bans.add(name);
			break;
		case "kick":
			getPlayer(name).kickPlayer("Kicked by an operator.");
			break;
		case "perm":
			grants.computeIfAbsent(name, key -> new HashSet<>()).add(args[1].toLowerCase());
			break;
		default:
			sender.sendMessage("Unknown command: " + words[0]);
			return false;
		}
		sender.sendMessage("Done: " + line);
		return true;
	}

	/**
	 * Reaches every online player and the console and returns nothing; Bukkit's broadcastMessage
	 * reaches holders of the user broadcast permission and returns how many it reached.
	 */
	public void broadcastMessage(String message) {
		for (Player player : players) {
			player.sendMessage(message);
		}
		console.sendMessage(message);
	}

	/**
	 * Returns the live list, which kickPlayer removes from; Bukkit's getOnlinePlayers gives a view
	 * that cannot be changed.
	 */
	public List<Player> getOnlinePlayers() {
		return players;
	}

	/**
	 * Matches only a whole name, ignoring case; Bukkit's getPlayer also falls back to an online
	 * player whose name begins with the text.
	 */
	public Player getPlayer(String name) {
		for (Player player : players) {
			if (player.getName().equalsIgnoreCase(name)) {
				return player;
			}
		}
		return null;
	}

	/** The online player of that name, else one who is not online. */
	public OfflinePlayer getOfflinePlayer(String name) {
		Player player = getPlayer(name);
		return player != null ? player : new Player(this, name);
	}

	public CommandSender getConsoleSender() {
		return console;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}
}
