package net.mcreator.warrobots;

import net.minecraft.resources.ResourceLocation;

/**
 * Central configuration for all workbench-related constants.
 */
public final class WorkbenchConfig {

	/**
	 * This class holds constants only and is never instantiated.
	 */
	private WorkbenchConfig() {
	}

	/**
	 * This is the namespace for every id here, e.g. warrobots:workbenchsmalltank.
	 */
	public static final String RL_PREFIX = "warrobots";

	// ============================================================
	// BLOCK REFERENCE KEYS
	// ============================================================

	/**
	 * The workbench for the small tank.
	 * Corresponds to ResourceLocation: warrobots:workbenchsmalltank
	 */
	public static final String KEY_SMALLTANK = "workbenchsmalltank";

	/**
	 * The workbench for the droid builder.
	 * Corresponds to ResourceLocation: warrobots:workbenchhdroidbuilder
	 */
	public static final String KEY_BUILDER = "workbenchhdroidbuilder";

	/**
	 * The workbench for the defender.
	 * Corresponds to ResourceLocation: warrobots:workbench_defender
	 */
	public static final String KEY_DEFENDER = "workbench_defender";

	/**
	 * The workbench for the tank.
	 * Corresponds to ResourceLocation: warrobots:workbenchtank
	 */
	public static final String KEY_WORKBENCHTANK = "workbenchtank";

	// ============================================================
	// SPECIALIZED WORKBENCH RESOURCE LOCATIONS
	// ============================================================

	/**
	 * Main workbench
	 */
	public static final ResourceLocation WORKBENCH_RL = new ResourceLocation(RL_PREFIX, "workbench");

	/**
	 * Small tank workbench
	 */
	public static final ResourceLocation WORKBENCH_SMALLTANK_RL = new ResourceLocation(RL_PREFIX, "workbenchsmalltank");

	// ============================================================
	// BUILDING SEQUENCE CONSTANTS
	// ============================================================

	/**
	 * Block names in the workbench building sequence.
	 * 
	 * These names correspond to ResourceLocation names in the format: warrobots:{name}
	 */
	public static final String[] BUILD_SEQ_BLOCKS = {
		"workbenchhenergygen",
		"workbenchhfurnace",
		"workbenchhbattery",
		"workbenchhcontainer"
	};

	/**
	 * Object names matching BUILD_SEQ_BLOCKS.
	 * 
	 * NOTE: Keep in lookup order - index must match BUILD_SEQ_BLOCKS index.
	 */
	public static final String[] BUILD_SEQ_OBJECTS = {
		"energygenerator",
		"furnaceg",
		"energyblock",
		"container"
	};

	/**
	 * Block names in the workbench items sequence.
	 */
	public static final String[] ITEMS_SEQ_BLOCKS = {
		"workbenchbatteryitem",
		"workbenchmoduleitem",
		"workbenchhcabel",
		"workbenchtitan"
	};

	/**
	 * Component names matching ITEMS_SEQ_BLOCKS.
	 * 
	 * NOTE: Keep in lookup order - index must match ITEMS_SEQ_BLOCKS index.
	 */
	public static final String[] ITEMS_SEQ_OBJECTS = {
		"battery",
		"moduleitem",
		"cabel",
		"titan"
	};
}
