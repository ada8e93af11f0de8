/*
 * Builds the Playbook tab as one vertically scrolling column from a PlaybookUiState and a set of
 * optional callbacks. PlaybookScreen reads the state's call flag, empty message, formation shares
 * and special-teams kinds. It hands each callback down to a private builder, and a null callback
 * makes that section read-only or leaves it out. The nullability of blitzArmed decides both
 * whether the Blitz toggle is drawn and which hint wording the special-teams and footer texts use,
 * so the two must be supplied together. TileGroup is internal so other screens can reuse the
 * formation tiles.
 */
package com.renmebex.app.ui.gameday.playbook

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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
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

import com.renmebex.app.domain.model.PlayDiagram
import com.renmebex.app.domain.model.SpecialTeamsKind
import com.renmebex.app.domain.stats.CallShare
import com.renmebex.app.ui.gameday.CallShareTile
import com.renmebex.app.ui.theme.AppDimens

/**
 * The Playbook tab: formation tiles, optional special-teams calls and an
 * optional blitz toggle.
 *
 * @param state what is being rendered.
 * @param onCallFormation records the formation a tile names. Null makes the
 *   tiles read-only.
 * @param onCallSpecialTeams records a special-teams call. Null makes the
 *   special-teams chips read-only.
 * @param defaultFormationId the formation whose tile is labelled as the default.
 */
@Composable
fun PlaybookScreen(
    state: PlaybookUiState,
    modifier: Modifier = Modifier,
    onCallFormation: ((String) -> Unit)? = null,
    onCallSpecialTeams: ((SpecialTeamsKind) -> Unit)? = null,
    onSuggestPlay: (() -> Unit)? = null,
    alignmentFor: ((String) -> PlayDiagram?)? = null,
    defaultFormationId: String? = null,
    blitzArmed: Boolean? = null,
    onToggleBlitz: (() -> Unit)? = null,
) {
    // verticalScroll comes before padding, so the padding sits inside the scrolled content and
    // scrolls away with it instead of staying fixed at the edges.
    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState())
            .padding(
                horizontal = AppDimens.screenPadding,
                vertical = AppDimens.screenPadding,
            ),
    ) {
        // The suggestion button appears only when a handler is given; there is no disabled form of
        // it.
        if (onSuggestPlay != null) {
            SuggestPlayButton(onSuggestPlay)
            Spacer(Modifier.height(AppDimens.sectionSpacing))
        }

        // The empty message is only a notice placed above the formations; the formation tiles
        // below are still drawn when there are no calls.
        if (!state.hasCalls) {
            Text(
                text = state.emptyMessage,
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
            Spacer(Modifier.height(12.dp))
        }

        SectionHeader("Formations")
        // The toggle needs both values. If blitzArmed is set but onToggleBlitz is null, no toggle
        // is shown, yet the hint texts below still switch on blitzArmed.
        if (blitzArmed != null && onToggleBlitz != null) {
            Spacer(Modifier.height(10.dp))
            BlitzArm(armed = blitzArmed, onToggle = onToggleBlitz)
        }
        TileGroup(
            shares = state.formationShares,
            onSelect = onCallFormation,
            diagramFor = alignmentFor,
            markedId = defaultFormationId,
        )

        // Special teams only shows when there is something to call.
        if (state.specialTeams.isNotEmpty()) {
            Spacer(Modifier.height(AppDimens.sectionSpacing))
            SectionHeader("Special Teams")
            Spacer(Modifier.height(6.dp))
            // The wording depends only on whether blitzArmed is non-null, not on whether it is
            // true or false. Supplying any blitz state therefore switches the special-teams hint
            // to the punt wording.
            Text(
                text = if (blitzArmed != null) {
                    "Tap it when they line up to punt. The only thing recorded is " +
                        "where our next drive starts."
                } else {
                    "Tap one to send the unit out. Fake covers a fake punt and a " +
                        "fake field goal — the app asks the same thing of both."
                },
                style = MaterialTheme.typography.labelMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
            // Passing a null onCallSpecialTeams leaves these chips as labels that cannot be
            // tapped.
            SpecialTeamsGroup(state.specialTeams, onCallSpecialTeams)
        }

        Spacer(Modifier.height(AppDimens.sectionSpacing))
        // The branches are checked in order, so read-only mode wins. For example, onCallFormation
        // null with blitzArmed true still shows the distribution text.
        Text(
            text = when {
                onCallFormation == null ->
                    "Tiles show live call distribution."
                // Only true and false reach these two branches; a null blitzArmed falls through to
                // the generic formation hint.
                blitzArmed == true ->
                    "Blitz is armed — the next front you tap is recorded as a blitz."
                blitzArmed == false ->
                    "Tap a front to call it. Arm Blitz first and the same tap " +
                        "records the front and the blitz together."
                else ->
                    "Tap a formation to see its plays and call one."
            },
            style = MaterialTheme.typography.labelMedium,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        )
    }
}

/**
 * Filled primary button that asks for a play suggestion.
 */
@Composable
private fun SuggestPlayButton(onClick: () -> Unit) {
    val colors = MaterialTheme.colorScheme
    val shape = RoundedCornerShape(12.dp)
    // Clipping comes before the background and clickable, so the background and the press ripple
    // both follow the rounded 12 dp shape. The 56 dp minimum height keeps the button a comfortable
    // tap target.
    Row(
        modifier = Modifier
            .heightIn(min = 56.dp)
            .clip(shape)
            .background(colors.primaryContainer, shape)
            .border(2.dp, colors.primary, shape)
            .clickable(role = Role.Button, onClick = onClick)
            .padding(horizontal = 22.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = "Suggest a play",
            style = MaterialTheme.typography.titleMedium,
            fontWeight = FontWeight.Bold,
            color = colors.onPrimaryContainer,
        )
    }
}

/**
 * The special-teams calls as a row of chips, each recording one call when
 * tapped. Without [onCall] the chips are plain labels.
 */
@Composable
private fun SpecialTeamsGroup(
    kinds: List<SpecialTeamsKind>,
    onCall: ((SpecialTeamsKind) -> Unit)?,
) {
    val colors = MaterialTheme.colorScheme
    val shape = RoundedCornerShape(12.dp)
    FlowRow(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        // One chip is drawn per entry in list order, so duplicate kinds each get their own chip
        // and call the handler with the same value.
        kinds.forEach { kind ->
            Box(
                modifier = Modifier
                    .heightIn(min = 64.dp)
                    .widthIn(min = 152.dp)
                    .clip(shape)
                    .background(colors.surfaceContainer, shape)
                    .border(1.dp, colors.outlineVariant, shape)
                    .then(
                        if (onCall == null) Modifier
                        else Modifier.clickable(role = Role.Button) { onCall(kind) },
                    )
                    .padding(horizontal = 20.dp, vertical = 10.dp),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = kind.label,
                    style = MaterialTheme.typography.titleMedium,
                    fontWeight = FontWeight.Bold,
                    color = if (onCall == null) colors.onSurfaceVariant else colors.onSurface,
                )
            }
        }
    }
}

