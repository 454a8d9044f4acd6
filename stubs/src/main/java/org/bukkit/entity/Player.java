// Stand-in for Bukkit's Player: an online player of the stand-in server.
package org.bukkit.entity;

import java.util.List;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
	private final String name;
	private final List<Player> online;
	private final List<String> permissions;

	public Player(String name, List<Player> online, List<String> permissions) {
		this.name = name;
		this.online = online;
		this.permissions = permissions;
	}

	public String getName() {
		return name;
	}

	/**
	 * Only listed permissions count here, whereas Bukkit also grants defaults and op permissions.
	 */
	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}

	public void kickPlayer(String message) {
		online.remove(this);
		System.out.println(name + " was kicked: " + message);
	}
}
