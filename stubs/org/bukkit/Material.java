// Stand-in for Bukkit's item types.
package org.bukkit;

public enum Material {
	LEATHER_BOOTS, LEATHER_LEGGINGS, LEATHER_CHESTPLATE, LEATHER_HELMET, IRON_HELMET
}
