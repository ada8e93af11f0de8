/*
 * Hosts the app's navigation: AppRoot keeps the current AppDestination in saveable state and shows
 * one route composable for it, and each route reports back through callbacks that just reassign
 * that state. The hub screen reads the live game and the entitlement tier from AppViewModel. Every
 * paid tile, and the hero card's button, goes through one local check that sends locked tiers to
 * the subscription screen instead. The other composables build the hub: header buttons, a hero
 * card whose pill, text and button change across empty, active and locked states, fixed-width
 * tiles that wrap in flow rows, and a testing control that cycles the tier.
 */
package com.renmebex.app.ui.app

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.rememberViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.renmebex.app.R
import com.renmebex.app.data.Entitlement
import com.renmebex.app.domain.model.Game
import com.renmebex.app.ui.admin.AdminRoute
import com.renmebex.app.ui.admin.SubscriptionScreen
import com.renmebex.app.ui.gameday.GameDayRoute
import com.renmebex.app.ui.gameday.assist.AssistantRoute
import com.renmebex.app.ui.gameday.assist.ConnectionCheckRoute
import com.renmebex.app.ui.gamesetup.NewGameRoute
import com.renmebex.app.ui.playmaker.PlayMakerRoute
import com.renmebex.app.ui.roster.DepthChartRoute
import com.renmebex.app.ui.roster.RosterRoute
import com.renmebex.app.ui.rules.RulesRoute
import com.renmebex.app.ui.schedule.ScheduleRoute
import com.renmebex.app.ui.screens.ScreenEditorRoute
import com.renmebex.app.ui.stats.StatsRoute
import com.renmebex.app.ui.theme.AppButton
import com.renmebex.app.ui.theme.AppDimens

/**
 * Width-to-height ratio of the brand mark, applied through aspectRatio; at the 52.dp header height
 * it gives a width of about 84.8.dp.
 */
private const val BrandMarkAspect = 1.6315789f
/**
 * Every hub tile has this fixed width, so each FlowRow wraps by count; with 16.dp spacing, two
 * tiles need 268 + 16 + 268 = 552.dp of row width.
 */
private val TileWidth = 268.dp

// Saves the destination by enum name so it survives configuration changes and process death.
private val DestinationSaver = Saver<AppDestination, String>(
    save = { it.name },
    restore = { AppDestination.valueOf(it) },
)

/**
 * Root composable that decides which destination is on screen. Every route callback only reassigns
 * the local destination, so adding a destination needs a new enum constant, a branch below and
 * some caller that sets it.
 */
