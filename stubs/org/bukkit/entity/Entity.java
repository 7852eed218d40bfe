// Bukkit API stand-in.
package org.bukkit.entity;

import org.bukkit.*;

public class Entity {
	EntityType type;
	Player killer;

	public Entity(EntityType type, Player killer) {
		this.type = type;
		this.killer = killer;
	}

	public EntityType getType() { return type; }
	/**
	 * The server stands in as the world.
	 */
	public Server getWorld() { return Bukkit.getServer(); }
	public Location getLocation() { return new Location(); }
	public Player getKiller() { return killer; }
}
