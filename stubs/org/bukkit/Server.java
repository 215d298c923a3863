// Bukkit API stand-in; main starts LocalServer.
package org.bukkit;

import java.io.*;

import org.bukkit.plugin.PluginManager;

public interface Server {
	PluginManager getPluginManager();

	/**
	 * Unlike Bukkit's Server, runs a stdin loop until 'stop'.
	 */
	static void main(String[] args) throws Exception {
		LocalServer server = new LocalServer();
		BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = input.readLine()) != null && !line.equals("stop");) {
			try {
				server.type(line);
			} catch (Exception e) {
				System.out.println(e);
			}
		}
		server.stop();
	}
}
