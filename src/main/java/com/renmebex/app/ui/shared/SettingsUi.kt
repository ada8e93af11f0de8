/*
 * Draws small stateless Compose pieces for settings screens, each reading colours and type styles
 * from the enclosing MaterialTheme at composition time, so a theme switch recolours them without
 * extra code. None keeps its own state: selection and enablement arrive as parameters and taps
 * leave through callbacks. A caller must hold the chosen value and pass it back after onClick or
 * onSelect for the highlight to move. TopBar and SectionHeading mark their titles as headings for
 * accessibility services, and both pill kinds announce themselves with the RadioButton role.
 */
package com.renmebex.app.ui.shared

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.renmebex.app.ui.theme.AppDimens
import com.renmebex.app.ui.theme.AppTextButton

/**
 * Shared structural primitives for settings screens: the top bar, section
 * headings, a settings pill toggle, a segmented (radio-row) toggle, and the
 * "not wired yet" note.
 *
 * Colours and typography are resolved from the live `MaterialTheme`.
 */

/** Top bar with a back button, a heading title and optional trailing content. */
@Composable
fun TopBar(
    title: String,
    onBack: () -> Unit,
    trailing: @Composable (() -> Unit)? = null,
) {
    val colors = MaterialTheme.colorScheme
    Column {
        Row(
            Modifier
                .fillMaxWidth()
                .heightIn(min = 64.dp)
                .padding(horizontal = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Text button — the back affordance is a labeled word, not a symbol.
            AppTextButton(onBack) { Text("Back") }
            // Fixed gaps sit on either side of the title; nothing in the row has a weight, so
            // trailing content follows the title directly rather than being pushed to the far
            // edge.
            Spacer(Modifier.width(8.dp))
            Text(
                text = title,
                modifier = Modifier.semantics { heading() },
                style = MaterialTheme.typography.headlineSmall,
                color = colors.onSurface,
                fontWeight = FontWeight.Bold,
            )
            Spacer(Modifier.width(16.dp))
            // With trailing null nothing is drawn here, but the 16dp spacer above still takes its
            // place at the end of the row.
            trailing?.invoke()
        }
        // The divider is a sibling of the Row inside the Column, so it runs beneath the whole bar
        // rather than beside the title.
        HorizontalDivider(color = colors.outlineVariant)
    }
}

/** Large section heading. */
@Composable
fun SectionHeading(text: String) {
    Text(
        text = text,
        modifier = Modifier.semantics { heading() },
        style = MaterialTheme.typography.titleLarge,
        color = MaterialTheme.colorScheme.onSurface,
        fontWeight = FontWeight.Bold,
    )
    // SectionHeading emits its text and spacer with no container of its own, so the caller's
    // layout places them; in a Column the 6dp gap falls below the heading, in a Row it would fall
    // beside it.
    Spacer(Modifier.height(6.dp))
}

/**
 * Settings pill: selected shows the primaryContainer fill + onPrimaryContainer
 * text and a primary-stroked border; unselected shows a surfaceContainer fill,
 * outlineVariant border and onSurface text. Only the visible [label] is rendered.
 */
@Composable
fun SettingPill(
    label: String,
    selected: Boolean,
    onClick: () -> Unit,
    enabled: Boolean = true,
) {
    val colors = MaterialTheme.colorScheme
    val shape = RoundedCornerShape(10.dp)
    // Modifier order matters: clip comes before background and border so the fill and ripple
    // follow the rounded shape, and clickable comes before padding so the 18dp side padding is
    // part of the tap area.
    Row(
        Modifier
            .heightIn(min = AppDimens.minTouchTarget)
            .clip(shape)
            .background(
                when {
                    // selected is tested before enabled, so a pill that is both selected and
                    // disabled keeps the primary colours; it ignores taps but looks the same as an
                    // enabled selected pill.
                    selected -> colors.primaryContainer
                    !enabled -> colors.surfaceContainerLowest
                    else -> colors.surfaceContainer
                },
                shape,
            )
            .border(
                1.dp,
                when {
                    selected -> colors.primary
                    !enabled -> colors.surfaceContainerHigh
                    else -> colors.outlineVariant
                },
                shape,
            )
            .clickable(enabled = enabled, role = Role.RadioButton, onClick = onClick)
            .padding(horizontal = 18.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Bold weight depends only on selected, so a disabled unselected pill uses normal weight
        // with outline-coloured text.
        Text(
            text = label,
            style = MaterialTheme.typography.titleMedium,
            color = when {
                selected -> colors.onPrimaryContainer
                !enabled -> colors.outline
                else -> colors.onSurface
            },
            fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
        )
    }
}

/**
 * Segmented/radio row of pills. Selected shows primaryContainer fill +
 * onPrimaryContainer text and a primary-stroked border; unselected shows a
 * surfaceContainer fill, outlineVariant border and onSurface text.
 */
@Composable
fun <T> SegmentedToggle(
    options: List<T>,
    selected: T,
    labelOf: (T) -> String,
    onSelect: (T) -> Unit,
    modifier: Modifier = Modifier,
) {
    val colors = MaterialTheme.colorScheme
    val shape = RoundedCornerShape(10.dp)
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // One box is drawn per option in list order, and an empty list leaves an empty row.
        // Selection is decided by equality, so with options [A, B, A] and selected A both A boxes
        // are highlighted.
        options.forEach { option ->
            val isSelected = option == selected
            // A selected box gets a 2dp border against 1dp for the others. The padding is added
            // inside the border, so each box is only as wide as its label plus 36dp.
            Box(
                modifier = Modifier
                    .heightIn(min = AppDimens.minTouchTarget)
                    .clip(shape)
                    .background(
                        if (isSelected) colors.primaryContainer else colors.surfaceContainer,
                        shape,
                    )
                    .border(
                        if (isSelected) 2.dp else 1.dp,
                        if (isSelected) colors.primary else colors.outlineVariant,
                        shape,
                    )
                    .selectable(selected = isSelected, role = Role.RadioButton, onClick = { onSelect(option) })
                    .padding(horizontal = 18.dp, vertical = 10.dp),
                contentAlignment = Alignment.Center,
            ) {
                // labelOf is called for every option on each recomposition, so it should be cheap.
                Text(
                    text = labelOf(option),
                    style = MaterialTheme.typography.labelLarge,
                    color = if (isSelected) colors.onPrimaryContainer else colors.onSurface,
                    fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal,
                )
            }
        }
    }
}

/** Tertiary-bordered note for features that are not wired up yet. */
@Composable
fun NotWiredNote(text: String) {
    val colors = MaterialTheme.colorScheme
    val shape = RoundedCornerShape(10.dp)
    // Top alignment keeps the "Note" tag level with the first line of the body when the body text
    // wraps onto several lines.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(shape)
            .background(colors.surfaceContainer, shape)
            .border(1.dp, colors.tertiary, shape)
            .padding(14.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.Top,
    ) {
        Text(
            text = "Note",
            style = MaterialTheme.typography.labelLarge,
            color = colors.tertiary,
            fontWeight = FontWeight.Bold,
        )
        Text(
            text = text,
            style = MaterialTheme.typography.bodyMedium,
            color = colors.onSurfaceVariant,
        )
    }
}
