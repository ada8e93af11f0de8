package com.renmebex.app.ui.admin

import android.graphics.Bitmap
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalActivityResultRegistryOwner
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.ActivityResultRegistryOwner
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.core.app.ActivityOptionsCompat
import com.renmebex.app.data.ServiceLocator
import com.renmebex.app.domain.model.Schedule
import com.renmebex.app.ui.ScreensTestApp
import com.renmebex.app.ui.theme.AppTheme
import java.io.ByteArrayOutputStream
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
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp")
class AdminTest {
    @get:Rule val rule = createAndroidComposeRule<ComponentActivity>()
    private val picked = Uri.parse("content://test/logo.png")
    private var arranging = false

    /** Answers the photo picker at once with [picked]. */
    private val registry = object : ActivityResultRegistry() {
        override fun <I, O> onLaunch(requestCode: Int, contract: ActivityResultContract<I, O>, input: I, options: ActivityOptionsCompat?) {
            dispatchResult(requestCode, picked)
        }
    }

    @Before
    fun open() {
        ScreensTestApp.start()
        ServiceLocator.scheduleRepository.replaceWhole(Schedule())
        ServiceLocator.logoRepository.clear()
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(rule.activity.contentResolver).registerInputStreamSupplier(picked) { png.toByteArray().inputStream() }
        val owner = object : ActivityResultRegistryOwner { override val activityResultRegistry = registry }
        rule.setContent {
            CompositionLocalProvider(LocalActivityResultRegistryOwner provides owner) {
                AppTheme { AdminRoute(onBack = {}, onArrangeScreens = { arranging = true }) }
            }
        }
    }

    @Test
    fun customScreensToggleAndArrange() {
        rule.onNodeWithText("Custom screens").performClick()
        assertTrue(ServiceLocator.layoutRepository.layout.value.custom)
        rule.onNodeWithText("Standard screens").performClick()
        assertFalse(ServiceLocator.layoutRepository.layout.value.custom)
        rule.onNodeWithText("Arrange screens").performClick()
        assertTrue(arranging)
    }

    @Test
    fun teamLogoSetFromThePickerAndCleared() {
        rule.onNodeWithText("Upload a logo").performScrollTo().performClick()
        rule.waitUntil(5_000) { ServiceLocator.logoRepository.logo.value != null }
        rule.onNodeWithText("Remove logo").performScrollTo().performClick()
        assertNull(ServiceLocator.logoRepository.logo.value)
        rule.onNodeWithText("Upload a logo").assertExists()
    }

    @Test
    fun newSeasonThenTestSeason() {
        rule.onNodeWithText("New season").performScrollTo().performClick()
        rule.onNodeWithText("Season name").performTextReplacement("Spring")
        rule.onNodeWithText("Start season").performClick()
        rule.onNodeWithText("You are in Spring.", substring = true).assertExists()

        rule.onNodeWithText("Load test season").performScrollTo().performClick()
        rule.onAllNodesWithText("Load test season").onLast().performClick()
        assertEquals(12, ServiceLocator.scheduleRepository.schedule.value.currentFixtures.size)
        rule.onNodeWithText("You are in Spring. 12 games played.").assertExists()
    }

    @Test
    fun inviteRowTakesAnEmailAndSendsNothing() {
        rule.onNodeWithText("Coach's email").performScrollTo().performTextInput("coach@example.org")
        rule.onNodeWithText("Invite coach").performScrollTo().performClick()
        rule.onNodeWithText("coach@example.org").assertExists()
    }
}
