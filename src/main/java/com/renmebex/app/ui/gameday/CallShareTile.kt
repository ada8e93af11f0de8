/*
 * Draws one call-share tile: CallShareTile sets up the press and selection handling, then passes
 * the pressed flag to CallShareTileContent. CallShareTileContent draws a framed diagram thumbnail,
 * the label, the percentage and the call count. The wrapper owns the interaction source, so the
 * ripple and the pressed flag it collects come from the same presses. Selection takes precedence
 * over press when choosing fill and stroke colors. Two previews show tiles with diagrams and an
 * empty-state message.
 */
package com.renmebex.app.ui.gameday

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.renmebex.app.domain.model.PlayDiagram
import com.renmebex.app.domain.model.DiagramPlayer
import com.renmebex.app.domain.model.DiagramPoint
import com.renmebex.app.domain.model.DiagramRoute
import com.renmebex.app.domain.model.PlayerRole
import com.renmebex.app.domain.model.RouteStyle
import com.renmebex.app.domain.stats.CallShare
import com.renmebex.app.ui.playmaker.editor.PlayDiagramCanvas
import com.renmebex.app.ui.theme.AppTheme

/**
 * A small glanceable tile for one [CallShare]: an optional play diagram
 * thumbnail, the call label, its percentage and the number of calls.
 * Renders exactly the share it's given; the tile is only clickable when
 * [onClick] is set.
 */
@Composable
fun CallShareTile(
    share: CallShare,
    modifier: Modifier = Modifier,
    diagram: PlayDiagram? = null,
    selected: Boolean = false,
    enabled: Boolean = true,
    onClick: (() -> Unit)? = null,
) {
    // remember keeps one source across recompositions; a new source on each recomposition would
    // lose an in-progress press and break the pressed colors.
    val interactionSource = remember { MutableInteractionSource() }
    // Only the selectable modifier emits presses into this source, so pressed stays false whenever
    // onClick is null.
    val pressed by interactionSource.collectIsPressedAsState()
    // With no onClick the modifier is empty, which means no ripple, no Button role and no
    // selection semantics, and the enabled flag has no effect.
    val interaction: Modifier = if (onClick != null) {
        Modifier.selectable(
            selected = selected,
            interactionSource = interactionSource,
            indication = ripple(),
            enabled = enabled,
            role = Role.Button,
            onClick = onClick,
        )
    } else {
        Modifier
    }
    // clip comes before then(interaction), so the ripple is drawn inside the 16dp rounded corners
    // instead of as a square.
    CallShareTileContent(
        share = share,
        selected = selected,
        pressed = pressed,
        modifier = modifier
            .clip(RoundedCornerShape(16.dp))
            .then(interaction),
        diagram = diagram,
    )
}

/**
 * Holds no state, so callers can pass selected and pressed directly, as the wrapper does with its
 * collected press flag.
 */
