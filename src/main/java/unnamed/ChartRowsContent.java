/*
 * Lays out each row of the chart's slots as a horizontal line of items. Rows after the first get a
 * 14.0f spacer above them, and each row is padded on both sides by half of its unused slot count.
 * Every slot is drawn through ChartScreensKt.SlotRow with five callbacks that are stored in the
 * composer and rebuilt only when needed. When editable, a plus button follows the slots. The
 * per-row and per-slot composer.X / composer.T calls are each closed by a matching composer.p
 * call, so the order of these calls must be kept.
 */
package unnamed;

import com.renmebex.app.domain.model.Chart;
import com.renmebex.app.domain.model.ChartSlot;

import java.util.Iterator;
import java.util.List;

public final class ChartRowsContent implements ho0 {

    public final Chart chart;
    public final int maxSlots;
    public final boolean editable;
    public final List slots;
    public final ho0 onSlotAction;
    public final qr onRowAction;
    public final mj2 onSlotEdit;
    public final wk1 leftState;
    public final wk1 rightState;
    public final wk1 dragState;
    public final wk1 rowState;

    public ChartRowsContent(Chart chart, int maxSlots, boolean editable, List slots, ho0 onSlotAction, qr onRowAction, mj2 onSlotEdit, wk1 leftState, wk1 rightState, wk1 dragState, wk1 rowState) {
        this.chart = chart;
        this.maxSlots = maxSlots;
        this.editable = editable;
        this.slots = slots;
        this.onSlotAction = onSlotAction;
        this.onRowAction = onRowAction;
        this.onSlotEdit = onSlotEdit;
        this.leftState = leftState;
        this.rightState = rightState;
        this.dragState = dragState;
        this.rowState = rowState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        fr0 composer = (fr0) obj;
        int intValue = ((Integer) obj2).intValue();
        // When composer.P returns false, composer.S is called and nothing is laid out for any row.
        if (!composer.P(intValue & 1, (intValue & 3) != 2)) {
            composer.S();
            return cy2.a;
        }
        Iterator<List<ChartSlot>> iterator = this.chart.getRows().iterator();
        int index = 0;
        while (iterator.hasNext()) {
            List<ChartSlot> rowSlots = iterator.next();
            int idx = index + 1;
            // The index only turns negative if the counter overflows past Integer.MAX_VALUE rows;
            // that case ends in ov.r0() and a NullPointerException from throw null.
            if (index < 0) {
                ov.r0();
                throw null;
            }
            fi1 rowModifier = fi1.a;
            // The spacer goes only between rows, so the first row starts flush and every later row
            // is preceded by one 14.0f gap.
            if (index > 0) {
                Helpers.startSpacerGroup(composer, -1638458860, rowModifier, 14.0f, composer);
            } else {
                composer.X(735367852);
            }
            composer.p(false);

            // Example: maxSlots 5 and a row of 3 gives 2, so 1.0f is passed to modifier2.a on each
            // side. A row longer than maxSlots gives a negative value, which skips both side
            // spacers.
            int emptySlots = this.maxSlots - rowSlots.size();
            ai arrangement = new ai(8.0f, new wh(0));
            mm verticalAlignment = p5.q;
            ii1 rowModifier2 = lh2.b(rowModifier, 1.0f);
            w82 rowLayout = v82.a(arrangement, verticalAlignment, composer, 54);
            int compoundKeyHash = Long.hashCode(composer.T);
            jv1 currentCompositionLocalScope = composer.l();
            ii1 materialize = py0.J(composer, rowModifier2);
            lz.g.getClass();
            e00 keyA = kz.b;
            composer.a0();
            if (composer.S) {
                composer.k(keyA);
            } else {
                composer.j0();
            }
            qd0.I(kz.f, composer, rowLayout);
            qd0.I(kz.e, composer, currentCompositionLocalScope);
            Integer valueOf = Integer.valueOf(compoundKeyHash);
            qd0.I(kz.g, composer, valueOf);
            qd0.E(composer, kz.h);
            qd0.I(kz.d, composer, materialize);

            // The leading spacer is emitted only when the row has unused capacity; the trailing
            // one at the end of the row uses the same value, so both sides get the same amount.
            if (emptySlots > 0) {
                composer.X(-1440345067);
                y82 modifier2 = y82.a;
                ii1 space = modifier2.a(emptySlots / 2.0f);
                pe0.k(composer, space);
            } else {
                composer.X(-1713441072);
            }
            composer.p(false);

            composer.X(-1440341883);
            Iterator slotIterator = rowSlots.iterator();
            while (slotIterator.hasNext()) {
                ChartSlot slot = (ChartSlot) slotIterator.next();
                // The slot id is passed as a key to composer.T; the matching composer.p(false)
                // closes it at the end of this loop body.
                composer.T(-1536697379, 0, slot.getId(), null);
                boolean leftChanged = composer.h(slot);
                Object onEditRemember = composer.M();
                sr1 empty = rz.a;
                // The edit callback is rebuilt only when composer.h(slot) reports true or the
                // stored value is the rz.a marker; otherwise the stored instance is reused.
                if (leftChanged || onEditRemember == empty) {
                    onEditRemember = new ContinuationLambda(11, this.onSlotEdit, slot);
                    composer.g0(onEditRemember);
                }
                tn0 onEdit = (tn0) onEditRemember;

                ho0 onSlotAction = this.onSlotAction;
                // The non-short-circuit | makes both composer.f and composer.h run on every pass,
                // even when the first already returned true.
                boolean leftChanged2 = composer.f(onSlotAction) | composer.h(slot);
                Object onActionRemember = composer.M();
                if (leftChanged2 || onActionRemember == empty) {
                    onActionRemember = new ContinuationLambda(12, onSlotAction, slot);
                    composer.g0(onActionRemember);
                }
                tn0 onAction = (tn0) onActionRemember;

                boolean leftChanged3 = composer.h(slot);
                Object onLeftRemember = composer.M();
                if (leftChanged3 || onLeftRemember == empty) {
                    // The left and right actions share SlotStateAction and differ only in the
                    // state holder passed and the tag: 0 here, 1 for the right.
                    onLeftRemember = new SlotStateAction(slot, this.leftState, 0);
                    composer.g0(onLeftRemember);
                }
                rn0 onLeft = (rn0) onLeftRemember;

                boolean leftChanged4 = composer.h(slot);
                Object onRightRemember = composer.M();
                if (leftChanged4 || onRightRemember == empty) {
                    onRightRemember = new SlotStateAction(slot, this.rightState, 1);
                    composer.g0(onRightRemember);
                }
                rn0 onRight = (rn0) onRightRemember;

                qr onDragAction = this.onRowAction;
                boolean leftChanged5 = composer.f(onDragAction) | composer.h(slot);
                Object onDragRemember = composer.M();
                if (leftChanged5 || onDragRemember == empty) {
                    int stateIdx = 1;
                    // The drag callback binds the row action, the slot and dragState, with a fixed
                    // tag of 1.
                    onDragRemember = new SlotDragAction(onDragAction, slot, this.dragState, stateIdx);
                    composer.g0(onDragRemember);
                }
                tn0 onDrag = (tn0) onDragRemember;

                ii1 rowItemModifier = y82.a.a(1.0f);
                int stableFlags = ChartSlot.$stable;
                // The same slots list and editable flag go to every slot in every row; only the
                // slot and its stored callbacks differ.
                ChartScreensKt.SlotRow(slot, this.slots, this.editable, onEdit, onAction, onLeft, onRight, onDrag, rowItemModifier, composer, stableFlags);
                composer.p(false);
            }
            composer.p(false);
            // The add callback is keyed on this row's slot list, so each row's plus button acts on
            // its own row together with the shared rowState.
            if (this.editable) {
                composer.X(-1699784363);
                boolean changed = composer.h(rowSlots);
                Object addSlotRemember = composer.M();
                sr1 empty2 = rz.a;
                if (changed || addSlotRemember == empty2) {
                    addSlotRemember = new ActionLambda(11, rowSlots, this.rowState);
                    composer.g0(addSlotRemember);
                }
                rn0 onAddSlot = (rn0) addSlotRemember;
                ChartScreensKt.PlusIconButton(onAddSlot, composer, 0);
            } else {
                composer.X(-1713441072);
            }
            composer.p(false);

            if (emptySlots > 0) {
                composer.X(-1440299787);
                y82 modifier3 = y82.a;
                ii1 space2 = modifier3.a(emptySlots / 2.0f);
                pe0.k(composer, space2);
            } else {
                composer.X(-1713441072);
            }
            composer.p(false);

            // Closes the row opened before the leading spacer; after it the loop counter moves to
            // the next row.
            composer.p(true);
            index = idx;
        }
        return cy2.a;
    }
}
