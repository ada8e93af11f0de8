/*
 * Supplies four small button labels behind one Callback, picked by the kind set at construction: 0
 * gives "Sync now", 1 gives "Send now", 2 gives "‹  Done", and any other value gives "Delete".
 * Each invoke treats its three arguments as a column scope, a composer and an int flag word, then
 * either emits the label text or tells the composer to skip the group, and it always returns Unit.
 */
package unnamed;

public final class ActionButtonFactory implements Callback {
    /**
     * Chooses the branch in invoke and is fixed for the life of the instance, so each label needs
     * its own factory instance.
     */
    public final int kind;

    public ActionButtonFactory(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        Unit unit = Unit.INSTANCE;
        // Kinds outside 0..2, negatives included, fall to the default "Delete" label.
        switch (this.kind) {
            case 0: {
                ColumnScope columnScope = (ColumnScope) object;
                Composer composer = (Composer) object2;
                int i = (Integer) object3;
                // Only a null check on the scope: a null scope fails here with
                // NullPointerException before anything is emitted.
                columnScope.getClass();
                // Passes bit 0 of the flags and whether the 0x11 bits differ from 16. When
                // shouldCompose returns false, skipToGroupEnd keeps the earlier output instead of
                // emitting the text again.
                if (composer.shouldCompose(i & 1, (i & 0x11) != 16)) {
                    // Shows a single label that is cut off with an ellipsis when it does not fit.
                    TextComposable.text("Sync now", null, 0L, 0L, TextOverflow.ELLIPSIS, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 1572870, 0, 262078);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                ColumnScope columnScope = (ColumnScope) object;
                Composer composer = (Composer) object2;
                int i = (Integer) object3;
                columnScope.getClass();
                if (composer.shouldCompose(i & 1, (i & 0x11) != 16)) {
                    TextComposable.text("Send now", null, 0L, 0L, TextOverflow.ELLIPSIS, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 1572870, 0, 262078);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                ColumnScope columnScope = (ColumnScope) object;
                Composer composer = (Composer) object2;
                int i = (Integer) object3;
                columnScope.getClass();
                if (composer.shouldCompose(i & 1, (i & 0x11) != 16)) {
                    // Unlike the first two labels, this branch and the default one pass no
                    // overflow mode.
                    TextComposable.text("\u2039  Done", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                ColumnScope columnScope = (ColumnScope) object;
                Composer composer = (Composer) object2;
                int i = (Integer) object3;
                columnScope.getClass();
                if (composer.shouldCompose(i & 1, (i & 0x11) != 16)) {
                    TextComposable.text("Delete", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
