/*
 * Converts games and their event logs between the app's domain objects and JSON text with the
 * org.json library, in two layouts. One is a bundle of games, each wrapped with its events, which
 * decode reads and encode writes; the other is a single game's log with seat maps, which
 * parseEventLog reads and toJsonString writes. Every reader parses the text, rejects a
 * schemaVersion above 1, then walks arrays by index and hands each object to decodeGame or
 * decodeEvent. Those decoders return null to drop one bad item instead of failing the whole read.
 * The helpers optString, optInteger and parseEnum turn absent, blank or JSON null values into null
 * so each decoder can pick its own default, and the encoders write enum names and use putOpt for
 * nullable fields so that what they write reads back through the same helpers.
 */
package com.renmebex.app.data;

import com.renmebex.app.domain.model.DriveResult;
import com.renmebex.app.domain.model.Game;
import com.renmebex.app.domain.model.GameEndReason;
import com.renmebex.app.domain.model.GameEvent;
import com.renmebex.app.domain.model.GameMode;
import com.renmebex.app.domain.model.GameSeats;
import com.renmebex.app.domain.model.GameSituation;
import com.renmebex.app.domain.model.GameType;
import com.renmebex.app.domain.model.HomeAway;
import com.renmebex.app.domain.model.PlayCallCategory;
import com.renmebex.app.domain.model.ResultKind;
import com.renmebex.app.domain.model.RunGap;
import com.renmebex.app.domain.model.RunLocation;
import com.renmebex.app.domain.model.ScoringPlay;
import com.renmebex.app.domain.model.SideOfBall;
import com.renmebex.app.domain.model.SpecialTeamsKind;
import com.renmebex.app.domain.model.TeamRef;
import com.renmebex.app.domain.model.TryKind;
import com.renmebex.app.domain.model.TurnoverType;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.collections.MapsKt;
import kotlin.enums.EnumEntries;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The class is abstract and holds only static methods, so callers reach every member through the
 * class name.
 */
public abstract class GameJson {
   /**
    * Returns a pair of the decoded games in array order and a map from game id to that game's
    * events, or null when the text can't be read.
    */
   public static Pair<List<Game>, Map<String, List<GameEvent>>> decode(String data) {
      Object parsed;
      try {
         // JSONObject's constructor throws on malformed text and also when the top-level value is
         // an array rather than an object, so both cases end as null.
         parsed = new JSONObject(data);
      } catch (Throwable e) {
         parsed = null;
      }

      // A parse failure is turned into null here instead of being thrown.
      JSONObject root = (JSONObject) parsed;
      // A missing schemaVersion counts as 1. Any larger version returns null rather than being
      // read with this layout. Unparseable text also lands here as null, so null means unreadable,
      // never empty.
      if (root == null || root.optInt("schemaVersion", 1) > 1) {
         return null;
      }

      // optJSONArray gives null both when the key is absent and when it holds something other than
      // an array, so either case takes the empty-bundle path below.
      JSONArray games = root.optJSONArray("games");
      // A readable document with no "games" array gives an empty bundle, not null.
      if (games == null) {
         return new Pair(CollectionsKt.emptyList(), MapsKt.emptyMap());
      }

      // gameList keeps array order, and eventsByGame is a LinkedHashMap, so its keys follow the
      // order in which game ids were first stored.
      ArrayList gameList = new ArrayList<>();
      Map eventsByGame = new LinkedHashMap<>();
      // RangesKt.until(0, n) is the half-open range 0 to n-1, so an empty array gives no
      // iterations, and an array of three games gives indices 0, 1 and 2.
      Iterator gameIterator = RangesKt.until(0, games.length()).iterator();

      while (true) {
         IntIterator gameIndices = (IntIterator) gameIterator;
         if (!gameIndices.hasNext()) {
            // This is the loop's only exit, reached after every index has been visited; skipped
            // entries only continue and never stop it.
            return new Pair(gameList, eventsByGame);
         }

         // Elements of "games" that are not objects are skipped.
         JSONObject entry = games.optJSONObject(gameIndices.nextInt());
         if (entry == null) {
            continue;
         }

         // An entry of "games" must hold its game under "game"; an entry without one is skipped
         // whole, so its events are never read.
         JSONObject gameObj = entry.optJSONObject("game");
         if (gameObj != null) {
            // decodeGame returns null for a blank id or an unreadable playedOn, and such a game is
            // dropped together with its events.
            Game game = decodeGame(gameObj);
            if (game == null) {
               continue;
            }

            // A missing events array is treated as length 0 below, so the game still gets an empty
            // log rather than being skipped.
            JSONArray eventsArr = entry.optJSONArray("events");
            // The game is added before its events are read, and no event can remove it, because
            // decodeEvent catches its own failures and returns null instead of throwing.
            gameList.add(game);
            String gameId = game.getId();
            IntRange range = RangesKt.until(0, eventsArr != null ? eventsArr.length() : 0);
            ArrayList events = new ArrayList<>();
            Iterator eventIterator = range.iterator();

            while (true) {
               IntIterator eventIndices = (IntIterator) eventIterator;
               if (!eventIndices.hasNext()) {
                  break;
               }

               int index = eventIndices.nextInt();
               JSONObject eventObj;
               GameEvent event;
               // Non-object elements and events that decodeEvent rejects are both dropped, so the
               // log can be shorter than the array: an array of five with one string element
               // yields at most four events.
               if (eventsArr != null && (eventObj = eventsArr.optJSONObject(index)) != null) {
                  event = decodeEvent(eventObj);
               } else {
                  event = null;
               }

               if (event != null) {
                  events.add(event);
               }
            }

            // Events are keyed by game id. With two entries sharing an id, both games stay in
            // gameList, but the later entry's events replace the earlier ones. A game with no
            // events still gets an empty list here.
            eventsByGame.put(gameId, events);
         }
      }
   }

