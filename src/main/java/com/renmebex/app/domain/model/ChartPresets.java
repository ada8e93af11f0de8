package com.renmebex.app.domain.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.BranchErrors;
import unnamed.CallResultPair;
import unnamed.CollectionUtils2;
import unnamed.MapCapacity;
import unnamed.NoArgFunction;
import unnamed.UiHelpers;

public final class ChartPresets {
    public static final ChartPresets INSTANCE = new ChartPresets();

    private ChartPresets() {
    }

    /** Builds a chart for every unit. */
    public final Map<ChartUnit, Chart> all(NoArgFunction newId) {
        Iterable units = ChartUnit.getEntries();
        int capacity = MapCapacity.forSize(UiHelpers.sizeOrDefault(units));
        // Never sized below 16.
        Map map = new LinkedHashMap(capacity < 16 ? 16 : capacity);
        for (Object element : units) {
            ChartUnit it = (ChartUnit) element;
            map.put(element, ChartPresets.INSTANCE.of(it, newId));
        }
        return map;
    }

    /**
     * Slots are listed row by row, then in player order within a row. Each slot takes a fresh id
     * from newId, so ids, not labels, tell slots apart.
     */
    public final Chart of(ChartUnit u, NoArgFunction newId) {

        Iterable rows = layout(u);


        Collection list = new ArrayList();
        for (Object row : rows) {
            // Each row is a pair of (depth, player labels). Depth 0 is the front row.
            int depth = ((Number) (((CallResultPair) row).first)).intValue();
            Iterable players = (List) ((CallResultPair) row).second;
            Collection slots = new ArrayList(UiHelpers.sizeOrDefault(players));
            for (Object item : players) {
                String player = (String) item;
                String call = (String) newId.invoke();
                slots.add(new ChartSlot(call, player, depth, null, 8, null));
            }
            CollectionUtils2.addAllTo((List) slots, list);
        }

        return new Chart(u, (List<ChartSlot>) list);
    }

    /** Players with how deep they stand. */
    private final List<CallResultPair> layout(ChartUnit u) {
        switch (u) {
            case OFFENSE:
                return UiHelpers.listOfVarargs(
                    new CallResultPair(Integer.valueOf(0), UiHelpers.listOfVarargs("WR", "LT", "LG", "C", "RG", "RT", "TE", "WR")),
                    new CallResultPair(Integer.valueOf(1), UiHelpers.singletonListOf("QB")),
                    new CallResultPair(Integer.valueOf(2), UiHelpers.listOfVarargs("RB", "RB"))
                );


            case DEFENSE:
                return UiHelpers.listOfVarargs(
                    new CallResultPair(Integer.valueOf(0), UiHelpers.listOfVarargs("CB", "DE", "DT", "DT", "DE", "CB")),
                    new CallResultPair(Integer.valueOf(1), UiHelpers.listOfVarargs("OLB", "MLB", "OLB")),
                    new CallResultPair(Integer.valueOf(2), UiHelpers.listOfVarargs("SS", "FS"))
                );


            case KICKOFF:
                return UiHelpers.listOfVarargs(
                    new CallResultPair(Integer.valueOf(0), UiHelpers.listOfVarargs("L5", "L4", "L3", "L2", "L1", "R1", "R2", "R3", "R4", "R5")),
                    new CallResultPair(Integer.valueOf(1), UiHelpers.singletonListOf("K"))
                );


            case KICK_RETURN:
                // Labels repeat across rows here, so a label alone does not identify a slot.
                return UiHelpers.listOfVarargs(
                    new CallResultPair(Integer.valueOf(0), UiHelpers.listOfVarargs("1", "2", "3", "4", "5")),
                    new CallResultPair(Integer.valueOf(1), UiHelpers.listOfVarargs("1", "2", "3", "4")),
                    new CallResultPair(Integer.valueOf(2), UiHelpers.listOfVarargs("1", "2"))
                );



            // Unreachable while every ChartUnit has a case above.
            default:
                BranchErrors.noMatch();
                return null;
        }
    }
}
