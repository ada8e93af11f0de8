/*
 * Runs one of many one-argument callbacks, chosen by kind, over the two captured values and the
 * call argument. Some branches only mutate what they captured and return Unit. Others return a
 * value the caller consumes: a boolean, a new wk, a list of items, a run-gap report or an updated
 * Playbook copy. Any kind value not matched by an earlier branch falls into the final else branch.
 */
package unnamed

import android.content.Context
import com.renmebex.app.domain.model.ChartSlot
import com.renmebex.app.domain.model.Formation
import com.renmebex.app.domain.model.GameEvent
import com.renmebex.app.domain.model.GameSetup
import com.renmebex.app.domain.model.HoleNumbering
import com.renmebex.app.domain.model.PlayCallCategory
import com.renmebex.app.domain.model.PlayDefinition
import com.renmebex.app.domain.model.PlayTag
import com.renmebex.app.domain.model.Playbook
import com.renmebex.app.domain.model.RunGap
import com.renmebex.app.domain.model.SideOfBall
import java.util.ArrayList

/** One-argument callbacks selected by [kind]; [first] and [second] hold what each one captured. */
class ContinuationLambda(
	val kind: Int,
	val first: Any?,
	val second: Any?,
) : (Any?) -> Any? {

	/**
	 * Each branch casts first, second and arg with as, so pairing a kind with captures of other
	 * types throws ClassCastException.
	 */
	override fun invoke(arg: Any?): Any? {
		return when (kind) {
			0 -> {
				(first as zj1).b(second as o12)
				Unit
			}
			1 -> {
				val node = first as lk
				val request = second as mk
				node.u?.b()
				// Clearing u and b after use makes a repeated call find nulls, so the safe calls
				// skip and nothing runs twice.
				node.u = null
				request.b?.S(Unit)
				request.b = null
				Unit
			}
			2 -> {
				val registrar = first as rk
				val callback = second as vy
				val dispatcher = registrar.a
				if (dispatcher != null) {
					ql1.a(dispatcher, callback.b)
				} else {
					// Reached only when registrar.a is null; if b is null too, error throws
					// IllegalStateException.
					val owner = registrar.b ?: error("Unreachable")
					val onBack = callback.a
					val handler = onBack.createNavigationEventHandler(dp1(null, onBack))
					ql1.a(owner.b().c, handler)
				}
				wk(0, registrar, callback)
			}
			3 -> {
				val scope = arg as i51
				scope.a()
				bd0.u(scope, first as ia, second as jo, 0.0f, null, 60)
				Unit
			}
			4 -> {
				val scope = arg as i51
				scope.a()
				bd0.u(scope, (first as nr1).e, second as jo, 0.0f, null, 60)
				Unit
			}
			5 -> {
				((first as h83).e as yk1).j(second as o10)
				Unit
			}
			6 -> {
				val share = first as PercentShare
				af2.c(arg as cf2, "${share.label}, ${share.percent} percent, ${second as String}")
				Unit
			}
			7 -> {
				val flag = second as h52
				val handled = (arg as or0).M(first as vw0)
				// flag.d only ever goes from false to true. With d false and handled true, d
				// becomes true and the branch returns false. A later call with handled false
				// leaves d true and still returns false.
				val result = flag.d || handled
				flag.d = result
				!result
			}
			8 -> {
				val flag = second as h52
				val handled = (arg as or0).f(first as h02)
				val result = flag.d || handled
				flag.d = result
				!result
			}
			9 -> {
				(first as wk1).value = null
				val counter = second as kt1
				counter.h(counter.g() + 1)
				Unit
			}
			10 -> {
				val state = first as k81
				val scope = arg as i51
				scope.a()
				if (state.s.value as Boolean || state.t.value as Boolean) {
					bd0.X(scope, second as jo, 0L, 0L, 0.0f, null, 126)
				}
				Unit
			}
			11 -> {
				(first as mj2).put((second as ChartSlot).id, arg as e52)
				Unit
			}
			12 -> {
				(first as (Any?, Any?) -> Any?).invoke((second as ChartSlot).id, arg as to1)
				Unit
			}
			13 -> {
				(first as (Any?, Any?) -> Any?).invoke(second as String, arg as Int)
				Unit
			}
			14 -> {
				val node = second as uc0
				val delta = to1.f(if (node.U) -1.0f else 1.0f, (arg as vb0).a)
				// The scroll delta is a packed pair of floats; take the axis that matches the orientation.
				val bits = if (node.Q == gr1.Vertical) delta and 0xffffffffL else delta shr 32
				(first as fi2).a.a(Float.fromBits(bits.toInt()))
				Unit
			}
			15 -> {
				(first as zj1).b(second as fz0)
				Unit
			}
			16 -> {
				val setupState = (first as SetupModel).setupState
				val setup = setupState.value as GameSetup
				// The new quarter length is stored before the second callback runs, so that
				// callback already sees the updated setup.
				setupState.i(setup.copy(quarterMinutes = arg as Int))
				(second as () -> Any?).invoke()
				Unit
			}
			17 -> {
				(first as (Any?) -> Any?).invoke((second as GameSetup).copy(opponentName = arg as String))
				Unit
			}
			18 -> {
				(first as yt0).i.removeCallbacks(second as e8)
				Unit
			}
			19 -> {
				val numbering = first as HoleNumbering
				val settings = second as ReportSettings
				val events = arg as List<GameEvent>
				// associateBy keeps the last call for a repeated id, so a duplicate id resolves to
				// its latest PlayCallMade.
				val callsById = events.filterIsInstance<GameEvent.PlayCallMade>().associateBy { it.id }
				// Only results executed as RUN whose playCallId matches a known call survive;
				// results with no matching call are dropped.
				val runs = latestResultsByCall(events).values
					.filter { it.executedAs == PlayCallCategory.RUN }
					.mapNotNull { result -> callsById[result.playCallId]?.let { CallWithResult(it, result) } }
				val offense = runs.filter { it.call.side == SideOfBall.OFFENSE && it.result.runGap != null }
				// Every gap in inFieldOrder gets a row, even with an empty list, so the offense
				// table always has the full set of gaps.
				val gapRows = RunGap.inFieldOrder.map { gap ->
					buildGapRow(
						gap.name,
						gap.holeLabel(numbering),
						gap,
						offense.filter { it.result.runGap == gap },
						settings,
					)
				}
				val offenseReport = buildSideReport(offense, gapRows, buildTotals(offense, settings))
				// Defense runs are selected by runLocation rather than runGap and get no gap rows,
				// only totals.
				val defense = runs.filter { it.call.side == SideOfBall.DEFENSE && it.result.runLocation != null }
				val defenseReport = buildSideReport(defense, emptyList(), buildTotals(defense, settings))
				RunGapReport(numbering, offenseReport, defenseReport)
			}
			20 -> {
				val owner = first as kx0
				val entry = second as ix0
				owner.a.b(entry)
				owner.b.value = true
				wk(1, owner, entry)
			}
			21 -> {
				// When the required permissions are missing, second is not called and the branch
				// does nothing.
				if (hasRequiredPermissions(first as Context)) {
					(second as () -> Any?).invoke()
				}
				Unit
			}
			22 -> {
				val resolver = second as k61
				val line = (first as r61).b(arg as Int)
				var index = line.a
				var offset = 0
				val spans = line.b
				val items = ArrayList<Any?>(spans.size)
				// Items get consecutive indexes starting at line.a, and offsets are running sums
				// of span widths. For widths 3 then 2 from index 5, the items are (5, offset 0,
				// width 3) and (6, offset 3, width 2).
				for (span in spans) {
					val width = (span as nt0).a.toInt()
					items.add(bt1(index, h10(resolver.a(offset, width))))
					index++
					offset += width
				}
				items
			}
			23 -> {
				val holder = first as x71
				holder.i.i(second)
				wk(2, holder, second)
			}
			24 -> {
				x71(first as w92, arg as Map<*, *>, second as v92)
			}
			25 -> {
				// listOfNotNull drops a null first or second. With first null and second "lost",
				// the text is "connection lost".
				af2.c(arg as cf2, listOfNotNull(first as String?, "connection", second as String?).joinToString(" "))
				Unit
			}
			26 -> {
				val editor = first as PlaybookEditor
				val playbook = arg as Playbook
				val tags = playbook.tags
				// The tag is stamped with the clock's time before the upsert, so both a replaced
				// tag and an appended tag carry the new updatedAt.
				val updated = (second as PlayTag).copy(updatedAt = (editor.clock() as Number).toLong())
				val index = tags.indexOfFirst { it.id == updated.id }
				// A tag whose id already exists is replaced at the same position in a copy of the
				// list; otherwise it is appended.
				val list = if (index >= 0) ArrayList(tags).apply { set(index, updated) } else tags + updated
				playbook.copy(tags = list)
			}
			27 -> {
				val editor = first as PlaybookEditor
				val playbook = arg as Playbook
				val plays = playbook.plays
				val updated = (second as PlayDefinition).copy(updatedAt = (editor.clock() as Number).toLong())
				val index = plays.indexOfFirst { it.id == updated.id }
				val list = if (index >= 0) ArrayList(plays).apply { set(index, updated) } else plays + updated
				playbook.copy(plays = list)
			}
			28 -> {
				val editor = first as PlaybookEditor
				val playbook = arg as Playbook
				val formations = playbook.formations
				val updated = (second as Formation).copy(updatedAt = (editor.clock() as Number).toLong())
				val index = formations.indexOfFirst { it.id == updated.id }
				// Same upsert as for tags and plays: replace in place by id, else append to the
				// end.
				val list = if (index >= 0) ArrayList(formations).apply { set(index, updated) } else formations + updated
				playbook.copy(formations = list)
			}
			else -> {
				(first as sj1).c.add(pj1(arg, second as jf2))
				Unit
			}
		}
	}
}
