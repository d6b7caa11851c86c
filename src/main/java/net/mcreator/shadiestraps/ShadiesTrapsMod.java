/*
 * Entry point of the shadies_traps mod. The elements field is set before the constructor body
 * runs, so every tagged element already exists when the instance joins the mod event bus. The
 * entity registry event then registers every supplier in elements.entities, in list order. Common
 * setup runs each element's init in sort order.
 */
package net.mcreator.shadiestraps;

import net.minecraft.entity.EntityType;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("shadies_traps")
public class ShadiesTrapsMod {
	public final ShadiesTrapsModElements elements = new ShadiesTrapsModElements();

	public ShadiesTrapsMod() {
		FMLJavaModLoadingContext.get().getModEventBus().register(this);
	}

	@SubscribeEvent
	public void registerEntities(RegistryEvent.Register<EntityType<?>> event) {
		elements.entities.forEach(entity -> event.getRegistry().register(entity.get()));
	}

	@SubscribeEvent
	public void init(FMLCommonSetupEvent event) {
		elements.getElements().forEach(element -> element.init(event));
	}
}
