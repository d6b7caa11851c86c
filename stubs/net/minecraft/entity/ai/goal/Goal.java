// Stand-in for Minecraft 1.16.5. A goal here never starts unless its class says otherwise.
package net.minecraft.entity.ai.goal;

public abstract class Goal {
	public boolean func_75250_a() {
		return false;
	}

	public boolean func_75253_b() {
		return func_75250_a();
	}
}
