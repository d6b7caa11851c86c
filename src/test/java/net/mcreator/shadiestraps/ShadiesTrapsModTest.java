/*
 * JUnit tests that check both turret ids, "turret" and "sandstone_turret", the same way: element
 * order, registered types, attributes, goals, aiming, damage, bullet item and client spawning,
 * renderers, textures and the model. The mod and the registries it filled are shared by every
 * test. Each test instance gets its own World and monster, so bullets never carry over between
 * tests. The helpers look types up by "shadies_traps:" id, create them in that World and fire at
 * the monster.
 */
package net.mcreator.shadiestraps;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.mcreator.shadiestraps.entity.SandstoneTurretEntity;
import net.mcreator.shadiestraps.entity.TurretEntity;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.SpriteRenderer;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.CreatureAttribute;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.IRangedAttackMob;
import net.minecraft.entity.IRendersAsItem;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.attributes.GlobalEntityTypeAttributes;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.entity.ai.goal.HurtByTargetGoal;
import net.minecraft.entity.ai.goal.LookAtGoal;
import net.minecraft.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.entity.ai.goal.NearestAttackableTargetGoal;
import net.minecraft.entity.ai.goal.RangedAttackGoal;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.registries.ForgeRegistries;

/** Loads the mod through the stand-in loader, as a client, then acts as the game would. */
class ShadiesTrapsModTest {
	/**
	 * Most tests loop over both ids, so each check must hold for both element classes.
	 */
	private static final String[] TURRETS = { "turret", "sandstone_turret" };
	/**
	 * Never registered, so its instances get no attributes and start at LivingEntity's fallback
	 * health of 20; height 1.95 gives eye height 1.6575.
	 */
	private static final EntityType<MonsterEntity> ZOMBIE = EntityType.Builder.<MonsterEntity>func_220322_a(MonsterEntity::new,
			EntityClassification.MONSTER).func_220321_a(0.6F, 1.95F).func_206830_a("zombie");
	private static ShadiesTrapsMod mod;
	private final World world = new World();
	private final MonsterEntity monster = ZOMBIE.func_200721_a(world);

	@BeforeAll
	static void load() throws Exception {
		// Runs once, so every test reads the same registered types, attributes and renderer
		// factories.
		mod = (ShadiesTrapsMod) ModLoader.load(ShadiesTrapsMod.class, Dist.CLIENT);
	}

	private static EntityType<?> type(String name) {
		return ForgeRegistries.ENTITIES.getValue(new ResourceLocation("shadies_traps:" + name));
	}

	private MobEntity summon(String name) {
		return (MobEntity) type(name).func_200721_a(world);
	}

	private AbstractArrowEntity shoot(MobEntity turret) {
		((IRangedAttackMob) turret).func_82196_d(monster, 1);
		// Exactly one new entity is expected; removing it leaves the World empty, so the next
		// turret in a loop can shoot into the same World.
		assertEquals(1, world.entities.size());
		return (AbstractArrowEntity) world.entities.remove(0);
	}

	private static Entity spawnOnClient(Entity entity) {
		// Handles the entity's own spawn message into a fresh World, as a client would, and
		// returns what the client side builds.
		return ((FMLPlayMessages.SpawnEntity) entity.func_213297_N()).handle(new World());
	}

	@Test
	void loadsTaggedElementsInSortOrder() {
		// TurretEntity must have the lower sortid, since elements are sorted ascending.
		assertTrue(mod.elements.getElements().get(0) instanceof TurretEntity);
		assertTrue(mod.elements.getElements().get(1) instanceof SandstoneTurretEntity);
		assertEquals(2, mod.elements.getElements().size());
	}

	@Test
	void registersTurretAndBulletTypes() {
		for (String name : TURRETS) {
			// Turrets are 0.7 by 1 creatures with update interval 3, bullets 0.5 by 0.5 misc with
			// interval 1; both need tracking range 64 and velocity updates.
			assertType(type(name), EntityClassification.CREATURE, 0.7F, 1, 3);
			assertType(type("entitybullet" + name), EntityClassification.MISC, 0.5F, 0.5F, 1);
		}
		// assertSame: each element's static arrow field must be the very object registered under
		// that bullet id.
		assertSame(type("entitybulletturret"), TurretEntity.arrow);
		assertSame(type("entitybulletsandstone_turret"), SandstoneTurretEntity.arrow);
	}

	private static void assertType(EntityType<?> type, EntityClassification classification, float width, float height, int updateInterval) {
		assertEquals(classification, type.classification);
		assertEquals(width, type.width);
		assertEquals(height, type.height);
		assertEquals(64, type.trackingRange);
		assertEquals(updateInterval, type.updateInterval);
		assertTrue(type.shouldReceiveVelocityUpdates);
	}

