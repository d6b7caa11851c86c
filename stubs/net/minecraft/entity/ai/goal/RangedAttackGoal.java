// Stand-in for Minecraft 1.16.5.
package net.minecraft.entity.ai.goal;

import net.minecraft.entity.IRangedAttackMob;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;

public class RangedAttackGoal extends Goal {
	private final IRangedAttackMob host;
	public final double speed;
	public final int interval;
	public final float range;

	/**
	 * Skips Minecraft's check that throws when host is no mob.
	 */
	public RangedAttackGoal(IRangedAttackMob host, double speed, int interval, float range) {
		this.host = host;
		this.speed = speed;
		this.interval = interval;
		this.range = range;
	}

	@Override
	public boolean func_75250_a() {
		LivingEntity target = ((MobEntity) host).func_70638_az();
		return target != null && target.func_70089_S();
	}
}
