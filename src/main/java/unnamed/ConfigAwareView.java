package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;

/**
 * A plain {@link View} that runs its callback whenever the configuration changes.
 */
public final class ConfigAwareView extends View
{
    public final Runnable callback;



    public ConfigAwareView(Runnable callback, Context context) {
        super(context);
        this.callback = callback;
    }


    /**
     * The callback must be non-null; it runs without a check on every configuration change.
     */
    @Override
    public final void onConfigurationChanged (Configuration configuration)
    {
        {
            callback.run();
        }
    }
}
