/*
 * Names the three play editor modes, each carrying a short label and a one-line hint. getEntries
 * returns a list built from values() in declaration order.
 */
package com.renmebex.app.ui.playmaker.editor;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Editing modes of the play editor, each with a label and a hint.
 */
public enum EditorMode {
    MOVE("Move", "Drag a player to line them up, or tap a line to select it."),
    DRAW("Draw", "Start on a player and drag where they go."),
    ERASE("Erase", "Tap a line to remove it.");

    /**
     * Built once when the class loads, so every getEntries call returns the same object.
     */
    private static final EnumEntries<EditorMode> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String label;
    private final String hint;

    EditorMode(String label, String hint) {
        this.label = label;
        this.hint = hint;
    }

    public static EnumEntries<EditorMode> getEntries() {
        return $ENTRIES;
    }

    public final String getHint() {
        return hint;
    }

    public final String getLabel() {
        return label;
    }
}
