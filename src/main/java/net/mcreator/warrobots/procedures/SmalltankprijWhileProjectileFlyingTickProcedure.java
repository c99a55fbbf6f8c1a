/*
 * Its static execute takes no arguments and does nothing.
 */
package net.mcreator.warrobots.procedures;

public class SmalltankprijWhileProjectileFlyingTickProcedure {

	public static void execute() {
	}
}
