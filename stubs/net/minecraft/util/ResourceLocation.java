// Stand-in for Minecraft 1.16.5.
package net.minecraft.util;

public class ResourceLocation {
	public final String namespace, path;

	/** Parses namespace:path; with no namespace, it is minecraft. */
	public ResourceLocation(String location) {
		// No character check here; Minecraft throws on invalid characters.
		int colon = location.indexOf(':');
		namespace = colon < 0 ? "minecraft" : location.substring(0, colon);
		path = location.substring(colon + 1);
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof ResourceLocation && toString().equals(other.toString());
	}

	@Override
	public int hashCode() {
		return toString().hashCode();
	}

	@Override
	public String toString() {
		return namespace + ":" + path;
	}
}
