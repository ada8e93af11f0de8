package unnamed

import android.util.Log
import com.microsoft.identity.nativeauth.statemachine.errors.SubmitCodeError
import com.microsoft.identity.nativeauth.statemachine.results.ResetPasswordSubmitCodeResult

/**
 * Submits one password-reset code and maps the outcome to the next screen state.
 * When the server can't be reached or the code can't be checked, an expired
 * session clears the reset instead of showing an error.
 */
class ResetCodeSubmitter(private val repo: AccountSessionRepository, private val code: String) {
	suspend fun submit(): Any? {
		// Without a pending code step there is nothing to submit, so the flow restarts.
		val state = repo.codeRequiredState ?: return StartOverState()
		val code = code.trim()
		if (code.isEmpty()) return ErrorState("Enter the code from the email.")

		// A thrown failure clears the reset on an expired session and otherwise shows a retry
		// message.
		val result = runCatching { state.submitCode(code) }.getOrElse { failure ->
			Log.w("EntraAuth", "Reset code did not reach the server", failure)
			return if (repo.isSessionExpired()) {
				repo.clearResetStates()
			} else {
				ErrorState("Couldn't reach the sign-in service. Check the internet connection and try again.")
			}
		}
		return when (result) {
			is ResetPasswordSubmitCodeResult.PasswordRequired -> {
				repo.passwordRequiredState = result.nextState
				// Dropping the code state makes a later submit return StartOverState.
				repo.codeRequiredState = null
				CodeAcceptedState
			}
			is SubmitCodeError -> when {
				// Checked before expiry, so a wrong code shows the mismatch message even on an
				// expired session.
				result.isInvalidCode() -> ErrorState("That code didn't match. Check the email and try again.")
				repo.isSessionExpired() -> repo.clearResetStates()
				else -> ErrorState("The code couldn't be checked. Try again in a moment.")
			}
			else -> ErrorState("The reset needs a step this build cannot do yet.")
		}
	}
}
