/*
 * Round-trips every JSON file store through a temporary folder. Each save must come back equal
 * from load, and a missing or truncated file must load as null. The playbook and chart
 * repositories must copy a damaged file to a .unreadable sibling before they write their seed over
 * it. Stores get paths under a data subfolder that the round-trip tests never create, so save has
 * to make its own parent directory.
 */
package com.renmebex.app.data

import com.renmebex.app.data.playbook.JsonFilePlaybookStore
import com.renmebex.app.data.playbook.LocalPlaybookRepository
import com.renmebex.app.data.playbook.PlaybookSeed
import com.renmebex.app.domain.model.ChartUnit
import com.renmebex.app.domain.model.DepthCharts
import com.renmebex.app.domain.model.HomeAway
import com.renmebex.app.domain.model.Schedule
import com.renmebex.app.domain.model.ScheduledGame
import com.renmebex.app.domain.model.Season
import com.renmebex.app.domain.stats.DashboardLayout
import com.renmebex.app.domain.stats.StatSlot
import java.io.File
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Each JSON file store gives back what it saved, and null for a missing or damaged file. */
@RunWith(RobolectricTestRunner::class)
class JsonStoresTest {

    /**
     * TemporaryFolder gives each test a new empty root and deletes it afterwards.
     */
    @get:Rule val folder = TemporaryFolder()

    /**
     * Every file sits under data/. Nothing creates that folder in advance, so tests that write raw
     * text call mkdirs themselves.
     */
    private fun file(name: String) = File(folder.root, "data/$name.json")

    @Test
    fun `games and their logs survive a save and load`() {
        val store = JsonFileGameStore(file("games"))
        // The game carries a join code, so the round trip must restore that field as well.
        val game = MockGameData.sampleGame().copy(joinCode = "12345678")
        val logs = mapOf(game.id to MockGameData.seedEvents())
        store.save(listOf(game), logs)
        // load returns the games and their logs as one pair, compared here against a pair built
        // with to.
        assertEquals(listOf(game) to logs, store.load())
    }

    @Test
    fun `roster, schedule, charts, layout and playbook survive a save and load`() {
        val roster = JsonFileRosterStore(file("roster"))
        roster.save(MockGameData.players)
        assertEquals(MockGameData.players, roster.load())

        val season = Season("s1", "2026", LocalDate.of(2026, 8, 1))
        val fixture = ScheduledGame("f1", "s1", 1, "Northgate", HomeAway.AWAY, LocalDate.of(2026, 9, 5), gameId = "g1")
        val schedule = Schedule(listOf(season), "s1", listOf(fixture))
        JsonFileScheduleStore(file("schedule")).run { save(schedule); assertEquals(schedule, load()) }

        var n = 0
        // Presets need an id source; the counter yields slot-0, slot-1 and so on.
        val presets = DepthCharts.presets { "slot-${n++}" }
        val offense = presets.chart(ChartUnit.OFFENSE)
        // Assigning p-7 to the first offense slot makes the stored charts differ from the bare
        // presets.
        val charts = presets.with(offense.assign(offense.slots.first().id, "p-7"))
        JsonFileChartStore(file("charts")).run { save(charts); assertEquals(charts, load()) }

        // A custom layout with one added quick stat, so a non-default layout is what gets stored.
        val layout = DashboardLayout(custom = true).add(StatSlot.QUICK_STATS, "team.penalties")
        JsonFileLayoutStore(file("layout")).run { save(layout); assertEquals(layout, load()) }

        val playbook = PlaybookSeed.starter()
        JsonFilePlaybookStore(file("playbook")).run { save(playbook); assertEquals(playbook, load()) }
    }

    @Test
    fun `a missing or damaged file loads as nothing`() {
        val stores = listOf(
            { f: File -> JsonFileGameStore(f).load() },
            { f: File -> JsonFileRosterStore(f).load() },
            { f: File -> JsonFileScheduleStore(f).load() },
            { f: File -> JsonFileChartStore(f).load() },
            { f: File -> JsonFileLayoutStore(f).load() },
            { f: File -> JsonFilePlaybookStore(f).load() },
        )
        val missing = file("missing")
        // The text breaks off mid-key: it looks like the start of a real file but cannot be
        // parsed.
        val damaged = file("damaged").apply { parentFile!!.mkdirs(); writeText("{\"schemaVersion\": 1, \"ga") }
        // Every loader is tried against both cases: no file at all, and the truncated one.
        stores.forEach { load ->
            assertNull(load(missing))
            assertNull(load(damaged))
        }
    }

    @Test
    fun `a damaged playbook or chart file is kept aside before the seed is saved over it`() {
        val damaged = "{\"schemaVersion\": 1, \"pl"
        // Only the first file needs mkdirs, because both files share the data folder.
        val playbook = file("playbook").apply { parentFile!!.mkdirs(); writeText(damaged) }
        val charts = file("charts").apply { writeText(damaged) }
        // Building the repositories is enough: their setup loads the file and, finding it damaged,
        // keeps a copy before saving the seed.
        LocalPlaybookRepository(JsonFilePlaybookStore(playbook))
        LocalChartRepository(JsonFileChartStore(charts))
        // The copy holds the original text unchanged, at the same path with .unreadable appended.
        listOf(playbook, charts).forEach { assertEquals(damaged, File("${it.path}.unreadable").readText()) }
    }
}
