/*
 * Defines the events recorded in a game log. GameEvent gives every event an id and a time, and
 * Snap adds a drive and a situation for the two snap events. Each final class holds its fields
 * immutably. Its main constructor checks cross-field rules and throws IllegalArgumentException
 * when one fails. Each secondary constructor takes a bit mask and swaps chosen trailing arguments
 * for null or false before delegating, so those checks still run. Every class gives value
 * equality, hashing and a text form over all its fields, and two classes derive values: ChainsSet
 * builds a GameSituation, and PlayResultRecorded gives a run or pass location.
 */
package com.renmebex.app.domain.model;

import java.util.Objects;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/** An event recorded during a game. */
public interface GameEvent {

  /**
   * Each class below returns its own id field here. Every hashCode calls id.hashCode() without a
   * null guard, so a null id lets an event be built and compared but makes hashing it throw
   * NullPointerException.
   */
  String getId();

  /**
   * A plain long stored as given. No class checks its range or its order against other events.
   */
  long getOccurredAt();

  /** An event taken as a snap, with the drive and situation it belongs to. */
  interface Snap extends GameEvent {
    /** The drive the snap belongs to, or null. */
    String getDriveId();

    /** The situation the snap was taken in, or null. */
    GameSituation getSituation();
  }

  /** The other side of the ball took over at the given spot. */
  final class PossessionHandedOver implements GameEvent {
    private final String id;
    private final long occurredAt;
    /**
     * May be null. equals treats two nulls as equal, and hashCode adds 0 for null.
     */
    private final String driveId;
    /**
     * Held to 1 through 99 by the constructor check below.
     */
    private final int yardLine;
    /**
     * Set to false when the masking constructor has bit 16.
     */
    private final boolean correction;
    /**
     * A boxed Integer, so null is allowed and is the default under mask bit 32.
     */
    private final Integer plannedPlays;

    public PossessionHandedOver(String id, long occurredAt, String driveId, int yardLine, boolean correction, Integer plannedPlays) {
      this.id = id;
      this.occurredAt = occurredAt;
      this.driveId = driveId;
      this.yardLine = yardLine;
      this.correction = correction;
      this.plannedPlays = plannedPlays;
      // Fields are assigned before this check, but a throw means no instance is returned. A
      // yardLine of 50 passes, while 0 and 100 both throw, so the accepted range is 1 through 99
      // inclusive.
      if (1 > yardLine || yardLine >= 100) {
        throw new IllegalArgumentException("A possession starts somewhere on the field.");
      }
    }

    /**
     * Each set bit in mask stands for one argument position (bit 1 for position 0, up to bit 32
     * for position 5) and swaps that argument for its default. Only correction (16, to false) and
     * plannedPlays (32, to null) are honoured. With mask 48, both fall back and the other
     * arguments pass through unchanged. The marker argument is not read. Delegating through
     * this(...) means the yard-line check still applies.
     */
    public PossessionHandedOver(String id, long occurredAt, String driveId, int yardLine, boolean correction, Integer plannedPlays, int mask, DefaultConstructorMarker marker) {
      this(id, occurredAt, driveId, yardLine, (mask & 16) != 0 ? false : correction, (mask & 32) != 0 ? null : plannedPlays);
    }

    public String getId() {
      return id;
    }

    public long getOccurredAt() {
      return occurredAt;
    }

    public String getDriveId() {
      return driveId;
    }

    public int getYardLine() {
      return yardLine;
    }

    public boolean getCorrection() {
      return correction;
    }

    public Integer getPlannedPlays() {
      return plannedPlays;
    }

    /**
     * Compares every field. Object fields use Intrinsics.areEqual, which treats two nulls as
     * equal, and primitives use !=. Two events with the same id but a different time are therefore
     * not equal.
     */
    public boolean equals(Object that) {
      if (this == that) return true;
      if (!(that instanceof PossessionHandedOver)) return false;
      PossessionHandedOver other = (PossessionHandedOver) that;
      if (!Intrinsics.areEqual(id, other.id)) return false;
      if (occurredAt != other.occurredAt) return false;
      if (!Intrinsics.areEqual(driveId, other.driveId)) return false;
      if (yardLine != other.yardLine) return false;
      if (correction != other.correction) return false;
      if (!Intrinsics.areEqual(plannedPlays, other.plannedPlays)) return false;
      return true;
    }

    /**
     * Folds the fields in declaration order, multiplying by 31 between steps, so equal events hash
     * alike. The same fields as equals feed the hash, which keeps the two consistent if a field is
     * added to one and not the other. driveId and plannedPlays contribute 0 when null.
     */
    public int hashCode() {
      int result = (id.hashCode() * 31 + Long.hashCode(occurredAt)) * 31;
      result = (result + (driveId == null ? 0 : driveId.hashCode())) * 31;
      result = ((result + Integer.hashCode(yardLine)) * 31 + Boolean.hashCode(correction)) * 31;
      return result + (plannedPlays != null ? plannedPlays.hashCode() : 0);
    }

    /**
     * Lists every field by name in declaration order. Nulls print as "null".
     */
    public String toString() {
      return "PossessionHandedOver(id=" + id + ", occurredAt=" + occurredAt + ", driveId=" + driveId + ", yardLine=" + yardLine + ", correction=" + correction + ", plannedPlays=" + plannedPlays + ")";
    }
  }

  /** A drive began at the given spot. */
  final class DriveStarted implements GameEvent {
    private final String id;
    private final long occurredAt;
    private final String driveId;
    /**
     * Stored as given, with no range check.
     */
    private final int number;
    /**
     * Unlike PossessionHandedOver's yardLine, this spot is stored without a range check.
     */
    private final int startYardLine;
    /**
     * Compared by reference in equals and dereferenced in hashCode, so it must be non-null for
     * hashing.
     */
    private final TeamRef possession;
    /**
     * Nullable, and null by default when the masking constructor has bit 64.
     */
    private final Integer plannedPlays;

