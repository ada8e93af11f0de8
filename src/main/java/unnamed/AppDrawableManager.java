/*
 * Lazily builds one shared manager, installs a TintHook on its ResourceManager when it is created,
 * and forwards every drawable request to that ResourceManager. getInstance runs initialize on
 * first use, and both hold the class lock, so concurrent first callers still create only one
 * instance.
 */
package unnamed;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

public final class AppDrawableManager {
    /**
     * SRC_IN paints the tint colour only where the drawable itself has pixels, so its shape and
     * alpha stay while its colours are replaced.
     */
    public static final PorterDuff.Mode TINT_MODE = PorterDuff.Mode.SRC_IN;
    public static AppDrawableManager instance;
    public ResourceManager resourceManager;

    public static synchronized AppDrawableManager getInstance() {
        AppDrawableManager appDrawableManager;
        synchronized (AppDrawableManager.class) {
            if (instance == null) {
                initialize();
            }
            appDrawableManager = instance;
        }
        return appDrawableManager;
    }

    public static synchronized void initialize() {
        synchronized (AppDrawableManager.class) {
            if (instance == null) {
                AppDrawableManager appDrawableManager = new AppDrawableManager();
                instance = appDrawableManager;
                appDrawableManager.resourceManager = ResourceManager.create();
                ResourceManager resourceManager = instance.resourceManager;
                TintHook hook = new TintHook();
                synchronized (resourceManager) {
                    resourceManager.hook = hook;
                }
            }
        }
    }

    public final synchronized Drawable getDrawable(Context context, int resId) {
        return resourceManager.loadDrawable(context, resId);
    }
}
