/*
 * Runs one of two authenticated billing calls as a suspending block, chosen by kind: kind 0 starts
 * a coach-plan checkout and yields its payment page URL, and any other kind loads the team's
 * entitlement as a TeamEntitlement. Both paths take the token from owner.b and send requests
 * through owner.c; a missing token, missing team or unexpected URL reports a message through wh
 * and yields null.
 */
package unnamed

import java.time.Instant
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

internal class BillingLoader(
    private val owner: DetailViewModel,
    private val kind: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        return when (kind) {
            0 -> {
                val token = owner.b.a()
                if (token != null) {
                    val response = owner.c.doRequest(
                        "POST", "/api/billing/checkout",
                        token,
                        JSONObject().put("plan", "coach").toString(),
                    )
                    val url = JSONObject(response).optString("url")
                    // optString gives an empty string for a missing url, which fails this prefix
                    // check, so only a URL on the expected checkout host is returned.
                    if (url.startsWith("https://checkout.stripe.com/")) {
                        url
                    } else {
                        wh.n("Checkout did not answer with a payment page.")
                        null
                    }
                } else {
                    wh.p("no token")
                    null
                }
            }
            else -> {
                val client = owner.c
                val token = owner.b.a()
                if (token != null) {
                    // A team id from owner.d wins; client.c is asked for the account's team only
                    // when it is null.
                    val teamId = owner.d.invoke()
                    val tid = if (teamId != null) {
                        teamId
                    } else {
                        val cloudResponse = client.c(token)
                        // Fall back to the team on the account.
                        cloudResponse.b ?: run {
                            wh.p("no team")
                            // This return leaves invoke itself, not just run, so no entitlement
                            // request is sent without a team.
                            return null
                        }
                    }
                    val body = client.doRequest(
                        "GET",
                        "/api/teams/$tid/entitlement",
                        token,
                    )
                    val obj = JSONObject(body)
                    TeamEntitlement(
                        status = obj.optString("status").takeIf { !cm2.e0(it) },
                        suspendedReason = obj.optString("suspendedReason")
                            .takeIf { !cm2.e0(it) && it != "null" },
                        currentPeriodEndMillis = obj.optString("currentPeriodEnd")
                            .takeIf { !cm2.e0(it) && it != "null" }
                            ?.let { iso -> runCatching { Instant.parse(iso).toEpochMilli() }.getOrNull() },
                        billedByOrg = obj.optString("billedBy") == "org",
                    )
                } else {
                    wh.p("no token")
                    null
                }
            }
        }
    }
}