    public DriveStarted(String id, long occurredAt, String driveId, int number, int startYardLine, TeamRef possession, Integer plannedPlays) {
      this.id = id;
      this.occurredAt = occurredAt;
      this.driveId = driveId;
      this.number = number;
      this.startYardLine = startYardLine;
      this.possession = possession;
      this.plannedPlays = plannedPlays;
    }

    /**
     * Only bit 64 (position 6, plannedPlays) is honoured, and it swaps plannedPlays for null.
     * Every other bit leaves its argument as passed, and the marker is not read.
     */
    public DriveStarted(String id, long occurredAt, String driveId, int number, int startYardLine, TeamRef possession, Integer plannedPlays, int mask, DefaultConstructorMarker marker) {
      this(id, occurredAt, driveId, number, startYardLine, possession, (mask & 64) != 0 ? null : plannedPlays);
    }

    public String getId() {
      return id;
    }

    public long getOccurredAt() {
      return occurredAt;
    }

    public String getDriveId() {
      return driveId;
    }

    public int getNumber() {
      return number;
    }

    public int getStartYardLine() {
      return startYardLine;
    }

    public TeamRef getPossession() {
      return possession;
    }

    public Integer getPlannedPlays() {
      return plannedPlays;
    }

    public boolean equals(Object that) {
      if (this == that) return true;
      if (!(that instanceof DriveStarted)) return false;
      DriveStarted other = (DriveStarted) that;
      if (!Intrinsics.areEqual(id, other.id)) return false;
      if (occurredAt != other.occurredAt) return false;
      if (!Intrinsics.areEqual(driveId, other.driveId)) return false;
      if (number != other.number) return false;
      if (startYardLine != other.startYardLine) return false;
      // Compared by reference rather than through equals.
      if (possession != other.possession) return false;
      if (!Intrinsics.areEqual(plannedPlays, other.plannedPlays)) return false;
      return true;
    }

    public int hashCode() {
      int result = (id.hashCode() * 31 + Long.hashCode(occurredAt)) * 31;
      // Objects.hashCode gives 0 for a null driveId, the same value as the explicit null checks in
      // the other classes.
      result = (result + Objects.hashCode(driveId)) * 31;
      result = (result + Integer.hashCode(number)) * 31;
      result = (result + Integer.hashCode(startYardLine)) * 31;
      // Adds possession's hash before multiplying, so a null possession throws here even though
      // equals would accept it.
      result = (possession.hashCode() + result) * 31;
      return result + (plannedPlays == null ? 0 : plannedPlays.hashCode());
    }

    public String toString() {
      return "DriveStarted(id=" + id + ", occurredAt=" + occurredAt + ", driveId=" + driveId + ", number=" + number + ", startYardLine=" + startYardLine + ", possession=" + possession + ", plannedPlays=" + plannedPlays + ")";
    }
  }

  /** A drive ended with the given result. */
  final class DriveEnded implements GameEvent {
    private final String id;
    private final long occurredAt;
    private final String driveId;
    /**
     * Compared by reference in equals.
     */
    private final DriveResult result;

    public DriveEnded(String id, long occurredAt, String driveId, DriveResult result) {
      this.id = id;
      this.occurredAt = occurredAt;
      this.driveId = driveId;
      this.result = result;
    }

    public String getId() {
      return id;
    }

    public long getOccurredAt() {
      return occurredAt;
    }

    public String getDriveId() {
      return driveId;
    }

    public DriveResult getResult() {
      return result;
    }

    public boolean equals(Object that) {
      if (this == that) return true;
      if (!(that instanceof DriveEnded)) return false;
      DriveEnded other = (DriveEnded) that;
      if (!Intrinsics.areEqual(id, other.id)) return false;
      if (occurredAt != other.occurredAt) return false;
      if (!Intrinsics.areEqual(driveId, other.driveId)) return false;
      // Compared by reference, not with equals.
      if (result != other.result) return false;
      return true;
    }

    public int hashCode() {
      int hash = (id.hashCode() * 31 + Long.hashCode(occurredAt)) * 31;
      hash = (hash + Objects.hashCode(driveId)) * 31;
      // The last field is added without a trailing multiply, as in every hashCode here. result
      // must be non-null or this call throws.
      return result.hashCode() + hash;
    }

    public String toString() {
      return "DriveEnded(id=" + id + ", occurredAt=" + occurredAt + ", driveId=" + driveId + ", result=" + result + ")";
    }
  }

  /** A quarter began. */
  final class QuarterStarted implements GameEvent {
    private final String id;
    private final long occurredAt;
    /**
     * Stored as given. Neither this class nor TimeoutTaken checks a quarter's range.
     */
    private final int quarter;

    public QuarterStarted(String id, long occurredAt, int quarter) {
      this.id = id;
      this.occurredAt = occurredAt;
      this.quarter = quarter;
    }

    public String getId() {
      return id;
    }

    public long getOccurredAt() {
      return occurredAt;
    }

    public int getQuarter() {
      return quarter;
    }

    public boolean equals(Object that) {
      if (this == that) return true;
      if (!(that instanceof QuarterStarted)) return false;
      QuarterStarted other = (QuarterStarted) that;
      if (!Intrinsics.areEqual(id, other.id)) return false;
      if (occurredAt != other.occurredAt) return false;
      if (quarter != other.quarter) return false;
      return true;
    }

    public int hashCode() {
      int result = (id.hashCode() * 31 + Long.hashCode(occurredAt)) * 31;
      return Integer.hashCode(quarter) + result;
    }

    public String toString() {
      return "QuarterStarted(id=" + id + ", occurredAt=" + occurredAt + ", quarter=" + quarter + ")";
    }
  }

  /** A team called a timeout. */
  final class TimeoutTaken implements GameEvent {
    private final String id;
    private final long occurredAt;
    /**
     * Compared by reference in equals and dereferenced in hashCode, so it must be non-null for
     * hashing.
     */
    private final TeamRef team;
    private final int quarter;

