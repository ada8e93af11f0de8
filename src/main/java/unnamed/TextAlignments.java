/*
 * Resolves the left and right text alignments once at class load by scanning Layout.Alignment
 * constants by name.
 */
package unnamed;

import android.text.Layout;

public abstract class TextAlignments {
    public static final Layout.Alignment LEFT;
    public static final Layout.Alignment RIGHT;

    // Looks up ALIGN_LEFT and ALIGN_RIGHT by name, falling back to ALIGN_NORMAL.
    static {
        Layout.Alignment[] values = Layout.Alignment.values();
        Layout.Alignment left = Layout.Alignment.ALIGN_NORMAL;
        Layout.Alignment right = left;
        for (int i = 0; i < values.length; i++) {
            Layout.Alignment alignment = values[i];
            if (java.util.Objects.equals(alignment.name(), "ALIGN_LEFT")) {
                left = alignment;
            } else if (java.util.Objects.equals(alignment.name(), "ALIGN_RIGHT")) {
                right = alignment;
            }
        }
        // Both fields are final and set only here, so later reads never repeat the scan.
        LEFT = left;
        RIGHT = right;
    }
}
