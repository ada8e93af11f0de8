package com.renmebex.app;

import android.app.Application;

import com.renmebex.app.data.ServiceLocator;

public final class MainApplication extends Application {

    @Override
    public final void onCreate() {
        super.onCreate();

        // Hands the application context to the locator, which builds the chart repository and the
        // coach link (with the game and playbook repositories) straight away.
        ServiceLocator.INSTANCE.initialise(getApplicationContext());
    }
}
