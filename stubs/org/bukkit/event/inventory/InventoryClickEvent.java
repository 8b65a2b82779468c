// Stand-in for Bukkit's inventory click event.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent {

	final Player player;
	final ItemStack item;
	public boolean cancelled;

	public InventoryClickEvent(Player player, ItemStack item) {
		this.player = player;
		this.item = item;
	}

	/**
	 * Bukkit's version returns a HumanEntity, not a Player.
	 */
	public Player getWhoClicked() {
		return player;
	}

	public ItemStack getCurrentItem() {
		return item;
	}

	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}
}
