package com.renmebex.app.domain.model

/** The colours a player or route may be drawn in on a play diagram. */
enum class DiagramColor(val label: String) { WHITE("White"), BLUE("Blue"), RED("Red"), YELLOW("Yellow"), GREEN("Green"), ORANGE("Orange") }
