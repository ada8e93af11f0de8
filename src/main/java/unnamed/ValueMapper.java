/*
 * Single callback whose mode picks one of many small conversions, each returning a result or the
 * unit value. The modes cover restoring saved index and id pairs, wrapping integers, building
 * labels, and creating three view models from app services. Others set semantics markers, pack and
 * unpack two floats in a long, or ignore layout, pointer and draw events.
 */
package unnamed;

import com.renmebex.app.domain.model.GameType;
import com.renmebex.app.domain.model.ResultKind;
import com.renmebex.app.domain.model.Schedule;
import com.renmebex.app.domain.model.ScheduledGame;
import com.renmebex.app.domain.model.TurnoverType;

import java.util.List;

public final class ValueMapper implements ActionCallback2 {
    public final int mode;

    public ValueMapper(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object obj) {
        UnitValue unit = UnitValue.INSTANCE;
        switch (this.mode) {
            case 0: {
                // Expects [flag, saved index]. Element 0 is unboxed as a Boolean, and element 1,
                // unless null or FALSE, is restored through indexSaver. The restored index must be
                // present, because its value is read.
                List list = (List) obj;
                Object obj2 = list.get(0);
                Boolean first;
                if (obj2 != null) {
                    first = (Boolean) obj2;
                } else {
                    first = null;
                }
                boolean booleanValue = first;
                Object obj3 = list.get(1);
                ValueSaver indexSaver = SaverRegistry.indexSaver;
                WrappedIndex wrappedIndex = null;
                if (!Equality.areEqual(obj3, Boolean.FALSE) && obj3 != null) {
                    wrappedIndex = (WrappedIndex) ((ActionCallback2) indexSaver.restore).invoke(obj3);
                }
                return new IndexedFlag(wrappedIndex.value, booleanValue);
            }
            case 1: {
                // Modes 1, 2 and 4 wrap an unboxed Integer; a null argument throws
                // NullPointerException on unboxing.
                int intValue = (Integer) obj;
                return new WrappedIndex(intValue);
            }
            case 2: {
                int intValue = (Integer) obj;
                return new WrappedCount(intValue);
            }
            case 3: {
                List list2 = (List) obj;
                // The same pair in reverse order, [saved id, flag], restored through idSaver into
                // an IdFlag.
                Object obj4 = list2.get(0);
                ValueSaver idSaver = SaverRegistry.idSaver;
                WrappedId wrappedId;
                if (Equality.areEqual(obj4, Boolean.FALSE) || obj4 == null) {
                    wrappedId = null;
                } else {
                    wrappedId = (WrappedId) ((ActionCallback2) idSaver.restore).invoke(obj4);
                }
                int id = wrappedId.value;
                Object obj5 = list2.get(1);
                Boolean second = null;
                if (obj5 != null) {
                    second = (Boolean) obj5;
                }
                boolean booleanValue = second;
                return new IdFlag(id, booleanValue);
            }
            case 4: {
                int intValue = (Integer) obj;
                return new WrappedId(intValue);
            }
            case 5:
                // Modes 5 to 7, 22, 23, 25 and 26 turn a domain value into display text through
                // Schedule, GameDayComposables or the type's getLabel.
                return Schedule.titleOf((ScheduledGame) obj);
            case 6:
                return Schedule.subtitleOf((ScheduledGame) obj);
            case 7:
                return ((GameType) obj).getLabel();
            // Factory modes 8, 11 and 27 null-check the CreationParams with getClass and take
            // every dependency from AppServices.
            case 8:
                ((CreationParams) obj).getClass();
                return new ScheduleViewModel(AppServices.gameRepository(), AppServices.scheduleRepository(), new IndexedAction(6));
            case 9: {
                // Builds the holder type that SizeModifier updates during measure.
                int intValue = (Integer) obj;
                return new ScrollStateHolder(intValue);
            }
            case 10: {
                StatusHolder statusHolder = (StatusHolder) obj;
                // True unless a holder is present with status 2; for example, null gives true and
                // status 2 gives false.
                return Boolean.valueOf(!(statusHolder != null && statusHolder.status == 2));
            }
            case 11:
                ((CreationParams) obj).getClass();
                return new SetupViewModel(AppServices.gameRepository(), (TeamStore) AppServices.teamStore.getValue(), AppServices.preferences(),
                        (LinkManager) AppServices.linkManager.getValue(), (LinkSession) AppServices.linkSession.getValue(), new IndexedAction(9));
            case 12: {
                // Semantics modes 12, 17, 18 and 19 call SemanticsHelpers.mark, 13 and 14 set
                // customMarker to a new MarkerValue, and 28 sets markedFlag.
                SemanticsReceiver receiver = (SemanticsReceiver) obj;
                SemanticsHelpers.mark(receiver);
                return unit;
            }
            case 13: {
                SemanticsReceiver receiver = (SemanticsReceiver) obj;
                receiver.set(SemanticsKeys.customMarker, new MarkerValue());
                return unit;
            }
            case 14: {
                SemanticsReceiver receiver = (SemanticsReceiver) obj;
                receiver.set(SemanticsKeys.customMarker, new MarkerValue());
                return unit;
            }
            case 15: {
                long packed = ((PackedPoint) obj).packed;
                // Reverses mode 16: the high 32 bits hold x's float bits and the low 32 bits hold
                // y's. When the masked bits match a fixed sentinel pattern, the result is
                // VectorDefaults.unspecified instead.
                return (packed & 9223372034707292159L) != 9205357640488583168L ? new Vector2(Float.intBitsToFloat((int) (packed >> 32)), Float.intBitsToFloat((int) (packed & 4294967295L))) : VectorDefaults.unspecified;
            }
            case 16: {
                Vector2 vector = (Vector2) obj;
                float x = vector.x;
                float y = vector.y;
                long xBits = Float.floatToRawIntBits(x);
                long yBits = Float.floatToRawIntBits(y);
                // The mask keeps y in the low word. A negative float such as -1.0f has negative
                // int bits, which widen to a long with 32 leading one bits and would otherwise
                // overwrite x.
                return new PackedPoint((xBits << 32) | (yBits & 4294967295L));
            }
            case 17: {
                SemanticsReceiver receiver = (SemanticsReceiver) obj;
                SemanticsHelpers.mark(receiver);
                return unit;
            }
            case 18: {
                SemanticsReceiver receiver = (SemanticsReceiver) obj;
                SemanticsHelpers.mark(receiver);
                return unit;
            }
            case 19: {
                SemanticsReceiver receiver = (SemanticsReceiver) obj;
                SemanticsHelpers.mark(receiver);
                return unit;
            }
            // Event modes 20, 21 and the default only cast their argument, so a wrong type throws
            // ClassCastException, and then return unit.
            case 20: {
                LayoutEvent layoutEvent = (LayoutEvent) obj;
                return unit;
            }
            case 21: {
                PointerInput pointerInput = (PointerInput) obj;
                return unit;
            }
            case 22:
                return GameDayComposables.resultLabel((ResultKind) obj);
            case 23:
                return ((TurnoverType) obj).getLabel();
            case 24:
                return ((Boolean) obj).booleanValue() ? "Good" : "No good";
            case 25:
                return GameDayComposables.resultLabel((ResultKind) obj);
            case 26:
                return ((TurnoverType) obj).getLabel();
            case 27:
                ((CreationParams) obj).getClass();
                return new SummaryViewModel(AppServices.scheduleRepository(), AppServices.gameRepository(), AppServices.preferences());
            case 28: {
                SemanticsReceiver receiver = (SemanticsReceiver) obj;
                receiver.set(SemanticsKeys.markedFlag, Boolean.TRUE);
                return unit;
            }
            default: {
                DrawEvent drawEvent = (DrawEvent) obj;
                return unit;
            }
        }
    }
}
