/*
 * Forwards Android component and window-focus callbacks to the one HostViewModel given at
 * construction. Configuration changes go to applyConfiguration. Low-memory and trim-memory calls
 * clear the cache entries and then flush the store's backing. Focus changes are written into
 * focusState.
 */
package unnamed;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;
import android.view.ViewTreeObserver;

public final class AppCallbacks implements ComponentCallbacks2, ViewTreeObserver.OnWindowFocusChangeListener {
    public final HostViewModel viewModel;

    public AppCallbacks(HostViewModel hostViewModel) {
        this.viewModel = hostViewModel;
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        this.viewModel.applyConfiguration(configuration);
    }

    @Override
    public final void onLowMemory() {
        HostViewModel hostViewModel = this.viewModel;
        hostViewModel.cache.entries.clear();
        AppStore appStore = hostViewModel.store;
        // Locking on the AppStore instance keeps this flush from overlapping other code
        // synchronized on the same store.
        synchronized (appStore) {
            appStore.backing.flush();
        }
    }

    @Override
    public final void onTrimMemory(int level) {
        HostViewModel hostViewModel = this.viewModel;
        hostViewModel.cache.entries.clear();
        AppStore appStore = hostViewModel.store;
        synchronized (appStore) {
            appStore.backing.flush();
        }
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        this.viewModel.focusState.state.setValue(hasFocus);
    }
}