   /**
    * Returns null, dropping only this event, for a blank id, an unknown kind or any exception
    * thrown while building it. Missing or unknown enum fields get the per-kind defaults below,
    * never a rejection.
    */
   public static GameEvent decodeEvent(JSONObject o) {
      try {
         // optString gives "" for a missing key, so a missing id is caught by the blank check and
         // the event is dropped.
         String id = o.optString("id");
         if (StringsKt.isBlank(id)) {
            id = null;
         }

         if (id == null) {
            return null;
         }

         // optLong gives 0 for a missing or non-numeric occurredAt, so such an event is kept with
         // time 0 rather than dropped.
         long occurredAt = o.optLong("occurredAt");
         String kind = o.optString("kind");
         if (kind == null) {
            return null;
         }

         // The hash only narrows the choice. Each case still checks the exact text, and a kind
         // that matches no case falls through to the null at the end.
         switch (kind.hashCode()) {
         case -1748008080:
            if (kind.equals("DriveEnded")) {
               // This reads with o.optString, not the helper, so a missing driveId comes back as
               // "" rather than null. The same holds for DriveStarted's driveId, PlayCallMade's
               // formationId, PenaltyAssessed's penaltyType and PlayResultRecorded's playCallId.
               String driveId = o.optString("driveId");
               // An unknown result name, not only a missing one, falls back to PUNT here.
               DriveResult result = (DriveResult) parseEnum(DriveResult.getEntries(), o, "result");
               if (result == null) {
                  result = DriveResult.PUNT;
               }

               return new GameEvent.DriveEnded(id, occurredAt, driveId, result);
            }
            break;
         case -1390291759:
            if (kind.equals("TryAttempted")) {
               // The EXTRA_POINT default also decides below whether playId, formationId and
               // executedAs survive, since those are kept only for TWO_POINT.
               TryKind tryKind = (TryKind) parseEnum(TryKind.getEntries(), o, "tryKind");
               if (tryKind == null) {
                  tryKind = TryKind.EXTRA_POINT;
               }

               TeamRef team = (TeamRef) parseEnum(TeamRef.getEntries(), o, "team");
               if (team == null) {
                  team = TeamRef.OURS;
               }

               // optBoolean gives false when good is missing, so a try without the key reads as
               // not good; SpecialTeamsCalled instead keeps a missing good as null.
               boolean good = o.optBoolean("good");
               String driveId = optString(o, "driveId");
               String scoringPlayCallId = optString(o, "scoringPlayCallId");
               // play and formation are only kept for two-point tries
               String playId = optString(o, "playId");
               if (playId != null && tryKind != TryKind.TWO_POINT) {
                  playId = null;
               }

               String formationId = optString(o, "formationId");
               if (formationId != null && tryKind != TryKind.TWO_POINT) {
                  formationId = null;
               }

               String executedAsName = optString(o, "executedAs");
               PlayCallCategory executedAs;
               // The executedAs name is matched exactly against the PlayCallCategory names. An
               // unknown name leaves executedAs null, as a missing one does.
               if (executedAsName != null) {
                  executedAs = null;
                  Iterator iterator = PlayCallCategory.getEntries().iterator();
                  while (iterator.hasNext()) {
                     PlayCallCategory candidate = (PlayCallCategory) iterator.next();
                     if (Intrinsics.areEqual(candidate.name(), executedAsName)) {
                        executedAs = candidate;
                        break;
                     }
                  }

                  // only a run or pass on a two-point try is kept
                  if (executedAs == null || tryKind != TryKind.TWO_POINT
                          || executedAs != PlayCallCategory.RUN && executedAs != PlayCallCategory.PASS) {
                     executedAs = null;
                  }
               } else {
                  executedAs = null;
               }

               return new GameEvent.TryAttempted(id, occurredAt, team, tryKind, good, driveId, scoringPlayCallId, playId, formationId, executedAs);
            }
            break;
         case -1314040376:
            if (kind.equals("GameEnded")) {
               GameEndReason reason = (GameEndReason) parseEnum(GameEndReason.getEntries(), o, "reason");
               if (reason == null) {
                  reason = GameEndReason.FINAL;
               }

               return new GameEvent.GameEnded(id, occurredAt, reason);
            }
            break;
         case -972015344:
            if (kind.equals("ChainsSet")) {
               // These default to 0 when missing, unlike parseSituation, which uses down 1,
               // distance 10 and yardLine 25.
               int down = o.optInt("down");
               int distance = o.optInt("distance");
               int yardLine = o.optInt("yardLine");
               // A missing or unknown possession defaults to OURS here, as every TeamRef field in
               // this method does.
               TeamRef possession = (TeamRef) parseEnum(TeamRef.getEntries(), o, "possession");
               if (possession == null) {
                  possession = TeamRef.OURS;
               }

               String driveId = optString(o, "driveId");
               return new GameEvent.ChainsSet(id, occurredAt, down, distance, yardLine, possession, driveId);
            }
            break;
         case -793992265:
            if (kind.equals("DriveStarted")) {
               String driveId = o.optString("driveId");
               // number defaults to 1 and startYardLine to 25, the same yard line that
               // PossessionHandedOver and parseSituation use by default.
               int number = o.optInt("number", 1);
               int startYardLine = o.optInt("startYardLine", 25);
               TeamRef possession = (TeamRef) parseEnum(TeamRef.getEntries(), o, "possession");
               if (possession == null) {
                  possession = TeamRef.OURS;
               }

               // plannedPlays stays null when absent; optInteger keeps that apart from a stored 0.
               Integer plannedPlays = optInteger(o, "plannedPlays");
               return new GameEvent.DriveStarted(id, occurredAt, driveId, number, startYardLine, possession, plannedPlays);
            }
            break;
         case -709336057:
            if (kind.equals("PlayCallMade")) {
               SideOfBall side = (SideOfBall) parseEnum(SideOfBall.getEntries(), o, "side");
               if (side == null) {
                  side = SideOfBall.OFFENSE;
               }

               String formationId = o.optString("formationId");
               PlayCallCategory category = (PlayCallCategory) parseEnum(PlayCallCategory.getEntries(), o, "category");
               if (category == null) {
                  category = PlayCallCategory.RUN;
               }

               String playId = optString(o, "playId");
               String driveId = optString(o, "driveId");
               // parseSituation returns null for a missing situation object, so the event then
               // holds a null situation rather than a defaulted one.
               GameSituation situation = parseSituation(o.optJSONObject("situation"));
               // theirYardLine is nullable and read through optInteger, so a present but
               // non-numeric value becomes 0 while a missing one stays null.
               Integer theirYardLine = optInteger(o, "theirYardLine");
               return new GameEvent.PlayCallMade(id, occurredAt, side, formationId, category, playId, driveId, situation, theirYardLine);
            }
            break;
         case -424648070:
            if (kind.equals("SpecialTeamsCalled")) {
               // The stored key is specialKind, while encodeEvent reads the value from getKind(),
               // so the model and the JSON name this field differently.
               SpecialTeamsKind specialKind = (SpecialTeamsKind) parseEnum(SpecialTeamsKind.getEntries(), o, "specialKind");
               if (specialKind == null) {
                  specialKind = SpecialTeamsKind.PUNT;
               }

               String driveId = optString(o, "driveId");
               GameSituation situation = parseSituation(o.optJSONObject("situation"));
               Integer theirYardLine = optInteger(o, "theirYardLine");
               Boolean good;
               // isNull is true both for a missing key and for JSON null, so "good" stays
               // three-valued. The field is omitted or null when there is no result, and true or
               // false otherwise.
               if (o.isNull("good")) {
                  good = null;
               } else {
                  good = Boolean.valueOf(o.optBoolean("good"));
               }

               return new GameEvent.SpecialTeamsCalled(id, occurredAt, specialKind, driveId, situation, theirYardLine, good);
            }
            break;
         case -357581568:
            // ScoreAdjusted needs both point keys present. If either is missing the event is
            // dropped rather than read as 0. A key present with JSON null still passes has() and
            // reads as 0.
            if (kind.equals("ScoreAdjusted") && o.has("ourPoints") && o.has("theirPoints")) {
               // optInt also gives 0 for a present but non-numeric value, so {"ourPoints":"x"}
               // passes the has() check and yields 0 points.
               int ourPoints = o.optInt("ourPoints");
               int theirPoints = o.optInt("theirPoints");
               return new GameEvent.ScoreAdjusted(id, occurredAt, ourPoints, theirPoints);
            }
            break;
         case -245803324:
            if (kind.equals("PossessionHandedOver")) {
               String driveId = optString(o, "driveId");
               // A missing yardLine defaults to 25, the same as a new drive's startYardLine.
               int yardLine = o.optInt("yardLine", 25);
               // correction defaults to false, while accepted on penalties defaults to true.
               boolean correction = o.optBoolean("correction", false);
               Integer plannedPlays = optInteger(o, "plannedPlays");
               return new GameEvent.PossessionHandedOver(id, occurredAt, driveId, yardLine, correction, plannedPlays);
            }
            break;
         case 367454293:
            if (kind.equals("QuarterStarted")) {
               // A missing quarter counts as 1; no range check is made, so a stored 0 or 7 passes
               // through unchanged.
               int quarter = o.optInt("quarter", 1);
               return new GameEvent.QuarterStarted(id, occurredAt, quarter);
            }
            break;
         case 459600524:
            if (kind.equals("PenaltyAssessed")) {
               TeamRef against = (TeamRef) parseEnum(TeamRef.getEntries(), o, "against");
               if (against == null) {
                  against = TeamRef.OURS;
               }

               String penaltyType = o.optString("penaltyType");
               int yards = o.optInt("yards");
               String driveId = optString(o, "driveId");
               boolean accepted = o.optBoolean("accepted", true);
               return new GameEvent.PenaltyAssessed(id, occurredAt, against, penaltyType, yards, driveId, accepted);
            }
            break;
         case 485992454:
            if (kind.equals("TimeoutTaken")) {
               TeamRef team = (TeamRef) parseEnum(TeamRef.getEntries(), o, "team");
               if (team == null) {
                  team = TeamRef.OURS;
               }

               // A missing quarter defaults to 1, as it does for QuarterStarted.
               int quarter = o.optInt("quarter", 1);
               return new GameEvent.TimeoutTaken(id, occurredAt, team, quarter);
            }
            break;
         case 1190312693:
            if (kind.equals("PointsScored")) {
               TeamRef team = (TeamRef) parseEnum(TeamRef.getEntries(), o, "team");
               if (team == null) {
                  team = TeamRef.OURS;
               }

               // A missing or unknown play becomes TOUCHDOWN, while team falls back to OURS as in
               // the other events.
               ScoringPlay play = (ScoringPlay) parseEnum(ScoringPlay.getEntries(), o, "play");
               if (play == null) {
                  play = ScoringPlay.TOUCHDOWN;
               }

               String driveId = optString(o, "driveId");
               return new GameEvent.PointsScored(id, occurredAt, team, play, driveId);
            }
            break;
         case 1263200705:
            // QuarterbackChanged events are skipped
            return null;
         case 1820250209:
            if (kind.equals("PlayResultRecorded")) {
               String playCallId = o.optString("playCallId");
               ResultKind resultKind = (ResultKind) parseEnum(ResultKind.getEntries(), o, "resultKind");
               if (resultKind == null) {
                  resultKind = ResultKind.GAIN;
               }

               // A missing yards value reads as 0, and no range is enforced, so negative values
               // pass through as stored.
               int yards = o.optInt("yards");
               // A missing theirStartYardLine or completed reads as null. The two flags default to
               // false, and the four enum fields stay null when absent or unknown.
               return new GameEvent.PlayResultRecorded(id, occurredAt, playCallId, resultKind, yards,
                       (PlayCallCategory) parseEnum(PlayCallCategory.getEntries(), o, "executedAs"),
                       (RunGap) parseEnum(RunGap.getEntries(), o, "runGap"),
                       (RunLocation) parseEnum(RunLocation.getEntries(), o, "direction"),
                       o.isNull("completed") ? null : Boolean.valueOf(o.optBoolean("completed")),
                       (TurnoverType) parseEnum(TurnoverType.getEntries(), o, "turnoverType"),
                       o.isNull("theirStartYardLine") ? null : Integer.valueOf(o.optInt("theirStartYardLine")),
                       o.optBoolean("returnedForTouchdown", false),
                       o.optBoolean("gapWasAssumed", false));
            }
            break;
         // A kind whose hash matches no case leaves the switch and reaches the final return null,
         // dropping the event.
         default:
            break;
         }
      } catch (Throwable e) {
         return null;
      }

      return null;
   }

