/*
 * Lays out the Game Day screen: an optional Leave row with a bottom bar on top, and one of three
 * layouts below it, chosen by the selected destination and the available width. GameDayShell
 * measures the safe drawing area, builds one shared panel lambda and one count summary from the
 * totals, and passes them down with the divider colour. WideLayout and NarrowLayout show the nav
 * bar so the user can pick a section. FocusedLayout swaps the nav bar for a Back action that
 * always goes to HOME. Each layout hands content the height left over through weight(1f). The two
 * collapsible variants keep their own saveable open state.
 */
package com.renmebex.app.ui.gameday

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.renmebex.app.data.SyncStatus
import com.renmebex.app.domain.stats.QuickStats
import com.renmebex.app.ui.theme.AppDimens

/**
 * Heading shown above the panel only in the wide layout; the collapsible and focused headers write
 * their own labels.
 */
private const val PANEL_TITLE = "Quick Stats"

/**
 * The Game Day navigation shell: an optional Leave / bottom-bar row above
 * either the Home layout or a focused sub-section layout.
 *
 * • Home on a wide screen: left quickstats column + a right column of nav
 *   strip above the section content.
 * • Home on a narrow screen: the collapsible quickstats panel, nav and
 *   content stacked in one column.
 * • else (sub-sections): a compact header with a back button over the
 *   section content; the quickstats panel opens from the header toggle.
 *
 * [quickStatsSlot] is handed to the quick stats panel.
 */
