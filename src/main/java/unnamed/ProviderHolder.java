/*
 * Builds a ProviderImpl at construction, either from DependencyDefaults.DEFAULT or from a
 * DependencyMap supplied by the caller.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class ProviderHolder {

    public final ProviderImpl provider;

    public ProviderHolder() {
        new LinkedHashMap<>();
        this.provider = new ProviderImpl(DependencyDefaults.DEFAULT);
    }

    public ProviderHolder(DependencyMap dependencyMap) {
        super();
        new LinkedHashMap<>();
        this.provider = new ProviderImpl(dependencyMap);
    }
}
