/*
 * Builds the screen that lets the user arrange stat cards per screen area. The route collects
 * view-model state and remembers which slot the add picker is open for. The stateless screen
 * renders the standard/custom toggle, a hint and one SlotEditor per StatSlot entry. In standard
 * mode SlotEditor only lists card titles; in custom mode it hosts editable tiles. Removing,
 * moving, clearing and resetting go straight to the view model, while adding first passes through
 * the picker dialog and then calls viewModel.add.
 */
package com.renmebex.app.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.widthIn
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.renmebex.app.domain.stats.StatSlot
import com.renmebex.app.ui.shared.NotWiredNote
import com.renmebex.app.ui.shared.SettingPill
import com.renmebex.app.ui.shared.StatPickerDialog
import com.renmebex.app.ui.shared.StatSlotHost
import com.renmebex.app.ui.shared.TopBar
import com.renmebex.app.ui.theme.AppDimens
import com.renmebex.app.ui.theme.AppTextButton

// ---- Editor screen ------------------------------------------------------

@Composable
fun ScreenEditorRoute(
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: ScreenEditorViewModel = viewModel(factory = ScreenEditorViewModel.Factory),
) {
    // State is collected with lifecycle awareness, so view-model updates recompose this route only
    // while the lifecycle is at least started.
    val state by viewModel.state.collectAsStateWithLifecycle()
    // Which slot is being added to right now. Null when the picker is closed.
    var picking by remember { mutableStateOf<StatSlot?>(null) }

    // Most callbacks are direct view-model method references; only adding goes through the local
    // picking state, because choosing a stat needs the dialog first.
    ScreenEditorScreen(
        state = state,
        onSetCustom = viewModel::setCustom,
        onAddTo = { picking = it },
        onRemove = viewModel::remove,
        onMove = viewModel::move,
        onUseDefaults = viewModel::useDefaults,
        onClear = viewModel::clear,
        onBack = onBack,
        modifier = modifier,
    )

    // The dialog is composed after the screen and only while a slot is held, and it also receives
    // the current layout. It stays open until onDismiss resets picking to null, which removes it
    // on the next recomposition.
    picking?.let { slot ->
        StatPickerDialog(
            slot = slot,
            layout = state.layout,
            onDismiss = { picking = null },
            onPick = { viewModel.add(slot, it) },
        )
    }
}

/**
 * Stateless: everything shown comes from state and every change leaves through a callback, so it
 * can be previewed or tested without a view model.
 */
@Composable
fun ScreenEditorScreen(
    state: ScreenEditorUiState,
    onSetCustom: (Boolean) -> Unit,
    onAddTo: (StatSlot) -> Unit,
    onRemove: (StatSlot, String) -> Unit,
    onMove: (StatSlot, String, Int) -> Unit,
    onUseDefaults: (StatSlot) -> Unit,
    onClear: (StatSlot) -> Unit,
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val colors = MaterialTheme.colorScheme
    // safeDrawingPadding keeps content clear of system bars and cutouts, while the background
    // still fills the whole area.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(colors.background)
            .safeDrawingPadding(),
    ) {
        TopBar("Arrange screens", onBack)

        // Only this inner column scrolls; the top bar stays fixed above it.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(AppDimens.screenPadding),
        ) {
            // Switch between standard and your own layout.
            FlowRow(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // Both pills derive from the same layout.custom flag, so exactly one is selected
                // at a time; tapping the selected pill passes the value it already has.
                SettingPill("Standard screens", !state.layout.custom, { onSetCustom(false) })
                SettingPill("Custom screens", state.layout.custom, { onSetCustom(true) })
            }
            Spacer(Modifier.height(14.dp))
            // The hint follows the same flag, so its wording switches as soon as the mode changes.
            Text(
                text = if (state.layout.custom)
                    "Every area below is yours. Add what you want, put it in the order you " +
                        "read it, and it appears on the real screen straight away."
                else
                    "Screens are showing what they always have. Switch to custom screens to " +
                        "start from a blank canvas and choose for yourself.",
                color = colors.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium,
            )
            // This note only appears when hasGame is false; the slot editors below render either
            // way.
            if (!state.hasGame) {
                Spacer(Modifier.height(14.dp))
                NotWiredNote(
                    "No game is open, so every tile below reads as a dash. The arrangement " +
                        "is still saved — the numbers fill in on game day."
                )
            }

            // There is one editor per StatSlot entry, in the enum's declared order, each preceded
            // by a 32 dp gap, so a new StatSlot entry gets its own section here without further
            // changes.
            StatSlot.entries.forEach { slot ->
                Spacer(Modifier.height(32.dp))
                SlotEditor(
                    slot = slot,
                    state = state,
                    onAddTo = onAddTo,
                    onRemove = onRemove,
                    onMove = onMove,
                    onUseDefaults = onUseDefaults,
                    onClear = onClear,
                )
            }
            Spacer(Modifier.height(40.dp))
        }
    }
}

