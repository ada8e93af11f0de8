/*
 * Converts a Playbook to and from a JSON string. encodePlaybook writes schemaVersion 1, the
 * playbook's updatedAt, and arrays of formations, tags and plays; each play nests its diagram's
 * players and routes, and each absent optional field is written as an explicit JSON null.
 * parsePlaybook returns null for text that doesn't parse or a version above 1, then decodes each
 * array through decodeList, which keeps only the items its decoder returns non-null. Enum values
 * are written by name() and read back by matching those names exactly, so an unknown name decodes
 * to null.
 */
package unnamed;

import com.renmebex.app.domain.model.DiagramColor;
import com.renmebex.app.domain.model.DiagramPlayer;
import com.renmebex.app.domain.model.DiagramPoint;
import com.renmebex.app.domain.model.DiagramRoute;
import com.renmebex.app.domain.model.Formation;
import com.renmebex.app.domain.model.PlayDefinition;
import com.renmebex.app.domain.model.PlayDiagram;
import com.renmebex.app.domain.model.PlayTag;
import com.renmebex.app.domain.model.Playbook;
import com.renmebex.app.domain.model.PlayerRole;
import com.renmebex.app.domain.model.RunGap;
import com.renmebex.app.domain.model.RunLocation;
import com.renmebex.app.domain.model.SideOfBall;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PlaybookJsonCodec {
    /**
     * parsePlaybook is an instance method, and the handlers it builds capture the instance they
     * are created on.
     */
    public static final PlaybookJsonCodec INSTANCE = new PlaybookJsonCodec();

    /**
     * Every enum field is stored by its constant name, so renaming a constant means data written
     * before no longer matches when decoded.
     */
    public static String encodePlaybook(Playbook playbook) {
        try {
            Object obj;
            Object obj2;
            Object obj3;
            JSONObject jSONObject = new JSONObject();
            // parsePlaybook accepts only versions up to 1, so writing a higher number here would
            // make this class's own parser reject the output.
            jSONObject.put("schemaVersion", 1);
            jSONObject.put("updatedAt", playbook.getUpdatedAt());
            JSONArray jSONArray = new JSONArray();
            for (Formation next : playbook.getFormations()) {
                JSONObject jSONObject2 = new JSONObject();
                jSONObject2.put("id", next.getId());
                jSONObject2.put("name", next.getName());
                jSONObject2.put("side", next.getSide().name());
                jSONObject2.put("sortOrder", next.getSortOrder());
                jSONObject2.put("isArchived", next.isArchived());
                jSONObject2.put("isDefault", next.isDefault());
                jSONObject2.put("updatedAt", next.getUpdatedAt());
                JSONArray jSONArray2 = new JSONArray();
                // Formation alignment players use encodeDiagramPlayer, so they have the same JSON
                // shape as diagram players.
                for (DiagramPlayer diagramPlayer : next.getAlignment()) {
                    jSONArray2.put(encodeDiagramPlayer(diagramPlayer));
                }
                jSONObject2.put("alignment", jSONArray2);
                jSONArray.put(jSONObject2);
            }
            jSONObject.put("formations", jSONArray);
            JSONArray jSONArray3 = new JSONArray();
            for (PlayTag playTag : playbook.getTags()) {
                JSONObject jSONObject4 = new JSONObject();
                jSONObject4.put("id", playTag.getId());
                jSONObject4.put("name", playTag.getName());
                jSONObject4.put("side", playTag.getSide().name());
                jSONObject4.put("sortOrder", playTag.getSortOrder());
                jSONObject4.put("isArchived", playTag.isArchived());
                jSONObject4.put("updatedAt", playTag.getUpdatedAt());
                jSONArray3.put(jSONObject4);
            }
            jSONObject.put("tags", jSONArray3);
            JSONArray jSONArray4 = new JSONArray();
            for (PlayDefinition playDefinition : playbook.getPlays()) {
                JSONObject jSONObject5 = new JSONObject();
                jSONObject5.put("id", playDefinition.getId());
                jSONObject5.put("name", playDefinition.getName());
                jSONObject5.put("family", playDefinition.getFamily());
                jSONObject5.put("category", playDefinition.getCategory().name());
                jSONObject5.put("side", playDefinition.getSide().name());
                RunGap defaultGap = playDefinition.getDefaultGap();
                // A null gap is written as JSONObject.NULL so the key is still present; putting a
                // Java null would remove the key instead.
                jSONObject5.put("defaultGap", (defaultGap == null || (obj = defaultGap.name()) == null) ? JSONObject.NULL : obj);
                RunLocation blitzSide = playDefinition.getBlitzSide();
                jSONObject5.put("blitzSide", (blitzSide == null || (obj2 = blitzSide.name()) == null) ? JSONObject.NULL : obj2);
                Object formationId = playDefinition.getFormationId();
                jSONObject5.put("formationId", formationId == null ? JSONObject.NULL : formationId);
                JSONArray jSONArray5 = new JSONArray();
                // Tag ids are copied as plain strings in list order; they are not checked against
                // the tags array.
                for (String str : playDefinition.getTagIds()) {
                    jSONArray5.put(str);
                }
                jSONObject5.put("tagIds", jSONArray5);
                Object notes = playDefinition.getNotes();
                jSONObject5.put("notes", notes == null ? JSONObject.NULL : notes);
                jSONObject5.put("sortOrder", playDefinition.getSortOrder());
                jSONObject5.put("isArchived", playDefinition.isArchived());
                jSONObject5.put("updatedAt", playDefinition.getUpdatedAt());
                PlayDiagram diagram = playDefinition.getDiagram();
                // A play without a diagram gets an explicit null under diagram, not an empty
                // object.
                if (diagram != null) {
                    JSONObject jSONObject6 = new JSONObject();
                    JSONArray jSONArray6 = new JSONArray();
                    Iterator<DiagramPlayer> it2 = diagram.getPlayers().iterator();
                    while (it2.hasNext()) {
                        jSONArray6.put(encodeDiagramPlayer(it2.next()));
                    }
                    jSONObject6.put("players", jSONArray6);
                    JSONArray jSONArray7 = new JSONArray();
                    for (DiagramRoute diagramRoute : diagram.getRoutes()) {
                        JSONObject jSONObject8 = new JSONObject();
                        jSONObject8.put("id", diagramRoute.getId());
                        Object playerId = diagramRoute.getPlayerId();
                        // A route's playerId may be null and is then written as JSON null; the
                        // route itself is still kept.
                        jSONObject8.put("playerId", playerId == null ? JSONObject.NULL : playerId);
                        jSONObject8.put("style", diagramRoute.getStyle().name());
                        DiagramColor color3 = diagramRoute.getColor();
                        jSONObject8.put("color", (color3 == null || (obj3 = color3.name()) == null) ? JSONObject.NULL : obj3);
                        JSONArray jSONArray8 = new JSONArray();
                        Iterator<DiagramPoint> it3 = diagramRoute.getPoints().iterator();
                        while (it3.hasNext()) {
                            DiagramPoint next3 = it3.next();
                            JSONObject jSONObject9 = new JSONObject();
                            // Route points keep their own x and y keys, unlike players, whose
                            // position is flattened into the player object.
                            jSONObject9.put("x", next3.getX());
                            jSONObject9.put("y", next3.getY());
                            jSONArray8.put(jSONObject9);
                        }
                        jSONObject8.put("points", jSONArray8);
                        jSONArray7.put(jSONObject8);
                    }
                    jSONObject6.put("routes", jSONArray7);
                    // obj is reused to hold the diagram object here; it no longer refers to the
                    // gap name set above.
                    obj = jSONObject6;
                } else {
                    obj = JSONObject.NULL;
                }
                jSONObject5.put("diagram", obj);
                Object importedImagePath = playDefinition.getImportedImagePath();
                jSONObject5.put("importedImage", importedImagePath == null ? JSONObject.NULL : importedImagePath);
                jSONArray4.put(jSONObject5);
            }
            jSONObject.put("plays", jSONArray4);
            // toString writes compact JSON with no indentation.
            return jSONObject.toString();
        } catch (Throwable thrown) {
            // Any failure, including a checked JSONException, is rethrown unchanged through
            // sneakyThrow, so callers get the original exception although no throws clause is
            // declared.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Position is flattened into top-level x and y keys; decodeDiagramPlayer reads them back with
     * a default of 0.5 each.
     */
    public static JSONObject encodeDiagramPlayer(DiagramPlayer diagramPlayer) throws JSONException {
        Object obj;
        JSONObject jSONObject = new JSONObject();
        jSONObject.put("id", diagramPlayer.getId());
        jSONObject.put("label", diagramPlayer.getLabel());
        jSONObject.put("x", diagramPlayer.getPosition().getX());
        jSONObject.put("y", diagramPlayer.getPosition().getY());
        jSONObject.put("role", diagramPlayer.getRole().name());
        DiagramColor color = diagramPlayer.getColor();
        jSONObject.put("color", (color == null || (obj = color.name()) == null) ? JSONObject.NULL : obj);
        return jSONObject;
    }

    public final Playbook parsePlaybook(String str) {
        Object b2;
        try {
            // A parse failure is caught and kept as an ErrorResult rather than thrown, and turns
            // into null just below.
            b2 = new JSONObject(str);
        } catch (Throwable th) {
            b2 = new ErrorResult(th);
        }
        JSONObject jSONObject = (JSONObject) (b2 instanceof ErrorResult ? null : b2);
        // A missing schemaVersion reads as 0 and is accepted; only versions above 1 are rejected,
        // so 2 returns null while 0 or 1 go on.
        if (jSONObject == null || jSONObject.optInt("schemaVersion", 0) > 1) {
            return null;
        }
        // Each handler names the decoder to apply to one array element; a missing array yields an
        // empty list rather than a failure.
        List formations = decodeList(jSONObject.optJSONArray("formations"),
                new PlaybookActionHandler(1, this, PlaybookJsonCodec.class, "decodeFormation", "decodeFormation(Lorg/json/JSONObject;)Lcom/renmebex/app/domain/model/Formation;", 0, 0));
        List tags = decodeList(jSONObject.optJSONArray("tags"),
                new PlaybookActionHandler(1, this, PlaybookJsonCodec.class, "decodeTag", "decodeTag(Lorg/json/JSONObject;)Lcom/renmebex/app/domain/model/PlayTag;", 0, 1));
        List plays = decodeList(jSONObject.optJSONArray("plays"),
                new PlaybookActionHandler(1, this, PlaybookJsonCodec.class, "decodePlay", "decodePlay(Lorg/json/JSONObject;)Lcom/renmebex/app/domain/model/PlayDefinition;", 0, 2));
        // A missing updatedAt defaults to 0.
        long updatedAt = jSONObject.optLong("updatedAt", 0L);
        // The constructor takes plays before tags, which differs from the order they are decoded
        // in.
        return new Playbook(formations, plays, tags, updatedAt);
    }

    /**
     * A null array yields the shared empty list. Otherwise indices 0 to length - 1 are visited in
     * order, and the result keeps only the non-null decoder results, so it can be shorter than the
     * array or empty.
     */
    public static List decodeList(JSONArray jSONArray, Function1 function1) {
        if (jSONArray == null) {
            return EmptyList.INSTANCE;
        }
        IndexRange range = RangeUtil.until(0, jSONArray.length());
        ArrayList arrayList = new ArrayList();
        Iterator it = range.iterator();
        while (true) {
            IndexRangeIterator rangeIterator = (IndexRangeIterator) it;
            if (!rangeIterator.hasNextValue) {
                return arrayList;
            }
            // optJSONObject gives null for an element that isn't an object, such as a number or
            // string, so that element is skipped the same way as one the decoder rejects.
            JSONObject optJSONObject = jSONArray.optJSONObject(rangeIterator.nextInt());
            Object invoke = optJSONObject != null ? function1.invoke(optJSONObject) : null;
            if (invoke != null) {
                arrayList.add(invoke);
            }
        }
    }

    /**
     * The side value must equal a SideOfBall name exactly, case included; a missing, null, blank
     * or unknown value returns null.
     */
    public static SideOfBall decodeSide(JSONObject jSONObject) {
        Object obj;
        String optNonBlankString = optNonBlankString(jSONObject, "side");
        if (optNonBlankString == null) {
            return null;
        }
        Iterator it = SideOfBall.getEntries().iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            if (Intrinsics.areEqual(((SideOfBall) obj).name(), optNonBlankString)) {
                break;
            }
        }
        return (SideOfBall) obj;
    }

    public static String optNonBlankString(JSONObject jSONObject, String str) {
        // A key present with JSON null counts as absent; without this check optString would return
        // the text "null".
        if (jSONObject.isNull(str)) {
            return null;
        }
        // A missing key reads as the empty string, which is blank and so returns null.
        String optString = jSONObject.optString(str, "");
        if (TextChecks.isBlank(optString)) {
            return null;
        }
        // A non-blank value is returned as read, without trimming, so it must equal an enum name
        // exactly to match later.
        return optString;
    }

    /**
     * Same lookup as decodeSide but for the color key against DiagramColor names; a missing or
     * unknown color gives null rather than a default color.
     */
    public static DiagramColor decodeColor(JSONObject jSONObject) {
        Object obj;
        String optNonBlankString = optNonBlankString(jSONObject, "color");
        if (optNonBlankString == null) {
            return null;
        }
        Iterator it = DiagramColor.getEntries().iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            if (Intrinsics.areEqual(((DiagramColor) obj).name(), optNonBlankString)) {
                break;
            }
        }
        return (DiagramColor) obj;
    }

    public static DiagramPlayer decodeDiagramPlayer(JSONObject jSONObject) {
        Object obj;
        // A player needs a non-blank id and a role that matches a PlayerRole name; if either is
        // missing or the role is unknown, the method returns null.
        String optNonBlankString = optNonBlankString(jSONObject, "id");
        if (optNonBlankString == null) {
            return null;
        }
        String optNonBlankString2 = optNonBlankString(jSONObject, "role");
        if (optNonBlankString2 == null) {
            return null;
        }
        Iterator it = PlayerRole.getEntries().iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            if (Intrinsics.areEqual(((PlayerRole) obj).name(), optNonBlankString2)) {
                break;
            }
        }
        PlayerRole playerRole = (PlayerRole) obj;
        if (playerRole == null) {
            return null;
        }
        // A missing label becomes the empty string rather than rejecting the player.
        String str = Objects.requireNonNull(jSONObject.optString("label", ""));
        // x and y fall back to 0.5 when absent or not numeric, and the doubles are narrowed to
        // float; color may come back null.
        return new DiagramPlayer(optNonBlankString, str, new DiagramPoint((float) jSONObject.optDouble("x", 0.5d), (float) jSONObject.optDouble("y", 0.5d)), playerRole, decodeColor(jSONObject));
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased at run time, so the cast never fails and the original throwable propagates
        // as is; the method never returns normally.
        throw (T) thrown;
    }
}
