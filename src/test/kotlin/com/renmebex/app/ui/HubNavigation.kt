/*
 * Shared Compose test steps that reach a screen the way a user does: launch the app, check that
 * the hub is up, then tap through labelled nodes. For screens that open a system picker, pick
 * answers that picker with a local file through Robolectric's activity shadow. Callers keep the
 * returned scenario so they can pass it to pick and close it when done.
 */
package com.renmebex.app.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import com.renmebex.app.MainActivity
import com.renmebex.app.launchApp
import java.io.File
import org.robolectric.Shadows.shadowOf

/** A section header of the hub: it shows while the hub does. */
const val HUB = "GAME PLANNING"

/** The app from its launcher intent, then from the hub through [taps]: a tile, then the buttons on the way. */
fun ComposeTestRule.openFromHub(vararg taps: String): ActivityScenario<MainActivity> = launchApp().also {
    onNodeWithText(HUB).assertExists()
    taps.forEach(::tap)
}

/**
 * Scrolls the node into view before clicking, so a button below the fold can still be tapped.
 */
fun ComposeTestRule.tap(text: String) = onNodeWithText(text).performScrollTo().performClick()

/** Answers the picker the app started last with [file]; gives back the picker's intent. */
fun ActivityScenario<MainActivity>.pick(file: File): Intent {
    // Set inside onActivity, which runs on the main thread and returns only when done, so the read
    // below sees the value.
    lateinit var asked: Intent
    onActivity {
        val request = shadowOf(it).nextStartedActivityForResult
        asked = request.intent
        shadowOf(it).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    }
    return asked
}
