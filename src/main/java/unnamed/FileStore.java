/*
 * Serializes a schedule or a set of depth charts to JSON with org.json and reads them back,
 * keeping the text in the single file given at construction. The save methods build JSON tagged
 * with schemaVersion 1 and write it. The load methods read the file and parse it leniently: they
 * skip malformed entries, fall back to defaults for unknown enum names, and map blank or "null"
 * strings to null or empty. The four store methods catch every failure and either log it or return
 * null.
 */
package unnamed;

import android.util.Log;

import com.renmebex.app.domain.model.Chart;
import com.renmebex.app.domain.model.ChartSlot;
import com.renmebex.app.domain.model.ChartUnit;
import com.renmebex.app.domain.model.DepthCharts;
import com.renmebex.app.domain.model.GameType;
import com.renmebex.app.domain.model.HomeAway;
import com.renmebex.app.domain.model.Schedule;
import com.renmebex.app.domain.model.ScheduledGame;
import com.renmebex.app.domain.model.Season;

import java.io.File;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A [ScheduleStore] and [ChartStore]
 * that keeps the whole schedule (or chart book) in one small JSON file.
 *
 *  Both files carry `schemaVersion`; a file written with a newer schema than 1 is not read.
 */
public final class FileStore implements ChartStore, ScheduleStore {
   /**
    * Path shared by the schedule and chart methods; both kinds of data are written to this same
    * file.
    */
   public final File file;

   public FileStore(File file) {
      this.file = file;
   }

   /**
    * Returns null when the text is not a JSON object or its schemaVersion is above 1. A missing
    * schemaVersion counts as 1, and a missing charts array gives an empty DepthCharts rather than
    * null.
    */
   public static DepthCharts parseCharts(String json) {
      JSONObject root;
      try {
         root = new JSONObject(json);
      } catch (Throwable e) {
         root = null;
      }
      if (root == null || root.optInt("schemaVersion", 1) > 1) {
         return null;
      }
      JSONArray chartArray = root.optJSONArray("charts");
      if (chartArray == null) {
         return new DepthCharts();
      }
      List<Chart> charts = new ArrayList<>();
      int chartCount = chartArray.length();
      for (int chartIndex = 0; chartIndex < chartCount; chartIndex++) {
         JSONObject chartObject = chartArray.optJSONObject(chartIndex);
         if (chartObject == null) {
            continue;
         }
         ChartUnit unit = null;
         // unit must match a ChartUnit name exactly; a chart with an unknown or missing unit is
         // dropped together with all its slots.
         for (ChartUnit candidate : ChartUnit.getEntries()) {
            if (candidate.name().equals(chartObject.optString("unit"))) {
               unit = candidate;
               break;
            }
         }
         if (unit == null) {
            continue;
         }
         JSONArray slotArray = chartObject.optJSONArray("slots");
         List<ChartSlot> slots;
         if (slotArray != null) {
            List<ChartSlot> parsedSlots = new ArrayList<>();
            int slotCount = slotArray.length();
            for (int slotIndex = 0; slotIndex < slotCount; slotIndex++) {
               JSONObject slotObject = slotArray.optJSONObject(slotIndex);
               if (slotObject == null) {
                  continue;
               }
               String id = slotObject.optString("id");
               // The literal text "null" is treated like a blank id, which also covers a JSON null
               // read back as a string, and the slot is dropped.
               if (StringUtils.isBlank(id) || id.equals("null")) {
                  continue;
               }
               JSONArray playerArray = slotObject.optJSONArray("players");
               int playerCount = playerArray != null ? playerArray.length() : 0;
               List<String> players = new ArrayList<>();
               for (int playerIndex = 0; playerIndex < playerCount; playerIndex++) {
                  String player = playerArray.optString(playerIndex);
                  if (player != null && !StringUtils.isBlank(player)) {
                     players.add(player);
                  }
               }
               // A slot keeps at most three distinct players.
               List<String> slotPlayers = ListUtils.take(3, ListUtils.distinct(players));
               String label = slotObject.optString("label");
               if (label.equals("null")) {
                  label = "";
               }
               // A missing or non-numeric row reads as 0, and a negative row is raised to 0, so a
               // parsed row is never below zero.
               int row = slotObject.optInt("row", 0);
               if (row < 0) {
                  row = 0;
               }
               parsedSlots.add(new ChartSlot(id, label, row, slotPlayers));
            }
            slots = parsedSlots;
         } else {
            slots = Collections.emptyList();
         }
         charts.add(new Chart(unit, slots));
      }
      // Sizes the map from the chart count, with a floor of 16.
      int capacity = MapUtils.capacityFor(UiHelpers.sizeOrDefault(charts));
      if (capacity < 16) {
         capacity = 16;
      }
      // Keyed by unit: when two charts share a unit, the later one replaces the earlier, while
      // LinkedHashMap keeps that key at its first position.
      Map<ChartUnit, Chart> chartsByUnit = new LinkedHashMap<>(capacity);
      for (Chart chart : charts) {
         chartsByUnit.put(chart.getUnit(), chart);
      }
      return new DepthCharts(chartsByUnit);
   }

