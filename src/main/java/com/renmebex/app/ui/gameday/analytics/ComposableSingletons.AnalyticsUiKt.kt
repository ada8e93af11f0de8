/*
 * Holds three composable lambdas that each draw content inside a Column painted with the theme
 * background colour and inset by the shared screen padding. Two of them render ObservationsRow
 * from PreviewInsights in the same way. The third stacks two CallTypeBarReadout calls, so one view
 * shows the readout with its default heading above one with a custom heading. The lambdas share no
 * state beyond the top-level preview values they read.
 */
package com.renmebex.app.ui.gameday.analytics

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.renmebex.app.domain.stats.CallShare
import com.renmebex.app.ui.theme.AppDimens

/**
 * Preview content for the in-game analytics composables, rendered against fixture data.
 */
object `ComposableSingletons$AnalyticsUiKt` {
    internal val `lambda$-1351628617`: @Composable () -> Unit = {
        Column(
            Modifier
                .background(MaterialTheme.colorScheme.background)
                .padding(AppDimens.screenPadding),
        ) {
            ObservationsRow(insights = PreviewInsights)
        }
    }

    /**
     * Same body as the lambda above, so both render an identical ObservationsRow.
     */
    internal val `lambda$1879060674`: @Composable () -> Unit = {
        Column(
            Modifier
                .background(MaterialTheme.colorScheme.background)
                .padding(AppDimens.screenPadding),
        ) {
            ObservationsRow(insights = PreviewInsights)
        }
    }

    internal val `lambda$269078392`: @Composable () -> Unit = {
        Column(
            Modifier
                .background(MaterialTheme.colorScheme.background)
                .padding(AppDimens.screenPadding),
        ) {
            CallTypeBarReadout(callType = PreviewCallType)
            Spacer(Modifier.height(12.dp))
            // The inline shares keep plays and percent consistent: 18 of 25 plays is 72 percent
            // and 7 of 25 is 28, summing to 100.
            CallTypeBarReadout(
                callType = listOf(
                    CallShare(key = "base", label = "Base", plays = 18, percent = 72),
                    CallShare(key = "blitz", label = "Blitz", plays = 7, percent = 28),
                ),
                heading = "Our calls",
            )
        }
    }
}
