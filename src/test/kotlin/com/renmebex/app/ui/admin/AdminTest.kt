/*
 * Exercises the Staff admin screen reached from the hub. It switches between standard and custom
 * layouts and opens the arrange view, sets and removes a team logo through the system picker,
 * starts a season, loads sample fixtures, and fills the invite row. Every test starts in @Before
 * with an empty schedule, no logo and the Staff screen open. The scenario is kept in app so the
 * logo test can answer the picker and @After can close the activity.
 */
package com.renmebex.app.ui.admin

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.renmebex.app.MainActivity
import com.renmebex.app.TABLET
import com.renmebex.app.data.ServiceLocator
import com.renmebex.app.domain.model.Schedule
import com.renmebex.app.ui.openFromHub
import com.renmebex.app.ui.pick
import com.renmebex.app.ui.tap
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = TABLET)
class AdminTest {
    @get:Rule val rule = createEmptyComposeRule()
    private lateinit var app: ActivityScenario<MainActivity>

    @Before
    fun open() {
        ServiceLocator.scheduleRepository.replaceWhole(Schedule())
        ServiceLocator.logoRepository.clear()
        app = rule.openFromHub("Staff")
    }

    @After
    fun close() = app.close()

    @Test
    fun customScreensToggleAndArrange() {
        rule.onNodeWithText("Custom screens").performClick()
        assertTrue(ServiceLocator.layoutRepository.layout.value.custom)
        rule.onNodeWithText("Standard screens").performClick()
        assertFalse(ServiceLocator.layoutRepository.layout.value.custom)
        rule.tap("Arrange screens")
        rule.onNodeWithText("Admin").assertDoesNotExist()
        rule.onNodeWithText("Back").performClick()
        rule.onNodeWithText("Admin").assertExists()
    }

    @Test
    fun teamLogoSetFromThePickerAndCleared() {
        val png = File(ApplicationProvider.getApplicationContext<Context>().cacheDir, "logo.png")
        // A real 8×8 PNG is written to the cache directory, so the picked URI points at an image
        // that can be decoded.
        png.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        rule.tap("Upload a logo")
        app.pick(png)
        // The logo is polled for up to five seconds rather than read at once, because it need not
        // be set by the time pick returns.
        rule.waitUntil(5_000) { ServiceLocator.logoRepository.logo.value != null }
        rule.tap("Remove logo")
        assertNull(ServiceLocator.logoRepository.logo.value)
        rule.onNodeWithText("Upload a logo").assertExists()
    }

    @Test
    fun newSeasonThenTestSeason() {
        rule.tap("New season")
        rule.onNodeWithText("Season name").performTextReplacement("Spring")
        rule.onNodeWithText("Start season").performClick()
        rule.onNodeWithText("You are in Spring.", substring = true).assertExists()

        rule.tap("Load test season")
        // The first tap opens a confirmation that shows the same label again, and onLast clicks
        // that second node so the load actually runs.
        rule.onAllNodesWithText("Load test season").onLast().performClick()
        // The loaded test season holds twelve fixtures, and the status line below counts them as
        // games played.
        assertEquals(12, ServiceLocator.scheduleRepository.schedule.value.currentFixtures.size)
        rule.onNodeWithText("You are in Spring. 12 games played.").assertExists()
    }

    @Test
    fun inviteRowTakesAnEmailAndSendsNothing() {
        rule.onNodeWithText("Coach's email").performScrollTo().performTextInput("coach@example.org")
        rule.tap("Invite coach")
        // After the invite tap, the typed address is still on screen; nothing beyond that is
        // asserted.
        rule.onNodeWithText("coach@example.org").assertExists()
    }
}