@Composable
fun CallShareTileContent(
    share: CallShare,
    selected: Boolean,
    pressed: Boolean,
    modifier: Modifier = Modifier,
    diagram: PlayDiagram? = null,
) {
    val colorScheme = MaterialTheme.colorScheme
    val shape = RoundedCornerShape(12.dp)
    // selected is tested first, so pressing an already selected tile keeps primaryContainer rather
    // than switching to the pressed color.
    val fillColor = when {
        selected -> colorScheme.primaryContainer
        pressed -> colorScheme.surfaceContainerHigh
        else -> colorScheme.surfaceVariant
    }
    // Follows the same precedence as the fill: selected, then pressed, then the resting outline.
    val strokeColor = when {
        selected -> colorScheme.primary
        pressed -> colorScheme.outline
        else -> colorScheme.outlineVariant
    }
    val strokeWidth = if (selected) 2.dp else 1.5.dp
    // Only exactly one call gets the singular form; zero produces "0 calls". The same string is
    // used for both the visible text and the spoken description.
    val callsLine = if (share.calls == 1) "1 call" else "${share.calls} calls"
    Column(
        modifier = modifier
            .width(140.dp)
            .padding(horizontal = 4.dp, vertical = 10.dp)
            .semantics(mergeDescendants = true) {
                // mergeDescendants combines the children into one node read with this text, so the
                // preview's second tile is announced as "Jet Sweep, 22 percent, 4 calls".
                contentDescription =
                    "${share.label}, ${share.percent} percent, $callsLine"
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The 84 by 60 dp frame is always drawn, so a tile without a diagram or players keeps the
        // same size and stays aligned with its neighbors.
        Box(
            modifier = Modifier
                .size(width = 84.dp, height = 60.dp)
                .clip(shape)
                .background(fillColor, shape)
                .border(strokeWidth, strokeColor, shape),
            contentAlignment = Alignment.TopStart,
        ) {
            // Only draw the thumbnail when there is something to show.
            if (diagram != null && diagram.players.isNotEmpty()) {
                // The compact drawing suits the thumbnail; the canvas takes no input, so taps go to the tile.
                PlayDiagramCanvas(diagram = diagram, modifier = Modifier.fillMaxSize(), compact = true)
            }
        }
        // Separates the thumbnail frame from the label.
        Spacer(Modifier.height(10.dp))
        Text(
            text = share.label,
            style = MaterialTheme.typography.titleSmall,
            color = colorScheme.onSurface,
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.height(2.dp))
        // A share of 0 shows "0%" in the muted onSurfaceVariant color; any positive value, such as
        // 44, shows "44%" in primary.
        Text(
            text = "${share.percent}%",
            style = MaterialTheme.typography.headlineSmall,
            fontWeight = FontWeight.Bold,
            color = if (share.percent > 0) colorScheme.primary else colorScheme.onSurfaceVariant,
        )
        Text(
            text = callsLine,
            style = MaterialTheme.typography.labelSmall,
            color = colorScheme.onSurfaceVariant,
        )
        // The bar appears only when selected and adds 9dp (a 6dp spacer plus a 3dp bar), so a
        // selected tile is taller than an unselected one.
        if (selected) {
            Spacer(Modifier.height(6.dp))
            Box(
                modifier = Modifier
                    .width(48.dp)
                    .height(3.dp)
                    .background(colorScheme.primary, RoundedCornerShape(2.dp)),
            )
        }
    }
}

/**
 * Selected and unselected tiles, each with a sample play diagram.
 */
@Composable
@Preview(name = "Loaded", widthDp = 720, heightDp = 200)
private fun CallShareTileStatesPreview() {
    // One sample diagram is shared by both preview tiles. The route for player x starts at that
    // player's own point, (0.20, 0.75), and has no color set.
    val playCall = PlayDiagram(
        players = listOf(
            DiagramPlayer("qb", "QB", DiagramPoint(0.50f, 0.80f), PlayerRole.QUARTERBACK),
            DiagramPlayer("x", "X", DiagramPoint(0.20f, 0.75f), PlayerRole.RECEIVER),
            DiagramPlayer("y", "Y", DiagramPoint(0.80f, 0.75f), PlayerRole.RECEIVER),
            DiagramPlayer("s", "S", DiagramPoint(0.50f, 0.28f), PlayerRole.DEFENDER),
        ),
        routes = listOf(
            DiagramRoute(
                id = "x-route",
                playerId = "x",
                points = listOf(
                    DiagramPoint(0.20f, 0.75f),
                    DiagramPoint(0.20f, 0.40f),
                    DiagramPoint(0.10f, 0.10f),
                ),
                style = RouteStyle.ROUTE,
                color = null,
            ),
        ),
    )
    // AppTheme supplies the color scheme and typography that the tile reads from MaterialTheme.
    AppTheme {
        Surface {
            Row {
                // This tile is selected, so it shows the primaryContainer fill, the 2dp primary
                // border and the underline bar.
                CallShareTile(
                    share = CallShare(
                        id = "play_action_short_crossing",
                        label = "PA Short Cross",
                        calls = 8,
                        percent = 44,
                    ),
                    diagram = playCall,
                    selected = true,
                )
                // This unselected tile shows the resting colors for comparison; neither preview
                // tile passes onClick, so both render without any interaction.
                CallShareTile(
                    share = CallShare(
                        id = "jet_sweep_handoff",
                        label = "Jet Sweep",
                        calls = 4,
                        percent = 22,
                    ),
                    diagram = playCall,
                    selected = false,
                )
            }
        }
    }
}

/**
 * Empty state, shown as a calm explanatory message rather than an error.
 */
@Composable
@Preview(name = "Empty", widthDp = 360, heightDp = 120)
private fun CallShareTileEmptyPreview() {
    AppTheme {
        Surface {
            // The empty state is a plain Column, not a CallShareTile. Its semantics block sets the
            // description without mergeDescendants.
            Column(
                modifier = Modifier
                    .height(80.dp)
                    .width(300.dp)
                    .background(MaterialTheme.colorScheme.surface)
                    .semantics {
                        contentDescription =
                            "No recurring plays available yet. Call freely."
                    },
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The title states the empty condition, and the smaller text below tells the user
                // how to proceed.
                Text(
                    text = "Not enough data to call from",
                    style = MaterialTheme.typography.titleSmall,
                    color = MaterialTheme.colorScheme.onSurface,
                )
                Spacer(Modifier.height(2.dp))
                Text(
                    text = "This team doesn't repeat plays yet - call freely",
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }
        }
    }
}
