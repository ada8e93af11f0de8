/*
 * Handles pointer input for the playmaker editor in one of two ways, chosen by variant: variant 0
 * detects taps, and variant 1 detects drags. When drag detection stops for any reason, the
 * editor's drag origin, position and target are cleared.
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import com.renmebex.app.ui.playmaker.editor.EditorMode

public class EditorPointerInputHandler private constructor(
  @JvmField public val variant: Int,
  @JvmField public val mode: EditorMode,
  @JvmField public val editor: PlaymakerEditorState,
  @JvmField public val factor: Float,
) : PointerInputEventHandler {

  /**
   * The parameter order selects the variant: editor first gives the drag handler (1), and mode
   * first gives the tap handler (0).
   */
  public constructor(editor: PlaymakerEditorState, mode: EditorMode, factor: Float) : this(1, mode, editor, factor)

  public constructor(mode: EditorMode, editor: PlaymakerEditorState, factor: Float) : this(0, mode, editor, factor)

  override suspend fun PointerScope.invoke() {
      if (variant == 0) {
          TapGestureDetection.detect(this, null, EditorPointerCallback(this, mode, editor, factor, 0))
          return
      }
      try {
      DragGestureDetection.detect(
          this,
          EditorPointerCallback(this, mode, editor, factor, 1),
          EditorDragEndCallback(editor, 1),
          EditorDragEndCallback(editor, 2),
          EditorDragCallback(this, mode, editor, factor)
      )
      } finally {
          // The drag state is cleared whether the gesture ends normally or with an error
          editor.dragOrigin.setValue(null)
          editor.dragPosition.setValue(null)
          editor.dragTarget.setValue(null)
      }
  }

}
