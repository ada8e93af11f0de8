/*
 * Lists the link's states. The five plain ones carry no data, while TurnedAway and Revoked each
 * carry a reason for the user.
 */
package com.renmebex.app.link

/** Where a [KeeperClient] stands with the coach's tablet. */
sealed interface LinkStatus {
    data object Idle : LinkStatus
    data object Searching : LinkStatus
    data object Joining : LinkStatus
    data object Connected : LinkStatus
    data object Reconnecting : LinkStatus

    /** The join failed for good; [reason] is shown as is. */
    data class TurnedAway(val reason: String) : LinkStatus

    /** The coach ended this tablet's seat; [reason] is shown as is. */
    data class Revoked(val reason: String) : LinkStatus
}