/**
 * Toggle that arms a blitz for the next front tapped, with a status label.
 */
@Composable
private fun BlitzArm(
    armed: Boolean,
    onToggle: () -> Unit,
) {
    val colors = MaterialTheme.colorScheme
    val shape = RoundedCornerShape(12.dp)
    Row(verticalAlignment = Alignment.CenterVertically) {
        // selectable with Role.Switch exposes the armed state to accessibility services as an
        // on/off switch. When armed, the container, border width (2 dp against 1 dp) and border
        // colour all change together.
        Box(
            modifier = Modifier
                .heightIn(min = AppDimens.minTouchTarget)
                .clip(shape)
                .background(
                    if (armed) colors.primaryContainer else colors.surfaceContainer,
                    shape,
                )
                .border(
                    if (armed) 2.dp else 1.dp,
                    if (armed) colors.primary else colors.outlineVariant,
                    shape,
                )
                .selectable(selected = armed, role = Role.Switch, onClick = onToggle)
                .padding(horizontal = 20.dp),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = "Blitz",
                style = MaterialTheme.typography.titleMedium,
                fontWeight = FontWeight.Bold,
                color = if (armed) colors.onPrimaryContainer else colors.onSurface,
            )
        }
        Spacer(Modifier.width(12.dp))
        // This status text follows armed directly, so it always matches the toggle's look; the
        // toggle owns no state of its own.
        Text(
            text = if (armed) "Armed — the next front you tap is a blitz" else "Off",
            style = MaterialTheme.typography.labelMedium,
            color = colors.onSurfaceVariant,
        )
    }
}

/**
 * Section title text that is marked as a semantic heading, so screen readers can jump from section
 * to section.
 */
@Composable
private fun SectionHeader(text: String) {
    Text(
        text = text,
        style = MaterialTheme.typography.titleLarge,
        fontWeight = FontWeight.SemiBold,
        modifier = Modifier.semantics { heading() },
    )
}

/**
 * Lays out one CallShareTile per share in a wrapping row, in list order. A "Default" label is
 * placed under any tile whose id equals markedId. The optional lookups supply a diagram and a tap
 * action for each tile; with them left null, the tiles get neither.
 */
@Composable
internal fun TileGroup(
    shares: List<CallShare>,
    onSelect: ((String) -> Unit)? = null,
    diagramFor: ((String) -> PlayDiagram?)? = null,
    markedId: String? = null,
) {
    FlowRow(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        shares.forEach { share ->
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                // The diagram is looked up again on each recomposition of this tile. It is null
                // when there is no lookup or when the lookup has nothing for this id.
                val diagram = diagramFor?.invoke(share.id)
                // Turns the id-taking onSelect into a no-argument click that captures this tile's
                // id. When onSelect is null, onClick stays null and is passed on as null.
                val onClick = onSelect?.let { select -> { select(share.id) } }
                CallShareTile(share, diagram = diagram, onClick = onClick)
                // The marked tile carries a "Default" label underneath.
                if (share.id == markedId) {
                    Text(
                        text = "Default",
                        style = MaterialTheme.typography.labelSmall,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                }
            }
        }
    }
}
