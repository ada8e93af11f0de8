/*
 * Provides an interactive editor for a play diagram. The diagram lives in Compose state seeded
 * from initialDiagram, and each edit replaces it with a new value from a PlayDiagram transform or
 * a copy. Taps and drags on the field are converted to diagram points and resolved with playerNear
 * and routeNear, and what they do depends on the current EditorMode. A drag in DRAW builds a
 * temporary draft route that PlayDiagramCanvas shows and that is committed under a fresh UUID only
 * when the drag ends. The edited diagram reaches the parent only through onSave or, for player
 * positions alone, onSaveAlignment.
 */
package com.renmebex.app.ui.playmaker.editor

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize
import com.renmebex.app.domain.model.DiagramColor
import com.renmebex.app.domain.model.DiagramPlayer
import com.renmebex.app.domain.model.DiagramRoute
import com.renmebex.app.domain.model.PlayDefinition
import com.renmebex.app.domain.model.PlayDiagram
import com.renmebex.app.domain.model.RouteBeautifier
import com.renmebex.app.domain.model.RouteStyle
import com.renmebex.app.ui.theme.AppButton
import com.renmebex.app.ui.theme.AppDimens
import com.renmebex.app.ui.theme.AppTextButton
import java.util.UUID
import kotlin.math.hypot

/**
 * The play editor, built on the shared [PlayDiagramCanvas] renderer and pure [PlayDiagram]
 * transforms.
 *
 * Modes: MOVE (drag players), DRAW (drag from a player to draw a route, optionally in a
 * chosen pen color), ERASE (tap a route to remove it). Editing starts from [initialDiagram];
 * the parent only provides data and the callbacks. A save button shows only where its callback is
 * given.
 */
