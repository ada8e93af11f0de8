/*
 * Translates sync messages to and from JSON text. parse checks the `v` version, reads the `type`
 * tag and dispatches to a branch that rebuilds that message from its fields. Game and event bodies
 * go to GameDataJson, while players, string lists, digests and enum names go to the helpers below.
 * encode writes the same envelope and field names, so each encode branch produces what the
 * matching parse branch reads. Parsing is lenient: missing fields take defaults, bad list items
 * are skipped, and any failure yields null. Encoding instead rethrows failures unchanged through
 * sneakyThrow.
 */
package unnamed;

import com.renmebex.app.domain.model.Game;
import com.renmebex.app.domain.model.GameEvent;
import com.renmebex.app.domain.model.HoleNumbering;
import com.renmebex.app.domain.model.LeagueRules;
import com.renmebex.app.domain.model.Player;
import com.renmebex.app.domain.model.SideOfBall;
import com.renmebex.app.link.DeniedReason;
import com.renmebex.app.link.PeerRole;
import com.renmebex.app.link.RevokedReason;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Converts [SyncMessage] ↔ JSON text for a transport. Each message is a JSON object with an
 * integer `v` version (currently 1) and a string `type` discriminator.
 *
 * [encode] and [parse] round-trip every [SyncMessage] variant. [parse] returns null (never
 * throws) for malformed text, an unknown `type`, or a version newer than this build.
 */
public abstract class SyncMessageCodec {
    /** Wire format version; newer messages are dropped. */
    private static final int VERSION = 1;

