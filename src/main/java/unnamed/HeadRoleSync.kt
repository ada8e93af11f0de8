package unnamed

import com.renmebex.app.data.TeamRole
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Unless a refresh is forced or the store is already synced, looks up the member count
 * for a head-role team and publishes it when positive; otherwise clears the count and
 * signs out. Afterwards the resolved flag is set to false if it is still unset.
 */
internal suspend fun headRoleSync(owner: SessionHost, forceRefresh: Boolean) {
    val memberCount = owner.memberCount
    val resolved = owner.resolved
    val workspace = owner.workspace
    try {
        val dao = owner.store
        // A missing store counts as synced, so no member lookup happens.
        val synced = forceRefresh || dao == null || withContext(dao.context) { dao.isSynced() }
        val requiredData = workspace.role.state.value == TeamRole.HEAD &&
            !(workspace.paused.state.value as Boolean) && !(workspace.disabled.state.value as Boolean)
        val count = if (!forceRefresh && !synced && requiredData && dao != null) {
            withContext(Dispatchers.IO) {
                dao.countMembers()
            }
        } else {
            0
        }
        // Any skipped lookup yields zero, which clears the count and signs out; a positive count
        // fills only an unset value.
        if (count > 0) memberCount.compareAndSet(null, count) else {
            memberCount.value = null
            owner.auth.signOut()
        }
    } finally {
        // Runs even if the lookup or sign-out throws.
        resolved.compareAndSet(null, false)
    }
}
