/*
 * Shows one dashboard slot as an editable row of stat tiles, plus a dialog for choosing stats to
 * add to a slot. StatSlotHost gets the slot's cards from the layout and lays them out as
 * fixed-width tiles in a wrapping row. Each tile computes its value from the shared StatContext.
 * In edit mode, tiles gain move and remove controls and an add tile appears. These controls only
 * call back with the slot and card id, so the caller must change the layout and let it recompose.
 * StatPickerDialog lists the slot's available cards by catalogue group and reports the chosen id
 * through onPick, but nothing here opens it, so the caller connects onAdd to the dialog.
 */
package com.renmebex.app.ui.shared

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.renmebex.app.domain.stats.DashboardLayout
import com.renmebex.app.domain.stats.StatCard
import com.renmebex.app.domain.stats.StatCatalogue
import com.renmebex.app.domain.stats.StatContext
import com.renmebex.app.domain.stats.StatSlot
import com.renmebex.app.ui.gameday.SampleTierChip
import com.renmebex.app.ui.theme.AppAlertDialog
import com.renmebex.app.ui.theme.AppDimens
import com.renmebex.app.ui.theme.AppTextButton

/**
 * Renders one [StatSlot] — a wrapping row of stat tiles, editable in place.
 *
 * While editing, tiles get a remove button and ← → buttons to reorder, and a
 * trailing "+" tile asks to add a stat to the slot via [onAdd].
 */
