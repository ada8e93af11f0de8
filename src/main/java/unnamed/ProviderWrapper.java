/*
 * ProviderContract implementation that only stores the given ProviderDelegate and declares no
 * methods of its own.
 */
package unnamed;

public final class ProviderWrapper implements ProviderContract {
    public final ProviderDelegate delegate;

    public ProviderWrapper(ProviderDelegate providerDelegate) {
        this.delegate = providerDelegate;
    }
}
