/*
 * Lays out the connection-check screen as one vertically scrolling column. The column holds a back
 * button, a bold title marked as an accessibility heading, a short explanatory line and the shared
 * connection check panel. Back navigation is left to the caller through onBack. The screen keeps
 * no state of its own beyond its scroll position.
 */
package com.renmebex.app.ui.gameday.assist

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.renmebex.app.ui.gameday.ConnectionCheckPanel
import com.renmebex.app.ui.theme.AppDimens
import com.renmebex.app.ui.theme.AppTextButton

/**
 * Connection-check screen: explains what staff tablets need to connect directly to this device
 * and shows the connection check panel.
 */
@Composable
fun ConnectionCheckRoute(
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Padding comes after verticalScroll, so it sits inside the scrolling content and scrolls away
    // with it rather than framing a fixed viewport.
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(AppDimens.screenPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Pressing this only invokes onBack; the route performs no navigation itself.
        AppTextButton(onClick = onBack) {
            Text("< Game Day")
        }
        Spacer(Modifier.height(12.dp))
        Text(
            "Connection check",
            style = MaterialTheme.typography.displaySmall,
            fontWeight = FontWeight.Bold,
            modifier = Modifier.semantics { heading() },
        )
        Spacer(Modifier.height(6.dp))
        Text(
            "Staff tablets connect straight to this one — no router, no venue Wi-Fi, no accounts. This is what that needs.",
            style = MaterialTheme.typography.bodyLarge,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        )
        Spacer(Modifier.height(24.dp))
        // The panel gets a fresh Modifier, not the route's modifier, which is already spent on the
        // column, plus the literal true.
        ConnectionCheckPanel(Modifier, true)
        // Trailing space keeps the panel off the bottom edge once scrolled to the end.
        Spacer(Modifier.height(24.dp))
    }
}
