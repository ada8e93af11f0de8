/*
 * Appends a ToggleModifier built from the enabled flag and semantics block to the end of the given
 * modifier chain.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class ModifierExt {
    public static final AtomicInteger counter = new AtomicInteger(0);

    public static final ChainableStep applyModifier(ChainableStep chainableStep, boolean isEnabled, ActionCallback2 semanticsBlock) {
        return chainableStep.then(new ToggleModifier(semanticsBlock, isEnabled));
    }
}