    /** The [SyncMessage] for [text], or null if [text] is malformed/unknown/too-new. Never throws. */
    public static SyncMessage parse(String text) {
        // Any Throwable from construction, such as one raised for malformed text, is caught so
        // that parse keeps its never-throws contract; the null check below then drops the message.
        JSONObject obj;
        try {
            obj = new JSONObject(text);
        } catch (Throwable e) {
            obj = null;
        }
        if (obj == null) return null;
        // A missing `v` counts as version 1, so unversioned text is parsed; for example `v` 2
        // returns null while `v` 0 or 1 carries on.
        if (obj.optInt("v", 1) > VERSION) return null; // newer than we understand -> drop, not crash
        try {
            // A missing or unrecognized `type` matches no case and reaches the default branch.
            String t = obj.optString("type");
            return switch (t) {
                case "Hello" -> {
                    // isNull is true both for an absent key and for an explicit JSON null;
                    // together with the blank check, every form of "no game" becomes null.
                    String gameId = obj.isNull("gameId") ? null : obj.optString("gameId");
                    if (gameId != null && StringChecks.isBlank(gameId)) gameId = null;
                    // An unknown or missing role falls back to KEEPER, and rejoin and jamboree
                    // default to false, so a sender that omits these fields still produces a
                    // HelloMessage.
                    yield new HelloMessage(
                        obj.optString("name"),
                        obj.optString("code"),
                        obj.optBoolean("rejoin", false),
                        enumOf(PeerRole.getEntries(), obj.optString("role"), PeerRole.KEEPER),
                        gameId,
                        obj.optBoolean("jamboree", false));
                }
                // An unrecognized reason becomes COACH_DECLINED instead of dropping the message.
                case "Denied" -> new DeniedMessage(
                    enumOf(DeniedReason.getEntries(), obj.optString("reason"), DeniedReason.COACH_DECLINED));
                // Only the game is required: a missing game object, or one GameDataJson cannot
                // parse, drops the snapshot, while a missing roster, events or rules does not.
                case "SessionSnapshot" -> {
                    JSONObject gameObj = obj.optJSONObject("game");
                    if (gameObj == null) yield null;
                    Game game = GameDataJson.parseGame(gameObj);
                    if (game == null) yield null;
                    List<Player> roster;
                    JSONArray rosterArr = obj.optJSONArray("roster");
                    // A missing roster array yields EmptyItemList.INSTANCE instead of a fresh
                    // list.
                    if (rosterArr == null) {
                        roster = EmptyItemList.INSTANCE;
                    } else {
                        roster = new ArrayList<>();
                        // Array items that are not objects, or that parsePlayer rejects for a
                        // blank id, are skipped rather than failing the snapshot; for example, a
                        // player, the number 5 and an object with a blank id yield a one-player
                        // roster.
                        IndexIterator indices = (IndexIterator) IntRanges.until(0, rosterArr.length()).iterator();
                        while (indices.hasNext) {
                            JSONObject pr = rosterArr.optJSONObject(indices.nextInt());
                            Player p = pr == null ? null : parsePlayer(pr);
                            if (p != null) roster.add(p);
                        }
                    }
                    List<GameEvent> events;
                    JSONArray arr = obj.optJSONArray("events");
                    if (arr == null) {
                        events = EmptyItemList.INSTANCE;
                    } else {
                        events = new ArrayList<>();
                        // Events use the same rule: items that are not objects, or that parseEvent
                        // returns null for, are left out.
                        IndexIterator indices = (IndexIterator) IntRanges.until(0, arr.length()).iterator();
                        while (indices.hasNext) {
                            JSONObject ev = arr.optJSONObject(indices.nextInt());
                            GameEvent e = ev == null ? null : GameDataJson.parseEvent(ev);
                            if (e != null) events.add(e);
                        }
                    }
                    // Rules stay null when the `rules` object is absent. When it is present, an
                    // unknown holeNumbering falls back to the companion default, an absent or
                    // JSON-null weightLimitLbs becomes null, and a missing quartersPerGame becomes
                    // 4.
                    LeagueRules rules = null;
                    JSONObject rulesObj = obj.optJSONObject("rules");
                    if (rulesObj != null) {
                        rules = new LeagueRules(
                            enumOf(HoleNumbering.getEntries(), rulesObj.optString("holeNumbering"), HoleNumbering.Companion.getDefault()),
                            rulesObj.isNull("weightLimitLbs") ? null : rulesObj.optInt("weightLimitLbs"),
                            rulesObj.optInt("quartersPerGame", 4));
                    }
                    // A blank or absent seatLetter becomes null, matching encode, which writes the
                    // key only when it is non-null.
                    String seatLetter = obj.optString("seatLetter");
                    if (StringChecks.isBlank(seatLetter)) seatLetter = null;
                    // The snapshot's digest is passed as read rather than through digestOf, unlike
                    // Append, Correct and Delete; a missing authorityNow reads as 0.
                    yield new SessionSnapshotMessage(game, obj.optString("playbook"), roster,
                        events, obj.optString("digest"), obj.optLong("authorityNow"), rules,
                        seatLetter);
                }
                // An Append with no `events` array still parses, with an empty list; its digest
                // goes through digestOf, so an absent, null or blank value becomes null.
                case "Append" -> {
                    List<GameEvent> events;
                    JSONArray arr = obj.optJSONArray("events");
                    if (arr == null) {
                        events = EmptyItemList.INSTANCE;
                    } else {
                        events = new ArrayList<>();
                        IndexIterator indices = (IndexIterator) IntRanges.until(0, arr.length()).iterator();
                        while (indices.hasNext) {
                            JSONObject ev = arr.optJSONObject(indices.nextInt());
                            GameEvent e = ev == null ? null : GameDataJson.parseEvent(ev);
                            if (e != null) events.add(e);
                        }
                    }
                    yield new AppendMessage(events, digestOf(obj));
                }
                // A Correct whose `event` is missing, is not an object, or is rejected by
                // parseEvent yields null.
                case "Correct" -> {
                    JSONObject ev = obj.optJSONObject("event");
                    GameEvent e = ev == null ? null : GameDataJson.parseEvent(ev);
                    if (e == null) yield null;
                    yield new CorrectMessage(e, digestOf(obj));
                }
                // The eventId is passed through as read; only the digest is normalized.
                case "Delete" -> new DeleteMessage(obj.optString("eventId"), digestOf(obj));
                // parseStrings drops blank ids and treats a missing eventIds array as empty.
                case "Rejected" -> new RejectedMessage(parseStrings(obj.optJSONArray("eventIds")), obj.optString("reason"));
                // The side must exactly match a SideOfBall constant name; unlike the enumOf
                // lookups there is no fallback, so an unknown side drops the message.
                case "OpeningSide" -> {
                    SideOfBall side = null;
                    Iterator entries = SideOfBall.getEntries().iterator();
                    while (entries.hasNext()) {
                        SideOfBall s = (SideOfBall) entries.next();
                        if (s.name().equals(obj.optString("side"))) {
                            side = s;
                            break;
                        }
                    }
                    yield side == null ? null : new OpeningSideMessage(side);
                }
                case "GameChanged" -> {
                    JSONObject gameObj = obj.optJSONObject("game");
                    // GameChanged needs a game that parses and yields null otherwise.
                    Game game = gameObj == null ? null : GameDataJson.parseGame(gameObj);
                    if (game == null) yield null;
                    yield new GameChangedMessage(game);
                }
                case "PlaybookChanged" -> new PlaybookChangedMessage(obj.optString("playbook"));
                case "Revoked" -> new RevokedMessage(
                    enumOf(RevokedReason.getEntries(), obj.optString("reason"), RevokedReason.GAME_CLOSED));
                // Ping and Pong carry no fields and reuse their single instances.
                case "Ping" -> PingMessage.INSTANCE;
                case "Pong" -> PongMessage.INSTANCE;
                default -> null; // unknown type -> drop
            };
        } catch (Throwable e) {
            // Any Throwable from a branch or helper ends here as null, so a partly built message
            // is never returned.
            return null;
        }
    }

