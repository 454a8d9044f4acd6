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
	String msg = xMaintenance.getInstance().getConfig().getString("Messages.permission");
	return msg;
	}
	
	//Message de syntaxe

	public static String MessageSyntaxe() {
	String msg = xMaintenance.getInstance().getConfig().getString("Messages.syntaxe");
	return msg;
	}
	
	//Message rechargement config

	public static String MessageReload() {
	String msg = xMaintenance.getInstance().getConfig().getString("Messages.reload");
	return msg;
	}
	
	//Message maintenance open

	public static String MessageOpen() {
	String msg = xMaintenance.getInstance().getConfig().getString("Messages.open");
	return msg;
	}
	
	//Message maintenance close

		public static String MessageClose() {
		String msg = xMaintenance.getInstance().getConfig().getString("Messages.close");
		return msg;
		}
		
		//Message Already Open

		public static String MessageAlreadyOpen() {
		String msg = xMaintenance.getInstance().getConfig().getString("Messages.alreadyopen");
		return msg;
		}
		
		//Message Already Close

		public static String MessageAlreadyClose() {
		String msg = xMaintenance.getInstance().getConfig().getString("Messages.alreadyclose");
		return msg;
		}

}
