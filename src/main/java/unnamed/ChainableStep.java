/*
 * A composable step: then skips the identity step and otherwise wraps both steps in a
 * CombinedStep.
 */
package unnamed;

public interface ChainableStep {
    Object apply(Callback2 subject, Object phrase);

    boolean matches(Callback1 step);

    default ChainableStep then(ChainableStep next) {
        if (next == Dimens.identity) {
            return this;
        }
        return new CombinedStep(this, next);
    }
}
