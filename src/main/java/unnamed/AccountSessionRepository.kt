package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import androidx.core.content.edit
import com.microsoft.identity.nativeauth.INativeAuthPublicClientApplication
import com.microsoft.identity.nativeauth.statemachine.results.GetAccountResult
import com.microsoft.identity.nativeauth.statemachine.states.ResetPasswordCodeRequiredState
import com.microsoft.identity.nativeauth.statemachine.states.ResetPasswordPasswordRequiredState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds the signed-in account email and the in-progress password-reset
 * state machine objects.
 */
class AccountSessionRepository(
    context: Context,
    private val prefs: SharedPreferences,
) : SessionProvider {

    /**
     * The application context is kept so the repository does not hold on to an Activity or other
     * short-lived context.
     */
    private val context: Context = context.applicationContext
    /**
     * SupervisorJob keeps one failed launch from cancelling the scope, so later sign-outs and
     * restores still run.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    // ── Shared state ──────────────────────────────────────────────────

    private val signedInEmailState = MutableStateFlow(
        prefs.getString(KEY_SIGNED_IN_EMAIL, null)?.ifBlank { null }
    )

    /**
     * Read-only view. It starts from the stored email, with a blank stored value read as signed
     * out, and changes only through setSignedInEmail.
     */
    override val signedInEmail: StateFlow<String?> = signedInEmailState.asStateFlow()

    /**
     * Epoch ms of the last confirmed session. Compared against
     * [SESSION_IDLE_LIMIT_MS] by [isSessionExpired].
     */
    override var lastCheckedAt: Long = 0L

    // ── Reset-flow state objects (held between screen transitions) ────

    override var codeRequiredState: ResetPasswordCodeRequiredState? = null

    override var passwordRequiredState: ResetPasswordPasswordRequiredState? = null

    // ── Entra client ──────────────────────────────────────────────────

    private val clientLazy = lazy { get(this.context) }
    /**
     * The MSAL client is built on first use, not in the constructor. Normally that first use is
     * the startup restore on the IO scope.
     */
    private val client: INativeAuthPublicClientApplication get() = clientLazy.value

    // ── Startup ───────────────────────────────────────────────────────

    init {
        // Runs in the background, so signedInEmail can change after construction once MSAL
        // answers.
        scope.launch { restoreCachedAccount() }
    }

    var pendingEmail: String = ""

    /**
     * Brings the stored email in line with the account cached by MSAL:
     * a found account replaces a different stored email, and a missing
     * account clears the stored one.
     */
    override suspend fun restoreCachedAccount() {
        val result = runCatching { client.getCurrentAccount() }
            .onFailure { error ->
                // A failed lookup is not the same as "no account"; the stored email is kept.
                Log.w(TAG, "Could not load the cached account", error)
            }
            .getOrNull() ?: return

        if (result is GetAccountResult.AccountFound) {
            val restoredEmail = result.resultValue.getAccount().username
            // A blank username is ignored, and an equal one is skipped so neither prefs nor
            // collectors see a redundant write.
            if (restoredEmail.isNotBlank() && restoredEmail != signedInEmailState.value) {
                prefs.edit { putString(KEY_SIGNED_IN_EMAIL, restoredEmail) }
                setSignedInEmail(restoredEmail)
            }
        } else if (result is GetAccountResult.NoAccountFound) {
            // An email is stored but MSAL holds no account for it, so it is cleared.
            if (signedInEmailState.value != null) {
                Log.i(TAG, "Signing out a pre-server session; the next sign-in is real")
                prefs.edit { remove(KEY_SIGNED_IN_EMAIL) }
                setSignedInEmail(null)
            }
        }
    }

    // ── Staleness / sign-out ──────────────────────────────────────────

    override fun isSessionExpired(): Boolean =
        System.currentTimeMillis() - lastCheckedAt >= SESSION_IDLE_LIMIT_MS

    /**
     * The local email is cleared at once, so the UI sees a signed-out state even if the MSAL
     * sign-out below fails; that failure is only logged.
     */
    override fun signOut() {
        prefs.edit { remove(KEY_SIGNED_IN_EMAIL) }
        setSignedInEmail(null)
        scope.launch {
            runCatching {
                val result = client.getCurrentAccount()
                if (result is GetAccountResult.AccountFound) {
                    result.resultValue.signOut()
                }
            }.onFailure { Log.w(TAG, "MSAL sign-out threw", it) }
        }
    }

    /**
     * Drops both held reset states and returns a default ResetFlowState.
     */
    override fun clearResetStates(): ResetFlowState {
        codeRequiredState = null
        passwordRequiredState = null
        return ResetFlowState()
    }

    // ── Internals ─────────────────────────────────────────────────────

    private fun setSignedInEmail(email: String?) {
        signedInEmailState.value = email
    }

    /**
     * Returns null when MSAL holds no account. Unlike the restore and sign-out paths, errors here
     * are not caught and reach the caller.
     */
    override suspend fun fetchAccessToken() =
        withContext(Dispatchers.IO) {
            val result = client.getCurrentAccount()
            if (result is GetAccountResult.AccountFound) result.resultValue.getAccessToken() else null
        }

    companion object {
        private const val TAG = "EntraAuth"
        private const val KEY_SIGNED_IN_EMAIL = "signed_in_email"
        /**
         * 600_000 ms is 10 minutes. With lastCheckedAt still 0, the session counts as expired
         * right away.
         */
        private const val SESSION_IDLE_LIMIT_MS = 600_000L
    }
}
