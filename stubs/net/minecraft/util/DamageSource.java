// Stand-in for Minecraft 1.16.5.
package net.minecraft.util;

/**
 * These carry no message id, unlike Minecraft's damage sources.
 */
public class DamageSource {
	public static final DamageSource field_76367_g = new DamageSource();
	public static final DamageSource field_76379_h = new DamageSource();
	public static final DamageSource field_76377_j = new DamageSource();
}
