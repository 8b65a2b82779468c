/*
 * Gives players a set of unbreakable leather armour, marked by the configured display name, and
 * recolours it on a repeating timer. onEnable builds the shared armour template, loads the colour
 * palette from config and starts the timer. The /disco command toggles the set on the sender
 * within the worlds in armor.worlds, where "*" means every world. A player counts as wearing the
 * set when their helmet's display name equals the translated armor.name, and the event handlers
 * use that test to strip the set on world change, keep it out of death drops, restore it on
 * respawn, block clicks on it and pass damage events to a version-specific class.
 */
package me.norbemex.DiscoArmorLegacy;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.norbemex.NMS.V1_10_R1;
import me.norbemex.NMS.V1_11_R1;
import me.norbemex.NMS.V1_12_R1;
import me.norbemex.NMS.V1_8_R1;
import me.norbemex.NMS.V1_8_R2;
import me.norbemex.NMS.V1_8_R3;
import me.norbemex.NMS.V1_9_R1;
import me.norbemex.NMS.V1_9_R2;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerChangedWorldEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class Main extends JavaPlugin implements Listener {

	/**
	 * Slots run boots, leggings, chestplate, helmet, the order Bukkit uses for armour contents.
	 * createDiscoArmour fills it, and changeColour overwrites it with the last player's recoloured
	 * pieces, so a later equip copies the last colour written.
	 */
	public static ItemStack[] armour = new ItemStack[4];
	/**
	 * Filled once in onEnable; reloadConfig does not rebuild it. It needs at least one colour once
	 * anyone wears the set, since Random.nextInt requires a positive bound.
	 */
	public static ArrayList<Color> colours = new ArrayList<Color>();
	/**
	 * Display names of players who died wearing the set while armor.disable-on-death was false;
	 * onPlayerRespawn consumes each entry.
	 */
	public static ArrayList<String> respawn = new ArrayList<String>();

	@Override
	public void onEnable() {
		// Save config
		this.saveDefaultConfig();
		// Register events
		this.getServer().getPluginManager().registerEvents(this, this);
		// Create disco armour ItemStacks
		createDiscoArmour();
		// Fill colours list
		colours();
		// Worlds check
		for (String world : this.getConfig().getStringList("armor.worlds")) {
			// "*" is a wildcard rather than a world name, so the existence check skips it.
			if (!world.equals("*")) {
				World w = Bukkit.getWorld(world);
				if (w == null) {
					// A missing world only logs a warning; its name stays in the list and simply
					// never matches a player's world.
					System.out.println(
							"[DiscoArmor] The world " + world + " doesn't exist. Remove it from armor.worlds in config.yml");
				}
			}
		}
		// Schedule disco task
		new BukkitRunnable() {

			Random r = new Random();

			@Override
			public void run() {
				// Runs every armor.ticks ticks with no initial delay; the period is read once
				// here, so a reload does not change it. Each wearer gets an independent random
				// pick, so players can differ and a colour can repeat on consecutive runs.
				for (Player p : Bukkit.getOnlinePlayers()) {
					if (checkDisco(p)) {
						changeColour(p, colours.get(r.nextInt(colours.size())));
					}
				}
			}
		}.runTaskTimer(this, 0, this.getConfig().getLong("armor.ticks"));
	}

	@Override
	public void onDisable() {
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Any other label, or two or more arguments, falls through to return false, which makes
		// Bukkit show the command's usage.
		if (label.equalsIgnoreCase("disco")) {

			if (args.length == 0) {

				// The console check comes first because the steps below cast the sender to Player.
				if (!(sender instanceof Player)) {
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cConsole can't use /disco"));
					return true;
				}
				if (!sender.hasPermission("discoarmor.disco")) {
					for (String msg : this.getConfig().getStringList("message.nopermission")) {
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&', msg));
					}
					return true;
				}
				Player p = (Player) sender;
				List<String> worlds = this.getConfig().getStringList("armor.worlds");
				// A world passes if it is listed by name or if the list contains "*".
				if (!worlds.contains(p.getWorld().getName()) && !worlds.contains("*")) {
					for (String msg : this.getConfig().getStringList("message.wrongworld")) {
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', msg));
					}
					return true;
				}
				// The toggle rests only on the helmet name. A wearer has the set removed; anyone
				// else is equipped and painted aqua at once, without waiting for the first timer
				// run.
				if (checkDisco(p)) {
					disableArmour(p);
				} else {
					enableArmour(p);
					changeColour(p, Color.AQUA);
				}
				return true;
			} else if (args.length == 1) {

				if (args[0].equalsIgnoreCase("reload")) {
					if (!sender.hasPermission("discoarmor.reload")) {
						for (String msg : this.getConfig().getStringList("message.nopermission")) {
							sender.sendMessage(ChatColor.translateAlternateColorCodes('&', msg));
						}
						return true;
					}
					// After this, messages, the world list and the name checkDisco compares
					// against take new values, but the palette, the armour template and the timer
					// period keep their values from enable.
					this.reloadConfig();
					for (String msg : this.getConfig().getStringList("message.reload")) {
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&', msg));
					}
					return true;
				} else if (args[0].equalsIgnoreCase("list")) {

					if (!sender.hasPermission("discoarmor.list")) {
						// Without permission this returns false (usage text) rather than sending
						// the nopermission messages.
						return false;
					}
					List<String> worlds = this.getConfig().getStringList("armor.worlds");
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&aDisco Armor is enabled in:"));
					// "*" takes precedence over any named worlds, and an empty list reports No
					// Worlds.
					if (worlds.contains("*")) {
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&6All Worlds"));
						return true;
					}
					if (worlds.size() == 0) {
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&6No Worlds"));
						return true;
					}
					for (String world : worlds) {
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&aWorld: &6" + world));
					}
					return true;
				} else {
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&c/disco {reload|list}"));
					return true;
				}
			}

		}
		return false;
	}

	/**
	 * A helmet without a display name yields null from getDisplayName, and String.equals(null) is
	 * false, so it does not count as the set.
	 */
	private boolean checkDisco(Player p) {
		if (p.getInventory().getHelmet() == null)
			return false;
		if (ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("armor.name"))
				.equals(p.getInventory().getHelmet().getItemMeta().getDisplayName())) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Each worn non-null piece moves to the inventory, or drops at the player's feet when
	 * firstEmpty returns -1 (inventory full). Only then is the template put on, so the previous
	 * armour is kept.
	 */
	private void enableArmour(Player p) {
		for (ItemStack item : p.getInventory().getArmorContents()) {
			if (item != null) {
				if (p.getInventory().firstEmpty() == -1) {
					p.getWorld().dropItemNaturally(p.getLocation(), item);
				} else {
					p.getInventory().addItem(item);
				}
			}
		}

		p.getInventory().setArmorContents(armour);

		for (String msg : this.getConfig().getStringList("message.enable")) {
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', msg));
		}
	}

	private void disableArmour(Player p) {
		// Clears all four slots, so the disco pieces vanish; the player's earlier armour was
		// already moved out by enableArmour.
		p.getInventory().setArmorContents(null);

		for (String msg : this.getConfig().getStringList("message.disable")) {
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', msg));
		}
	}

	/**
	 * One meta carrying the name and the unbreakable flag is applied to all four pieces, so they
	 * share the name checkDisco looks for on the helmet.
	 */
	public void createDiscoArmour() {
		ItemStack item = new ItemStack(Material.LEATHER_BOOTS);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("armor.name")));
		// Where ItemMeta.setUnbreakable is absent, the call fails at runtime with
		// NoSuchMethodError, and the Spigot meta variant sets the flag instead.
		try {
			meta.setUnbreakable(true);
		} catch (NoSuchMethodError e) {
			meta.spigot().setUnbreakable(true);
		}
		item.setItemMeta(meta);
		armour[0] = item;
		item = new ItemStack(Material.LEATHER_LEGGINGS);
		item.setItemMeta(meta);
		armour[1] = item;
		item = new ItemStack(Material.LEATHER_CHESTPLATE);
		item.setItemMeta(meta);
		armour[2] = item;
		item = new ItemStack(Material.LEATHER_HELMET);
		item.setItemMeta(meta);
		armour[3] = item;
	}

	/**
	 * Index x follows the order of getArmorContents, so each recoloured piece returns to its own
	 * slot. The cast needs every slot to hold leather armour, which the set provides.
	 */
	private void changeColour(Player p, Color colour) {
		int x = 0;
		for (ItemStack item : p.getInventory().getArmorContents()) {
			LeatherArmorMeta meta = (LeatherArmorMeta) item.getItemMeta();
			meta.setColor(colour);
			item.setItemMeta(meta);
			armour[x] = item;
			x++;
		}
		p.getInventory().setArmorContents(armour);
	}

	/**
	 * Matching ignores case, so "red" and "RED" both add Color.RED. Unknown names are ignored, and
	 * a repeated name adds the colour again, making it likelier to be drawn.
	 */
	private void colours() {
		for (String colour : this.getConfig().getStringList("armor.colors")) {
			if (colour.equalsIgnoreCase("AQUA")) {
				colours.add(Color.AQUA);
			}
			if (colour.equalsIgnoreCase("BLACK")) {
				colours.add(Color.BLACK);
			}
			if (colour.equalsIgnoreCase("BLUE")) {
				colours.add(Color.BLUE);
			}
			if (colour.equalsIgnoreCase("FUCHSIA")) {
				colours.add(Color.FUCHSIA);
			}
			if (colour.equalsIgnoreCase("GRAY")) {
				colours.add(Color.GRAY);
			}
			if (colour.equalsIgnoreCase("GREEN")) {
				colours.add(Color.GREEN);
			}
			if (colour.equalsIgnoreCase("LIME")) {
				colours.add(Color.LIME);
			}
			if (colour.equalsIgnoreCase("MAROON")) {
				colours.add(Color.MAROON);
			}
			if (colour.equalsIgnoreCase("NAVY")) {
				colours.add(Color.NAVY);
			}
			if (colour.equalsIgnoreCase("OLIVE")) {
				colours.add(Color.OLIVE);
			}
			if (colour.equalsIgnoreCase("ORANGE")) {
				colours.add(Color.ORANGE);
			}
			if (colour.equalsIgnoreCase("PURPLE")) {
				colours.add(Color.PURPLE);
			}
			if (colour.equalsIgnoreCase("RED")) {
				colours.add(Color.RED);
			}
			if (colour.equalsIgnoreCase("SILVER")) {
				colours.add(Color.SILVER);
			}
			if (colour.equalsIgnoreCase("TEAL")) {
				colours.add(Color.TEAL);
			}
			if (colour.equalsIgnoreCase("WHITE")) {
				colours.add(Color.WHITE);
			}
			if (colour.equalsIgnoreCase("YELLOW")) {
				colours.add(Color.YELLOW);
			}
		}
	}

	/**
	 * Takes the number inside "(MC: ...)" in Bukkit.getVersion(); for example "git-Spigot-abc (MC:
	 * 1.12.2)" gives "1.12.2". Returns null when that part is absent.
	 */
	public static String getMinecraftVersion() {
		Matcher matcher = Pattern.compile("(\\(MC: )([\\d\\.]+)(\\))").matcher(Bukkit.getVersion());
        if (matcher.find()) {
            return matcher.group(2);
        } else {
            return null;
        }
	}

    @EventHandler
    public void onChangeWorld(PlayerChangedWorldEvent event) {
            Player p = event.getPlayer();
            List<String> worlds = this.getConfig().getStringList("armor.worlds");
            // Only a world not listed by name is checked. "*" exempts every world, and only a
            // current wearer loses the set.
            if (!worlds.contains(p.getWorld().getName())) {
                    if (worlds.contains("*")) {
                            return;
                    }
                    if (!checkDisco(p)) {
                            return;
                    }
                    disableArmour(p);

                    for (String msg : this.getConfig().getStringList("messages.disable")) {
                            p.sendMessage(ChatColor.translateAlternateColorCodes('&', msg));
                    }
            }
    }

	@EventHandler
	public void onPlayerDeath(PlayerDeathEvent event) {
		Player p = event.getEntity();
		// Each worn piece is removed from the drops by equality, so the set does not scatter. With
		// disable-on-death on, the player only gets the disable messages; otherwise they are
		// queued for respawn.
		if (checkDisco(p)) {
			for (ItemStack item : p.getInventory().getArmorContents()) {
				event.getDrops().remove(item);
			}
			if (this.getConfig().getBoolean("armor.disable-on-death")) {
				for (String msg : this.getConfig().getStringList("message.disable")) {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', msg));
				}
			} else {
				respawn.add(p.getDisplayName());
			}
		}
	}

	@EventHandler
	public void onPlayerRespawn(PlayerRespawnEvent event) {
		Player p = event.getPlayer();
		if (!respawn.contains(p.getDisplayName())) {
			return;
		} else {
			// Re-equips the shared template in whatever colour changeColour wrote last; the timer
			// recolours it from there.
			p.getInventory().setArmorContents(armour);
			respawn.remove(p.getDisplayName());
		}
	}
	
	@EventHandler
	public void onClick(InventoryClickEvent event) {
		// Cancels clicks on any item equal to a worn piece while the set is on, so the pieces
		// cannot be moved. An identical copy elsewhere in the inventory is locked too.
		Player p = (Player) event.getWhoClicked();
		for (ItemStack item : p.getInventory().getArmorContents()) {
			if (checkDisco(p) && item.equals(event.getCurrentItem())) {
				event.setCancelled(true);
			}
		}
	}

	@EventHandler
	public void onDamage(EntityDamageEvent event) {
		if (!(event.getEntity() instanceof Player))
			return;
		Player p = (Player) event.getEntity();
		if (p.getInventory().getHelmet() == null)
			return;
		if (!ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("armor.name"))
				.equals(p.getInventory().getHelmet().getItemMeta().getDisplayName()))
			return;
		// Only with armor.aesthetic set is the event passed on to the class for the running server
		// version.
		if (!this.getConfig().getBoolean("armor.aesthetic"))
			return;
		String version = getMinecraftVersion();
		// contains matches any 1.12.x, 1.11.x or 1.10.x release. The 1.9 and 1.8 branches list
		// exact versions: "1.9.4" goes to V1_9_R2, "1.8.5" goes to V1_8_R3, and "1.9.3" reaches
		// the log line on every matching hit.
		if (version.contains("1.12")) {
			V1_12_R1.damage(event);
		} else if (version.contains("1.11")) {
			V1_11_R1.damage(event);
		} else if (version.contains("1.10")) {
			V1_10_R1.damage(event);
		} else if (version.equals("1.9.4")) {
			V1_9_R2.damage(event);
		} else if (version.equals("1.9.2") || version.equals("1.9")) {
			V1_9_R1.damage(event);
		} else if (version.equals("1.8.8") || version.equals("1.8.7") || version.equals("1.8.6") || version.equals("1.8.5")
				|| version.equals("1.8.4")) {
			V1_8_R3.damage(event);
		} else if (version.equals("1.8.3")) {
			V1_8_R2.damage(event);
		} else if (version.equals("1.8")) {
			V1_8_R1.damage(event);
		} else {
			this.getLogger().info("DiscoArmorLegacy does not support that version of minecraft (" + version + ")!");
		}
	}
}
