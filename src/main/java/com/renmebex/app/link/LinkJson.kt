/*
 * Converts link messages to and from single-line JSON text, and back again, for exchange between
 * devices. encode stamps every object with the protocol version under "v" and a "type"
 * discriminator, then adds the fields that variant carries, handing games and events to GameJson
 * and players to encodePlayer. decode reverses this but never throws: bad text, a newer version,
 * an unknown type or a failing nested decode all yield null. Lenient helpers read lists, optional
 * strings and enums, so missing or unrecognized values become defaults or are dropped rather than
 * failing the whole message.
 */
package com.renmebex.app.link

import com.renmebex.app.data.GameJson
import com.renmebex.app.domain.model.GameEvent
import com.renmebex.app.domain.model.Player
import java.time.LocalDate
import org.json.JSONArray
import org.json.JSONObject

/** JSON line wire format for link messages between devices. */
object LinkJson {

    /**
     * Written as "v" on every encoded line; decode rejects any line whose "v" is larger, and
     * treats a missing "v" as 1, so a version 2 peer's lines are ignored here.
     */
    const val PROTOCOL_VERSION: Int = 1

    /** Returns the JSON line for [message]. */
    fun encode(message: LinkMessage): String {
        // Each branch below chains puts onto this same object, so the when is used only for its
        // side effects and its value is discarded.
        val json = JSONObject().put("v", PROTOCOL_VERSION)
        // Optional digests and game ids are written as explicit JSON null, which decode checks
        // with isNull before reading the string.
        when (message) {
            is LinkMessage.Hello -> json
                .put("type", "Hello")
                .put("name", message.name)
                .put("code", message.code)
                .put("rejoin", message.rejoin)
                .put("role", message.role.name)
                // Explicit null rather than omitted.
                .put("gameId", message.gameId ?: JSONObject.NULL)
            is LinkMessage.Denied -> json
                .put("type", "Denied")
                .put("reason", message.reason.name)
            is LinkMessage.SessionSnapshot -> json
                .put("type", "SessionSnapshot")
                .put("game", GameJson.encodeGame(message.game))
                .put("playbook", message.playbookDocument)
                .put("roster", JSONArray().also { array ->
                    message.roster.forEach { array.put(encodePlayer(it)) }
                })
                .put("events", JSONArray().also { array ->
                    message.events.forEach { array.put(GameJson.encodeEvent(it)) }
                })
                .put("digest", message.digest)
                .put("authorityNow", message.authorityNow)
            is LinkMessage.Append -> json
                .put("type", "Append")
                .put("events", JSONArray().also { array ->
                    message.events.forEach { array.put(GameJson.encodeEvent(it)) }
                })
                .put("digest", message.digest ?: JSONObject.NULL)
            is LinkMessage.Correct -> json
                .put("type", "Correct")
                .put("event", GameJson.encodeEvent(message.event))
                .put("digest", message.digest ?: JSONObject.NULL)
            is LinkMessage.Delete -> json
                .put("type", "Delete")
                .put("eventId", message.eventId)
                .put("digest", message.digest ?: JSONObject.NULL)
            is LinkMessage.Rejected -> json
                .put("type", "Rejected")
                .put("eventIds", JSONArray(message.eventIds))
                .put("reason", message.reason)
            is LinkMessage.GameChanged ->
                json.put("type", "GameChanged").put("game", GameJson.encodeGame(message.game))
            is LinkMessage.PlaybookChanged -> json
                .put("type", "PlaybookChanged")
                .put("playbook", message.playbookDocument)
            is LinkMessage.Revoked -> json.put("type", "Revoked").put("reason", message.reason.name)
            is LinkMessage.Ping -> json.put("type", "Ping")
            is LinkMessage.Pong -> json.put("type", "Pong")
        }
        // The compact form has no indentation, and string values are escaped, so the result fits
        // on one line.
        return json.toString()
    }

