/*
 * Looks up the signed-in account and, when one is found, asks it for an access token for one fixed
 * scope, returning the token only for a complete result.
 */
package unnamed

import android.util.Log
import com.microsoft.identity.nativeauth.statemachine.results.GetAccessTokenResult
import com.microsoft.identity.nativeauth.statemachine.results.GetAccountResult

/** Silently fetches an access token for the current account, or null when none is available. */
class EntraAccessTokenCoroutine(private val authRepository: EntraAuthRepository) : suspend (TaskScope) -> String? {
    override suspend fun invoke(scope: TaskScope): String? =
        runCatching {
            val result = authRepository.getClient().getCurrentAccount()
            if (result is GetAccountResult.AccountFound) {
                val tokenResult = result.resultValue.getAccessToken(
                    false,
                    listOf("api://00000000-0000-0000-0000-000000000000/access_as_user"),
                )
                (tokenResult as? GetAccessTokenResult.Complete)?.resultValue?.accessToken
            } else {
                null
            }
        }.onFailure { Log.w("EntraAuth", "No access token right now", it) }
            .getOrNull()
}