@Composable
fun PlayEditorScreen(
    play: PlayDefinition,
    formationName: String,
    initialDiagram: PlayDiagram,
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
    onSave: ((PlayDiagram) -> Unit)? = null,
    /** Persist the edited starting alignment back to the formation. */
    onSaveAlignment: ((List<DiagramPlayer>) -> Unit)? = null,
) {
    // Keyed on play.id, so the edited diagram survives recomposition and is reseeded from
    // initialDiagram only when a different play id arrives; a new initialDiagram for the same play
    // id is ignored.
    var diagram by remember(play.id) { mutableStateOf(initialDiagram) }
    // Mode, route style and pen color are not keyed on the play, so they carry over when play.id
    // changes while the screen stays composed.
    var mode by remember { mutableStateOf(EditorMode.MOVE) }
    var style by remember { mutableStateOf(RouteStyle.ROUTE) }
    /** null = auto color. */
    var penColor by remember { mutableStateOf<DiagramColor?>(null) }
    /** Selected player: the recolor target and the rename action's subject. */
    var selectedPlayerId by remember(play.id) { mutableStateOf<String?>(null) }
    /** Selected line: recolored like a selected player. */
    var selectedRouteId by remember(play.id) { mutableStateOf<String?>(null) }
    // Non-null while the rename dialog is wanted; if that id no longer matches a player in the
    // diagram, the dialog is simply not shown.
    var renamingPlayerId by remember(play.id) { mutableStateOf<String?>(null) }

    // Transient gesture state.
    var draftRoute by remember { mutableStateOf<DiagramRoute?>(null) }
    // Set at drag start in MOVE; it stays null when the drag begins away from any player, so that
    // drag moves nothing.
    var draggingPlayerId by remember { mutableStateOf<String?>(null) }
    var canvasSize by remember { mutableStateOf(IntSize.Zero) }
    val scheme = MaterialTheme.colorScheme
    // Width over height of the field, passed to every playerNear and routeNear call; before the
    // first layout the height is 0, so 1f is used instead of dividing by zero, and an 800 by 400
    // px field gives 2f.
    val fieldAspect = if (canvasSize.height == 0) 1f else canvasSize.width.toFloat() / canvasSize.height

    // Null when nothing is selected or the selected id no longer matches a player, which also
    // hides the rename action below.
    val selectedPlayer = selectedPlayerId?.let { diagram.player(it) }
    // With QB selected and no line selected, this yields the mode hint followed by " Colors apply
    // to new lines and to QB."
    val hint = buildString {
        append(mode.hint)
        append(" Colors apply to new lines")
        if (selectedPlayer != null) append(" and to ${selectedPlayer.label}")
        // Checks that the selected line still exists rather than only that an id is set, so a line
        // removed after selection is not mentioned.
        if (diagram.routes.any { it.id == selectedRouteId }) append(" and to the selected line")
        append(".")
    }

    Column(
        modifier = modifier
            .fillMaxSize()
            .background(scheme.background)
            .safeDrawingPadding(),
    ) {
        // Top bar: close, title, save.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            AppTextButton(onClick = onClose) { Text("Close") }
            Spacer(Modifier.width(12.dp))
            // The weight lets the title column take the space left between Close and Save.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    play.name,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.headlineSmall,
                    modifier = Modifier.semantics { heading() },
                )
                // Subtitle joins the formation name and the play's category label with a middle
                // dot.
                Text(
                    "$formationName \u00B7 ${play.category.label}",
                    style = MaterialTheme.typography.labelLarge,
                    color = scheme.onSurfaceVariant,
                )
            }
            // Shown only when onSave is given; the diagram state at the moment of the tap is what
            // gets passed.
            onSave?.let { save -> AppButton(onClick = { save(diagram) }) { Text("Save") } }
        }
        HorizontalDivider(thickness = 2.dp, color = scheme.outlineVariant)

        // Mode toolbar.
        FlowRow(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 10.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Switching mode discards any unfinished draft route.
            EditorMode.entries.forEach { m ->
                Pill(label = m.label, selected = mode == m, onClick = {
                    mode = m
                    draftRoute = null
                })
            }
            Spacer(Modifier.width(16.dp))
            // Style only affects new routes, so the style pills appear only in DRAW.
            if (mode == EditorMode.DRAW) {
                RouteStyle.entries.forEach { s ->
                    Pill(label = s.label, selected = style == s, onClick = { style = s })
                }
            }
        }

        // Pen-color row: "Auto" clears the pen color; the swatches pick a fixed color.
        FlowRow(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            // Auto sets the pen color to null, and new routes then take null as their color.
            Pill(
                label = "Auto",
                selected = penColor == null,
                onClick = {
                    penColor = null
                    // Push it to the selected player or line too, so the reset is visible.
                    selectedPlayerId?.let { id -> diagram = diagram.recolorPlayer(id, null) }
                    selectedRouteId?.let { id -> diagram = diagram.recolorRoute(id, null) }
                },
            )
            DiagramColor.entries.forEach { color ->
                ColorSwatch(
                    color = color,
                    selected = penColor == color,
                    onClick = {
                        penColor = color
                        // An active player or line selection is recolored in the same gesture.
                        selectedPlayerId?.let { id -> diagram = diagram.recolorPlayer(id, color) }
                        selectedRouteId?.let { id -> diagram = diagram.recolorRoute(id, color) }
                    },
                )
            }
        }
        Text(
            hint,
            modifier = Modifier.padding(horizontal = 16.dp),
            style = MaterialTheme.typography.labelMedium,
            color = scheme.onSurfaceVariant,
        )

        // The field.
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .padding(16.dp)
                .clip(RoundedCornerShape(16.dp))
                .border(1.dp, scheme.outlineVariant, RoundedCornerShape(16.dp))
                .onSizeChanged { canvasSize = it }
                .pointerInput(mode, fieldAspect) {
                    // Tap: select a player (in MOVE, else the line under the finger), or erase a
                    // route under the finger.
                    detectTapGestures(onTap = { offset ->
                        val p = offset.toDiagramPoint(size.toSize())
                        when (mode) {
                            // Both pointerInput blocks are keyed on mode and fieldAspect (drags
                            // also on style), so the detectors restart and their lambdas see
                            // current values when these change; diagram is read through its state,
                            // so it is the latest value. A tap with no route near it does nothing
                            // here.
                            EditorMode.ERASE ->
                                diagram.routeNear(p, fieldAspect)?.let {
                                    diagram = diagram.withoutRoute(it.id)
                                }
                            EditorMode.MOVE, EditorMode.DRAW -> {
                                // A player under the finger wins; a line is selected only in MOVE
                                // and only when no player was hit, so a tap on empty field clears
                                // both selections.
                                selectedPlayerId = diagram.playerNear(p, fieldAspect)?.id
                                selectedRouteId = if (mode == EditorMode.MOVE && selectedPlayerId == null) {
                                    diagram.routeNear(p, fieldAspect)?.id
                                } else null
                            }
                        }
                    })
                }
                .pointerInput(mode, style, fieldAspect) {
                    detectDragGestures(
                        onDragStart = { offset ->
                            val p = offset.toDiagramPoint(size.toSize())
                            when (mode) {
                                // Starting a drag on a player selects it and clears any line
                                // selection, so pen colors then apply to this player.
                                EditorMode.MOVE -> {
                                    draggingPlayerId = diagram.playerNear(p, fieldAspect)?.id
                                    selectedPlayerId = draggingPlayerId
                                    selectedRouteId = null
                                }
                                EditorMode.DRAW -> {
                                    val from = diagram.playerNear(p, fieldAspect)
                                    selectedPlayerId = from?.id
                                    // The route starts at the player's position rather than the
                                    // finger, so it attaches to the player. Starting away from any
                                    // player gives a free route with a null playerId, anchored
                                    // at the touch point.
                                    draftRoute = DiagramRoute(
                                        id = "draft",
                                        playerId = from?.id,
                                        points = listOf(from?.position ?: p),
                                        style = style,
                                        color = penColor,
                                    )
                                }
                                // ERASE works by tap only; drags are ignored.
                                EditorMode.ERASE -> Unit
                            }
                        },
                        onDrag = { change, _ ->
                            val p = change.position.toDiagramPoint(size.toSize())
                            when (mode) {
                                // Passes the finger's current diagram point rather than the drag
                                // delta, so the player is placed where the finger is.
                                EditorMode.MOVE ->
                                    draggingPlayerId?.let { id -> diagram = diagram.movePlayer(id, p) }
                                EditorMode.DRAW -> {
                                    // The labeled return leaves only this drag event when no draft
                                    // exists, as after a mode change mid-drag.
                                    val pending = draftRoute ?: return@detectDragGestures
                                    val last = pending.points.last()
                                    // Sample sparsely: skip points too close to the last one.
                                    if (hypot(p.x - last.x, p.y - last.y) > 0.012f) {
                                        draftRoute = pending.copy(points = pending.points + p)
                                    }
                                }
                                EditorMode.ERASE -> Unit
                            }
                        },
                        onDragEnd = {
                            draggingPlayerId = null
                            val pending = draftRoute
                            if (pending != null && pending.isDrawable) {
                                // Only a draft that passes isDrawable is kept, and its placeholder
                                // id "draft" is replaced by a random UUID so committed routes get
                                // distinct ids; the draft is cleared afterwards either way.
                                diagram = diagram.withRoute(
                                    pending.copy(id = UUID.randomUUID().toString())
                                )
                            }
                            draftRoute = null
                        },
                        onDragCancel = {
                            draggingPlayerId = null
                            draftRoute = null
                        },
                    )
                },
            contentAlignment = Alignment.TopStart,
        ) {
            // Renders the committed diagram plus the in-progress draft, with the selected player
            // highlighted.
            PlayDiagramCanvas(
                diagram = diagram,
                modifier = Modifier.fillMaxSize(),
                selectedPlayerId = selectedPlayerId,
                draftRoute = draftRoute,
            )
        }

        HorizontalDivider(color = scheme.outlineVariant)

        // Actions.
        FlowRow(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 10.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // One-tap cleanup of the whole play's tracings.
            AppTextButton(
                onClick = { diagram = RouteBeautifier.beautify(diagram) },
                enabled = diagram.routes.isNotEmpty(),
            ) {
                // Disabled while the diagram has no routes.
                Text("Beautify all")
            }
            // Reflect the play left<->right.
            AppTextButton(
                onClick = { diagram = diagram.flippedHorizontally() },
            ) {
                Text("Flip left/right")
            }
            // One-tap rename of the selected player.
            selectedPlayer?.let { sel ->
                AppTextButton(onClick = { renamingPlayerId = sel.id }) {
                    // Only opens the dialog by setting renamingPlayerId; the relabel happens on
                    // confirm.
                    Text("Rename ${sel.label}")
                }
            }
            AppTextButton(
                onClick = { diagram = diagram.copy(routes = diagram.routes.dropLast(1)) },
                enabled = diagram.routes.isNotEmpty(),
            ) {
                // Removes the last entry in the route list.
                Text("Undo route")
            }
            AppTextButton(
                onClick = { diagram = diagram.copy(routes = emptyList()) },
                enabled = diagram.routes.isNotEmpty(),
            ) {
                // Removes every route and leaves the players as they are.
                Text("Clear routes")
            }
            AppTextButton(
                onClick = { diagram = diagram.copy(players = initialDiagram.players) },
            ) {
                // Restores the players list from initialDiagram while leaving the current routes
                // in place.
                Text("Reset alignment")
            }
            // Persist the edited starting alignment onto the formation's layout; routes are
            // play-only and are NOT saved by this action.
            onSaveAlignment?.let { save ->
                AppTextButton(
                    onClick = { save(diagram.players) },
                ) {
                    // Shown only when onSaveAlignment is given, and passes nothing but
                    // diagram.players.
                    Text("Save alignment to $formationName")
                }
            }
        }
    }

    // Rename dialog (from the toolbar action). Labels are capped at 4 characters.
    renamingPlayerId?.let { id ->
        diagram.player(id)?.let { target ->
            RenamePlayerDialog(
                currentLabel = target.label,
                onDismiss = { renamingPlayerId = null },
                onConfirm = { newLabel ->
                    diagram = diagram.relabelPlayer(id, newLabel)
                    renamingPlayerId = null
                },
            )
        }
    }
}

