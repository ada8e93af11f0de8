package com.renmebex.app.domain.stats

/** How often a single play/route/pass was called, as a share of all calls in scope. */
data class CallShare(val id: String, val label: String, val calls: Int, val percent: Int)
