/*
 * Wraps a Context so that it has its own theme, built by applying a style resource over a copy of
 * the base context's theme. The theme, the Resources object and a LayoutInflater bound to this
 * wrapper are each created on first use and cached in fields; getTheme builds the theme lazily,
 * and setTheme layers a new style onto it.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.view.LayoutInflater;

import com.renmebex.app.R;

public final class ThemeContextWrapper extends ContextWrapper {
    public LayoutInflater layoutInflater;
    public Resources resources;
    public Resources.Theme theme;
    public int themeResId;

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
    }

    public ThemeContextWrapper(Context base, int themeResId) {
        super(base);
        this.themeResId = themeResId;
    }

    /**
     * The theme is created only once, starting from a copy of the base theme when there is one;
     * later calls apply the style on top of that same theme with force set, so setTheme adds
     * styles rather than starting over.
     */
    public final void applyThemeStyle() {
        if (this.theme == null) {
            this.theme = getResources().newTheme();
            Resources.Theme theme = getBaseContext().getTheme();
            if (theme != null) {
                this.theme.setTo(theme);
            }
        }
        this.theme.applyStyle(this.themeResId, true);
    }

    @Override // android.content.ContextWrapper, android.content.Context
    public final AssetManager getAssets() {
        return getResources().getAssets();
    }

    @Override // android.content.ContextWrapper, android.content.Context
    public final Resources getResources() {
        if (this.resources == null) {
            this.resources = super.getResources();
        }
        return this.resources;
    }

    @Override // android.content.ContextWrapper, android.content.Context
    public final Object getSystemService(String name) {
        // Only the layout inflater service is intercepted; it is cloned into this wrapper, so
        // views it inflates resolve attributes against this wrapper's theme, and it is created
        // once.
        if (!LAYOUT_INFLATER_SERVICE.equals(name)) {
            return getBaseContext().getSystemService(name);
        }
        if (this.layoutInflater == null) {
            this.layoutInflater = LayoutInflater.from(getBaseContext()).cloneInContext(this);
        }
        return this.layoutInflater;
    }

    @Override // android.content.ContextWrapper, android.content.Context
    public final Resources.Theme getTheme() {
        Resources.Theme theme = this.theme;
        if (theme != null) {
            return theme;
        }
        // A style id of 0 falls back to Theme_AppCompat_Light before the theme is first built.
        if (this.themeResId == 0) {
            this.themeResId = R.style.Theme_AppCompat_Light;
        }
        applyThemeStyle();
        return this.theme;
    }

    @Override // android.content.ContextWrapper, android.content.Context
    public final void setTheme(int resid) {
        // Setting the id already in use does nothing, so the same style is not applied twice.
        if (this.themeResId != resid) {
            this.themeResId = resid;
            applyThemeStyle();
        }
    }
}
