/*
 * A suspending job whose two constructors fill the same fields: kind 0 sets gesture state and
 * hands two handlers to gesture.a, and kind 1 computes a suggested range on impl.a's context and
 * applies it to the input state. Each constructor fixes the kind, so the casts in invoke match
 * what was stored.
 */
package unnamed

import kotlinx.coroutines.withContext

internal class PositionUpdateJob private constructor(
    private val kind: Int,
    private val behaviors: wx1?,
    private val first: Any,
    private val position: Long,
    private val second: Any,
    private val third: Any,
    private val fourth: Any,
) : suspend (Any?) -> Any? {

    constructor(
        behaviors: wx1,
        text: String,
        range: Long,
        selection: nt2,
        state: is2,
        mapping: vo1,
    ) : this(1, behaviors, text, range, selection, state, mapping)

    constructor(
        gesture: ny2,
        owner: q10,
        input: eo,
        position: Long,
        handler: j01,
    ) : this(0, null, gesture, position, owner, input, handler)

    override suspend fun invoke(receiver: Any?): Any? {
        when (kind) {
            0 -> {
                val gesture = first as ny2
                val owner = second as q10
                val input = third as eo
                gesture.e = owner.J0(input, position)
                gesture.a(
                    e6(owner, gesture, fourth as j01, receiver as sc2),
                    x3(owner, gesture, input, 5),
                )
            }
            else -> {
                val text = first as String
                val state = third as is2
                val mapping = fourth as vo1
                val impl = behaviors as ay1
                // Work is skipped for empty text or when nt2.c holds for the range.
                val suggested = (if (text.length != 0 && !nt2.c(position)) {
                    withContext(impl.a, s9(impl, zx1(position, null, impl, text), null, 7))
                } else {
                    null
                }) as nt2?
                if (suggested != null) {
                    // The range packs start and end into the high and low 32 bits.
                    val packed = suggested.a
                    // Example: packed (3 shl 32) or 7 gives start 3 and end 7, each mapped through
                    // mapping.m before pe0.o joins them.
                    val value = pe0.o(
                        mapping.m((packed shr 32).toInt()),
                        mapping.m((packed and 0xFFFFFFFFL).toInt()),
                    )
                    // The result is applied only if it differs from the held selection and the
                    // state still has the same text and mapping as when the job started.
                    if (!nt2.a(value, second as nt2) && state.l().a.e == text && mapping === state.b) {
                        state.c.invoke(is2.b(state.l().a, value))
                        state.w = nt2(value)
                    }
                }
            }
        }
        return Unit
    }
}