   /**
    * Uses the same rejection rules as parseCharts. A missing seasons or fixtures array becomes an
    * empty list, and id, name, seasonId and opponentName are taken as given, without validation.
    */
   public static Schedule parseSchedule(String json) {
      JSONObject root;
      try {
         root = new JSONObject(json);
      } catch (Throwable e) {
         root = null;
      }
      if (root == null || root.optInt("schemaVersion", 1) > 1) {
         return null;
      }
      JSONArray seasonArray = root.optJSONArray("seasons");
      List<Season> seasons;
      if (seasonArray != null) {
         seasons = new ArrayList<>();
         int seasonCount = seasonArray.length();
         for (int seasonIndex = 0; seasonIndex < seasonCount; seasonIndex++) {
            JSONObject seasonObject = seasonArray.optJSONObject(seasonIndex);
            if (seasonObject == null) {
               continue;
            }
            String id = seasonObject.optString("id");
            String name = seasonObject.optString("name");
            LocalDate startedOn;
            try {
               // A season whose startedOn is missing or not an ISO yyyy-MM-dd date is skipped.
               startedOn = LocalDate.parse(seasonObject.optString("startedOn"));
            } catch (Throwable e) {
               startedOn = null;
            }
            if (startedOn == null) {
               continue;
            }
            String teamName = seasonObject.optString("teamName");
            if (StringUtils.isBlank(teamName) || teamName.equals("null")) {
               teamName = null;
            }
            seasons.add(new Season(id, name, startedOn, teamName));
         }
      } else {
         seasons = Collections.emptyList();
      }
      JSONArray fixtureArray = root.optJSONArray("fixtures");
      List<ScheduledGame> fixtures;
      if (fixtureArray != null) {
         fixtures = new ArrayList<>();
         int fixtureCount = fixtureArray.length();
         for (int fixtureIndex = 0; fixtureIndex < fixtureCount; fixtureIndex++) {
            JSONObject gameObject = fixtureArray.optJSONObject(fixtureIndex);
            if (gameObject == null) {
               continue;
            }
            String id = gameObject.optString("id");
            String seasonId = gameObject.optString("seasonId");
            // isNull is true both for a JSON null and for a missing key, and either gives a null
            // week; a present but non-numeric week falls back to 1.
            Integer week = gameObject.isNull("week") ? null : Integer.valueOf(gameObject.optInt("week", 1));
            String opponentName = gameObject.optString("opponentName");
            HomeAway homeAway;
            try {
               // valueOf throws on an unknown or empty name; the exception is caught and the value
               // becomes HOME.
               homeAway = HomeAway.valueOf(gameObject.optString("homeAway"));
            } catch (Throwable e) {
               homeAway = HomeAway.HOME;
            }
            LocalDate playedOn;
            try {
               playedOn = LocalDate.parse(gameObject.optString("playedOn"));
            } catch (Throwable e) {
               playedOn = null;
            }
            // An odd type or homeAway gets a default value, but a bad playedOn drops the whole
            // fixture.
            if (playedOn == null) {
               continue;
            }
            String typeName = gameObject.optString("type");
            GameType type;
            // Older files call scrimmages "PRESEASON".
            if (!typeName.equals("PRESEASON")) {
               type = null;
               for (GameType candidate : GameType.getEntries()) {
                  if (candidate.name().equals(typeName)) {
                     type = candidate;
                     break;
                  }
               }
               // Any other unknown or missing type is read as REGULAR_SEASON.
               if (type == null) {
                  type = GameType.REGULAR_SEASON;
               }
            } else {
               type = GameType.SCRIMMAGE;
            }
            String gameId = gameObject.optString("gameId");
            if (StringUtils.isBlank(gameId) || gameId.equals("null")) {
               gameId = null;
            }
            fixtures.add(new ScheduledGame(id, seasonId, week, opponentName, homeAway, playedOn, type, gameId));
         }
      } else {
         fixtures = Collections.emptyList();
      }
      String currentSeasonId = root.optString("currentSeasonId");
      if (StringUtils.isBlank(currentSeasonId) || currentSeasonId.equals("null")) {
         currentSeasonId = null;
      }
      return new Schedule(seasons, currentSeasonId, fixtures);
   }