@Composable
fun StatSlotHost(
    slot: StatSlot,
    layout: DashboardLayout,
    context: StatContext,
    editing: Boolean,
    onAdd: (StatSlot) -> Unit,
    onRemove: (StatSlot, String) -> Unit,
    onMove: (StatSlot, String, Int) -> Unit,
    modifier: Modifier = Modifier,
    tileWidth: Dp = 190.dp,
) {
    // Tiles appear in the order cardsFor returns, so moving a card only shows up once the layout's
    // order changes.
    val cards = layout.cardsFor(slot)

    FlowRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // Move callbacks pass only a direction, -1 for earlier and 1 for later. The host does no
        // range check, so the onMove handler decides what happens at the first or last tile.
        cards.forEach { card ->
            StatTile(
                card = card,
                context = context,
                editing = editing,
                onRemove = { onRemove(slot, card.id) },
                onLeft = { onMove(slot, card.id, -1) },
                onRight = { onMove(slot, card.id, 1) },
                width = tileWidth,
            )
        }
        // The add tile is emitted after every card, so while editing it is always the last item in
        // the row.
        if (editing) AddTile(width = tileWidth) { onAdd(slot) }
        // The placeholder appears only outside edit mode. When editing an empty slot, the add tile
        // alone fills the row.
        if (cards.isEmpty() && !editing) {
            Text(
                "Nothing here yet.",
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
    }
}

@Composable
private fun StatTile(
    card: StatCard,
    context: StatContext,
    editing: Boolean,
    onRemove: () -> Unit,
    onLeft: () -> Unit,
    onRight: () -> Unit,
    width: Dp,
) {
    val colors = MaterialTheme.colorScheme
    val shape = RoundedCornerShape(12.dp)
    // The card computes its value on each recomposition of the tile. The result carries a headline
    // string, an optional detail and an optional tier.
    val value = card.compute(context)

    // The border switches to the stronger outline colour while editing, which marks every tile as
    // editable.
    Column(
        modifier = Modifier
            .width(width)
            .clip(shape)
            .background(colors.surfaceContainer, shape)
            .border(1.dp, if (editing) colors.outline else colors.outlineVariant, shape)
            .padding(16.dp)
            .semantics(mergeDescendants = false) {
                // The spoken label joins the title, the value and any detail. A title "Points",
                // value "12" and detail "last 5" give "Points: 12, last 5".
                contentDescription = buildString {
                    append("${card.title}: ${value.value}")
                    value.detail?.let { append(", $it") }
                }
            },
    ) {
        Text(
            card.title,
            style = MaterialTheme.typography.labelLarge,
            color = colors.onSurfaceVariant,
        )
        Spacer(Modifier.height(4.dp))
        Text(
            value.value,
            style = MaterialTheme.typography.headlineMedium,
            fontWeight = FontWeight.Bold,
            color = colors.onSurface,
        )
        value.detail?.let {
            Text(
                it,
                style = MaterialTheme.typography.labelMedium,
                color = colors.onSurfaceVariant,
            )
        }
        // The chip and its spacer are added only when a tier exists, so untiered tiles leave no
        // gap.
        value.tier?.let { tier ->
            Spacer(Modifier.height(6.dp))
            SampleTierChip(tier)
        }

        // The edit row is only composed in edit mode, so tiles grow taller when editing starts.
        if (editing) {
            Spacer(Modifier.height(10.dp))
            HorizontalDivider(color = colors.outlineVariant)
            Spacer(Modifier.height(6.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                TileControl("←", "Move ${card.title} earlier", onLeft)
                TileControl("→", "Move ${card.title} later", onRight)
                // This weighted spacer takes the leftover width, which pushes the remove control
                // to the far edge, away from the arrows.
                Spacer(Modifier.weight(1f))
                // Remove is marked as danger, so its glyph uses the tertiary colour instead of
                // secondary.
                TileControl("✕", "Remove ${card.title}", onRemove, danger = true)
            }
        }
    }
}

/**
 * Draws a 40dp square button holding one glyph. It sets a spoken label naming the action and card,
 * so screen readers do not rely on the arrow or cross glyph alone.
 */
@Composable
private fun TileControl(glyph: String, description: String, onClick: () -> Unit, danger: Boolean = false) {
    val colors = MaterialTheme.colorScheme
    Box(
        modifier = Modifier
            .size(40.dp)
            .clip(RoundedCornerShape(8.dp))
            .clickable(role = Role.Button, onClick = onClick)
            .semantics(mergeDescendants = false) { contentDescription = description },
        contentAlignment = Alignment.Center,
    ) {
        Text(
            glyph,
            style = MaterialTheme.typography.titleMedium,
            fontWeight = FontWeight.Bold,
            color = if (danger) colors.tertiary else colors.secondary,
        )
    }
}

/**
 * The add tile matches the stat tiles' width. The minimum height of 104dp stops it from shrinking
 * to the size of the "+" glyph.
 */
@Composable
private fun AddTile(width: Dp, onClick: () -> Unit) {
    val colors = MaterialTheme.colorScheme
    val shape = RoundedCornerShape(12.dp)
    Box(
        modifier = Modifier
            .width(width)
            .heightIn(min = 104.dp)
            .clip(shape)
            .background(colors.primaryContainer, shape)
            .border(1.dp, colors.primary, shape)
            .clickable(role = Role.Button, onClick = onClick)
            .semantics(mergeDescendants = false) { contentDescription = "Add a stat here" },
        contentAlignment = Alignment.Center,
    ) {
        Text(
            "+",
            style = MaterialTheme.typography.displaySmall,
            fontWeight = FontWeight.Bold,
            color = colors.onPrimaryContainer,
        )
    }
}

/** The stats available for the slot, grouped by catalogue group. */
@Composable
fun StatPickerDialog(
    slot: StatSlot,
    layout: DashboardLayout,
    onDismiss: () -> Unit,
    onPick: (String) -> Unit,
) {
    val colors = MaterialTheme.colorScheme
    // The dialog shows exactly what availableFor returns for this slot. An empty list switches the
    // body to the fallback message.
    val available = layout.availableFor(slot)

    AppAlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { AppTextButton(onDismiss) { Text("Done") } },
        title = {
            Column {
                Text("Add to ${slot.label}")
                Text(
                    slot.where,
                    style = MaterialTheme.typography.labelLarge,
                    color = colors.onSurfaceVariant,
                )
            }
        },
        text = {
            Column(Modifier.verticalScroll(rememberScrollState())) {
                // This branch replaces the whole grouped list, so no group headers show when
                // nothing is available.
                if (available.isEmpty()) {
                    Text(
                        "Everything is already here.",
                        style = MaterialTheme.typography.bodyMedium,
                        color = colors.onSurfaceVariant,
                    )
                } else {
                    // Looping over the catalogue's groups, not the available list, fixes section
                    // order to the catalogue's order. An available card whose group is not in
                    // StatCatalogue.groups is not listed.
                    StatCatalogue.groups.forEach { group ->
                        val inGroup = available.filter { it.group == group }
                        // Groups with no available card are skipped, so no header appears without
                        // entries beneath it.
                        if (inGroup.isEmpty()) return@forEach

                        Text(
                            group.label,
                            style = MaterialTheme.typography.labelLarge,
                            fontWeight = FontWeight.Bold,
                            color = colors.primary,
                        )
                        Spacer(Modifier.height(6.dp))
                        // Each row is clickable across its full width and at least the app's
                        // minimum touch-target height, then ends in a divider.
                        inGroup.forEach { card ->
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .heightIn(min = AppDimens.minTouchTarget)
                                    .clickable(role = Role.Button) { onPick(card.id) }
                                    .padding(vertical = 10.dp),
                            ) {
                                Text(card.title, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.SemiBold, color = colors.onSurface)
                                Text(card.about, style = MaterialTheme.typography.labelMedium, color = colors.onSurfaceVariant)
                            }
                            HorizontalDivider(color = colors.outlineVariant)
                        }
                        // This spacer closes every shown group, including the last one, so the
                        // list ends with extra space.
                        Spacer(Modifier.height(18.dp))
                    }
                }
            }
        },
    )
}
