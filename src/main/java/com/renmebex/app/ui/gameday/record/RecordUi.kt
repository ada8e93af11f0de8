/*
 * Shared Compose pieces for the play-recording dialogs: spoken labels for result kinds, field
 * headings, wrapping choice chips and an end-spot picker. ChoiceRow lays out one Chip per choice
 * and reports the tapped one. EndSpotSlider holds no state of its own. Its slider and two step
 * buttons all report yards, never spots, through one conversion. The caller keeps only the start
 * spot and a yards value, and the end spot shown is worked out from them again on every
 * recomposition.
 */
package com.renmebex.app.ui.gameday.record

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.clickable
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.renmebex.app.domain.model.GameSituation
import com.renmebex.app.domain.model.ResultKind
import com.renmebex.app.ui.gamesetup.Pill
import com.renmebex.app.ui.theme.AppDimens

/** How a result kind is read out on the recording chips. */
val ResultKind.spokenLabel: String
    get() = when (this) {
        // The when has no else branch, so adding a ResultKind entry stops this from compiling
        // until the entry gets a label here.
        ResultKind.GAIN -> "Gain"
        ResultKind.NO_GAIN -> "No gain"
        ResultKind.LOSS -> "Loss"
        ResultKind.TOUCHDOWN -> "Touchdown"
        ResultKind.INCOMPLETE_PASS -> "Incomplete"
        ResultKind.TURNOVER -> "Turnover"
        ResultKind.SACK -> "Sack"
        ResultKind.BROKEN -> "Broken play"
    }

/** A small heading over one field of a recording dialog. */
@Composable
fun FieldLabel(text: String, modifier: Modifier = Modifier) {
    // The heading semantics let screen-reader users jump from one dialog field to the next by
    // heading.
    Text(
        text = text,
        modifier = modifier.semantics { heading() },
        style = MaterialTheme.typography.labelLarge,
        fontWeight = FontWeight.SemiBold,
        color = MaterialTheme.colorScheme.onSurface,
    )
}

/** A selectable pill, drawn as the new-game sheet's pills; tapping it calls [onClick]. */
@Composable
fun Chip(text: String, selected: Boolean, onClick: () -> Unit) {
    Pill(label = text, selected = selected, onClick = onClick)
}

/** One chip per choice, wrapping; the [selected] choice (if any) is marked. */
@Composable
fun <T> ChoiceRow(
    choices: List<T>,
    label: (T) -> String,
    selected: T?,
    modifier: Modifier = Modifier,
    onSelect: (T) -> Unit,
) {
    // The 8dp spacing applies both between chips on one line and between wrapped lines.
    FlowRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // A chip is marked by equality with selected, so a null selected marks no chip, and every
        // choice equal to selected is marked.
        choices.forEach { choice ->
            Chip(text = label(choice), selected = choice == selected) { onSelect(choice) }
        }
    }
}

/** An outlined step button ("← 5", "1 →"), read out by [contentDescription]. */
@Composable
fun StepButton(text: String, onClick: () -> Unit, contentDescription: String, modifier: Modifier = Modifier) {
    val colors = MaterialTheme.colorScheme
    val shape = RoundedCornerShape(10.dp)
    // The minimum height and width keep even a short label at least AppDimens.minTouchTarget in
    // both directions. Clipping before clickable keeps the press ripple inside the rounded shape.
    Box(
        modifier = modifier
            .heightIn(min = AppDimens.minTouchTarget)
            .widthIn(min = AppDimens.minTouchTarget)
            .clip(shape)
            .background(colors.surfaceContainerHigh, shape)
            .border(1.dp, colors.outline, shape)
            .clickable(role = Role.Button, onClick = onClick)
            .semantics { this.contentDescription = contentDescription }
            .padding(horizontal = 14.dp, vertical = 8.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(text, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold, color = colors.onSurface)
    }
}

/**
 * Where the ball ended, from the snap's [start] spot: the slider sets the end spot and
 * [onChange] gets the yards gained ([advanceSign] -1 when the ball moves toward our goal).
 */
@Composable
fun EndSpotSlider(
    start: Int,
    yards: Int,
    onChange: (Int) -> Unit,
    modifier: Modifier = Modifier,
    advanceSign: Int = 1,
) {
    val colors = MaterialTheme.colorScheme
    // Example: start 30 and yards 12 give an end of 42 with advanceSign 1 and 18 with advanceSign
    // -1. A yards value that would pass either goal line is drawn at 0 or 100.
    val end = (start + advanceSign * yards).coerceIn(0, 100)
    // Every move is turned back into yards, kept so the end spot stays on the field.
    val toYards = { spot: Int -> (spot.coerceIn(0, 100) - start) * advanceSign }
    Column(modifier = modifier) {
        // A negative yards value reads as a loss of its absolute value, so -3 shows "loss of 3".
        // The yard line comes from the clamped end spot.
        Text(
            text = "${GameSituation.yardLineLabel(end)} · " +
                if (yards >= 0) "gain of $yards" else "loss of ${-yards}",
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleLarge,
            color = colors.onSurface,
        )
        Spacer(Modifier.height(6.dp))
        // The slider works in spots from 0 to 100 and truncates its float position with toInt, so
        // it reports whole yards. The thumb only moves once the caller feeds the new yards back
        // in.
        Slider(
            value = end.toFloat(),
            onValueChange = { onChange(toYards(it.toInt())) },
            valueRange = 0f..100f,
            modifier = Modifier.semantics { contentDescription = "Where the ball ended" },
            colors = SliderDefaults.colors(
                thumbColor = colors.primary,
                activeTrackColor = colors.primary,
                inactiveTrackColor = colors.surfaceContainerHigh,
            ),
        )
        Row(horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.Top) {
            // The arrows step the spot scale, not the gain. With advanceSign -1, "← 1" adds a yard
            // of gain. At spot 0 or 100, the clamp in toYards makes a press report the same yards
            // again.
            StepButton("← 1", onClick = { onChange(toYards(end - 1)) }, contentDescription = "One yard toward our goal")
            StepButton("1 →", onClick = { onChange(toYards(end + 1)) }, contentDescription = "One yard toward their goal")
        }
    }
}