   /**
    * Returns null unless id is non-blank and playedOn parses as an ISO date such as "2024-09-06".
    * A missing playedOn reads as "", which fails to parse. Other fields fall back to defaults.
    */
   public static Game decodeGame(JSONObject o) {
      String id = o.optString("id");
      if (StringsKt.isBlank(id)) {
         id = null;
      }

      if (id != null) {
         Object parsedDate;
         try {
            // LocalDate.parse must consume the whole text, so a value with a time part such as
            // "2024-09-06T10:00" also fails, and the catch turns the failure into a rejected game.
            parsedDate = LocalDate.parse(o.optString("playedOn"));
         } catch (Throwable e) {
            parsedDate = null;
         }

         LocalDate playedOn = (LocalDate) parsedDate;
         if (playedOn != null) {
            // opponentName is read with plain optString, so a missing name becomes "" rather than
            // null and does not reject the game.
            String opponentName = o.optString("opponentName");
            HomeAway homeAway = (HomeAway) parseEnum(HomeAway.getEntries(), o, "homeAway");
            if (homeAway == null) {
               homeAway = HomeAway.HOME;
            }

            GameType type;
            // PRESEASON is read as SCRIMMAGE
            if (Intrinsics.areEqual(o.optString("type"), "PRESEASON")) {
               type = GameType.SCRIMMAGE;
            } else {
               // Any other unknown or missing type name becomes REGULAR_SEASON.
               type = (GameType) parseEnum(GameType.getEntries(), o, "type");
               if (type == null) {
                  type = GameType.REGULAR_SEASON;
               }
            }

            // week stays null when absent, and putOpt in encodeGame leaves it out again when
            // writing.
            Integer week = optInteger(o, "week");
            GameMode mode = (GameMode) parseEnum(GameMode.getEntries(), o, "mode");
            if (mode == null) {
               mode = GameMode.HEAD_COACH_ONLY;
            }

            // startingSide gets no default and stays null when missing or unknown, unlike the
            // other enum fields.
            SideOfBall startingSide = (SideOfBall) parseEnum(SideOfBall.getEntries(), o, "startingSide");
            // joinCode goes through the helper, so blank or "null" text becomes null.
            String joinCode = optString(o, "joinCode");
            // createdAt reads as 0 when missing, and occurredAt on events does the same.
            long createdAt = o.optLong("createdAt");
            return new Game(id, opponentName, playedOn, homeAway, type, week, mode, startingSide, joinCode, createdAt);
         }
      }

      return null;
   }

