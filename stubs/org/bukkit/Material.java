// Bukkit API stand-in.
package org.bukkit;

public enum Material {
	/**
	 * Only AIR and TOTEM exist here, so any other name gives null.
	 */
	AIR, TOTEM;

	public static Material getMaterial(String name) {
		for (Material material : values()) if (material.name().equals(name)) return material;
		return null;
	}
}
