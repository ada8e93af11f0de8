/*
 * Starts a password reset for a trimmed email address and turns the outcome into a UI state. A
 * code-required result saves the next state and the email on the shared model for the code-entry
 * step. Service errors and thrown exceptions both become error states.
 */
package unnamed

import android.util.Log

import com.microsoft.identity.nativeauth.statemachine.errors.ResetPasswordError
import com.microsoft.identity.nativeauth.statemachine.results.ResetPasswordStartResult

/**
 * Step one of a password reset: asks the sign-in service to send a code to the
 * given address and, when a code is required, keeps the attempt's state on
 * [model] for the code-entry step.
 */
suspend fun resetPassword(rawEmail: String, model: AccountSessionRepository): AuthUiState {
        // Trimming first makes a spaces-only address count as empty and fail before any network
        // call.
        val email = rawEmail.trim()
        if (email.isEmpty()) return AuthUiState.Error("Enter an email address.")

        // Any exception the client call throws goes to onFailure, so the caller gets a state
        // instead of an exception.
        return runCatching { model.client.resetPassword(email) }
            .fold(
                onSuccess = { result ->
                    when (result) {
                        is ResetPasswordStartResult.CodeRequired -> {
                            model.codeRequiredState = result.nextState
                            // Cleared so no password-required state from an earlier attempt stays
                            // next to the new code state.
                            model.passwordRequiredState = null
                            model.lastCheckedAt = System.currentTimeMillis()
                            model.pendingEmail = email
                            // When the service gives a null or blank destination, the stored email
                            // is shown instead.
                            AuthUiState.CodeRequired(
                                codeLength = result.codeLength,
                                sentTo = result.sentTo.orEmpty().trim().ifEmpty { model.pendingEmail },
                            )
                        }

                        is ResetPasswordError ->
                            AuthUiState.Error(
                                if (result.isUserNotFound) {
                                    "No account uses that email yet. Create one at teamplays.example."
                                } else {
                                    "The reset couldn't start. Try again in a moment."
                                },
                            )

                        else -> AuthUiState.Error("The reset needs a step this build cannot do yet.")
                    }
                },

                onFailure = { error ->
                    Log.w("EntraAuth", "Password reset did not reach the server", error)
                    AuthUiState.Error("Couldn't reach the sign-in service. Check the internet connection and try again.")
                },
            )
    }