   /**
    * Unlike decode, each element of "games" here is the game object itself, not an entry
    * wrapping it under "game"; events and seats are never read. Non-object elements and games
    * decodeGame rejects are skipped.
    */
   public static List parseGames(String data) {
      Object parsed;
      try {
         parsed = new JSONObject(data);
      } catch (Throwable e) {
         parsed = null;
      }

      JSONObject root = (JSONObject) parsed;
      // The same version gate as decode applies: unparseable text or a schemaVersion above 1 gives
      // null.
      if (root == null || root.optInt("schemaVersion", 1) > 1) {
         return null;
      }

      JSONArray games = root.optJSONArray("games");
      if (games == null) {
         // A missing games array gives an empty list, so null still means only unreadable text.
         return CollectionsKt.emptyList();
      }

      IntRange range = RangesKt.until(0, games.length());
      ArrayList gameList = new ArrayList<>();
      Iterator iterator = range.iterator();

      while (true) {
         IntIterator indices = (IntIterator) iterator;
         if (!indices.hasNext()) {
            return gameList;
         }

         JSONObject gameObj = games.optJSONObject(indices.nextInt());
         Game game;
         if (gameObj != null) {
            game = decodeGame(gameObj);
         } else {
            game = null;
         }

         if (game != null) {
            gameList.add(game);
         }
      }
   }