    public TimeoutTaken(String id, long occurredAt, TeamRef team, int quarter) {
      this.id = id;
      this.occurredAt = occurredAt;
      this.team = team;
      this.quarter = quarter;
    }

    public String getId() {
      return id;
    }

    public long getOccurredAt() {
      return occurredAt;
    }

    public TeamRef getTeam() {
      return team;
    }

    public int getQuarter() {
      return quarter;
    }

    public boolean equals(Object that) {
      if (this == that) return true;
      if (!(that instanceof TimeoutTaken)) return false;
      TimeoutTaken other = (TimeoutTaken) that;
      if (!Intrinsics.areEqual(id, other.id)) return false;
      if (occurredAt != other.occurredAt) return false;
      if (team != other.team) return false;
      if (quarter != other.quarter) return false;
      return true;
    }

    public int hashCode() {
      int result = (id.hashCode() * 31 + Long.hashCode(occurredAt)) * 31;
      // A null team throws here, as in DriveStarted.
      result = (team.hashCode() + result) * 31;
      return Integer.hashCode(quarter) + result;
    }

    public String toString() {
      return "TimeoutTaken(id=" + id + ", occurredAt=" + occurredAt + ", team=" + team + ", quarter=" + quarter + ")";
    }
  }

  /** A penalty flagged against a team, optionally within a drive. */
  final class PenaltyAssessed implements GameEvent {
    private final String id;
    private final long occurredAt;
    /**
     * The team penalised. It is compared by reference and must be non-null for hashCode.
     */
    private final TeamRef against;
    /**
     * A free-form string. It may be null, and hashCode uses the null-safe Objects.hashCode for it.
     */
    private final String penaltyType;
    /**
     * Any int is accepted, including zero and negatives. There is no sign or range check.
     */
    private final int yards;
    /**
     * May be null for a penalty outside a drive.
     */
    private final String driveId;
    /**
     * A primitive, so there is no default and no masking form for it.
     */
    private final boolean accepted;

    public PenaltyAssessed(String id, long occurredAt, TeamRef against, String penaltyType, int yards, String driveId, boolean accepted) {
      this.id = id;
      this.occurredAt = occurredAt;
      this.against = against;
      this.penaltyType = penaltyType;
      this.yards = yards;
      this.driveId = driveId;
      this.accepted = accepted;
    }

    public String getId() {
      return id;
    }

    public long getOccurredAt() {
      return occurredAt;
    }

    public TeamRef getAgainst() {
      return against;
    }

    public String getPenaltyType() {
      return penaltyType;
    }

    public int getYards() {
      return yards;
    }

    public String getDriveId() {
      return driveId;
    }

    public boolean getAccepted() {
      return accepted;
    }

    public boolean equals(Object that) {
      if (this == that) return true;
      if (!(that instanceof PenaltyAssessed)) return false;
      PenaltyAssessed other = (PenaltyAssessed) that;
      if (!Intrinsics.areEqual(id, other.id)) return false;
      if (occurredAt != other.occurredAt) return false;
      if (against != other.against) return false;
      if (!Intrinsics.areEqual(penaltyType, other.penaltyType)) return false;
      if (yards != other.yards) return false;
      if (!Intrinsics.areEqual(driveId, other.driveId)) return false;
      if (accepted != other.accepted) return false;
      return true;
    }

    public int hashCode() {
      int result = (id.hashCode() * 31 + Long.hashCode(occurredAt)) * 31;
      result = (against.hashCode() + result) * 31;
      result = (result + Objects.hashCode(penaltyType)) * 31;
      result = (result + Integer.hashCode(yards)) * 31;
      result = (result + (driveId == null ? 0 : driveId.hashCode())) * 31;
      return Boolean.hashCode(accepted) + result;
    }

    public String toString() {
      return "PenaltyAssessed(id=" + id + ", occurredAt=" + occurredAt + ", against=" + against + ", penaltyType=" + penaltyType + ", yards=" + yards + ", driveId=" + driveId + ", accepted=" + accepted + ")";
    }
  }

  /** A team scored with the given play, optionally within a drive. */
  final class PointsScored implements GameEvent {
    private final String id;
    private final long occurredAt;
    private final TeamRef team;
    /**
     * Compared by reference and dereferenced in hashCode, like team.
     */
    private final ScoringPlay play;
    /**
     * Nullable, and null by default under mask bit 16.
     */
    private final String driveId;

    public PointsScored(String id, long occurredAt, TeamRef team, ScoringPlay play, String driveId) {
      this.id = id;
      this.occurredAt = occurredAt;
      this.team = team;
      this.play = play;
      this.driveId = driveId;
    }

    /**
     * Only bit 16 (position 4, driveId) is honoured. It swaps driveId for null, and the marker is
     * not read.
     */
    public PointsScored(String id, long occurredAt, TeamRef team, ScoringPlay play, String driveId, int mask, DefaultConstructorMarker marker) {
      this(id, occurredAt, team, play, (mask & 16) != 0 ? null : driveId);
    }

    public String getId() {
      return id;
    }

    public long getOccurredAt() {
      return occurredAt;
    }

    public TeamRef getTeam() {
      return team;
    }

    public ScoringPlay getPlay() {
      return play;
    }

    public String getDriveId() {
      return driveId;
    }

    public boolean equals(Object that) {
      if (this == that) return true;
      if (!(that instanceof PointsScored)) return false;
      PointsScored other = (PointsScored) that;
      if (!Intrinsics.areEqual(id, other.id)) return false;
      if (occurredAt != other.occurredAt) return false;
      if (team != other.team) return false;
      if (play != other.play) return false;
      if (!Intrinsics.areEqual(driveId, other.driveId)) return false;
      return true;
    }

    public int hashCode() {
      int result = (id.hashCode() * 31 + Long.hashCode(occurredAt)) * 31;
      result = (team.hashCode() + result) * 31;
      // team and play are both dereferenced, so both must be non-null for hashing.
      result = (play.hashCode() + result) * 31;
      return result + (driveId == null ? 0 : driveId.hashCode());
    }

