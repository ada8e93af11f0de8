package com.renmebex.app.ui.app;

import com.renmebex.app.data.BillingLock;

/** Ordinal lookup tables for switches over app enums. */
public abstract class AppSwitchMaps {
    /**
     * Tables are indexed by ordinal(), so reordering an enum needs no change here. Case numbers
     * follow switch order, not declaration order.
     */
    public static final int[] $SwitchMap$com$renmebex$app$ui$app$GuestSeat;
    public static final int[] $SwitchMap$com$renmebex$app$ui$app$AppDestination;
    public static final int[] $SwitchMap$com$renmebex$app$data$BillingLock;
    public static final int[] $SwitchMap$com$renmebex$app$ui$app$DoorHold;

    static {
        // The array length comes from values(), so a new GuestSeat constant sits at 0 until it is
        // listed.
        int[] iArr = new int[GuestSeat.values().length];
        // A constant absent at runtime throws NoSuchFieldError. Catching it leaves that slot 0,
        // which selects the default branch.
        try {
            iArr[GuestSeat.ASSIST.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[GuestSeat.KEEPER.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$com$renmebex$app$ui$app$GuestSeat = iArr;
        // HOME through SUBSCRIPTION get their own cases, numbered 1 through 14 in declaration order;
        // RULES and SCREEN_EDITOR have none, so their slots stay 0 (the default branch).
        int[] iArr2 = new int[AppDestination.values().length];
        try {
            iArr2[AppDestination.HOME.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr2[AppDestination.GAME_DAY.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr2[AppDestination.NEW_GAME.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr2[AppDestination.ASSIST.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr2[AppDestination.CONNECTION_CHECK.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr2[AppDestination.PLAY_MAKER.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr2[AppDestination.WHITE_BOARD.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr2[AppDestination.DEPTH_CHART.ordinal()] = 8;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr2[AppDestination.ROSTER.ordinal()] = 9;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr2[AppDestination.SCHEDULE.ordinal()] = 10;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr2[AppDestination.PAST_SEASONS.ordinal()] = 11;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr2[AppDestination.STATS.ordinal()] = 12;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr2[AppDestination.ADMIN.ordinal()] = 13;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr2[AppDestination.SUBSCRIPTION.ordinal()] = 14;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$com$renmebex$app$ui$app$AppDestination = iArr2;
        // BillingLock lives in another package. Its cases run from SEASON_ENDED through ORG,
        // numbered 1 to 6.
        int[] iArr3 = new int[BillingLock.values().length];
        try {
            iArr3[BillingLock.SEASON_ENDED.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr3[BillingLock.REFUNDED.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr3[BillingLock.CANCELLED.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr3[BillingLock.PAYMENT_FAILED.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr3[BillingLock.NEVER_BOUGHT.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr3[BillingLock.ORG.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$com$renmebex$app$data$BillingLock = iArr3;
        // The two holds map to 1 and 2, with one slot per constant.
        int[] iArr4 = new int[DoorHold.values().length];
        try {
            iArr4[DoorHold.SeasonArriving.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr4[DoorHold.AccountAnswering.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$com$renmebex$app$ui$app$DoorHold = iArr4;
    }
}
