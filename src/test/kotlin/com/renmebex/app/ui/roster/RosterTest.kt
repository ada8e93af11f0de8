/*
 * Robolectric UI tests of the roster screen on a tablet configuration, each starting from an empty
 * roster in the shared repository and opened from the hub. The add helper drives the add-player
 * form, and the tests cover listing, number checks, editing, merging, removal and the
 * unsaved-changes prompt. Only Save writes the on-screen roster to the repository. So Back with
 * pending edits asks first, and Discard leaves the stored list as it was.
 */
package com.renmebex.app.ui.roster

import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import com.renmebex.app.MainActivity
import com.renmebex.app.TABLET
import com.renmebex.app.data.ServiceLocator
import com.renmebex.app.ui.HUB
import com.renmebex.app.ui.openFromHub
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
class RosterTest {
    @get:Rule val rule = createEmptyComposeRule()
    private lateinit var app: ActivityScenario<MainActivity>

    @Before
    fun open() {
        ServiceLocator.rosterRepository.replaceAll(emptyList())
        app = rule.openFromHub("Roster")
    }

    @After
    fun close() = app.close()

    /**
     * Fills in the add-player form and submits it; one test adds the same name twice, so nothing
     * here relies on names being unique.
     */
    private fun add(number: String, first: String, last: String) {
        rule.onNodeWithText("Add player").performClick()
        rule.onNodeWithText("Number").performTextInput(number)
        rule.onNodeWithText("First name").performTextInput(first)
        rule.onNodeWithText("Last name").performTextInput(last)
        rule.onNodeWithText("Add").performClick()
    }

    @Test
    fun addedPlayerIsListedAndSaved() {
        add("12", "Sam", "Reed")
        // The heading counts the listed players, so a single add gives 1.
        rule.onNodeWithText("Squad · 1").assertExists()
        rule.onNodeWithText("Save").performClick()
        // A player's name joins first and last name with a space, giving Sam Reed here.
        assertEquals(listOf("Sam Reed"), ServiceLocator.rosterRepository.players.value.map { it.name })
    }

    @Test
    fun missingOrTakenNumberIsRefused() {
        add("12", "Sam", "Reed")
        rule.onNodeWithText("Add player").performClick()
        rule.onNodeWithText("First name").performTextInput("Max")
        // With no number typed, the form already shows the missing-number error; typing 12, which
        // Sam Reed holds, replaces it with the duplicate-number error.
        rule.onNodeWithText("A player needs a number.").assertExists()
        rule.onNodeWithText("Number").performTextInput("12")
        rule.onNodeWithText("#12 is already Sam Reed.").assertExists()
        rule.onNodeWithText("Add").assertIsNotEnabled()
    }

    @Test
    fun editMergeAndRemove() {
        add("12", "Sam", "Reed")
        add("21", "Sam", "Reed")
        // Both players share a name; the first match offers merging into #21, so it is #12, and
        // merging leaves one player.
        rule.onAllNodesWithText("Sam Reed")[0].performClick()
        rule.onNodeWithText("Merge into #21 Sam Reed").performClick()
        rule.onNodeWithText("Squad · 1").assertExists()

        rule.onAllNodesWithText("Sam Reed")[0].performClick()
        rule.onNodeWithText("First name").performTextReplacement("Samuel")
        rule.onNodeWithText("Save player").performClick()
        rule.onAllNodesWithText("Samuel Reed")[0].performClick()
        rule.onNodeWithText("Remove from roster").performClick()
        rule.onNodeWithText("Samuel Reed").assertDoesNotExist()
    }

    @Test
    fun leavingWithChangesAsksAndDiscardKeepsTheSavedRoster() {
        add("12", "Sam", "Reed")
        rule.onNodeWithText("Back").performClick()
        rule.onNodeWithText("Unsaved changes").assertExists()
        rule.onNodeWithText("Discard").performClick()
        rule.onNodeWithText(HUB).assertExists()
        assertEquals(emptyList<Any>(), ServiceLocator.rosterRepository.players.value)
    }
}
