// Stand-in for Bukkit's Bukkit: static access to the running stand-in server.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;
import org.bukkit.entity.Player;

public class Bukkit {
	static Server server;

	/** A copy of the online list, so that a plugin may kick inside its loop. */
	public static List<Player> getOnlinePlayers() {
		return new ArrayList<>(server.players);
	}
}
