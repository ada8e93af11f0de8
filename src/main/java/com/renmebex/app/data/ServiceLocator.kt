package com.renmebex.app.data

import android.content.Context
import com.renmebex.app.data.playbook.JsonFilePlaybookStore
import com.renmebex.app.data.playbook.LocalPlaybookRepository
import com.renmebex.app.data.playbook.PlaybookRepository
import com.renmebex.app.link.AssistantLink
import com.renmebex.app.link.CoachLinkHost
import java.io.File

/**
 * A deliberately small, hand-rolled locator. It holds the application context in one place and
 * builds each repository lazily the first time it is asked for.
 */

object ServiceLocator {

    /**
     * File names resolve under filesDir; renaming one leaves the existing saved data behind
     * unread.
     */
    private const val PLAYBOOK_FILE = "playbook.json"

    private const val ROSTER_FILE = "roster.json"

    private const val SCHEDULE_FILE = "schedule.json"

    private const val GAMES_FILE = "games.json"

    private const val CHARTS_FILE = "charts.json"

    private const val LAYOUT_FILE = "layout.json"

    private const val LOGO_FILE = "team-logo.png"

    private const val PLAY_IMAGES_DIRECTORY = "play-images"

    /**
     * Null until initialise runs; every repository below fails with IllegalArgumentException from
     * requireNotNull if it is read before then.
     */
    private var applicationContext: Context? = null

    /** Hold the application context, then build the chart repository and the coach link straight away. */

    fun initialise(context: Context) {
        // Keep the application context, not the caller's, so a passed-in Activity is not held for
        // the life of the process.
        applicationContext = context.applicationContext

        // Reading a lazy property is enough to build it now rather than on first use.
        chartRepository

        // Building the coach link also builds the game and playbook repositories it is handed.
        coachLink

    }

    /**
     * Kotlin's default lazy is synchronised, so each repository is built once even when threads
     * race to read it first.
     */
    val playbookRepository: PlaybookRepository by lazy {

        val context = requireNotNull(applicationContext) { "ServiceLocator.initialise() must run before the playbook is used" }

        LocalPlaybookRepository(

              store = JsonFilePlaybookStore(

                  file = File(context.filesDir, PLAYBOOK_FILE),

                  ),

              )

    }

    /** The schedule, pinned to a file the way the roster and depth chart are. */

    val scheduleRepository: ScheduleRepository by lazy {

        val context = requireNotNull(applicationContext) { "ServiceLocator.initialise() must run before the schedule is used" }

        LocalScheduleRepository(store = JsonFileScheduleStore(file = File(context.filesDir, SCHEDULE_FILE)))

    }

    /** This app's own game history, pinned to a file so a recorded game is never lost. */

    val gameRepository: GameRepository by lazy {

        val context = requireNotNull(applicationContext) { "ServiceLocator.initialise() must run before games are used" }

        // The depth-chart lambda re-reads the current charts and roster on each call instead of
        // capturing them at construction.
        MockGameRepository(

            gameStore = JsonFileGameStore(file = File(context.filesDir, GAMES_FILE)),

            depthCharts = { chartRepository.charts.value.label(rosterRepository.players.value) },

            )

    }

    /** The coach's roster, persisted to a file so a hand-built team survives a restart. */

    val rosterRepository: RosterRepository by lazy {

        val context = requireNotNull(applicationContext) { "ServiceLocator.initialise() must run before the roster is used" }

        LocalRosterRepository(store = JsonFileRosterStore(file = File(context.filesDir, ROSTER_FILE)))

    }

    /** The coach's depth chart, persisted to a file and given the roster's current players. */

    val chartRepository: ChartRepository by lazy {

        val context = requireNotNull(applicationContext) { "ServiceLocator.initialise() must run before the charts are used" }

        // The roster is passed as a lambda, so the chart repository reads the current players on
        // each call and the roster repository is not built until then.
        LocalChartRepository(

            store = JsonFileChartStore(file = File(context.filesDir, CHARTS_FILE)),

            roster = { rosterRepository.players.value },

            )

    }

    val entitlementRepository: EntitlementRepository by lazy {

        val context = requireNotNull(applicationContext) { "ServiceLocator.initialise() must run before the entitlement is used" }

        LocalEntitlementRepository(context.entitlementPreferences())

    }

    /** One copy of the rules, kept in their own preferences. */

    val rulesRepository: RulesRepository by lazy {

        val context = requireNotNull(applicationContext) { "ServiceLocator.initialise() must run before the rules are used" }

        LocalRulesRepository(context.rulesPreferences())

    }

    /** The voice assistant link. */

    val assistantLink: AssistantLink by lazy {

        val context = requireNotNull(applicationContext) { "ServiceLocator.initialise() must run before the assistant link is used" }

        AssistantLink(context)

    }

    /** The coach link, hosting the game and playbook repositories. */

    val coachLink: CoachLinkHost by lazy {

        val context = requireNotNull(applicationContext) { "ServiceLocator.initialise() must run before the game link is used" }

        CoachLinkHost(gameRepository, playbookRepository, context)

    }

    /** The team logo, backed by a single file. */

    val logoRepository: LogoRepository by lazy {

        val context = requireNotNull(applicationContext) { "ServiceLocator.initialise() must run before the logo is used" }

        LocalLogoRepository(file = File(context.filesDir, LOGO_FILE))

    }

    /** Play diagrams, kept as files in their own directory. */

    val playImageStore: PlayImageStore by lazy {

        val context = requireNotNull(applicationContext) { "ServiceLocator.initialise() must run before play images are used" }

        PlayImageStore(root = File(context.filesDir, PLAY_IMAGES_DIRECTORY))

    }

    /** How each section of the home screen is presented: who shows, who hides, and in what order. */

    val layoutRepository: LayoutRepository by lazy {

        val context = requireNotNull(applicationContext) { "ServiceLocator.initialise() must run before the layout is used" }

        LocalLayoutRepository(JsonFileLayoutStore(File(context.filesDir, LAYOUT_FILE)))

    }

}
