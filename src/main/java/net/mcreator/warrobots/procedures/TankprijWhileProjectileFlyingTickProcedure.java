/*
 * Its static execute takes no arguments and does nothing.
 */
package net.mcreator.warrobots.procedures;

public class TankprijWhileProjectileFlyingTickProcedure {
	public static void execute() {
	}
}
