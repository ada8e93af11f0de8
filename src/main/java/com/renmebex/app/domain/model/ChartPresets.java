/*
 * Builds the starting depth charts. For a unit, layout gives rows of position labels, each row
 * tagged with a depth. of turns every label into a ChartSlot with a fresh id and an empty list,
 * keeping row order and then left-to-right order. all repeats this for every ChartUnit and keys
 * the results by unit.
 */
package com.renmebex.app.domain.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

public final class ChartPresets {
    /**
     * Shared single instance; the private constructor prevents others.
     */
    public static final ChartPresets INSTANCE = new ChartPresets();

    private ChartPresets() {
    }

    /** Builds a chart for every unit. */
    public final Map<ChartUnit, Chart> all(Function0 newId) {
        // Units come in declaration order, and the LinkedHashMap keeps that order when the map is
        // iterated.
        Iterable units = ChartUnit.getEntries();
        int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(units, 10));
        // Whatever capacity the sizing helper gives for the four units is raised to at least 16.
        Map map = new LinkedHashMap(capacity < 16 ? 16 : capacity);
        for (Object element : units) {
            ChartUnit it = (ChartUnit) element;
            map.put(element, ChartPresets.INSTANCE.of(it, newId));
        }
        return map;
    }

    public final Chart of(ChartUnit u, Function0 newId) {

        // Each layout entry pairs a depth number with the labels on that row.
        Iterable rows = layout(u);


        Collection list = new ArrayList();
        for (Object row : rows) {
            int depth = ((Number) (((Pair) row).getFirst())).intValue();
            Iterable players = (List) ((Pair) row).getSecond();
            Collection slots = new ArrayList(CollectionsKt.collectionSizeOrDefault(players, 10));
            for (Object item : players) {
                String player = (String) item;
                // The generator is called once per slot, in slot order. Slots are told apart by id
                // alone, because labels repeat: "WR" twice on offense, and "1" and "2" on every
                // kick return row.
                String slotId = (String) newId.invoke();
                slots.add(new ChartSlot(slotId, player, depth, CollectionsKt.emptyList()));
            }
            CollectionsKt.addAll(list, slots);
        }

        // Each layout here yields eleven slots. Offense gives 8 + 1 + 2, defense 6 + 3 + 2,
        // kickoff 10 + 1 and kick return 5 + 4 + 2.
        return new Chart(u, (List<ChartSlot>) list);
    }

    /** Players with how deep they stand. */
    private final List<Pair> layout(ChartUnit u) {
        // Every current ChartUnit has a case; a unit added without one reaches the default and
        // throws.
        switch (u) {
            case OFFENSE:
                return CollectionsKt.listOf(
                    new Pair(Integer.valueOf(0), CollectionsKt.listOf("WR", "LT", "LG", "C", "RG", "RT", "TE", "WR")),
                    new Pair(Integer.valueOf(1), CollectionsKt.listOf("QB")),
                    new Pair(Integer.valueOf(2), CollectionsKt.listOf("RB", "RB"))
                );


            case DEFENSE:
                return CollectionsKt.listOf(
                    new Pair(Integer.valueOf(0), CollectionsKt.listOf("CB", "DE", "DT", "DT", "DE", "CB")),
                    new Pair(Integer.valueOf(1), CollectionsKt.listOf("OLB", "MLB", "OLB")),
                    new Pair(Integer.valueOf(2), CollectionsKt.listOf("SS", "FS"))
                );


            case KICKOFF:
                return CollectionsKt.listOf(
                    new Pair(Integer.valueOf(0), CollectionsKt.listOf("L5", "L4", "L3", "L2", "L1", "R1", "R2", "R3", "R4", "R5")),
                    new Pair(Integer.valueOf(1), CollectionsKt.listOf("K"))
                );


            case KICK_RETURN:
                return CollectionsKt.listOf(
                    new Pair(Integer.valueOf(0), CollectionsKt.listOf("1", "2", "3", "4", "5")),
                    new Pair(Integer.valueOf(1), CollectionsKt.listOf("1", "2", "3", "4")),
                    new Pair(Integer.valueOf(2), CollectionsKt.listOf("1", "2"))
                );



            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
