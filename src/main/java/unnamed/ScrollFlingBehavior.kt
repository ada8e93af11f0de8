/*
 * Handles mouse-wheel scrolling. onScrollEvent turns raw wheel deltas into pixels and queues them
 * on pendingEvents. animateEvents takes a first event, merges whatever is already queued, and runs
 * a scroll animation. It then flings with the tracked velocity, or with one derived from the delta
 * when none was tracked. awaitNextEvent merges events that arrive within a timeout into the
 * running animation, and drainPending collapses a burst into one event. Offsets and velocities are
 * packed longs, with the x float bits in the high 32 bits and y in the low 32.
 */
package unnamed

import android.os.Build
import android.view.ViewConfiguration

class ScrollFlingBehavior(
    controller: ScrollController,
    @JvmField val viewConfig: ViewConfigHolder,
    callback: FlingCallback,
    density: DensityRef,
) : PointerScrollLogic(controller, callback, density) {
    @JvmField
    var flingDamping: DampingSpec? = null

    @JvmField
    val pendingEvents: EventChannel = SharedHelpers.createChannel(Int.MAX_VALUE, 6, null)

    companion object {
        /** Waits up to [timeout] for the next wheel event and folds it into the running animation. */
        @JvmStatic
        suspend fun awaitNextEvent(
            behavior: ScrollFlingBehavior,
            latest: ObjectHolder,
            delta: FloatHolder,
            logic: ScrollController,
            spec: ObjectHolder,
            timeout: Long,
        ): Boolean {
            if (timeout < 0L) {
                return false
            }
            val event = Timeouts.withTimeoutOrNull(timeout, ReceiveEventStep(behavior, null, 12)) as WheelEvent?
            if (event != null) {
                // The immediate flag of the earlier event is kept; the delta and time are replaced
                // by the new event's values rather than added to them.
                val immediate = (latest.value as WheelEvent).immediate
                latest.value = WheelEvent(event.delta, event.timeMillis, immediate)
                delta.value = logic.signedDelta(logic.toFloat(event.delta))
                spec.value = AnimationSpecs.tween(30, 0.0f)
                val trackers = behavior.trackers
                (trackers.xTracker as AxisVelocityTracker).addDataPoint(Float.fromBits((event.delta shr 32).toInt()), event.timeMillis)
                (trackers.yTracker as AxisVelocityTracker).addDataPoint(Float.fromBits((event.delta and 0xffffffffL).toInt()), event.timeMillis)
                // Returns true only when the new delta is large enough to need more animation.
                return !FloatChecks.isNearlyZero(delta.value)
            }
            return false
        }

        /** Merges every event already queued on [channel] into one. */
        @JvmStatic
        fun drainPending(channel: EventChannel): WheelEvent? {
            // Queued events are combined from left to right, so a, b and c give
            // a.combine(b).combine(c). An empty channel gives null.
            val poll = PollEventStep(channel, 0)
            var merged: WheelEvent? = null
            val iterator = SequenceBuilders.buildIterator(DrainStep(poll, null, 2))
            while (iterator.hasNext()) {
                var next = iterator.next() as WheelEvent
                if (merged != null) {
                    next = merged.combine(next)
                }
                merged = next
            }
            return merged
        }
    }

    fun dispatchDelta(scope: ScrollScopeHolder, delta: Float): Float {
        val own = controller
        // The delta is reversed if needed and placed on this controller's axis. It is dispatched
        // through the other scope's controller, and the consumed offset is converted back to a
        // float.
        val offset = own.toOffset(own.reverseIfNeeded(delta))
        val target = scope.controller
        return own.adjustDelta(own.toFloat(target.dispatchScroll(target.scrollScope, offset, 1)))
    }

    suspend fun animateEvents(logic: ScrollController, first: WheelEvent, factor: Float, limit: Float) {
        val trackers = this.trackers
        val latest = ObjectHolder()
        latest.value = first
        (trackers.xTracker as AxisVelocityTracker).addDataPoint(Float.fromBits((first.delta shr 32).toInt()), first.timeMillis)
        (trackers.yTracker as AxisVelocityTracker).addDataPoint(Float.fromBits((first.delta and 0xffffffffL).toInt()), first.timeMillis)
        // A burst is folded into the first event so it becomes one scroll. Each event is added to
        // the trackers before merging so the fling velocity still sees it.
        val pending = drainPending(pendingEvents)
        if (pending != null) {
            (trackers.xTracker as AxisVelocityTracker).addDataPoint(Float.fromBits((pending.delta shr 32).toInt()), pending.timeMillis)
            (trackers.yTracker as AxisVelocityTracker).addDataPoint(Float.fromBits((pending.delta and 0xffffffffL).toInt()), pending.timeMillis)
            latest.value = (latest.value as WheelEvent).combine(pending)
        }
        val delta = FloatHolder()
        delta.value = logic.adjustDelta(logic.toFloat((latest.value as WheelEvent).delta))
        // A combined delta near zero means no animation and no fling.
        if (FloatChecks.isNearlyZero(delta.value)) {
            return
        }
        val spec = ObjectHolder()
        spec.value = AnimationSpecs.tween(30, 0.0f)
        // The step receives the mutable delta, spec and latest holders, so delta.value afterwards
        // holds whatever the step left in it.
        runScroll(ScrollAnimationStep(delta, spec, latest, factor, this, limit, logic, null))
        var velocity = Vectors.packVelocity(
            (trackers.xTracker as AxisVelocityTracker).calculateVelocity(Float.MAX_VALUE),
            (trackers.yTracker as AxisVelocityTracker).calculateVelocity(Float.MAX_VALUE),
        )
        if (velocity == 0L) {
            // No tracked velocity: derive one from the remaining delta, capped by limit.
            val scaled = Math.min(Math.abs(delta.value) / 100.0f, limit)
            // Example: a delta.value of -250 with limit 5 gives scaled = min(2.5, 5) = 2.5. The
            // speed is then -1, after reverseIfNeeded, times 2.5 times 1000, which is -2500,
            // placed in the x or y slot by orientation.
            val speed = logic.reverseIfNeeded(Math.signum(delta.value)) * scaled * 1000.0f
            velocity = if (speed == 0.0f) {
                0L
            } else if (logic.orientation == ScrollOrientation.Horizontal) {
                Vectors.packVelocity(speed, 0.0f)
            } else {
                Vectors.packVelocity(0.0f, speed)
            }
        }
        onFling(VelocityValue(velocity))
    }

    fun onScrollEvent(event: ScrollPointerEvent): Boolean {
        val density = this.density
        val configuration = viewConfig.viewConfiguration as ViewConfiguration
        val sdk = Build.VERSION.SDK_INT
        // Above API 26, the system's scaled scroll factors are used; older versions use 64
        // converted through density to px. Both factors are negated.
        val verticalFactor = -(if (sdk > 26) configuration.scaledVerticalScrollFactor else density.toPx(64.0f))
        val horizontalFactor = -(if (sdk > 26) configuration.scaledHorizontalScrollFactor else density.toPx(64.0f))
        val changes = event.changes
        var total = 0L
        // Deltas from all pointer changes are summed before scaling.
        for (index in 0 until changes.size) {
            total = OffsetValue.plus(total, (changes[index] as ScrollPointerChange).scrollDelta)
        }
        val x = Float.fromBits((total shr 32).toInt()) * horizontalFactor
        val y = Float.fromBits((total and 0xffffffffL).toInt()) * verticalFactor
        // Repacks the scaled x and y into the same long layout, with x bits high and y bits low.
        val scrollDelta = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
        val own = controller
        val directional = own.signedDelta(own.toFloat(scrollDelta))
        var canScroll = false
        // An event is queued only if the controller can still move in the delta's direction. A
        // zero delta, or one pointing at an edge, falls through to defaultConsumed.
        if (directional != 0.0f) {
            val state = own.scrollableState
            canScroll = if (directional > 0.0f) state.canScrollForward() else state.canScrollBackward()
        }
        if (canScroll) {
            val wheelEvent = WheelEvent(scrollDelta, (event.changes.first() as ScrollPointerChange).uptimeMillis, false)
            // Returns true once the event is queued and false if the send fails.
            return pendingEvents.trySend(wheelEvent) !is ChannelFailure
        }
        return defaultConsumed
    }
}
