// Example: does the game's part once and prints what comes back.

import net.mcreator.shadiestraps.ShadiesTrapsMod;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.IRangedAttackMob;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

public class TurretExample {
	public static void main(String[] args) throws Exception {
		// Loading has to come first: the ForgeRegistries lookup below only finds the turret types
		// once the mod has registered them.
		ModLoader.load(ShadiesTrapsMod.class, Dist.CLIENT);
		for (String name : new String[] { "turret", "sandstone_turret" }) {
			// A new World per turret, so the bullet fired below is the only entity and sits at
			// index 0.
			World world = new World();
			MobEntity turret = (MobEntity) ForgeRegistries.ENTITIES.getValue(new ResourceLocation("shadies_traps:" + name)).func_200721_a(world);
			turret.func_70107_b(0, 64, 0);
			// The target comes from an unregistered zombie-sized type and stands at (3, 64, 4), 5
			// blocks level with the turret at (0, 64, 0).
			MonsterEntity monster = EntityType.Builder.<MonsterEntity>func_220322_a(MonsterEntity::new, EntityClassification.MONSTER)
					.func_220321_a(0.6F, 1.95F).func_206830_a("zombie").func_200721_a(world);
			monster.func_70107_b(3, 64, 4);
			((IRangedAttackMob) turret).func_82196_d(monster, 1);
			Entity bullet = world.entities.get(0);
			System.out.printf("%s fired %s, motion y %.3f%n", name, bullet.func_200600_R().getRegistryName(), bullet.motionY);
			// Arguments run left to right, so fall damage is tried first, then 3 generic damage,
			// and health is read after both.
			System.out.printf("fall damage taken %b, 3 generic damage taken %b, health %.1f%n", turret.func_70097_a(DamageSource.field_76379_h, 3),
					turret.func_70097_a(DamageSource.field_76377_j, 3), turret.func_110143_aJ());
		}
	}
}
