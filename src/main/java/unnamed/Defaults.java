/*
 * Groups shape, corner and header-style keys as static constants. Each is taken from its key
 * type's own singleton when this class is first initialized.
 */
package unnamed;

public final class Defaults {
    public static final PanelShapeKey panelShape;
    public static final CornerKey bottomEndCorner;
    public static final HeaderStyleKey headerStyle;
    public static final ButtonShapeKey buttonShape;
    public static final Defaults instance;
    public static final CornerKey bottomStartCorner;
    public static final CornerKey topStartCorner;
    public static final CornerKey topEndCorner;

    static {
        instance = new Defaults();
        panelShape = PanelShapeKey.instance;
        buttonShape = ButtonShapeKey.instance;
        // The four corner constants are the CornerKey values topStart, topEnd, bottomStart and
        // bottomEnd under longer names.
        topStartCorner = CornerKey.topStart;
        topEndCorner = CornerKey.topEnd;
        bottomStartCorner = CornerKey.bottomStart;
        bottomEndCorner = CornerKey.bottomEnd;
        headerStyle = HeaderStyleKey.instance;
    }
}