    public String toString() {
      return "PointsScored(id=" + id + ", occurredAt=" + occurredAt + ", team=" + team + ", play=" + play + ", driveId=" + driveId + ")";
    }
  }

  /**
   * A try after a score. It hangs off exactly one of our drive or the snap the score came on; a
   * play id and an executed category only go with a two-point try.
   */
  final class TryAttempted implements GameEvent {
    private final String id;
    private final long occurredAt;
    private final TeamRef team;
    private final TryKind kind;
    private final boolean good;
    /**
     * Exactly one of driveId and scoringPlayCallId is non-null once the constructor returns.
     */
    private final String driveId;
    private final String scoringPlayCallId;
    private final String playId;
    /**
     * No rule ties formationId to kind or team, so a kick may carry one.
     */
    private final String formationId;
    /**
     * When non-null, it is RUN or PASS and kind is TWO_POINT, by the checks below.
     */
    private final PlayCallCategory executedAs;

    public TryAttempted(String id, long occurredAt, TeamRef team, TryKind kind, boolean good, String driveId, String scoringPlayCallId, String playId, String formationId, PlayCallCategory executedAs) {
      this.id = id;
      this.occurredAt = occurredAt;
      this.team = team;
      this.kind = kind;
      this.good = good;
      this.driveId = driveId;
      this.scoringPlayCallId = scoringPlayCallId;
      this.playId = playId;
      this.formationId = formationId;
      this.executedAs = executedAs;
      // Compares the two null tests. With driveId "d1" and scoringPlayCallId null, the test is
      // false == true, which is false, so the try passes. Both null or both set make the sides
      // equal, and the constructor throws.
      if ((driveId == null) == (scoringPlayCallId == null)) {
        throw new IllegalArgumentException("A try hangs off our drive or the snap the score came on, never both or neither.");
      }
      // Applied after the either-or check, so a drive id here also forces team to be OURS.
      if (driveId != null && team != TeamRef.OURS) {
        throw new IllegalArgumentException("Only our own try belongs to one of our drives.");
      }
      // A playId on any kind other than TWO_POINT throws, whichever team it is.
      if (playId != null && kind != TryKind.TWO_POINT) {
        throw new IllegalArgumentException("A kick is not a play out of anybody's playbook.");
      }
      // Together with the previous check, a playId needs both TWO_POINT and OURS.
      if (playId != null && team != TeamRef.OURS) {
        throw new IllegalArgumentException("We have never seen their playbook.");
      }
      // Unlike playId, executedAs is allowed for either team's two-point try.
      if (executedAs != null && kind != TryKind.TWO_POINT) {
        throw new IllegalArgumentException("A kick is neither a run nor a pass.");
      }
      // With a TWO_POINT try that has executedAs PASS, all checks pass. Any category other than
      // RUN or PASS throws, and null skips the check.
      if (executedAs != null && executedAs != PlayCallCategory.RUN && executedAs != PlayCallCategory.PASS) {
        throw new IllegalArgumentException("A try is executed as a run or a pass, never as a front.");
      }
    }

    /**
     * Bits 32 through 512 cover positions 5 to 9, and each set bit swaps driveId,
     * scoringPlayCallId, playId, formationId or executedAs for null. Setting both 32 and 64 leaves
     * both links null, so the delegated constructor throws.
     */
    public TryAttempted(String id, long occurredAt, TeamRef team, TryKind kind, boolean good, String driveId, String scoringPlayCallId, String playId, String formationId, PlayCallCategory executedAs, int mask, DefaultConstructorMarker marker) {
      this(id, occurredAt, team, kind, good, (mask & 32) != 0 ? null : driveId, (mask & 64) != 0 ? null : scoringPlayCallId, (mask & 128) != 0 ? null : playId, (mask & 256) != 0 ? null : formationId, (mask & 512) != 0 ? null : executedAs);
    }

    public String getId() {
      return id;
    }

    public long getOccurredAt() {
      return occurredAt;
    }

    public TeamRef getTeam() {
      return team;
    }

    public TryKind getKind() {
      return kind;
    }

    public boolean getGood() {
      return good;
    }

    public String getDriveId() {
      return driveId;
    }

    public String getScoringPlayCallId() {
      return scoringPlayCallId;
    }

    public String getPlayId() {
      return playId;
    }

    public String getFormationId() {
      return formationId;
    }

    public PlayCallCategory getExecutedAs() {
      return executedAs;
    }

    public boolean equals(Object that) {
      if (this == that) return true;
      if (!(that instanceof TryAttempted)) return false;
      TryAttempted other = (TryAttempted) that;
      if (!Intrinsics.areEqual(id, other.id)) return false;
      if (occurredAt != other.occurredAt) return false;
      if (team != other.team) return false;
      if (kind != other.kind) return false;
      if (good != other.good) return false;
      if (!Intrinsics.areEqual(driveId, other.driveId)) return false;
      if (!Intrinsics.areEqual(scoringPlayCallId, other.scoringPlayCallId)) return false;
      if (!Intrinsics.areEqual(playId, other.playId)) return false;
      if (!Intrinsics.areEqual(formationId, other.formationId)) return false;
      if (executedAs != other.executedAs) return false;
      return true;
    }

    public int hashCode() {
      // team and kind are dereferenced below and must be non-null. The five nullable fields each
      // add 0 when null.
      int result = (id.hashCode() * 31 + Long.hashCode(occurredAt)) * 31;
      result = (team.hashCode() + result) * 31;
      result = ((kind.hashCode() + result) * 31 + Boolean.hashCode(good)) * 31;
      result = (result + (driveId == null ? 0 : driveId.hashCode())) * 31;
      result = (result + (scoringPlayCallId == null ? 0 : scoringPlayCallId.hashCode())) * 31;
      result = (result + (playId == null ? 0 : playId.hashCode())) * 31;
      result = (result + (formationId == null ? 0 : formationId.hashCode())) * 31;
      return result + (executedAs != null ? executedAs.hashCode() : 0);
    }

