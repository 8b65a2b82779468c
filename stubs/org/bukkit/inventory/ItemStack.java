// Stand-in for a Bukkit item stack.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.*;

public class ItemStack {

	final Material type;
	ItemMeta meta;

	public ItemStack(Material type) {
		this.type = type;
	}

	/**
	 * Returns its own meta, whereas Bukkit returns a fresh copy.
	 */
	public ItemMeta getItemMeta() {
		if (meta == null) {
			meta = type.name().startsWith("LEATHER_") ? new LeatherArmorMeta() : new ItemMeta();
		}
		return meta;
	}

	public void setItemMeta(ItemMeta meta) {
		this.meta = meta;
	}

	// Equal when printed alike
	public String toString() {
		return type + "" + getItemMeta();
	}

	public boolean equals(Object other) {
		return other instanceof ItemStack && toString().equals(other.toString());
	}
}
