package unnamed;

import android.text.Layout;

/**
 * A missing constant leaves LEFT or RIGHT as ALIGN_NORMAL. Matching by name means no direct
 * reference to those constants is compiled in.
 */
public abstract class TextAlignments {
    public static final Layout.Alignment LEFT;
    public static final Layout.Alignment RIGHT;

    // Looks up ALIGN_LEFT and ALIGN_RIGHT by name, falling back to ALIGN_NORMAL.
    static {
        Layout.Alignment[] values = Layout.Alignment.values();
        Layout.Alignment alignment2 = Layout.Alignment.ALIGN_NORMAL;
        Layout.Alignment alignment3 = alignment2;
        for (int i = 0; i < values.length; i++) {
            Layout.Alignment alignment4 = values[i];
            if (java.util.Objects.equals(alignment4.name(), "ALIGN_LEFT")) {
                alignment2 = alignment4;
            } else if (java.util.Objects.equals(alignment4.name(), "ALIGN_RIGHT")) {
                alignment3 = alignment4;
            }
        }
        LEFT = alignment2;
        RIGHT = alignment3;
    }
}
