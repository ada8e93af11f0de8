/*
 * Loads and saves the player roster as JSON text in one file. loadRoster reads the text and hands
 * it to parseRoster, while saveRoster builds text with serializeRoster and writes it. Both catch
 * every Throwable and log it, so callers never see I/O or JSON errors. A failed load yields null;
 * a failed save is only logged. parseRoster and serializeRoster are static and work on strings
 * alone, so they can be used without the file.
 */
package unnamed;

import android.util.Log;

import com.renmebex.app.domain.model.Player;

import java.io.File;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * [RosterStore] that keeps the roster as one JSON document in a single file. The document opens with a
 * `schemaVersion` number for the roster as a whole; each player entry carries an `id`. Documents with a
 * newer version than this app writes are not read.
 */
public final class RosterFileStore implements RosterStore {

    /**
     * Single backing file shared by every load and save.
     */
    public final File file;

    public RosterFileStore(File file) {
        this.file = file;
    }

    @Override
    public final List loadRoster() {
        // A missing file returns null, as an unreadable or unparseable one does, so callers cannot
        // tell these cases apart.
        if (!file.exists()) {
            return null;
        }
        Object runCatching;
        try {
            // When parseRoster returns null for bad JSON or a newer schemaVersion, that null is
            // not wrapped in ResultFailure and is returned as is.
            runCatching = parseRoster(IoUtils.readText(file));
        } catch (Throwable t) {
            runCatching = new ResultFailure(t);
        }
        final Throwable failure = ResultSupport.exceptionOrNull(runCatching);
        if (failure != null) {
            Log.w("RosterStore", "Could not read the roster at " + file.getPath(), failure);
        }
        // The cause has already been logged as a warning. A failure then maps to null rather than
        // to an empty list.
        if (runCatching instanceof ResultFailure) {
            return null;
        }
        return (List) runCatching;
    }

    @Override
    public final void saveRoster(List roster) {
        Object runCatching;
        try {
            // Serialization errors such as JSONException and write errors are caught alike. The
            // save then returns normally after logging at error level.
            FileWriter.writeText(file, serializeRoster(roster));
            runCatching = UnitValue.INSTANCE;
        } catch (Throwable t) {
            runCatching = new ResultFailure(t);
        }
        final Throwable failure = ResultSupport.exceptionOrNull(runCatching);
        if (failure != null) {
            Log.e("RosterStore", "Could not save the roster to " + file.getPath(), failure);
        }
    }

    // ── JSON mapping. Rows that are not objects are skipped; a player without first and last name
    //    takes both from `name`. `serializeRoster` writes the current version. ──

