package unnamed

import android.view.textclassifier.TextClassifier
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.spring
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Waits for [pending], then emits a press at [position] and its release.
 */
internal fun pressAndReleaseTask(
    pending: Job,
    position: Offset,
    interactionSource: MutableInteractionSource,
): suspend CoroutineScope.() -> Unit = {
    pending.join()
    val press = PressInteraction.Press(position)
    val release = PressInteraction.Release(press)
    interactionSource.emit(press)
    interactionSource.emit(release)
}

/**
 * Builds a task that classifies text with whatever classifier it receives; range is passed on
 * unchanged.
 */
internal fun classifyTextTask(
    helper: TextClassificationHelper,
    range: Long,
    text: CharSequence,
): suspend (TextClassifier) -> Unit = { classifier ->
    helper.classify(text, range, classifier)
}

/**
 * Animates from zero to the distance of [offset] with a default spring.
 */
internal fun animatedScrollTask(
    controller: ScrollController,
    offset: Long,
    progress: ScrollProgress,
): suspend ScrollSession.() -> Unit = {
    val target = controller.distanceOf(offset)
    animate(0f, target, animationSpec = spring(), block = scrollStep(progress, controller, this))
}

/**
 * Runs the source's pending action, if any, before handing [gate] to [sink].
 */
internal fun sourceThenSinkTask(
    source: ActionSource,
    timeoutMillis: Long,
    sink: ActionSink,
    gate: ActionGate,
): suspend CoroutineScope.() -> Unit = {
    source.pendingAction?.invoke()
    sink.accept(gate)
}

/**
 * Cancels a press still held in [pressState] and replaces it with a new press at [position].
 */
internal fun restartPressTask(
    pressState: MutableState<PressInteraction.Press?>,
    position: Offset,
    interactionSource: MutableInteractionSource?,
): suspend CoroutineScope.() -> Unit = {
    val previous = pressState.value
    if (previous != null) {
        // The held press is cancelled before the new one starts, so a listener never sees two open
        // presses.
        val cancel = PressInteraction.Cancel(previous)
        interactionSource?.emit(cancel)
        // Cleared even when interactionSource is null, so the state never keeps a stale press.
        pressState.value = null
    }
    val press = PressInteraction.Press(position)
    interactionSource?.emit(press)
    pressState.value = press
}
