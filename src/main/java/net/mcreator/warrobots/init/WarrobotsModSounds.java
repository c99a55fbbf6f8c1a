/*
 * Declares twelve sound events in a deferred register under the warrobots namespace, each created
 * from a ResourceLocation whose path repeats its registry name. As with the other registers, the
 * suppliers run only after REGISTRY is attached to the mod event bus, and other code reaches a
 * sound through get() on its RegistryObject.
 */
package net.mcreator.warrobots.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class WarrobotsModSounds {
	public static final DeferredRegister<SoundEvent> REGISTRY = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "warrobots");
	/**
	 * SoundEvent.m_262824_ builds the event from the given location. The location, the registry
	 * name and the entry of that name in the warrobots sounds.json must match for the sound files
	 * to be found, so a rename has to change all three together.
	 */
	public static final RegistryObject<SoundEvent> CATLASER = REGISTRY.register("catlaser", () -> SoundEvent.m_262824_(new ResourceLocation("warrobots", "catlaser")));
	public static final RegistryObject<SoundEvent> READY = REGISTRY.register("ready", () -> SoundEvent.m_262824_(new ResourceLocation("warrobots", "ready")));
	public static final RegistryObject<SoundEvent> RADAR = REGISTRY.register("radar", () -> SoundEvent.m_262824_(new ResourceLocation("warrobots", "radar")));
	public static final RegistryObject<SoundEvent> ROCKET = REGISTRY.register("rocket", () -> SoundEvent.m_262824_(new ResourceLocation("warrobots", "rocket")));
	/**
	 * warrobots:explosion stays apart from the particle type of the same name because sounds and
	 * particles live in separate registries.
	 */
	public static final RegistryObject<SoundEvent> EXPLOSION = REGISTRY.register("explosion", () -> SoundEvent.m_262824_(new ResourceLocation("warrobots", "explosion")));
	public static final RegistryObject<SoundEvent> CON = REGISTRY.register("con", () -> SoundEvent.m_262824_(new ResourceLocation("warrobots", "con")));
	public static final RegistryObject<SoundEvent> UP = REGISTRY.register("up", () -> SoundEvent.m_262824_(new ResourceLocation("warrobots", "up")));
	public static final RegistryObject<SoundEvent> GENERATION = REGISTRY.register("generation", () -> SoundEvent.m_262824_(new ResourceLocation("warrobots", "generation")));
	public static final RegistryObject<SoundEvent> BUILD = REGISTRY.register("build", () -> SoundEvent.m_262824_(new ResourceLocation("warrobots", "build")));
	public static final RegistryObject<SoundEvent> BUTTON = REGISTRY.register("button", () -> SoundEvent.m_262824_(new ResourceLocation("warrobots", "button")));
	public static final RegistryObject<SoundEvent> TANK_LASER = REGISTRY.register("tank_laser", () -> SoundEvent.m_262824_(new ResourceLocation("warrobots", "tank_laser")));
	public static final RegistryObject<SoundEvent> LASER = REGISTRY.register("laser", () -> SoundEvent.m_262824_(new ResourceLocation("warrobots", "laser")));
}
