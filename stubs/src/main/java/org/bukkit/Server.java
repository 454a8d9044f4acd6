// Stand-in for a Minecraft server: loads one plugin as a server does, then reads console lines.
package org.bukkit;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.server.ServerListPingEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	final List<Player> players = new ArrayList<>();
	private final Map<String, Command> commands = new HashMap<>();
	private final PluginManager pluginManager = new PluginManager();

	/** Loads and enables the plugin, a jar or a folder of classes. */
	@SuppressWarnings("unchecked")
	public Server(File plugin, File pluginsFolder) throws Exception {
		Bukkit.server = this;
		URLClassLoader loader = new URLClassLoader(new URL[] {plugin.toURI().toURL()}, Server.class.getClassLoader());
		Map<String, Object> description = new Yaml().load(loader.findResource("plugin.yml").openStream());
		((Map<String, Map<String, String>>) description.get("commands"))
				.forEach((name, properties) -> commands.put(name, new Command(name, properties.get("usage"))));
		JavaPlugin main = (JavaPlugin) loader.loadClass((String) description.get("main")).getConstructor().newInstance();
		main.init(this, commands, new File(pluginsFolder, (String) description.get("name")));
		main.onEnable();
	}

	public static void main(String[] args) throws Exception {
		new Server(new File(args[0]), new File("plugins")).console(new Scanner(System.in));
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	/** Runs console lines, as the README tells, until the input ends. */
	public void console(Scanner in) {
		while (in.hasNextLine()) {
			String line = in.nextLine().trim();
			String[] words = line.split(" +");
			try {
				if (words[0].equals("join")) {
					players.add(new Player(words[1], players, List.of(words).subList(2, words.length)));
					// The event carries no player here, whereas Bukkit's PlayerJoinEvent holds the
					// joining player and a join message.
					pluginManager.callEvent(new PlayerJoinEvent());
				} else if (line.equals("ping")) {
					// The MOTD starts as this fixed text, whereas a real server takes it from
					// server.properties.
					ServerListPingEvent event = new ServerListPingEvent("A Minecraft Server");
					pluginManager.callEvent(event);
					System.out.println("MOTD: " + event.getMotd());
				} else {
					String label = words[1].substring(1);
					CommandSender sender = words[0].equals("console") ? message -> System.out.println("[console] " + message)
							: players.stream().filter(player -> player.getName().equals(words[0])).findFirst().get();
					commands.get(label).execute(sender, label, Arrays.copyOfRange(words, 2, words.length));
				}
			} catch (RuntimeException | ReflectiveOperationException e) {
				System.out.println("Cannot run '" + line + "': " + e);
			}
		}
	}
}
