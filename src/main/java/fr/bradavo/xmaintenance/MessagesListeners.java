package fr.bradavo.xmaintenance;

/**
 * Each getter reads the live config on every call, so a reload changes replies at once; a missing
 * key yields null.
 */
public class MessagesListeners {

	/*
	 * 
	 * 
	 * MESSAGES
	 * 
	 * 
	 */
	
	//Message de permission refusé

	public static String MessagePermission() {
	// Returned as stored: & colour codes are not converted here, unlike the kick and MOTD text.
	return xMaintenance.getInstance().getConfig().getString("Messages.permission");
	}
	
	//Message de syntaxe

	public static String MessageSyntaxe() {
	return xMaintenance.getInstance().getConfig().getString("Messages.syntaxe");
	}
	
	//Message rechargement config

	public static String MessageReload() {
	return xMaintenance.getInstance().getConfig().getString("Messages.reload");
	}
	
	//Message maintenance open

	public static String MessageOpen() {
	return xMaintenance.getInstance().getConfig().getString("Messages.open");
	}
	
	//Message maintenance close

		public static String MessageClose() {
		return xMaintenance.getInstance().getConfig().getString("Messages.close");
		}
		
		//Message Already Open

		public static String MessageAlreadyOpen() {
		return xMaintenance.getInstance().getConfig().getString("Messages.alreadyopen");
		}
		
		//Message Already Close

		public static String MessageAlreadyClose() {
		return xMaintenance.getInstance().getConfig().getString("Messages.alreadyclose");
		}

}
