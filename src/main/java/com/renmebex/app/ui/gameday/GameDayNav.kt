package com.renmebex.app.ui.gameday

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Game Day navigation bar.
 *
 * Built and planned destinations are all present as large touch targets.
 *
 * - Built destinations: filled tile, strong label, tappable.
 * - Planned destinations: dashed outlined tile, muted label, ALWAYS visible but
 *   disabled — the owner can see what is coming without it being tappable.
 *
 * Set allowWrap = true to wrap items onto further rows instead of scrolling horizontally.
 */
@Composable
fun GameDayNavBar(
    selected: GameDayDestination,
    onSelect: (GameDayDestination) -> Unit,
    modifier: Modifier = Modifier,
    allowWrap: Boolean = false,
) {
    // Item content shared by the wrapping and the scrolling layout.
    val items: @Composable () -> Unit = {
        GameDayDestination.entries.forEach { destination ->
            val isSelected = destination == selected
            // Keyed on onSelect and destination so each item gets the same lambda across
            // recompositions and is rebuilt only when the callback or destination changes.
            val onClick = remember(onSelect, destination) { { onSelect(destination) } }
            GameDayNavItem(destination = destination, selected = isSelected, onSelect = onClick)
        }
    }
    // FlowRow starts a new row when items run out of width, so nothing scrolls in this mode.
    if (allowWrap) {
        FlowRow(
            modifier = modifier.padding(horizontal = 8.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) { items() }
    } else {
        // Scroll is applied before padding, so the padding scrolls with the items. Top alignment
        // keeps the tiles level even though items with "Later" or the underline are taller.
        Row(
            modifier = modifier
                .horizontalScroll(rememberScrollState())
                .padding(horizontal = 12.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.Top,
        ) { items() }
    }
}

/**
 * Single nav item used by GameDayNavBar.
 *
 * Built destination:   filled primary-tinted tile, strong text, tappable.
 * Planned destination: dashed outline tile, muted text, NOT tappable.
 * Selected tab:        slightly stronger tile fill + border + underline accent.
 */
@Composable
private fun GameDayNavItem(
    destination: GameDayDestination,
    selected: Boolean,
    onSelect: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val cs = MaterialTheme.colorScheme
    val implemented = destination.isImplemented()
    val tileShape = RoundedCornerShape(14.dp)

    // Semantic state for accessibility — "Not built yet" for planned items.
    val stateDesc = when {
        // The planned check comes first, so a planned destination that is also selected still
        // reports "Not built yet".
        !implemented -> "Not built yet"
        selected -> "Selected"
        else -> "Not selected"
    }

    // Always show the mark colour — planned items use outlineVariant (visible, not hidden).
    val markColor = when {
        // Selection is checked before build state, so a selected planned destination still gets
        // the selected tint.
        selected -> cs.onPrimaryContainer
        implemented -> cs.onSurfaceVariant
        else -> cs.outlineVariant
    }

    // Tile fill / border. Planned items use a dashed outline drawn behind the tile.
    val tileModifier = when {
        // Same order as markColor: selected wins over build state, and only unselected planned
        // items get the dashed outline.
        selected -> Modifier
            .background(cs.primaryContainer, tileShape)
            .border(2.dp, cs.primary, tileShape)
        implemented -> Modifier
            .background(cs.surfaceVariant, tileShape)
            .border(2.dp, cs.outlineVariant, tileShape)
        else -> Modifier.dashedOutline(color = cs.outlineVariant, corner = 14.dp)
    }

    // Semantics block remembered per state label.
    val semanticsBlock: (SemanticsPropertyReceiver.() -> Unit) =
        remember(stateDesc) { { stateDescription = stateDesc } }

    // Modifier order matters here. The clip comes before selectable so the ripple stays within the
    // rounded corners. Padding comes after it, so the padded area still counts as part of the
    // touch target. With enabled = implemented, planned items never call onSelect.
    Column(
        modifier = modifier
            // Minimum 88dp × 96dp touch target.
            .widthIn(min = 88.dp)
            .heightIn(min = 96.dp)
            .clip(RoundedCornerShape(12.dp))
            .selectable(
                selected = selected,
                enabled = implemented,
                role = Role.Tab,
                onClick = onSelect,
            )
            .semantics(mergeDescendants = false, properties = semanticsBlock)
            .padding(horizontal = 8.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Icon tile with the destination mark centred inside.
        Box(
            modifier = Modifier
                .size(52.dp)
                .then(tileModifier),
            contentAlignment = Alignment.Center,
        ) {
            // A 26dp mark in the 52dp tile leaves a 13dp margin on each side.
            DestinationMark(
                destination = destination,
                color = markColor,
                modifier = Modifier.size(26.dp),
            )
        }

        Spacer(Modifier.height(6.dp))

        // Destination label.
        Text(
            text = destination.label,
            color = if (implemented) cs.onSurface else cs.outlineVariant,
            style = MaterialTheme.typography.labelLarge,
            textAlign = TextAlign.Center,
        )

        // "Later" sub-label for planned destinations so the owner can read the intent.
        if (!implemented) {
            Text(
                text = "Later",
                color = cs.outlineVariant,
                style = MaterialTheme.typography.labelSmall,
            )
        }

        // Underline accent for the selected destination.
        if (selected) {
            // Only the selected item adds this 6dp + 3dp, making it 9dp taller than the others.
            Spacer(Modifier.height(6.dp))
            Box(
                modifier = Modifier
                    .width(44.dp)
                    .height(3.dp)
                    .background(cs.primary, RoundedCornerShape(2.dp)),
            )
        }
    }
}

/** Draws a dashed outline rounded rect — used for planned destinations. */
private fun Modifier.dashedOutline(color: Color, corner: Dp): Modifier = drawBehind {
    // The stroke is centred on the tile edge, so half of its width falls outside the 52dp box.
    // drawBehind does not clip it.
    val strokeWidth = 2.dp.toPx()
    // Dash intervals are in pixels, not dp: 9px on and 7px off, so dashes look shorter on denser
    // screens.
    drawRoundRect(
        color = color,
        size = size,
        cornerRadius = CornerRadius(corner.toPx()),
        style = Stroke(
            width = strokeWidth,
            pathEffect = PathEffect.dashPathEffect(
                floatArrayOf(9f, 7f),
                phase = 0f,
            ),
        ),
    )
}
