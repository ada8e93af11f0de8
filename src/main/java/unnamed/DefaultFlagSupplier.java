/*
 * Maps one input object to a result, choosing one of about thirty small transformations by a
 * selector fixed at construction. The largest cases read a game's event list: the opponent's
 * current spot, plays flagged by a quick penalty, the running score, how the last possession
 * closed, and the open drive. Other cases read a field from a scheduled game, play or enum, build
 * view models and repositories from ServiceLocator, or run a callback and return the shared unit
 * value. Each case casts the argument to the type it expects, so a caller must pair each selector
 * with the matching input, or a ClassCastException follows.
 */
package unnamed;

import android.content.Context;

import com.renmebex.app.domain.model.DriveResult;
import com.renmebex.app.domain.model.GameEvent;
import com.renmebex.app.domain.model.PlayCallCategory;
import com.renmebex.app.domain.model.PlayDefinition;
import com.renmebex.app.domain.model.ResultKind;
import com.renmebex.app.domain.model.RunLocation;
import com.renmebex.app.domain.model.ScheduledGame;
import com.renmebex.app.domain.model.SideOfBall;
import com.renmebex.app.domain.model.SpecialTeamsKind;
import com.renmebex.app.domain.model.TeamRef;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

/**
 * One instance serves as many different functions, told apart only by selector. Two instances with
 * the same selector behave the same, because invoke reads no other state.
 */
public final class DefaultFlagSupplier implements tn0 {
  /**
   * Picks the case in invoke. Values 0 to 28 have their own case; any other value, negative ones
   * included, goes to the default case.
   */
  public final int selector;

  /**
   * Accepts any int. An out-of-range selector is not rejected here; it takes the default branch
   * when invoke runs.
   */
  public DefaultFlagSupplier(int selector) {
    this.selector = selector;
  }

