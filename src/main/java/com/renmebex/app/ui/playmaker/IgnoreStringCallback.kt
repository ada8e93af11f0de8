package com.renmebex.app.ui.playmaker

/** A callback that ignores its string argument and returns null. */
internal val IgnoreStringCallback: (String) -> Nothing? = { null }
