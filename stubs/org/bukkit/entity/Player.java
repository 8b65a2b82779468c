// Stand-in for a Bukkit player.
package org.bukkit.entity;

import java.util.Arrays;
import org.bukkit.*;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.*;

public class Player implements CommandSender {

	final String name;
	public World world;
	public boolean op;
	final PlayerInventory inventory = new PlayerInventory();

	public Player(String name, World world) {
		this.name = name;
		this.world = world;
	}

	public String getDisplayName() {
		return name;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public World getWorld() {
		return world;
	}

	public Location getLocation() {
		return new Location();
	}

	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}

	/**
	 * Only op status counts here, whereas Bukkit also checks granted and default permissions.
	 */
	public boolean hasPermission(String permission) {
		return op;
	}

	public String toString() {
		return name + " in " + world.getName() + " wears " + Arrays.toString(inventory.armor) + " holds " + inventory.slots;
	}
}
