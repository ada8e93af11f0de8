/*
 * Robolectric UI tests, on a tablet configuration, of the depth chart editor working against the
 * shared repositories in ServiceLocator. Each test seeds a roster of two players, an offense chart
 * with a single QB spot and a small logo image, then opens the screen from the hub. On-screen
 * edits reach the chart repository only through Save. So the tests read the stored offense chart
 * to tell saved edits apart from pending ones.
 */
package com.renmebex.app.ui.roster

import android.graphics.Bitmap
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import com.renmebex.app.MainActivity
import com.renmebex.app.TABLET
import com.renmebex.app.data.ServiceLocator
import com.renmebex.app.domain.model.Chart
import com.renmebex.app.domain.model.ChartSlot
import com.renmebex.app.domain.model.ChartUnit
import com.renmebex.app.domain.model.DepthCharts
import com.renmebex.app.domain.model.Player
import com.renmebex.app.ui.HUB
import com.renmebex.app.ui.openFromHub
import java.io.ByteArrayOutputStream
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = TABLET)
class DepthChartTest {
    @get:Rule val rule = createEmptyComposeRule()
    private lateinit var app: ActivityScenario<MainActivity>
    /**
     * A getter, so every read fetches the offense chart the repository holds at that moment rather
     * than a copy taken at setup.
     */
    private val saved get() = ServiceLocator.chartRepository.charts.value.chart(ChartUnit.OFFENSE)

    @Before
    fun open() {
        ServiceLocator.rosterRepository.replaceAll(listOf(Player("p1", 1, "Ann", "Lee"), Player("p2", 2, "Bo", "Kim")))
        ServiceLocator.chartRepository.replaceAll(DepthCharts().with(Chart(ChartUnit.OFFENSE, listOf(ChartSlot("qb", "QB", 0)))))
        // Encodes a blank 8×8 bitmap as PNG so the logo repository has a decodable image; the Team
        // logo check depends on it.
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The lambda opens a new stream over the bytes on every call, so each read starts at the
        // first byte.
        ServiceLocator.logoRepository.set { png.toByteArray().inputStream() }
        app = rule.openFromHub("Depth Chart")
    }

    @After
    fun close() = app.close()

    @Test
    fun assignReorderUnassignAndSave() {
        rule.onNodeWithContentDescription("Team logo").assertExists()
        rule.onNodeWithText("1st — open").performClick()
        rule.onNodeWithText("#1 Ann Lee").performClick()
        rule.onNodeWithText("2nd — open").performClick()
        rule.onNodeWithText("#2 Bo Kim").performClick()
        // Moves Bo, assigned second, above Ann; the next line checks that he now holds 1st.
        rule.onNodeWithText("↑").performClick()
        rule.onNodeWithText("1st #2 Bo Kim").assertExists()
        rule.onNodeWithText("Save").performClick()
        assertEquals(listOf("p2", "p1"), saved.slot("qb")?.players)

        // The first ✕ belongs to the 1st entry, Bo, so removing it moves Ann up to 1st; this edit
        // is never saved.
        rule.onAllNodesWithText("✕")[0].performClick()
        rule.onNodeWithText("1st #1 Ann Lee").assertExists()
    }

    @Test
    fun addRenameMoveAndRemoveASpotThenDiscard() {
        rule.onNodeWithText("+ Spot").performClick()
        rule.onNodeWithText("New spot").performClick()
        rule.onNodeWithText("What you call it").performTextReplacement("Rover")
        rule.onNodeWithText("← Move left").performClick()
        rule.onNodeWithText("Done").performClick()
        rule.onNodeWithText("Save").performClick()
        assertEquals(listOf("Rover", "QB"), saved.slots.map { it.label })

        rule.onNodeWithText("Rover").performClick()
        rule.onNodeWithText("Delete spot").performClick()
        rule.onNodeWithText("Rover").assertDoesNotExist()
        rule.onNodeWithText("Back").performClick()
        rule.onNodeWithText("Discard").performClick()
        rule.onNodeWithText(HUB).assertExists()
        // The order is still Rover then QB, because Discard dropped the deletion and left the last
        // save in place.
        assertEquals(listOf("Rover", "QB"), saved.slots.map { it.label })
    }
}
