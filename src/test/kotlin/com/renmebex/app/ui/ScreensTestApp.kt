package com.renmebex.app.ui

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.renmebex.app.data.ServiceLocator
import java.io.File

/**
 * ServiceLocator builds each repository once per test run, over the files of the application that
 * first reads it; this builds them all in the first test and keeps that directory to look in.
 */
object ScreensTestApp {
    private val first: File by lazy {
        val app = ApplicationProvider.getApplicationContext<Application>()
        ServiceLocator.initialise(app)
        with(ServiceLocator) { listOf(rosterRepository, scheduleRepository, rulesRepository, layoutRepository, logoRepository) }
        app.filesDir
    }

    /** Initialises the locator on this test's application; returns where its files live. */
    fun start(): File {
        val files = first
        ServiceLocator.initialise(ApplicationProvider.getApplicationContext<Application>())
        return files
    }
}