@Composable
fun GameDayShell(
    quickStats: QuickStats,
    syncStatus: SyncStatus,
    selected: GameDayDestination,
    onSelect: (GameDayDestination) -> Unit,
    modifier: Modifier = Modifier,
    quickStatsSlot: (@Composable () -> Unit)? = null,
    bottomBar: (@Composable () -> Unit)? = null,
    onLeave: (() -> Unit)? = null,
    leaveHint: String = "the game keeps running",
    headerAccessory: (@Composable () -> Unit)? = null,
    content: @Composable () -> Unit,
) {
    // One outline colour, passed down so every divider in every layout matches.
    val rule = MaterialTheme.colorScheme.outlineVariant
    // Only the play and penalty counts of these totals are read here, to build the collapsed-panel
    // summary.
    val stats = quickStats.totals

    // The panel arguments are fixed apart from the modifier, so each layout sets the panel's width
    // and height cap and the panel content stays the same.
    val panel: @Composable (Modifier) -> Unit = { m ->
        QuickStatsPanel(quickStats, syncStatus, m, false, quickStatsSlot)
    }

    // safeDrawingPadding comes before BoxWithConstraints measures, so maxWidth and maxHeight
    // describe the area inside the system insets, not the whole window.
    BoxWithConstraints(modifier.fillMaxSize().background(MaterialTheme.colorScheme.background)
        .safeDrawingPadding()
    ) {
        // The usable height sets the panel caps below. For example, 800dp gives 400dp on the
        // narrow Home layout (0.5) and 480dp in a sub-section (0.6).
        val h = maxHeight
        // The comparison uses >=, so a width exactly at the breakpoint already gets the two-pane
        // layout.
        val wide = maxWidth >= AppDimens.twoPaneBreakpoint

        Column(Modifier.fillMaxSize()) {
          // The Leave / bottom-bar row shows whenever either is supplied:
          // Leave on the left, the bar filling the rest.
          if (onLeave != null || bottomBar != null) {
            Row(
                Modifier.fillMaxWidth().heightIn(min = AppDimens.minTouchTarget),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                if (onLeave != null) {
                    Row(
                        Modifier
                            .heightIn(min = AppDimens.minTouchTarget)
                            .clickable(role = Role.Button, onClick = onLeave)
                            .padding(horizontal = 16.dp, vertical = 6.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The leading ‹ and the spaces are part of the label text; this Row's
                        // padding, not the text, sets the touch area.
                        Text("‹  Leave game", color = MaterialTheme.colorScheme.secondary,
                            style = MaterialTheme.typography.labelLarge,
                            fontWeight = FontWeight.SemiBold)
                        // The hint rides after Leave only when no bottom
                        // bar occupies the row.
                        if (bottomBar == null) Text("  ·  $leaveHint",
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.labelMedium)
                    }
                }
                if (bottomBar != null) {
                    // weight(1f) lets the bar take whatever width Leave leaves; without Leave it
                    // spans the whole row.
                    Box(Modifier.weight(1f)) { bottomBar() }
                }
            }
            // This divider is drawn only with the row above it, so screens with neither Leave nor
            // a bar start directly with the layout.
            HorizontalDivider(color = rule)
          }
          // weight(1f) gives the layouts all the height below the optional row.
          Box(Modifier.weight(1f).fillMaxWidth()) {
            // Width matters only on Home; every other destination uses the focused layout, even on
            // a wide screen.
            if (selected == GameDayDestination.HOME && wide) {
                WideLayout(panel, selected, onSelect, rule, content)
            } else if (selected == GameDayDestination.HOME) {
                // The summary string is built the same way here and in the focused branch. With 12
                // offensive plays, 9 defensive plays and 3 penalties it reads "12 off · 9 def · 3
                // pen".
                NarrowLayout(panel, panelSummary = "${stats.offensivePlays} off · " +
                    "${stats.defensivePlays} def · ${stats.penalties} pen",
                    selected, onSelect, rule, maxPanelHeight = h * 0.5f, content = content)
            } else {
                // Sub-section: compact header (back, title, accessory,
                // panel toggle) over the content; Back returns Home.
                val back = remember(onSelect) { { onSelect(GameDayDestination.HOME) } }
                // FocusedLayout receives the remembered back lambda, keyed on onSelect, instead of
                // onSelect itself, so its header can only navigate to HOME.
                FocusedLayout(panel, panelSummary = "${stats.offensivePlays} off · " +
                    "${stats.defensivePlays} def · ${stats.penalties} pen",
                    selected, back, rule, maxPanelHeight = h * 0.6f,
                    headerAccessory = headerAccessory, content = content)
            }
          }
        }
    }
}

/**
 * Two-pane Home: a fixed-width stats column on the left and, on the right, the nav bar above the
 * section content.
 */
@Composable
private fun WideLayout(
    panel: @Composable (Modifier) -> Unit,
    selected: GameDayDestination,
    onSelect: (GameDayDestination) -> Unit,
    rule: androidx.compose.ui.graphics.Color,
    content: @Composable () -> Unit,
) {
    Row(Modifier.fillMaxSize(), horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top) {
        // The stats column has a fixed width, and the right column takes the rest of the row
        // through weight(1f).
        Column(Modifier.width(AppDimens.quickStatsPanelWidth).fillMaxHeight()) {
            Text(PANEL_TITLE, Modifier.padding(start = 16.dp, top = 16.dp),
                fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleLarge)
            // weight(1f) makes the panel fill the column height left below the title.
            panel(Modifier.fillMaxWidth().weight(1f))
        }
        VerticalDivider(thickness = 2.dp, color = rule)
        Column(Modifier.weight(1f).fillMaxHeight()) {
            // Only this wide layout passes true to GameDayNavBar; the narrow layout relies on its
            // default.
            GameDayNavBar(selected, onSelect, Modifier.fillMaxWidth(), true)
            HorizontalDivider(thickness = 2.dp, color = rule)
            // Content sits under the nav bar and its divider, using the remaining height.
            Box(Modifier.weight(1f).fillMaxWidth()) { content() }
        }
    }
}

/**
 * Sub-section layout: a compact header row (back button, section title,
 * optional [headerAccessory], quickstats summary toggle) over the section
 * content. The quickstats panel is hidden by default and opens via the
 * toggle, capped at [maxPanelHeight]; its state is saved per section.
 */
@Composable
private fun FocusedLayout(
    panel: @Composable (Modifier) -> Unit,
    panelSummary: String,
    selected: GameDayDestination,
    onBack: () -> Unit,
    rule: androidx.compose.ui.graphics.Color,
    maxPanelHeight: androidx.compose.ui.unit.Dp,
    headerAccessory: (@Composable () -> Unit)? = null,
    content: @Composable () -> Unit,
) {
    // Closed by default; reset whenever the section changes.
    var panelOpen by rememberSaveable(selected) { mutableStateOf(false) }
    // The panel is inserted between the header and the content, so opening it shrinks the weighted
    // content box instead of pushing it off screen.
    Column(Modifier.fillMaxSize()) {
        Row(
            Modifier.fillMaxWidth().heightIn(min = AppDimens.minTouchTarget),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Back button: the way home, always reachable.
            Text("‹  Back", Modifier
                .heightIn(min = AppDimens.minTouchTarget)
                .clickable(role = Role.Button, onClick = onBack)
                .semantics { contentDescription = "Back to Game Day home" }
                .padding(horizontal = 16.dp, vertical = 12.dp),
                color = MaterialTheme.colorScheme.secondary,
                style = MaterialTheme.typography.labelLarge,
                fontWeight = FontWeight.SemiBold)
            // Title + accessory share the remaining width.
            Row(Modifier.weight(1f), verticalAlignment = Alignment.CenterVertically) {
                // The heading semantics let screen readers jump to the section title.
                Text(selected.label, modifier = Modifier.semantics { heading() },
                    style = MaterialTheme.typography.titleMedium,
                    fontWeight = FontWeight.SemiBold)
                if (headerAccessory != null) {
                    // The spacer is added only with an accessory, so a bare title has no trailing
                    // gap.
                    Spacer(Modifier.width(24.dp))
                    headerAccessory()
                }
            }
            // Stats summary + toggle: tap to show/hide the quickstats panel.
            Row(
                Modifier
                    .heightIn(min = AppDimens.minTouchTarget)
                    .clickable(role = Role.Button, onClick = { panelOpen = !panelOpen })
                    .semantics { stateDescription = if (panelOpen) "Expanded" else "Collapsed" }
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The summary stays visible whether the panel is open or closed; only the trailing
                // label changes.
                Text(panelSummary, color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.labelMedium)
                // The leading spaces separate this label from the summary inside the same tappable
                // Row.
                Text(if (panelOpen) "   Hide" else "   Quick Stats",
                    color = MaterialTheme.colorScheme.secondary,
                    style = MaterialTheme.typography.labelLarge)
            }
        }
        HorizontalDivider(thickness = 2.dp, color = rule)
        if (panelOpen) {
            // The height cap is 0.6 of the shell height, leaving at least the rest of the space
            // for the header and content.
            panel(Modifier.fillMaxWidth().heightIn(max = maxPanelHeight))
            HorizontalDivider(thickness = 2.dp, color = rule)
        }
        // Content gets the remaining height.
        Box(Modifier.weight(1f).fillMaxWidth()) { content() }
    }
}

/**
 * Single-column Home: the collapsible panel, then the nav bar, then the content.
 */
@Composable
private fun NarrowLayout(
    panel: @Composable (Modifier) -> Unit,
    panelSummary: String,
    selected: GameDayDestination,
    onSelect: (GameDayDestination) -> Unit,
    rule: androidx.compose.ui.graphics.Color,
    maxPanelHeight: androidx.compose.ui.unit.Dp,
    content: @Composable () -> Unit,
) {
    Column(Modifier.fillMaxSize()) {
        // Open or closed state is kept inside CollapsibleSidePanel, so it is not reset by section
        // like the focused toggle.
        CollapsibleSidePanel(panel, panelSummary, maxExpandedHeight = maxPanelHeight)
        HorizontalDivider(color = rule)
        // The nav bar stays below the panel, so expanding the panel moves it down by up to
        // maxPanelHeight.
        GameDayNavBar(selected, onSelect, Modifier.fillMaxWidth())
        HorizontalDivider(thickness = 2.dp, color = rule)
        Box(Modifier.weight(1f).fillMaxWidth()) { content() }
    }
}

/**
 * The collapsed-by-default side panel on narrow layouts: a tappable
 * "Quick Stats" row with a count summary, expanding to the height-capped
 * [panel].
 */
@Composable
private fun CollapsibleSidePanel(
    panel: @Composable (Modifier) -> Unit,
    panelSummary: String,
    maxExpandedHeight: androidx.compose.ui.unit.Dp,
    modifier: Modifier = Modifier,
) {
    // This state has no key, unlike panelOpen in FocusedLayout. rememberSaveable keeps it across
    // configuration changes while this layout stays composed.
    var expanded by rememberSaveable { mutableStateOf(false) }
    Column(modifier.fillMaxWidth()) {
        Row(
            Modifier
                .fillMaxWidth()
                .heightIn(min = AppDimens.minTouchTarget)
                .clickable(role = Role.Button, onClick = { expanded = !expanded })
                .semantics { stateDescription = if (expanded) "Expanded" else "Collapsed" }
                .padding(horizontal = 16.dp, vertical = 10.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The title and summary stack on the left, and SpaceBetween pushes the Show/Hide label
            // to the far right.
            Column {
                Text("Quick Stats", fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.titleMedium)
                Text(panelSummary, color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.labelMedium)
            }
            Text(if (expanded) "Hide" else "Show",
                color = MaterialTheme.colorScheme.secondary,
                style = MaterialTheme.typography.labelLarge)
        }
        if (expanded) {
            // Capped at half the shell height, so the nav bar and some content stay reachable when
            // the panel is expanded.
            panel(Modifier.fillMaxWidth().heightIn(max = maxExpandedHeight))
        }
    }
}
