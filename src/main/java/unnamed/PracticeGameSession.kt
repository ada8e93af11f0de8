/*
 * Implements PeerLink for practice mode with no network. It builds a complete event log from the
 * sample data, loads it into a game-session store, and serves it through a link-session manager.
 * The log is built once, at construction: it walks the sample drives, then the defensive plays,
 * then the scoring plays, then the tries, with one running clock stamping events in list order.
 * start launches the store sync and the manager's event loop on the first enabled call, and each
 * call returns a new in-memory endpoint whose peer side is attached to the manager.
 */
package unnamed

import com.renmebex.app.domain.model.DriveResult
import com.renmebex.app.domain.model.Game
import com.renmebex.app.domain.model.GameEvent
import com.renmebex.app.domain.model.GameMode
import com.renmebex.app.domain.model.GameSituation
import com.renmebex.app.domain.model.PlayCallCategory
import com.renmebex.app.domain.model.PlayDefinition
import com.renmebex.app.domain.model.Playbook
import com.renmebex.app.domain.model.ResultKind
import com.renmebex.app.domain.model.SideOfBall
import com.renmebex.app.domain.model.SpecialTeamsKind
import com.renmebex.app.domain.model.TeamRef
import com.renmebex.app.domain.model.TryKind
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

/**
 * Local-only session that replays the bundled sample game for practice mode.
 */
class PracticeGameSession(private val scope: CoroutineScope) : PeerLink {
    /**
     * Makes the background jobs in start launch once per instance, however many endpoints are
     * opened.
     */
    private var started = false

    private val playbook = Playbook(
        PlaybookCatalog.offenseFormations + PlaybookCatalog.offenseExtraFormations,
        PlaybookCatalog.defenseFormations + PlaybookCatalog.defenseExtraFormations,
        PlaybookCatalog.playTags,
        1_785_000_000_000L,
    )

