/*
 * Names the eight run gaps in left-to-right order across the line and turns each one into the hole
 * number that a given numbering scheme calls it by.
 */
package com.renmebex.app.domain.model

/**
 * The gaps a run is designed to hit, four on each side of the center: A beside the center out to
 * D outside the tight end. [side] is where the gap sits (the A gaps are the middle).
 */
enum class RunGap(val side: RunLocation) {
    LEFT_D(RunLocation.LEFT),
    LEFT_C(RunLocation.LEFT),
    LEFT_B(RunLocation.LEFT),
    LEFT_A(RunLocation.MIDDLE),
    RIGHT_A(RunLocation.MIDDLE),
    RIGHT_B(RunLocation.RIGHT),
    RIGHT_C(RunLocation.RIGHT),
    RIGHT_D(RunLocation.RIGHT);

    /** The hole number this gap is called by under [numbering]. */
    fun holeLabel(numbering: HoleNumbering): String {
        // Declaration order matters, because ordinal drives both the distance from the center and
        // inFieldOrder. For example, under ODD_LEFT LEFT_B has fromCenter 1, so it is hole 2*1+1 =
        // 3, and RIGHT_A is 0+2 = 2. Under LEFT_TO_RIGHT, LEFT_D is 1 and RIGHT_D is 8.
        val fromCenter = if (ordinal < 4) 3 - ordinal else ordinal - 4
        val left = ordinal < 4
        return when (numbering) {
            HoleNumbering.ODD_LEFT -> 2 * fromCenter + if (left) 1 else 2
            HoleNumbering.EVEN_LEFT -> 2 * fromCenter + if (left) 2 else 1
            HoleNumbering.LEFT_TO_RIGHT -> ordinal + 1
        }.toString()
    }

    companion object {
        /** Left to right across the line. */
        val inFieldOrder: List<RunGap> = entries
    }
}
