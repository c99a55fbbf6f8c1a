// Stand-in for the host class net.minecraft.world.entity.ai.attributes.Attributes (Minecraft 1.20.1 / Forge 47 / GeckoLib 4); not the real source.
package net.minecraft.world.entity.ai.attributes;

/**
 * Names omit the game's attribute.name. prefix on its description ids.
 */
public class Attributes {
	public static final Attribute f_22276_ = new Attribute("generic.max_health", 20.0, 1.0, 1024.0);
	public static final Attribute f_22277_ = new Attribute("generic.follow_range", 32.0, 0.0, 2048.0);
	public static final Attribute f_22278_ = new Attribute("generic.knockback_resistance", 0.0, 0.0, 1.0);
	public static final Attribute f_22279_ = new Attribute("generic.movement_speed", 0.7, 0.0, 1024.0);
	public static final Attribute f_22281_ = new Attribute("generic.attack_damage", 2.0, 0.0, 2048.0);
	public static final Attribute f_22284_ = new Attribute("generic.armor", 0.0, 0.0, 30.0);
}