   /**
    * Reads one game's log, with "events" and "seats" at the top level, which is the layout
    * toJsonString writes. A missing events array gives an empty log, not null.
    */
   public static Pair<List<GameEvent>, GameSeats> parseEventLog(String data) {
      Object parsed;
      try {
         parsed = new JSONObject(data);
      } catch (Throwable e) {
         parsed = null;
      }

      JSONObject root = (JSONObject) parsed;
      if (root == null || root.optInt("schemaVersion", 1) > 1) {
         return null;
      }

      JSONArray eventsArr = root.optJSONArray("events");
      // optJSONObject gives null for a missing seats value and for one that is not an object.
      JSONObject seatsObj = root.optJSONObject("seats");
      // Without a "seats" object the log still gets a GameSeats instance, never null.
      GameSeats seats = seatsObj != null
              ? new GameSeats(stringMap(seatsObj.optJSONObject("byName")), stringMap(seatsObj.optJSONObject("byEvent")))
              : new GameSeats();
      IntRange range = RangesKt.until(0, eventsArr != null ? eventsArr.length() : 0);
      ArrayList events = new ArrayList<>();
      Iterator iterator = range.iterator();

      while (true) {
         IntIterator indices = (IntIterator) iterator;
         if (!indices.hasNext()) {
            return new Pair(events, seats);
         }

         int index = indices.nextInt();
         JSONObject eventObj;
         GameEvent event;
         if (eventsArr != null && (eventObj = eventsArr.optJSONObject(index)) != null) {
            event = decodeEvent(eventObj);
         } else {
            event = null;
         }

         if (event != null) {
            events.add(event);
         }
      }
   }

   /**
    * Missing fields default to quarter 1, down 1, distance 10, yardLine 25 and possession OURS. A
    * missing object or any exception gives null.
    */
   public static GameSituation parseSituation(JSONObject o) {
      if (o == null) {
         return null;
      }

      try {
         // optInt with a default reads numeric text such as "3" as 3 and falls back to the default
         // for text it can't read as a number.
         int quarter = o.optInt("quarter", 1);
         int down = o.optInt("down", 1);
         int distance = o.optInt("distance", 10);
         int yardLine = o.optInt("yardLine", 25);
         TeamRef possession = (TeamRef) parseEnum(TeamRef.getEntries(), o, "possession");
         if (possession == null) {
            possession = TeamRef.OURS;
         }

         return new GameSituation(quarter, down, distance, yardLine, possession);
      } catch (Throwable e) {
         return null;
      }
   }

