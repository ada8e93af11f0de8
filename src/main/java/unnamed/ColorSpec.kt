package unnamed

import android.content.Context
import android.os.Build
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.center
import androidx.compose.ui.geometry.isUnspecified
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.Velocity
import kotlin.math.roundToInt

/**
 * Drives overscroll edge effects for a container of [size]: drag deltas pull them, fling velocity
 * is absorbed by them or fed to them.
 */
class ColorSpec(
    context: Context,
    val density: ScreenDensity,
    glowColor: Long,
    padding: DrawPadding
) {
    var isAbsorbing: Boolean = false

    var offset: Offset = Offset.Unspecified

    val edgeEffects: EdgeEffects = EdgeEffects(context, colorToArgb(glowColor))

    /**
     * neverEqualPolicy makes each write of Unit count as a change, so readers are invalidated
     * every time.
     */
    val invalidateTrigger: MutableState<Unit> = mutableStateOf(Unit, neverEqualPolicy())

    val enabled: Boolean = true

    var size: Size = Size.Zero

    var pointerId: Long = -1L

    val node: DrawNode

    init {
        val pointerBlock = OverscrollAction(0, this)
        val pointerInput = PointerInputElement(null, null, null, pointerBlock)
        // On API 31 and later the node is built without the padding.
        node = if (Build.VERSION.SDK_INT >= 31) EdgeEffectNode(pointerInput, this, edgeEffects)
        else EdgeEffectNode(pointerInput, this, edgeEffects, padding)
    }

    /**
     * Releases the four edge effects and requests a redraw if any of them is still running.
     */
    fun releaseEdges() {
        val effects = edgeEffects
        // Every present effect is released; a redraw is needed if any of them is still animating.
        var needsRedraw: Boolean
        val top = effects.topEffect
        if (top != null) {
            top.onRelease()
            needsRedraw = !top.isFinished
        } else {
            needsRedraw = false
        }
        val bottom = effects.bottomEffect
        if (bottom != null) {
            bottom.onRelease()
            needsRedraw = !bottom.isFinished || needsRedraw
        }
        val left = effects.leftEffect
        if (left != null) {
            left.onRelease()
            needsRedraw = !left.isFinished || needsRedraw
        }
        val right = effects.rightEffect
        if (right != null) {
            right.onRelease()
            needsRedraw = !right.isFinished || needsRedraw
        }
        if (needsRedraw) this.notifyChanged()
    }

    /**
     * Lets active edge effects absorb part of [available], flings the rest with [performFling]
     * and hands the velocity left after the fling to the edge effects.
     */
    suspend fun fling(available: Velocity, performFling: suspend (Velocity) -> Velocity) {
        // With an empty size nothing may be divided by width or height, so the fling passes
        // through untouched.
        if (size.isEmpty()) {
            performFling(available)
            return
        }
        val leftActive = EdgeEffects.isActive(edgeEffects.leftEffect)
        // Only an already active effect absorbs, and only velocity moving away from its edge.
        // Right and bottom negate the input and the result so absorbVelocity sees the left and top
        // sign convention.
        val consumed = Velocity(
            if (leftActive && available.x < 0f)
                absorbVelocity(edgeEffects.getOrCreateLeft(), available.x, size.width, density)
            else if (EdgeEffects.isActive(edgeEffects.rightEffect) && available.x > 0f)
                -absorbVelocity(edgeEffects.getOrCreateRight(), -available.x, size.width, density)
            else 0f,
            if (EdgeEffects.isActive(edgeEffects.topEffect) && available.y < 0f)
                absorbVelocity(edgeEffects.getOrCreateTop(), available.y, size.height, density)
            else if (EdgeEffects.isActive(edgeEffects.bottomEffect) && available.y > 0f)
                -absorbVelocity(edgeEffects.getOrCreateBottom(), -available.y, size.height, density)
            else 0f
        )
        if (consumed != Velocity.Zero) {
            this.notifyChanged()
        }
        // For example, available.x 1000 with nothing consumed and performFling returning 600
        // leaves post.x 400 for the left effect.
        val remaining = available - consumed
        val post = remaining - performFling(remaining)
        this.isAbsorbing = false
        // Before API 31 an effect still animating is given no new absorb.
        if (post.x > 0f) {
            val effect = edgeEffects.getOrCreateLeft()
            val velocityInt: Int = post.x.roundToInt()
            if (Build.VERSION.SDK_INT >= 31) {
                effect.onAbsorb(velocityInt)
            } else if (effect.isFinished) {
                effect.onAbsorb(velocityInt)
            }
        } else if (post.x < 0f) {
            val effect = edgeEffects.getOrCreateRight()
            // The minus applies after roundToInt: post.x -250.6 rounds to -251 and becomes 251.
            val velocityInt: Int = -post.x.roundToInt()
            if (Build.VERSION.SDK_INT >= 31) {
                effect.onAbsorb(velocityInt)
            } else if (effect.isFinished) {
                effect.onAbsorb(velocityInt)
            }
        }
        if (post.y > 0f) {
            val effect = edgeEffects.getOrCreateTop()
            val velocityInt: Int = post.y.roundToInt()
            if (Build.VERSION.SDK_INT >= 31) {
                effect.onAbsorb(velocityInt)
            } else if (effect.isFinished) {
                effect.onAbsorb(velocityInt)
            }
        } else if (post.y < 0f) {
            val effect = edgeEffects.getOrCreateBottom()
            val velocityInt: Int = -post.y.roundToInt()
            if (Build.VERSION.SDK_INT >= 31) {
                effect.onAbsorb(velocityInt)
            } else if (effect.isFinished) {
                effect.onAbsorb(velocityInt)
            }
        }
        // Releasing afterwards lets any effect pulled during the gesture animate back.
        this.releaseEdges()
    }

    /**
     * Position of [offset] relative to [size]; the center is used while [offset] is unspecified.
     */
    fun scrollScale(): Offset {
        var position = this.offset
        if (position.isUnspecified) {
            position = size.center
        }
        // Dividing by size gives a fraction: offset (50, 100) in 200 × 400 is (0.25, 0.25); an
        // unspecified offset gives (0.5, 0.5).
        return Offset(position.x / size.width, position.y / size.height)
    }

    /**
     * Requests a redraw by writing the invalidation state, if enabled.
     */
    fun notifyChanged() {
        if (this.enabled) {
            this.invalidateTrigger.value = Unit
        }
    }

    /**
     * Pulls the left edge effect by the x part of [delta].
     *
     * @return the pulled amount in pixels, or the whole x delta while the effect keeps a distance.
     */
    fun pullDeltaLeft(delta: Offset): Float {
        // Left and right edges use the y fraction; left and bottom pass 1 minus it, so a touch 25%
        // along passes 0.75.
        val displacement: Float = scrollScale().y
        var fraction: Float = delta.x / size.width
        val effect = edgeEffects.getOrCreateLeft()
        val inverseDisplacement: Float = 1f - displacement
        val sdk = Build.VERSION.SDK_INT
        if (sdk >= 31) {
            fraction = pullDistance(effect, fraction, inverseDisplacement)
        } else {
            effect.onPull(fraction, inverseDisplacement)
        }
        // Before API 31 the fraction is unchanged, so this is just delta.x; on API 31 and later
        // pullDistance sets it.
        val consumed: Float = size.width * fraction
        // Before API 31 the distance counts as zero, so the pulled amount is always returned
        // there.
        return if ((if (sdk >= 31) edgeDistance(effect) else 0f) == 0f)
            consumed else delta.x
    }

    /**
     * Pulls the top edge effect by the y part of [delta].
     *
     * @return the pulled amount in pixels, or the whole y delta while the effect keeps a distance.
     */
    fun pullDeltaTop(delta: Offset): Float {
        val displacement: Float = scrollScale().x
        var fraction: Float = delta.y / size.height
        val effect = edgeEffects.getOrCreateTop()
        val sdk = Build.VERSION.SDK_INT
        if (sdk >= 31) {
            fraction = pullDistance(effect, fraction, displacement)
        } else {
            effect.onPull(fraction, displacement)
        }
        val consumed: Float = size.height * fraction
        return if ((if (sdk >= 31) edgeDistance(effect) else 0f) == 0f)
            consumed else delta.y
    }

    /**
     * Pulls the right edge effect by the x part of [delta].
     *
     * @return the pulled amount in pixels, or the whole x delta while the effect keeps a distance.
     */
    fun pullDeltaRight(delta: Offset): Float {
        val displacement: Float = scrollScale().y
        val fraction: Float = delta.x / size.width
        val effect = edgeEffects.getOrCreateRight()
        // Right and bottom negate the fraction for the pull, and the result is negated back to
        // delta's sign.
        var inverted: Float = -fraction
        val sdk = Build.VERSION.SDK_INT
        if (sdk >= 31) {
            inverted = pullDistance(effect, inverted, displacement)
        } else {
            effect.onPull(inverted, displacement)
        }
        val consumed: Float = size.width * -inverted
        return if ((if (sdk >= 31) edgeDistance(effect) else 0f) == 0f)
            consumed else delta.x
    }

    /**
     * Pulls the bottom edge effect by the y part of [delta].
     *
     * @return the pulled amount in pixels, or the whole y delta while the effect keeps a distance.
     */
    fun pullDeltaBottom(delta: Offset): Float {
        val displacement: Float = scrollScale().x
        val fraction: Float = delta.y / size.height
        val effect = edgeEffects.getOrCreateBottom()
        var inverted: Float = -fraction
        val inverseDisplacement: Float = 1f - displacement
        val sdk = Build.VERSION.SDK_INT
        if (sdk >= 31) {
            inverted = pullDistance(effect, inverted, inverseDisplacement)
        } else {
            effect.onPull(inverted, inverseDisplacement)
        }
        val consumed: Float = size.height * -inverted
        return if ((if (sdk >= 31) edgeDistance(effect) else 0f) == 0f)
            consumed else delta.y
    }

    /**
     * Stores the new container size, resizes the edge effects when it changed and releases
     * them when an earlier non-empty size changed.
     *
     * @param size of the container.
     */
    fun setSize(size: Size) {
        // Checked before the overwrite so the first non-zero size releases nothing.
        val wasEmpty: Boolean = this.size == Size.Zero
        val unchanged: Boolean = size == this.size
        this.size = size
        if (!unchanged) {
            // Rounded to whole pixels: a width of 100.5 becomes 101.
            val intSize = IntSize(size.width.roundToInt(), size.height.roundToInt())
            val effects = this.edgeEffects
            effects.size = intSize
            effects.topEffect?.setSize(intSize.width, intSize.height)
            effects.bottomEffect?.setSize(intSize.width, intSize.height)
            // Left and right effects lie along vertical edges, so they take height and width
            // swapped.
            effects.leftEffect?.setSize(intSize.height, intSize.width)
            effects.rightEffect?.setSize(intSize.height, intSize.width)
            effects.topSecondary?.setSize(intSize.width, intSize.height)
            effects.bottomSecondary?.setSize(intSize.width, intSize.height)
            effects.leftSecondary?.setSize(intSize.height, intSize.width)
            effects.rightSecondary?.setSize(intSize.height, intSize.width)
        }
        // Edges are released only when an already laid-out container really changed size.
        if (!wasEmpty && !unchanged) {
            this.releaseEdges()
        }
    }
}