    /** Serialize [message] to JSON text with the `v`/`type` envelope. */
    @SuppressWarnings("unchecked")
    public static String encode(SyncMessage message) {
        // A fresh object gets the version first, then the fields for the concrete message type
        // picked by the pattern switch.
        try {
            JSONObject obj = new JSONObject();
            obj.put("v", VERSION);
            switch (message) {
                case HelloMessage m -> {
                    obj.put("type", "Hello");
                    obj.put("name", m.name);
                    obj.put("code", m.code);
                    obj.put("rejoin", m.rejoin);
                    obj.put("role", m.role.name());
                    // A null gameId is written as JSONObject.NULL so that the key is present;
                    // parse maps it back to null through isNull.
                    obj.put("gameId", m.gameId == null ? JSONObject.NULL : m.gameId);
                    obj.put("jamboree", m.jamboree);
                }
                case DeniedMessage m -> {
                    obj.put("type", "Denied");
                    obj.put("reason", m.reason.name());
                }
                // Roster and events are written as arrays even when they are empty, while rules
                // and seatLetter are left out when null; parse accepts both the present and the
                // absent forms.
                case SessionSnapshotMessage m -> {
                    obj.put("type", "SessionSnapshot");
                    obj.put("game", GameDataJson.gameJson(m.game));
                    obj.put("playbook", m.playbook);
                    JSONArray roster = new JSONArray();
                    // The loops cast each item to Player or GameEvent; an item of another type
                    // throws, and the catch below rethrows that error unchanged.
                    for (Player p : (List<Player>) m.roster) roster.put(playerJson(p));
                    obj.put("roster", roster);
                    JSONArray events = new JSONArray();
                    for (GameEvent e : (List<GameEvent>) m.events) events.put(GameDataJson.eventJson(e));
                    obj.put("events", events);
                    obj.put("digest", m.digest);
                    obj.put("authorityNow", m.authorityNow);
                    LeagueRules rules = m.rules;
                    if (rules != null) {
                        JSONObject r = new JSONObject();
                        r.put("holeNumbering", rules.getHoleNumbering().name());
                        // A null weight limit is written as JSONObject.NULL, which parse reads
                        // back as null through isNull.
                        r.put("weightLimitLbs", rules.getWeightLimitLbs() == null ? JSONObject.NULL : rules.getWeightLimitLbs());
                        r.put("quartersPerGame", rules.getQuartersPerGame());
                        obj.put("rules", r);
                    }
                    if (m.seatLetter != null) obj.put("seatLetter", m.seatLetter);
                }
                case AppendMessage m -> {
                    obj.put("type", "Append");
                    JSONArray arr = new JSONArray();
                    for (GameEvent e : (List<GameEvent>) m.events) arr.put(GameDataJson.eventJson(e));
                    obj.put("events", arr);
                    // A null digest is written as JSONObject.NULL; digestOf treats that the same
                    // as a missing or blank digest, and Correct and Delete below follow the same
                    // pattern.
                    obj.put("digest", m.digest == null ? JSONObject.NULL : m.digest);
                }
                case CorrectMessage m -> {
                    obj.put("type", "Correct");
                    obj.put("event", GameDataJson.eventJson(m.event));
                    obj.put("digest", m.digest == null ? JSONObject.NULL : m.digest);
                }
                case DeleteMessage m -> {
                    obj.put("type", "Delete");
                    obj.put("eventId", m.eventId);
                    obj.put("digest", m.digest == null ? JSONObject.NULL : m.digest);
                }
                case RejectedMessage m -> {
                    obj.put("type", "Rejected");
                    // parse reads these back through parseStrings, which drops blank entries, so
                    // blank ids do not survive a round trip.
                    obj.put("eventIds", new JSONArray(m.eventIds));
                    obj.put("reason", m.reason);
                }
                case OpeningSideMessage m -> {
                    obj.put("type", "OpeningSide");
                    obj.put("side", m.side.name());
                }
                case GameChangedMessage m -> {
                    obj.put("type", "GameChanged");
                    obj.put("game", GameDataJson.gameJson(m.game));
                }
                case PlaybookChangedMessage m -> {
                    obj.put("type", "PlaybookChanged");
                    obj.put("playbook", m.playbook);
                }
                case RevokedMessage m -> {
                    obj.put("type", "Revoked");
                    obj.put("reason", m.reason.name());
                }
                case PingMessage m -> obj.put("type", "Ping");
                case PongMessage m -> obj.put("type", "Pong");
                default -> {
                    // Any SyncMessage subtype with no case above goes to Unreachable.fail; the
                    // return null is reached only if that call returns normally.
                    Unreachable.fail();
                    return null;
                }
            }
            return obj.toString();
        } catch (Throwable t) {
            // sneakyThrow rethrows the original Throwable without a throws clause on encode, so
            // callers see the real failure; unlike parse, encode never turns a failure into null.
            throw sneakyThrow(t);
        }
    }

