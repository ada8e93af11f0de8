/*
 * Robolectric UI tests, on a tablet configuration, of the schedule screen and the team stats
 * screen, both reading the shared repositories in ServiceLocator. Every test starts from an empty
 * Schedule. Played games come from the test season loaded through the Staff screen, after which
 * the requested tile is opened from the hub.
 */
package com.renmebex.app.ui.stats

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import com.renmebex.app.TABLET
import com.renmebex.app.data.ServiceLocator
import com.renmebex.app.domain.model.Schedule
import com.renmebex.app.domain.model.Season
import com.renmebex.app.domain.stats.StatCatalogue
import com.renmebex.app.domain.stats.StatSlot
import com.renmebex.app.ui.openFromHub
import com.renmebex.app.ui.tap
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = TABLET)
class ScheduleAndStatsTest {
    @get:Rule val rule = createEmptyComposeRule()
    private val schedule get() = ServiceLocator.scheduleRepository

    @Before
    fun start() {
        schedule.replaceWhole(Schedule())
    }

    /** A past season, then this month's test season of twelve played games loaded in Admin, then [tile]'s screen. */
    private fun openWithPlayedSeason(tile: String) = rule.openFromHub().also { loadTestSeasonThenOpen(tile) }

    /**
     * After the first tap two nodes read Load test season, and onLast clicks the later one; Back
     * then returns to the hub so the tile can be tapped.
     */
    private fun loadTestSeasonThenOpen(tile: String) {
        rule.tap("Staff")
        rule.tap("Load test season")
        rule.onAllNodesWithText("Load test season").onLast().performClick()
        rule.onNodeWithText("Back").performClick()
        rule.tap(tile)
    }

    @Test
    fun addedFixtureIsListedAndSaved(): Unit = rule.openFromHub("Schedule").use {
        rule.onNodeWithText("Opponent").performTextInput("Eagles")
        rule.onNodeWithText("Add game").performClick()
        rule.onNodeWithText("vs Eagles").assertExists()
        rule.onNodeWithText("Save").performClick()
        assertEquals(listOf("Eagles"), schedule.schedule.value.currentFixtures.map { it.opponentName })
    }

    @Test
    fun playedGamesShowResultsRecordAndPastSeasons() {
        // Seeds one past season labelled 2019 so the Past seasons section has an entry to list.
        schedule.replaceWhole(Schedule(seasons = listOf(Season("old", "2019", LocalDate.of(2019, 8, 1), null))))
        openWithPlayedSeason("Schedule").use {
            // Counts the result labels on screen; each of the twelve played games shows one of W,
            // L or T.
            val (w, l, t) = listOf("W", "L", "T").map { rule.onAllNodesWithText(it).fetchSemanticsNodes().size }
            assertEquals(12, w + l + t)
            // The record leaves out ties when there are none: 7 wins and 5 losses read 7–5, while
            // 6, 5 and 1 read 6–5–1.
            rule.onNodeWithText(if (t > 0) "$w–$l–$t" else "$w–$l").assertExists()
            rule.onNodeWithText("Past seasons").assertExists()
            rule.onNodeWithText("2019").assertExists()
        }
    }

    @Test
    fun scheduleOpenedAgainShowsTheSeasonLoadedSince(): Unit = rule.openFromHub("Schedule").use {
        rule.onNodeWithText("Back").performClick()
        loadTestSeasonThenOpen("Schedule")
        // The schedule was opened once before the season was loaded, so finding twelve results
        // shows the reopened screen reads the repository afresh.
        assertEquals(12, listOf("W", "L", "T").sumOf { rule.onAllNodesWithText(it).fetchSemanticsNodes().size })
    }

    @Test
    fun statsForTheLiveGameAFixtureAndTheSeasonAndACardAdded() {
        // Uses a custom layout with the team stats slot cleared, so after one card is added the
        // slot holds exactly that card.
        ServiceLocator.layoutRepository.update { it.copy(custom = true).clear(StatSlot.STATS_TEAM) }
        openWithPlayedSeason("Team Stats").use {
            rule.onNodeWithText("The game that is open.").assertExists()
            rule.onNodeWithText("Week 1").performScrollTo().performClick()
            rule.onNodeWithText("Week 1 · vs Northgate").assertExists()
            rule.onNodeWithText("Whole season").performScrollTo().performClick()
            // The test season is named after the current year.
            rule.onNodeWithText("${LocalDate.now().year} — test data season").assertExists()

            rule.onNodeWithText("Live game").performScrollTo().performClick()
            rule.onNodeWithContentDescription("Add a stat here").performClick()
            val card = StatCatalogue.all.first()
            rule.onNodeWithText(card.title).performClick()
            rule.onNodeWithText("Done").performClick()
            assertEquals(listOf(card.id), ServiceLocator.layoutRepository.layout.value.cardsFor(StatSlot.STATS_TEAM).map { it.id })
        }
    }
}
