/*
 * Tracks the down, yard line and first-down line for the opponent's drive. applyPenalty moves the
 * ball and may grant a new first down. advancePlay subtracts the play's yardage and reports
 * whether the drive continues, ended on downs or left the 1..99 range.
 */
package unnamed;

import com.renmebex.app.domain.model.GameEvent;
import com.renmebex.app.domain.model.TeamRef;
import com.renmebex.app.domain.stats.LiveGame;

public final class TheirWalkTracker {
    public int down;
    public int firstDownLine;
    public int yardLine;

    public TheirWalkTracker(DriveBoundary startSpot) {
        this.down = startSpot.down;
        // The first-down line sits distance yards below the start and never below 0. For example,
        // yardLine 40 with distance 10 gives 30.
        this.firstDownLine = Math.max(0, startSpot.yardLine - startSpot.distance);
        this.yardLine = startSpot.yardLine;
    }

    public final void applyPenalty(GameEvent.PenaltyAssessed play) {
        int i;
        if (play.getAgainst() == TeamRef.OURS) {
            // A penalty against OURS lowers the line by the yards, and a penalty against the other
            // side raises it. The result is passed to ae.r with bounds 1 and 99.
            i = this.yardLine - play.getYards();
        } else {
            i = this.yardLine + play.getYards();
        }
        this.yardLine = ae0.r(i, 1, 99);

        if (this.yardLine <= this.firstDownLine) {
            this.down = 1;
            this.firstDownLine = Math.max(0, this.yardLine - 10);
        }
    }

    public final LiveGame.TheirWalk.Step advancePlay(GameEvent.PlayResultRecorded play, boolean skipDownTracking) {
        this.yardLine -= play.getYards();
        // A yard line outside 1..99 returns ENDED_SCORING before any down change.
        if (1 <= this.yardLine && 99 >= this.yardLine) {
            if (skipDownTracking) {
                return LiveGame.TheirWalk.Step.CONTINUES;
            }
            if (this.yardLine <= this.firstDownLine) {
                this.down = 1;
                this.firstDownLine = Math.max(0, this.yardLine - 10);
            } else {
                int i = this.down;
                // A failed fourth down ends the drive, so down never rises above 4.
                if (i >= 4) {
                    return LiveGame.TheirWalk.Step.ENDED_ON_DOWNS;
                }
                this.down = i + 1;
            }
            return LiveGame.TheirWalk.Step.CONTINUES;
        }
        return LiveGame.TheirWalk.Step.ENDED_SCORING;
    }
}
