package me.norbemex.NMS;

import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageModifier;

// armor.aesthetic: the armour takes nothing off; the older versions extend this class
public class V1_12_R1 {

	public static void damage(EntityDamageEvent event) {
		// Only ARMOR changes; every other modifier still counts toward final damage.
		event.setDamage(DamageModifier.ARMOR, 0);
	}
}
