/*
 * Drives the plugin through LocalServer with typed console lines and checks what it prints to
 * standard output, plus the personal-bag save file. Each test starts from an empty plugins folder
 * and a fresh server, and restarts clear Main.listInventaires, so state can only carry over
 * through the files.
 */
package fr.pellabex.plugin;

import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.nio.file.*;

import org.bukkit.LocalServer;
import org.junit.jupiter.api.*;

class PluginTest {
	/**
	 * Collects everything printed through System.out once demarre redirects it.
	 */
	ByteArrayOutputStream sortie = new ByteArrayOutputStream();
	LocalServer serveur;
	File sauvegarde = new File("E:/serv-mc-spigot/plugins/inventaire_perso.txt");

	@BeforeEach
	void demarre() throws Exception {
		File dossier = sauvegarde.getParentFile();
		dossier.mkdirs();
		// Emptying the plugins folder means no test sees bags saved by an earlier one.
		for (File save : dossier.listFiles()) {
			save.delete();
		}
		System.setOut(new PrintStream(sortie, true, "UTF-8"));
		redemarre();
	}

	// a server starts with new classes
	void redemarre() throws Exception {
		// Clearing the static map mimics a fresh JVM, since it would otherwise still hold the
		// previous server's inventories.
		Main.listInventaires.clear();
		serveur = new LocalServer();
	}

	String tape(String... lignes) throws Exception {
		// Drops earlier output so only what these lines print is returned.
		sortie.reset();
		for (String ligne : lignes) {
			serveur.type(ligne);
		}
		return sortie.toString("UTF-8");
	}

	@Test
	void commandes() throws Exception {
		tape("join serveradmin", "join Bob");
		assertEquals("[broadcast] §bBob: §esalut \n[Bob] il faut mettre un argument aprés le /kikou\n[broadcast] §bserveradmin:  §eoui \n"
				+ "[Bob] /shtrumppanzer\n[Bob] /schtroumpf\n[serveradmin] /schtroumpf\n[serveradmin] Carl§4 n'est pas §aconnecté §d=(\n"
				+ "[serveradmin] /schtroumpf\n[broadcast] §bserveradmin§a à transformé §eBob§4 EN schtroumpf !!!!!\nBob:\n"
				+ "  36=CYAN_WOOL x1\n  37=CYAN_WOOL x1\n  38=CYAN_WOOL x1\n  39=BLUE_WOOL x1\nserveradmin:\n"
				+ "  0=DIAMOND_SWORD x1 [ShtrumpPanzer, DAMAGE_ALL=900, DURABILITY=900, HIDE_ENCHANTS, HIDE_ATTRIBUTES]\n",
				tape("Bob /kikou salut", "Bob /kikou", "/kikou oui", "Bob /shtrumppanzer", "Bob /schtroumpf serveradmin",
						"serveradmin /schtroumpf", "serveradmin /schtroumpf Carl", "serveradmin /schtroumpf Bob", "serveradmin /shtrumppanzer",
						"inv Bob", "inv serveradmin"));
	}

	@Test
	void sacDeChacunReluApresLArret() throws Exception {
		// (?s) lets the dots cross newlines, so the join output only has to mention /sac and later
		// /leninebag.
		assertTrue(tape("join Alice").matches("(?s).*/sac.*/leninebag.*"));
		tape("Alice /sac", "put Alice 3 DIRT 12", "join Bob");
		assertEquals("Bob opens §7sac:\n", tape("Bob /sac"));
		// The save file is removed before stop, so the DIRT Alice finds after the restart can only
		// come from data written while stopping.
		sauvegarde.delete();
		serveur.stop();
		redemarre();
		assertTrue(tape("join Alice", "Alice /sac").endsWith("Alice opens §7sac:\n  3=DIRT x12\n"));
	}

	@Test
	void departRemplaceLaLigneDuJoueur() throws Exception {
		tape("join Bob");
		sauvegarde.delete();
		tape("quit Bob", "join Alice", "quit Alice", "join Alice", "Alice /sac", "put Alice 2 DIRT 3");
		// Expects a 36-character key, the length of a UUID string, followed by slot 2 holding 3
		// DIRT.
		assertTrue(tape("Alice /pute").matches("\\[Alice\\] \\S{36};2:DIRT:3\n"));
		tape("quit Alice");
		// Two lines must remain, Bob's empty bag and Alice's, so her second quit replaced her line
		// instead of adding one.
		assertTrue(Files.readAllLines(sauvegarde.toPath()).toString().matches("\\[\\S{36}, \\S{36};2:DIRT:3]"));
	}

	@Test
	void lenineBagCommunEtReloadQuiSauveEtRelit() throws Exception {
		tape("join Alice", "join Bob", "Alice /sac", "put Alice 5 TORCH 3", "Alice /lenineBag", "put Alice 7 DIRT 1");
		assertEquals("Bob opens §clenineBag:\n  7=DIRT x1\n", tape("Bob /leninebag"));
		serveur.stop();
		// Reusing the same server keeps players and commands, while the plugin must reload both
		// bags from its files.
		Main.listInventaires.clear();
		serveur.enable();
		assertEquals("Alice opens §7sac:\n  5=TORCH x3\nBob opens §clenineBag:\n  7=DIRT x1\n", tape("Alice /sac", "Bob /lenineBag"));
	}
}
