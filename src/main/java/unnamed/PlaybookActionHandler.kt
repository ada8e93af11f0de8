/*
 * Dispatches a single-argument callback to one of seventeen numbered behaviours, or a fallback,
 * chosen by caseId, casting the bound receiver and the argument to the types that branch expects.
 * Cases 0 to 5 turn JSON objects into playbook models through PlaybookJsonCodec. They nest fresh
 * handlers as element decoders for codec.decodeList, so formation alignments and diagram players
 * and routes decode through this same switch. Cases 6 to 16 update player, depth-chart, schedule,
 * join-code, stats-screen and listener state. The fallback turns a key event into typed text or a
 * mapped editing command. Pairing a caseId with the wrong receiver or argument type throws
 * ClassCastException.
 */
package unnamed

import android.view.KeyCharacterMap

import com.renmebex.app.domain.model.DepthCharts
import com.renmebex.app.domain.model.DiagramRoute
import com.renmebex.app.domain.model.Formation
import com.renmebex.app.domain.model.PlayCallCategory
import com.renmebex.app.domain.model.PlayDefinition
import com.renmebex.app.domain.model.PlayDiagram
import com.renmebex.app.domain.model.PlayTag
import com.renmebex.app.domain.model.Player
import com.renmebex.app.domain.model.RouteStyle
import com.renmebex.app.domain.model.RunGap
import com.renmebex.app.domain.model.RunLocation
import com.renmebex.app.domain.model.Schedule
import com.renmebex.app.domain.stats.StatUnit

import kotlinx.coroutines.flow.update

import org.json.JSONObject

/**
 * The reference metadata goes to FunctionReferenceBase, which takes flags before owner, so the
 * argument order differs from this parameter list; only caseId is read here, to pick a branch.
 */
