/*
 * Checks three local data pieces. ChartMigration.seed places a roster into the preset depth
 * charts, LocalRulesRepository keeps rules in SharedPreferences, and LocalEntitlementRepository
 * keeps the entitlement. Each persistence check writes through one repository and reads through a
 * new one over the same preferences. The value must therefore come back from storage, not from the
 * instance that wrote it.
 */
package com.renmebex.app.data

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.renmebex.app.domain.model.ChartUnit
import com.renmebex.app.domain.model.HoleNumbering
import com.renmebex.app.domain.model.Player
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChartsRulesEntitlementTest {

    /**
     * Robolectric gives each test a fresh application, so these preferences start empty and the
     * defaults check sees nothing written.
     */
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun `the roster seeds the preset charts by position, overflow and unknown codes left off`() {
        // Player i gets id p$i and one position code: four QBs, a padded lower-case hb, FS, K and
        // the unknown XX.
        val roster = listOf("QB", "QB", "QB", "QB", " hb ", "FS", "K", "XX")
            .mapIndexed { i, code -> Player("p$i", i, "P", "$i", positions = listOf(code)) }
        var n = 0
        // Slot ids come from a counter, slot-0, slot-1 and so on, so the seeded charts are
        // deterministic.
        val charts = ChartMigration.seed(roster) { "slot-${n++}" }
        fun labelOf(unit: ChartUnit, id: String) = charts.chart(unit).labelsFor(id)

        // The first three QBs fill the QB slot in roster order, so the preset holds exactly three
        // players there.
        assertEquals(listOf("p0", "p1", "p2"), charts.chart(ChartUnit.OFFENSE).slots.single { it.label == "QB" }.players)
        assertTrue("a fourth QB finds no open slot", charts.labelsFor("p3").isEmpty())
        // The test expects the padded, lower-case " hb " to land in the RB slot.
        assertEquals(listOf("RB"), labelOf(ChartUnit.OFFENSE, "p4"))
        assertEquals(listOf("FS"), labelOf(ChartUnit.DEFENSE, "p5"))
        assertEquals(listOf("K"), labelOf(ChartUnit.KICKOFF, "p6"))
        // XX matches no preset label, so p7 appears in no unit.
        assertTrue(charts.labelsFor("p7").isEmpty())
    }

    @Test
    fun `rules are kept in their preferences, with defaults for what was never written`() {
        val prefs = context.rulesPreferences()
        // With nothing written, the defaults are ODD_LEFT numbering and four quarters per game.
        assertEquals(HoleNumbering.ODD_LEFT to 4, LocalRulesRepository(prefs).rules.value.run { holeNumbering to quartersPerGame })

        // update transforms the current rules and stores the result; the new repository on the
        // next line proves it was written.
        LocalRulesRepository(prefs).update { it.copy(holeNumbering = HoleNumbering.EVEN_LEFT, weightLimitLbs = 95) }
        val reread = LocalRulesRepository(prefs).rules.value
        assertEquals(HoleNumbering.EVEN_LEFT to 95, reread.holeNumbering to reread.weightLimitLbs)

        // Setting the limit back to null must clear the stored 95, not leave it in place.
        LocalRulesRepository(prefs).update { it.copy(weightLimitLbs = null) }
        // An enum name that does not parse must fall back to HoleNumbering.Default rather than
        // fail.
        prefs.edit().putString("hole_numbering", "SIDEWAYS").apply()
        val cleared = LocalRulesRepository(prefs).rules.value
        assertNull(cleared.weightLimitLbs)
        assertEquals(HoleNumbering.Default, cleared.holeNumbering)
    }

    @Test
    fun `the entitlement is kept in its preferences and only an expired trial locks`() {
        val prefs = context.entitlementPreferences()
        LocalEntitlementRepository(prefs).set(Entitlement.EXPIRED)
        // A fresh repository reads back what the first one set.
        val reread = LocalEntitlementRepository(prefs).entitlement.value
        assertEquals(Entitlement.EXPIRED, reread)
        assertTrue(reread.isLocked)
        // next() of SUBSCRIBED is TRIAL.
        assertEquals(Entitlement.TRIAL, Entitlement.SUBSCRIBED.next())
    }
}
