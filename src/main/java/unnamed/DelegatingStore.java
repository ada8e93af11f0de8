/*
 * Saved-state store that forwards provider registration, save checks, saving and restore lookups
 * unchanged to a DefaultSavedStateStore.
 */
package unnamed;

import java.util.Map;

public final class DelegatingStore implements SavedStateStore {
    /**
     * Every interface call goes to this delegate, so results and errors match it exactly; the
     * wrapper adds nothing in between.
     */
    public final DefaultSavedStateStore delegate;
    public final SaveableHolder helper;

    public DelegatingStore(DefaultSavedStateStore delegate, SaveableHolder helper) {
        this.delegate = delegate;
        this.helper = helper;
    }

    @Override
    public final ProviderEntry registerProvider(String key, Action0 provider) {
        return this.delegate.registerProvider(key, provider);
    }

    @Override
    public final boolean canBeSaved(Object value) {
        return this.delegate.canBeSaved(value);
    }

    @Override
    public final Map performSave() {
        return this.delegate.performSave();
    }

    @Override
    public final Object consumeRestored(String key) {
        return this.delegate.consumeRestored(key);
    }
}
