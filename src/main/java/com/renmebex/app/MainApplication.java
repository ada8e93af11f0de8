package com.renmebex.app;

import android.app.Application;
import android.content.Context;

import unnamed.PracticeController;
import unnamed.ProfileState;
import unnamed.ServiceLocator;
import unnamed.StartupTask;

public final class MainApplication extends Application {

    @Override
    public final void onCreate() {
        super.onCreate();

        Context prev = ServiceLocator.appContext;
        // Set before the startup thread begins, so the task can read the context.
        ServiceLocator.appContext = getApplicationContext();

        new Thread(new StartupTask(2), "startup-load").start();
        PracticeController practiceController = PracticeController.INSTANCE;
        // Set before the state holder is first read on the next line.
        PracticeController.appContext = getApplicationContext();
        ProfileState value = (ProfileState)PracticeController.stateHolder.getValue();
    }
}
