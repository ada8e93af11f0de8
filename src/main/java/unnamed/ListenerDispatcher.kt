/*
 * Sends a DispatchEvent to each registered listener in order, wrapping it in an EventForwarder for
 * each one.
 */
package unnamed

public class ListenerDispatcher public constructor() {
  @JvmField public val listeners: ObjectVector = ObjectVector(arrayOfNulls<DispatchListener>(16))

  public suspend operator fun invoke(event: DispatchEvent) {
    val listeners = this.listeners
    val content = listeners.content
    // The size is read once, at the start of the call.
    val size = listeners.size

    for (i in 0 until size) {
      val listener = content[i] as DispatchListener
      CoroutineHelpers.invokeListener(listener, EventForwarder(3, event))
    }
  }
}