	@Test
	void setsTurretAttributesAfterCommonSetup() {
		for (String name : TURRETS) {
			// Filled only after common setup, which loading has already run; field_233818_a_ at 1
			// is also the starting health, read in LivingEntity's constructor.
			AttributeModifierMap attributes = GlobalEntityTypeAttributes.func_233835_a_(type(name));
			assertEquals(0, attributes.func_233804_a_(Attributes.field_233821_d_));
			assertEquals(1, attributes.func_233804_a_(Attributes.field_233818_a_));
			assertEquals(0, attributes.func_233804_a_(Attributes.field_233826_i_));
			assertEquals(3, attributes.func_233804_a_(Attributes.field_233823_f_));
		}
	}

	@Test
	void summonedTurretIsPersistentSilentAndSpawnsOnClients() throws Exception {
		for (String name : TURRETS) {
			MobEntity turret = summon(name);
			assertTrue(turret.persistenceRequired);
			assertFalse(turret.noAI);
			assertEquals(0, turret.field_70728_aV);
			// False at 0 and at 1e6, so the answer does not depend on the distance passed in.
			assertFalse(turret.func_213397_c(0));
			assertFalse(turret.func_213397_c(1e6));
			assertSame(CreatureAttribute.field_223222_a_, turret.func_70668_bt());
			// getMethod sees only public methods, and LivingEntity declares these two protected,
			// so the turret class must override both as public and return null.
			assertNull(turret.getClass().getMethod("func_184601_bQ", DamageSource.class).invoke(turret, DamageSource.field_76377_j));
			assertNull(turret.getClass().getMethod("func_184615_bR").invoke(turret));
			Entity copy = spawnOnClient(turret);
			assertSame(turret.getClass(), copy.getClass());
			assertSame(type(name), copy.func_200600_R());
		}
	}

	@Test
	void goalsAndTargetsAndRangedGoalFollowsTheTarget() {
		for (String name : TURRETS) {
			MobEntity turret = summon(name);
			// GoalSelector keeps insertion order, so this fixes both the priorities and the order
			// the goals were added; two goals share priority 1.
			assertEquals(Arrays.asList(1, 4, 6, 1), new ArrayList<>(turret.field_70714_bg.goals.values()));
			List<Goal> goals = new ArrayList<>(turret.field_70714_bg.goals.keySet());
			assertEquals(0, ((MeleeAttackGoal) goals.get(0)).speed);
			assertLookAt(goals.get(1), PlayerEntity.class);
			assertLookAt(goals.get(2), MonsterEntity.class);
			RangedAttackGoal ranged = (RangedAttackGoal) goals.get(3);
			assertEquals(1.25, ranged.speed);
			assertEquals(20, ranged.interval);
			assertEquals(10, ranged.range);
			assertEquals(Arrays.asList(2, 3, 5), new ArrayList<>(turret.field_70715_bh.goals.values()));
			List<Goal> targets = new ArrayList<>(turret.field_70715_bh.goals.keySet());
			assertTrue(targets.get(0) instanceof HurtByTargetGoal);
			assertSame(PlayerEntity.class, ((NearestAttackableTargetGoal<?>) targets.get(1)).targetClass);
			assertSame(MonsterEntity.class, ((NearestAttackableTargetGoal<?>) targets.get(2)).targetClass);
			// With no target the ranged goal may not continue; once a target is set it continues,
			// and it stops when 20 damage takes the zombie from 20 to 0 health.
			assertFalse(ranged.func_75253_b());
			MonsterEntity target = ZOMBIE.func_200721_a(world);
			turret.func_70624_b(target);
			assertTrue(ranged.func_75253_b());
			target.func_70097_a(DamageSource.field_76377_j, 20);
			assertFalse(ranged.func_75253_b());
		}
	}

	private static void assertLookAt(Goal goal, Class<?> watchedClass) {
		assertSame(watchedClass, ((LookAtGoal) goal).watchedClass);
		assertEquals(16, ((LookAtGoal) goal).maxDistance);
	}

	@Test
	void shootsItsOwnBulletAboveTheTarget() {
		// Set once, outside the loop: the monster stays at (3, 64, 4) for both turrets, and each
		// turret stands at the origin at height 64.
		monster.func_70107_b(3, 64, 4);
		for (String name : TURRETS) {
			MobEntity turret = summon(name);
			turret.func_70107_b(0, 64, 0);
			AbstractArrowEntity bullet = shoot(turret);
			assertSame(type("entitybullet" + name), bullet.func_200600_R());
			assertSame(turret, bullet.func_234616_v_());
			// Aimed at the target's eye height less 1.1, lifted by 0.2 times the distance of 5.
			double up = 64 + monster.func_70047_e() - 1.1 - bullet.func_226278_cu_() + 1.0;
			// The motion must be the aim vector (3, up, 4) scaled to length 1.6, so the bullet's
			// height changes only its direction; 1e-6 absorbs float rounding.
			double scale = 1.6 / Math.sqrt(3 * 3 + up * up + 4 * 4);
			assertEquals(3 * scale, bullet.motionX, 1e-6);
			assertEquals(up * scale, bullet.motionY, 1e-6);
			assertEquals(4 * scale, bullet.motionZ, 1e-6);
		}
	}

