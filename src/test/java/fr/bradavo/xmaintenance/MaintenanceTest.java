/*
 * Drives the plugin compiled into target/classes through the stub server's console and compares
 * everything printed to standard output with the expected text. Each test gets its own temporary
 * plugins folder and starts with no server. The first call to type builds a server, and later
 * calls in the same test reuse it, so joined players and maintenance state carry over. Setting the
 * server back to null makes the next call load the plugin again from the same folder.
 */
package fr.bradavo.xmaintenance;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Scanner;
import org.bukkit.Server;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MaintenanceTest {
	/**
	 * Admin holds the bypass permission as well as the command one, so Admin, like Staff, stays
	 * online when maintenance starts.
	 */
	private static final String ADMIN = "join Admin xmaintenance.maintenance xmaintenance.bypass";

	@TempDir
	File plugins;
	private Server server;

	private String type(String... lines) throws Exception {
		if (server == null) {
			server = new Server(new File("target/classes"), plugins);
		}
		PrintStream console = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Output is captured as UTF-8 because the expected text holds § and accented letters, and
		// autoflush makes each println reach the buffer.
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		try {
			server.console(new Scanner(String.join("\n", lines)));
		} finally {
			// Restored even when a line throws, so later tests and JUnit print to the real
			// console.
			System.setOut(console);
		}
		return printed.toString("UTF-8");
	}

	@Test
	void closingKicksPlayersWithoutTheExemptPermissionAndIsSaved() throws Exception {
		assertEquals("""
				Bob was kicked: §cLe serveur est en maintenance, revenez plus tard.
				[Admin] Le serveur est en maintenance.
				[Admin] Le serveur est déjà en maintenance.
				Eve was kicked: §cLe serveur est en maintenance, revenez plus tard.
				MOTD: §cServeur en maintenance
				""", type(ADMIN, "join Bob", "join Staff xmaintenance.bypass", "Admin /maintenance true",
				"Admin /maintenance true", "join Eve", "ping"));
		// The new server reads config.yml from the same folder, so this MOTD shows that the
		// maintenance state was saved to disk.
		server = null;
		assertEquals("MOTD: §cServeur en maintenance\n", type("ping"));
	}

	@Test
	void openingLetsPlayersJoin() throws Exception {
		assertEquals("""
				[Admin] Le serveur est en maintenance.
				[Admin] Le serveur est ouvert.
				[Admin] Le serveur est déjà ouvert.
				MOTD: §aServeur ouvert
				""", type(ADMIN, "Admin /maintenance true", "Admin /maintenance false", "Admin /maintenance false",
				"join Bob", "ping"));
	}

	@Test
	void reloadAppliesTheEditedConfig() throws Exception {
		// Loads the plugin so that config.yml exists in the plugins folder before it is edited.
		type(ADMIN, "ping");
		Path config = plugins.toPath().resolve("xMaintenance/config.yml");
		Files.writeString(config, Files.readString(config).replace("Serveur ouvert", "Ouvert à tous"));
		// No join line is needed here, because the server is reused and Admin is still online.
		assertEquals("[Admin] Configuration rechargée.\nMOTD: §aOuvert à tous\n",
				type("Admin /maintenance reload", "ping"));
	}

	@Test
	void wrongUseChangesNothing() throws Exception {
		// Bob's denial is followed by the usage line, which the server sends when the command
		// returns false.
		assertEquals("""
				[Admin] Syntaxe : /maintenance <true|false|reload>
				[Admin] Syntaxe : /maintenance <true|false|reload>
				[Admin] Syntaxe : /maintenance <true|false|reload>
				[Bob] Vous n'avez pas la permission.
				[Bob] /maintenance <true|false|reload>
				MOTD: §aServeur ouvert
				""", type(ADMIN, "join Bob", "Admin /maintenance", "Admin /maintenance true false",
				"Admin /maintenance open", "Bob /maintenance true", "console /maintenance true", "ping"));
	}
}
