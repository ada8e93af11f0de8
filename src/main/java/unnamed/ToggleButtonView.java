/*
 * ToggleButton subclass that adds nothing: its single constructor passes context, attributes and
 * default style straight through.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ToggleButton;

public final class ToggleButtonView extends ToggleButton {

    public ToggleButtonView(Context context, AttributeSet attrs,
                                   int defStyle) {
        super(context, attrs, defStyle);
    }
}