@Composable
fun AppRoot(
    modifier: Modifier = Modifier,
    viewModel: AppViewModel = viewModel(factory = AppViewModel.Factory),
) {
    // Both flows come from the app-level view model, which is created from the default parameter
    // outside the per-visit provider below, so it outlives every destination change.
    val liveGame by viewModel.liveGame.collectAsStateWithLifecycle()
    val entitlement by viewModel.entitlement.collectAsStateWithLifecycle()
    // Starts on HOME on first launch; after recreation, the saver restores the last destination by
    // name. valueOf throws for an unknown name, so renaming a constant breaks restoring state that
    // was saved under the old name.
    var destination by rememberSaveable(stateSaver = DestinationSaver) {
        mutableStateOf(AppDestination.HOME)
    }

    // Android back returns to the hub from any other destination.
    BackHandler(enabled = destination != AppDestination.HOME) {
        // Jumps straight to HOME in one step, even from SCREEN_EDITOR, whose own back callback
        // returns to ADMIN instead.
        destination = AppDestination.HOME
    }

    // Each visit to a destination has a view-model store of its own, cleared when the user leaves
    // it, so each opening of a screen starts from the repositories' current state.
    val visit = key(destination) { rememberViewModelStoreOwner() }
    // Any viewModel() call inside a route resolves against this per-visit owner, not the enclosing
    // one, so route view models are created fresh each time the destination changes.
    CompositionLocalProvider(LocalViewModelStoreOwner provides visit) {
        // Exhaustive `when` over every destination.
        when (destination) {
            // Only the hub gets the live game and entitlement. onOpen passes any destination
            // through unchanged; the paywall redirect happens inside HomeScreen before this
            // callback is called.
            AppDestination.HOME -> HomeScreen(
                liveGame = liveGame,
                entitlement = entitlement,
                onSetEntitlement = viewModel::setEntitlement,
                onOpen = { destination = it },
                modifier = modifier,
            )

            // Leaving game day always lands on the hub, whether the game was started here or
            // resumed from the hero card.
            AppDestination.GAME_DAY -> GameDayRoute(
                modifier = modifier,
                onLeave = { destination = AppDestination.HOME },
            )

            // Starting a game moves straight into GAME_DAY, and choosing to join instead moves to
            // ASSIST, so setup never returns to the hub on success.
            AppDestination.NEW_GAME -> NewGameRoute(
                onStarted = { destination = AppDestination.GAME_DAY },
                onCancel = { destination = AppDestination.HOME },
                modifier = modifier,
                onJoinInstead = { destination = AppDestination.ASSIST },
            )

            AppDestination.ASSIST -> AssistantRoute(
                onClose = { destination = AppDestination.HOME },
                modifier = modifier,
            )

            AppDestination.CONNECTION_CHECK -> ConnectionCheckRoute(
                onBack = { destination = AppDestination.HOME },
                modifier = modifier,
            )

            AppDestination.PLAY_MAKER -> PlayMakerRoute(
                onClose = { destination = AppDestination.HOME },
                modifier = modifier,
            )

            AppDestination.DEPTH_CHART -> DepthChartRoute(
                onClose = { destination = AppDestination.HOME },
                modifier = modifier,
            )

            AppDestination.ROSTER -> RosterRoute(
                onBack = { destination = AppDestination.HOME },
                modifier = modifier,
            )

            AppDestination.SCHEDULE -> ScheduleRoute(
                onBack = { destination = AppDestination.HOME },
                modifier = modifier,
            )

            AppDestination.STATS -> StatsRoute(
                onBack = { destination = AppDestination.HOME },
                modifier = modifier,
            )

            AppDestination.RULES -> RulesRoute(
                onBack = { destination = AppDestination.HOME },
                modifier = modifier,
            )

            // ADMIN is the only route with a second exit, into SCREEN_EDITOR.
            AppDestination.ADMIN -> AdminRoute(
                onBack = { destination = AppDestination.HOME },
                onArrangeScreens = { destination = AppDestination.SCREEN_EDITOR },
                modifier = modifier,
            )

            // Its back callback returns to ADMIN, the screen that opens the editor, not to the
            // hub.
            AppDestination.SCREEN_EDITOR -> ScreenEditorRoute(
                onBack = { destination = AppDestination.ADMIN },
                modifier = modifier,
            )

            // Reached from the header, the Billing tile, and every paid action taken while locked,
            // so it must stay open to locked tiers.
            AppDestination.SUBSCRIPTION -> SubscriptionScreen(
                onBack = { destination = AppDestination.HOME },
                modifier = modifier,
            )

            // The program has no screen for these; nothing opens them.
            AppDestination.WHITE_BOARD, AppDestination.PAST_SEASONS -> Unit
        }
    }
}

/**
 * Hub layout: a header row, the hero game card, then two wrapping tile groups. All navigation
 * leaves through onOpen, and paid items pass through the local open helper first.
 */