    public String toString() {
      return "TryAttempted(id=" + id + ", occurredAt=" + occurredAt + ", team=" + team + ", kind=" + kind + ", good=" + good + ", driveId=" + driveId + ", scoringPlayCallId=" + scoringPlayCallId + ", playId=" + playId + ", formationId=" + formationId + ", executedAs=" + executedAs + ")";
    }
  }

  /** A special-teams snap. Only a kind that owns its drive carries a drive and a situation. */
  final class SpecialTeamsCalled implements GameEvent.Snap {
    private final String id;
    private final long occurredAt;
    private final SpecialTeamsKind kind;
    private final String driveId;
    /**
     * Set only for a kind whose getOwnsDrive() is true. For other kinds the constructor rejects a
     * non-null value, though an owning kind may still leave it null.
     */
    private final GameSituation situation;
    /**
     * Allowed only for a kind that does not own its drive, by the check below.
     */
    private final Integer theirYardLine;
    /**
     * A boxed Boolean with three states. For a non-owning kind, null, true and false are all
     * accepted.
     */
    private final Boolean good;

    public SpecialTeamsCalled(String id, long occurredAt, SpecialTeamsKind kind, String driveId, GameSituation situation, Integer theirYardLine, Boolean good) {
      this.id = id;
      this.occurredAt = occurredAt;
      this.kind = kind;
      this.driveId = driveId;
      this.situation = situation;
      this.theirYardLine = theirYardLine;
      this.good = good;
      // An owning kind with driveId null throws. Because this runs first, getOwnsDrive() is called
      // on kind before any other check, so a null kind throws NullPointerException here.
      if (kind.getOwnsDrive() && driveId == null) {
        throw new IllegalArgumentException("Our own special-teams snap belongs to the possession it was taken in.");
      }
      // For a non-owning kind, both drive and situation must be null. Together with the previous
      // check, an owning kind always has a drive and a non-owning kind never does.
      if (!kind.getOwnsDrive() && (driveId != null || situation != null)) {
        throw new IllegalArgumentException("A snap that is not ours to own carries no drive of ours and no down of ours.");
      }
      // theirYardLine goes only with a kind of theirs, and its range is not checked here.
      if (theirYardLine != null && kind.getOwnsDrive()) {
        throw new IllegalArgumentException("Only their fake is their snap from scrimmage, so only it carries their spot.");
      }
      // good goes only with a kind of theirs, and it may still be null for that kind.
      if (good != null && kind.getOwnsDrive()) {
        throw new IllegalArgumentException("Good or missed is their field goal's whole result, and nobody else's.");
      }
    }

    /**
     * Bits 8 to 64 cover positions 3 to 6 and swap driveId, situation, theirYardLine or good for
     * null. Masking driveId with an owning kind makes the delegated check throw.
     */
    public SpecialTeamsCalled(String id, long occurredAt, SpecialTeamsKind kind, String driveId, GameSituation situation, Integer theirYardLine, Boolean good, int mask, DefaultConstructorMarker marker) {
      this(id, occurredAt, kind, (mask & 8) != 0 ? null : driveId, (mask & 16) != 0 ? null : situation, (mask & 32) != 0 ? null : theirYardLine, (mask & 64) != 0 ? null : good);
    }

    public String getId() {
      return id;
    }

    public long getOccurredAt() {
      return occurredAt;
    }

    public SpecialTeamsKind getKind() {
      return kind;
    }

    public String getDriveId() {
      return driveId;
    }

    public GameSituation getSituation() {
      return situation;
    }

    public Integer getTheirYardLine() {
      return theirYardLine;
    }

    public Boolean getGood() {
      return good;
    }

    public boolean equals(Object that) {
      if (this == that) return true;
      if (!(that instanceof SpecialTeamsCalled)) return false;
      SpecialTeamsCalled other = (SpecialTeamsCalled) that;
      if (!Intrinsics.areEqual(id, other.id)) return false;
      if (occurredAt != other.occurredAt) return false;
      if (kind != other.kind) return false;
      if (!Intrinsics.areEqual(driveId, other.driveId)) return false;
      if (!Intrinsics.areEqual(situation, other.situation)) return false;
      if (!Intrinsics.areEqual(theirYardLine, other.theirYardLine)) return false;
      if (!Intrinsics.areEqual(good, other.good)) return false;
      return true;
    }

    public int hashCode() {
      int result = (id.hashCode() * 31 + Long.hashCode(occurredAt)) * 31;
      // kind is dereferenced, so it must be non-null. The four nullable fields add 0 when null.
      result = (kind.hashCode() + result) * 31;
      result = (result + (driveId == null ? 0 : driveId.hashCode())) * 31;
      result = (result + (situation == null ? 0 : situation.hashCode())) * 31;
      result = (result + (theirYardLine == null ? 0 : theirYardLine.hashCode())) * 31;
      return result + (good != null ? good.hashCode() : 0);
    }

    public String toString() {
      return "SpecialTeamsCalled(id=" + id + ", occurredAt=" + occurredAt + ", kind=" + kind + ", driveId=" + driveId + ", situation=" + situation + ", theirYardLine=" + theirYardLine + ", good=" + good + ")";
    }
  }

  /** A play call on a snap; it carries its spot in the situation or beside the call, never both. */
  final class PlayCallMade implements GameEvent.Snap {
    private final String id;
    private final long occurredAt;
    private final SideOfBall side;
    /**
     * Nullable as far as this class goes. hashCode uses Objects.hashCode and equals uses
     * Intrinsics.areEqual for it.
     */
    private final String formationId;
    /**
     * Compared by reference and dereferenced in hashCode, so it must be non-null for hashing.
     */
    private final PlayCallCategory category;
    private final String playId;
    /**
     * No rule here links driveId to side or situation. Any combination with it null or set is
     * accepted.
     */
    private final String driveId;
    private final GameSituation situation;
    private final Integer theirYardLine;

