package com.renmebex.app.ui

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.renmebex.app.data.ServiceLocator
import java.io.File

/**
 * ServiceLocator builds each repository once per test run, over the files and preferences of
 * whichever test first read it, so the tests look up where a repository keeps its data in the
 * repository itself.
 */
object ScreensTestApp {
    fun start() = ServiceLocator.initialise(ApplicationProvider.getApplicationContext<Application>())

    /** The file a JSON-file repository saves to, through its store. */
    fun fileOf(repository: Any): File = field(field(repository, "store"), "file")

    @Suppress("UNCHECKED_CAST")
    fun <T> field(owner: Any, name: String): T = owner.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(owner) as T
}