    /**
     * Runs in the property initializer, so the whole sample log is generated when the session is
     * constructed.
     */
    private val gameSession = run {
        // The sample game is copied under a fixed id, mode and join code for practice.
        val practiceGame: Game = SampleData.sampleGame.copy(
            id = "practice-game",
            mode = GameMode.HEAD_COACH_AND_STAFF,
            joinCode = "00000000",
        )

        // Every event below reads this clock and later steps only advance it, so timestamps never
        // decrease in list order.
        var clock = PRACTICE_START_EPOCH_MILLIS
        val practiceEvents: List<GameEvent> = buildList {
            SampleData.sampleDrives.forEach { seedDrive ->
                val driveId = "drive-${seedDrive.driveNumber}"
                add(
                    GameEvent.DriveStarted(
                        id = "$driveId-start",
                        occurredAtEpochMillis = clock,
                        driveId = driveId,
                        driveNumber = seedDrive.driveNumber,
                        startYardLine = seedDrive.startYardLine,
                        offensivePossessionTeam = TeamRef.OURS,
                    ),
                )
                // Each drive opens at first down, with distance capped by the goal line: a drive
                // starting at 95 gets 5 to go, one at 20 gets 10.
                var situation: GameSituation? =
                    GameSituation(
                        quarter = seedDrive.quarter,
                        down = 1,
                        distance = minOf(10, 100 - seedDrive.startYardLine),
                        yardLine = seedDrive.startYardLine,
                        possessionTeam = TeamRef.OURS,
                    )
                // Gap between the drive start and its first play call.
                clock += 6_000L

                seedDrive.plays.forEachIndexed { index, seedPlay ->
                    val callId = "$driveId-call-$index"
                    // getValue throws if a sample play id is missing from playsById, so the sample
                    // data must match.
                    val definition: PlayDefinition = SampleData.playsById.getValue(seedPlay.playId)
                    // situationBefore is the state before this play, because situation is only
                    // advanced after the result and any penalty are added.
                    add(
                        GameEvent.PlayCallMade(
                            id = callId,
                            occurredAtEpochMillis = clock,
                            unit = SideOfBall.OFFENSE,
                            playCaller = seedPlay.calledBy,
                            category = definition.category,
                            offensivePlayId = definition.id,
                            driveId = driveId,
                            situationBefore = situation,
                        ),
                    )
                    // The result is stamped 18 s after its call and a penalty 1 ms after that, so
                    // the penalty sorts after the result.
                    val resultClock = clock + 18_000L
                    add(
                        GameEvent.PlayResultRecorded(
                            id = "$driveId-result-$index",
                            occurredAtEpochMillis = resultClock,
                            callEventId = callId,
                            result = seedPlay.result,
                            yardageGained = seedPlay.yards,
                            category = definition.category,
                            runGap = definition.defaultGap.takeIf {
                                // A gap is reported for run plays only. gapWasDefault is true only
                                // for a run play whose definition has a default gap.
                                definition.category == PlayCallCategory.RUN
                            },
                            passCompleted = seedPlay.passCompleted,
                            causedTurnover = seedPlay.turnover,
                            gapWasDefault = definition.defaultGap != null &&
                                definition.category == PlayCallCategory.RUN,
                        ),
                    )
                    // Every flagged penalty is logged, whether accepted or declined.
                    seedPlay.penalty?.let { penalty ->
                        add(
                            GameEvent.PenaltyAssessed(
                                id = "$driveId-flag-$index",
                                occurredAtEpochMillis = clock + 18_001L,
                                againstTeam = if (penalty.isOnOffense) TeamRef.OURS else TeamRef.OPPONENT,
                                penaltyName = penalty.penaltyName,
                                yards = penalty.yards,
                                appliedToDriveId = driveId,
                                accepted = penalty.accepted,
                            ),
                        )
                    }
                    // Each play takes 40 s, so the next call comes after this play's result and
                    // penalty stamps.
                    clock += 40_000L
                    // Only an accepted penalty moves the ball instead of the play's yardage.
                    val acceptedPenalty = seedPlay.penalty?.takeIf { it.accepted }
                    situation = if (acceptedPenalty != null) {
                        // A penalty on our offense moves the ball back and one on the opponent
                        // moves it forward, so a 5-yard offensive penalty passes -5.
                        situation?.penalisedBy(
                            if (acceptedPenalty.isOnOffense) -acceptedPenalty.yards else acceptedPenalty.yards,
                        )
                    } else {
                        situation?.advancedBy(seedPlay.yards)
                    }
                }

                // Only punting drives get a special-teams event; it comes before the handover and
                // drive end and adds 18 s.
                if (seedDrive.result == DriveResult.PUNT) {
                    add(
                        GameEvent.SpecialTeamsCalled(
                            id = "$driveId-punt",
                            occurredAtEpochMillis = clock,
                            kind = SpecialTeamsKind.PUNT,
                            driveId = driveId,
                            situationBefore = situation,
                        ),
                    )
                    clock += 18_000L
                }
                // The handover and end events are added only when the seed drive has those values,
                // and each advances the clock by its own gap.
                seedDrive.handoverYardLine?.let { yardLine ->
                    add(
                        GameEvent.PossessionHandedOver(
                            id = "$driveId-handover",
                            occurredAtEpochMillis = clock,
                            driveId = driveId,
                            yardLine = yardLine,
                        ),
                    )
                    clock += 6_000L
                }
                seedDrive.result?.let { result ->
                    add(
                        GameEvent.DriveEnded(
                            id = "$driveId-end",
                            occurredAtEpochMillis = clock,
                            driveId = driveId,
                            result = result,
                        ),
                    )
                    clock += 9_000L
                }
            }

            // Defensive plays are not grouped into drives. The ball spot restarts at 75 on every
            // fifth play (indices 0, 5, 10, …).
            var defensiveYard = 75
            SampleData.defensivePlays.forEachIndexed { index, seedPlay ->
                if (index % 5 == 0) defensiveYard = 75
                val callId = "def-call-$index"
                add(
                    GameEvent.PlayCallMade(
                        id = callId,
                        occurredAtEpochMillis = clock,
                        unit = SideOfBall.DEFENSE,
                        playCaller = seedPlay.calledBy,
                        category = seedPlay.category,
                        yardLine = defensiveYard,
                    ),
                )
                val resultClock = clock + 18_000L
                add(
                    GameEvent.PlayResultRecorded(
                        id = "def-result-$index",
                        occurredAtEpochMillis = resultClock,
                        callEventId = callId,
                        result = seedPlay.result,
                        yardageGained = seedPlay.yards,
                        category = seedPlay.actualCategory,
                        fieldZone = seedPlay.location,
                        passCompleted = if (seedPlay.actualCategory == PlayCallCategory.PASS &&
                            seedPlay.result != ResultKind.SACK
                        ) {
                            // Reached only for pass plays that are not sacks: true unless the
                            // result is an incomplete pass or a turnover. Runs and sacks get null.
                            seedPlay.result !in listOf(
                                ResultKind.INCOMPLETE_PASS,
                                ResultKind.TURNOVER,
                            )
                        } else {
                            null
                        },
                        causedTurnover = seedPlay.turnover,
                    ),
                )
                clock += 40_000L
                // The opponent moves toward 0, so gained yards are subtracted. A spot outside
                // 1..99 resets to 75: for example, 75 - 80 = -5 becomes 75, and 10 - 10 = 0 also
                // becomes 75.
                defensiveYard = (defensiveYard - seedPlay.yards).takeIf { it in 1..99 } ?: 75
            }

            // Each scoring tuple gives the team, a label and an optional drive number, which is
            // turned into the matching drive id when present.
            SampleData.scoringPlays.forEachIndexed { index, (team, play, driveNumber) ->
                add(
                    GameEvent.PointsScored(
                        id = "score-$index",
                        occurredAtEpochMillis = clock,
                        team = team,
                        label = play,
                        driveId = driveNumber?.let { "drive-$it" },
                    ),
                )
                clock += 12_000L
            }

            add(
                GameEvent.TryAttempted(
                    id = "try-1",
                    occurredAtEpochMillis = clock,
                    team = TeamRef.OURS,
                    result = TryKind.EXTRA_POINT,
                    madeIt = true,
                    scoreEventId = "drive-1",
                ),
            )
            // The opponent try is added only if some defensive play ended in a touchdown. takeIf
            // turns the -1 from indexOfFirst into null, and the try points at the first such
            // play's call id.
            val opponentTouchdownIndex = SampleData.defensivePlays
                .indexOfFirst { it.result == ResultKind.TOUCHDOWN }
                .takeIf { it >= 0 }
            if (opponentTouchdownIndex != null) {
                add(
                    GameEvent.TryAttempted(
                        id = "try-theirs",
                        occurredAtEpochMillis = clock + 12_000L,
                        team = TeamRef.OPPONENT,
                        result = TryKind.EXTRA_POINT,
                        madeIt = true,
                        scoredByPlayCallEventId = "def-call-$opponentTouchdownIndex",
                    ),
                )
            }
        }

        // The store gets the prebuilt events as its existing history; new event ids come from the
        // default generator.
        GameSessionStore(
            game = practiceGame,
            existingEvents = practiceEvents,
            generateId = EventIdGenerator.DEFAULT,
        )
    }

