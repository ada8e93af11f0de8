package unnamed;

/**
 * Implementers must also supply everything DensityBase declares.
 */
public interface LayoutDirectionProvider extends DensityBase {
    LayoutDirection getLayoutDirection();

    boolean isRightToLeft();
}