    public PlayCallMade(String id, long occurredAt, SideOfBall side, String formationId, PlayCallCategory category, String playId, String driveId, GameSituation situation, Integer theirYardLine) {
      this.id = id;
      this.occurredAt = occurredAt;
      this.side = side;
      this.formationId = formationId;
      this.category = category;
      this.playId = playId;
      this.driveId = driveId;
      this.situation = situation;
      this.theirYardLine = theirYardLine;
      // The only check in this class. Both null is allowed, so a call may carry no spot at all.
      if (theirYardLine != null && situation != null) {
        throw new IllegalArgumentException("A snap carries its spot in the situation or beside the call, never both.");
      }
    }

    /**
     * Bits 32 to 256 cover positions 5 to 8 and swap playId, driveId, situation or theirYardLine
     * for null. side, formationId and category are always passed through.
     */
    public PlayCallMade(String id, long occurredAt, SideOfBall side, String formationId, PlayCallCategory category, String playId, String driveId, GameSituation situation, Integer theirYardLine, int mask, DefaultConstructorMarker marker) {
      this(id, occurredAt, side, formationId, category, (mask & 32) != 0 ? null : playId, (mask & 64) != 0 ? null : driveId, (mask & 128) != 0 ? null : situation, (mask & 256) != 0 ? null : theirYardLine);
    }

    public String getId() {
      return id;
    }

    public long getOccurredAt() {
      return occurredAt;
    }

    public SideOfBall getSide() {
      return side;
    }

    public String getFormationId() {
      return formationId;
    }

    public PlayCallCategory getCategory() {
      return category;
    }

    public String getPlayId() {
      return playId;
    }

    public String getDriveId() {
      return driveId;
    }

    public GameSituation getSituation() {
      return situation;
    }

    public Integer getTheirYardLine() {
      return theirYardLine;
    }

    public boolean equals(Object that) {
      if (this == that) return true;
      if (!(that instanceof PlayCallMade)) return false;
      PlayCallMade other = (PlayCallMade) that;
      if (!Intrinsics.areEqual(id, other.id)) return false;
      if (occurredAt != other.occurredAt) return false;
      if (side != other.side) return false;
      if (!Intrinsics.areEqual(formationId, other.formationId)) return false;
      if (category != other.category) return false;
      if (!Intrinsics.areEqual(playId, other.playId)) return false;
      if (!Intrinsics.areEqual(driveId, other.driveId)) return false;
      if (!Intrinsics.areEqual(situation, other.situation)) return false;
      if (!Intrinsics.areEqual(theirYardLine, other.theirYardLine)) return false;
      return true;
    }

    public int hashCode() {
      int result = (id.hashCode() * 31 + Long.hashCode(occurredAt)) * 31;
      // side and category are dereferenced below, so both must be non-null for hashing.
      result = (side.hashCode() + result) * 31;
      result = (result + Objects.hashCode(formationId)) * 31;
      result = (category.hashCode() + result) * 31;
      result = (result + (playId == null ? 0 : playId.hashCode())) * 31;
      result = (result + (driveId == null ? 0 : driveId.hashCode())) * 31;
      result = (result + (situation == null ? 0 : situation.hashCode())) * 31;
      return result + (theirYardLine != null ? theirYardLine.hashCode() : 0);
    }

    public String toString() {
      return "PlayCallMade(id=" + id + ", occurredAt=" + occurredAt + ", side=" + side + ", formationId=" + formationId + ", category=" + category + ", playId=" + playId + ", driveId=" + driveId + ", situation=" + situation + ", theirYardLine=" + theirYardLine + ")";
    }
  }

  /** Down, distance and spot as the chains were set. */
  final class ChainsSet implements GameEvent {
    private final String id;
    private final long occurredAt;
    private final int down;
    private final int distance;
    private final int yardLine;
    private final TeamRef possession;
    private final String driveId;

    public ChainsSet(String id, long occurredAt, int down, int distance, int yardLine, TeamRef possession, String driveId) {
      this.id = id;
      this.occurredAt = occurredAt;
      this.down = down;
      this.distance = distance;
      this.yardLine = yardLine;
      this.possession = possession;
      this.driveId = driveId;
      // Accepts 1 to 4. With down 4 the check passes, and with 5 or 0 it throws.
      if (1 > down || down >= 5) {
        throw new IllegalArgumentException("A down is one of four.");
      }
      // Zero passes, so a distance of 0 is allowed. Only a negative value throws.
      if (distance < 0) {
        throw new IllegalArgumentException("Distance to the sticks is never negative.");
      }
      // The same 1-to-99 rule as PossessionHandedOver. The first failing check decides the
      // exception message.
      if (1 > yardLine || yardLine >= 100) {
        throw new IllegalArgumentException("A spot is somewhere on the field.");
      }
    }

    public String getId() {
      return id;
    }

    public long getOccurredAt() {
      return occurredAt;
    }

    public int getDown() {
      return down;
    }

    public int getDistance() {
      return distance;
    }

    public int getYardLine() {
      return yardLine;
    }

    public TeamRef getPossession() {
      return possession;
    }

    public String getDriveId() {
      return driveId;
    }

    /** The situation these chains describe in the given quarter. */
    public GameSituation situation(int quarter) {
      return new GameSituation(quarter, down, distance, yardLine, possession);
    }

    public boolean equals(Object that) {
      if (this == that) return true;
      if (!(that instanceof ChainsSet)) return false;
      ChainsSet other = (ChainsSet) that;
      if (!Intrinsics.areEqual(id, other.id)) return false;
      if (occurredAt != other.occurredAt) return false;
      if (down != other.down) return false;
      if (distance != other.distance) return false;
      if (yardLine != other.yardLine) return false;
      if (possession != other.possession) return false;
      if (!Intrinsics.areEqual(driveId, other.driveId)) return false;
      return true;
    }

