// Stand-in for a Bukkit world.
package org.bukkit;

import org.bukkit.inventory.ItemStack;

public class World {

	final String name;

	World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	/**
	 * Only prints here, whereas Bukkit spawns the item in the world.
	 */
	public void dropItemNaturally(Location location, ItemStack item) {
		System.out.println(name + " gets " + item);
	}
}
