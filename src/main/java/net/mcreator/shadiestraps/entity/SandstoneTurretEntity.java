/*
 * Registers a creature that fires projectiles, plus the bullet it shoots, with client rendering
 * and default attributes. initElements builds the creature's EntityType into the static entity
 * field and queues both types on the mod's entity list. The bullet type reaches the rest of the
 * code only through the arrow holder, which is filled by registry name. Later, init queues
 * setupAttributes for entity, and on the client registerModels binds entity to a MobRenderer with
 * ModelArrow_Turret and arrow to a SpriteRenderer. Both static fields must be set before those
 * steps and before spawn packets arrive, since the packet constructors read them.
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
public class SandstoneTurretEntity extends ShadiesTrapsModElements.ModElement {
	/**
	 * Assigned by initElements and read by the renderer registration, setupAttributes and
	 * CustomEntity's packet constructor, so it is null until initElements runs.
	 */
	public static EntityType entity = null;
	/**
	 * Forge fills this from the registry entry whose path matches the bullet type registered in
	 * initElements; nothing in this class assigns it.
	 */
	@ObjectHolder("shadies_traps:entitybulletsandstone_turret")
	public static final EntityType arrow = null;
	public SandstoneTurretEntity(ShadiesTrapsModElements instance) {
		super(instance, 41);
		// Registering the handler on the mod event bus here lets its ModelRegistryEvent subscriber
		// reach the static entity and arrow fields once they are set.
		FMLJavaModLoadingContext.get().getModEventBus().register(new ModelRegisterHandler());
	}

	@Override
	public void initElements() {
		// Built once and kept in entity because other members need this same instance; the
		// supplier below returns that stored value.
		entity = EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.CREATURE).setShouldReceiveVelocityUpdates(true)
				.setTrackingRange(64).setUpdateInterval(3).setCustomClientFactory(CustomEntity::new).func_220321_a(0.7f, 1.0f)
				.func_206830_a("sandstone_turret").setRegistryName("sandstone_turret");
		elements.entities.add(() -> entity);
		// The bullet type is built inside the supplier and not stored here; it uses update
		// interval 1 against the creature's 3.
		elements.entities
				.add(() -> EntityType.Builder.<ArrowCustomEntity>func_220322_a(ArrowCustomEntity::new, EntityClassification.MISC)
						.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1).setCustomClientFactory(ArrowCustomEntity::new)
						.func_220321_a(0.5f, 0.5f).func_206830_a("entitybulletsandstone_turret").setRegistryName("entitybulletsandstone_turret"));
	}

	@Override
	public void init(FMLCommonSetupEvent event) {
		// Queued through DeferredWorkQueue rather than called directly; setupAttributes reads
		// entity, so initElements must already have run.
		DeferredWorkQueue.runLater(this::setupAttributes);
	}
	private static class ModelRegisterHandler {
		@SubscribeEvent
		@OnlyIn(Dist.CLIENT)
		public void registerModels(ModelRegistryEvent event) {
			// The anonymous MobRenderer returns one fixed texture, whatever entity is passed to
			// func_110775_a.
			RenderingRegistry.registerEntityRenderingHandler(entity, renderManager -> {
				return new MobRenderer(renderManager, new ModelArrow_Turret(), 0.5f) {
					@Override
					public ResourceLocation func_110775_a(Entity entity) {
						return new ResourceLocation("shadies_traps:textures/sandturret.png");
					}
				};
			});
			// SpriteRenderer draws the bullet from the item stack that ArrowCustomEntity supplies
			// through IRendersAsItem.
			RenderingRegistry.registerEntityRenderingHandler(arrow, renderManager -> {
				return new SpriteRenderer(renderManager, Minecraft.func_71410_x().func_175599_af());
			});
		}
	}
	private void setupAttributes() {
		// Starts from MobEntity's base builder; each func_233815_a_ call returns the builder,
		// which is reassigned so all four values accumulate before func_233813_a_ builds the map
		// stored for entity.
		AttributeModifierMap.MutableAttribute ammma = MobEntity.func_233666_p_();
		ammma = ammma.func_233815_a_(Attributes.field_233821_d_, 0);
		ammma = ammma.func_233815_a_(Attributes.field_233818_a_, 1);
		ammma = ammma.func_233815_a_(Attributes.field_233826_i_, 0);
		ammma = ammma.func_233815_a_(Attributes.field_233823_f_, 3);
		GlobalEntityTypeAttributes.put(entity, ammma.func_233813_a_());
	}
	public static class CustomEntity extends CreatureEntity implements IRangedAttackMob {
		public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			// Client factory set through setCustomClientFactory; it ignores the packet and takes
			// the type from the static entity field.
			this(entity, world);
		}
		public CustomEntity(EntityType<CustomEntity> type, World world) {
			super(type, world);
			field_70728_aV = 0;
			func_94061_f(false);
			func_110163_bv();
		}

		@Override
		public IPacket<?> func_213297_N() {
			// NetworkHooks sends Forge's spawn message, which the client turns into an instance
			// through the packet constructor above.
			return NetworkHooks.getEntitySpawningPacket(this);
		}

		@Override
		protected void func_184651_r() {
			super.func_184651_r();
			// field_70714_bg receives the action goals and field_70715_bh the targeting goals;
			// MeleeAttackGoal and the RangedAttackGoal below share priority 1 in field_70714_bg.
			this.field_70714_bg.func_75776_a(1, new MeleeAttackGoal(this, 0, false));
			this.field_70715_bh.func_75776_a(2, new HurtByTargetGoal(this));
			this.field_70715_bh.func_75776_a(3, new NearestAttackableTargetGoal(this, PlayerEntity.class, false, false));
			this.field_70714_bg.func_75776_a(4, new LookAtGoal(this, PlayerEntity.class, 16));
			this.field_70715_bh.func_75776_a(5, new NearestAttackableTargetGoal(this, MonsterEntity.class, false, false));
			this.field_70714_bg.func_75776_a(6, new LookAtGoal(this, MonsterEntity.class, 16));
			// The anonymous subclass makes func_75253_b return whatever func_75250_a returns,
			// re-evaluated on every call.
			this.field_70714_bg.func_75776_a(1, new RangedAttackGoal(this, 1.25, 20, 10) {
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
			// Returns false for any distance passed.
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
			// Two specific DamageSource constants are refused outright with false before super is
			// consulted; every other source goes to the inherited handling.
			if (source == DamageSource.field_76379_h)
				return false;
			if (source == DamageSource.field_76367_g)
				return false;
			return super.func_70097_a(source, amount);
		}
		// Shoots a bullet at the target, aiming higher the farther away it is
		public void func_82196_d(LivingEntity target, float flval) {
			// The bullet is built with this creature as its owner argument, so its starting height
			// comes from that constructor, and the vertical term below is measured from it.
			ArrowCustomEntity entityarrow = new ArrowCustomEntity(arrow, this, this.field_70170_p);
			// aimY is the aim height: the target's vertical position plus func_70047_e, lowered by
			// 1.1.
			double aimY = target.func_226278_cu_() + target.func_70047_e() - 1.1;
			double deltaX = target.func_226277_ct_() - this.func_226277_ct_();
			double deltaZ = target.func_226281_cx_() - this.func_226281_cx_();
			// The vertical component adds 0.2 times func_76133_a of the squared horizontal
			// distance; with deltaX 3 and deltaZ 4 that argument is 25. The values 1.6F and 12.0F
			// pass through unchanged.
			entityarrow.func_70186_c(deltaX, aimY - entityarrow.func_226278_cu_() + (double) MathHelper.func_76133_a(deltaX * deltaX + deltaZ * deltaZ) * 0.2F,
					deltaZ, 1.6F, 12.0F);
			// The bullet is added to the world only after its direction has been set.
			this.field_70170_p.func_217376_c(entityarrow);
		}
	}

	/**
	 * The _interface value strips IRendersAsItem outside the client, so on the server the class
	 * carries only AbstractArrowEntity behaviour.
	 */
	@OnlyIn(value = Dist.CLIENT, _interface = IRendersAsItem.class)
	private static class ArrowCustomEntity extends AbstractArrowEntity implements IRendersAsItem {
		public ArrowCustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			// Packet constructor used by the client factory; like CustomEntity's, it depends on
			// the static arrow field already being filled.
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
			// Returns a single stack of Items.field_191525_da; func_184550_j below returns a
			// separate stack of the same item.
			return new ItemStack(Items.field_191525_da, 1);
		}
		@Override
		protected ItemStack func_184550_j() {
			return new ItemStack(Items.field_191525_da, 1);
		}
	}

	/**
	 * Model with three top-level parts; the two cube_r parts hang from Neck.
	 */
	public static class ModelArrow_Turret extends EntityModel<Entity> {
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
			// Head holds two boxes; its first texture offset (0, 0) is also used by Body's box.
			Head.func_78784_a(0, 0).func_228303_a_(-8.0F, -8.0F, 0.0F, 8.0F, 8.0F, 8.0F, 0.0F, false);
			Head.func_78784_a(0, 52).func_228303_a_(-6.0F, -6.0F, -3.0F, 4.0F, 4.0F, 8.0F, 0.0F, false);

			Neck = new ModelRenderer(this);
			Neck.func_78793_a(0.0F, 24.0F, 0.0F);


			cube_r1 = new ModelRenderer(this);
			cube_r1.func_78793_a(0.0F, -5.0F, 6.0F);
			// cube_r1 is attached to Neck before it gets its rotation and box, and it is never
			// rendered directly, so it draws only as part of Neck.
			Neck.func_78792_a(cube_r1);
			this.setRotationAngle(cube_r1, 2.3562F, 0.0F, 0.0F);
			cube_r1.func_78784_a(56, 57).func_228303_a_(-2.0F, -5.0F, 0.0F, 2.0F, 5.0F, 2.0F, 0.0F, false);

			cube_r2 = new ModelRenderer(this);
			cube_r2.func_78793_a(0.0F, -11.0F, 0.0F);
			Neck.func_78792_a(cube_r2);
			// This rotation is the negative of cube_r1's, about the same axis.
			this.setRotationAngle(cube_r2, -2.3562F, 0.0F, 0.0F);
			cube_r2.func_78784_a(56, 0).func_228303_a_(-2.0F, -8.0F, 0.0F, 2.0F, 8.0F, 2.0F, 0.0F, false);

			Body = new ModelRenderer(this);
			Body.func_78793_a(0.0F, 24.0F, 0.0F);
			Body.func_78784_a(0, 0).func_228303_a_(-4.0F, -3.0F, 0.0F, 6.0F, 3.0F, 6.0F, 0.0F, false);
		}

		@Override
		public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue,
				float alpha) {
			// Only Head, Neck and Body are drawn; the colour and alpha arguments are not
			// forwarded.
			Head.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			Neck.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			Body.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
		}

		/**
		 * Writes the three angle fields directly, overwriting any earlier values on that part.
		 */
		public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
			modelRenderer.field_78795_f = x;
			modelRenderer.field_78796_g = y;
			modelRenderer.field_78808_h = z;
		}
		/**
		 * The body is empty, so no part of this model moves in response to the entity's state.
		 */
		@Override
		public void func_225597_a_(Entity e, float f, float f1, float f2, float f3, float f4) {
		}
	}

}