   /**
    * Every value is read through optString, so non-string values become their text form. A null
    * object gives MapsKt.emptyMap(), the same value decode uses for an empty bundle.
    */
   public static Map stringMap(JSONObject o) {
      if (o == null) {
         return MapsKt.emptyMap();
      }

      LinkedHashMap all = new LinkedHashMap<>();
      // Each key is visited once, and the LinkedHashMap keeps them in the order keys() yields.
      for (Iterator<String> iterator = o.keys(); iterator.hasNext();) {
         Object key = iterator.next();
         // A nested object or array value is stored as its JSON text rather than being rejected.
         all.put(key, o.optString((String) key));
      }

      // blank values are dropped
      Map nonBlank = new LinkedHashMap<>();
      for (Object item : all.entrySet()) {
         Map.Entry entry = (Map.Entry) item;
         String value = (String) entry.getValue();
         // For example, {"a":"x","b":" "} gives a map holding only a mapped to x.
         if (!StringsKt.isBlank(value)) {
            nonBlank.put(entry.getKey(), entry.getValue());
         }
      }

      return nonBlank;
   }

   /**
    * Every subtype written here needs a matching case in decodeEvent, and the reverse, or it will
    * not survive a round trip. A subtype with no branch throws NoWhenBranchMatchedException.
    */
   public static JSONObject encodeEvent(GameEvent e) throws JSONException {
      // id and occurredAt are written first for every kind, and decodeEvent rejects the event on
      // read when id is blank.
      JSONObject json = new JSONObject();
      json.put("id", e.getId());
      json.put("occurredAt", e.getOccurredAt());
      // Each branch writes kind as the exact text decodeEvent's switch compares against, then
      // writes that subtype's fields and returns.
      if (e instanceof GameEvent.QuarterStarted) {
         json.put("kind", "QuarterStarted");
         json.put("quarter", ((GameEvent.QuarterStarted) e).getQuarter());
         return json;
      }

      if (e instanceof GameEvent.GameEnded) {
         json.put("kind", "GameEnded");
         json.put("reason", ((GameEvent.GameEnded) e).getReason().name());
         return json;
      }

      if (e instanceof GameEvent.DriveStarted) {
         json.put("kind", "DriveStarted");
         GameEvent.DriveStarted started = (GameEvent.DriveStarted) e;
         json.put("driveId", started.getDriveId());
         json.put("number", started.getNumber());
         json.put("startYardLine", started.getStartYardLine());
         // Enums are written by name(), which parseEnum matches case-sensitively on read.
         json.put("possession", started.getPossession().name());
         // putOpt leaves the key out when the value is null, which the parser's isNull and
         // optString checks read back as null.
         json.putOpt("plannedPlays", started.getPlannedPlays());
         return json;
      }

      if (e instanceof GameEvent.DriveEnded) {
         json.put("kind", "DriveEnded");
         GameEvent.DriveEnded ended = (GameEvent.DriveEnded) e;
         json.put("driveId", ended.getDriveId());
         json.put("result", ended.getResult().name());
         return json;
      }

      if (e instanceof GameEvent.PlayCallMade) {
         json.put("kind", "PlayCallMade");
         GameEvent.PlayCallMade made = (GameEvent.PlayCallMade) e;
         json.put("side", made.getSide().name());
         json.put("formationId", made.getFormationId());
         json.put("category", made.getCategory().name());
         json.putOpt("playId", made.getPlayId());
         json.putOpt("driveId", made.getDriveId());
         // situationToJson returns null for a null situation, and putOpt then leaves the key out,
         // which parseSituation reads back as null.
         json.putOpt("situation", situationToJson(made.getSituation()));
         json.putOpt("theirYardLine", made.getTheirYardLine());
         return json;
      }

      if (e instanceof GameEvent.SpecialTeamsCalled) {
         json.put("kind", "SpecialTeamsCalled");
         GameEvent.SpecialTeamsCalled called = (GameEvent.SpecialTeamsCalled) e;
         json.put("specialKind", called.getKind().name());
         json.putOpt("driveId", called.getDriveId());
         json.putOpt("situation", situationToJson(called.getSituation()));
         // A null good is omitted so that it reads back as null. TryAttempted, by contrast, always
         // writes its good as a boolean.
         json.putOpt("good", called.getGood());
         json.putOpt("theirYardLine", called.getTheirYardLine());
         return json;
      }

      if (e instanceof GameEvent.TimeoutTaken) {
         json.put("kind", "TimeoutTaken");
         GameEvent.TimeoutTaken taken = (GameEvent.TimeoutTaken) e;
         json.put("team", taken.getTeam().name());
         json.put("quarter", taken.getQuarter());
         return json;
      }

      if (e instanceof GameEvent.PossessionHandedOver) {
         json.put("kind", "PossessionHandedOver");
         GameEvent.PossessionHandedOver over = (GameEvent.PossessionHandedOver) e;
         json.putOpt("driveId", over.getDriveId());
         json.put("yardLine", over.getYardLine());
         // correction is always written, so decodeEvent's false default applies only to data
         // without the key.
         json.put("correction", over.getCorrection());
         json.putOpt("plannedPlays", over.getPlannedPlays());
         return json;
      }

      if (e instanceof GameEvent.PlayResultRecorded) {
         json.put("kind", "PlayResultRecorded");
         GameEvent.PlayResultRecorded recorded = (GameEvent.PlayResultRecorded) e;
         json.put("playCallId", recorded.getPlayCallId());
         json.put("resultKind", recorded.getKind().name());
         json.put("yards", recorded.getYards());
         PlayCallCategory executedAs = recorded.getExecutedAs();
         json.putOpt("executedAs", executedAs != null ? executedAs.name() : null);
         RunGap runGap = recorded.getRunGap();
         json.putOpt("runGap", runGap != null ? runGap.name() : null);
         RunLocation direction = recorded.getDirection();
         json.putOpt("direction", direction != null ? direction.name() : null);
         // completed is written only when non-null, which matches the isNull check decodeEvent
         // uses to keep it three-valued.
         json.putOpt("completed", recorded.getCompleted());
         TurnoverType turnoverType = recorded.getTurnoverType();
         json.putOpt("turnoverType", turnoverType != null ? turnoverType.name() : null);
         // Both flags are always written as booleans, so their false defaults on read apply only
         // to data without the keys.
         json.put("returnedForTouchdown", recorded.getReturnedForTouchdown());
         json.put("gapWasAssumed", recorded.getGapWasAssumed());
         json.putOpt("theirStartYardLine", recorded.getTheirStartYardLine());
         return json;
      }

      if (e instanceof GameEvent.TryAttempted) {
         json.put("kind", "TryAttempted");
         GameEvent.TryAttempted attempted = (GameEvent.TryAttempted) e;
         json.putOpt("driveId", attempted.getDriveId());
         json.putOpt("scoringPlayCallId", attempted.getScoringPlayCallId());
         json.put("team", attempted.getTeam().name());
         json.put("tryKind", attempted.getKind().name());
         json.put("good", attempted.getGood());
         // playId and formationId are written whatever the try kind, and decodeEvent keeps them
         // only for TWO_POINT tries.
         json.putOpt("playId", attempted.getPlayId());
         json.putOpt("formationId", attempted.getFormationId());
         PlayCallCategory executedAs = attempted.getExecutedAs();
         json.putOpt("executedAs", executedAs != null ? executedAs.name() : null);
         return json;
      }

      if (e instanceof GameEvent.PenaltyAssessed) {
         json.put("kind", "PenaltyAssessed");
         GameEvent.PenaltyAssessed assessed = (GameEvent.PenaltyAssessed) e;
         json.put("against", assessed.getAgainst().name());
         json.put("penaltyType", assessed.getPenaltyType());
         json.put("yards", assessed.getYards());
         json.putOpt("driveId", assessed.getDriveId());
         // accepted is always written, so decodeEvent's true default matters only for data without
         // the key.
         json.put("accepted", assessed.getAccepted());
         return json;
      }

      if (e instanceof GameEvent.ChainsSet) {
         json.put("kind", "ChainsSet");
         GameEvent.ChainsSet set = (GameEvent.ChainsSet) e;
         json.put("down", set.getDown());
         json.put("distance", set.getDistance());
         json.put("yardLine", set.getYardLine());
         json.put("possession", set.getPossession().name());
         json.putOpt("driveId", set.getDriveId());
         return json;
      }

      if (e instanceof GameEvent.ScoreAdjusted) {
         json.put("kind", "ScoreAdjusted");
         GameEvent.ScoreAdjusted adjusted = (GameEvent.ScoreAdjusted) e;
         // Both point keys are always written, which satisfies the has() checks decodeEvent needs
         // for ScoreAdjusted.
         json.put("ourPoints", adjusted.getOurPoints());
         json.put("theirPoints", adjusted.getTheirPoints());
         return json;
      }

      if (e instanceof GameEvent.PointsScored) {
         json.put("kind", "PointsScored");
         GameEvent.PointsScored scored = (GameEvent.PointsScored) e;
         json.put("team", scored.getTeam().name());
         json.put("play", scored.getPlay().name());
         json.putOpt("driveId", scored.getDriveId());
         return json;
      }

      throw new NoWhenBranchMatchedException();
   }

