// Stand-in for a Minecraft server, run by console lines.
package org.bukkit;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.*;
import org.bukkit.command.*;
import org.bukkit.configuration.file.*;
import org.bukkit.entity.*;
import org.bukkit.event.entity.*;
import org.bukkit.event.inventory.*;
import org.bukkit.event.player.*;
import org.bukkit.inventory.*;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.*;
import org.bukkit.scheduler.*;

public class Server implements CommandSender {

	static final PrintStream terminal = System.out;
	final ByteArrayOutputStream said = new ByteArrayOutputStream();
	final String version;
	final Map<String, World> worlds = new HashMap<String, World>();
	final Map<String, Player> players = new LinkedHashMap<String, Player>();
	final PluginManager pluginManager = new PluginManager();
	final FileConfiguration pluginYml;
	final JavaPlugin plugin;
	public final List<BukkitRunnable> tasks = new ArrayList<BukkitRunnable>();
	public long tick;

	/**
	 * Enables only the one plugin named by plugin.yml on the classpath, whereas Bukkit loads every
	 * jar in the plugins folder.
	 */
	public Server(File plugins, String version) throws Exception {
		this.version = version;
		for (String name : new String[] { "world", "world_nether" }) {
			worlds.put(name, new World(name));
		}
		// Printed lines are kept for run()
		System.setOut(new PrintStream(new OutputStream() {
			public void write(int b) {
				terminal.write(b);
				said.write(b);
			}
		}, true, "UTF-8"));
		Bukkit.server = this;
		pluginYml = new FileConfiguration(getClass().getResourceAsStream("/plugin.yml"));
		plugin = (JavaPlugin) Class.forName(pluginYml.getString("main")).newInstance();
		plugin.server = this;
		plugin.folder = new File(plugins, pluginYml.getString("name"));
		plugin.onEnable();
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public void sendMessage(String message) {
		System.out.println("[console] " + message);
	}

	public boolean hasPermission(String permission) {
		return true;
	}

	Player player(String name) {
		return players.computeIfAbsent(name, n -> new Player(n, worlds.get("world")));
	}

	// Returns what was said since the last line
	public String run(String line) {
		String[] w = line.trim().split(" +");
		Player p = null;
		try {
			if (w[0].equals("op")) {
				player(w[1]).op = true;
			} else if (w[0].equals("tick")) {
				// Tasks run only on tick lines here, whereas Bukkit's scheduler advances ticks by
				// itself.
				for (int i = Integer.parseInt(w[1]); i > 0; i--, tick++) {
					for (BukkitRunnable task : tasks) {
						if (task.next == tick) {
							task.next += task.period;
							task.run();
						}
					}
				}
				players.values().forEach(System.out::println);
			} else {
				CommandSender sender = w[0].equals("console") ? this : (p = player(w[0]));
				List<ItemStack> worn = p == null ? null : new ArrayList<ItemStack>(Arrays.asList(p.getInventory().getArmorContents()));
				switch (w[1]) {
				case "world":
					p.world = worlds.get(w[2]);
					pluginManager.callEvent(new PlayerChangedWorldEvent(p));
					break;
				case "wear":
					p.getInventory().armor[3] = new ItemStack(Material.valueOf(w[2]));
					break;
				case "die":
					worn.removeAll(Collections.singleton(null));
					pluginManager.callEvent(new PlayerDeathEvent(p, worn));
					p.getInventory().setArmorContents(null);
					System.out.println(w[0] + " dropped " + worn);
					break;
				case "respawn":
					pluginManager.callEvent(new PlayerRespawnEvent(p));
					break;
				case "click":
					InventoryClickEvent click = new InventoryClickEvent(p, worn.get(Integer.parseInt(w[2])));
					pluginManager.callEvent(click);
					System.out.println("click " + (click.cancelled ? "cancelled" : "allowed"));
					break;
				case "hurt":
					double damage = Double.parseDouble(w[2]);
					EntityDamageEvent hurt = new EntityDamageEvent(p, damage, -damage * 0.04 * (4 - Collections.frequency(worn, null)));
					pluginManager.callEvent(hurt);
					System.out.println("damage " + hurt.getFinalDamage());
					break;
				default:
					String label = w[1].substring(1);
					// A command missing from plugin.yml does nothing here, whereas Bukkit tells
					// the sender it is unknown.
					if (pluginYml.get("commands." + label) != null && !plugin.onCommand(sender, new Command(), label, Arrays.copyOfRange(w, 2, w.length))) {
						sender.sendMessage(pluginYml.getString("commands." + label + ".usage").replace("<command>", label));
					}
				}
			}
		} catch (Exception e) {
			System.out.println("Error: " + (e.getCause() == null ? e : e.getCause()));
		}
		if (p != null) {
			System.out.println(p);
		}
		String out = new String(said.toByteArray(), StandardCharsets.UTF_8);
		said.reset();
		return out;
	}

	// The argument is the Minecraft version
	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("plugins"), args[0]);
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			server.run(in.nextLine());
		}
	}
}
