/*
 * Routes one incoming UI value to an action on a bound receiver, picked by the integer actionId
 * passed at construction. Each branch casts the argument and the receiver to the types that branch
 * expects, so a mismatched pairing fails with a ClassCastException. Most game branches follow one
 * path: read the current snapshot from the view model's UI state, have its factory turn the value
 * into events, and hand those to record. Branch 15 instead builds play suggestions from the event
 * log and the active playbook and returns them. Branches 22 to 24 and the else branch return a
 * lookup result; the rest return Unit.
 */
package unnamed

import android.content.SharedPreferences
import com.renmebex.app.domain.model.DepthCharts
import com.renmebex.app.domain.model.DriveResult
import com.renmebex.app.domain.model.GameEndReason
import com.renmebex.app.domain.model.GameEvent
import com.renmebex.app.domain.model.HoleNumbering
import com.renmebex.app.domain.model.ResultKind
import com.renmebex.app.domain.model.ScheduledGame
import com.renmebex.app.domain.model.SideOfBall
import com.renmebex.app.domain.model.SpecialTeamsKind
import com.renmebex.app.domain.model.TeamRef
import com.renmebex.app.domain.stats.SuggestionConfidence
import com.renmebex.app.domain.stats.SuggestionGoal

// Bound function reference that dispatches on [actionId] to one of several receiver methods.
class GameActionFunction(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val actionId: Int
) : to0(arity, flags, owner, boundReceiver, name, signature), tn0 {
    /**
     * The argument is an untyped Any?, so every branch downcasts it. Unless a branch returns
     * something else, the when yields Unit.
     */
    override fun invoke(o: Any?): Any? = when (actionId) {
        0 -> {
            // True calls node.Q0() and nothing more; false does the release work below.
            val active = o as Boolean
            val node = receiver as os
            val pressed = node.J
            if (active) {
                node.Q0()
            } else {
                // When node.w is null, nothing is passed to uz0.J, but pressed.a() still runs and
                // node.L is still cleared.
                if (node.w != null) {
                    // Walks the occupied slots of the set's metadata groups
                    val elements = pressed.c
                    // metadata holds one Long per group of eight byte-wide slots, and a slot's
                    // element sits at index group * 8 + slot in elements.
                    val metadata = pressed.a
                    // With fewer than two metadata entries, lastIndex is negative and the walk is
                    // skipped.
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var group = 0
                        while (true) {
                            var slots = metadata[group]
                            if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                // Before the last group, group - lastIndex is negative, its
                                // inverse is non-negative, and ushr 31 gives 0, so slotCount is 8.
                                // At the last group the inverse of 0 is -1, ushr 31 gives 1, and
                                // slotCount is 7.
                                val slotCount = 8 - ((group - lastIndex).inv() ushr 31)
                                for (slot in 0 until slotCount) {
                                    // A slot counts as occupied when its low byte is below 0x80;
                                    // shifting right by 8 after each slot brings the next byte
                                    // down.
                                    if ((slots and 0xFFL) < 0x80L) {
                                        // Each occupied element is passed to uz0.J with node.x0()
                                        // and an n built in mode 0.
                                        val press = elements[(group shl 3) + slot] as p12
                                        uz0.J(node.x0(), null, n(node, press, null, 0), 3)
                                    }
                                    slots = slots shr 8
                                }
                                // Only the last group has slotCount 7, so this ends the walk once
                                // that group has been scanned.
                                if (slotCount != 8) {
                                    break
                                }
                            }
                            if (group == lastIndex) {
                                break
                            }
                            group++
                        }
                    }
                    // The current node.L gets the same call, but with n in mode 1, and only while
                    // it is still set.
                    val current = node.L
                    if (current != null) {
                        uz0.J(node.x0(), null, n(node, current, null, 1), 3)
                    }
                }
                // Runs after the walk, so every element has been visited before pressed.a() and
                // before node.L is cleared.
                pressed.a()
                node.L = null
            }
            Unit
        }
        1 -> {
            val numbering = o as HoleNumbering
            val viewModel = receiver as SetupViewModel
            // SettingsChange carries the chosen numbering with mode 1.
            viewModel.settings.update(SettingsChange(numbering, 1))
            Unit
        }
        2 -> {
            val teamName = o as String
            val viewModel = receiver as SetupViewModel
            // The steps run in a fixed order: create the team with today's date, empty the event
            // list, store preset depth charts in both cache and storage, mark setup done, then
            // call onComplete.
            viewModel.teams.create(teamName, viewModel.today())
            viewModel.events.replace(emptyList())
            val chartStore = viewModel.depthCharts
            val charts = DepthCharts.presets()
            chartStore.cache.put(charts)
            chartStore.storage.write(charts)
            val onboarding = viewModel.onboarding
            val state = onboarding.state
            // Saves only when setup is not yet marked done, so repeating the action does not write
            // onboarding again.
            if (!state.setupDone) {
                onboarding.save(state.copy(profile = onboarding.profile, setupDone = true))
            }
            viewModel.onComplete()
            Unit
        }
        3 -> {
            val input = o as String
            val viewModel = receiver as RosterViewModel
            // The task runs only when cm2.k0's result is non-empty; branch 4 passes its input
            // unchanged in mode 1.
            val trimmed = cm2.k0(input).toString()
            if (trimmed.isNotEmpty()) {
                viewModel.runTask(RosterTask(viewModel, trimmed, null, 0))
            }
            Unit
        }
        4 -> {
            val input = o as String
            val viewModel = receiver as RosterViewModel
            viewModel.runTask(RosterTask(viewModel, input, null, 1))
            Unit
        }
        5 -> {
            (receiver as ToggleState).setEnabled(o as Boolean)
            Unit
        }
        6 -> {
            val input = o as String
            val viewModel = receiver as SearchViewModel
            val query = cm2.k0(input).toString()
            val state = viewModel.state
            // Compare-and-set loop: if another writer changes state between the read and the
            // write, it rereads and retries, so no concurrent update is lost.
            do {
                val current = state.value
                val next = current.copy(query = query)
            } while (!state.compareAndSet(current, next))
            // The task receives the same query that was just stored, so the state and the search
            // stay in agreement.
            viewModel.runTask(SearchTask(viewModel, query, null, 0))
            Unit
        }
        7 -> {
            val input = o as String
            val viewModel = receiver as SearchViewModel
            viewModel.runTask(SearchTask(viewModel, input, null, 1))
            Unit
        }
        8 -> {
            val input = o as String
            val viewModel = receiver as SearchViewModel
            viewModel.runTask(SearchTask(viewModel, input, null, 2))
            Unit
        }
        9 -> {
            val kind = o as SpecialTeamsKind
            val viewModel = receiver as GameViewModel
            // Branches 9, 10, 11, 13, 14, 17, 18 and 19 share this shape and differ only in which
            // factory method turns the value into events.
            viewModel.record(viewModel.factory.specialTeamsEvents(viewModel.ui.state.value.snapshot, kind))
            Unit
        }
        10 -> {
            val choice = o as GameChoice
            val viewModel = receiver as GameViewModel
            viewModel.record(viewModel.factory.choiceEvents(viewModel.ui.state.value.snapshot, choice))
            Unit
        }
        11 -> {
            val number = (o as Number).toInt()
            val viewModel = receiver as GameViewModel
            viewModel.record(viewModel.factory.numberEvents(viewModel.ui.state.value.snapshot, number))
            Unit
        }
        12 -> {
            val made = o as Boolean
            val viewModel = receiver as GameViewModel
            val snapshot = viewModel.ui.state.value.snapshot
            val kind = snapshot.pendingKick?.play?.kind
            val factory = viewModel.factory
            // An opponent's field goal is scored against a snapshot built by
            // GameSnapshot.forOpponentKick. The pending kick is cleared, before recording, only
            // when that produces events.
            if (kind == SpecialTeamsKind.THEIR_FIELD_GOAL) {
                val events = factory.kickEvents(GameSnapshot.forOpponentKick(snapshot), made)
                if (events.isNotEmpty()) {
                    viewModel.clearPending()
                    viewModel.record(events)
                }
            } else {
                // Every other kick kind is recorded against the plain snapshot, even when the list
                // is empty.
                viewModel.record(factory.kickEvents(snapshot, made))
            }
            Unit
        }
        13 -> {
            val flag = o as Boolean
            val viewModel = receiver as GameViewModel
            viewModel.record(viewModel.factory.flagEvents(viewModel.ui.state.value.snapshot, flag))
            Unit
        }
        14 -> {
            val team = o as TeamRef
            val viewModel = receiver as GameViewModel
            viewModel.record(viewModel.factory.teamEvents(viewModel.ui.state.value.snapshot, team))
            Unit
        }
        15 -> {
            val goal = o as SuggestionGoal
            val viewModel = receiver as GameViewModel
            // Suggestions are based on the full event log of the current game and the active
            // playbook.
            val events = viewModel.log.current().events.value
            val playbook = viewModel.playbooks.active().value
            val situation = viewModel.ui.state.value.snapshot.situation
            val tiers = SampleTierRules
            // Yards a call has to gain to count as a success for the goal
            val target = if (situation == null) {
                // With no situation, the success target falls back to 10 yards.
                10
            } else if (goal == SuggestionGoal.TOUCHDOWN) {
                // For a touchdown goal, only a play that reaches the end zone counts; for example,
                // 23 yards to goal sets the target to 23.
                situation.yardsToGoal
            } else {
                // Otherwise the target is the current distance, for example 4 on a 3rd and 4.
                situation.distance
            }
            // Only offensive calls that name a play are used.
            val calls = events
                .filterIsInstance<GameEvent.PlayCallMade>()
                .filter { it.side == SideOfBall.OFFENSE && it.playId != null }
            // results is looked up by call id below, so a call with no result entry yields no row.
            val results = ResultIndex.byCallId(events)
            // Ids in this set are dropped, so results wiped by a flag do not count.
            val wiped: Set<String> = EventCache.memo(events, "wipedByFlag", EventQuery(3))
            // LinkedHashMap keeps plays in the order they were first called and collects every
            // call of the same play under one key.
            val callsByPlay = LinkedHashMap<String, MutableList<GameEvent.PlayCallMade>>()
            for (call in calls) {
                val playId = call.playId
                if (playId == null) {
                    wh.n("Required value was null.")
                    return null
                }
                callsByPlay.getOrPut(playId) { ArrayList() }.add(call)
            }
            val suggestions = ArrayList<PlaySuggestion>()
            // One suggestion is built per play that still exists in the playbook and has at least
            // one usable row.
            for ((playId, playCalls) in callsByPlay) {
                val play = playbook.play(playId) ?: continue
                // A row pairs a call with its result; calls without a result or with a wiped one
                // are left out.
                val rows = playCalls.mapNotNull { call ->
                    val result = results[call.id]
                    if (result != null && result.id !in wiped) bt1(call, result) else null
                }
                if (rows.isNotEmpty()) {
                    val formationId = nv.J0(playCalls).formationId
                    val yards = rows.map { it.e.yards }
                    val formationName = playbook.formation(formationId)?.name.orEmpty()
                    // A touchdown always counts as a success; otherwise yards must reach the
                    // target, so a 6-yard gain against a target of 4 counts.
                    val successCount = rows.count { it.e.kind == ResultKind.TOUCHDOWN || it.e.yards >= target }
                    val sortedYards = nv.Q0(yards)
                    // The median takes the middle entry of nv.Q0's list for an odd count; for four
                    // entries 2, 4, 6, 9 it averages 4 and 6 to get 5.0.
                    val midpoint = sortedYards.size / 2
                    val medianYards = if (sortedYards.size % 2 == 1) {
                        sortedYards[midpoint].toDouble()
                    } else {
                        (sortedYards[midpoint - 1] + sortedYards[midpoint]) / 2.0
                    }
                    suggestions.add(
                        PlaySuggestion(
                            play = play,
                            formationId = formationId,
                            formationName = formationName,
                            attempts = rows.size,
                            successCount = successCount,
                            medianYards = medianYards,
                            tier = tiers.tierFor(rows.size)
                        )
                    )
                }
            }
            // With no usable rows at all, the confidence is NOTHING and the list is empty.
            if (suggestions.isEmpty()) {
                PlaySuggestions(goal, target, SuggestionConfidence.NOTHING, emptyList())
            } else {
                // A play counts as tried only after two or more usable attempts; reached keeps the
                // tried plays that succeeded at least once.
                val tried = suggestions.filter { it.attempts >= 2 }
                val reached = tried.filter { it.successCount > 0 }
                // RANKED uses the plays that reached the target. NONE_REACHED uses tried plays
                // when none reached it. THIN uses every suggestion when no play has two attempts.
                if (reached.isEmpty()) {
                    if (tried.isEmpty()) {
                        PlaySuggestions(goal, target, SuggestionConfidence.THIN, nv.S0(3, nv.R0(suggestions, SuggestionComparator(21))))
                    } else {
                        val byTries = SuggestionComparator(19)
                        PlaySuggestions(goal, target, SuggestionConfidence.NONE_REACHED, nv.S0(3, nv.R0(tried, ChainedComparator(7, byTries))))
                    }
                } else {
                    val byRank = SuggestionComparator(20)
                    val chained = ChainedComparator(8, byRank)
                    PlaySuggestions(goal, target, SuggestionConfidence.RANKED, nv.S0(3, nv.R0(reached, ChainedComparator(9, chained))))
                }
            }
        }
        16 -> {
            val reason = o as GameEndReason
            val viewModel = receiver as GameViewModel
            val factory = viewModel.factory
            val snapshot = viewModel.ui.state.value.snapshot
            val newId = factory.newId
            var events: List<GameEvent> = emptyList()
            // A finished game yields no events, but record is still called with the empty list.
            if (!snapshot.isFinished()) {
                val now = factory.clock()
                var ended: GameEvent.DriveEnded? = null
                val drive = snapshot.drive
                // DriveEnded is built only when a drive is open; otherwise a null is passed in its
                // place.
                if (drive != null) {
                    ended = GameEvent.DriveEnded(newId(), now, drive.driveId, DriveResult.END_OF_GAME)
                }
                // GameEnded is stamped one tick after the drive end, so it sorts after it even
                // though both come from the same clock reading.
                events = pi.b0(arrayOf(ended, GameEvent.GameEnded(newId(), now + 1L, reason)))
            }
            viewModel.record(events)
            Unit
        }
        17 -> {
            val detail = o as PlayDetail
            val viewModel = receiver as GameViewModel
            viewModel.record(viewModel.factory.detailEvents(viewModel.ui.state.value.snapshot, detail))
            Unit
        }
        18 -> {
            val note = o as PlayNote
            val viewModel = receiver as GameViewModel
            viewModel.record(viewModel.factory.noteEvents(viewModel.ui.state.value.snapshot, note))
            Unit
        }
        19 -> {
            val amount = (o as Number).toInt()
            val viewModel = receiver as GameViewModel
            viewModel.record(viewModel.factory.amountEvents(viewModel.ui.state.value.snapshot, amount))
            Unit
        }
        20 -> {
            (receiver as ScheduleViewModel).select(o as ScheduledGame)
            Unit
        }
        21 -> {
            (receiver as ErrorHandler).handle(o as Throwable)
            Unit
        }
        // Branches 22 to 24 and the else branch return the find result instead of Unit. Any
        // actionId above 28 falls to the else branch and needs a PlayListViewModel receiver.
        22 -> (receiver as PlayLookup).find(o as String)
        23 -> (receiver as PlayLookup).find(o as String)
        24 -> (receiver as PlayListViewModel).find(o as String)
        25 -> {
            val side = o as SideOfBall
            val viewModel = receiver as PlayListViewModel
            viewModel.side.value = side
            // Changing the side clears the selection, so a play from the other side does not stay
            // selected.
            viewModel.selectedPlayId.value = null
            Unit
        }
        26 -> {
            val playId = o as String
            val viewModel = receiver as PlayListViewModel
            viewModel.selectedPlayId.value = playId
            Unit
        }
        27 -> {
            val playId = o as String
            val viewModel = receiver as PlayListViewModel
            viewModel.plays.delete(playId)
            val selected = viewModel.selectedPlayId
            // The selection is cleared only when the deleted play was the selected one.
            if (selected.value == playId) {
                selected.value = null
            }
            Unit
        }
        28 -> {
            val listView = o as Boolean
            val viewModel = receiver as PlayListViewModel
            val editor = (viewModel.preferences.store as SharedPreferences).edit()
            editor.putBoolean("list_view", listView)
            // SharedPreferences.apply writes asynchronously, and the live value is updated right
            // after without waiting for the write.
            editor.apply()
            viewModel.listView.value = listView
            Unit
        }
        else -> (receiver as PlayListViewModel).find(o as String)
    }
}
