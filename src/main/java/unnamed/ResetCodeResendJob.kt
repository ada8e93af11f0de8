/*
 * Resends a password-reset code through the native-auth SDK and turns the outcome into app result
 * objects. It reads the code-required state stored on the session and calls resendCode. On success
 * it writes the next state and the send time back to the session, so a later call starts from
 * them. Thrown errors and non-success results both try the session's fallback before returning
 * ResetFailed.
 */
package unnamed

import android.util.Log

import com.microsoft.identity.nativeauth.statemachine.results.ResetPasswordResendCodeResult

/** Re-sends the reset code using the state from the original start-reset call. */
class ResetCodeResendJob(private val owner: PasswordResetSession) :
    suspend (CoroutineScopeRef) -> Any {
    override suspend fun invoke(scope: CoroutineScopeRef): Any {
        // With no stored state, no reset has started, so the SDK is never called.
        val state = owner.codeRequiredState ?: return ResetNotStarted()

        // Any error thrown by resendCode is logged and turned into a result, so it does not escape
        // invoke.
        val result = runCatching { state.resendCode() }.getOrElse { error ->
            Log.w("EntraAuth", "Reset code resend did not reach the server", error)
            if (owner.canFallBack()) return owner.fallbackResult()
            return ResetFailed("Couldn't reach the sign-in service. Check the internet connection and try again.")
        }

        return when (result) {
            is ResetPasswordResendCodeResult.Success -> {
                // The next call must start from nextState rather than the state that was just
                // used.
                owner.codeRequiredState = result.nextState
                owner.codeSentAt = System.currentTimeMillis()
                val sentTo = result.sentTo?.trim()
                CodeSent(
                    codeLength = result.codeLength,
                    // A blank destination from the SDK falls back to the stored address.
                    sentTo = if ((sentTo ?: "").isBlank()) owner.email else sentTo,
                )
            }

            else -> {
                if (owner.canFallBack()) return owner.fallbackResult()
                return ResetFailed("A fresh code couldn't be sent. Try again in a moment.")
            }
        }
    }
}