@Composable
@Suppress("LongMethod", "LongParameterList") // the hub: header, hero card and two tile grids
private fun HomeScreen(
    liveGame: Game?,
    entitlement: Entitlement,
    onSetEntitlement: (Entitlement) -> Unit,
    onOpen: (AppDestination) -> Unit,
    modifier: Modifier = Modifier,
) {
    val colors = MaterialTheme.colorScheme
    // Read once per recomposition and shared by the hero card and every gated tile, so a tier
    // change from the toggle restyles them all together.
    val locked = entitlement.isLocked

    /** Tiers locked out of paywall-gated destinations route to the plan screen. */
    fun open(destination: AppDestination, requiresPaid: Boolean) {
        // Example: locked and open(ROSTER, requiresPaid = true) gives SUBSCRIPTION; unlocked gives
        // ROSTER; with requiresPaid = false the destination always passes through unchanged.
        onOpen(if (requiresPaid && locked) AppDestination.SUBSCRIPTION else destination)
    }

    // Background comes before safeDrawingPadding, so the color also fills behind the system bars.
    // The scroll comes before the inner padding, so the padding scrolls with the content.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(colors.background)
            .safeDrawingPadding()
            .verticalScroll(rememberScrollState())
            .padding(AppDimens.screenPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Decorative, with no description; the title text beside it carries the name for
            // screen readers.
            Image(
                painter = painterResource(R.drawable.ic_brand_mark),
                contentDescription = null,
                modifier = Modifier.height(52.dp).aspectRatio(BrandMarkAspect),
            )
            Spacer(Modifier.width(18.dp))
            Column(Modifier.weight(1f)) {
                // Marked as a heading, so accessibility services can jump to it.
                Text(
                    "GameDay Huddle",
                    style = MaterialTheme.typography.displaySmall,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier.semantics { heading() },
                )
                Text(
                    "Build the playbook. Call it on game day.",
                    style = MaterialTheme.typography.bodyLarge,
                    color = colors.onSurfaceVariant,
                )
            }
            // Testing toggle that cycles the entitlement tier.
            TrialToggle(entitlement, onChange = onSetEntitlement)
            Spacer(Modifier.width(16.dp))
            // Calls onOpen directly, so this button reaches ADMIN without the paid check that the
            // Staff tile applies.
            HeaderIconButton(
                icon = R.drawable.ic_home_settings,
                description = "App settings",
                onClick = { onOpen(AppDestination.ADMIN) },
            )
            Spacer(Modifier.width(12.dp))
            // Also ungated, so the plan screen is reachable from the header in every tier.
            HeaderIconButton(
                icon = R.drawable.ic_home_staff,
                description = "Account",
                onClick = { onOpen(AppDestination.SUBSCRIPTION) },
            )
        }

        Spacer(Modifier.height(24.dp))

        // Both of the card's targets, NEW_GAME and GAME_DAY, are paid: when locked, the button
        // always opens SUBSCRIPTION.
        ActiveGameCard(
            liveGame = liveGame,
            locked = locked,
            onOpen = { open(it, requiresPaid = true) },
        )

        Spacer(Modifier.height(28.dp))
        GroupLabel("Game planning")
        Spacer(Modifier.height(12.dp))
        FlowRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // Playbook has no locked flag and calls onOpen directly, so it stays open to every
            // tier.
            HomeTile(
                title = "Playbook",
                body = "Build formations, plays, and call sheets.",
                icon = R.drawable.ic_home_playbook,
                onClick = { onOpen(AppDestination.PLAY_MAKER) },
            )
            HomeTile(
                title = "Depth Chart",
                body = "Set starters, backups, and positions.",
                icon = R.drawable.ic_home_depth_chart,
                locked = locked,
                onClick = { open(AppDestination.DEPTH_CHART, requiresPaid = true) },
            )
            HomeTile(
                title = "Roster",
                body = "Add players, numbers, and details.",
                icon = R.drawable.ic_home_roster,
                locked = locked,
                onClick = { open(AppDestination.ROSTER, requiresPaid = true) },
            )
            HomeTile(
                title = "Schedule",
                body = "View opponents, dates, and results.",
                icon = R.drawable.ic_home_schedule,
                locked = locked,
                onClick = { open(AppDestination.SCHEDULE, requiresPaid = true) },
            )
            HomeTile(
                title = "Team Stats",
                body = "Review game and season performance.",
                icon = R.drawable.ic_home_team_stats,
                locked = locked,
                onClick = { open(AppDestination.STATS, requiresPaid = true) },
            )
        }

        Spacer(Modifier.height(28.dp))
        GroupLabel("Team & app")
        Spacer(Modifier.height(12.dp))
        FlowRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // Opens the same ADMIN destination as the settings button, but through the paid check.
            HomeTile(
                title = "Staff",
                body = "Manage coaches and access.",
                icon = R.drawable.ic_home_staff,
                locked = locked,
                onClick = { open(AppDestination.ADMIN, requiresPaid = true) },
            )
            HomeTile(
                title = "League Settings",
                body = "Field, roster, and game rules.",
                icon = R.drawable.ic_home_league_settings,
                locked = locked,
                onClick = { open(AppDestination.RULES, requiresPaid = true) },
            )
            // Ungated like Playbook, and reuses the staff icon.
            HomeTile(
                title = "Connection Check",
                body = "Can this tablet share a game with staff?",
                icon = R.drawable.ic_home_staff,
                onClick = { onOpen(AppDestination.CONNECTION_CHECK) },
            )
            // Billing stays reachable when locked — it's where you get out of the lock.
            HomeTile(
                title = "Billing",
                body = "Plan and payment details.",
                icon = R.drawable.ic_home_billing,
                onClick = { onOpen(AppDestination.SUBSCRIPTION) },
            )
        }
        Spacer(Modifier.height(32.dp))
    }
}

