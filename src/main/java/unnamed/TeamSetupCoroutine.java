/*
 * Runs one of two suspend computations chosen by variant. d casts its four arguments, copies them
 * into a fresh instance of the same variant and runs invokeSuspend on it with unit. Variant 0
 * answers with a Boolean. Variant 1 searches the playbook's formations for one side and returns a
 * PlayMakerUiState. The fields subject and category hold different types depending on the variant.
 */
package unnamed;

import com.renmebex.app.data.TeamRole;
import com.renmebex.app.domain.model.Formation;
import com.renmebex.app.domain.model.Playbook;
import com.renmebex.app.domain.model.Schedule;
import com.renmebex.app.domain.model.SideOfBall;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

// Suspend lambda with two variants: 0 tells whether a head coach with a selection still has no
// seasons, 1 builds the formation list state for one side of the ball.
public final class TeamSetupCoroutine extends co2 implements ko0 {
	/**
	 * Holds a Schedule in variant 0 and a Playbook in variant 1. Likewise, category holds a
	 * TeamRole or a SideOfBall.
	 */
	public Object subject;
	public Enum category;
	public boolean includeHidden;
	public String selectedId;
	public final int variant;

	public TeamSetupCoroutine(int arity, k20 continuation, int variant) {
		super(arity, continuation);
		this.variant = variant;
	}

	@Override
	public final Object d(Object selectedFormationId, Object schedule, Object segment, Object includeHidden, Object continuation) {
		k20 completion = (k20) continuation;
		cy2 unit = cy2.a;
		switch (variant) {
			case 0: {
				String selectedFormationId2 = (String) selectedFormationId;
				Schedule currentSchedule = (Schedule) schedule;
				TeamRole selectedSegment = (TeamRole) segment;
				boolean hidden = (Boolean) includeHidden;
				TeamSetupCoroutine coroutine = new TeamSetupCoroutine(5, completion, 0);
				coroutine.selectedId = selectedFormationId2;
				coroutine.subject = currentSchedule;
				coroutine.category = selectedSegment;
				coroutine.includeHidden = hidden;
				return coroutine.invokeSuspend(unit);
			}
			default: {
				Playbook localPlaybookSnapshot = (Playbook) selectedFormationId;
				SideOfBall side = (SideOfBall) schedule;
				String selectedFormationId2 = (String) segment;
				boolean hidden = (Boolean) includeHidden;
				TeamSetupCoroutine coroutine = new TeamSetupCoroutine(5, completion, 1);
				coroutine.subject = localPlaybookSnapshot;
				coroutine.category = side;
				coroutine.selectedId = selectedFormationId2;
				coroutine.includeHidden = hidden;
				return coroutine.invokeSuspend(unit);
			}
		}
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		switch (variant) {
			case 0: {
				String selected = this.selectedId;
				Schedule currentSchedule = (Schedule) this.subject;
				TeamRole role = (TeamRole) this.category;
				boolean hidden = this.includeHidden;
				qd0.J(obj);
				mx0 ignored = qh.J;
				// True only when an id is selected, the role is HEAD, the schedule has no seasons
				// and the hidden flag is false. For example, HEAD with no seasons but
				// includeHidden true gives false.
				return selected != null && role == TeamRole.HEAD && currentSchedule.getSeasons().isEmpty() && !hidden;
			}
			default: {
				Playbook localPlaybook = (Playbook) this.subject;
				SideOfBall side = (SideOfBall) this.category;
				String selected = this.selectedId;
				boolean hidden = this.includeHidden;
				qd0.J(obj);
				List<Formation> list = localPlaybook.formations(side);
				Formation selectedFormation;
				// Takes the first formation whose id matches the selected id by uz0.p. If none
				// matches, the loop ends with null and nv.E0 of the list is used instead.
				Iterator<Formation> it = list.iterator();
				while (true) {
					if (!it.hasNext()) {
						selectedFormation = null;
						break;
					}
					selectedFormation = it.next();
					if (uz0.p(selectedFormation.getId(), selected)) {
						break;
					}
				}
				if (selectedFormation == null) {
					selectedFormation = (Formation) nv.E0(list);
				}
				// Builds one pl0 per formation, in list order, pairing each with its play count.
				ArrayList<pl0> arrayList = new ArrayList<pl0>(ov.H(list));
				for (Formation formation : list) {
					arrayList.add(new pl0(formation, localPlaybook.playCount(formation.getId())));
				}
				// When no formation is chosen, both the id and the plays are null, and the plays
				// then fall back to xf0.d.
				String formationId = selectedFormation != null ? selectedFormation.getId() : null;
				List plays = selectedFormation != null ? localPlaybook.playsIn(selectedFormation.getId()) : null;
				if (plays == null) {
					plays = xf0.d;
				}
				return new PlayMakerUiState(side, arrayList, formationId, plays, localPlaybook.tags(side), localPlaybook, hidden);
			}
		}
	}
}
