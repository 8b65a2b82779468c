// Stand-in for Bukkit's item meta.
package org.bukkit.inventory.meta;

import org.bukkit.Bukkit;

public class ItemMeta implements Cloneable {

	String displayName;

	public void setDisplayName(String name) {
		displayName = name;
	}

	public String getDisplayName() {
		return displayName;
	}

	// Before 1.11 only in spigot()
	public void setUnbreakable(boolean unbreakable) {
		// Throws below 1.11 by the version text and otherwise stores nothing, unlike Bukkit.
		if (!Bukkit.getVersion().matches(".*MC: 1\\.1[1-9].*")) {
			throw new NoSuchMethodError("ItemMeta.setUnbreakable");
		}
	}

	public ItemMeta spigot() {
		return new ItemMeta() {
			public void setUnbreakable(boolean unbreakable) {
			}
		};
	}

	public ItemMeta clone() {
		try {
			return (ItemMeta) super.clone();
		} catch (CloneNotSupportedException e) {
			throw new Error(e);
		}
	}

	public String toString() {
		return displayName == null ? "" : " " + displayName;
	}
}
