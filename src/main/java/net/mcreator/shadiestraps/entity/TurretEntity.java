/*
 * Defines a stationary turret creature that shoots projectiles at players and monsters, and
 * registers both entity types, the turret's attributes and their client renderers with Forge. The
 * constructor hooks ModelRegisterHandler onto the mod event bus, and initElements then builds the
 * turret type into the static entity field and queues the projectile type. The arrow field is
 * filled by Forge under the same registry name as the queued projectile type. setupAttributes, the
 * renderers and both packet constructors read these static fields, so they need initElements to
 * have run first. CustomEntity fires ArrowCustomEntity, and ModelArrow_Turret supplies the
 * turret's geometry to its MobRenderer.
 */
package net.mcreator.shadiestraps.entity;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.mcreator.shadiestraps.ShadiesTrapsModElements;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.SpriteRenderer;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.CreatureAttribute;
import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.IRangedAttackMob;
import net.minecraft.entity.IRendersAsItem;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.attributes.GlobalEntityTypeAttributes;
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
import net.minecraft.network.IPacket;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.DeferredWorkQueue;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.fml.network.NetworkHooks;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ObjectHolder;

@ShadiesTrapsModElements.ModElement.Tag
public class TurretEntity extends ShadiesTrapsModElements.ModElement {
	/**
	 * Built in initElements and shared by the spawn-packet constructor, the attribute setup and
	 * the renderer; it stays null until initElements runs.
	 */
	public static EntityType entity = null;
	/**
	 * Forge injects the registered type here because the name matches the second type registered
	 * in initElements, so the lambda there never has to store it.
	 */
	@ObjectHolder("shadies_traps:entitybulletturret")
	public static final EntityType arrow = null;

	public TurretEntity(ShadiesTrapsModElements instance) {
		super(instance, 40);
		FMLJavaModLoadingContext.get().getModEventBus().register(new ModelRegisterHandler());
	}

