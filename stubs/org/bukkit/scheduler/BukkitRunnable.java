// Stand-in for Bukkit's repeating task.
package org.bukkit.scheduler;

import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {

	public long next, period;

	/**
	 * Returns nothing, whereas Bukkit's returns a BukkitTask.
	 */
	public void runTaskTimer(JavaPlugin plugin, long delay, long period) {
		this.next = plugin.getServer().tick + delay;
		this.period = period;
		plugin.getServer().tasks.add(this);
	}
}