/**
 * Section title for a tile group: it shows the text uppercased and marks it as a heading for
 * accessibility navigation.
 */
@Composable
private fun GroupLabel(text: String) {
    Text(
        text = text.uppercase(),
        style = MaterialTheme.typography.labelLarge,
        fontWeight = FontWeight.Bold,
        letterSpacing = 1.2.sp,
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        modifier = Modifier.semantics { heading() },
    )
}

/**
 * Hero card; its state comes from two inputs. Locked wins over everything, then a live game, then
 * the empty prompt.
 */
@Suppress("LongMethod") // hero card: branching across empty/active/locked states
@Composable
private fun ActiveGameCard(liveGame: Game?, locked: Boolean, onOpen: (AppDestination) -> Unit) {
    val colors = MaterialTheme.colorScheme
    val shape = RoundedCornerShape(20.dp)
    // Locked trumps live: a locked tablet never shows the game as active.
    val live = liveGame != null && !locked
    // Clip comes before background and border, so the backdrop image below cannot paint past the
    // rounded corners. A live game gets a thicker, primary-colored border.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clip(shape)
            .background(colors.surfaceContainer, shape)
            .border(
                width = if (live) 2.dp else 1.dp,
                color = if (live) colors.primary else colors.outlineVariant,
                shape = shape,
            ),
        contentAlignment = Alignment.TopStart,
    ) {
        // Drawn first, so the Row below sits on top of it. It is tinted close to the card surface
        // so it reads as a faint backdrop, held 300.dp in from the card's right edge.
        Image(
            painter = painterResource(R.drawable.ic_home_hero_play),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .padding(end = 300.dp)
                .height(150.dp),
            alignment = Alignment.CenterEnd,
            colorFilter = ColorFilter.tint(colors.surfaceContainerHigh),
        )
        Row(
            modifier = Modifier.fillMaxWidth().padding(28.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Takes the remaining width, so the button on the right keeps its minimum 220.dp and
            // the text wraps instead.
            Column(Modifier.weight(1f)) {
                // At most one pill: locked shows a muted one, live shows a filled one, and an idle
                // card shows none, so the title moves up.
                if (locked) {
                    StatusPill(text = "FREE TRIAL ENDED", volt = false)
                    Spacer(Modifier.height(14.dp))
                } else if (live) {
                    StatusPill(text = "ACTIVE GAME", volt = true)
                    Spacer(Modifier.height(14.dp))
                }
                Text(
                    text = "Game Day",
                    style = MaterialTheme.typography.displaySmall,
                    fontWeight = FontWeight.Bold,
                    color = if (locked) colors.onSurfaceVariant else colors.onSurface,
                )
                Spacer(Modifier.height(4.dp))
                Text(
                    text = when {
                        locked -> "Your free week is up. Calling and recording plays needs a subscription — the playbook you built stays yours."
                        // This branch runs only when not locked; liveGame is a parameter, so the
                        // null check smart-casts it for the template.
                        liveGame != null -> "${liveGame.opponentName} · ${liveGame.typeLabel}"
                        else -> "Set up a new game and start calling plays."
                    },
                    style = MaterialTheme.typography.titleMedium,
                    color = colors.onSurfaceVariant,
                )
                // The saved chip uses live rather than liveGame, so it is hidden whenever the tier
                // is locked.
                if (live) {
                    Spacer(Modifier.height(14.dp))
                    SavedHereChip()
                }
            }
            Spacer(Modifier.width(24.dp))
            // The target depends only on liveGame, not on locked; the locked redirect comes from
            // the open helper passed in as onOpen. Example: locked with a game gives GAME_DAY,
            // which becomes SUBSCRIPTION, under the label "See the plan".
            AppButton(
                // Without a game, set one up; otherwise resume it.
                onClick = {
                    onOpen(if (liveGame == null) AppDestination.NEW_GAME else AppDestination.GAME_DAY)
                },
                modifier = Modifier.heightIn(min = 64.dp).widthIn(min = 220.dp),
            ) {
                // The lock icon appears only in the locked state and is tinted to match the
                // button's content color.
                if (locked) {
                    Image(
                        painter = painterResource(R.drawable.ic_home_lock),
                        contentDescription = null,
                        modifier = Modifier.size(22.dp),
                        colorFilter = ColorFilter.tint(colors.onPrimary),
                    )
                    Spacer(Modifier.width(10.dp))
                }
                Text(
                    text = when {
                        locked -> "See the plan"
                        live -> "Resume Game"
                        else -> "Start a Game"
                    },
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleLarge,
                )
            }
        }
    }
}

