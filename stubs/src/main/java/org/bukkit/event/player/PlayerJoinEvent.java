// Stand-in for Bukkit's PlayerJoinEvent: fired once a player is online.
package org.bukkit.event.player;

public class PlayerJoinEvent {
}
