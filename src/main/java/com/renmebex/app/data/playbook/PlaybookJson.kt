/*
 * Converts a Playbook to and from a JSON string with org.json. The public encode builds a root
 * object holding the schema version, a timestamp and arrays of formations, tags and plays, each
 * filled by a private encode overload; a play nests its diagram, which nests players and routes.
 * decode walks the same shape through mapObjects, which applies one per-type decoder to each array
 * entry and drops any entry that comes back null. Enums are stored by their name and read back by
 * exact name match, and absent optional values are written as JSON null, which optNonBlank reads
 * back as Kotlin null.
 */
package com.renmebex.app.data.playbook

import com.renmebex.app.domain.model.DiagramColor
import com.renmebex.app.domain.model.DiagramPlayer
import com.renmebex.app.domain.model.DiagramPoint
import com.renmebex.app.domain.model.DiagramRoute
import com.renmebex.app.domain.model.Formation
import com.renmebex.app.domain.model.PlayCallCategory
import com.renmebex.app.domain.model.PlayDefinition
import com.renmebex.app.domain.model.PlayDiagram
import com.renmebex.app.domain.model.PlayTag
import com.renmebex.app.domain.model.Playbook
import com.renmebex.app.domain.model.PlayerRole
import com.renmebex.app.domain.model.RouteStyle
import com.renmebex.app.domain.model.RunGap
import com.renmebex.app.domain.model.SideOfBall

import org.json.JSONArray
import org.json.JSONObject

/**
 * Schema-versioned JSON for the playbook. One document holds a whole [Playbook];
 * [PlayDefinition.importedImagePath] is carried as an opaque string.
 *
 * Decoding is lenient (a bad play/tag/formation/player is skipped, not fatal):
 * an empty/garbage document, or one whose [SCHEMA_VERSION] is newer than this build
 * understands, returns `null`.
 */
object PlaybookJson {
    /**
     * Written into every encoded document; decode rejects only higher values, so a document with
     * no version at all reads as 0 and is accepted.
     */
    const val SCHEMA_VERSION = 1

    fun encode(playbook: Playbook): String {
        val root = JSONObject()
        root.put("schemaVersion", SCHEMA_VERSION)
        root.put("updatedAt", playbook.updatedAt)
        root.put("formations", JSONArray().apply {
            playbook.formations.forEach { put(encode(it)) }
        })
        root.put("tags", JSONArray().apply {
            playbook.tags.forEach { put(encode(it)) }
        })
        root.put("plays", JSONArray().apply {
            playbook.plays.forEach { put(encode(it)) }
        })
        return root.toString()
    }

    /**
     * Parse a playbook document. Returns `null` when the text is empty, not JSON,
     * or declares a [SCHEMA_VERSION] newer than this build can read.
     */
    fun decode(text: String): Playbook? {
        // The JSONObject constructor throws on empty text, a top-level array or malformed input;
        // runCatching turns each of those into a null result.
        val root = runCatching { JSONObject(text) }.getOrNull() ?: return null
        // Example: with SCHEMA_VERSION 1, a document declaring 2 returns null, while a missing
        // version reads as 0 and passes.
        if (root.optInt("schemaVersion", 0) > SCHEMA_VERSION) return null
        // Missing arrays become empty lists and a missing timestamp becomes 0, so a bare "{}"
        // still decodes to an empty Playbook.
        return Playbook(
            formations = mapObjects(root.optJSONArray("formations"), ::decodeFormation),
            plays = mapObjects(root.optJSONArray("plays"), ::decodePlay),
            tags = mapObjects(root.optJSONArray("tags"), ::decodeTag),
            updatedAt = root.optLong("updatedAt", 0L),
        )
    }

    // --- Encoders ---------------------------------------------------------

    private fun encode(formation: Formation): JSONObject = JSONObject().apply {
        put("id", formation.id)
        put("name", formation.name)
        // Sides are stored by enum name, so renaming a SideOfBall entry makes existing formations
        // decode to null through optSide and get dropped.
        put("side", formation.side.name)
        put("sortOrder", formation.sortOrder)
        put("isArchived", formation.isArchived)
        put("isDefault", formation.isDefault)
        put("updatedAt", formation.updatedAt)
        put("alignment", JSONArray().apply { formation.alignment.forEach { put(encode(it)) } })
    }

    private fun encode(player: DiagramPlayer): JSONObject = JSONObject().apply {
        put("id", player.id)
        put("label", player.label)
        // The point is flattened into x and y keys; decodePlayer rebuilds it and falls back to 0.5
        // for either coordinate that is missing.
        put("x", player.position.x)
        put("y", player.position.y)
        put("role", player.role.name)
        // JSONObject.NULL is used because putting a Kotlin null removes the key in org.json,
        // whereas NULL keeps it with an explicit null value.
        put("color", player.color?.name ?: JSONObject.NULL)
    }

