// Bukkit API stand-in.
package org.bukkit.potion;

public class PotionEffect {
	String text;

	public PotionEffect(PotionEffectType type, int duration, int amplifier) {
		text = type + " " + duration + " ticks, amplifier " + amplifier;
	}

	/**
	 * This text differs from Bukkit's toString, and the test output matches this form.
	 */
	public String toString() { return text; }
}
