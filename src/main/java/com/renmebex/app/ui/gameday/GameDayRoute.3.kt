package com.renmebex.app.ui.gameday

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import com.renmebex.app.domain.model.GameEndReason
import com.renmebex.app.domain.model.PlayCallCategory
import com.renmebex.app.domain.model.PlayDefinition
import com.renmebex.app.domain.model.SpecialTeamsKind
import com.renmebex.app.domain.model.TeamRef
import com.renmebex.app.domain.model.TryKind
import com.renmebex.app.domain.stats.StatSlot
import com.renmebex.app.domain.stats.SuggestedPlays
import com.renmebex.app.domain.stats.SuggestionConfidence
import com.renmebex.app.domain.stats.SuggestionGoal
import com.renmebex.app.ui.gameday.analytics.CallTypeBarReadout
import com.renmebex.app.ui.shared.StatSlotHost
import kotlin.Pair

/**
 * Every callback defaults to a no-op, so callers wire only the events they handle; suggestPlays
 * defaults to a result with SuggestionConfidence.NOTHING.
 */
@Composable
internal fun GameDayScreen(
    state: GameDayUiState,
    editing: Boolean = false,
    onCallPlay: (String, PlayDefinition) -> Unit = { _, _ -> },
    onCallFormation: (String, Boolean) -> Unit = { _, _ -> },
    onRecordResult: (ResultDraft) -> Unit = {},
    onCancelResult: () -> Unit = {},
    onStartDrive: (Int) -> Unit = {},
    onUndo: () -> Unit = {},
    onSpecialTeams: (SpecialTeamsKind) -> Unit = {},
    onRecordSpecialTeams: (SpecialTeamsDraft) -> Unit = {},
    onHandover: (Boolean, Int) -> Unit = { _, _ -> },
    onRecordTry: (TryKind, Boolean, String?, String?, PlayCallCategory?) -> Unit = { _, _, _, _, _ -> },
    onRecordTheirTry: (TryKind, Boolean) -> Unit = { _, _ -> },
    onRemoveCard: (StatSlot, String) -> Unit = { _, _ -> },
    onAddCard: (StatSlot, String) -> Unit = { _, _ -> },
    onMoveCard: (StatSlot, String, Int) -> Unit = { _, _, _ -> },
    onTimeout: (TeamRef) -> Unit = {},
    suggestPlays: (SuggestionGoal) -> SuggestedPlays = { SuggestedPlays(it, 10, SuggestionConfidence.NOTHING) },
    onEditLayout: () -> Unit = {},
    onEndGame: (GameEndReason) -> Unit = {},
    onDoneEditing: () -> Unit = {},
    onResetLayout: () -> Unit = {},
    onOpenAnalytics: () -> Unit = {},
    onOpenSettings: () -> Unit = {},
    onShare: () -> Unit = {},
    onBack: () -> Unit = {},
) {
    // Held with remember, not rememberSaveable, so these survive recomposition but reset to their
    // initial values on configuration change or when the screen leaves composition.
    var callingFormationId by remember { mutableStateOf<String?>(null) }
    var blitzArmed by remember { mutableStateOf(false) }
    var recordingResult by remember { mutableStateOf(false) }
    var startingDrive by remember { mutableStateOf(false) }
    var handoverDismissed by remember { mutableStateOf(false) }
    var tryDismissed by remember { mutableStateOf(false) }
    var theirTryDismissed by remember { mutableStateOf(false) }
    var answeringTry by remember { mutableStateOf(false) }
    var answeringKickoff by remember { mutableStateOf(false) }
    var goingForTwo by remember { mutableStateOf(false) }
    // Holds the same String and PlayDefinition pair that onCallPlay takes; null when no such call
    // is held.
    var twoPointCall by remember { mutableStateOf<Pair<String, PlayDefinition>?>(null) }
    var suggesting by remember { mutableStateOf(false) }
    var endingGame by remember { mutableStateOf(false) }
    var confirmingTimeout by remember { mutableStateOf<TeamRef?>(null) }
    // Set to a slot when StatSlotHost reports a pick from that slot; null otherwise.
    var pickingFor by remember { mutableStateOf<StatSlot?>(null) }

    // Hosts one stat card; picking a card opens the stat picker for that slot.
    val slotHost: @Composable (StatSlot) -> Unit = { slot ->
        StatSlotHost(
            slot,
            state.layout,
            state.stats,
            editing,
            { pickingFor = it },
            onRemoveCard,
            onMoveCard,
        )
    }

    // Goes through slotHost like any other slot, so editing and picking behave the same for quick
    // stats.
    val quickStatsContent: @Composable () -> Unit = {
        slotHost(StatSlot.QUICK_STATS)
    }

    val offenseCallTypes: @Composable () -> Unit = {
        CallTypeBarReadout(shares = state.offense.callTypeShares)
    }

    // Unlike the offense readout, which keeps the default title, this one is titled "Our calls".
    val defenseCallTypes: @Composable () -> Unit = {
        CallTypeBarReadout(
            shares = state.defense.callTypeShares,
            title = "Our calls",
        )
    }
}
