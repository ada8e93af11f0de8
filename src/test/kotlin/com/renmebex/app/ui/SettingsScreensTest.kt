/*
 * Drives the hub's settings screens on a tablet-sized Robolectric device and checks that choices
 * land in the shared repositories. It covers league rules, the order of quick-stat cards, and the
 * billing page's plan labels. Each test resets the repository it reads before launching, so its
 * assertion compares against a known starting value.
 */
package com.renmebex.app.ui

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.renmebex.app.TABLET
import com.renmebex.app.data.ServiceLocator
import com.renmebex.app.domain.model.HoleNumbering
import com.renmebex.app.domain.model.LeagueRules
import com.renmebex.app.domain.stats.DashboardLayout
import com.renmebex.app.domain.stats.StatSlot
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = TABLET)
class SettingsScreensTest {
    @get:Rule val rule = createEmptyComposeRule()

    @Test
    fun leagueSettingsAreSaved() {
        ServiceLocator.rulesRepository.update { LeagueRules() }
        rule.openFromHub("League Settings").use {
            rule.onNodeWithText(HoleNumbering.EVEN_LEFT.label).performClick()
            rule.onNodeWithText("150 lbs").performClick()
            rule.onNodeWithText("2").performClick()
            rule.onNodeWithText("Save").performClick()
            // The three taps map by position onto this value: the hole numbering, 150, and 2. Save
            // must be tapped before the repository holds them.
            assertEquals(LeagueRules(HoleNumbering.EVEN_LEFT, 150, 2), ServiceLocator.rulesRepository.rules.value)
        }
    }

    @Test
    fun statCardsArrangedPerScreenAreKept() {
        ServiceLocator.layoutRepository.update { DashboardLayout() }
        rule.openFromHub("Staff", "Arrange screens").use {
            rule.onNodeWithText("Custom screens").performClick()
            val (first, second) = StatSlot.QUICK_STATS.defaults
            rule.onAllNodesWithContentDescription("Add a stat here")[0].performClick()
            // Titles come from the layout's list of cards available to the slot, looked up by the
            // default ids, so the test taps whatever names those cards carry.
            val titles = listOf(first, second).map { id -> ServiceLocator.layoutRepository.layout.value.availableFor(StatSlot.QUICK_STATS).first { it.id == id }.title }
            titles.forEach { rule.onNodeWithText(it).performClick() }
            rule.onNodeWithText("Done").performClick()
            // The cards were added in picker order, first then second, and moving the second one
            // earlier swaps them, which the assertion expects.
            rule.onNodeWithContentDescription("Move ${titles[1]} earlier").performClick()
            assertEquals(listOf(second, first), ServiceLocator.layoutRepository.layout.value.cardsFor(StatSlot.QUICK_STATS).map { it.id })
        }
    }

    @Test
    fun subscriptionShowsItsPlans(): Unit = rule.openFromHub("Billing").use {
        rule.onNodeWithText("Current plan").assertExists()
        rule.onNodeWithText("None").assertExists()
        rule.onNodeWithText("Team").assertExists()
    }
}