    private val coordinator = LinkSessionManager(
        gameSession = gameSession,
        playbook = PlaybookStateFlow(playbook),
        scope = scope,
    )

    private val eventSink = PracticeCoordinator()

    /**
     * When disabled, returns null without launching anything or creating channels.
     */
    override suspend fun start(enabled: Boolean): Any? {
        if (!enabled) return null
        // Jobs start only on the first enabled call; later calls just open another endpoint.
        if (!started) {
            started = true
            scope.launch { gameSession.syncCurrentGame() }
            scope.launch { coordinator.runEvents() }
        }
        // Two unbounded channels are passed to the two endpoints in opposite order, so each side's
        // outgoing channel is the other's incoming one, and sends never suspend.
        val local = Channel<LinkMessage>(Channel.UNLIMITED)
        val peer = Channel<LinkMessage>(Channel.UNLIMITED)
        val peerEndpoint = LinkEndpoint(peer, local)
        val localEndpoint = LinkEndpoint(local, peer)
        // attach is launched rather than awaited, so the local endpoint is returned before
        // attaching has finished.
        coordinator.scope.launch { coordinator.attach(peerEndpoint) }
        return localEndpoint
    }

    override suspend fun stop() {}

    override fun getStatusMessage(): String? = null

    override fun onInput(value: String) = Unit
    override fun onEvent(listener: SidelineLinkEventListener) = Unit

    companion object {
        /**
         * Starting value of the running clock that stamps the generated events.
         */
        private const val PRACTICE_START_EPOCH_MILLIS: Long = 1_785_312_000_000L
    }
}
