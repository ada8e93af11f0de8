/*
 * Stores the latest layout coordinates in a MutableValue with the structural policy. Pointer input
 * is delegated to a node whose handler is bound to this instance.
 */
package unnamed;

public final class StatefulNode extends ComposeDelegate implements PositionListener, ModifierNodeTrait {
   public NodeStateSource state;
   public final MutableValue positionState;

   public StatefulNode(NodeStateSource state) {
      this.state = state;
      SharedPolicies policy = SharedPolicies.STRUCTURAL;
      positionState = new MutableValue(null, policy);
      DelegateFunction handler = new DelegateFunction(4, this);
      ContextElement context = EmptyContexts.EMPTY;
      delegate(new PointerInputNode(null, null, null, handler));
   }

   /**
    * Replaces the held coordinates on every positioning callback.
    */
   @Override
   public final void onPositioned(LayoutCoords coordinates) {
      positionState.setValue(coordinates);
   }
}
