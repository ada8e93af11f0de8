/*
 * Shows the squad with each player's depth-chart labels and lets the user add, edit, merge and
 * remove players in a working set held by a DepthChartViewModel. RosterRoute collects the working
 * and saved copies of players and charts, derives whether they differ, and hands remembered
 * view-model callbacks to RosterScreen. Every back path, whether the top bar or the system back
 * gesture, goes through one check that opens an unsaved-changes dialog when the working set is
 * dirty. RosterScreen keeps its own dialog state, lists unplaced players first and then the whole
 * squad, and draws each player with RosterRow.
 */
package com.renmebex.app.ui.roster

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.renmebex.app.domain.model.DepthCharts
import com.renmebex.app.domain.model.Player
import com.renmebex.app.ui.shared.SaveAction
import com.renmebex.app.ui.shared.TopBar
import com.renmebex.app.ui.shared.UnsavedChangesDialog
import com.renmebex.app.ui.theme.AppButton
import com.renmebex.app.ui.theme.AppDimens
import java.time.LocalDate

/**
 * The squad, and the depth-chart positions each player already holds. Players on no chart are
 * listed separately so they stay reachable.
 *
 * Like the depth charts, this edits a working set and asks before leaving with unsaved changes.
 */
@Composable
fun RosterRoute(
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: DepthChartViewModel = viewModel(factory = DepthChartViewModel.Factory),
) {
    val players by viewModel.players.collectAsStateWithLifecycle()
    val charts by viewModel.charts.collectAsStateWithLifecycle()
    val savedPlayers by viewModel.savedPlayers.collectAsStateWithLifecycle()
    val savedCharts by viewModel.savedCharts.collectAsStateWithLifecycle()
    // Keying remember on all four collected states re-reads viewModel.isDirty whenever any of them
    // emits, so the save action stays current without calling the property on every recomposition.
    val isDirty = remember(players, charts, savedPlayers, savedCharts) { viewModel.isDirty }

    // While true, the unsaved-changes dialog is shown on top of the screen; only the three dialog
    // callbacks below set it back to false.
    var leaving by remember { mutableStateOf(false) }
    // This reads viewModel.isDirty at the moment of the click rather than the remembered value, so
    // leaving uses the latest edits even if this composition is stale.
    val tryLeave = remember(viewModel, onBack) {
        { if (viewModel.isDirty) { leaving = true } else { onBack() } }
    }

    // The system back gesture is intercepted here and sent through the same dirty check as the top
    // bar's back arrow.
    val backAction = remember(tryLeave) { { tryLeave() } }
    BackHandler(onBack = backAction)

    // Method references are remembered per view model so RosterScreen gets the same lambda
    // instances across recompositions.
    val onAdd = remember(viewModel) { viewModel::addPlayer }
    val onUpdate = remember(viewModel) { viewModel::updatePlayer }
    val onRemove = remember(viewModel) { viewModel::removePlayer }
    val onMerge = remember(viewModel) { viewModel::merge }
    val onSave = remember(viewModel) { viewModel::save }

    RosterScreen(
        players = players,
        charts = charts,
        isDirty = isDirty,
        onAdd = onAdd,
        onUpdate = onUpdate,
        onRemove = onRemove,
        onMerge = onMerge,
        onSave = onSave,
        onBack = tryLeave,
        modifier = modifier,
    )

    if (leaving) {
        // Each choice clears the flag before calling onBack, so the dialog is gone even if this
        // route stays composed after navigating.
        val save = remember(viewModel, onBack) { { viewModel.save(); leaving = false; onBack() } }
        val discard = remember(viewModel, onBack) { { viewModel.discard(); leaving = false; onBack() } }
        val dismiss = remember { { leaving = false } }
        UnsavedChangesDialog(
            what = "the roster",
            onSave = save,
            onDiscard = discard,
            onCancel = dismiss,
        )
    }
}

