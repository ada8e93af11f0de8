/*
 * Redeems a typed invite code through the cloud API and maps the outcome to an InviteFlowStep:
 * Joined on success, otherwise InviteFailed with a message for the user. The companion factory
 * builds the view model with a cloud session provider and default join-code settings.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.renmebex.app.ui.app.JoinStage

/**
 * Drives the invite screen: redeems a typed code through [CloudApi].
 */
class JoinCodeViewModel(
    private val sessionProvider: SessionProvider,
    private val joinCodeSettings: JoinCodeSettings,
) : ViewModel() {

    private val cloud = CloudApi()

    companion object {
        @JvmField
        val factory: ViewModelProvider.Factory = viewModelFactory {
            initializer { JoinCodeViewModel(CloudSessionProvider(), JoinCodeSettings()) }
        }
    }

    private val dispatcher: SyncDispatcher = UnconfinedDispatcher

    private val inviteFlow = stateFlowOf(
        MutableUiState(
            stage = JoinStage.CODE,
            code = "",
            busy = false,
            errorMessage = null,
            joinedTeamName = null,
        ),
    )
    private val inviteFlowView = UiStateController(initial = inviteFlow)

    /**
     * A missing session fails before any network call. Each caught exception type gets its own
     * message, and anything the specific catches don't match falls back to the connectivity
     * message.
     */
    suspend fun submitInviteCode(code: String): InviteFlowStep {
        val sessionToken = (sessionProvider as CloudSessionProvider).getCurrentSession()
            ?: return InviteFailed("Couldn't reach the cloud. Check the internet connection and try again.")

        return try {
            val accepted = cloud.redeemInvite(sessionToken, code)
            Joined(accepted)
        } catch (e: CloudRequestException) {
            InviteFailed(e.userMessage)
        } catch (e: UnauthorizedException) {
            InviteFailed("This tablet's sign-in has expired. Sign out, sign back in, then type the code again.")
        } catch (e: Exception) {
            InviteFailed("Couldn't reach the cloud. Check the internet connection and try again.")
        }
    }
}
