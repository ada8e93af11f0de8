/*
 * A SuspendFunction2 that, when invoked with a Composer, asks its owner to draw the captured Icon.
 */
package unnamed;

import android.graphics.drawable.Icon;

public final class IconLauncher implements SuspendFunction2 {
    public final int mode;
    public final Icon $ic_launcher_round;
    public final EmptyMarker2 owner;

    public IconLauncher(EmptyMarker2 emptyMarker2, Icon icon, int arg, int mode) {
        this.mode = mode;
        this.owner = emptyMarker2;
        this.$ic_launcher_round = icon;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.mode;
        Unit unit = Unit.INSTANCE;
        EmptyMarker2 emptyMarker2 = this.owner;
        Icon icon = this.$ic_launcher_round;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Both branches make the same drawIcon call, with a fixed 49 passed through
        // ChangedBitsKt.updateFlags, so mode does not change the output.
        switch (i) {
            case 0:
                emptyMarker2.drawIcon(icon, composer, ChangedBitsKt.updateFlags(49));
                return unit;
            default:
                emptyMarker2.drawIcon(icon, composer, ChangedBitsKt.updateFlags(49));
                return unit;
        }
    }
}