    public int hashCode() {
      int result = (id.hashCode() * 31 + Long.hashCode(occurredAt)) * 31;
      result = (result + Integer.hashCode(down)) * 31;
      result = (result + Integer.hashCode(distance)) * 31;
      result = (result + Integer.hashCode(yardLine)) * 31;
      // possession must be non-null here, even though the constructor does not check it.
      result = (possession.hashCode() + result) * 31;
      return result + (driveId == null ? 0 : driveId.hashCode());
    }

    public String toString() {
      return "ChainsSet(id=" + id + ", occurredAt=" + occurredAt + ", down=" + down + ", distance=" + distance + ", yardLine=" + yardLine + ", possession=" + possession + ", driveId=" + driveId + ")";
    }
  }

  /** The result of a play call. A carry is recorded as a hole or as a side, never both. */
  final class PlayResultRecorded implements GameEvent {
    private final String id;
    private final long occurredAt;
    private final String playCallId;
    private final ResultKind kind;
    private final int yards;
    /**
     * May be null. Several checks and both location getters compare it against RUN or PASS.
     */
    private final PlayCallCategory executedAs;
    /**
     * Exclusive with direction, by the first constructor check.
     */
    private final RunGap runGap;
    private final RunLocation direction;
    private final Boolean completed;
    private final TurnoverType turnoverType;
    /**
     * Stored unchecked. It is not tied to kind or turnoverType.
     */
    private final Integer theirStartYardLine;
    private final boolean returnedForTouchdown;
    /**
     * True only when runGap is non-null.
     */
    private final boolean gapWasAssumed;

    public PlayResultRecorded(String id, long occurredAt, String playCallId, ResultKind kind, int yards, PlayCallCategory executedAs, RunGap runGap, RunLocation direction, Boolean completed, TurnoverType turnoverType, Integer theirStartYardLine, boolean returnedForTouchdown, boolean gapWasAssumed) {
      this.id = id;
      this.occurredAt = occurredAt;
      this.playCallId = playCallId;
      this.kind = kind;
      this.yards = yards;
      this.executedAs = executedAs;
      this.runGap = runGap;
      this.direction = direction;
      this.completed = completed;
      this.turnoverType = turnoverType;
      this.theirStartYardLine = theirStartYardLine;
      this.returnedForTouchdown = returnedForTouchdown;
      this.gapWasAssumed = gapWasAssumed;
      // With runGap set and direction set, this throws. With either one alone or neither, it
      // passes.
      if (runGap != null && direction != null) {
        throw new IllegalArgumentException("A carry is recorded as a hole or as a side, never both.");
      }
      // gapWasAssumed may only be true when a hole is recorded. false is always accepted.
      if (gapWasAssumed && runGap == null) {
        throw new IllegalArgumentException("gapWasAssumed has no meaning without a hole.");
      }
      // returnedForTouchdown true with any kind except TURNOVER throws. turnoverType itself is not
      // required here.
      if (returnedForTouchdown && kind != ResultKind.TURNOVER) {
        throw new IllegalArgumentException("Only a turnover is run back for a touchdown.");
      }
      // A BROKEN result with executedAs null or PASS throws, so a broken play always has
      // executedAs RUN.
      if (kind == ResultKind.BROKEN && executedAs != PlayCallCategory.RUN) {
        throw new IllegalArgumentException("A broken play files as a run.");
      }
      // By this point runGap and direction cannot both be set, so this only rejects either one
      // alone on a BROKEN result.
      if (kind == ResultKind.BROKEN && (runGap != null || direction != null)) {
        throw new IllegalArgumentException("A broken play followed no design, so it carries no hole and no side.");
      }
    }

    /**
     * Bits 64 to 4096 cover positions 6 to 12. Bits 64 to 1024 swap runGap, direction, completed,
     * turnoverType or theirStartYardLine for null, and bits 2048 and 4096 swap the two flags for
     * false. Setting 64 while passing gapWasAssumed true, without bit 4096, throws in the
     * delegated constructor.
     */
    public PlayResultRecorded(String id, long occurredAt, String playCallId, ResultKind kind, int yards, PlayCallCategory executedAs, RunGap runGap, RunLocation direction, Boolean completed, TurnoverType turnoverType, Integer theirStartYardLine, boolean returnedForTouchdown, boolean gapWasAssumed, int mask, DefaultConstructorMarker marker) {
      this(id, occurredAt, playCallId, kind, yards, executedAs, (mask & 64) != 0 ? null : runGap, (mask & 128) != 0 ? null : direction, (mask & 256) != 0 ? null : completed, (mask & 512) != 0 ? null : turnoverType, (mask & 1024) != 0 ? null : theirStartYardLine, (mask & 2048) != 0 ? false : returnedForTouchdown, (mask & 4096) != 0 ? false : gapWasAssumed);
    }

    public String getId() {
      return id;
    }

    public long getOccurredAt() {
      return occurredAt;
    }

    public String getPlayCallId() {
      return playCallId;
    }

    public ResultKind getKind() {
      return kind;
    }

    public int getYards() {
      return yards;
    }

    public PlayCallCategory getExecutedAs() {
      return executedAs;
    }

    public RunGap getRunGap() {
      return runGap;
    }

    public RunLocation getDirection() {
      return direction;
    }

    public Boolean getCompleted() {
      return completed;
    }

    public TurnoverType getTurnoverType() {
      return turnoverType;
    }

    public Integer getTheirStartYardLine() {
      return theirStartYardLine;
    }

    public boolean getReturnedForTouchdown() {
      return returnedForTouchdown;
    }

    public boolean getGapWasAssumed() {
      return gapWasAssumed;
    }

    /** For a run, the side of its gap, or else its direction; null for anything else. */
    public RunLocation getRunLocation() {
      // The location is worked out first and only returned for a run. A run with runGap whose
      // getSide() is null and direction null yields null. A run with direction set and no gap
      // yields direction, because the constructor keeps the two exclusive.
      RunLocation place = null;
      if (runGap != null) place = runGap.getSide();
      if (place == null) place = direction;
      // A PASS or a null executedAs discards the location found above and returns null.
      if (executedAs == PlayCallCategory.RUN) return place;
      return null;
    }

