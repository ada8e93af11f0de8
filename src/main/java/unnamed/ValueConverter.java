/*
 * Collects unrelated one-argument functions into one class, picked by the kind given at
 * construction. Kinds 1 to 6 turn a text state into a w70 holding a distance before or after the
 * cursor, or null when there is no target. Kinds 9 to 25 convert between packed or wrapped values
 * and plain vector holders. The rest cast, discard or read a single field. invoke throws
 * ClassCastException when the argument type does not match the kind.
 */
package unnamed;

import android.content.res.Resources;

import java.util.List;

/** Small conversions and text-selection steps sharing one function class, chosen by kind. */
public final class ValueConverter implements tn0 {
    public final int kind;

    public ValueConverter(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object called) {
        Object obj;
        switch (this.kind) {
            // Casts to Resources only for the type check, then always answers true.
            case 0:
                ((Resources) called).getClass();
                return Boolean.TRUE;
            case 1: {
                vr2 state = (vr2) called;
                String str = state.g.e;
                long j = state.f;
                int i = nt2.c;
                // The cursor is taken from the low 32 bits of state.f. The same mask is used for
                // every kind that reads the cursor.
                int cursor = (int) (j & 4294967295L);
                int previous;
                // Finds where the previous character starts. A breaker from ae0.K() is asked
                // first. If there is none, or it returns a negative value, the code steps back one
                // code point. At offset 0 there is nothing before the cursor, so the result is
                // null.
                if (cursor > 0) {
                    hf0 breaker = ae0.K();
                    if (breaker == null) {
                        previous = cursor > 0 ? str.offsetByCodePoints(cursor, -1) : -1;
                    } else {
                        previous = breaker.b(str, cursor - 1);
                        if (previous < 0) {
                            previous = cursor > 0 ? str.offsetByCodePoints(cursor, -1) : -1;
                        }
                    }
                } else {
                    previous = -1;
                }
                if (previous != -1) {
                    long j2 = state.f;
                    // Returns how far back that boundary lies, with the count in the first slot.
                    // For example, cursor 5 and a previous boundary at 4 gives w70(1, 0); if that
                    // character is a surrogate pair starting at 3, it gives w70(2, 0).
                    return new w70(((int) (j2 & 4294967295L)) - previous, 0);
                }
                return null;
            }
            case 2: {
                vr2 state2 = (vr2) called;
                String str2 = state2.g.e;
                long j3 = state2.f;
                int i4 = nt2.c;
                int following = ae0.D((int) (j3 & 4294967295L), str2);
                if (following != -1) {
                    // The forward counterpart: ae0.D supplies the next boundary, and the distance
                    // goes in the second slot. With cursor 5 and a following boundary at 7 the
                    // result is w70(0, 2).
                    return new w70(0, following - ((int) (state2.f & 4294967295L)));
                }
                return null;
            }
            case 3: {
                vr2 state3 = (vr2) called;
                // Kinds 3 to 6 follow one pattern. e() and c() give a target before the cursor,
                // returned as (cursor - target, 0). d() and b() give one after it, returned as (0,
                // target - cursor). A null offset yields null.
                Number offset = state3.e();
                if (offset != null) {
                    int value = offset.intValue();
                    long j4 = state3.f;
                    int i5 = nt2.c;
                    return new w70(((int) (j4 & 4294967295L)) - value, 0);
                }
                return null;
            }
            case 4: {
                vr2 state4 = (vr2) called;
                Number offset2 = state4.d();
                if (offset2 != null) {
                    int value2 = offset2.intValue();
                    long j5 = state4.f;
                    int i6 = nt2.c;
                    return new w70(0, value2 - ((int) (j5 & 4294967295L)));
                }
                return null;
            }
            case 5: {
                vr2 state5 = (vr2) called;
                Number offset3 = state5.c();
                if (offset3 != null) {
                    int value3 = offset3.intValue();
                    long j6 = state5.f;
                    int i7 = nt2.c;
                    return new w70(((int) (j6 & 4294967295L)) - value3, 0);
                }
                return null;
            }
            case 6: {
                vr2 state6 = (vr2) called;
                Number offset4 = state6.b();
                if (offset4 != null) {
                    int value4 = offset4.intValue();
                    long j7 = state6.f;
                    int i8 = nt2.c;
                    return new w70(0, value4 - ((int) (j7 & 4294967295L)));
                }
                return null;
            }
            case 7:
                List list = (List) called;
                obj = list.get(1);
                obj.getClass();
                // The list holds a Float at index 0 and a Boolean at index 1. true selects
                // Vertical and false Horizontal.
                return new as2(((Boolean) obj).booleanValue() ? gr1.Vertical : gr1.Horizontal, ((Float) list.get(0)).floatValue());
            case 8: {
                rs2 ignored = (rs2) called;
                return cy2.a;
            }
            case 9:
                return new tc(((Float) called).floatValue());
            case 10:
                return new tc(((Integer) called).intValue());
            case 11:
                // The int cast truncates toward zero. For example, 2.9 becomes 2 and -2.9 becomes
                // -2.
                return Integer.valueOf((int) ((tc) called).a);
            case 12:
                return new tc(((fb0) called).d);
            case 13:
                return new fb0(((tc) called).a);
            case 14: {
                hb0 packedSize = (hb0) called;
                // Kinds 14 to 19 treat a long as two floats: the high 32 bits map to a and the low
                // 32 bits to b. The unpack and pack steps are exact inverses.
                return new uc(Float.intBitsToFloat((int) (packedSize.a >> 32)), Float.intBitsToFloat((int) (packedSize.a & 4294967295L)));
            }
            case 15: {
                uc vector2 = (uc) called;
                // The low word is masked with 4294967295L before the OR. Without the mask, a float
                // whose raw bits are negative as an int, such as any negative float, would
                // sign-extend and overwrite the high word.
                return new hb0((Float.floatToRawIntBits(vector2.b) & 4294967295L) | ((long) Float.floatToRawIntBits(vector2.a) << 32));
            }
            case 16: {
                jh2 packedPointX = (jh2) called;
                return new uc(Float.intBitsToFloat((int) (packedPointX.a >> 32)), Float.intBitsToFloat((int) (packedPointX.a & 4294967295L)));
            }
            case 17: {
                uc vector22 = (uc) called;
                return new jh2((Float.floatToRawIntBits(vector22.b) & 4294967295L) | ((long) Float.floatToRawIntBits(vector22.a) << 32));
            }
            case 18: {
                to1 packedPointY = (to1) called;
                return new uc(Float.intBitsToFloat((int) (packedPointY.a >> 32)), Float.intBitsToFloat((int) (packedPointY.a & 4294967295L)));
            }
            case 19: {
                uc vector23 = (uc) called;
                return new to1((Float.floatToRawIntBits(vector23.b) & 4294967295L) | ((long) Float.floatToRawIntBits(vector23.a) << 32));
            }
            case 20: {
                long j8 = ((vy0) called).a;
                int i9 = (int) (j8 >> 32);
                // Integer pairs are unpacked the same way. The high half becomes a and the low
                // half becomes b, widened to float.
                return new uc(i9, (int) (j8 & 4294967295L));
            }
            case 21: {
                uc vector24 = (uc) called;
                int iRound = Math.round(vector24.a);
                // Floats are rounded to the nearest int before packing. For example, (1.5, -0.4)
                // becomes (2, 0).
                return new vy0((Math.round(vector24.b) & 4294967295L) | ((long) iRound << 32));
            }
            case 22: {
                long j9 = ((cz0) called).a;
                int i10 = (int) (j9 >> 32);
                return new uc(i10, (int) (j9 & 4294967295L));
            }
            case 23: {
                uc vector25 = (uc) called;
                int iRound2 = Math.round(vector25.a);
                int i11 = 0;
                // Both components are rounded and clamped at 0, so a packed cz0 never holds a
                // negative half. For example, (-2.4, 3.6) becomes (0, 4).
                int iMax = Math.max(iRound2, 0);
                int iRound3 = Math.round(vector25.b);
                if (iRound3 >= 0) {
                    i11 = iRound3;
                }
                return new cz0((i11 & 4294967295L) | ((long) iMax << 32));
            }
            case 24: {
                e52 rect = (e52) called;
                // Kinds 24 and 25 copy four fields in the same a, b, c, d order in both
                // directions.
                return new wc(rect.a, rect.b, rect.c, rect.d);
            }
            case 25: {
                wc vector4 = (wc) called;
                return new e52(vector4.a, vector4.b, vector4.c, vector4.d);
            }
            case 26:
                return ((tc) called).a;
            case 27: {
                cf2 receiver = (cf2) called;
                receiver.getClass();
                // Calls af2.b on the receiver and returns the unit value, so any result of af2.b
                // is dropped.
                af2.b(receiver);
                return cy2.a;
            }
            case 28: {
                ((h40) called).getClass();
                Object obj2 = b33.c;
                // Builds a new b33 from the current value of sf2.b. The argument itself is only
                // type-checked.
                return new b33((wz1) sf2.b.getValue());
            }
            default:
                // Every kind not listed above, including any kind above 28, ends here and returns
                // field l of an s43.
                return ((s43) called).l;
        }
    }
}
