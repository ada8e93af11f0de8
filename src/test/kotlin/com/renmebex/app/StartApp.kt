/*
 * Boots the app under Robolectric on a landscape tablet configuration, waits for Compose to
 * settle, prints every text node on the first screen and writes a PNG of the root. launchApp asks
 * the package manager for the launcher intent and hands it to ActivityScenario, so the start
 * follows the same path as a real launch. The empty compose rule starts no activity of its own and
 * attaches to the one the scenario brings up, so launchApp has to run before any compose call.
 */
package com.renmebex.app

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onRoot
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Starts the app as Android does (MainApplication, then MainActivity from the launcher intent),
 * prints the text on its first screen and saves a screenshot PNG (-Dstart.png, default
 * target/start.png). Not a test: run it with
 * `mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = TABLET)
class StartApp {
    /**
     * Empty rule: it launches nothing and works against whichever activity launchApp starts.
     */
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun start() {
        // use closes the scenario, which destroys the activity, only after the text is printed and
        // the screenshot written.
        launchApp().use {
            // Lets pending recomposition and layout finish, so both the printed text and the image
            // show the settled first screen.
            compose.waitForIdle()
            println(compose.screenText().joinToString("\n", "--- the screen shows ---\n", "\n---"))
            // The start.png system property overrides the default path; nothing here creates the
            // parent folder, so it must already exist.
            val png = File(System.getProperty("start.png") ?: "target/start.png")
            // PNG is lossless, so the quality argument of 100 has no effect; use closes the stream
            // even if the capture throws.
            png.outputStream().use { out ->
                compose.onRoot().captureToImage().asAndroidBitmap().compress(Bitmap.CompressFormat.PNG, 100, out)
            }
            println("screenshot: ${png.absolutePath}")
        }
    }
}

/** A landscape tablet, the app's device. */
const val TABLET = "w1280dp-h800dp-land-mdpi"

/** MainActivity started from the launcher intent the manifest declares. */
fun launchApp(): ActivityScenario<MainActivity> {
    val context = ApplicationProvider.getApplicationContext<Context>()
    // The !! throws if the manifest declares no launcher activity for this package.
    return ActivityScenario.launch(context.packageManager.getLaunchIntentForPackage(context.packageName)!!)
}

/** Every text on screen, in tree order. */
fun androidx.compose.ui.test.junit4.ComposeTestRule.screenText(): List<String> =
    onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text), useUnmergedTree = true)
        .fetchSemanticsNodes().flatMap { node -> node.config[SemanticsProperties.Text].map { it.text } }
