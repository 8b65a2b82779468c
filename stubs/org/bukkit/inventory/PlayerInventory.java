// Stand-in for a Bukkit player's inventory.
package org.bukkit.inventory;

import java.util.*;

public class PlayerInventory {

	public ItemStack[] armor = new ItemStack[4];
	public final List<ItemStack> slots = new ArrayList<ItemStack>();

	public ItemStack getHelmet() {
		return armor[3];
	}

	public ItemStack[] getArmorContents() {
		return armor.clone();
	}

	public void setArmorContents(ItemStack[] items) {
		armor = new ItemStack[4];
		for (int i = 0; items != null && i < 4; i++) {
			if (items[i] != null) {
				armor[i] = new ItemStack(items[i].type);
				armor[i].meta = items[i].getItemMeta().clone();
			}
		}
	}

	public int firstEmpty() {
		return slots.size() < 36 ? slots.size() : -1;
	}

	/**
	 * Adds without limit or stacking, whereas Bukkit fills free slots and returns leftovers.
	 */
	public void addItem(ItemStack... items) {
		slots.addAll(Arrays.asList(items));
	}
}