class PlaybookActionHandler(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val caseId: Int,
) : FunctionReferenceBase(arity, flags, owner, receiver, name, signature), ActionCallback2 {
    /**
     * Returns a decoded model, or null when a required field is missing or unrecognised.
     * Side-effect branches return Unit, cases 9 and 14 return whatever search returns, and the key
     * branch returns a Boolean telling whether the event was consumed.
     */
    override fun invoke(value: Any?): Any? {
        return when (caseId) {
            0 -> {
                val obj = value as JSONObject
                val codec = receiver as PlaybookJsonCodec
                // A blank or absent id rejects the whole formation, while a missing name only
                // falls back to an empty string.
                val id = codec.optNonBlankString(obj, "id") ?: return null
                val name = obj.optString("name", "")
                // An undecodable side rejects the formation just as a missing id does.
                val side = codec.decodeSide(obj) ?: return null
                // Optional fields default to 0, false or 0L. Alignment entries are decoded by a
                // nested handler with caseId 5, which forwards each object to decodePlayer.
                Formation(
                    id = id,
                    name = name,
                    side = side,
                    sortOrder = obj.optInt("sortOrder", 0),
                    isArchived = obj.optBoolean("isArchived", false),
                    isDefault = obj.optBoolean("isDefault", false),
                    updatedAt = obj.optLong("updatedAt", 0L),
                    alignment = codec.decodeList(
                        obj.optJSONArray("alignment"),
                        PlaybookActionHandler(
                            1,
                            codec,
                            PlaybookJsonCodec::class.java,
                            "decodePlayer",
                            "decodePlayer(Lorg/json/JSONObject;)Lcom/renmebex/app/domain/model/DiagramPlayer;",
                            0,
                            5,
                        ),
                    ),
                )
            }
            // Tags follow the formation rules: id and side are required, the rest default. There
            // is no default flag and no alignment.
            1 -> {
                val obj = value as JSONObject
                val codec = receiver as PlaybookJsonCodec
                val id = codec.optNonBlankString(obj, "id") ?: return null
                val name = obj.optString("name", "")
                val side = codec.decodeSide(obj) ?: return null
                PlayTag(
                    id = id,
                    name = name,
                    side = side,
                    sortOrder = obj.optInt("sortOrder", 0),
                    isArchived = obj.optBoolean("isArchived", false),
                    updatedAt = obj.optLong("updatedAt", 0L),
                )
            }
            2 -> {
                val obj = value as JSONObject
                val codec = receiver as PlaybookJsonCodec
                val id = codec.optNonBlankString(obj, "id") ?: return null
                // The category must equal an enum constant's name exactly, case included; any
                // other value rejects the whole play, unlike defaultGap and blitzSide below.
                val category = codec.optNonBlankString(obj, "category")
                    ?.let { wire -> PlayCallCategory.entries.firstOrNull { entry -> entry.name == wire } }
                    ?: return null
                val name = obj.optString("name", "")
                val family = obj.optString("family", "")
                val side = codec.decodeSide(obj) ?: return null
                // An unknown or absent gap or blitz side becomes null instead of rejecting the
                // play.
                val defaultGap = codec.optNonBlankString(obj, "defaultGap")
                    ?.let { wire -> RunGap.entries.firstOrNull { entry -> entry.name == wire } }
                val blitzSide = codec.optNonBlankString(obj, "blitzSide")
                    ?.let { wire -> RunLocation.entries.firstOrNull { entry -> entry.name == wire } }
                val formationId = codec.optNonBlankString(obj, "formationId")
                // Blank entries are dropped and a missing array gives an empty list, so ["a", "",
                // "b"] yields [a, b].
                val tagIds = obj.optJSONArray("tagIds")?.let { array ->
                    (0 until array.length()).mapNotNull { index ->
                        array.optString(index, "").takeIf { entry -> entry.isNotBlank() }
                    }
                } ?: emptyList()
                val notes = codec.optNonBlankString(obj, "notes")
                val sortOrder = obj.optInt("sortOrder", 0)
                val isArchived = obj.optBoolean("isArchived", false)
                val updatedAt = obj.optLong("updatedAt", 0L)
                val diagramObj = obj.optJSONObject("diagram")
                // A diagram is built only when a "diagram" object exists. Players are decoded
                // through caseId 3 and routes through caseId 4, each by a fresh nested handler.
                val diagram = diagramObj?.let { diagramJson ->
                    PlayDiagram(
                        players = codec.decodeList(
                            diagramJson.optJSONArray("players"),
                            PlaybookActionHandler(
                                1,
                                codec,
                                PlaybookJsonCodec::class.java,
                                "decodePlayer",
                                "decodePlayer(Lorg/json/JSONObject;)Lcom/renmebex/app/domain/model/DiagramPlayer;",
                                0,
                                3,
                            ),
                        ),
                        routes = codec.decodeList(
                            diagramJson.optJSONArray("routes"),
                            PlaybookActionHandler(
                                1,
                                codec,
                                PlaybookJsonCodec::class.java,
                                "decodeRoute",
                                "decodeRoute(Lorg/json/JSONObject;)Lcom/renmebex/app/domain/model/DiagramRoute;",
                                0,
                                4,
                            ),
                        ),
                    )
                }
                // The optional importedImage becomes null when absent or blank.
                PlayDefinition(
                    id = id,
                    name = name,
                    family = family,
                    category = category,
                    side = side,
                    defaultGap = defaultGap,
                    blitzSide = blitzSide,
                    formationId = formationId,
                    tagIds = tagIds,
                    notes = notes,
                    sortOrder = sortOrder,
                    isArchived = isArchived,
                    updatedAt = updatedAt,
                    diagram = diagram,
                    importedImage = codec.optNonBlankString(obj, "importedImage"),
                )
            }
            // Element decoder used for diagram players; it forwards straight to decodePlayer.
            3 -> (receiver as PlaybookJsonCodec).decodePlayer(value as JSONObject)
            4 -> {
                val obj = value as JSONObject
                val codec = receiver as PlaybookJsonCodec
                val id = codec.optNonBlankString(obj, "id") ?: return null
                // Each point is decoded by PointDecoder(15).
                val points = codec.decodeList(
                    obj.optJSONArray("points"),
                    PointDecoder(15),
                )
                // A route that decodes to zero or one point is discarded as a whole.
                if (points.size < 2) return null
                val playerId = codec.optNonBlankString(obj, "playerId")
                // A missing or unrecognised style falls back to RouteStyle.ROUTE instead of
                // failing.
                val style = codec.optNonBlankString(obj, "style")
                    ?.let { wire -> RouteStyle.entries.firstOrNull { entry -> entry.name == wire } }
                    ?: RouteStyle.ROUTE
                DiagramRoute(
                    id = id,
                    playerId = playerId,
                    points = points,
                    style = style,
                    color = codec.decodeColor(obj),
                )
            }
            // Element decoder used for formation alignment; same forwarding as case 3.
            5 -> (receiver as PlaybookJsonCodec).decodePlayer(value as JSONObject)
            // Edits an existing player. The edit is ignored when the id is unknown, when both
            // names are blank, or when another player already holds the number.
            6 -> {
                val player = value as Player
                val refresher = receiver as Refresher
                val playerStore = refresher.playerStore
                val players = playerStore.players.value as List<Player>
                if (players.any { it.id == player.id }) {
                    if (player.firstName.isBlank() && player.lastName.isBlank()) return Unit
                    // Another player already wears this number.
                    if (players.any { it.id != player.id && it.number == player.number }) return Unit
                    playerStore.setPlayers(
                        players.map { existing ->
                            if (existing.id == player.id) {
                                // Names are trimmed and a blank playerId becomes null, so "  " is
                                // stored as null.
                                player.copy(
                                    firstName = player.firstName.trim(),
                                    lastName = player.lastName.trim(),
                                    playerId = player.playerId?.trim()?.takeIf(String::isNotBlank),
                                )
                            } else {
                                existing
                            }
                        },
                    )
                }
                Unit
            }
            // Marks the player updated, then removes that id from every depth chart that places
            // it.
            7 -> {
                val s = value as String
                val refresher = receiver as Refresher
                refresher.playerStore.markUpdated(s)
                val chartStore = refresher.depthChartStore
                val charts = chartStore.repository.depthCharts.value as DepthCharts
                // Only charts whose placed set contains the id are rewritten, so the other charts
                // are not passed to update.
                for (chart in charts.all) {
                    if (chart.placed.contains(s)) {
                        val updatedSlots = chart.slots.map { slot -> slot.without(s) }
                        chartStore.update(chart.copy(slots = updatedSlots))
                    }
                }
                Unit
            }
            // Deletes a fixture by id only when it exists and is unplayed. The remaining fixtures
            // are reordered within that game's season before saving.
            8 -> {
                val s = value as String
                val editor = (receiver as ScheduleBinding).scheduleRepository.editor
                val current = editor.schedule.value as Schedule
                val game = current.fixtures.firstOrNull { it.id == s }
                if (game != null && !game.isPlayed) {
                    val remaining = current.fixtures.filterNot { it.id == s }
                    editor.updateSchedule(
                        current.copy(
                            fixtures = ScheduleEditor.reorderGames(remaining, game.seasonId),
                        ),
                    )
                }
                Unit
            }
            9 -> {
                val s = value as String
                (receiver as PlaybookFlow).search(s)
            }
            // Keeps digits only and caps the code at 12. Input "123-456-789-0123-4" yields 14
            // digits, so the code becomes "123456789012" and the warning is set. Exactly 12 digits
            // clear the message.
            10 -> {
                val s = value as String
                val viewModel = receiver as JoinCodeViewModel
                viewModel.flow.update { state ->
                    val digits = s.filter { it in '0'..'9' }
                    state.copy(
                        code = digits.take(12),
                        message = digits.takeIf { it.length > 12 }?.let {
                            "That was more than 12 digits. Check the code in the field."
                        },
                    )
                }
                Unit
            }
            11 -> {
                val screen = receiver as StatsScreenState
                val scope = value as SeasonScope
                // Switching to the current season clears any chosen season id. The tab is recorded
                // in every case.
                if (scope is CurrentSeasonScope) {
                    screen.selectedUnitId.value = null
                }
                screen.lastSelectedTab.value = scope
                Unit
            }
            12 -> {
                val s = value as String
                val screen = receiver as StatsScreenState
                val schedule = screen.scheduleBinding.scheduleEditor().schedule.value as Schedule
                // Choosing the current season's id is treated like the current-season tab, with no
                // stored id; any other id is stored with SelectedSeasonScope.
                if (s == schedule.currentSeasonId) {
                    screen.selectedUnitId.value = null
                    screen.lastSelectedTab.value = CurrentSeasonScope
                } else {
                    screen.selectedUnitId.value = s
                    screen.lastSelectedTab.value = SelectedSeasonScope
                }
                Unit
            }
            13 -> {
                val unit = value as StatUnit
                val screen = receiver as StatsScreenState
                screen.lastSelectedUnit.value = unit
                Unit
            }
            14 -> {
                val s = value as String
                (receiver as PlaybookFlow).search(s)
            }
            15 -> {
                val offset = (value as PackedPointY).packedValue
                val node = receiver as StatefulNode
                val current = node.readCompositionLocal(HierarchyLocals.localHierarchy)
                // Nothing is launched when no hierarchy is provided at this node.
                current?.let { localHierarchy ->
                    val holder = OffsetAction(node, offset)
                    node.coroutineScope().launchCoroutine(
                        CoroutineTask2(node, offset, localHierarchy, holder),
                    )
                }
                Unit
            }
            16 -> {
                // Registers the argument itself as a listener on the receiver's event source.
                val callback = value as ActionCallback2
                (receiver as EventSource).listeners.register(callback)
                Unit
            }
            else -> {
                val keyEvent = (value as KeyEventEnvelope).keyEvent
                val processor = receiver as KeyEventProcessor
                val textFieldBuffer = processor.preparedSelectionState
                val editable = processor.editable
                // Only events with action 0, which is KeyEvent.ACTION_DOWN, can produce typed
                // text.
                val textFieldKeyInput = if (keyEvent.action == 0) {
                    val unicodeChar = keyEvent.unicodeChar
                    // Control characters fall through to the command mapping. This includes
                    // unicodeChar 0, reported for keys that print nothing.
                    if (!Character.isISOControl(unicodeChar)) {
                        // A combining accent is held back and merged into the next typed character.
                        val accentedCodePoint = if ((unicodeChar and KeyCharacterMap.COMBINING_ACCENT) != 0) {
                            processor.deadKeyCombiner.pendingDeadChar =
                                unicodeChar and KeyCharacterMap.COMBINING_ACCENT_MASK
                            null
                        } else {
                            // A pending accent is consumed by the next character. When getDeadChar
                            // finds no combination (returns 0), the plain character is typed and
                            // the accent is dropped.
                            processor.deadKeyCombiner.pendingDeadChar?.let { pending ->
                                processor.deadKeyCombiner.pendingDeadChar = null
                                KeyCharacterMap.getDeadChar(pending, unicodeChar)
                                    .takeIf { combined -> combined != 0 }
                                    ?: unicodeChar
                            } ?: unicodeChar
                        }
                        // A freshly held accent produces no text command, so that event continues
                        // to the mapping branch.
                        accentedCodePoint?.let { codePoint ->
                            TextCommitCommand(String(Character.toChars(codePoint)), 1)
                        }
                    } else {
                        null
                    }
                } else {
                    null
                }

                if (textFieldKeyInput != null) {
                    // Typed text on a non-editable field reports the event as not consumed.
                    if (!editable) {
                        false
                    } else {
                        processor.applyCommands(listOf(textFieldKeyInput))
                        textFieldBuffer.cachedX = null
                        true
                    }
                } else if (keyEvent.typeOf() == 2) {
                    val keyCommand = Notifier.keyMapping.map(keyEvent)
                    // Commands that edit text are refused on non-editable fields; other commands
                    // still run.
                    if (keyCommand != null && (!keyCommand.editsText || editable)) {
                        // handled starts true, and the BindingAction may clear it; its final value
                        // is what this branch returns.
                        val reason = BoundSignal()
                        reason.handled = true
                        val holder = BindingAction(keyCommand, processor, reason, 18)
                        val command = processor.value
                        val buffer = processor.offsetMapping
                        val layoutResult = processor.state.layoutResult()
                        val preparedSelection = PreparedTextSelection(command, buffer, layoutResult, textFieldBuffer)
                        holder.invoke(preparedSelection)
                        val sameSelection = TextConstants.rangesEqual(preparedSelection.selection, command.selection)
                        val newText = preparedSelection.text
                        // onValueChange fires only when the selection or the text actually
                        // changed, so commands with no effect send no update.
                        if (!sameSelection || newText != command.text) {
                            processor.onValueChange.invoke(command.copy(newText, preparedSelection.selection))
                        }
                        // A snapshot is forced after every mapped command, whether or not the
                        // value changed.
                        processor.undoManager.forceNextSnapshot = true
                        reason.handled
                    } else {
                        false
                    }
                } else {
                    false
                }
            }
        }
    }
}
