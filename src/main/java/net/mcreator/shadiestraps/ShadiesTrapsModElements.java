/*
 * Finds every class carrying ModElement.Tag in the scan data of all loaded mods and builds each
 * one through its public constructor, passing this object. It then sorts the elements by sortid
 * and calls initElements on each. Elements share this object: ShadiesTrapsMod registers the
 * entities list at the registry event, and it passes getElements to common setup.
 */
package net.mcreator.shadiestraps;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

import org.objectweb.asm.Type;

import net.minecraft.entity.EntityType;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.forgespi.language.ModFileScanData;

public class ShadiesTrapsModElements {
	/**
	 * Nothing in this class adds to it; ShadiesTrapsMod calls each supplier once, at the registry
	 * event.
	 */
	public final List<Supplier<EntityType<?>>> entities = new ArrayList<>();
	private final List<ModElement> elements = new ArrayList<>();

	/**
	 * Creates every class tagged with ModElement.Tag in the mod's scan data, in sort order, and
	 * has each add its elements.
	 */
	public ShadiesTrapsModElements() {
		try {
			// A class matches on its annotation type alone, and it must have a public constructor
			// taking exactly ShadiesTrapsModElements, or loading fails with IllegalStateException.
			for (ModFileScanData scanData : ModList.get().getAllScanData())
				for (ModFileScanData.AnnotationData annotationData : scanData.getAnnotations())
					if (annotationData.getAnnotationType().equals(Type.getType(ModElement.Tag.class)))
						elements.add((ModElement) Class.forName(annotationData.getClassType().getClassName()).getConstructor(getClass())
								.newInstance(this));
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		// Sorting comes before any initElements call, so the elements initialise, and add their
		// entries, in sortid order.
		Collections.sort(elements);
		elements.forEach(ModElement::initElements);
	}

	public List<ModElement> getElements() {
		return elements;
	}

	public static class ModElement implements Comparable<ModElement> {
		@Retention(RetentionPolicy.RUNTIME)
		public @interface Tag {
		}

		protected final ShadiesTrapsModElements elements;
		private final int sortid;

		public ModElement(ShadiesTrapsModElements elements, int sortid) {
			this.elements = elements;
			this.sortid = sortid;
		}

		public void initElements() {
		}

		public void init(FMLCommonSetupEvent event) {
		}

		@Override
		public int compareTo(ModElement other) {
			// Lower sortid comes first: sortid 1 against 2 gives -1. Equal ids keep scan order,
			// since Collections.sort is stable.
			return sortid - other.sortid;
		}
	}
}
