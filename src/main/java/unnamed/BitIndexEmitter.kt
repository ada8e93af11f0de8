/*
 * Lazily yields the members of an IdBitSet as a sequence: first every value in belowValues, then
 * lowerBound plus each set bit of lowerBits, then lowerBound plus 64 plus each set bit of
 * upperBits, in rising bit order within each word. Each yield suspends the coroutine. The position
 * is saved in words, index, count and resumeState, so the next invokeSuspend call continues just
 * after the last value yielded.
 */
package unnamed

public class BitIndexEmitter(
  @JvmField public val bitSet: IdBitSet,
  completion: SuspendContinuation?,
) : RestrictedSuspendBlock(completion), TwoArgFunction {
  /**
   * Saved belowValues array, kept only while the extra values are being yielded, and null while
   * the bit words are walked.
   */
  @JvmField public var words: LongArray? = null
  /**
   * Position of the last value yielded in the current phase, and resumption continues at index +
   * 1.
   */
  @JvmField public var index: Int = 0
  @JvmField public var count: Int = 0
  @JvmField public var resumeState: Int = 0
  @JvmField public var scope: Any? = null

  override fun create(value: Any?, completion: SuspendContinuation?): SuspendContinuation {
    val emitter = BitIndexEmitter(bitSet, completion)
    emitter.scope = value
    return emitter
  }

  override fun invoke(receiver: Any?, completion: Any?): Any? {
    // Each iteration starts a fresh emitter bound to the sequence builder, leaving this instance
    // as a template.
    return (create(receiver as SequenceBuilder, completion as SuspendContinuation) as BitIndexEmitter).invokeSuspend(VoidResult.INSTANCE)
  }

  // Yields the extra values first, then lowerBound + bit for the lower word, then lowerBound + 64 + bit for the upper word
  override fun invokeSuspend(result: Any?): Any? {
    val bitSet = this.bitSet
    val upperBits = bitSet.upperBits
    val lowerBound = bitSet.lowerBound
    val lowerBits = bitSet.lowerBits
    val suspended = SuspendState.COROUTINE_SUSPENDED
    val sequence: SequenceBuilder
    var array: LongArray? = null
    var arraySize = 0
    var arrayIndex = 0
    var lowerIndex = 0
    var upperIndex = 0
    // 1: extra values, 2: lower word, 3: upper word
    var step: Int
    when (resumeState) {
      0 -> {
        ResultChecks.throwOnFailure(result)
        sequence = scope as SequenceBuilder
        array = bitSet.belowValues
        // On a fresh start a missing belowValues array counts as empty.
        if (array != null) {
          arraySize = array.size
        }
        arrayIndex = 0
        step = 1
      }
      1 -> {
        arraySize = count
        val last = index
        array = words
        sequence = scope as SequenceBuilder
        ResultChecks.throwOnFailure(result)
        arrayIndex = last + 1
        step = 1
      }
      2 -> {
        val last = index
        sequence = scope as SequenceBuilder
        ResultChecks.throwOnFailure(result)
        lowerIndex = last + 1
        step = 2
      }
      3 -> {
        val last = index
        sequence = scope as SequenceBuilder
        ResultChecks.throwOnFailure(result)
        upperIndex = last + 1
        step = 3
      }
      else -> {
        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
        return null
      }
    }
    if (step == 1) {
      if (array != null && arrayIndex < arraySize) {
        val value = array[arrayIndex]
        scope = sequence
        words = array
        index = arrayIndex
        count = arraySize
        resumeState = 1
        sequence.yieldValue(value, this)
        return suspended
      }
      // With no lower bits step stays 1, so the lower loop is skipped and control falls to the
      // upper-word check.
      if (lowerBits != 0L) {
        lowerIndex = 0
        step = 2
      }
    }
    if (step == 2) {
      while (lowerIndex < 64) {
        // Example: lowerBound 100 and lowerBits 0b101 yield 100 and then 102.
        if ((lowerBits and (1L shl lowerIndex)) != 0L) {
          val value = lowerBound + lowerIndex
          scope = sequence
          words = null
          index = lowerIndex
          resumeState = 2
          sequence.yieldValue(value, this)
          return suspended
        }
        lowerIndex++
      }
    }
    if (step != 3) {
      // Arriving from phase 1 or 2, the upper word starts at bit 0, or the sequence ends at once
      // if that word has no bits.
      if (upperBits == 0L) {
        return VoidResult.INSTANCE
      }
      upperIndex = 0
    }
    while (upperIndex < 64) {
      if (((1L shl upperIndex) and upperBits) != 0L) {
        // Example: lowerBound 100 with bit 3 set in upperBits yields 167.
        val value = lowerBound + upperIndex + 64L
        scope = sequence
        words = null
        index = upperIndex
        resumeState = 3
        sequence.yieldValue(value, this)
        return suspended
      }
      upperIndex++
    }
    return VoidResult.INSTANCE
  }

}
