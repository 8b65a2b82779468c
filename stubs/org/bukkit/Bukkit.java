// Stand-in for Bukkit's static access to the server.
package org.bukkit;

import java.util.Collection;
import org.bukkit.entity.Player;

public class Bukkit {

	static Server server;

	public static World getWorld(String name) {
		return server.worlds.get(name);
	}

	public static Collection<Player> getOnlinePlayers() {
		return server.players.values();
	}

	public static String getVersion() {
		return "git-Spigot (MC: " + server.version + ")";
	}
}