   /**
    * Writes the fields decodeGame reads under the same keys, leaving out week, startingSide and
    * joinCode when they are null so that they read back as null.
    */
   public static JSONObject encodeGame(Game g) throws JSONException {
      JSONObject json = new JSONObject();
      json.put("id", g.getId());
      json.put("opponentName", g.getOpponentName());
      // LocalDate.toString gives the ISO form that decodeGame's LocalDate.parse accepts, for
      // example "2024-09-06".
      json.put("playedOn", g.getPlayedOn().toString());
      json.put("homeAway", g.getHomeAway().name());
      // Any type name is written as is. On reading, the text "PRESEASON" becomes SCRIMMAGE.
      json.put("type", g.getType().name());
      json.putOpt("week", g.getWeek());
      json.put("mode", g.getMode().name());
      SideOfBall startingSide = g.getStartingSide();
      json.putOpt("startingSide", startingSide != null ? startingSide.name() : null);
      json.putOpt("joinCode", g.getJoinCode());
      json.put("createdAt", g.getCreatedAt());
      return json;
   }

   /** Writes the layout decode reads: each game with its log under "game" and "events". */
   public static String encode(List<Game> games, Map<String, List<GameEvent>> logs) throws JSONException {
      JSONArray arr = new JSONArray();
      for (Game game : games) {
         JSONArray events = new JSONArray();
         // getOrDefault gives a game with no entry in logs an empty events array rather than
         // failing.
         for (GameEvent event : logs.getOrDefault(game.getId(), CollectionsKt.emptyList())) {
            events.put(encodeEvent(event));
         }
         // Games are written in list order, and a log whose id matches no game in the list is
         // never written.
         arr.put(new JSONObject().put("game", encodeGame(game)).put("events", events));
      }
      // schemaVersion 1 is written so that the version gate in decode accepts the result.
      return new JSONObject().put("schemaVersion", 1).put("games", arr).toString();
   }

