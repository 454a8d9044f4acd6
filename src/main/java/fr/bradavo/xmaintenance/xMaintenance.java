/*
 * Plugin entry point: stores itself as the static instance, writes the default config if absent,
 * and registers one maintenance object as command executor and listener.
 */
package fr.bradavo.xmaintenance;

import org.bukkit.plugin.java.JavaPlugin;

public class xMaintenance extends JavaPlugin {
	
	private static xMaintenance instance;

	@Override
    public void onEnable() {    
        instance = this;
        saveDefaultConfig();
        maintenance maintenance = new maintenance();
        this.getCommand("maintenance").setExecutor(maintenance);
        this.getServer().getPluginManager().registerEvents(maintenance, this);
    }

	public static xMaintenance getInstance() {
		return instance;
	}
	
	
}