    /** For a pass, its direction; null for anything else. */
    public RunLocation getPassLocation() {
      // runGap is not consulted here. A pass that only recorded a gap yields null.
      if (direction != null && executedAs == PlayCallCategory.PASS) return direction;
      return null;
    }

    public boolean equals(Object that) {
      if (this == that) return true;
      if (!(that instanceof PlayResultRecorded)) return false;
      PlayResultRecorded other = (PlayResultRecorded) that;
      if (!Intrinsics.areEqual(id, other.id)) return false;
      if (occurredAt != other.occurredAt) return false;
      if (!Intrinsics.areEqual(playCallId, other.playCallId)) return false;
      if (kind != other.kind) return false;
      if (yards != other.yards) return false;
      if (executedAs != other.executedAs) return false;
      if (runGap != other.runGap) return false;
      if (direction != other.direction) return false;
      if (!Intrinsics.areEqual(completed, other.completed)) return false;
      if (turnoverType != other.turnoverType) return false;
      if (!Intrinsics.areEqual(theirStartYardLine, other.theirStartYardLine)) return false;
      if (returnedForTouchdown != other.returnedForTouchdown) return false;
      if (gapWasAssumed != other.gapWasAssumed) return false;
      return true;
    }

    public int hashCode() {
      int result = (id.hashCode() * 31 + Long.hashCode(occurredAt)) * 31;
      result = (result + Objects.hashCode(playCallId)) * 31;
      result = (kind.hashCode() + result) * 31;
      result = (result + Integer.hashCode(yards)) * 31;
      // executedAs, runGap, direction, completed, turnoverType and theirStartYardLine each add 0
      // when null. kind is dereferenced above, so it must be non-null.
      result = (result + (executedAs == null ? 0 : executedAs.hashCode())) * 31;
      result = (result + (runGap == null ? 0 : runGap.hashCode())) * 31;
      result = (result + (direction == null ? 0 : direction.hashCode())) * 31;
      result = (result + (completed == null ? 0 : completed.hashCode())) * 31;
      result = (result + (turnoverType == null ? 0 : turnoverType.hashCode())) * 31;
      result = ((result + (theirStartYardLine != null ? theirStartYardLine.hashCode() : 0)) * 31 + Boolean.hashCode(returnedForTouchdown)) * 31;
      return Boolean.hashCode(gapWasAssumed) + result;
    }

    public String toString() {
      return "PlayResultRecorded(id=" + id + ", occurredAt=" + occurredAt + ", playCallId=" + playCallId + ", kind=" + kind + ", yards=" + yards + ", executedAs=" + executedAs + ", runGap=" + runGap + ", direction=" + direction + ", completed=" + completed + ", turnoverType=" + turnoverType + ", theirStartYardLine=" + theirStartYardLine + ", returnedForTouchdown=" + returnedForTouchdown + ", gapWasAssumed=" + gapWasAssumed + ")";
    }
  }

  /** An adjustment of the score for both sides. */
  final class ScoreAdjusted implements GameEvent {
    private final String id;
    private final long occurredAt;
    private final int ourPoints;
    private final int theirPoints;

    public ScoreAdjusted(String id, long occurredAt, int ourPoints, int theirPoints) {
      this.id = id;
      this.occurredAt = occurredAt;
      this.ourPoints = ourPoints;
      this.theirPoints = theirPoints;
      // Zero for either side is allowed. Either value below zero throws, regardless of the other.
      if (ourPoints < 0 || theirPoints < 0) {
        throw new IllegalArgumentException("A score is never negative.");
      }
    }

    public String getId() {
      return id;
    }

    public long getOccurredAt() {
      return occurredAt;
    }

    public int getOurPoints() {
      return ourPoints;
    }

    public int getTheirPoints() {
      return theirPoints;
    }

    public boolean equals(Object that) {
      if (this == that) return true;
      if (!(that instanceof ScoreAdjusted)) return false;
      ScoreAdjusted other = (ScoreAdjusted) that;
      if (!Intrinsics.areEqual(id, other.id)) return false;
      if (occurredAt != other.occurredAt) return false;
      if (ourPoints != other.ourPoints) return false;
      if (theirPoints != other.theirPoints) return false;
      return true;
    }

    public int hashCode() {
      int result = (id.hashCode() * 31 + Long.hashCode(occurredAt)) * 31;
      result = (result + Integer.hashCode(ourPoints)) * 31;
      return Integer.hashCode(theirPoints) + result;
    }

    public String toString() {
      return "ScoreAdjusted(id=" + id + ", occurredAt=" + occurredAt + ", ourPoints=" + ourPoints + ", theirPoints=" + theirPoints + ")";
    }
  }

  /** The game ended. */
  final class GameEnded implements GameEvent {
    private final String id;
    private final long occurredAt;
    /**
     * Compared by reference and dereferenced in hashCode, so it must be non-null for hashing.
     */
    private final GameEndReason reason;

    public GameEnded(String id, long occurredAt, GameEndReason reason) {
      this.id = id;
      this.occurredAt = occurredAt;
      this.reason = reason;
    }

    public String getId() {
      return id;
    }

    public long getOccurredAt() {
      return occurredAt;
    }

    public GameEndReason getReason() {
      return reason;
    }

    public boolean equals(Object that) {
      if (this == that) return true;
      if (!(that instanceof GameEnded)) return false;
      GameEnded other = (GameEnded) that;
      if (!Intrinsics.areEqual(id, other.id)) return false;
      if (occurredAt != other.occurredAt) return false;
      if (reason != other.reason) return false;
      return true;
    }

    public int hashCode() {
      int result = (id.hashCode() * 31 + Long.hashCode(occurredAt)) * 31;
      // Like the other classes, this hash mixes id, time and the single extra field, and its last
      // step has no trailing multiply by 31.
      return reason.hashCode() + result;
    }

    public String toString() {
      return "GameEnded(id=" + id + ", occurredAt=" + occurredAt + ", reason=" + reason + ")";
    }
  }
}
