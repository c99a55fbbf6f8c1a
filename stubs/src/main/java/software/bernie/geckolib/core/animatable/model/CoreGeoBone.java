// Stand-in for the host class software.bernie.geckolib.core.animatable.model.CoreGeoBone (Minecraft 1.20.1 / Forge 47 / GeckoLib 4); not the real source.
package software.bernie.geckolib.core.animatable.model;

import java.util.List;

public interface CoreGeoBone {
	String getName();

	CoreGeoBone getParent();

	List<? extends CoreGeoBone> getChildBones();

	float getRotX();

	float getRotY();

	float getRotZ();

	void setRotX(float value);

	void setRotY(float value);

	void setRotZ(float value);

	boolean isHidden();

	void setHidden(boolean hidden);
}
