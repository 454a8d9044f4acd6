/*
 * Keeps the server in or out of maintenance through the string value "Serveur.SetMaintenance" in
 * the plugin config, which every handler reads through the xMaintenance singleton. While that
 * value is "true", the join listener kicks players who lack the exempt permission, and the ping
 * listener picks the closed or opened MOTD from it. The command switches the value and kicks
 * non-exempt players when closing. It then saves and reloads the config, so later reads see the
 * stored state. Kick and MOTD texts use '&' for colour codes, which are turned into '§' before
 * sending.
 */
package fr.bradavo.xmaintenance;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.server.ServerListPingEvent;

public class maintenance implements Listener, CommandExecutor{

    /*
     * 
     * 
     *      LISTENERS
     * 
     *      
     */

    //Listener qui permet au joueur de ne plus join lorsqu'on passe en maintenance
    @EventHandler
    public void onJoin(PlayerJoinEvent e) {
        // While maintenance is on, each online player without the exempt permission is kicked,
        // including the player who just joined, because the loop covers all online players and not
        // only the event's player.
        if(xMaintenance.getInstance().getConfig().getString("Serveur.SetMaintenance").equalsIgnoreCase("true")) {
            for(Player p : Bukkit.getOnlinePlayers()) {
                String permissionkick = xMaintenance.getInstance().getConfig().getString("Serveur.ExemptMaintenanceKickPermission");
                if(!p.hasPermission(permissionkick)) {
                    String kick = xMaintenance.getInstance().getConfig().getString("Serveur.KickPlayerDueToMaintenance");
                    // replaceAll takes a regex, but '&' has no special meaning there, so for
                    // example "&cClosed" becomes "§cClosed".
                    kick = kick.replaceAll("&", "§");
                    p.kickPlayer(kick);
                }
            }
        } else {
            return;
        }
    }

    //MOTD de la maintenance
    @EventHandler
    public void onPing(ServerListPingEvent e) {
        // Only "true" or "false" (any case) changes the MOTD; any other value leaves the server's
        // own MOTD in place.
        if(xMaintenance.getInstance().getConfig().getString("Serveur.SetMaintenance").equalsIgnoreCase("true")) {
            String motd = xMaintenance.getInstance().getConfig().getString("Motd.Closed");
            motd = motd.replaceAll("&", "§");
            e.setMotd(motd);
        } else if(xMaintenance.getInstance().getConfig().getString("Serveur.SetMaintenance").equalsIgnoreCase("false")){
            String motd = xMaintenance.getInstance().getConfig().getString("Motd.Opened");
            motd = motd.replaceAll("&", "§");
            e.setMotd(motd);
        }
    }

    /*
     * 
     * 
     * 
     * COMMANDES
     * 
     * 
     * 
     * 
     */
    public boolean onCommand(CommandSender sender, Command command, String alias, String[] args) {
        // Non-player senders such as the console get no reply, and returning true stops Bukkit
        // from printing the usage.
        if(!(sender instanceof Player)) {
            return true;
        }
        Player p = (Player) sender;

        if(command.getName().equalsIgnoreCase("maintenance")) {
            if(p.hasPermission("xmaintenance.maintenance")) {
                // Exactly one argument is accepted: true closes the server, false opens it, and
                // reload rereads the config file.
                if(args.length == 0) {
                    p.sendMessage(MessagesListeners.MessageSyntaxe());
                    return true;
                } else if(args.length > 1) {
                    p.sendMessage(MessagesListeners.MessageSyntaxe());
                    return true;
                } else {
                    if(args[0].equalsIgnoreCase("true")) {
                        // Closing an already closed server only sends the already-closed message.
                        if(xMaintenance.getInstance().getConfig().getString("Serveur.SetMaintenance").equalsIgnoreCase("true")) {
                            p.sendMessage(MessagesListeners.MessageAlreadyClose());
                            return true;
                        }

                        // Kicks happen before the flag is set, and players with the exempt
                        // permission stay online.
                        for(Player players : Bukkit.getOnlinePlayers()) {
                            String permissionkick = xMaintenance.getInstance().getConfig().getString("Serveur.ExemptMaintenanceKickPermission");
                            if(!players.hasPermission(permissionkick)) {
                                String kick = xMaintenance.getInstance().getConfig().getString("Serveur.KickPlayerDueToMaintenance");
                                kick = kick.replaceAll("&", "§");
                                players.kickPlayer(kick);
                            }
                        }
                        xMaintenance.getInstance().getConfig().set("Serveur.SetMaintenance", "true");
                        p.sendMessage(MessagesListeners.MessageClose());
                        // The save writes the new flag to disk before the reload rereads the file;
                        // without the save, the reload would discard the change.
                        xMaintenance.getInstance().saveConfig();
                        xMaintenance.getInstance().reloadConfig();
                        return true;
                    } else if(args[0].equalsIgnoreCase("false")){
                        if(xMaintenance.getInstance().getConfig().getString("Serveur.SetMaintenance").equalsIgnoreCase("false")) {
                            p.sendMessage(MessagesListeners.MessageAlreadyOpen());
                            return true;
                        }

                        xMaintenance.getInstance().getConfig().set("Serveur.SetMaintenance", "false");
                        p.sendMessage(MessagesListeners.MessageOpen());
                        xMaintenance.getInstance().saveConfig();
                        xMaintenance.getInstance().reloadConfig();
                        return true;
                    } else if(args[0].equalsIgnoreCase("reload")) {
                        xMaintenance.getInstance().reloadConfig();
                        p.sendMessage(MessagesListeners.MessageReload());
                        return true;

                    } else if(!args[0].equalsIgnoreCase("true") ||
                        !args[0].equalsIgnoreCase("false") ||
                        !args[0].equalsIgnoreCase("reload")) {
                            p.sendMessage(MessagesListeners.MessageSyntaxe());
                    return true;
                    }
                }
            } else {
                p.sendMessage(MessagesListeners.MessagePermission());
            }
        }
        // Reached when the sender lacks the permission or the command name differs; returning
        // false makes Bukkit show the command's usage text.
        return false;
    }
}
