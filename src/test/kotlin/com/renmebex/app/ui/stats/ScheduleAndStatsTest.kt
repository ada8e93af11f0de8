package com.renmebex.app.ui.stats

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import com.renmebex.app.data.ServiceLocator
import com.renmebex.app.domain.model.Schedule
import com.renmebex.app.domain.model.Season
import com.renmebex.app.domain.stats.StatCatalogue
import com.renmebex.app.domain.stats.StatSlot
import com.renmebex.app.ui.ScreensTestApp
import com.renmebex.app.ui.admin.SeasonAdminViewModel
import com.renmebex.app.ui.schedule.ScheduleRoute
import com.renmebex.app.ui.theme.AppTheme
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp")
class ScheduleAndStatsTest {
    @get:Rule val rule = createComposeRule()
    private val schedule get() = ServiceLocator.scheduleRepository

    @Before
    fun start() {
        ScreensTestApp.start()
        schedule.replaceWhole(Schedule())
    }

    /** A past season, then this month's test season of twelve played games, loaded the way Admin loads it. */
    private fun playedSeason() {
        schedule.replaceWhole(Schedule(seasons = listOf(Season("old", "2019", LocalDate.of(2019, 8, 1), null))))
        with(ServiceLocator) {
            SeasonAdminViewModel(scheduleRepository, layoutRepository, gameRepository, playbookRepository, logoRepository).loadTestSeason()
        }
    }

    @Test
    fun addedFixtureIsListedAndSaved() {
        rule.setContent { AppTheme { ScheduleRoute(onBack = {}) } }
        rule.onNodeWithText("Opponent").performTextInput("Eagles")
        rule.onNodeWithText("Add game").performClick()
        rule.onNodeWithText("vs Eagles").assertExists()
        rule.onNodeWithText("Save").performClick()
        assertEquals(listOf("Eagles"), schedule.schedule.value.currentFixtures.map { it.opponentName })
    }

    @Test
    fun playedGamesShowResultsRecordAndPastSeasons() {
        playedSeason()
        rule.setContent { AppTheme { ScheduleRoute(onBack = {}) } }
        val (w, l, t) = listOf("W", "L", "T").map { rule.onAllNodesWithText(it).fetchSemanticsNodes().size }
        assertEquals(12, w + l + t)
        rule.onNodeWithText(if (t > 0) "$w–$l–$t" else "$w–$l").assertExists()
        rule.onNodeWithText("Past seasons").assertExists()
        rule.onNodeWithText("2019").assertExists()
    }

    @Test
    fun statsForTheLiveGameAFixtureAndTheSeasonAndACardAdded() {
        playedSeason()
        ServiceLocator.layoutRepository.update { it.copy(custom = true).clear(StatSlot.STATS_TEAM) }
        rule.setContent { AppTheme { StatsRoute(onBack = {}) } }
        rule.onNodeWithText("The game that is open.").assertExists()
        rule.onNodeWithText("Week 1").performScrollTo().performClick()
        rule.onNodeWithText("Week 1 · vs Northgate").assertExists()
        rule.onNodeWithText("Whole season").performScrollTo().performClick()
        rule.onNodeWithText("${LocalDate.now().year} — test data season").assertExists()

        rule.onNodeWithText("Live game").performScrollTo().performClick()
        rule.onNodeWithContentDescription("Add a stat here").performClick()
        val card = StatCatalogue.all.first()
        rule.onNodeWithText(card.title).performClick()
        rule.onNodeWithText("Done").performClick()
        assertEquals(listOf(card.id), ServiceLocator.layoutRepository.layout.value.cardsFor(StatSlot.STATS_TEAM).map { it.id })
    }
}
