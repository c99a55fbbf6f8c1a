// Stand-in for the host class software.bernie.geckolib.cache.object.GeoBone (Minecraft 1.20.1 / Forge 47 / GeckoLib 4); not the real source.
package software.bernie.geckolib.cache.object;

import java.util.ArrayList;
import java.util.List;

import software.bernie.geckolib.core.animatable.model.CoreGeoBone;

public class GeoBone implements CoreGeoBone {
	private final String name;
	private final List<GeoBone> children = new ArrayList<>();
	private final List<float[]> cubes = new ArrayList<>();
	private final float pivotX, pivotY, pivotZ;
	private final float initialRotX, initialRotY, initialRotZ;
	private float rotX, rotY, rotZ;
	private boolean hidden;

	/**
	 * The parent argument is ignored here, while GeckoLib's GeoBone stores it and returns it from
	 * getParent.
	 */
	public GeoBone(GeoBone parent, String name, float[] pivot, float[] rotation) {
		this.name = name;
		this.pivotX = pivot[0];
		this.pivotY = pivot[1];
		this.pivotZ = pivot[2];
		this.initialRotX = rotation[0];
		this.initialRotY = rotation[1];
		this.initialRotZ = rotation[2];
		resetPose();
	}

	public void resetPose() {
		rotX = initialRotX;
		rotY = initialRotY;
		rotZ = initialRotZ;
	}

	public String getName() {
		return name;
	}

	public List<GeoBone> getChildBones() {
		return children;
	}

	public List<float[]> getCubes() {
		return cubes;
	}

	public float getPivotX() {
		return pivotX;
	}

	public float getPivotY() {
		return pivotY;
	}

	public float getPivotZ() {
		return pivotZ;
	}

	public float getRotX() {
		return rotX;
	}

	public float getRotY() {
		return rotY;
	}

	public float getRotZ() {
		return rotZ;
	}

	public void setRotX(float value) {
		rotX = value;
	}

	public void setRotY(float value) {
		rotY = value;
	}

	public boolean isHidden() {
		return hidden;
	}
}
