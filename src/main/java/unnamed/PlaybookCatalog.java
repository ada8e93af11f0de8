/*
 * Fixed seed data for a playbook: four offensive and four defensive formations, five situation
 * tags and eighteen play definitions, built through small factory methods that fill the arguments
 * every entry shares. Each play names its formation by id, and every formationId used matches an
 * id in that side's formation list. sortOrder counts up from 0 within each list, and tags restart
 * at 0 for defense.
 */
package unnamed;

import com.renmebex.app.domain.model.Formation;
import com.renmebex.app.domain.model.PlayCallCategory;
import com.renmebex.app.domain.model.PlayDefinition;
import com.renmebex.app.domain.model.PlayTag;
import com.renmebex.app.domain.model.RunGap;
import com.renmebex.app.domain.model.SideOfBall;

import java.util.List;

public final class PlaybookCatalog {
    public static final List offenseFormations = UiHelpers.listOfVarargs(createFormation("off-jumbo-left", 0, "Jumbo Left", SideOfBall.OFFENSE), createFormation("off-stack-right", 1, "Stack Right", SideOfBall.OFFENSE), createFormation("off-trips-right", 2, "Trips Right", SideOfBall.OFFENSE), createFormation("off-trips-left", 3, "Trips Left", SideOfBall.OFFENSE));
    /**
     * Assigned in the static block, which runs after every field initializer above it in textual
     * order, so defensePlays is set last during class initialization.
     */
    public static final List defensePlays;
    /**
     * The 4-3 front is built with the constructor directly and differs from createFormation only
     * in its sixth argument, true instead of false; both coverage calls point at it.
     */
    public static final List defenseFormations = UiHelpers.listOfVarargs(new Formation("def-4-3", "4-3", SideOfBall.DEFENSE, 0, false, true, 1785000000000L, null, 144, null), createFormation("def-4-4", 1, "4-4", SideOfBall.DEFENSE), createFormation("def-5-3", 2, "5-3", SideOfBall.DEFENSE), createFormation("def-6-2", 3, "6-2", SideOfBall.DEFENSE));
    public static final List playTags = UiHelpers.listOfVarargs(createTag("tag-off-short", 0, "Short Yardage", SideOfBall.OFFENSE), createTag("tag-off-redzone", 1, "Red Zone", SideOfBall.OFFENSE), createTag("tag-off-two-minute", 2, "Two Minute", SideOfBall.OFFENSE), createTag("tag-def-short", 0, "Short Yardage", SideOfBall.DEFENSE), createTag("tag-def-redzone", 1, "Red Zone", SideOfBall.DEFENSE));
    /**
     * Eight run plays carry a RunGap and four pass plays carry none; sortOrder runs 0 to 11 across
     * both kinds in list order.
     */
    public static final List playCalls = UiHelpers.listOfVarargs(createRunPlay("power-right", "Power Right", "Power", RunGap.RIGHT_B, "off-trips-right", 0), createRunPlay("power-left", "Power Left", "Power", RunGap.LEFT_B, "off-jumbo-left", 1), createRunPlay("counter-right", "Counter Right", "Counter", RunGap.RIGHT_C, "off-trips-right", 2), createRunPlay("counter-left", "Counter Left", "Counter", RunGap.LEFT_C, "off-trips-left", 3), createRunPlay("inside-zone", "Inside Zone", "Zone", RunGap.LEFT_A, "off-stack-right", 4), createRunPlay("outside-zone-right", "Outside Zone Right", "Zone", RunGap.RIGHT_D, "off-stack-right", 5), createRunPlay("sweep-left", "Sweep Left", "Sweep", RunGap.LEFT_D, "off-trips-left", 6), createRunPlay("dive", "Dive", "Dive", RunGap.RIGHT_A, "off-jumbo-left", 7), createPassPlay("slant", "Slant", "Quick Game", "off-trips-right", 8), createPassPlay("quick-out", "Quick Out", "Quick Game", "off-trips-left", 9), createPassPlay("play-action-deep", "Play Action Deep", "Play Action", "off-trips-right", 10), createPassPlay("bootleg", "Bootleg", "Play Action", "off-trips-right", 11));

    static {
        // Coverage calls use the PASS category, blitzes BLITZ and fronts RUN, with sortOrder 0 to
        // 5.
        PlayCallCategory passCategory = PlayCallCategory.PASS;
        PlayDefinition coverTwo = createDefensePlay("def-cover-2", "Cover 2", "Coverage", passCategory, "def-4-3", 0);
        PlayCallCategory blitzCategory = PlayCallCategory.BLITZ;
        defensePlays = UiHelpers.listOfVarargs(coverTwo, createDefensePlay("def-cover-3", "Cover 3", "Coverage", passCategory, "def-4-3", 1), createDefensePlay("def-run-blitz", "Run Blitz", "Blitz", blitzCategory, "def-4-4", 2), createDefensePlay("def-fire-zone", "Fire Zone", "Blitz", blitzCategory, "def-5-3", 3), createDefensePlay("def-bear-front", "Bear Front", "Front", PlayCallCategory.RUN, "def-5-3", 4), createDefensePlay("def-gap-stack", "Gap Stack", "Front", PlayCallCategory.RUN, "def-6-2", 5));
    }

    public static PlayDefinition createDefensePlay(String id, String name, String family, PlayCallCategory playCallCategory, String formationId, int sortOrder) {
        return new PlayDefinition(id, name, family, playCallCategory, SideOfBall.DEFENSE, null, null, formationId, null, null, sortOrder, false, 1785000000000L, null, null, 27488, null);
    }

    /**
     * All formations except the 4-3 come through here with both boolean flags false.
     */
    public static Formation createFormation(String id, int sortOrder, String name, SideOfBall sideOfBall) {
        return new Formation(id, name, sideOfBall, sortOrder, false, false, 1785000000000L, null, 144, null);
    }

    public static PlayDefinition createPassPlay(String id, String name, String family, String formationId, int sortOrder) {
        return new PlayDefinition(id, name, family, PlayCallCategory.PASS, SideOfBall.OFFENSE, null, null, formationId, null, null, sortOrder, false, 1785000000000L, null, null, 27488, null);
    }

    /**
     * Unlike the defense and pass helpers, this one passes its RunGap and a different trailing
     * int; all three share the same long constant and null slots.
     */
    public static PlayDefinition createRunPlay(String id, String name, String family, RunGap runGap, String formationId, int sortOrder) {
        return new PlayDefinition(id, name, family, PlayCallCategory.RUN, SideOfBall.OFFENSE, runGap, null, formationId, null, null, sortOrder, false, 1785000000000L, null, null, 27456, null);
    }

    public static PlayTag createTag(String id, int sortOrder, String name, SideOfBall sideOfBall) {
        return new PlayTag(id, name, sideOfBall, sortOrder, false, 1785000000000L, 16, null);
    }
}
