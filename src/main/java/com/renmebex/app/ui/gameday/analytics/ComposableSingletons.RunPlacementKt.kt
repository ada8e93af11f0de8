/*
 * Holds four composable lambdas that each place RunPlacementSection inside a Column with the theme
 * background and screen padding. They differ only in the breakdown, side of ball and numbering
 * they pass in. They cover an empty HoleBreakdown on offense, PreviewOffense with
 * HoleNumbering.default in two lambdas with identical bodies, and PreviewDefense on defense. None
 * of them holds or shares mutable state.
 */
package com.renmebex.app.ui.gameday.analytics

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.renmebex.app.domain.model.HoleNumbering
import com.renmebex.app.domain.model.SideOfBall
import com.renmebex.app.domain.stats.HoleBreakdown
import com.renmebex.app.ui.theme.AppDimens

object `ComposableSingletons$RunPlacementKt` {
    /**
     * Numbering is omitted here, so RunPlacementSection uses its parameter default.
     */
    internal val `lambda$1050949630`: @Composable () -> Unit = {
        Column(
            Modifier
                .background(MaterialTheme.colorScheme.background)
                .padding(AppDimens.screenPadding),
        ) {
            // Empty breakdown: every field left at its default.
            RunPlacementSection(
                holes = HoleBreakdown(),
                side = SideOfBall.OFFENSE,
            )
        }
    }

    internal val `lambda$1531475366`: @Composable () -> Unit = {
        Column(
            Modifier
                .background(MaterialTheme.colorScheme.background)
                .padding(AppDimens.screenPadding),
        ) {
            // Passes HoleNumbering.default explicitly rather than relying on the parameter
            // default.
            RunPlacementSection(
                holes = PreviewOffense,
                side = SideOfBall.OFFENSE,
                numbering = HoleNumbering.default,
            )
        }
    }

    /**
     * Body matches the lambda above line for line.
     */
    internal val `lambda$-1396371717`: @Composable () -> Unit = {
        Column(
            Modifier
                .background(MaterialTheme.colorScheme.background)
                .padding(AppDimens.screenPadding),
        ) {
            RunPlacementSection(
                holes = PreviewOffense,
                side = SideOfBall.OFFENSE,
                numbering = HoleNumbering.default,
            )
        }
    }

    internal val `lambda$257847979`: @Composable () -> Unit = {
        Column(
            Modifier
                .background(MaterialTheme.colorScheme.background)
                .padding(AppDimens.screenPadding),
        ) {
            // Pairs the defense data with SideOfBall.DEFENSE and, like the empty case, leaves
            // numbering to the parameter default.
            RunPlacementSection(
                holes = PreviewDefense,
                side = SideOfBall.DEFENSE,
            )
        }
    }
}
