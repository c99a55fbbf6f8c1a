// Stand-in for the host class software.bernie.geckolib.core.animation.Animation (Minecraft 1.20.1 / Forge 47 / GeckoLib 4); not the real source.
package software.bernie.geckolib.core.animation;

public record Animation(double length, LoopType loopType) {
	public enum LoopType {
		DEFAULT,
		PLAY_ONCE,
		HOLD_ON_LAST_FRAME,
		LOOP
	}
}
