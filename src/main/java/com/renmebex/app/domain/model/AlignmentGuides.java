/*
 * Holds up to two optional guide positions, a row's y and a column's x. Either one may be null,
 * meaning there is no guide on that axis. Equality and hashing both look at the two values, nulls
 * included.
 */
package com.renmebex.app.domain.model;

import kotlin.jvm.internal.Intrinsics;

public final class AlignmentGuides {
    public static final int $stable = 0;
    private final Float rowY;
    private final Float columnX;

    public AlignmentGuides(Float rowY, Float columnX) {
        this.rowY = rowY;
        this.columnX = columnX;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AlignmentGuides)) {
            return false;
        }
        AlignmentGuides other = (AlignmentGuides)o;
        // areEqual treats two nulls as equal. Boxed Float equality compares bits, so NaN matches
        // NaN but 0.0f does not match -0.0f.
        if (!Intrinsics.areEqual(this.rowY, other.rowY)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.columnX, other.columnX)) {
            return false;
        }
        return true;
    }
    public final Float getColumnX() {
        return this.columnX;
    }
    public final Float getRowY() {
        return this.rowY;
    }


    /**
     * True only when both guides are null; a single set guide is enough to make this false.
     */
    public final boolean isEmpty() {
        if (this.rowY == null && this.columnX == null) {
            return true;
        }
        return false;
    }

    @Override
    public String toString() {
        return "AlignmentGuides(rowY=" + this.rowY + ", columnX=" + this.columnX + ")";
    }

    @Override
    public int hashCode() {
        Float rowValue = this.rowY;
        int columnHash = 0;
        // The hash is the row hash times 31 plus the column hash, with null counted as 0. So
        // (null, null) and (0f, 0f) both hash to 0 yet are not equal.
        int result = (rowValue == null ? 0 : rowValue.hashCode()) * 31;
        Float columnValue = this.columnX;
        if (columnValue != null) {
            columnHash = columnValue.hashCode();
        }
        return result + columnHash;
    }
}
