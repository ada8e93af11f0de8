package com.renmebex.app.domain.model

/** The colours a player or route may be drawn in on a play diagram. */
enum class DiagramColor { WHITE, BLUE, RED, YELLOW, GREEN, ORANGE }