/** Status pill: filled with the primary color when [volt], otherwise a muted surface. */
@Composable
private fun StatusPill(text: String, volt: Boolean) {
    // RoundedCornerShape(50) is a percentage, so the ends are fully rounded whatever the pill's
    // height.
    val colors = MaterialTheme.colorScheme
    val shape = RoundedCornerShape(50)
    Row(
        modifier = Modifier
            .clip(shape)
            .background(if (volt) colors.primary else colors.surfaceContainerHigh, shape)
            .padding(horizontal = 14.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The dot prefix is part of the text, so it takes the same color as the label.
        Text("● $text", color = if (volt) colors.onPrimary else colors.onSurface, fontWeight = FontWeight.Bold, letterSpacing = 1.sp, style = MaterialTheme.typography.labelLarge)
    }
}

/**
 * Confirmation chip under an active game; it is split into three texts so that "this tablet" alone
 * gets the accent color and bold weight.
 */
@Composable
@Suppress("UndocumentedPublicProperty") // private composable — not part of the public API
private fun SavedHereChip() {
    val colors = MaterialTheme.colorScheme
    val shape = RoundedCornerShape(50)
    Row(
        modifier = Modifier
            .clip(shape)
            .background(colors.surfaceContainerHigh, shape)
            .border(1.dp, colors.outlineVariant, shape)
            .padding(horizontal = 14.dp, vertical = 7.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text("✓", color = colors.primary, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.labelLarge)
        Spacer(Modifier.width(8.dp))
        Text(text = "Saved on ", color = colors.onSurfaceVariant, style = MaterialTheme.typography.labelLarge)
        Text("this tablet", color = colors.primary, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.labelLarge)
    }
}

/**
 * Square icon button sized to the minimum touch target. Clip comes before clickable, so the press
 * ripple follows the rounded shape.
 */
@Composable
private fun HeaderIconButton(icon: Int, description: String, onClick: () -> Unit) {
    val colors = MaterialTheme.colorScheme
    val shape = RoundedCornerShape(14.dp)
    Box(
        modifier = Modifier
            .size(AppDimens.minTouchTarget)
            .clip(shape)
            .background(colors.surfaceContainer, shape)
            .border(1.dp, colors.outlineVariant, shape)
            .clickable(role = Role.Button, onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        // Unlike the decorative images elsewhere, it carries a description, because the icon is
        // the button's only label.
        Image(
            painter = painterResource(icon),
            contentDescription = description,
            modifier = Modifier.size(22.dp),
            colorFilter = ColorFilter.tint(colors.onSurfaceVariant),
        )
    }
}

/**
 * Hub tile. Its whole surface is one button, and the locked flag swaps the icon, icon tint, title
 * color and body text together.
 */
@Suppress("LongMethod") // tile: title row + lock + body, branching locked/unlocked
@Composable
private fun HomeTile(
    title: String,
    body: String,
    icon: Int,
    onClick: () -> Unit,
    locked: Boolean = false,
) {
    val colors = MaterialTheme.colorScheme
    // Locked tiles stay tappable (they deep-link to the plan) but read as ghosted.
    val shape = RoundedCornerShape(18.dp)
    // Clickable comes before padding, so the inner 20.dp is part of the touch area. heightIn lets
    // tall text grow the tile above 128.dp.
    Column(
        modifier = Modifier
            .width(TileWidth)
            .heightIn(min = 128.dp)
            .clip(shape)
            .background(colors.surfaceContainer, shape)
            .border(1.dp, colors.outlineVariant, shape)
            .clickable(role = Role.Button, onClick = onClick)
            .padding(20.dp),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                text = title,
                style = MaterialTheme.typography.headlineSmall,
                fontWeight = FontWeight.Bold,
                color = if (locked) colors.onSurfaceVariant else colors.onSurface,
                modifier = Modifier.weight(1f),
            )
            // When locked, the lock icon gets a description so the locked state is announced; the
            // normal icon stays decorative because the title names the tile.
            Image(
                // A lock badge replaces the tile icon when the tier can't touch it.
                painter = painterResource(if (locked) R.drawable.ic_home_lock else icon),
                contentDescription = if (locked) "Locked — needs a subscription" else null,
                modifier = Modifier.size(28.dp),
                colorFilter = ColorFilter.tint(if (locked) colors.tertiary else colors.primary),
            )
        }
        Spacer(Modifier.height(10.dp))
        // The locked text replaces the body instead of adding to it, which keeps tile heights
        // close in both states.
        Text(
            text = if (locked) "Needs a subscription. Tap to see the plan." else body,
            style = MaterialTheme.typography.bodyMedium,
            color = colors.onSurfaceVariant,
        )
    }
}

/**
 * One-tap tier switcher.
 */
@Suppress("LongMethod") // compact two-line testing control, rendered once in the header
@Composable
private fun TrialToggle(entitlement: Entitlement, onChange: (Entitlement) -> Unit) {
    // Header control: each tap hands onChange the tier returned by entitlement.next(), and it
    // shows entitlement.label.
    val colors = MaterialTheme.colorScheme
    val shape = RoundedCornerShape(12.dp)
    val locked = entitlement.isLocked
    // The whole row is one clickable button, at least as tall as the minimum touch target, with a
    // tertiary border that sets it apart from normal header controls.
    Row(
        modifier = Modifier
            .heightIn(min = AppDimens.minTouchTarget)
            .clip(shape)
            .background(colors.surfaceContainer, shape)
            .border(1.dp, colors.tertiary, shape)
            .clickable(role = Role.Button) { onChange(entitlement.next()) }
            .padding(horizontal = 14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = "TESTING",
            style = MaterialTheme.typography.labelMedium,
            fontWeight = FontWeight.Bold,
            letterSpacing = 1.sp,
            color = colors.tertiary,
        )
        Spacer(Modifier.width(10.dp))
        // The tier name turns tertiary when locked, matching the lock tint on tiles and the
        // border.
        Text(
            text = entitlement.label,
            style = MaterialTheme.typography.titleMedium,
            fontWeight = FontWeight.Bold,
            color = if (locked) colors.tertiary else colors.onSurface,
        )
    }
}
