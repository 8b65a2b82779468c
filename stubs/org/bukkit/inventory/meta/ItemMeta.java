// Stand-in for Bukkit's item meta.
package org.bukkit.inventory.meta;

public class ItemMeta {

	String displayName;

	public void setDisplayName(String name) {
		displayName = name;
	}

	public String getDisplayName() {
		return displayName;
	}

	// Nothing wears out here
	public void setUnbreakable(boolean unbreakable) {
	}

	public ItemMeta spigot() {
		return this;
	}

	public String toString() {
		return displayName == null ? "" : " " + displayName;
	}
}
