/*
 * Maps league rules to a copy built by passing the held numbering as the first argument of copy,
 * whatever the variant.
 */
package unnamed

import com.renmebex.app.domain.model.HoleNumbering
import com.renmebex.app.domain.model.LeagueRules

/** Replaces the hole numbering of the given rules. */
class LeagueRulesNumberingMapper(
    private val numbering: HoleNumbering,
    private val variant: Int,
) : (LeagueRules) -> LeagueRules {
    override fun invoke(rules: LeagueRules): LeagueRules =
        when (variant) {
            0 -> rules.copy(numbering)
            else -> rules.copy(numbering)
        }
}
