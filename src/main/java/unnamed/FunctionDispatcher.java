/*
 * One function object whose behaviour is chosen by the kind given at construction. invoke switches
 * on kind, casts its single argument to the type that branch expects, and returns a computed value
 * or cy2.a. The branches cover string null checks, finding a tagged owner up the Android view
 * tree, drawing a chart grid, building player and chart-unit labels, building a Refresher, and
 * indexing recorded play results.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewParent;

import com.renmebex.app.R;
import com.renmebex.app.domain.model.ChartUnit;
import com.renmebex.app.domain.model.GameEvent;
import com.renmebex.app.domain.model.Player;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public final class FunctionDispatcher implements tn0 {
    /**
     * Picks the switch branch in invoke. Any value not listed, including 29 and above, takes the
     * default branch.
     */
    public final int kind;

    public FunctionDispatcher(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        Object obj2 = null;
        cy2 unit = cy2.a;
        switch (this.kind) {
            // Kinds 0 to 16 all behave the same way. The cast and getClass() throw when the
            // argument is not a String or is null; otherwise cy2.a is returned.
            case 0:
                ((String) obj).getClass();
                return unit;
            case 1:
                ((String) obj).getClass();
                return unit;
            case 2:
                ((String) obj).getClass();
                return unit;
            case 3:
                ((String) obj).getClass();
                return unit;
            case 4:
                ((String) obj).getClass();
                return unit;
            case 5:
                ((String) obj).getClass();
                return unit;
            case 6:
                ((String) obj).getClass();
                return unit;
            case 7:
                ((String) obj).getClass();
                return unit;
            case 8:
                ((String) obj).getClass();
                return unit;
            case 9:
                ((String) obj).getClass();
                return unit;
            case 10:
                ((String) obj).getClass();
                return unit;
            case 11:
                ((String) obj).getClass();
                return unit;
            case 12:
                ((String) obj).getClass();
                return unit;
            case 13:
                ((String) obj).getClass();
                return unit;
            case 14:
                ((String) obj).getClass();
                return unit;
            case 15:
                ((String) obj).getClass();
                return unit;
            case 16:
                ((String) obj).getClass();
                return unit;
            case 17:
                jv1 localScope = (jv1) obj;
                localScope.getClass();
                View view = ((g23) g63.H(localScope, ev0.a)).a;
                // Walk up the view hierarchy until a view carries the view-tree store owner tag
                while (true) {
                    if (view != null) {
                        Object tag = view.getTag(R.id.view_tree_view_model_store_owner);
                        if (tag != null) {
                            obj2 = tag;
                            break;
                        }
                        ViewParent parent = zd0.H(view);
                        view = parent instanceof View ? (View) parent : null;
                    } else {
                        break;
                    }
                }
                return obj2;
            case 18:
                cf2 owner = (cf2) obj;
                owner.getClass();
                // Kinds 18 and 28 are identical: they null-check the owner, then pass it to af2.b.
                af2.b(owner);
                return unit;
            case 19:
                // Kinds 19 and 26 and the default branch ignore their dx1 argument and return
                // cy2.a.
                dx1 placementScope = (dx1) obj;
                return unit;
            case 20:
                i30 element = (i30) obj;
                // Returns the element only when it is an m30, and null otherwise.
                return element instanceof m30 ? (m30) element : obj2;
            case 21:
                ChartUnit chartUnit = (ChartUnit) obj;
                chartUnit.getClass();
                return chartUnit.getLabel();
            case 22:
                bd0 drawScope = (bd0) obj;
                drawScope.getClass();
                for (int i = 0; i < 9; i++) {
                    // drawScope.d() packs the size as two float bit patterns, with width in the
                    // high 32 bits and height in the low 32. Example: a height of 500 puts the
                    // nine lines at y = 50, 100, … 450.
                    float f2 = (Float.intBitsToFloat((int) (drawScope.d() & 4294967295L)) * ((float) (i + 1))) / 10.0f;
                    long j2 = ChartScreensKt.gridColor;
                    // Each point packs x into the high half and y into the low half, so this line
                    // runs from (0, f2) to (width, f2).
                    bd0.U(drawScope, j2, (((long) Float.floatToRawIntBits(0.0f)) << 32) | (((long) Float.floatToRawIntBits(f2)) & 4294967295L), (((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (drawScope.d() >> 32)))) << 32) | (((long) Float.floatToRawIntBits(f2)) & 4294967295L), 2.0f, null, 496);
                }
                // Tick length along x, taken as the value drawScope.A gives for 10.
                float tickWidth = drawScope.A(10.0f);
                for (Object value : ov.W(new Float[]{0.31f, 0.69f})) {
                    // Two columns of ticks are drawn at 31% and 69% of the width. Example: a width
                    // of 400 gives x = 124 and x = 276.
                    float intBitsToFloat2 = Float.intBitsToFloat((int) (drawScope.d() >> 32)) * ((Number) value).floatValue();
                    for (int i2 = 0; i2 < 50; i2++) {
                        // There are fifty ticks per column, at height * i2 / 50, starting at the
                        // top edge. Each tick spans tickWidth centred on the column's x.
                        float intBitsToFloat3 = (Float.intBitsToFloat((int) (drawScope.d() & 4294967295L)) * ((float) i2)) / 50.0f;
                        long j3 = ChartScreensKt.gridColor;
                        float f3 = tickWidth / 2.0f;
                        bd0.U(drawScope, j3, (((long) Float.floatToRawIntBits(intBitsToFloat2 - f3)) << 32) | (((long) Float.floatToRawIntBits(intBitsToFloat3)) & 4294967295L), (((long) Float.floatToRawIntBits(intBitsToFloat2 + f3)) << 32) | (((long) Float.floatToRawIntBits(intBitsToFloat3)) & 4294967295L), 2.0f, null, 496);
                    }
                }
                Iterable labels = ov.W(new String[]{"10", "20", "30", "40", "50", "40", "30", "20", "10"});
                Paint paint = new Paint();
                paint.setColor(x53.T(ChartScreensKt.labelColor));
                paint.setTextSize(drawScope.A(13.0f));
                paint.setTypeface(Typeface.DEFAULT_BOLD);
                paint.setAntiAlias(true);
                mq canvas = drawScope.E().n();
                int i3 = 0;
                for (Object label : labels) {
                    int i4 = i3 + 1;
                    if (i3 < 0) {
                        ov.r0();
                        throw null;
                    }
                    String str = (String) label;
                    // The label baseline is the y of line i4 shifted down by a third of the text
                    // size. Example: with height 500 and text size 39, the first label sits at 50
                    // + 13 = 63.
                    float textSize = (Float.intBitsToFloat((int) (drawScope.d() & 4294967295L)) * ((float) i4)) / 10.0f;
                    float textSize2 = (paint.getTextSize() / 3.0f) + textSize;
                    // The left copy starts 6 scaled units in from the left edge. The right copy is
                    // placed using measureText so that it ends 6 units before the right edge.
                    r6.a(canvas).drawText(str, drawScope.A(6.0f), textSize2, paint);
                    ((q6) canvas).a.drawText(str, (Float.intBitsToFloat((int) (drawScope.d() >> 32)) - drawScope.A(6.0f)) - paint.measureText(str), textSize2, paint);
                    i3 = i4;
                }
                return unit;
            case 23:
                Player player = (Player) obj;
                // A null player gives the prompt text. Otherwise the jersey, a space and the name
                // are passed to yq0.k.
                return player != null ? yq0.k(player.getJersey(), " ", player.getName()) : "Choose a player";
            case 24:
                ((h40) obj).getClass();
                // Builds a new Refresher on every call from the current ServiceLocator refresh
                // source and target. The h40 argument is only null-checked.
                return new Refresher((RefreshSource) ServiceLocator.refreshSource.getValue(), (RefreshTarget) ServiceLocator.refreshTarget.getValue());
            case 25:
                n02 node = (n02) obj;
                return Boolean.TRUE;
            case 26:
                dx1 placementScope2 = (dx1) obj;
                return unit;
            case 27:
                Iterable iterable = (List) obj;
                iterable.getClass();
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                ArrayList arrayList = new ArrayList();
                for (Object next : iterable) {
                    if (next instanceof GameEvent.PlayResultRecorded) {
                        arrayList.add(next);
                    }
                }
                // Entries are inserted in the order of the list nv.R0 returns for the events and
                // ComparatorFactory(9). When a play call id repeats, the later event replaces the
                // value but the key keeps its first position. Example: ids A, B, A give key order
                // A, B, with A mapped to the third event.
                for (GameEvent.PlayResultRecorded playResultRecorded : (List<GameEvent.PlayResultRecorded>) nv.R0(arrayList, new ComparatorFactory(9))) {
                    linkedHashMap.put(playResultRecorded.getPlayCallId(), playResultRecorded);
                }
                return linkedHashMap;
            case 28:
                cf2 owner2 = (cf2) obj;
                owner2.getClass();
                af2.b(owner2);
                return unit;
            default:
                dx1 placementScope3 = (dx1) obj;
                return unit;
        }
    }
}
