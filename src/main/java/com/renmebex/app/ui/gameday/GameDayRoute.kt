package com.renmebex.app.ui.gameday

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.renmebex.app.domain.model.TryKind

/**
 * The keeper's game day surface: binds the stateless [GameDayScreen] to the [GameDayViewModel]
 * and routes its call, scoring, card, quarter and keeper-admin actions to the view model.
 *
 * The selected destination is owned here in a `rememberSaveable` slot and handed to
 * [GameDayScreen] together with its change callback; it falls back to
 * [GameDayDestination.HOME] while nothing has been chosen.
 *
 * @param onLeave invoked after the view model has closed out the keeper's game. When null, no
 *   leave action is passed to [GameDayScreen].
 */
@Composable
fun GameDayRoute(
    modifier: Modifier = Modifier,
    onLeave: (() -> Unit)? = null,
    viewModel: GameDayViewModel = viewModel(factory = GameDayViewModel.Factory),
) {
    // Collection pauses while the lifecycle is below STARTED, so no state updates are taken while
    // the screen is stopped.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // A null choice makes the saver return null, so nothing is saved and restore never gets a null
    // name. After restoration the initializer runs again and yields null.
    val chosenDestination = rememberSaveable(stateSaver = ChosenDestinationSaver) {
        mutableStateOf<GameDayDestination?>(null)
    }
    // Null stays distinct from HOME, so HOME is only a display fallback and is never written to
    // saved state until the keeper picks a destination.
    val selected = chosenDestination.value ?: GameDayDestination.HOME
    // Keyed on the state holder so the selection callback keeps one identity across recompositions
    // and does not break GameDayScreen's skipping.
    val onSelect = remember(chosenDestination) {
        { destination: GameDayDestination -> chosenDestination.value = destination }
    }
    // Prop-stable VM callbacks (function references) so GameDayScreen below can actually skip;
    // a fresh lambda per recomposition is unstable and defeats that skip.
    val onSelectPlay = remember(viewModel) { viewModel::callPlay }
    val onCallFormation = remember(viewModel) { viewModel::callFormation }
    val onRecordResult = remember(viewModel) { viewModel::recordResult }
    val onUndoPendingCall = remember(viewModel) { viewModel::undoPendingCall }
    val onStartDrive = remember(viewModel) { viewModel::startDrive }
    val onUndoDrive = remember(viewModel) { viewModel::undoDrive }
    val onSpecialTeams = remember(viewModel) { viewModel::callSpecialTeams }
    val onRecordSpecialTeams = remember(viewModel) { viewModel::recordSpecialTeams }
    val onRecordKickoff = remember(viewModel) { viewModel::recordKickoff }
    val onRecordTry = remember(viewModel) { viewModel::recordTry }
    // recordTheirTry's play-call category is left at its default.
    val onRecordTheirTry = remember<(TryKind, Boolean) -> Unit>(viewModel) { viewModel::recordTheirTry }
    val onAddCard = remember(viewModel) { viewModel::addCard }
    val onRemoveCard = remember(viewModel) { viewModel::removeCard }
    val onMoveCard = remember(viewModel) { viewModel::moveCard }
    val onTakeTimeout = remember(viewModel) { viewModel::takeTimeout }
    val onSuggestPlays = remember(viewModel) { viewModel::suggestPlays }
    val onAdvanceQuarter = remember(viewModel) { viewModel::advanceQuarter }
    val onEndGame = remember(viewModel) { viewModel::endGame }
    val onReopenGame = remember(viewModel) { viewModel::reopenGame }
    val onRegenerateCode = remember(viewModel) { viewModel::regenerateJoinCode }
    val onApproveWatcher = remember(viewModel) { viewModel::approveKeeper }
    val onDenyWatcher = remember(viewModel) { viewModel::denyKeeper }
    val onNearbyPermissionGranted = remember(viewModel) { viewModel::onNearbyPermissionGranted }
    val onRetryHosting = remember(viewModel) { viewModel::retryHosting }
    // On leave, the view model closes out the game before the route runs its own navigation.
    val closeOutThenLeave = onLeave?.let { leave ->
        remember(viewModel, leave) {
            {
                // Rebuilt when either the view model or onLeave changes, so a newer leave callback
                // is never dropped. closeOutGame always runs before the navigation callback.
                viewModel.closeOutGame()
                leave()
            }
        }
    }
    GameDayScreen(
        uiState = uiState,
        selectedDestination = selected,
        onSelectionChange = onSelect,
        modifier = modifier,
        onSelectPlay = onSelectPlay,
        onCallFormation = onCallFormation,
        onRecordResult = onRecordResult,
        onUndoPendingCall = onUndoPendingCall,
        onStartDrive = onStartDrive,
        onUndoDrive = onUndoDrive,
        onSpecialTeams = onSpecialTeams,
        onRecordSpecialTeams = onRecordSpecialTeams,
        onRecordKickoff = onRecordKickoff,
        onRecordTry = onRecordTry,
        onRecordTheirTry = onRecordTheirTry,
        onAddCard = onAddCard,
        onRemoveCard = onRemoveCard,
        onMoveCard = onMoveCard,
        onTakeTimeout = onTakeTimeout,
        onSuggestPlays = onSuggestPlays,
        onAdvanceQuarter = onAdvanceQuarter,
        onEndGame = onEndGame,
        onReopenGame = onReopenGame,
        onRegenerateCode = onRegenerateCode,
        onApproveWatcher = onApproveWatcher,
        onDenyWatcher = onDenyWatcher,
        onNearbyPermissionGranted = onNearbyPermissionGranted,
        onRetryHosting = onRetryHosting,
        onLeave = closeOutThenLeave,
    )
}

private const val PREVIEW_CARBON = 0xFF0A0B0DL

/** The keeper's remembered destination, saved by name so it survives rotation and process death. */
private val ChosenDestinationSaver = Saver<GameDayDestination?, String>(
    save = { it?.name },
    restore = { name -> GameDayDestination.valueOf(name) },
)
