/*
 * Renders a pairing-readiness panel with three status rows fed by P2pCompat queries, a combined
 * verdict line and a "Check again" button. The three query results are cached by remember calls
 * keyed on one shared refresh counter. Bumping that counter is the only thing that re-runs the
 * queries, and it happens from the button or when the permission dialog returns. Ordinary
 * recompositions reuse the cached booleans. CheckRow draws each row and shows a button only when
 * the panel hands it a callback.
 */
package com.renmebex.app.ui.gameday

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.renmebex.app.link.p2p.P2pCompat
import com.renmebex.app.ui.theme.AppButton
import com.renmebex.app.ui.theme.AppTextButton

/**
 * Readiness checks for device-to-device pairing: Wi-Fi Direct supported, permission granted,
 * Wi-Fi enabled. Reports ONLY what this device can verify. Whether two tablets can actually reach
 * each other needs both devices present and is not asserted here.
 */
@Composable
fun ConnectionCheckPanel(
    modifier: Modifier = Modifier,
    forHosting: Boolean = false,
) {
    val context = LocalContext.current
    // The value is never displayed; it only serves as the key for the three remember blocks below,
    // so incrementing it makes all three checks run again. A change the user makes in Settings,
    // such as switching Wi-Fi on, therefore shows only after the counter moves.
    var refresh by remember { mutableIntStateOf(0) }
    val c = MaterialTheme.colorScheme
    val supported = remember(refresh) { P2pCompat.isSupported(context) }
    val granted = remember(refresh) { P2pCompat.hasPermission(context) }
    val wifiOn = remember(refresh) { P2pCompat.isWifiOn(context) }

    // The per-permission result map is ignored. The callback just bumps refresh, so hasPermission
    // is queried again and reflects whatever the user chose.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        refresh++
    }

    // All three checks must pass. For example, supported and granted but Wi-Fi off gives false, so
    // the verdict falls to the else branch.
    val ready = supported && granted && wifiOn
    Column(modifier = modifier.widthIn(max = 720.dp)) {
        CheckRow(
            passed = supported,
            title = "Wi-Fi Direct",
            detail = if (supported) "This tablet can talk straight to another one."
            else "This tablet's hardware does not support it. It can still run a game on its own — only sharing one with a second tablet is out.",
        )
        Spacer(Modifier.height(10.dp))
        CheckRow(
            passed = granted,
            title = "Nearby devices",
            detail = if (granted) "Allowed. It is used to find the other tablet and nothing else."
            else "Android needs this before tablets can find each other.",
            action = if (!granted && supported) {
                { launcher.launch(P2pCompat.requiredPermissions()) }
            } else null,
        )
        Spacer(Modifier.height(10.dp))
        CheckRow(
            passed = wifiOn,
            title = "Wi-Fi switched on",
            detail = if (wifiOn) "On. No network or internet is needed — only the radio itself."
            else "Wi-Fi Direct needs the Wi-Fi radio on, even though it joins no network and uses no data. Turn Wi-Fi on in Settings, then check again.",
        )

        Spacer(Modifier.height(16.dp))

        // Branch order matters. Because !supported is tested first, an unsupported tablet gets the
        // final "Not able" message rather than "Not ready yet". forHosting changes the wording
        // only once every check passes.
        val verdict = when {
            !supported -> "Not able to join or host a shared game."
            ready && forHosting -> "Ready to host. Staff tablets can find this one and ask to join."
            ready -> "Ready to join a game."
            else -> "Not ready yet — see above."
        }
        // The secondary and tertiary colours match the pass and fail badges CheckRow uses, so the
        // verdict reads the same way as the rows.
        Text(text = verdict, color = if (ready) c.secondary else c.tertiary, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
        Spacer(Modifier.height(4.dp))
        Text(
            text = "This checks this tablet only. Whether two tablets can actually reach each other is settled by starting a game and joining it — worth doing once before game day.",
            color = c.onSurfaceVariant,
            style = MaterialTheme.typography.bodyMedium,
        )

        Spacer(Modifier.height(12.dp))
        AppTextButton(onClick = { refresh++ }) { Text("Check again") }
    }
}

/**
 * The passed flag picks the badge colour, glyph and spoken description together. A null action
 * means no button is shown, and no caller here overrides actionLabel.
 */
@Composable
private fun CheckRow(passed: Boolean, title: String, detail: String, action: (() -> Unit)? = null, actionLabel: String = "Fix") {
    val c = MaterialTheme.colorScheme
    val shape = RoundedCornerShape(14.dp)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(c.surfaceContainer, shape)
            .border(1.dp, c.outlineVariant, shape)
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier = Modifier
                .size(28.dp)
                .background(if (passed) c.secondary else c.tertiary, CircleShape)
                .semantics { contentDescription = if (passed) "Passed" else "Needs attention" },
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = if (passed) "✓" else "!",
                color = if (passed) c.onSecondary else c.onTertiary,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium,
            )
        }

        // weight(1f) gives the text whatever width remains, so long detail text wraps and the
        // optional button stays at the right edge instead of being pushed off.
        Column(modifier = Modifier.weight(1f)) {
            Text(text = title, color = c.onSurface, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
            Text(text = detail, color = c.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium)
        }

        if (action != null) {
            AppButton(onClick = action) { Text(actionLabel) }
        }
    }
}
