// Stand-in for the host class net.minecraft.ResourceLocationException (Minecraft 1.20.1 / Forge 47 / GeckoLib 4); not the real source.
package net.minecraft;

public class ResourceLocationException extends RuntimeException {
	public ResourceLocationException(String message) {
		super(message);
	}
}
