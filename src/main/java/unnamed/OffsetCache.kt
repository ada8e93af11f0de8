/*
 * Holds one of two delegates, chosen by constructor, and each method casts the delegate, so it
 * must be called on an instance built with the matching constructor. With a TextSource,
 * measureOffset caches one measured offset under a packed key. With a SuspendFloatFunction,
 * accumulate adds each callback result to the cached value.
 */
package unnamed

/**
 * Caches the last measured offset so repeated layout lookups are skipped, or accumulates the
 * values returned by a suspend callback.
 */
class OffsetCache {
	private var cachedValue = 0f
	private var cachedKey: Int
	private val delegate: Any

	constructor(delegate: TextSource) {
		this.delegate = delegate
		cachedKey = -1
	}

	constructor(cachedKey: Int, delegate: SuspendFloatFunction) {
		this.cachedKey = cachedKey
		this.delegate = delegate
	}

	fun measureOffset(offset: Int, isStart: Boolean, store: Boolean, isPrimary: Boolean): Float {
		val source = delegate as TextSource
		var key = offset
		val charAt = if (isStart) {
			val lineIndex = source.layout.getLineForOffset(offset, isStart)
			offset == source.layout.getLineStart(lineIndex) || offset == source.lineEnd(lineIndex)
		} else {
			false
		}
		// Packs the offset and two flags into one key as offset*4 plus 0–3. For example, offset 5,
		// primary, not at a line boundary gives 5*4+1 = 21.
		key = key * 4 + (if (isPrimary) if (charAt) 0 else 1 else if (charAt) 2 else 3)

		return if (key == cachedKey) cachedValue else if (isPrimary) source.primaryOffset(offset, isStart).also {
			if (store) {
				cachedKey = key
				cachedValue = it
			}
		} else source.secondaryOffset(offset, isStart).also {
			if (store) {
				cachedKey = key
				cachedValue = it
			}
		}
	}

	suspend fun accumulate(f: Float) {
		val consumed = (delegate as SuspendFloatFunction).invoke(f)
		cachedValue += (consumed as Number).toFloat()
	}
}