	@Override
	public void initElements() {
		// Tracking range 64 with updates every 3 ticks; the projectile below uses interval 1 so
		// its fast motion is synced every tick.
		entity = EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.CREATURE)
				.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
				.setCustomClientFactory(CustomEntity::new).func_220321_a(0.7f, 1f).func_206830_a("turret").setRegistryName("turret");
		elements.entities.add(() -> entity);
		elements.entities.add(() -> EntityType.Builder.<ArrowCustomEntity>func_220322_a(ArrowCustomEntity::new, EntityClassification.MISC)
				.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1)
				.setCustomClientFactory(ArrowCustomEntity::new).func_220321_a(0.5f, 0.5f).func_206830_a("entitybulletturret")
				.setRegistryName("entitybulletturret"));
	}

	@Override
	public void init(FMLCommonSetupEvent event) {
		// Runs the attribute registration on the deferred queue; it dereferences entity, so it
		// relies on initElements having run earlier.
		DeferredWorkQueue.runLater(this::setupAttributes);
	}

	private static class ModelRegisterHandler {

		@SubscribeEvent
		@OnlyIn(Dist.CLIENT)
		public void registerModels(ModelRegistryEvent event) {
			// Each call pairs a stored entity type with a factory; a null type here would mean the
			// turret or projectile had not been registered yet.
			RenderingRegistry.registerEntityRenderingHandler(entity, renderManager -> {
				// Renders with ModelArrow_Turret, a shadow size of 0.5 and one fixed texture for
				// every turret instance.
				return new MobRenderer(renderManager, new ModelArrow_Turret(), 0.5f) {
					@Override
					public ResourceLocation func_110775_a(Entity entity) {
						return new ResourceLocation("shadies_traps:textures/arrow_turret.png");
					}
				};
			});
			// SpriteRenderer draws the projectile as a flat item sprite taken from
			// ArrowCustomEntity's item-rendering method instead of a model.
			RenderingRegistry.registerEntityRenderingHandler(arrow, renderManager -> {
				return new SpriteRenderer(renderManager, Minecraft.func_71410_x().func_175599_af());
			});
		}
	}

	private void setupAttributes() {
		// Starts from MobEntity's base attribute set and overrides four values (0, 1, 0 and 3)
		// before building and storing the map against the turret type.
		AttributeModifierMap.MutableAttribute ammma = MobEntity.func_233666_p_();
		ammma = ammma.func_233815_a_(Attributes.field_233821_d_, 0);
		ammma = ammma.func_233815_a_(Attributes.field_233818_a_, 1);
		ammma = ammma.func_233815_a_(Attributes.field_233826_i_, 0);
		ammma = ammma.func_233815_a_(Attributes.field_233823_f_, 3);
		GlobalEntityTypeAttributes.put(entity, ammma.func_233813_a_());
	}
	public static class CustomEntity extends CreatureEntity implements IRangedAttackMob {
		public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			// Client-side spawn path; it ignores the packet and uses the static turret type, so
			// that type must already be built.
			this(entity, world);
		}

		public CustomEntity(EntityType<CustomEntity> type, World world) {
			super(type, world);
			field_70728_aV = 0;
			this.func_94061_f(false);
			this.func_110163_bv();
		}

		@Override
		public IPacket<?> func_213297_N() {
			return NetworkHooks.getEntitySpawningPacket(this);
		}

		@Override
		protected void func_184651_r() {
			super.func_184651_r();
			// Goals 1, 4, 6 and the ranged goal go into one selector, while the hurt-by and
			// nearest-target goals go into the other; melee speed 0 keeps the turret from walking
			// toward targets.
			this.field_70714_bg.func_75776_a(1, new MeleeAttackGoal(this, 0, false));
			this.field_70715_bh.func_75776_a(2, new HurtByTargetGoal(this));
			// Players are tried at priority 3, before monsters at 5, so a player in range is
			// preferred over a monster.
			this.field_70715_bh.func_75776_a(3, new NearestAttackableTargetGoal(this, PlayerEntity.class, false, false));
			this.field_70714_bg.func_75776_a(4, new LookAtGoal(this, PlayerEntity.class, 16));
			this.field_70715_bh.func_75776_a(5, new NearestAttackableTargetGoal(this, MonsterEntity.class, false, false));
			this.field_70714_bg.func_75776_a(6, new LookAtGoal(this, MonsterEntity.class, 16));
			// Shares priority 1 with the melee goal; its arguments are 1.25, a 20-tick interval
			// and a 10-block range, and the override makes its continue check reuse the start
			// check.
			this.field_70714_bg.func_75776_a(1, new RangedAttackGoal(this, 1.25, 20, 10f) {
				@Override
				public boolean func_75253_b() {
					return this.func_75250_a();
				}
			});
		}

		@Override
		public CreatureAttribute func_70668_bt() {
			return CreatureAttribute.field_223222_a_;
		}

		@Override
		public boolean func_213397_c(double distanceToClosestPlayer) {
			return false;
		}

		@Override
		public SoundEvent func_184601_bQ(DamageSource ds) {
			return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(""));
		}

		@Override
		public SoundEvent func_184615_bR() {
			return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(""));
		}

		@Override
		public boolean func_70097_a(DamageSource source, float amount) {
			if (source == DamageSource.field_76379_h)
				return false;
			if (source == DamageSource.field_76367_g)
				return false;
			return super.func_70097_a(source, amount);
		}

		@Override
		public void func_82196_d(LivingEntity target, float flval) {
			// The projectile is created with the turret as its shooter and spawned into the
			// turret's world after its velocity is set.
			ArrowCustomEntity entityarrow = new ArrowCustomEntity(arrow, this, this.field_70170_p);
			double aimY = target.func_226278_cu_() + target.func_70047_e() - 1.1;
			double deltaX = target.func_226277_ct_() - this.func_226277_ct_();
			double deltaZ = target.func_226281_cx_() - this.func_226281_cx_();
			// Horizontal distance scaled by 0.2 is added as upward lift to offset drop: for deltaX
			// 3 and deltaZ 4 the distance is 5, adding 1.0 to the vertical component; 1.6 and 12.0
			// are passed as the last two arguments.
			entityarrow.func_70186_c(deltaX, aimY - entityarrow.func_226278_cu_() + (double) MathHelper.func_76133_a(deltaX * deltaX + deltaZ * deltaZ) * 0.2F,
					deltaZ, 1.6F, 12.0F);
			this.field_70170_p.func_217376_c(entityarrow);
		}
	}
	@OnlyIn(value = Dist.CLIENT, _interface = IRendersAsItem.class)
	private static class ArrowCustomEntity extends AbstractArrowEntity implements IRendersAsItem {
		public ArrowCustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			// Spawn-packet constructor; it uses the injected arrow type, so registration must have
			// filled it.
			super(arrow, world);
		}

		public ArrowCustomEntity(EntityType<? extends ArrowCustomEntity> type, World world) {
			super(type, world);
		}

		public ArrowCustomEntity(EntityType<? extends ArrowCustomEntity> type, double x, double y, double z, World world) {
			super(type, x, y, z, world);
		}

		public ArrowCustomEntity(EntityType<? extends ArrowCustomEntity> type, LivingEntity entity, World world) {
			super(type, entity, world);
		}

		@Override
		public IPacket<?> func_213297_N() {
			return NetworkHooks.getEntitySpawningPacket(this);
		}

		@OnlyIn(Dist.CLIENT)
		@Override
		public ItemStack func_184543_l() {
			// The same single-item stack is returned here for rendering and below as the stack
			// from the other override.
			return new ItemStack(Items.field_191525_da, 1);
		}

		@Override
		protected ItemStack func_184550_j() {
			return new ItemStack(Items.field_191525_da, 1);
		}
	}
	public static class ModelArrow_Turret extends EntityModel<Entity> {
		/**
		 * Head, Neck and Body are the roots drawn in the render method; cube_r1 and cube_r2 hang
		 * under Neck and are drawn only through it.
		 */
		private final ModelRenderer Head;
		private final ModelRenderer Neck;
		private final ModelRenderer cube_r1;
		private final ModelRenderer cube_r2;
		private final ModelRenderer Body;

		public ModelArrow_Turret() {
			field_78090_t = 64;
			field_78089_u = 64;
			Head = new ModelRenderer(this);
			Head.func_78793_a(4.0F, 16.0F, -4.0F);
			Head.func_78784_a(0, 0).func_228303_a_(-8.0F, -8.0F, 0.0F, 8.0F, 8.0F, 8.0F, 0.0F, false);
			Head.func_78784_a(0, 52).func_228303_a_(-6.0F, -6.0F, -3.0F, 4.0F, 4.0F, 8.0F, 0.0F, false);
			Neck = new ModelRenderer(this);
			Neck.func_78793_a(0.0F, 24.0F, 0.0F);
			cube_r1 = new ModelRenderer(this);
			cube_r1.func_78793_a(0.0F, -5.0F, 6.0F);
			Neck.func_78792_a(cube_r1);
			// 2.3562 is about 3π/4 radians; cube_r1 and cube_r2 are tilted by it in opposite
			// directions on the first axis, so the two neck pieces form an angle.
			setRotationAngle(cube_r1, 2.3562F, 0.0F, 0.0F);
			cube_r1.func_78784_a(56, 57).func_228303_a_(-2.0F, -5.0F, 0.0F, 2.0F, 5.0F, 2.0F, 0.0F, false);
			cube_r2 = new ModelRenderer(this);
			cube_r2.func_78793_a(0.0F, -11.0F, 0.0F);
			Neck.func_78792_a(cube_r2);
			setRotationAngle(cube_r2, -2.3562F, 0.0F, 0.0F);
			cube_r2.func_78784_a(56, 0).func_228303_a_(-2.0F, -8.0F, 0.0F, 2.0F, 8.0F, 2.0F, 0.0F, false);
			Body = new ModelRenderer(this);
			Body.func_78793_a(0.0F, 24.0F, 0.0F);
			Body.func_78784_a(0, 0).func_228303_a_(-4.0F, -3.0F, 0.0F, 6.0F, 3.0F, 6.0F, 0.0F, false);
		}

		@Override
		public void func_225597_a_(Entity entity, float f, float f1, float f2, float f3, float f4) {
		}

		@Override
		public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green,
				float blue, float alpha) {
			Head.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			Neck.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			Body.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
		}

		public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
			// Copies the three angles straight into the part's rotation fields, so later calls
			// replace earlier values rather than adding to them.
			modelRenderer.field_78795_f = x;
			modelRenderer.field_78796_g = y;
			modelRenderer.field_78808_h = z;
		}
	}
}