/**
 * Collects a new label of at most four characters: an edit that would make the text longer than 4
 * is dropped whole, so pasting five characters changes nothing. Confirm passes the trimmed text,
 * so " QB " becomes "QB", and is disabled while the text is blank; closing is left to the caller's
 * callbacks.
 */
@Composable
private fun RenamePlayerDialog(
    currentLabel: String,
    onDismiss: () -> Unit,
    onConfirm: (String) -> Unit,
) {
    // Remembered without a key, so the field is seeded from currentLabel once while the dialog
    // stays composed, and later changes to currentLabel are not picked up.
    var label by remember { mutableStateOf(currentLabel) }
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            AppTextButton(
                onClick = { onConfirm(label.trim()) },
                enabled = label.isNotBlank(),
            ) {
                Text("Rename")
            }
        },
        dismissButton = { AppTextButton(onClick = onDismiss) { Text("Cancel") } },
        title = { Text("Rename player") },
        text = {
            OutlinedTextField(
                value = label,
                onValueChange = { if (it.length <= 4) label = it },
                label = { Text("Label (e.g. QB, WR1)") },
                singleLine = true,
            )
        },
    )
}

/** A swatch in the pen-color row. */
@Composable
private fun ColorSwatch(color: DiagramColor, selected: Boolean, onClick: () -> Unit) {
    // The outer circle fills the minimum touch target and carries the click and radio semantics,
    // while the 26 dp inner circle only draws the color.
    val scheme = MaterialTheme.colorScheme
    Box(
        modifier = Modifier
            .size(AppDimens.minTouchTarget)
            .clip(CircleShape)
            .selectable(selected = selected, role = Role.RadioButton, onClick = onClick)
            .semantics { contentDescription = "${color.label} for lines and players" },
        contentAlignment = Alignment.Center,
    ) {
        // A selected swatch gets a 3 dp primary ring, an unselected one a 1 dp outline.
        Box(
            modifier = Modifier
                .size(26.dp)
                .clip(CircleShape)
                .background(color.toColor(), CircleShape)
                .border(
                    width = if (selected) 3.dp else 1.dp,
                    color = if (selected) scheme.primary else scheme.outlineVariant,
                    shape = CircleShape,
                ),
        )
    }
}

