// Stand-in for Bukkit's inventory click event.
package org.bukkit.event.inventory;

import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent {

	final ItemStack item;
	public boolean cancelled;

	public InventoryClickEvent(ItemStack item) {
		this.item = item;
	}

	public ItemStack getCurrentItem() {
		return item;
	}

	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}
}