   /**
    * Writes the layout parseEventLog reads, with schemaVersion 1, the highest version the parsers
    * accept. Seats are written only when at least one map is non-empty. Blank seat values written
    * here are dropped when read back.
    */
   public static String toJsonString(List events, GameSeats seats) throws JSONException {
      JSONObject root = new JSONObject();
      root.put("schemaVersion", 1);
      JSONArray arr = new JSONArray();
      Iterator iterator = events.iterator();

      while (iterator.hasNext()) {
         // Events are encoded in list order, and parseEventLog keeps that order when reading back.
         arr.put(encodeEvent((GameEvent) iterator.next()));
      }

      root.put("events", arr);
      // Serialising the seat maps relies on them holding plain string keys and values, which is
      // how stringMap builds them.
      if (!seats.getByName().isEmpty() || !seats.getByEvent().isEmpty()) {
         JSONObject seatsObj = new JSONObject();
         seatsObj.put("byName", new JSONObject(seats.getByName()));
         seatsObj.put("byEvent", new JSONObject(seats.getByEvent()));
         root.put("seats", seatsObj);
      }

      return root.toString();
   }

   /**
    * Returns null for a null situation so callers can hand the result straight to putOpt;
    * otherwise it writes the five keys parseSituation reads.
    */
   public static JSONObject situationToJson(GameSituation s) throws JSONException {
      if (s == null) {
         return null;
      }

      JSONObject json = new JSONObject();
      json.put("quarter", s.getQuarter());
      json.put("down", s.getDown());
      json.put("distance", s.getDistance());
      json.put("yardLine", s.getYardLine());
      json.put("possession", s.getPossession().name());
      return json;
   }

   /**
    * Matches the exact, case-sensitive constant name. A missing, blank, "null" or unknown name
    * gives null, and callers pick their own default.
    */
   public static Enum parseEnum(EnumEntries values, JSONObject o, String key) {
      String name = optString(o, key);
      if (name == null) {
         return null;
      }

      // Walks the constants in declaration order and returns the first whose name equals the text;
      // names are unique, so at most one can match.
      Iterator iterator = values.iterator();
      while (iterator.hasNext()) {
         Object element = iterator.next();
         if (Intrinsics.areEqual(((Enum) element).name(), name)) {
            return (Enum) element;
         }
      }

      return null;
   }

   /**
    * Null for a missing key or JSON null. A present value goes through optInt, so "7" reads as 7
    * and a non-numeric value reads as 0.
    */
   public static Integer optInteger(JSONObject o, String key) {
      // isNull covers both a missing key and JSON null, so only a present non-null value reaches
      // optInt.
      if (!o.isNull(key)) {
         // optInt also truncates a fractional value, so 7.9 reads as 7.
         Integer value = o.optInt(key);
         if (o.has(key)) {
            return value;
         }
      }

      return null;
   }

   /**
    * A blank value, or the literal text "null", counts as absent. For example, {"driveId":"null"}
    * gives null.
    */
   public static String optString(JSONObject o, String key) {
      // A missing key or JSON null returns null here before any text is read.
      if (!o.isNull(key)) {
         String value = o.optString(key);
         // For example, " " and "null" both give null, while "0" is returned as "0".
         if (!StringsKt.isBlank(value) && !value.equals("null")) {
            return value;
         }
      }

      return null;
   }
}
