// Stand-in for a Bukkit world.
package org.bukkit;

import java.util.*;
import org.bukkit.inventory.ItemStack;

public class World {

	final String name;
	public final List<ItemStack> dropped = new ArrayList<ItemStack>();

	World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void dropItemNaturally(Location location, ItemStack item) {
		dropped.add(item);
	}
}