/**
 * Renders one slot's bordered card. The cards list is looked up once and used both to decide
 * whether Clear appears and to fill the body.
 */
@Composable
private fun SlotEditor(
    slot: StatSlot,
    state: ScreenEditorUiState,
    onAddTo: (StatSlot) -> Unit,
    onRemove: (StatSlot, String) -> Unit,
    onMove: (StatSlot, String, Int) -> Unit,
    onUseDefaults: (StatSlot) -> Unit,
    onClear: (StatSlot) -> Unit,
) {
    val colors = MaterialTheme.colorScheme
    // The same shape is used for clip and border, so the outline follows the rounded corners.
    val shape = RoundedCornerShape(16.dp)
    val cards = state.layout.cardsFor(slot)

    // widthIn(max) after fillMaxWidth caps the card at 1400 dp on wide screens; on narrower
    // screens it fills the width.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .widthIn(max = 1400.dp)
            .clip(shape)
            .border(1.dp, colors.outlineVariant, shape)
            .padding(20.dp),
    ) {
        // Header: which box this is.
        Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.fillMaxWidth()) {
            // weight(1f) gives the title column all remaining width and pushes any buttons to the
            // end of the row.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    slot.label,
                    color = colors.onSurface,
                    style = MaterialTheme.typography.titleLarge,
                    fontWeight = FontWeight.Bold,
                )
                Text(
                    slot.where,
                    color = colors.onSurfaceVariant,
                    style = MaterialTheme.typography.labelLarge,
                )
            }
            // Both buttons exist only in custom mode. Clear also needs at least one card, so an
            // empty slot offers only Use standards.
            if (state.layout.custom) {
                AppTextButton(onClick = { onUseDefaults(slot) }) { Text("Use standards") }
                if (cards.isNotEmpty()) AppTextButton(onClick = { onClear(slot) }) { Text("Clear") }
            }
        }

        Spacer(Modifier.height(14.dp))

        // In standard mode the titles are joined with a middle dot: cards titled A, B and C read
        // "A · B · C", and an empty list gives an empty text.
        if (!state.layout.custom) {
            // Just describe what is already there, without editing controls.
            Text(
                text = cards.joinToString(" · ") { card -> card.title },
                color = colors.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium,
            )
        } else {
            // The empty hint sits above the host instead of replacing it, because the host is
            // still given onAdd and so keeps adding reachable for an empty slot.
            if (cards.isEmpty()) {
                Text(
                    "Empty. Tap the + to put something here.",
                    color = colors.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium,
                )
                Spacer(Modifier.height(10.dp))
            }
            // The tiles themselves, in editing mode.
            StatSlotHost(
                slot = slot,
                layout = state.layout,
                context = state.stats,
                editing = true,
                onAdd = onAddTo,
                onRemove = onRemove,
                onMove = onMove,
            )
        }
    }
}
