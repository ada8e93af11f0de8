/*
 * Stores the captured state of one of three callbacks, chosen by which constructor built it, and
 * runs that callback when invoked with one argument. Case 0 takes new layout coordinates for a
 * text field. It refreshes toolbar and handle visibility and, for the still-current input session,
 * reports the text layout to platform input. Case 1 routes a special-teams choice. Case 2 saves an
 * edited play diagram and then resets sheet state. The generic fields are cast back per case, so
 * each must hold what the matching constructor stored.
 */
package unnamed

import com.renmebex.app.domain.model.PlayDefinition
import com.renmebex.app.domain.model.PlayDiagram
import com.renmebex.app.domain.model.SpecialTeamsKind

/**
 * Private so that caseId is set only by the secondary constructors, keeping it consistent with the
 * types stored in the generic fields.
 */
class SelectionStateHandler private constructor(
    val caseId: Int,
    val holder: Any?,
    val enabled: Boolean,
    val target: Any?,
    val callback: Any?,
    val stateOne: Any?,
    val stateTwo: Any?,
) : ActionCallback2 {
    constructor(
        fieldState: LayoutOptions,
        enabled: Boolean,
        toggles: ToggleFlags,
        manager: Handler2,
        value: Dispatcher,
        offsetMapping: StateHolder2,
    ) : this(
        caseId = 0,
        holder = fieldState,
        enabled = enabled,
        target = toggles,
        callback = manager,
        stateOne = value,
        stateTwo = offsetMapping,
    )

    /**
     * Declared second, but it selects caseId 2.
     */
    constructor(
        editor: PlaybookEditor,
        paper: PlayDefinition,
        enabled: Boolean,
        setSheetVisible: StateHolder,
        playerOptions: StateHolder,
        focusZone: StateHolder,
    ) : this(
        caseId = 2,
        holder = editor,
        enabled = enabled,
        target = paper,
        callback = setSheetVisible,
        stateOne = playerOptions,
        stateTwo = focusZone,
    )

    /**
     * Selects caseId 1: the two actions go into holder and target, and commitState goes into
     * callback.
     */
    constructor(
        enabled: Boolean,
        onPuntReturn: Action0,
        onTheirFieldGoal: Action0,
        commitState: ActionCallback2,
        setSheetVisible: StateHolder,
        focusZone: StateHolder,
    ) : this(
        caseId = 1,
        holder = onPuntReturn,
        enabled = enabled,
        target = onTheirFieldGoal,
        callback = commitState,
        stateOne = setSheetVisible,
        stateTwo = focusZone,
    )

    /**
     * Every branch returns Unit.
     */
    override fun invoke(p1: Any?): Any? {
        when (caseId) {
            0 -> {
                val fieldState = holder as LayoutOptions
                val cursorHandle = fieldState.showCursorHandle
                val toggles = target as ToggleFlags
                val manager = callback as Handler2
                val value = stateOne as Dispatcher
                val offsetMapping = stateTwo as StateHolder2
                val coordinates = p1 as LayoutPosition
                // Coordinates are stored before the enabled check, so a disabled field still
                // tracks its layout.
                fieldState.layoutCoordinates = coordinates
                fieldState.layoutResult()?.innerCoordinates = coordinates
                if (enabled) {
                    when (fieldState.handleMode()) {
                        HandleMode.Selection -> {
                            // The toolbar is shown only when the floating toolbar is wanted and
                            // the field is focused; otherwise it is hidden.
                            if (fieldState.showFloatingToolbar.value && (toggles as ToggleFlagsImpl).focused.value) {
                                manager.showToolbar()
                            } else {
                                manager.hideToolbar()
                            }
                            fieldState.showSelectionHandleStart.setValue(selectionValue(manager, true))
                            fieldState.showSelectionHandleEnd.setValue(selectionValue(manager, false))
                            cursorHandle.setValue(TextConstants.collapsed(value.selection))
                        }
                        // In cursor mode only the cursor handle is updated; any other mode leaves
                        // the handles untouched.
                        HandleMode.Cursor -> cursorHandle.setValue(selectionValue(manager, true))
                        else -> Unit
                    }
                    StateFlowFactory.updateFocusedRect(fieldState, value, offsetMapping)
                    fieldState.layoutResult()?.let { coordinator ->
                        val session = fieldState.inputSession
                        // Platform input is updated only with a live session, focus, attached
                        // inner coordinates and non-null decoration coordinates.
                        if (session != null && fieldState.hasFocus()) {
                            val localCoordinates = coordinator.innerCoordinates
                            if (localCoordinates != null && localCoordinates.isAttached()) {
                                val localCaret = coordinator.decorationCoordinates
                                if (localCaret != null) {
                                    val rect = coordinator.textLayout
                                    val requestRect = Handler2Binding(1, localCoordinates)
                                    val focusRect = TypeOps.windowBounds(localCoordinates)
                                    val boundsInWindow = localCoordinates.localBoundingBoxOf(localCaret, false)
                                    // Only the session that is still current may report its layout.
                                    if (session.service.currentSession.get() == session) {
                                        session.platformInput.updateTextLayoutResult(
                                            value,
                                            offsetMapping,
                                            rect,
                                            requestRect,
                                            focusRect,
                                            boundsInWindow,
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
                Unit
            }

            1 -> {
                val onPuntReturn = holder as Action0
                val onTheirFieldGoal = target as Action0
                val commitState = callback as ActionCallback2
                val setSheetVisible = stateOne as StateHolder
                val focusZone = stateTwo as StateHolder
                // With enabled set, punt return and their field goal run their own actions.
                // Otherwise they set the sheet flag or focusZone to true. Every other kind goes to
                // commitState.
                when (p1 as SpecialTeamsKind) {
                    SpecialTeamsKind.PUNT_RETURN -> {
                        if (enabled) onPuntReturn.invoke() else StateValues.setFlag(setSheetVisible, true)
                    }

                    SpecialTeamsKind.THEIR_FIELD_GOAL -> {
                        if (enabled) onTheirFieldGoal.invoke() else focusZone.setValue(true)
                    }

                    else -> commitState.invoke(p1)
                }
                Unit
            }

            else -> {
                val editor = holder as PlaybookEditor
                val paper = target as PlayDefinition
                val setSheetVisible = callback as StateHolder
                val playerOptions = stateOne as StateHolder
                val focusZone = stateTwo as StateHolder
                // The saved copy carries the new diagram and a fresh timestamp from the editor's
                // provider.
                val updatedPaper = paper.copy(
                    updatedAt = editor.timestampProvider(),
                    diagram = p1 as PlayDiagram,
                )
                editor.plays.save(updatedPaper)
                // The sheet is always closed after saving. Then either playerOptions receives a
                // ValueState built from paper, or focusZone is cleared, depending on enabled.
                setSheetVisible.setValue(null)
                if (enabled) {
                    playerOptions.setValue(ValueState(paper.toPlayItem(), true))
                } else {
                    focusZone.setValue(null)
                }
            }
        }

        return Unit
    }
}