   /**
    * Writes schemaVersion 1 and every chart from getAll, with its slots in order, in the shape
    * parseCharts reads back.
    */
   public static String chartsToJson(DepthCharts charts) throws JSONException {
      JSONObject root = new JSONObject();
      root.put("schemaVersion", 1);
      JSONArray chartArray = new JSONArray();
      for (Chart chart : charts.getAll()) {
         JSONObject chartObject = new JSONObject();
         chartObject.put("unit", chart.getUnit().name());
         JSONArray slotArray = new JSONArray();
         for (ChartSlot slot : chart.getSlots()) {
            JSONObject slotObject = new JSONObject();
            slotObject.put("id", slot.getId());
            slotObject.put("label", slot.getLabel());
            slotObject.put("row", slot.getRow());
            JSONArray playerArray = new JSONArray();
            for (String player : slot.getPlayers()) {
               playerArray.put(player);
            }
            slotObject.put("players", playerArray);
            slotArray.put(slotObject);
         }
         chartObject.put("slots", slotArray);
         chartArray.put(chartObject);
      }
      root.put("charts", chartArray);
      return root.toString();
   }

   public static String scheduleToJson(Schedule schedule) throws JSONException {
      JSONObject root = new JSONObject();
      root.put("schemaVersion", 1);
      Object currentSeasonId = schedule.getCurrentSeasonId();
      // Null fields are written as JSON null. On reading, parseSchedule turns them back into null
      // through isNull for week and through the blank-or-"null" checks for the string fields.
      root.put("currentSeasonId", currentSeasonId == null ? JSONObject.NULL : currentSeasonId);
      JSONArray seasonArray = new JSONArray();
      for (Season season : schedule.getSeasons()) {
         JSONObject seasonObject = new JSONObject();
         seasonObject.put("id", season.getId());
         seasonObject.put("name", season.getName());
         // LocalDate.toString produces the ISO form that LocalDate.parse expects on load.
         seasonObject.put("startedOn", season.getStartedOn().toString());
         Object teamName = season.getTeamName();
         if (teamName == null) {
            teamName = JSONObject.NULL;
         }
         seasonObject.put("teamName", teamName);
         seasonArray.put(seasonObject);
      }
      root.put("seasons", seasonArray);
      JSONArray fixtureArray = new JSONArray();
      for (ScheduledGame game : schedule.getFixtures()) {
         JSONObject gameObject = new JSONObject();
         gameObject.put("id", game.getId());
         gameObject.put("seasonId", game.getSeasonId());
         Object week = game.getWeek();
         if (week == null) {
            week = JSONObject.NULL;
         }
         gameObject.put("week", week);
         gameObject.put("opponentName", game.getOpponentName());
         gameObject.put("homeAway", game.getHomeAway().name());
         gameObject.put("playedOn", game.getPlayedOn().toString());
         gameObject.put("type", game.getType().name());
         Object gameId = game.getGameId();
         if (gameId == null) {
            gameId = JSONObject.NULL;
         }
         gameObject.put("gameId", gameId);
         fixtureArray.put(gameObject);
      }
      root.put("fixtures", fixtureArray);
      return root.toString();
   }

   @Override
   public void saveSchedule(Schedule schedule) {
      File target = this.file;
      try {
         String pretty = scheduleToJson(schedule);
         TextFileWriter.writeText(target, pretty);
      } catch (Throwable e) {
         Log.e("ScheduleStore", "Could not save the schedule to " + target.getPath(), e);
      }
   }

   @Override
   public Schedule loadSchedule() {
      File source = this.file;
      // A missing file returns null without a log entry. A read failure logs a warning and returns
      // null, and parseSchedule returns null for an unparsable or newer-schema file, so null
      // stands for all three cases.
      if (!source.exists()) {
         return null;
      }
      try {
         String text = TextFileReader.readText(source);
         return parseSchedule(text);
      } catch (Throwable e) {
         Log.w("ScheduleStore", "Could not read the schedule at " + source.getPath(), e);
         return null;
      }
   }

   @Override
   public void saveCharts(DepthCharts charts) {
      File target = this.file;
      try {
         String pretty = chartsToJson(charts);
         TextFileWriter.writeText(target, pretty);
      } catch (Throwable e) {
         Log.e("ChartStore", "Could not save the charts to " + target.getPath(), e);
      }
   }

   @Override
   public DepthCharts loadCharts() {
      File source = this.file;
      if (!source.exists()) {
         return null;
      }
      try {
         String text = TextFileReader.readText(source);
         return parseCharts(text);
      } catch (Throwable e) {
         Log.w("ChartStore", "Could not read the charts at " + source.getPath(), e);
         return null;
      }
   }
}
