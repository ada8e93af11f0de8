/*
 * Shared scroll helpers: preset instances that serve as defaults, a factory that wraps the
 * scrollable settings in a ScrollableModifier, and scrollBy. scrollBy runs a single scroll step
 * through a controller and returns how much of the offset was consumed.
 */
package unnamed

object FlingSupport {
    @JvmField
    val canDrag = DragPredicate(10)

    @JvmField
    val noOpScope = NoOpScope()

    @JvmField
    val unitDensity = DensityProvider(1)

    @JvmField
    val motionScale = FlingMotionScale()

    @JvmStatic
    fun scrollable(
        state: ScrollableStateHolder,
        orientation: ScrollOrientation,
        enabled: Boolean,
        reverseDirection: Boolean,
        interactionSource: InteractionSourceRef,
    ): UiModifier {
        return ScrollableModifier(state, orientation, enabled, reverseDirection, interactionSource)
    }

    /** Scrolls by [offset] and returns the part that was consumed. */
    @JvmStatic
    suspend fun scrollBy(controller: ScrollController, offset: Long): OffsetValue {
        // The holder is passed into ScrollStep and read only after controller.scroll returns. Its
        // float value is then turned back into an offset on the controller's axis.
        val consumed = FloatHolder()
        val step = ScrollStep(controller, offset, consumed, null, 2)
        controller.scroll(ScrollPriority.Default, step)
        return OffsetValue(controller.toOffset(consumed.value))
    }
}
