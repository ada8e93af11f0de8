/*
 * Builds shapes with one corner size on all four corners: fullyRounded uses CornerSize 50, and
 * roundedCorners builds a new shape from a dp value.
 */
package unnamed;

public abstract class CornerShapes {
	public static final CornerBasedShape fullyRounded;

	static {
		CornerSize cornerSize = new CornerSize(50.0F);
		fullyRounded = new CornerBasedShape(cornerSize, cornerSize, cornerSize, cornerSize);
	}

	public static final CornerBasedShape roundedCorners(float dp) {
		SpacingValue size = new SpacingValue(dp);
		return new CornerBasedShape(size, size, size, size);
	}
}
