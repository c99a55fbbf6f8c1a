// Stand-in for the host class software.bernie.geckolib.core.object.PlayState (Minecraft 1.20.1 / Forge 47 / GeckoLib 4); not the real source.
package software.bernie.geckolib.core.object;

public enum PlayState {
	CONTINUE,
	STOP
}
