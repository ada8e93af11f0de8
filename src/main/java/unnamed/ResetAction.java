/*
 * A shared action, needing no int or object arguments, that flushes a slot editor's pending work
 * and moves it back to its first group. It fails if an insert is in progress.
 */
package unnamed;

public final class ResetAction extends BaseAction {
   public static final ResetAction INSTANCE = new ResetAction(0, 0, 3);

   @Override
   public final void execute(ChangeApplier applier, ChangeContext context, SlotEditor editor, SlotStore store, ChangeListener listener) {
      if (editor.insertCount != 0) {
         Check.fail("Cannot reset when inserting");
      }

      editor.finishPending();
      editor.currentGroup = 0;
      // The group end becomes capacity minus gap length, and the slot range and node count drop to
      // zero.
      editor.currentGroupEnd = editor.capacity() - editor.gapLength;
      editor.currentSlot = 0;
      editor.currentSlotEnd = 0;
      editor.nodeCount = 0;
   }

   public ResetAction(int intArgs, int objectArgs, int flags) {
      super(intArgs, objectArgs, flags);
   }
}
