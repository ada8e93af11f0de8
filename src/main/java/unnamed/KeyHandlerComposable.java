/*
 * Builds a key-event modifier for a text field inside a composition. compose keeps a Tracker and a
 * KeyCombiner remembered across passes. On each pass it creates a fresh KeyEventProcessor from
 * those two objects and the captured field state. It stores a new handler bound to the processor's
 * process method only when the composer reports that the processor changed, or when no handler is
 * remembered yet.
 */
package unnamed;

public final class KeyHandlerComposable implements ActionFunction {
   public final TextFieldStateRef $state;
   public final SelectionHandler $selection;
   public final TextValue $value;
   public final boolean $editable;
   public final boolean $singleLine;
   public final OffsetMap $offsetMapping;
   public final UndoHistory $undoManager;
   public final UnaryFunction $onValueChange;
   public final int $imeAction;

   public KeyHandlerComposable(
         TextFieldStateRef $state,
         SelectionHandler $selection,
         TextValue $value,
         boolean $editable,
         boolean $singleLine,
         OffsetMap $offsetMapping,
         UndoHistory $undoManager,
         UnaryFunction $onValueChange,
         int $imeAction
   ) {
      this.$state = $state;
      this.$selection = $selection;
      this.$value = $value;
      this.$editable = $editable;
      this.$singleLine = $singleLine;
      this.$offsetMapping = $offsetMapping;
      this.$undoManager = $undoManager;
      this.$onValueChange = $onValueChange;
      this.$imeAction = $imeAction;
   }

   @Override
   public final Object compose(Object o, Object o1, Object o2) {
      UiModifier modifier = (UiModifier) o;
      ComposerHandle composer = (ComposerHandle) o1;
      // This opens a replace group that composer.end(false) closes. The three remembered reads in
      // between must keep this order on every pass, and each update follows the read it fills.
      composer.startReplaceGroup(851809892);
      Object remembered = composer.rememberedValue();
      EmptyMarker empty = EmptyMarkers.empty;
      // EmptyMarkers.empty marks a slot with nothing stored yet, so the Tracker is created only
      // when the slot is empty and is reused afterwards.
      if (remembered == empty) {
         remembered = new Tracker();
         composer.updateRememberedValue(remembered);
      }

      Tracker tracker = (Tracker) remembered;
      Object rememberedCombiner = composer.rememberedValue();
      if (rememberedCombiner == empty) {
         rememberedCombiner = new KeyCombiner();
         composer.updateRememberedValue(rememberedCombiner);
      }

      KeyCombiner combiner = (KeyCombiner) rememberedCombiner;
      KeyEventProcessor processor = new KeyEventProcessor(
            this.$state,
            this.$selection,
            this.$value,
            this.$editable,
            this.$singleLine,
            tracker,
            this.$offsetMapping,
            this.$undoManager,
            combiner,
            this.$onValueChange,
            this.$imeAction
      );
      boolean changed = composer.changed(processor);
      Object rememberedHandler = composer.rememberedValue();
      // The remembered handler is replaced whenever composer.changed reports a new processor, so
      // the bound process method belongs to that processor.
      if (changed || rememberedHandler == empty) {
         BoundMethodRef ref = new BoundMethodRef(
               1, processor, KeyEventProcessor.class, "process", "process-ZmokQxo(Landroid/view/KeyEvent;)Z", 0, 17
         );
         composer.updateRememberedValue(ref);
         rememberedHandler = ref;
      }

      UnaryFunction handler = (UnaryFunction) (CallableRef) rememberedHandler;
      // The result is built from EmptyModifier.INSTANCE, not from the modifier passed in as o.
      UiModifier result = StdHelpers.onKeyEvent(EmptyModifier.INSTANCE, handler);
      composer.end(false);
      return result;
   }
}
