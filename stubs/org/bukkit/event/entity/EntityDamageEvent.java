// Stand-in for Bukkit's damage event.
package org.bukkit.event.entity;

public class EntityDamageEvent {

	/**
	 * Bukkit has more modifiers than these two.
	 */
	public enum DamageModifier {
		BASE, ARMOR
	}

	final Object entity;
	final double[] damage;

	public EntityDamageEvent(Object entity, double base, double armor) {
		this.entity = entity;
		damage = new double[] { base, armor };
	}

	public Object getEntity() {
		return entity;
	}

	public void setDamage(DamageModifier modifier, double value) {
		damage[modifier.ordinal()] = value;
	}

	public double getFinalDamage() {
		return damage[0] + damage[1];
	}
}
