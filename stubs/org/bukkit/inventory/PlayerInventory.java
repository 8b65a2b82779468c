// Stand-in for a Bukkit player's inventory.
package org.bukkit.inventory;

import java.util.Arrays;

public class PlayerInventory {

	// Boots, leggings, chestplate, helmet, as in Bukkit
	public ItemStack[] armor = new ItemStack[4];
	public final ItemStack[] slots = new ItemStack[36];

	public ItemStack getHelmet() {
		return armor[3];
	}

	public ItemStack[] getArmorContents() {
		return armor.clone();
	}

	public void setArmorContents(ItemStack[] items) {
		armor = items == null ? new ItemStack[4] : items.clone();
	}

	public int firstEmpty() {
		return Arrays.asList(slots).indexOf(null);
	}

	public void addItem(ItemStack... items) {
		for (ItemStack item : items) {
			slots[firstEmpty()] = item;
		}
	}
}
