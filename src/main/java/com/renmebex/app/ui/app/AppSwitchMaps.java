/*
 * Precomputes four ordinal-to-case tables in one static initializer, for switches over GuestSeat,
 * AppDestination, BillingLock and DoorHold. A switch reads table[value.ordinal()] and branches on
 * the result, so each table is sized from values() to cover every ordinal. Slots never assigned
 * stay 0 and land in the switch's default branch. Each assignment sits in its own try, so a
 * constant that raises NoSuchFieldError only leaves its own slot at 0 while the other entries and
 * tables still get filled.
 */
package com.renmebex.app.ui.app;

import com.renmebex.app.data.BillingLock;

/** Ordinal lookup tables for switches over app enums. */
public abstract class AppSwitchMaps {
    /**
     * ASSIST (ordinal 0) reads case 1 and KEEPER (ordinal 1) reads case 2.
     */
    public static final int[] $SwitchMap$com$renmebex$app$ui$app$GuestSeat;
    public static final int[] $SwitchMap$com$renmebex$app$ui$app$AppDestination;
    /**
     * Only the six BillingLock constants listed below get cases, numbered 1 to 6 in the order
     * assigned. Any other BillingLock ordinal reads 0.
     */
    public static final int[] $SwitchMap$com$renmebex$app$data$BillingLock;
    /**
     * DoorHold declares exactly two constants, so neither slot stays 0: SeasonArriving reads 1 and
     * AccountAnswering reads 2.
     */
    public static final int[] $SwitchMap$com$renmebex$app$ui$app$DoorHold;

    static {
        int[] guestSeats = new int[GuestSeat.values().length];
        try {
            guestSeats[GuestSeat.ASSIST.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            guestSeats[GuestSeat.KEEPER.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$com$renmebex$app$ui$app$GuestSeat = guestSeats;
        // HOME through SUBSCRIPTION get their own cases, numbered 1 through 14 in declaration order;
        // RULES and SCREEN_EDITOR have none, so their slots stay 0 (the default branch).
        int[] destinations = new int[AppDestination.values().length];
        try {
            // Worked case: SUBSCRIPTION has ordinal 13 and reads 14, while RULES at ordinal 14 and
            // SCREEN_EDITOR at 15 read 0.
            destinations[AppDestination.HOME.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            destinations[AppDestination.GAME_DAY.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            destinations[AppDestination.NEW_GAME.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            destinations[AppDestination.ASSIST.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            destinations[AppDestination.CONNECTION_CHECK.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            destinations[AppDestination.PLAY_MAKER.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            destinations[AppDestination.WHITE_BOARD.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            destinations[AppDestination.DEPTH_CHART.ordinal()] = 8;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            destinations[AppDestination.ROSTER.ordinal()] = 9;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            destinations[AppDestination.SCHEDULE.ordinal()] = 10;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            destinations[AppDestination.PAST_SEASONS.ordinal()] = 11;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            destinations[AppDestination.STATS.ordinal()] = 12;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            destinations[AppDestination.ADMIN.ordinal()] = 13;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            destinations[AppDestination.SUBSCRIPTION.ordinal()] = 14;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$com$renmebex$app$ui$app$AppDestination = destinations;
        // BillingLock's declaration order is not visible here, so its case numbers come only from
        // the assignments below; ORG, for example, maps to 6.
        int[] billingLocks = new int[BillingLock.values().length];
        try {
            billingLocks[BillingLock.SEASON_ENDED.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            billingLocks[BillingLock.REFUNDED.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            billingLocks[BillingLock.CANCELLED.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            billingLocks[BillingLock.PAYMENT_FAILED.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            billingLocks[BillingLock.NEVER_BOUGHT.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            billingLocks[BillingLock.ORG.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$com$renmebex$app$data$BillingLock = billingLocks;
        // Built last. Like the other tables it is complete before any switch can read it, because
        // class initialization runs the whole static block first.
        int[] doorHolds = new int[DoorHold.values().length];
        try {
            doorHolds[DoorHold.SeasonArriving.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            doorHolds[DoorHold.AccountAnswering.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$com$renmebex$app$ui$app$DoorHold = doorHolds;
    }
}