/**
 * Selectable label chip used for modes, route styles and Auto; it is exposed to accessibility
 * services as a radio button whose state is selected.
 */
@Composable
private fun Pill(label: String, selected: Boolean, onClick: () -> Unit) {
    val scheme = MaterialTheme.colorScheme
    val shape = RoundedCornerShape(10.dp)
    // Clip comes first so the background, border and press feedback stay inside the rounded shape,
    // and padding comes after selectable so the padded area is clickable too.
    Box(
        modifier = Modifier
            .heightIn(min = AppDimens.minTouchTarget)
            .clip(shape)
            .background(
                color = if (selected) scheme.primaryContainer else scheme.surfaceContainer,
                shape = shape,
            )
            .border(
                width = if (selected) 2.dp else 1.dp,
                color = if (selected) scheme.primary else scheme.outlineVariant,
                shape = shape,
            )
            .selectable(selected = selected, role = Role.RadioButton, onClick = onClick)
            .padding(horizontal = 18.dp, vertical = 8.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = label,
            style = MaterialTheme.typography.labelLarge,
            color = if (selected) scheme.onPrimaryContainer else scheme.onSurface,
            fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
        )
    }
}

/**
 * Converts the integer pixel size of the pointer input area to the float Size that toDiagramPoint
 * takes.
 */
private fun IntSize.toSize(): Size = Size(width.toFloat(), height.toFloat())
