package com.renmebex.app.ui

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.renmebex.app.data.LocalRulesRepository
import com.renmebex.app.data.ServiceLocator
import com.renmebex.app.domain.model.HoleNumbering
import com.renmebex.app.domain.model.LeagueRules
import com.renmebex.app.domain.stats.DashboardLayout
import com.renmebex.app.domain.stats.StatSlot
import com.renmebex.app.ui.admin.SubscriptionScreen
import com.renmebex.app.ui.rules.RulesRoute
import com.renmebex.app.ui.screens.ScreenEditorRoute
import com.renmebex.app.ui.theme.AppTheme
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp")
class SettingsScreensTest {
    @get:Rule val rule = createComposeRule()

    @Test
    fun leagueSettingsAreSavedAndReadBack() {
        ScreensTestApp.start()
        ServiceLocator.rulesRepository.update { LeagueRules() }
        rule.setContent { AppTheme { RulesRoute(onBack = {}) } }
        rule.onNodeWithText(HoleNumbering.EVEN_LEFT.label).performClick()
        rule.onNodeWithText("150 lbs").performClick()
        rule.onNodeWithText("2").performClick()
        rule.onNodeWithText("Save").performClick()
        val expected = LeagueRules(HoleNumbering.EVEN_LEFT, 150, 2)
        assertEquals(expected, ServiceLocator.rulesRepository.rules.value)
        assertEquals(expected, LocalRulesRepository(ScreensTestApp.field(ServiceLocator.rulesRepository, "prefs")).rules.value)
    }

    @Test
    fun statCardsArrangedPerScreenArePersisted() {
        ScreensTestApp.start()
        ServiceLocator.layoutRepository.update { DashboardLayout() }
        rule.setContent { AppTheme { ScreenEditorRoute(onBack = {}) } }
        rule.onNodeWithText("Custom screens").performClick()
        val (first, second) = StatSlot.QUICK_STATS.defaults
        rule.onAllNodesWithContentDescription("Add a stat here")[0].performClick()
        val titles = listOf(first, second).map { id -> ServiceLocator.layoutRepository.layout.value.availableFor(StatSlot.QUICK_STATS).first { it.id == id }.title }
        titles.forEach { rule.onNodeWithText(it).performClick() }
        rule.onNodeWithText("Done").performClick()
        rule.onNodeWithContentDescription("Move ${titles[1]} earlier").performClick()
        assertEquals(listOf(second, first), ServiceLocator.layoutRepository.layout.value.cardsFor(StatSlot.QUICK_STATS).map { it.id })
        assertTrue(ScreensTestApp.fileOf(ServiceLocator.layoutRepository).readText().contains(second))
    }

    @Test
    fun subscriptionShowsItsPlans() {
        rule.setContent { AppTheme { SubscriptionScreen(onBack = {}) } }
        rule.onNodeWithText("Current plan").assertExists()
        rule.onNodeWithText("None").assertExists()
        rule.onNodeWithText("Team").assertExists()
    }
}