    private fun encode(route: DiagramRoute): JSONObject = JSONObject().apply {
        put("id", route.id)
        put("playerId", route.playerId ?: JSONObject.NULL)
        put("style", route.style.name)
        put("color", route.color?.name ?: JSONObject.NULL)
        put("points", JSONArray().apply {
            // Chained put calls work because each returns the same JSONObject.
            route.points.forEach { put(JSONObject().put("x", it.x).put("y", it.y)) }
        })
    }

    private fun encode(diagram: PlayDiagram): JSONObject = JSONObject().apply {
        put("players", JSONArray().apply { diagram.players.forEach { put(encode(it)) } })
        put("routes", JSONArray().apply { diagram.routes.forEach { put(encode(it)) } })
    }

    private fun encode(tag: PlayTag): JSONObject = JSONObject().apply {
        put("id", tag.id)
        put("name", tag.name)
        put("side", tag.side.name)
        put("sortOrder", tag.sortOrder)
        put("isArchived", tag.isArchived)
        put("updatedAt", tag.updatedAt)
    }

    private fun encode(play: PlayDefinition): JSONObject = JSONObject().apply {
        put("id", play.id)
        put("name", play.name)
        put("family", play.family)
        put("category", play.category.name)
        put("side", play.side.name)
        put("defaultGap", play.defaultGap?.name ?: JSONObject.NULL)
        put("formationId", play.formationId ?: JSONObject.NULL)
        // Tag ids are written unchanged; decoding drops blank entries through strings().
        put("tagIds", JSONArray().apply { play.tagIds.forEach { put(it) } })
        put("notes", play.notes ?: JSONObject.NULL)
        put("sortOrder", play.sortOrder)
        put("isArchived", play.isArchived)
        put("updatedAt", play.updatedAt)
        // A missing diagram is written as JSON null, which optJSONObject later reads as null, so
        // decodeDiagram also returns null.
        put("diagram", play.diagram?.let { encode(it) } ?: JSONObject.NULL)
        put("importedImage", play.importedImagePath ?: JSONObject.NULL)
    }

    // --- Decoders (lenient: malformed children are dropped, not fatal) ----

    /** Decode one [Formation]; `null` if it has no id or a recognizable side. */
    internal fun decodeFormation(json: JSONObject): Formation? {
        val id = json.optNonBlank("id") ?: return null
        // The `?: return null` on side inside this argument list returns from decodeFormation
        // itself, so a formation with an unknown side is dropped as a whole, while bad alignment
        // players are only skipped.
        return Formation(
            id = id,
            name = json.optString("name", ""),
            side = json.optSide() ?: return null,
            sortOrder = json.optInt("sortOrder", 0),
            isArchived = json.optBoolean("isArchived", false),
            isDefault = json.optBoolean("isDefault", false),
            updatedAt = json.optLong("updatedAt", 0L),
            alignment = mapObjects(json.optJSONArray("alignment"), ::decodePlayer),
        )
    }

    /** Decode one [DiagramPlayer]; `null` if it has no id or role. */
    internal fun decodePlayer(json: JSONObject): DiagramPlayer? {
        val id = json.optNonBlank("id") ?: return null
        // The role must match a PlayerRole name exactly, case included; any other text rejects the
        // whole player.
        val role = json.optNonBlank("role")
            ?.let { name -> PlayerRole.entries.firstOrNull { it.name == name } }
            ?: return null
        // Coordinates arrive as doubles and are narrowed to Float, so small precision differences
        // can appear after a round trip.
        return DiagramPlayer(
            id = id,
            label = json.optString("label", ""),
            position = DiagramPoint(
                json.optDouble("x", 0.5).toFloat(),
                json.optDouble("y", 0.5).toFloat(),
            ),
            role = role,
            color = json.optColor(),
        )
    }

    /** Decode one [DiagramRoute]; `null` without an id or at least two points. */
    internal fun decodeRoute(json: JSONObject): DiagramRoute? {
        val id = json.optNonBlank("id") ?: return null
        // Route points default to 0.0, unlike the 0.5 used for players, and non-object entries are
        // skipped before the size check; for example, an array of one object and one string yields
        // a single point, so the route is rejected.
        val points = mapObjects(json.optJSONArray("points")) {
            DiagramPoint(it.optDouble("x", 0.0).toFloat(), it.optDouble("y", 0.0).toFloat())
        }
        if (points.size < 2) return null // a route needs at least a start and end
        // An unknown or missing style falls back to RouteStyle.ROUTE instead of rejecting the
        // route, and playerId may stay null.
        return DiagramRoute(
            id = id,
            playerId = json.optNonBlank("playerId"),
            points = points,
            style = json.optNonBlank("style")
                ?.let { name -> RouteStyle.entries.firstOrNull { it.name == name } }
                ?: RouteStyle.ROUTE,
            color = json.optColor(),
        )
    }