  /**
   * Dispatches on the selector and returns either a computed value, null when there is no answer,
   * or cy2.a for cases run only for their side effect.
   */
  @Override
  public final Object invoke(Object object) {
          // unit is the shared value returned by cases with nothing to report. result starts at
          // null and stays null when a case finds no answer.
          int selector = this.selector;
          cy2 unit = cy2.a;
          Object result = null;
          switch (selector) {
              case 0: {
                  // Takes the list and ignores it, so this function never changes any state.
                  List events2 = (List) object;
                  return unit;
              }
              case 1: {
                  EventSink it = (EventSink) object;
                  return unit;
              }
              case 2: {
                  // Latest known opponent spot, shifted by accepted penalties that belong to no drive
                  List events = (List) object;
                  // Throws NullPointerException on a null list before any scanning starts.
                  events.getClass();
                  // Results are looked up below by the id of a play or special-teams call, so this
                  // index is read as keyed by call id.
                  Map<String, GameEvent.PlayResultRecorded> results2 = EventIndex.index(events);

                  ArrayList calls = new ArrayList();
                  for (Object element : events) {
                      if (element instanceof GameEvent.PlayCallMade) {
                          calls.add(element);
                      }
                  }
                  GameEvent.PlayCallMade defenseCall = null;
                  // Walks the calls from the end, so the match is the last defensive call by list
                  // position that has an opponent yard line, not the one with the latest time.
                  ListIterator callIterator = calls.listIterator(calls.size());
                  while (callIterator.hasPrevious()) {
                      GameEvent.PlayCallMade call = (GameEvent.PlayCallMade) callIterator.previous();
                      if (call.getSide() == SideOfBall.DEFENSE && call.getTheirYardLine() != null) {
                          defenseCall = call;
                          break;
                      }
                  }
                  bt1 defense = null;
                  if (defenseCall != null) {
                      GameEvent.PlayResultRecorded resDefense = results2.get(defenseCall.getId());
                      // A call with no recorded result counts as zero yards. Example:
                      // theirYardLine 40 with a 12-yard result gives a spot of 28.
                      int returnYdsDefense = resDefense != null ? resDefense.getYards() : 0;
                      Long time = defenseCall.getOccurredAt();
                      Number theirYardLine = defenseCall.getTheirYardLine();
                      // Repeats the non-null test the loop already made. If wh.n returns, the
                      // whole case yields null.
                      if (theirYardLine == null) {
                          wh.n("Required value was null.");
                          return result;
                      }
                      defense = new bt1(time, theirYardLine.intValue() - returnYdsDefense);
                  }

                  ArrayList specialTeamsCalls = new ArrayList();
                  for (Object element : events) {
                      if (element instanceof GameEvent.SpecialTeamsCalled) {
                          specialTeamsCalls.add(element);
                      }
                  }
                  GameEvent.SpecialTeamsCalled fakePuntCall = null;
                  // Same backward search as above, here for the last faked punt that has an
                  // opponent yard line.
                  ListIterator listIterator = specialTeamsCalls.listIterator(specialTeamsCalls.size());
                  while (listIterator.hasPrevious()) {
                      GameEvent.SpecialTeamsCalled call = (GameEvent.SpecialTeamsCalled) listIterator.previous();
                      if (call.getKind() == SpecialTeamsKind.PUNT_FAKED && call.getTheirYardLine() != null) {
                          fakePuntCall = call;
                          break;
                      }
                  }
                  bt1 fakePunt = null;
                  if (fakePuntCall != null) {
                      GameEvent.PlayResultRecorded resFakePunt = results2.get(fakePuntCall.getId());
                      // Same rule as the defensive call: the spot is the yard line minus the
                      // recorded yards, or the bare yard line when no result exists.
                      int returnYdsFakePunt = resFakePunt != null ? resFakePunt.getYards() : 0;
                      Long time2 = fakePuntCall.getOccurredAt();
                      Number theirYardLine2 = fakePuntCall.getTheirYardLine();
                      if (theirYardLine2 == null) {
                          wh.n("Required value was null.");
                          return result;
                      }
                      fakePunt = new bt1(time2, theirYardLine2.intValue() - returnYdsFakePunt);
                  }

                  ArrayList withStart = new ArrayList();
                  // Scans only the indexed results, so a result left out of the index can never be
                  // the start candidate.
                  for (Object element : (Iterable) results2.values()) {
                      if (((GameEvent.PlayResultRecorded) element).getTheirStartYardLine() != null) {
                          withStart.add(element);
                      }
                  }
                  Iterator startIterator = withStart.iterator();
                  Object latestStart = null;
                  if (startIterator.hasNext()) {
                    Object maxElem = startIterator.next();
                    if (startIterator.hasNext()) {
                      long maxOccurredAt = ((GameEvent.PlayResultRecorded) maxElem).getOccurredAt();
                      do {
                        Object element = startIterator.next();
                        long occurredAt1 = ((GameEvent.PlayResultRecorded) element).getOccurredAt();
                        // Strict less-than keeps the first of several results that share the
                        // latest occurredAt.
                        if (maxOccurredAt < occurredAt1) {
                          maxElem = element;
                          maxOccurredAt = occurredAt1;
                        }
                      } while (startIterator.hasNext());
                    }
                    latestStart = maxElem;
                  }

                  GameEvent.PlayResultRecorded lastStart = (GameEvent.PlayResultRecorded) latestStart;
                  bt1 start = null;
                  if (lastStart != null) {
                      Long time3 = lastStart.getOccurredAt();
                      Number theirStartYardLine = lastStart.getTheirStartYardLine();
                      if (theirStartYardLine == null) {
                          wh.n("Required value was null.");
                          return result;
                      }
                      // Spot after the play: start yard line minus yards gained. Example: start
                      // 35, 8 yards gained gives 27.
                      start = new bt1(time3, theirStartYardLine.intValue() - lastStart.getYards());
                  }

                  ArrayList handovers = new ArrayList();
                  for (Object element : events) {
                      if (element instanceof GameEvent.PossessionHandedOver) {
                          handovers.add(element);
                      }
                  }
                  GameEvent.PossessionHandedOver pos = (GameEvent.PossessionHandedOver) nv.K0(handovers);
                  bt1 handover = null;
                  if (pos != null) {
                      Long time4 = pos.getOccurredAt();
                      // The handover spot is taken as recorded, with no yards subtracted.
                      handover = new bt1(time4, pos.getYardLine());
                  }

                  ArrayList chainsEvents = new ArrayList();
                  for (Object element : events) {
                      if (element instanceof GameEvent.ChainsSet) {
                          chainsEvents.add(element);
                      }
                  }
                  GameEvent.ChainsSet opponentChains = null;
                  // Takes the last opponent-possession chains event by list position.
                  ListIterator chainsIterator = chainsEvents.listIterator(chainsEvents.size());
                  while (chainsIterator.hasPrevious()) {
                      GameEvent.ChainsSet chainsSet = (GameEvent.ChainsSet) chainsIterator.previous();
                      if (chainsSet.getPossession() == TeamRef.OPPONENT) {
                          opponentChains = chainsSet;
                          break;
                      }
                  }
                  bt1 chains = null;
                  if (opponentChains != null) {
                      Long time5 = opponentChains.getOccurredAt();
                      chains = new bt1(time5, opponentChains.getYardLine());
                  }

                  // Five candidate spots; in each pair d holds the time and e the yard line, as
                  // read below.
                  Iterator pairIterator = pi.b0(new bt1[] {defense, fakePunt, start, handover, chains}).iterator();
                  Object latestPair = null;
                  if (pairIterator.hasNext()) {
                      Object maxElem = pairIterator.next();
                      if (pairIterator.hasNext()) {
                          long maxOccurredAt = ((Number) ((bt1) maxElem).d).longValue();
                          do {
                              Object candidate = pairIterator.next();
                              long occurredAt1 = ((Number) ((bt1) candidate).d).longValue();
                              // Strict comparison breaks ties in favour of the earlier array slot:
                              // defensive call, faked punt, result start, handover, then chains.
                              if (maxOccurredAt < occurredAt1) {
                                  maxElem = candidate;
                                  maxOccurredAt = occurredAt1;
                              }
                          } while (pairIterator.hasNext());
                      }
                      latestPair = maxElem;
                  }
                  bt1 anchor = (bt1) latestPair;
                  // With no anchor, result stays null and the case returns null.
                  if (anchor != null) {
                      ArrayList penalties = new ArrayList();
                      for (Object element : events) {
                          if (element instanceof GameEvent.PenaltyAssessed) {
                              penalties.add(element);
                          }
                      }
                      ArrayList lateFlags = new ArrayList();
                      for (Object element : penalties) {
                          GameEvent.PenaltyAssessed penalty = (GameEvent.PenaltyAssessed) element;
                          // Only accepted penalties with no drive id, strictly later than the
                          // anchor time, move the spot; a penalty at the anchor's exact time is
                          // ignored.
                          if (penalty.getAccepted() && penalty.getDriveId() == null
                                  && penalty.getOccurredAt() > ((Number) anchor.d).longValue()) {
                              lateFlags.add(element);
                          }
                      }
                      Object yardLine = anchor.e;
                      for (Object element : lateFlags) {
                          GameEvent.PenaltyAssessed penalty = (GameEvent.PenaltyAssessed) element;
                          int yard = ((Number) yardLine).intValue();
                          // Penalties are applied in list order. A penalty against us lowers the
                          // number and any other team raises it. Example: anchor 30, then 15 yards
                          // against us gives 15, then 5 yards against the opponent gives 20.
                          yardLine = penalty.getAgainst() == TeamRef.OURS ? yard - penalty.getYards() : yard + penalty.getYards();
                      }
                      Integer afterPens = ((Number) yardLine).intValue();
                      // Only a spot from 1 to 99 inclusive is returned; 0, 100 or anything beyond
                      // gives null.
                      if (1 <= afterPens.intValue() && afterPens.intValue() < 100) {
                          result = afterPens;
                      }
                  }
                  return result;
              }
              case 3: {
                  // Ids of plays followed within a second by an accepted penalty
                  List events = (List) object;
                  ArrayList arrayList = vj2.o(events);
                  for (Object item : events) {
                      if (item instanceof GameEvent.PlayResultRecorded) {
                          arrayList.add(item);
                      }
                  }
                  // Results are sorted with ComparatorFactory(11); the backward walk below depends
                  // on that order to find the nearest earlier result.
                  List results = nv.R0(arrayList, new ComparatorFactory(11));
                  if (results.isEmpty()) {
                      // With no play results at all, the case returns bg0.d instead of building a
                      // set.
                      return bg0.d;
                  }
                  ArrayList arrayList2 = new ArrayList();
                  for (Object next : events) {
                      if (next instanceof GameEvent.PenaltyAssessed) {
                          arrayList2.add(next);
                      }
                  }
                  // Declined penalties are dropped here, so they never flag a play.
                  ArrayList acceptedPens = new ArrayList();
                  for (Object element : arrayList2) {
                      if (((GameEvent.PenaltyAssessed) element).getAccepted()) {
                          acceptedPens.add(element);
                      }
                  }
                  // LinkedHashSet keeps penalty order and collapses duplicates, so two penalties
                  // after the same play add its id only once.
                  Collection flaggedIds = new LinkedHashSet();
                  for (Object element : acceptedPens) {
                      GameEvent.PenaltyAssessed pen = (GameEvent.PenaltyAssessed) element;
                      ListIterator listIterator2 = results.listIterator(results.size());
                      GameEvent.PlayResultRecorded before = null;
                      // Stops at the first result, counting from the end of the sorted list, that
                      // happened strictly before the penalty.
                      while (listIterator2.hasPrevious()) {
                          GameEvent.PlayResultRecorded candidate = (GameEvent.PlayResultRecorded) listIterator2.previous();
                          if (candidate.getOccurredAt() < pen.getOccurredAt()) {
                              before = candidate;
                              break;
                          }
                      }
                      String play;
                      if (before != null) {
                          long dt = pen.getOccurredAt() - before.getOccurredAt();
                          // Because the result is strictly earlier, dt is at least 1. The play
                          // counts only when the gap is below 1000. Example: play at 5000 and
                          // penalty at 5400 flags the play; a penalty at 6000 does not.
                          if (!(1L <= dt && dt < 1000L)) {
                              before = null;
                          }
                          play = before != null ? before.getId() : null;
                      } else {
                          play = null;
                      }
                      if (play != null) {
                          flaggedIds.add(play);
                      }
                  }
                  return flaggedIds;
              }
              case 4: {
                  // Score since the latest manual adjustment
                  List events = (List) object;
                  ArrayList scoreEvents = vj2.o(events);
                  for (Object element : events) {
                      if (element instanceof GameEvent.ScoreAdjusted) {
                          scoreEvents.add(element);
                      }
                  }

                  Iterator adjustmentIterator = scoreEvents.iterator();
                  GameEvent.ScoreAdjusted adjusted = null;
                  // Picks the adjustment with the greatest occurredAt; on a tie the first one in
                  // the list wins.
                  if (adjustmentIterator.hasNext()) {
                    Object maxElem = adjustmentIterator.next();
                    if (adjustmentIterator.hasNext()) {
                      long maxOccurredAt = ((GameEvent.ScoreAdjusted) maxElem).getOccurredAt();
                      do {
                        Object element = adjustmentIterator.next();
                        long occurredAt1 = ((GameEvent.ScoreAdjusted) element).getOccurredAt();
                        if (maxOccurredAt < occurredAt1) {
                          maxElem = element;
                          maxOccurredAt = occurredAt1;
                        }
                      } while (adjustmentIterator.hasNext());
                    }
                    adjusted = (GameEvent.ScoreAdjusted) maxElem;
                  }

                  ArrayList arrayList2 = new ArrayList();
                  for (Object next2 : events) {
                    if (next2 instanceof GameEvent.PointsScored) {
                      arrayList2.add(next2);
                    }
                  }

                  ArrayList laterScores = new ArrayList();
                  for (Object element : arrayList2) {
                    GameEvent.PointsScored scored = (GameEvent.PointsScored) element;
                    // With no adjustment every score counts. Otherwise only scores strictly later
                    // count, so a score at the adjustment's exact time is treated as already
                    // included in it.
                    if (adjusted == null || scored.getOccurredAt() > adjusted.getOccurredAt()) {
                      laterScores.add(element);
                    }
                  }

                  // Starts from the adjusted totals, or from zero. Example: adjustment 14 to 7,
                  // then a later 3-point play by us gives 17 to 7.
                  int ours = (adjusted != null ? adjusted.getOurPoints() : 0);
                  ArrayList ourScores = new ArrayList();
                  for (Object element : laterScores) {
                    if (((GameEvent.PointsScored) element).getTeam() == TeamRef.OURS) {
                      ourScores.add(element);
                    }
                  }
                  for (Object element : ourScores) {
                    ours += ((GameEvent.PointsScored) element).getPlay().getPoints();
                  }

                  int theirs = (adjusted != null ? adjusted.getTheirPoints() : 0);
                  ArrayList theirScores = new ArrayList();
                  for (Object element : laterScores) {
                    // A score whose team is neither OURS nor OPPONENT is added to neither total.
                    if (((GameEvent.PointsScored) element).getTeam() == TeamRef.OPPONENT) {
                      theirScores.add(element);
                    }
                  }
                  for (Object element : theirScores) {
                    theirs += ((GameEvent.PointsScored) element).getPlay().getPoints();
                  }

                  return new ScoreLine(ours, theirs);
              }
              case 5: {
                  List events2 = (List) object;
                  // Throws NullPointerException on a null list.
                  events2.getClass();
                  // Any of these five analyzer lookups returning non-null ends the case with null,
                  // so the classification below runs only when all five find nothing.
                  Object end = GameStateAnalyzer.gameEndReason(events2);
                  if (end != null) {
                      return result;
                  }
                  Object tdd = GameStateAnalyzer.lastUnclaimedTouchdownDrive(events2);
                  if (tdd != null) {
                      return result;
                  }
                  Object snapFlag = GameStateAnalyzer.findScoringSnapForOurs(events2);
                  if (snapFlag != null) {
                      return result;
                  }
                  Object scoringSnap = GameStateAnalyzer.findScoringSnapForOpponent(events2);
                  if (scoringSnap != null) {
                      return result;
                  }
                  Object endedDrive = GameStateAnalyzer.findInProgressDrive(events2);
                  if (endedDrive != null) {
                      return result;
                  }

                  Map<String, GameEvent.PlayResultRecorded> results = EventIndex.index(events2);
                  // Ids in this set are skipped below when a result could close a possession.
                  Set wiped = GameStateAnalyzer.findWipedByFlagIds(events2);
                  ArrayList playCalls = new ArrayList();
                  for (Object element : events2) {
                      if (element instanceof GameEvent.PlayCallMade) {
                          playCalls.add(element);
                      }
                  }
                  ArrayList defensePlays = new ArrayList();
                  for (Object element : playCalls) {
                      if (((GameEvent.PlayCallMade) element).getSide() == SideOfBall.DEFENSE) {
                          defensePlays.add(element);
                      }
                  }

                  int defenseCount = ov.H(defensePlays);
                  ArrayList defenseIdList = new ArrayList(defenseCount);
                  for (Object item : defensePlays) {
                      defenseIdList.add(((GameEvent.PlayCallMade) item).getId());
                  }
                  // Only the ids of defensive calls are kept, so a result can be checked against
                  // its call id.
                  Set defenseIds = nv.W0(defenseIdList);
                  ArrayList specialTeamsCalls = new ArrayList();
                  for (Object element : events2) {
                      if (element instanceof GameEvent.SpecialTeamsCalled) {
                          specialTeamsCalls.add(element);
                      }
                  }
                  ArrayList stCalls = new ArrayList();
                  for (Object element : specialTeamsCalls) {
                      GameEvent.SpecialTeamsCalled call = (GameEvent.SpecialTeamsCalled) element;
                      // Only these six kinds enter the map. A result on any other special-teams
                      // call is treated below like an offensive play.
                      if (call.getKind() == SpecialTeamsKind.PUNT ||
                              call.getKind() == SpecialTeamsKind.PUNT_RETURN ||
                              call.getKind() == SpecialTeamsKind.PUNT_FAKED ||
                              call.getKind() == SpecialTeamsKind.KICKOFF ||
                              call.getKind() == SpecialTeamsKind.KICKOFF_RETURN ||
                              call.getKind() == SpecialTeamsKind.THEIR_FIELD_GOAL) {
                          stCalls.add(element);
                      }
                  }
                  int capacity = tf1.Q(ov.H(stCalls));
                  // Sizes the map with a floor of 16. If two calls share an id, the later kind
                  // overwrites the earlier.
                  int t = capacity < 16 ? 16 : capacity;
                  LinkedHashMap<String, SpecialTeamsKind> stKind = new LinkedHashMap<>(t);
                  for (Object element : stCalls) {
                      GameEvent.SpecialTeamsCalled call = (GameEvent.SpecialTeamsCalled) element;
                      stKind.put(call.getId(), call.getKind());
                  }

                  // Index of the last event that closes a possession
                  ListIterator eventIterator = events2.listIterator(events2.size());
                  // An event qualifies when it is a drive end by touchdown, field goal, end of
                  // half or turnover; a quarter start for quarter 3 or above 4; a good opponent
                  // field-goal call; or a current, unwiped result that is a defensive touchdown or
                  // turnover returned for a touchdown, or a touchdown on one of the mapped
                  // special-teams calls. A break inside the inner switch exits only that switch
                  // and falls through to record the index; continue skips to the previous event.
                  int index;
                  while (true) {
                      if (!eventIterator.hasPrevious()) {
                          index = -1;
                          break;
                      }
                      GameEvent it = (GameEvent) eventIterator.previous();
                      if (it instanceof GameEvent.DriveEnded) {
                          DriveResult result2 = ((GameEvent.DriveEnded) it).getResult();
                          switch (result2) {
                              case TOUCHDOWN:
                              case FIELD_GOAL:
                              case END_OF_HALF:
                              case TURNOVER:
                                  break;
                              default:
                                  continue;
                          }
                      } else if (it instanceof GameEvent.QuarterStarted) {
                          int quarter1 = ((GameEvent.QuarterStarted) it).getQuarter();
                          if (quarter1 != 3 && quarter1 <= 4) {
                              continue;
                          }
                      } else if (it instanceof GameEvent.SpecialTeamsCalled) {
                          GameEvent.SpecialTeamsCalled call = (GameEvent.SpecialTeamsCalled) it;
                          if (call.getKind() != SpecialTeamsKind.THEIR_FIELD_GOAL || !uz0.p(call.getGood(), Boolean.TRUE)) {
                              continue;
                          }
                      } else {
                          if (!(it instanceof GameEvent.PlayResultRecorded)) {
                              continue;
                          }
                          GameEvent.PlayResultRecorded recorded = (GameEvent.PlayResultRecorded) it;
                          GameEvent.PlayResultRecorded latest = results.get(recorded.getPlayCallId());
                          // Skips a result that is not the one the index holds for its call, or
                          // whose id is in the wiped set.
                          if (!uz0.p(latest != null ? latest.getId() : null, recorded.getId()) || wiped.contains(recorded.getId())) {
                              continue;
                          }
                          if (defenseIds.contains(recorded.getPlayCallId())) {
                              if (recorded.getKind() != ResultKind.TOUCHDOWN && (recorded.getKind() != ResultKind.TURNOVER || !recorded.getReturnedForTouchdown())) {
                                  continue;
                              }
                          } else if (!stKind.containsKey(recorded.getPlayCallId()) || recorded.getKind() != ResultKind.TOUCHDOWN) {
                              continue;
                          }
                      }
                      // After previous(), nextIndex is the position of the element just returned.
                      // Example: in a list of 10 where previous returned element 7, index becomes
                      // 7.
                      index = eventIterator.nextIndex();
                      break;
                  }
                    // No qualifying event anywhere gives null.
                    if (index < 0) {
                        return result;
                    }
                    List after = nv.B0(index + 1, events2);
                    if (!after.isEmpty()) {
                        // Any handover or drive start in the list that nv.B0 returns ends the case
                        // with null.
                        for (Object element : after) {
                            if (element instanceof GameEvent.PossessionHandedOver ||
                                    element instanceof GameEvent.DriveStarted) {
                                return result;
                            }
                        }
                    }
                    GameEvent event = (GameEvent) events2.get(index);
                    // A quarter start reports end of half, carrying the event that nv.F0 returns
                    // only when it is a DriveEnded whose result is END_OF_HALF; otherwise it
                    // carries null.
                    if (event instanceof GameEvent.QuarterStarted) {
                        Object prevEvent = nv.F0(index - 1, events2);
                        GameEvent.DriveEnded prevDrive = prevEvent instanceof GameEvent.DriveEnded ? (GameEvent.DriveEnded) prevEvent : null;
                        GameEvent.DriveEnded halfEnd = null;
                        if (prevDrive != null && prevDrive.getResult() == DriveResult.END_OF_HALF) {
                            halfEnd = prevDrive;
                        }
                        return new EndOfHalfResult(halfEnd);
                    }
                    if (event instanceof GameEvent.DriveEnded) {
                        GameEvent.DriveEnded ended = (GameEvent.DriveEnded) event;
                        switch (ended.getResult()) {
                            case END_OF_HALF:
                                return new EndOfHalfResult(ended);
                            case TURNOVER:
                                {
                                    // The drive's last result is found by matching snaps to this
                                    // drive id and looking up each snap's id in the result index,
                                    // then taking the greatest occurredAt.
                                    String driveId = ended.getDriveId();
                                    ArrayList snaps = new ArrayList();
                                    for (Object element : events2) {
                                        if (element instanceof GameEvent.Snap) {
                                            snaps.add(element);
                                        }
                                    }
                                    ArrayList driveSnaps = new ArrayList();
                                    for (Object element : snaps) {
                                        if (uz0.p(((GameEvent.Snap) element).getDriveId(), driveId)) {
                                            driveSnaps.add(element);
                                        }
                                    }
                                    ArrayList finishedPlays = new ArrayList();
                                    for (Object item : driveSnaps) {
                                        GameEvent.PlayResultRecorded e = results.get(((GameEvent.Snap) item).getId());
                                        if (e != null) {
                                            finishedPlays.add(e);
                                        }
                                    }

                                    Object previous = null;
                                    Iterator it3 = finishedPlays.iterator();
                                    if (it3.hasNext()) {
                                        Object maxElem = it3.next();
                                        if (it3.hasNext()) {
                                            long maxOccurredAt = ((GameEvent.PlayResultRecorded) maxElem).getOccurredAt();
                                            do {
                                                Object e = it3.next();
                                                long occurredAt1 = ((GameEvent.PlayResultRecorded) e).getOccurredAt();
                                                if (maxOccurredAt < occurredAt1) {
                                                    maxElem = e;
                                                    maxOccurredAt = occurredAt1;
                                                }
                                            } while (it3.hasNext());
                                        }
                                        previous = maxElem;
                                    }

                                    GameEvent.PlayResultRecorded lastPlay = (GameEvent.PlayResultRecorded) previous;
                                    // The turnover drive end is reported unless its last play is
                                    // an unwiped turnover returned for a touchdown. In that case
                                    // the break leaves the switch and the method falls through to
                                    // NoResult.INSTANCE.
                                    if (lastPlay == null || lastPlay.getKind() != ResultKind.TURNOVER
                                            || !lastPlay.getReturnedForTouchdown() || wiped.contains(lastPlay.getId())) {
                                        return new DriveEndResult(ended);
                                    }
                                    break;
                                }
                            default:
                                // Only touchdown and field-goal drive ends reach this branch,
                                // since just four results qualify above.
                                return new OtherResult(ended);
                        }
                    } else if (event instanceof GameEvent.PlayResultRecorded) {
                        GameEvent.PlayResultRecorded res = (GameEvent.PlayResultRecorded) event;
                        // A qualifying result closes as OtherResult(null) when it is a turnover or
                        // sits on a punt return, kickoff return or opponent field-goal call. A
                        // defensive touchdown, a touchdown on a punt, faked punt or kickoff, or a
                        // good field-goal call all reach NoResult.INSTANCE instead.
                        if (res.getKind() == ResultKind.TURNOVER || stKind.get(res.getPlayCallId()) == SpecialTeamsKind.PUNT_RETURN || stKind.get(res.getPlayCallId()) == SpecialTeamsKind.KICKOFF_RETURN || stKind.get(res.getPlayCallId()) == SpecialTeamsKind.THEIR_FIELD_GOAL) {
                            return new OtherResult(null);
                        }
                    }
                    return NoResult.INSTANCE;
              }
              case 6: {
                  // Latest drive that was started but not ended
                  List events2 = (List) object;
                  ArrayList driveEnds = vj2.o(events2);
                  for (Object element : events2) {
                      if (element instanceof GameEvent.DriveEnded) {
                          driveEnds.add(element);
                      }
                  }
                  int endCount = ov.H(driveEnds);
                  ArrayList endedIdList = new ArrayList(endCount);
                  for (Object item : driveEnds) {
                      endedIdList.add(((GameEvent.DriveEnded) item).getDriveId());
                  }
                  // Ids of every drive that has an end event; a DriveEnded with a null id adds
                  // null to the set.
                  Set endedIds = nv.W0(endedIdList);
                  ArrayList driveStarts = new ArrayList();
                  for (Object element : events2) {
                      if (element instanceof GameEvent.DriveStarted) {
                          driveStarts.add(element);
                      }
                  }
                  ListIterator listIterator = driveStarts.listIterator(driveStarts.size());
                  // Walks starts from the end, so the latest-listed open drive wins. Returns null
                  // when every started drive has ended or none started.
                  while (listIterator.hasPrevious()) {
                      Object previous = listIterator.previous();
                      if (!endedIds.contains(((GameEvent.DriveStarted) previous).getDriveId())) {
                          result = previous;
                          break;
                      }
                  }
                  return (GameEvent.DriveStarted) result;
              }
              case 7: {
                  ScheduledGame scheduledGame = (ScheduledGame) object;
                  // Null check before reading the game's played-on value.
                  scheduledGame.getClass();
                  return scheduledGame.getPlayedOn();
              }
              case 8: {
                  ScheduledGame scheduledGame2 = (ScheduledGame) object;
                  scheduledGame2.getClass();
                  // Returns the game's id after the null check.
                  return scheduledGame2.getId();
              }
              case 9: {
                  ((Long) object).getClass();
                  return unit;
              }
              case 10: {
                  Range range = (Range) object;
                  // Writes "[", the start, and ", ", then passes the builder, the end and ')' to
                  // yq0.m.
                  StringBuilder sb = new StringBuilder("[").append(range.start).append(", ");
                  return yq0.m(sb, range.end, ')');
              }
              case 11: {
                  ((h40) object).getClass();
                  Object initializer = GameSetupViewModel.initializer;
                  GameSessionStore gameSessionStore = ServiceLocator.gameSessionStore();
                  MainDispatcher mainDispatcher = ServiceLocator.mainDispatcher();
                  // Each call builds a new view model from the store and dispatcher that
                  // ServiceLocator supplies.
                  return new GameSetupViewModel(gameSessionStore, mainDispatcher);
              }
              case 12: {
                  ScheduledGame scheduledGame3 = (ScheduledGame) object;
                  // Same as selector 7, but without the null check on the game.
                  return scheduledGame3.getPlayedOn();
              }
              case 13: {
                  ScheduledGame scheduledGame4 = (ScheduledGame) object;
                  // Same as selector 8, but without the null check on the game.
                  return scheduledGame4.getId();
              }
              case 14: {
                  na action2 = ((ActionHolder) object).action;
                  // A holder with no action is a no-op and still returns unit.
                  if (action2 != null) {
                      action2.invoke();
                  }
                  return unit;
              }
              case 15: {
                  ((Long) object).getClass();
                  return unit;
              }
              case 16: {
                  PlayContext context = (PlayContext) object;
                  context.getClass();
                  RunLocation loc2 = context.play.getRunLocation();
                  // A play with no run location gives null. Otherwise it pairs the constant's name
                  // with vj2.y applied to its label and " side".
                  if (loc2 != null) {
                      result = new bt1(loc2.name(), vj2.y(loc2.getLabel(), " side"));
                  }
                  return result;
              }
              case 17: {
                  cf2 receiver = (cf2) object;
                  // Ignores the receiver and returns unit.
                  return unit;
              }
              case 18: {
                  jv1 scope = (jv1) object;
                  int flags = z9.a;
                  sd0 localContext = c8.b;
                  // Throws on a null scope before the three values are read from it with g63.H.
                  scope.getClass();
                  Context context = (Context) g63.H(scope, localContext);
                  b80 density = (b80) g63.H(scope, f00.h);
                  as1 config = (as1) g63.H(scope, bs1.a);
                  // Without a config value the case returns null; otherwise it builds c9 from the
                  // context, density, config.a and config.b.
                  if (config != null) {
                      long value = config.a;
                      ws1 extra = config.b;
                      result = new c9(context, density, value, extra);
                  }
                  return result;
              }
              case 19: {
                  ((h40) object).getClass();
                  Object instance = Repository.instance;
                  Storage storage = ServiceLocator.storage();
                  // Builds a new Repository around the storage from ServiceLocator on every call.
                  return new Repository(storage);
              }
              case 20: {
                  cf2 receiver2 = (cf2) object;
                  receiver2.getClass();
                  // Null-checks the receiver, then hands it to af2.b; selectors 22, 24, 26 and the
                  // default do the same.
                  af2.b(receiver2);
                  return unit;
              }
              case 21: {
                  ((h40) object).getClass();
                  Object defaultValue = Cache.defaultValue;
                  MainDispatcher mainDispatcher2 = ServiceLocator.mainDispatcher();
                  GameSessionStore gameSessionStore2 = ServiceLocator.gameSessionStore();
                  // Builds a new Cache from the session store and main dispatcher, fetched in that
                  // order.
                  return new Cache(gameSessionStore2, mainDispatcher2);
              }
              case 22: {
                  cf2 receiver3 = (cf2) object;
                  receiver3.getClass();
                  af2.b(receiver3);
                  return unit;
              }
              case 23: {
                  PlayDefinition play = (PlayDefinition) object;
                  play.getClass();
                  // Returns the play definition's id after a null check.
                  return play.getId();
              }
              case 24: {
                  cf2 receiver4 = (cf2) object;
                  receiver4.getClass();
                  af2.b(receiver4);
                  return unit;
              }
              case 25: {
                  SideOfBall side = (SideOfBall) object;
                  side.getClass();
                  // Returns the side's label after a null check.
                  return side.getLabel();
              }
              case 26: {
                  cf2 receiver5 = (cf2) object;
                  receiver5.getClass();
                  af2.b(receiver5);
                  return unit;
              }
              case 27: {
                  // Unboxing makes a null Boolean throw; true maps to "List" and false to "Grid".
                  return (Boolean) object ? "List" : "Grid";
              }
              case 28: {
                  PlayCallCategory category = (PlayCallCategory) object;
                  category.getClass();
                  // Returns the category's label after a null check.
                  return category.getLabel();
              }
              default: {
                  // Reached by every selector outside 0 to 28, so an unexpected selector still
                  // expects a cf2 argument.
                  cf2 receiver6 = (cf2) object;
                  receiver6.getClass();
                  af2.b(receiver6);
                  return unit;
              }

          }
  }
}
