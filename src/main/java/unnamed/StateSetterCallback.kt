/*
 * Writes a single callback argument into a MutableState, with `kind` choosing the cast or
 * transformation, and returns UnitResult.INSTANCE in every case. Most kinds cast and store the
 * argument as it is, so an argument of the wrong type throws ClassCastException before the state
 * changes. A few kinds derive the value instead: digit filtering, copying a Player with one new
 * field, a fixed true, or a length limit, and one kind reads the state to label an Observer rather
 * than writing it.
 */
package unnamed

import com.renmebex.app.domain.model.ChartUnit
import com.renmebex.app.domain.model.Player
import com.renmebex.app.domain.model.SideOfBall
import com.renmebex.app.domain.model.TeamRef
import com.renmebex.app.ui.app.AppDestination
import com.renmebex.app.ui.gameday.GameDayDestination

class StateSetterCallback(@JvmField val state: MutableState, @JvmField val kind: Int) : ActionCallback2 {
    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> state.value = o as String
            1 -> state.value = o as String
            2 -> state.value = o as String
            3 -> state.value = o as LayoutCoordinates
            4 -> state.value = o as AppDestination
            5 -> state.value = o as String
            6 -> state.value = o as LayoutCoordinates
            7 -> state.value = o as ChartUnit
            8 -> {
                // Only digits are appended, so "a1b2c3" leaves "123" in the builder before it goes
                // to StringBlankChecker.take with 2.
                val text = o as String
                val builder = StringHelpers.newBuilder(text)
                for (ch in text) {
                    if (Character.isDigit(ch)) builder.append(ch)
                }
                state.value = StringBlankChecker.take(2, builder.toString())
            }
            9 -> state.value = o as String
            10 -> state.value = o as String
            11 -> state.value = o as String
            12 -> {
                val text = o as String
                val builder = StringHelpers.newBuilder(text)
                for (ch in text) {
                    if (Character.isDigit(ch)) builder.append(ch)
                }
                state.value = StringBlankChecker.take(2, builder.toString())
            }
            // The state must already hold a Player; only the name changes in the copy, and kind 14
            // does the same for position.
            13 -> state.value = (state.value as Player).copy(name = o as String)
            14 -> state.value = (state.value as Player).copy(position = o as String)
            15 -> state.value = o as String
            16 -> {
                val slotWidth = ChartScreensKt.SlotWidth
                state.value = true
            }
            17 -> state.value = o as String
            18 -> state.value = o as String
            19 -> state.value = o as String
            20 -> state.value = o as String
            21 -> state.value = o as GameDayDestination
            22 -> state.value = o as TeamRef
            // The state is read here, not written, and must hold a Boolean: true labels the
            // Observer "Expanded", false "Collapsed".
            23 -> (o as Observer).set(
                SemanticsKeys.stateDescription,
                if (state.value as Boolean) "Expanded" else "Collapsed"
            )
            24 -> state.value = o as SideOfBall
            25 -> state.value = o as Int
            26 -> state.value = o as TeamRef
            27 -> state.value = o as Int
            28 -> state.value = o as LayoutCoordinates
            else -> {
                // Strings of up to 4 characters are stored; "1234" is kept, while "12345" leaves
                // the state unchanged.
                if ((o as String).length <= 4) state.value = o
            }
        }
        return UnitResult.INSTANCE
    }
}