    public static List parseRoster(String json) {
        // Text that is not a JSON object fails here, and the failure becomes a null root instead
        // of propagating.
        Object runCatching;
        try {
            runCatching = new JSONObject(json);
        } catch (Throwable t) {
            runCatching = new ResultFailure(t);
        }
        final JSONObject root = (JSONObject) (runCatching instanceof ResultFailure ? null : runCatching);
        // A missing schemaVersion counts as 1. A value such as 2 makes the whole document
        // unreadable and returns null.
        if (root == null || root.optInt("schemaVersion", 1) > 1) {
            return null;
        }
        final JSONArray playerArray = root.optJSONArray("players");
        if (playerArray == null) {
            // A document without a players array is an empty roster, not an error.
            return EmptyListSingleton.INSTANCE;
        }
        // Visits indices from 0 up to but not including the length; a length of 3 visits 0, 1 and
        // 2.
        final IntSpan indices = Ranges.until(0, playerArray.length());
        final ArrayList roster = new ArrayList<>();
        final Iterator iterator = indices.iterator();
        while (true) {
            final IntSpanIterator cursor = (IntSpanIterator) iterator;
            if (!cursor.hasMore) {
                return roster;
            }
            final JSONObject playerJson = playerArray.optJSONObject(cursor.nextInt());
            Player player;
            if (playerJson == null) {
                player = null;
            } else {
                String firstName = IoUtils.optStringOrNull(playerJson, "firstName");
                String lastName = IoUtils.optStringOrNull(playerJson, "lastName");
                final ValuePair names;
                // If only one name key is present, the other defaults to empty: firstName "Ana"
                // alone gives ("Ana", "").
                if (firstName == null && lastName == null) {
                    names = Player.Companion.split(playerJson.optString("name"));
                } else {
                    if (firstName == null) {
                        firstName = "";
                    }
                    if (lastName == null) {
                        lastName = "";
                    }
                    names = new ValuePair(firstName, lastName);
                }
                final String finalFirstName = (String) names.first;
                final String finalLastName = (String) names.second;
                // A missing id reads as an empty string and a missing number as 0, so such rows
                // still produce a Player.
                final String id = playerJson.optString("id");
                final int number = playerJson.optInt("number");
                final String dobString = IoUtils.optStringOrNull(playerJson, "dateOfBirth");
                LocalDate dob;
                if (dobString != null) {
                    // An unparseable date is treated as missing.
                    Object parsed;
                    try {
                        // LocalDate.parse expects ISO-8601 year-month-day text, the form
                        // LocalDate.toString produces in serializeRoster.
                        parsed = LocalDate.parse(dobString);
                    } catch (Throwable t) {
                        parsed = new ResultFailure(t);
                    }
                    if (parsed instanceof ResultFailure) {
                        parsed = null;
                    }
                    dob = (LocalDate) parsed;
                } else {
                    dob = null;
                }
                final String playerId = IoUtils.optStringOrNull(playerJson, "playerId");
                final JSONArray listed = playerJson.optJSONArray("positions");
                final List intendedPositions;
                if (listed != null) {
                    final IntSpan positionIndices = Ranges.until(0, listed.length());
                    final ArrayList positions = new ArrayList<>();
                    final Iterator positionIterator = positionIndices.iterator();
                    while (true) {
                        final IntSpanIterator positionCursor = (IntSpanIterator) positionIterator;
                        if (!positionCursor.hasMore) {
                            break;
                        }
                        // Blank entries such as "" or "  " are dropped; other entries keep their
                        // order.
                        String v = listed.optString(positionCursor.nextInt());
                        if (StringBlankChecker.isBlankString(v)) {
                            v = null;
                        }
                        if (v != null) {
                            positions.add(v);
                        }
                    }
                    // An empty positions array gives an empty list, and the single position key is
                    // then ignored even if present.
                    intendedPositions = ListConversions.toList(positions);
                } else {
                    // Without a list, the single "position" key is used.
                    intendedPositions = ListBuilders.listOfNullable(IoUtils.optStringOrNull(playerJson, "position"));
                }
                player = new Player(id, number, finalFirstName, finalLastName, dob, playerId, intendedPositions);
            }
            if (player != null) {
                roster.add(player);
            }
        }
    }

    public static String serializeRoster(List roster) throws JSONException {
        final JSONObject root = new JSONObject();
        // Always writes version 1, the highest version parseRoster accepts, so saved files can be
        // read back.
        root.put("schemaVersion", 1);
        final JSONArray players = new JSONArray();
        // Each element is cast to Player, so a list holding anything else fails with
        // ClassCastException, which saveRoster catches and logs.
        for (final Player player : (List<Player>) roster) {
            final JSONObject playerObject = new JSONObject();
            playerObject.put("id", player.getId());
            playerObject.put("number", player.getNumber());
            playerObject.put("firstName", player.getFirstName());
            playerObject.put("lastName", player.getLastName());
            final LocalDate dateOfBirth = player.getDateOfBirth();
            // An absent date, like an absent playerId below, is written as JSONObject.NULL rather
            // than omitted, so the key stays in the output.
            Object obj = (Object) (dateOfBirth != null ? dateOfBirth.toString() : null);
            if (obj == null) {
                obj = JSONObject.NULL;
            }
            playerObject.put("dateOfBirth", obj);
            Object playerId = player.getPlayerId();
            if (playerId == null) {
                playerId = JSONObject.NULL;
            }
            playerObject.put("playerId", playerId);
            // Positions are always written as an array, so the single position key is never
            // produced.
            playerObject.put("positions", new JSONArray(player.getIntendedPositions()));
            // `name` is written too; on reading, first/last take precedence.
            playerObject.put("name", player.getName());
            players.put(playerObject);
        }
        root.put("players", players);
        final String jSONObject = root.toString();
        // getClass() only asserts that the string is non-null.
        jSONObject.getClass();
        return jSONObject;
    }
}
