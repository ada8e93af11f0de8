/*
 * Produces a clickable modifier from the stored indication, shape and callback: an
 * InteractionState is kept in the composer between invocations, and the indication modifier and
 * the click-handler element are both given that same instance.
 */
package unnamed;

public final class ComposeBlockFunction implements ActionFunction {
   public final TouchIndication indication;
   public final CornerShape shape;
   public final Action0 onClick;

   public ComposeBlockFunction(TouchIndication indication, CornerShape shape, Action0 onClick) {
      this.indication = indication;
      this.shape = shape;
      this.onClick = onClick;
   }

   @Override
   public final Object invoke(Object var1, Object var2, Object var3) {
      Modifier modifier = (Modifier)var1;
      Composer composer = (Composer)var2;
      ((Number)var3).intValue();
      composer.X(-1525724089);
      Object remembered = composer.M();
      // A new InteractionState is created and stored through g0 only when M returns the empty
      // marker; otherwise the instance stored earlier is reused.
      if (remembered == EmptyMarkers.empty) {
         remembered = new InteractionState();
         composer.g0(remembered);
      }

      InteractionState interactionState = (InteractionState)remembered;
      // The incoming modifier is not chained; a new one is built from the indication
      Modifier result = IndicationModifiers.of(interactionState, this.indication)
            .then(new ClickHandlerElement(false, interactionState, null, false, true, this.shape, this.onClick));
      composer.p(false);
      return result;
   }
}
