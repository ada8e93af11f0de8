package unnamed;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

/**
 * Implementers must also supply everything Density declares.
 */
public interface LayoutDirectionProvider extends Density {
    LayoutDirection getLayoutDirection();

    boolean isRightToLeft();
}