    /**
     * Reads each element as a string and keeps the non-blank ones in order; a null array yields
     * EmptyItemList.INSTANCE. For example, "QB", a blank string and "LB" give [QB, LB].
     */
    public static List<String> parseStrings(JSONArray arr) {
        if (arr == null) return EmptyItemList.INSTANCE;
        List<String> out = new ArrayList<>();
        IndexIterator indices = (IndexIterator) IntRanges.until(0, arr.length()).iterator();
        while (indices.hasNext) {
            String s = arr.optString(indices.nextInt());
            if (s != null && !StringChecks.isBlank(s)) out.add(s);
        }
        return out;
    }

    /** The digest field, or null when absent, explicitly `JSONObject.NULL`, or blank. */
    public static String digestOf(JSONObject obj) {
        // isNull is checked before optString, so an absent key or explicit JSON null is rejected
        // by that test rather than by the blank check.
        if (!obj.isNull("digest")) {
            String digest = obj.optString("digest");
            if (!StringChecks.isBlank(digest)) return digest;
        }
        return null;
    }

    /** The entry of [entries] named [name], or [fallback] when none matches. */
    @SuppressWarnings("unchecked")
    public static <E extends Enum<E>> E enumOf(EnumEntryList entries, String name, E fallback) {
        // A linear scan compares each constant's name() with name exactly and is case-sensitive;
        // Objects.equals lets a null name fall through to fallback instead of throwing.
        Iterator iterator = entries.iterator();
        while (iterator.hasNext()) {
            // The unchecked cast relies on entries holding constants of the same enum type as
            // fallback.
            E v = (E) iterator.next();
            if (Objects.equals(v.name(), name)) return v;
        }
        return fallback;
    }

    /**
     * Writes the fields that parsePlayer reads back. A null date of birth or playerId becomes
     * JSONObject.NULL, and the date uses LocalDate's ISO text form, which LocalDate.parse accepts.
     */
    private static JSONObject playerJson(Player p) throws JSONException {
        JSONObject po = new JSONObject();
        po.put("id", p.getId());
        po.put("number", p.getNumber());
        po.put("firstName", p.getFirstName());
        po.put("lastName", p.getLastName());
        po.put("dateOfBirth", p.getDateOfBirth() == null ? JSONObject.NULL : p.getDateOfBirth().toString());
        po.put("playerId", p.getPlayerId() == null ? JSONObject.NULL : p.getPlayerId());
        // On read, parseStrings drops blank positions.
        po.put("positions", new JSONArray(p.getPositions()));
        return po;
    }

    /**
     * Returns null only when id is blank, which tells the roster loop to skip this item. Every
     * other field is optional: number defaults to 0, and a missing or unparseable date of birth
     * becomes null without dropping the player.
     */
    public static Player parsePlayer(JSONObject obj) {
        String id = obj.optString("id");
        if (StringChecks.isBlank(id)) return null;
        String dateText = obj.optString("dateOfBirth");
        // A blank date text or an explicit JSON null counts as no date.
        if (StringChecks.isBlank(dateText) || obj.isNull("dateOfBirth")) dateText = null;
        LocalDate dateOfBirth = null;
        if (dateText != null) {
            // Text that is not an ISO local date makes LocalDate.parse throw; the catch keeps the
            // player, with a null date.
            try {
                dateOfBirth = LocalDate.parse(dateText);
            } catch (Throwable e) {
                dateOfBirth = null;
            }
        }
        String playerId = null;
        // playerId follows the digestOf pattern: an absent, JSON-null or blank value becomes null.
        if (!obj.isNull("playerId")) {
            playerId = obj.optString("playerId");
            if (StringChecks.isBlank(playerId)) playerId = null;
        }
        return new Player(
            id, obj.optInt("number"),
            obj.optString("firstName"), obj.optString("lastName"),
            dateOfBirth,
            playerId,
            parseStrings(obj.optJSONArray("positions")));
    }

    /** Rethrows [thrown] as is, without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of erasure the cast to T checks nothing, so the original Throwable is thrown
        // unchanged; the RuntimeException return type lets a caller write `throw sneakyThrow(t)`
        // as a statement that ends its method.
        throw (T) thrown;
    }
}
