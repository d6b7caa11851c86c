// Stand-in for Forge 36.
package net.minecraftforge.fml.network;

import net.minecraft.entity.Entity;
import net.minecraft.network.IPacket;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.registries.ForgeRegistries;

public class FMLPlayMessages {
	public static class SpawnEntity implements IPacket<Object> {
		private final ResourceLocation typeName;
		private final double x, y, z;

		/**
		 * Only type and position are kept; Forge's also carries id, UUID, rotation, motion and
		 * extra spawn data.
		 */
		SpawnEntity(Entity entity) {
			typeName = entity.func_200600_R().getRegistryName();
			x = entity.func_226277_ct_();
			y = entity.func_226278_cu_();
			z = entity.func_226281_cx_();
		}

		/** What a client does on receipt: re-creates the entity through its type's client factory. */
		public Entity handle(World clientWorld) {
			Entity entity = ForgeRegistries.ENTITIES.getValue(typeName).customClientFactory.apply(this, clientWorld);
			entity.func_70107_b(x, y, z);
			clientWorld.func_217376_c(entity);
			return entity;
		}
	}
}