@Composable
private fun RosterScreen(
    players: List<Player>,
    charts: DepthCharts,
    isDirty: Boolean,
    onAdd: (Int, String, String, LocalDate?, String?) -> String?,
    onUpdate: (Player) -> Unit,
    onRemove: (String) -> Unit,
    onMerge: (String, String) -> Unit,
    onSave: () -> Unit,
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val colors = MaterialTheme.colorScheme
    // Only one of these two pieces of state drives each dialog: adding opens the add dialog, and a
    // non-null editing opens the player card.
    var adding by remember { mutableStateOf(false) }
    var editing by remember { mutableStateOf<Player?>(null) }

    Column(
        modifier = modifier
            .fillMaxSize()
            .background(colors.background)
            .safeDrawingPadding(),
    ) {
        TopBar(title = "Roster", onBack = onBack) {
            SaveAction(isDirty = isDirty, onSave = onSave)
        }

        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(AppDimens.screenPadding),
        ) {
            Text(
                text = "Everybody on the squad. Numbers have to be unique — a number is how " +
                    "you identify somebody on a sideline, and two of them would make the " +
                    "player picker ambiguous exactly when it matters.",
                color = colors.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium,
            )
            Spacer(Modifier.height(16.dp))
            // Remembered with no keys because it only flips local state.
            val openAdd = remember { { adding = true } }
            AppButton(onClick = openAdd) {
                Text("Add player")
            }
            Spacer(Modifier.height(AppDimens.sectionSpacing))

            // With an empty list neither the unplaced section nor the squad header is drawn, only
            // this notice.
            if (players.isEmpty()) {
                Text(
                    text = "Nobody on the roster yet. Until somebody is added, recording who " +
                        "had the ball offers a sample roster so the demo game still reads.",
                    color = colors.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyLarge,
                )
            } else {
                // A player counts as unplaced when the charts give no label for their id; for
                // example, three players with one missing from every chart gives a one-item list.
                val unplaced = players.filter { charts.labelsFor(it.id).isEmpty() }
                if (unplaced.isNotEmpty()) {
                    Text(
                        text = "On no chart yet",
                        color = colors.tertiary,
                        style = MaterialTheme.typography.titleSmall,
                        fontWeight = FontWeight.SemiBold,
                    )
                    Spacer(Modifier.height(4.dp))
                    Text(
                        text = "They are on the squad but on no depth chart, so they cannot be " +
                            "picked when recording who had the ball.",
                        color = colors.onSurfaceVariant,
                        style = MaterialTheme.typography.labelMedium,
                    )
                    Spacer(Modifier.height(10.dp))
                    // Unplaced players appear here and again in the full squad list below, where
                    // they show the "no chart" tag.
                    unplaced.forEach { player ->
                        val openPlayer = remember(player) { { editing = player } }
                        RosterRow(player = player, positions = emptyList(), onClick = openPlayer)
                        Spacer(Modifier.height(8.dp))
                    }
                    Spacer(Modifier.height(AppDimens.sectionSpacing))
                }

                // The count covers every player, including the ones already listed as unplaced.
                Text(
                    text = "Squad · ${players.size}",
                    color = colors.onSurface,
                    style = MaterialTheme.typography.titleSmall,
                    fontWeight = FontWeight.SemiBold,
                )
                Spacer(Modifier.height(10.dp))
                // The labels are looked up again per player here because this list includes
                // players that do have chart positions.
                players.forEach { player ->
                    val openPlayer = remember(player) { { editing = player } }
                    RosterRow(
                        player = player,
                        positions = charts.labelsFor(player.id),
                        onClick = openPlayer,
                    )
                    Spacer(Modifier.height(8.dp))
                }

                Spacer(Modifier.height(24.dp))
            }
        }
    }

    if (adding) {
        val dismiss = remember { { adding = false } }
        // The dialog closes after every confirm; the String? that onAdd returns is not used by
        // this wrapper.
        val add = remember(onAdd) {
            { number: Int, first: String, last: String, born: LocalDate?, id: String? ->
                onAdd(number, first, last, born, id)
                adding = false
            }
        }
        // The current roster is passed so the dialog can check new entries against existing
        // players.
        AddPlayerDialog(existing = players, onDismiss = dismiss, onConfirm = add)
    }

    // The let runs only while a player is picked, so the card disappears as soon as editing is set
    // back to null.
    editing?.let { picked ->
        // Show the current version of the picked player if the roster has changed since.
        val player = players.firstOrNull { it.id == picked.id } ?: picked
        val dismiss = remember { { editing = null } }
        // Removing uses the id captured when the card opened and clears editing, so the card never
        // tries to show a player who is gone.
        val remove = remember(picked, onRemove) { { onRemove(picked.id); editing = null } }
        // The card also receives the whole roster, and onUpdate and onMerge are passed through
        // unchanged, so the card stays open after an update or merge.
        PlayerCardDialog(
            player = player,
            at = players,
            onDismiss = dismiss,
            onUpdate = onUpdate,
            onMerge = onMerge,
            onRemove = remove,
        )
    }
}

/** One line of the roster: the jersey, the name, and where they play. */
@Composable
private fun RosterRow(
    player: Player,
    positions: List<String>,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val colors = MaterialTheme.colorScheme
    val shape = RoundedCornerShape(10.dp)

    // Clipping before the background and the click modifier keeps both the fill and the ripple
    // inside the rounded shape.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = AppDimens.minTouchTarget)
            .clip(shape)
            .background(colors.surfaceContainerLow, shape)
            .border(1.dp, colors.outlineVariant, shape)
            .clickable(role = Role.Button, onClick = onClick)
            .padding(horizontal = 14.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A fixed 56dp column without wrapping lines up the names of all rows no matter how long
        // the jersey text is.
        Text(
            text = player.jersey,
            color = colors.primary,
            style = MaterialTheme.typography.titleMedium,
            fontWeight = FontWeight.Bold,
            modifier = Modifier.width(56.dp),
            softWrap = false,
            maxLines = 1,
        )
        // Weight 1 gives the name all the width left after the jersey and the labels, so a long
        // name is cut to one line instead of pushing the labels out.
        Text(
            text = player.name,
            color = colors.onSurface,
            style = MaterialTheme.typography.bodyLarge,
            modifier = Modifier.weight(1f),
            maxLines = 1,
        )
        // An empty list marks a player on no chart; the unplaced section always passes an empty
        // list, so every row there shows this tag.
        if (positions.isEmpty()) {
            Text(
                text = "no chart",
                color = colors.tertiary,
                style = MaterialTheme.typography.labelMedium,
            )
        } else {
            Row(
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // At most four labels are drawn; a player holding six positions shows the first
                // four in the order labelsFor returned them.
                positions.take(4).forEach { label ->
                    Text(
                        text = label,
                        color = colors.onSurfaceVariant,
                        style = MaterialTheme.typography.labelMedium,
                        fontWeight = FontWeight.SemiBold,
                    )
                }
            }
        }
    }
}
