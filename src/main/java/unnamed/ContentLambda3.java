/*
 * Stores every argument of one GameDayUtil.LabeledTextField call so that the call can be repeated
 * later. invoke casts its first argument to ComposerHandle and ignores the second. It then adjusts
 * the two changed masks and passes the stored values back to LabeledTextField in the order the
 * constructor received them. Finally it returns UnitValue.INSTANCE.
 */
package unnamed;

public final class ContentLambda3 implements BinaryFunction {
   public final String $value;
   public final UnaryFunction $onValueChange;
   public final UiModifier $modifier;
   public final boolean $enabled;
   public final TextAppearance $textStyle;
   public final BinaryFunction $label;
   public final BinaryFunction $placeholder;
   public final boolean $isError;
   public final VisualTransform $visualTransformation;
   public final KeyboardOptionsSpec $keyboardOptions;
   public final KeyboardActionsSpec $keyboardActions;
   public final boolean $singleLine;
   public final int $maxLines;
   public final int $minLines;
   public final InteractionSourceRef $interactionSource;
   public final FieldColors $colors;
   /**
    * These three masks are passed along with the text-field arguments. invoke rewrites the two
    * changed masks on each call but passes $$default through untouched.
    */
   public final int $$changed;
   public final int $$changed1;
   public final int $$default;

   public ContentLambda3(
         String $value,
         UnaryFunction $onValueChange,
         UiModifier $modifier,
         boolean $enabled,
         TextAppearance $textStyle,
         BinaryFunction $label,
         BinaryFunction $placeholder,
         boolean $isError,
         VisualTransform $visualTransformation,
         KeyboardOptionsSpec $keyboardOptions,
         KeyboardActionsSpec $keyboardActions,
         boolean $singleLine,
         int $maxLines,
         int $minLines,
         InteractionSourceRef $interactionSource,
         FieldColors $colors,
         int $$changed,
         int $$changed1,
         int $$default
   ) {
      this.$value = $value;
      this.$onValueChange = $onValueChange;
      this.$modifier = $modifier;
      this.$enabled = $enabled;
      this.$textStyle = $textStyle;
      this.$label = $label;
      this.$placeholder = $placeholder;
      this.$isError = $isError;
      this.$visualTransformation = $visualTransformation;
      this.$keyboardOptions = $keyboardOptions;
      this.$keyboardActions = $keyboardActions;
      this.$singleLine = $singleLine;
      this.$maxLines = $maxLines;
      this.$minLines = $minLines;
      this.$interactionSource = $interactionSource;
      this.$colors = $colors;
      this.$$changed = $$changed;
      this.$$changed1 = $$changed1;
      this.$$default = $$default;
   }

   /**
    * Each call starts again from the stored final masks, so repeated invocations pass the same
    * arguments instead of accumulating bits.
    */
   @Override
   public final Object invoke(Object o, Object o1) {
      ComposerHandle composer = (ComposerHandle) o;
      // Bit 0 of the first mask is forced on before ChangedBits.updateChangedFlags is called. For
      // example, a stored mask of 4 becomes 5 before that call. The second mask goes through the
      // same helper without the forced bit.
      int changed = ChangedBits.updateChangedFlags(this.$$changed | 1);
      int changed1 = ChangedBits.updateChangedFlags(this.$$changed1);
      GameDayUtil.LabeledTextField(
            this.$value,
            this.$onValueChange,
            this.$modifier,
            this.$enabled,
            this.$textStyle,
            this.$label,
            this.$placeholder,
            this.$isError,
            this.$visualTransformation,
            this.$keyboardOptions,
            this.$keyboardActions,
            this.$singleLine,
            this.$maxLines,
            this.$minLines,
            this.$interactionSource,
            this.$colors,
            composer,
            changed,
            changed1,
            this.$$default
      );
      // LabeledTextField's own return is not used, so callers of invoke always get
      // UnitValue.INSTANCE.
      return UnitValue.INSTANCE;
   }
}
