/*
 * Renders a static subscription page: a full-screen column with a top bar that has a back action,
 * above a scrollable body of fixed explanatory text. The body stacks a notice, the PlanCard
 * summary, and then the payment-method and cancellation sections, separated by fixed spacers. No
 * state is read or written and no billing call is made. The only input acted on is onBack, which
 * is passed straight to the top bar.
 */
package com.renmebex.app.ui.admin

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.renmebex.app.ui.shared.NotWiredNote
import com.renmebex.app.ui.shared.SectionHeading
import com.renmebex.app.ui.shared.TopBar
import com.renmebex.app.ui.theme.AppDimens

/**
 * Subscription screen.
 *
 * This is deliberately not wired: nothing is charged and no payment can be
 * taken here. What the screen states:
 *
 *  - the current plan (none) and the team plan: a head coach and the coaches
 *    he invites.
 *  - the payment method lives with Google Play, not with this app — so this
 *    app never asks for a credit card, and there is nothing here to store one.
 */
@Composable
fun SubscriptionScreen(
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val colors = MaterialTheme.colorScheme

    // The background is applied before safeDrawingPadding, so the background colour fills the
    // whole screen, including under the system bars, while the children are inset from those bars.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(colors.background)
            .safeDrawingPadding(),
    ) {
        // TopBar is placed outside the scrolling column, so it stays fixed while the body scrolls
        // beneath it.
        TopBar(title = "Subscription", onBack = onBack)

        // verticalScroll comes before padding, so the padding belongs to the scrolled content and
        // moves with it. widthIn comes after padding, so the text inside the padding is capped at
        // 900 dp. The outer column keeps its default start alignment, so on wide screens any extra
        // width stays to the right.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(AppDimens.screenPadding)
                .widthIn(max = 900.dp),
        ) {
            NotWiredNote(
                "Billing is not connected. Nothing is being charged, nothing is active, and this screen cannot take a payment — it is here so the shape of the plan is settled before any of it is built.",
            )

            // The gaps are fixed: 28 dp after the notice, and 32 dp before each section heading
            // and after the last paragraph, so the final text has room below it when scrolled to
            // the end.
            Spacer(Modifier.height(28.dp))

            PlanCard()

            Spacer(Modifier.height(32.dp))
            SectionHeading("Payment method")
            Text(
                text = "When this goes live, the card will live in your Google Play account rather than in GameDay Huddle. Changing or removing it is done in Play, and this screen will link you there.",
                style = MaterialTheme.typography.bodyMedium,
                color = colors.onSurfaceVariant,
            )
            Spacer(Modifier.height(8.dp))
            // SemiBold weight and onSurface colour, in place of onSurfaceVariant, set this
            // sentence apart from the body text around it.
            Text(
                text = "GameDay Huddle will never ask you to type a card number into it.",
                style = MaterialTheme.typography.bodyMedium,
                color = colors.onSurface,
                fontWeight = FontWeight.SemiBold,
            )

            Spacer(Modifier.height(32.dp))
            SectionHeading("Cancelling")
            Text(
                text = "A cancelled subscription will keep working to the end of the period already paid for, and your playbook and game logs stay on this tablet either way — they are yours, and they are stored here, not on a server that stops answering.",
                style = MaterialTheme.typography.bodyMedium,
                color = colors.onSurfaceVariant,
            )

            Spacer(Modifier.height(32.dp))
        }
    }
}

/**
 * Draws the plan summary card. It takes no arguments and reads only theme colours and typography,
 * so it shows the "None" plan and the team description every time it is composed.
 */
@Composable
private fun PlanCard() {
    val colors = MaterialTheme.colorScheme
    // The same shape is shared by clip, background and border, so all three follow the same 16 dp
    // corners. Padding comes last, so the text sits inside the rounded border.
    val shape = RoundedCornerShape(16.dp)
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(shape)
            .background(colors.surfaceContainer, shape)
            .border(1.dp, colors.outlineVariant, shape)
            .padding(24.dp),
    ) {
        Text("Current plan", style = MaterialTheme.typography.labelLarge, color = colors.onSurfaceVariant)
        Spacer(Modifier.height(4.dp))
        Text(
            "None",
            style = MaterialTheme.typography.displaySmall,
            color = colors.onSurface,
            fontWeight = FontWeight.Bold,
        )
        Spacer(Modifier.height(12.dp))
        Text(
            text = "Everything in the app is available while it is in development. No trial is running and no renewal date exists, because nothing has been bought.",
            style = MaterialTheme.typography.bodyMedium,
            color = colors.onSurfaceVariant,
        )
        Spacer(Modifier.height(20.dp))
        Row(verticalAlignment = Alignment.Top) {
            Text("Team", style = MaterialTheme.typography.titleMedium, color = colors.onSurface, fontWeight = FontWeight.Bold)
        }
        // No spacer separates this line from the Team heading, so it sits directly beneath it,
        // unlike the 4 dp and 12 dp gaps earlier in the card.
        Text(
            "One head coach, and the coaches he invites.",
            style = MaterialTheme.typography.bodyMedium,
            color = colors.onSurfaceVariant,
        )
    }
}