    /** Decode a nested [PlayDiagram]; `null` when it is absent. */
    private fun decodeDiagram(json: JSONObject?): PlayDiagram? {
        // The caller passes the result of optJSONObject, which is null both when the key is
        // missing and when it holds JSON null.
        if (json == null) return null
        return PlayDiagram(
            players = mapObjects(json.optJSONArray("players"), ::decodePlayer),
            routes = mapObjects(json.optJSONArray("routes"), ::decodeRoute),
        )
    }

    /** Decode one [PlayTag]; `null` if it has no id or a recognizable side. */
    internal fun decodeTag(json: JSONObject): PlayTag? {
        val id = json.optNonBlank("id") ?: return null
        return PlayTag(
            id = id,
            name = json.optString("name", ""),
            side = json.optSide() ?: return null,
            sortOrder = json.optInt("sortOrder", 0),
            isArchived = json.optBoolean("isArchived", false),
            updatedAt = json.optLong("updatedAt", 0L),
        )
    }

    /** Decode one [PlayDefinition]; `null` without an id, a known category or a side. */
    internal fun decodePlay(json: JSONObject): PlayDefinition? {
        val id = json.optNonBlank("id") ?: return null
        // An unknown category rejects the play, whereas an unknown defaultGap below only leaves
        // the gap null.
        val category = json.optNonBlank("category")
            ?.let { name -> PlayCallCategory.entries.firstOrNull { it.name == name } }
            ?: return null
        // Because notes and importedImage go through optNonBlank, an empty or whitespace-only
        // value comes back as null rather than as the original string.
        return PlayDefinition(
            id = id,
            name = json.optString("name", ""),
            family = json.optString("family", ""),
            category = category,
            side = json.optSide() ?: return null,
            defaultGap = json.optNonBlank("defaultGap")
                ?.let { name -> RunGap.entries.firstOrNull { it.name == name } },
            formationId = json.optNonBlank("formationId"),
            tagIds = json.optJSONArray("tagIds").strings(),
            notes = json.optNonBlank("notes"),
            sortOrder = json.optInt("sortOrder", 0),
            isArchived = json.optBoolean("isArchived", false),
            updatedAt = json.optLong("updatedAt", 0L),
            diagram = decodeDiagram(json.optJSONObject("diagram")),
            importedImagePath = json.optNonBlank("importedImage"),
        )
    }

    // --- Tiny helpers -----------------------------------------------------

    private fun JSONObject.optSide(): SideOfBall? =
        optNonBlank("side")?.let { name -> SideOfBall.entries.firstOrNull { it.name == name } }

    /**
     * An unrecognised color name decodes to null, the same as an absent color, so the item is kept
     * without a color.
     */
    private fun JSONObject.optColor(): DiagramColor? =
        optNonBlank("color")?.let { name -> DiagramColor.entries.firstOrNull { it.name == name } }

    /** A present, non-blank string, or null (also null when the value is JSON null). */
    private fun JSONObject.optNonBlank(key: String): String? {
        // isNull is true for both a missing key and JSON null; without this check optString would
        // turn a JSON null into the text "null".
        if (isNull(key)) return null
        // optString also turns non-string values into text, so a numeric id of 5 is read as "5".
        return optString(key, "").takeIf { it.isNotBlank() }
    }

    /**
     * An extension on a nullable receiver, so a missing tagIds array yields an empty list instead
     * of failing.
     */
    private fun JSONArray?.strings(): List<String> {
        if (this == null) return emptyList()
        // Non-string entries are turned into text and blank ones are removed, so [" ", "a"]
        // becomes ["a"].
        return (0 until length()).mapNotNull { optString(it, "").takeIf(String::isNotBlank) }
    }

    /**
     * T is non-null, so returning null from transform is how each decoder signals that an element
     * should be dropped.
     */
    private fun <T : Any> mapObjects(array: JSONArray?, transform: (JSONObject) -> T?): List<T> {
        if (array == null) return emptyList()
        // optJSONObject yields null for entries that are not objects, so those are skipped, and
        // the surviving elements keep their array order.
        return (0 until array.length()).mapNotNull { index -> array.optJSONObject(index)?.let(transform) }
    }
}