	@Test
	void refusesFallAndCactusDamageOnly() {
		for (String name : TURRETS) {
			MobEntity turret = summon(name);
			// Both refused hits must leave health at its starting 1, and the generic hit of 3
			// alone must count, leaving the turret not alive.
			assertFalse(turret.func_70097_a(DamageSource.field_76379_h, 3));
			assertFalse(turret.func_70097_a(DamageSource.field_76367_g, 3));
			assertEquals(1, turret.func_110143_aJ());
			assertTrue(turret.func_70097_a(DamageSource.field_76377_j, 3));
			assertFalse(turret.func_70089_S());
		}
	}

	@Test
	void bulletIsOneIronNuggetAndSpawnsOnClients() throws Exception {
		// Declared protected on AbstractArrowEntity, so it is opened by reflection; invoke still
		// dispatches to the bullet class's override.
		Method arrowStack = AbstractArrowEntity.class.getDeclaredMethod("func_184550_j");
		arrowStack.setAccessible(true);
		for (String name : TURRETS) {
			AbstractArrowEntity bullet = shoot(summon(name));
			// The item shown as a sprite and the one from func_184550_j must both be a single
			// field_191525_da.
			for (ItemStack stack : new ItemStack[] { ((IRendersAsItem) bullet).func_184543_l(), (ItemStack) arrowStack.invoke(bullet) }) {
				assertSame(Items.field_191525_da, stack.func_77973_b());
				assertEquals(1, stack.func_190916_E());
			}
			Entity copy = spawnOnClient(bullet);
			assertSame(bullet.getClass(), copy.getClass());
			assertSame(type("entitybullet" + name), copy.func_200600_R());
		}
	}

	private static EntityRenderer<?> renderer(String name) {
		// Builds a renderer from the factory kept in RenderingRegistry for that type.
		return RenderingRegistry.factories.get(type(name)).createRenderFor(new EntityRendererManager());
	}

	@Test
	@SuppressWarnings({ "rawtypes", "unchecked" })
	void registersRenderersWithShippedTextures() {
		for (String[] turret : new String[][] { { "turret", "arrow_turret" }, { "sandstone_turret", "sandturret" } }) {
			MobRenderer<?, ?> renderer = (MobRenderer<?, ?>) renderer(turret[0]);
			assertEquals("ModelArrow_Turret", renderer.model.getClass().getSimpleName());
			assertEquals(0.5F, renderer.shadowSize);
			ResourceLocation texture = ((EntityRenderer) renderer).func_110775_a(summon(turret[0]));
			assertEquals(new ResourceLocation("shadies_traps:textures/" + turret[1] + ".png"), texture);
			// The file must exist on the classpath under /assets/<namespace>/<path>, so a texture
			// that is named but not shipped fails.
			assertNotNull(ShadiesTrapsMod.class.getResource("/assets/" + texture.namespace + "/" + texture.path));
			SpriteRenderer<?> bullet = (SpriteRenderer<?>) renderer("entitybullet" + turret[0]);
			// It must be the very ItemRenderer instance that Minecraft.func_71410_x() holds.
			assertSame(Minecraft.func_71410_x().func_175599_af(), bullet.itemRenderer);
		}
	}

	@Test
	void modelDrawsFiveBoxesInTheConstructorPose() throws Exception {
		for (EntityModel<Entity> model : Arrays.asList(new TurretEntity.ModelArrow_Turret(), new SandstoneTurretEntity.ModelArrow_Turret())) {
			// EntityModel starts field_78089_u at 32, so the model must set it to 64 itself.
			assertEquals(64, model.field_78090_t);
			assertEquals(64, model.field_78089_u);
			// Called with sample values before drawing; the drawn positions and the neck angles
			// checked below must still be those set in the constructor.
			model.func_225597_a_(null, 1, 2, 3, 4, 5);
			List<String> drawn = new ArrayList<>();
			// Each vertex is a part's rotation point plus its box corner; a child's point is not
			// added to its parent's, so each string is one part's own coordinates.
			model.func_225598_a_(new MatrixStack(), (x, y, z) -> drawn.add(x + " " + y + " " + z), 0, 0, 1, 1, 1, 1);
			// The head's two boxes, one on each of the neck's children, then the body's.
			assertEquals(Arrays.asList("-4.0 8.0 -4.0", "-2.0 10.0 -7.0", "-2.0 -10.0 6.0", "-2.0 -19.0 0.0", "-4.0 21.0 0.0"), drawn);
			Field neck = model.getClass().getDeclaredField("Neck");
			neck.setAccessible(true);
			List<ModelRenderer> children = ((ModelRenderer) neck.get(model)).children;
			// Compared as exact floats, so the model must use the literal 2.3562 and its negative.
			assertEquals(2.3562F, children.get(0).field_78795_f);
			assertEquals(-2.3562F, children.get(1).field_78795_f);
		}
	}
}