    /** Parses a line into a message, or null on any malformed or unknown shape. */
    fun decode(line: String): LinkMessage? {
        // Unparseable text returns null here, before any field is read.
        val json = runCatching { JSONObject(line) }.getOrNull() ?: return null
        // Lines from a newer protocol version are rejected.
        if (json.optInt("v", 1) > PROTOCOL_VERSION) return null
        // Exceptions thrown by GameJson or by message constructors become null through
        // runCatching. The inner "return null" expressions for a missing game or event leave
        // decode directly.
        return runCatching {
            // A missing "type" reads as the empty string, which matches no branch and lands in
            // else, giving null.
            when (json.optString("type")) {
                "Hello" -> LinkMessage.Hello(
                    name = json.optString("name"),
                    code = json.optString("code"),
                    rejoin = json.optBoolean("rejoin", false),
                    role = enumOr(PeerRole.entries, json.optString("role"), PeerRole.KEEPER),
                    gameId = if (json.isNull("gameId")) null
                        else json.optString("gameId").takeIf { it.isNotBlank() },
                )
                "Denied" -> LinkMessage.Denied(
                    reason = enumOr(DeniedReason.entries, json.optString("reason"), DeniedReason.COACH_DECLINED),
                )
                "SessionSnapshot" -> LinkMessage.SessionSnapshot(
                    game = GameJson.decodeGame(json.optJSONObject("game") ?: return null) ?: return null,
                    playbookDocument = json.optString("playbook"),
                    roster = decodeArray(json.optJSONArray("roster")) { decodePlayer(it) },
                    events = decodeArray(json.optJSONArray("events")) { GameJson.decodeEvent(it) },
                    digest = json.optString("digest"),
                    authorityNow = json.optLong("authorityNow"),
                )
                "Append" -> LinkMessage.Append(
                    events = decodeArray(json.optJSONArray("events")) { GameJson.decodeEvent(it) },
                    digest = digestOrNull(json),
                )
                "Correct" -> LinkMessage.Correct(
                    event = GameJson.decodeEvent(json.optJSONObject("event") ?: return null) ?: return null,
                    digest = digestOrNull(json),
                )
                "Delete" -> LinkMessage.Delete(json.optString("eventId"), digest = digestOrNull(json))
                "Rejected" -> LinkMessage.Rejected(
                    eventIds = decodeStrings(json.optJSONArray("eventIds")),
                    reason = json.optString("reason"),
                )
                "GameChanged" -> LinkMessage.GameChanged(
                    GameJson.decodeGame(json.optJSONObject("game") ?: return null) ?: return null,
                )
                "PlaybookChanged" -> LinkMessage.PlaybookChanged(json.optString("playbook"))
                "Revoked" -> LinkMessage.Revoked(
                    reason = enumOr(RevokedReason.entries, json.optString("reason"), RevokedReason.GAME_CLOSED),
                )
                "Ping" -> LinkMessage.Ping
                "Pong" -> LinkMessage.Pong
                else -> null
            }
        }.getOrNull()
    }

    /**
     * Nullable fields are written as explicit JSON null, and the date as LocalDate's ISO text, for
     * example 2012-05-30, which decodePlayer parses back with LocalDate.parse.
     */
    fun encodePlayer(player: Player): JSONObject = JSONObject()
        .put("id", player.id)
        .put("number", player.number)
        .put("firstName", player.firstName)
        .put("lastName", player.lastName)
        .put("dateOfBirth", player.dateOfBirth?.toString() ?: JSONObject.NULL)
        .put("playerId", player.playerId ?: JSONObject.NULL)
        .put("positions", JSONArray(player.positions))

    /**
     * Only a missing or blank id rejects the player. A missing number reads as 0, and an
     * unparseable or blank date or player id becomes null instead of failing the whole roster.
     */
    fun decodePlayer(item: JSONObject): Player? {
        val id = item.optString("id").takeIf { it.isNotBlank() } ?: return null
        return Player(
            id = id,
            number = item.optInt("number"),
            firstName = item.optString("firstName"),
            lastName = item.optString("lastName"),
            dateOfBirth = if (item.isNull("dateOfBirth")) null
                else item.optString("dateOfBirth").takeIf { it.isNotBlank() }
                    ?.let { runCatching { LocalDate.parse(it) }.getOrNull() },
            playerId = if (item.isNull("playerId")) null
                else item.optString("playerId").takeIf { it.isNotBlank() },
            positions = decodeStrings(item.optJSONArray("positions")),
        )
    }

    /**
     * Entries that are not JSON objects, or for which decode returns null, are skipped, so a
     * three-entry roster with one id-less player decodes to two players. A missing array gives an
     * empty list.
     */
    private fun <T> decodeArray(
        array: JSONArray?,
        decode: (JSONObject) -> T?,
    ): List<T> {
        if (array == null) return emptyList()
        return (0 until array.length()).mapNotNull { index ->
            array.optJSONObject(index)?.let(decode)
        }
    }

    /**
     * Blank entries are dropped, and a missing array yields an empty list, so message ids and
     * positions never contain empty strings.
     */
    private fun decodeStrings(array: JSONArray?): List<String> {
        if (array == null) return emptyList()
        return (0 until array.length()).mapNotNull { index ->
            array.optString(index).takeIf { it.isNotBlank() }
        }
    }

    /** Returns the digest, or null when it is JSON null or blank. */
    private fun digestOrNull(json: JSONObject): String? =
        if (json.isNull("digest")) null else json.optString("digest").takeIf { it.isNotBlank() }

    /**
     * Matching is exact and case-sensitive against the enum constant names. For example, a role of
     * "keeper" in lower case, or no role at all, decodes to the fallback, which is KEEPER for
     * Hello.
     */
    private fun <T : Enum<T>> enumOr(values: List<T>, name: String, fallback: T): T =
        values.firstOrNull { it.name == name } ?: fallback
}
