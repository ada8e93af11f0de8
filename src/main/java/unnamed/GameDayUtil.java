/*
 * Groups static helpers that compute play-call statistics, season titles, tag hashes, path
 * strings, byte and array splices, bit slices and a tagged long encoding for durations, plus a set
 * of composable UI functions. Every function that calls composer.Y follows one protocol: it opens
 * a group with a fixed key, folds per-parameter results into a dirty bitmask, runs its body only
 * when composer.P allows it and otherwise calls S(), and finally stores a restart object on the
 * scope returned by s(). Inside a body, remembered values are read back with M() and rebuilt and
 * stored with g0 when an input slot reports a change or the value equals rz.a. Where a node is
 * emitted, the code opens it with a0, calls k or j0 depending on composer.S, pushes its properties
 * through updateIfChanged and closes it with p(true). Errors from hashing, reflection and result
 * unwrapping are rethrown unchecked through sneakyThrow.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.renmebex.app.domain.model.FootballKt;
import com.renmebex.app.domain.model.Formation;
import com.renmebex.app.domain.model.GameEvent;
import com.renmebex.app.domain.model.HoleNumbering;
import com.renmebex.app.domain.model.PlayCallCategory;
import com.renmebex.app.domain.model.Season;
import com.renmebex.app.domain.model.SideOfBall;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Keeps no state of its own; apart from the static helpers it only adds empty b() and c()
 * implementations for e23, so a concrete subclass has to provide release().
 */
public abstract class GameDayUtil implements e23 {

    /**
     * The mf2 is built before its i field because mf0.n receives the holder itself, twice,
     * together with block; the holder is returned with i already set.
     */
    public static mf2 createHolder(ho0 block) {
        mf2 stateHolder = new mf2();
        stateHolder.i = mf0.n(stateHolder, stateHolder, block);
        return stateHolder;
    }


    /**
     * Branches on pe0.M(pe0.K(contentScope)): exactly 0.0F takes the placement path, while any
     * other value, NaN included since NaN never equals 0.0F, falls through to d0 with
     * contentScope.O(Integer.MAX_VALUE).
     */
    public static final void applyFrameAction(wf1 contentScope,
                            dj0 fixedInset,
                            long result,
                            tn0 viewport) {
        if (pe0.M(pe0.K(contentScope)) == 0.0F) {
            pe0.K(contentScope);
            // On the zero path, result is turned into a placeable by contentScope.e and handed to
            // viewport first; its h0 and g0 are called only after that.
            ex1 placeable = contentScope.e(result);
            viewport.invoke(placeable);
            placeable.h0();
            placeable.g0();
            return;
        }
        contentScope.d0(contentScope.O(Integer.MAX_VALUE));
    }


    // Hex digit taken from the low nibble of the first SHA-256 byte of the tag's digits
    public static String computeTagHash(String playerTag) {
        // Keeps only the characters for which Character.isDigit is true, which also accepts
        // non-ASCII digits, so "QB-12a" becomes "12". A null tag or one with no digits returns
        // null before any hashing. The digits are prefixed with "gdh-tag:", encoded with the or.a
        // charset and hashed with SHA-256. Any exception, NoSuchAlgorithmException included,
        // escapes unchecked through sneakyThrow.
        try {
            String digits;
            if (playerTag != null) {
                StringBuilder sb = new StringBuilder();
                int i = 0;
                int length = playerTag.length();
                while (i < length) {
                    char c = playerTag.charAt(i);
                    if (Character.isDigit(c)) {
                        sb.append(c);
                    }
                    i++;
                }
                digits = sb.toString();
                if (digits.length() <= 0) {
                    digits = null;
                }
            } else {
                digits = null;
            }

            if (digits == null) return null;

            byte[] d = MessageDigest.getInstance("SHA-256").digest(
                    "gdh-tag:".concat(digits).getBytes(or.a));
            // Masking with 0x0F keeps the value in 0..15, so %x always yields exactly one
            // lowercase character. The & also widens the signed byte to int without sign
            // extension: a byte of -3 (0xFD) gives "d".
            return String.format("%x", Arrays.copyOf(new Object[]{d[0] & 0x0F}, 1));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }


    /**
     * Builds a PlaybookStats for one side. It picks a title and an empty-state subtitle, counts
     * this side's PlayCallMade events per formation and per call category, and pairs each count
     * with the value at the same index from pe0.F. It then adds a unit-kind list. Example:
     * formations [A, B] and three calls for this side with formation ids A, A, B give formation
     * counts [2, 1]. Events of other types or for the other side are ignored, and an empty
     * playCalls gives all-zero counts.
     */
    public static final PlaybookStats buildPlaybookStats(
                                     List<? extends GameEvent> playCalls,
                                     SideOfBall sideOfBall,
                                     List<? extends Formation> formations,
                                     boolean isSpecialTeamsUnit) {

        String title;
        // Only OFFENSE and DEFENSE yield a result. Any other SideOfBall value calls n01.p() and
        // returns null, and the second switch applies the same rule to the subtitle.
        switch (sideOfBall) {
            case OFFENSE:
                title = "Offense Playbook";
                break;
            case DEFENSE:
                title = "Defense Playbook";
                break;
            default:
                n01.p();
                return null;
        }

        String subtitle;
        switch (sideOfBall) {
            case OFFENSE:
                subtitle = "No offensive plays called yet. Percentages fill in as plays are recorded.";
                break;
            case DEFENSE:
                subtitle = "No defensive plays called yet. Percentages fill in as plays are recorded.";
                break;
            default:
                n01.p();
                return null;
        }

        // Play calls made by this side
        ArrayList playCallEvents = new ArrayList();
        // The first pass keeps only GameEvent.PlayCallMade instances, and the second keeps those
        // whose getSide() equals sideOfBall. The later casts to PlayCallMade rely on this
        // filtering.
        for (Object event : playCalls) {
            if (event instanceof GameEvent.PlayCallMade) {
                playCallEvents.add(event);
            }
        }
        ArrayList sideCalls = new ArrayList();
        Iterator iterator = playCallEvents.iterator();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            if (((GameEvent.PlayCallMade) next).getSide() == sideOfBall) {
                sideCalls.add(next);
            }
        }

        // Calls per formation
        ArrayList formationCounts = new ArrayList(ov.H(formations));
        for (Formation formation : formations) {
            int formationCountsCounter = 0;
            Iterator iterator2 = sideCalls.iterator();
            while (iterator2.hasNext()) {
                // uz0.p compares the event's formation id with this formation's id. The ++counter
                // < 0 test fires only if the count wraps past Integer.MAX_VALUE; in that case
                // ov.q0() is called and the method throws instead of storing a negative count.
                if (uz0.p(((GameEvent.PlayCallMade) iterator2.next()).getFormationId(), formation.getId()) &&
                        ++formationCountsCounter < 0) {
                    ov.q0();
                    throw null;
                }
            }
            formationCounts.add(Integer.valueOf(formationCountsCounter));
        }

        List formationPcts = pe0.F(formationCounts);
        ArrayList formationStats = new ArrayList(ov.H(formations));
        Iterator formationIterator = formations.iterator();
        int index = 0;
        while (formationIterator.hasNext()) {
            Object next = formationIterator.next();
            int nextIndex = index + 1;
            // index starts at 0 and only grows, so this guard trips only after an int overflow. It
            // mirrors the counting guard, using ov.r0().
            if (index < 0) {
                ov.r0();
                throw null;
            }
            Formation formation = (Formation) next;
            String id = formation.getId();
            String name = formation.getName();
            // The count and the pe0.F value are both read by the formation's position, so
            // formationCounts and formationPcts must stay in the same order as formations.
            int count = ((Number) formationCounts.get(index)).intValue();
            int pct = ((Number) formationPcts.get(index)).intValue();
            formationStats.add(new CallTypeStat(id, count, pct, name));
            index = nextIndex;
        }

        // Calls per call category
        List<PlayCallCategory> callCategories = FootballKt.getCallCategories(sideOfBall);
        ArrayList categoryEvents = vj2.o(callCategories);
        // Category counting repeats the formation pipeline. PlayCallMade events from playCalls are
        // appended to the list from vj2.o(callCategories), the side filter runs again, and each
        // category's count is the number of kept calls whose getCategory() returns that exact enum
        // value.
        Iterator eventIterator = playCalls.iterator();
        while (eventIterator.hasNext()) {
            Object event = eventIterator.next();
            if (event instanceof GameEvent.PlayCallMade) {
                categoryEvents.add(event);
            }
        }

        ArrayList categoryCalls = new ArrayList();
        Iterator iterator5 = categoryEvents.iterator();
        while (iterator5.hasNext()) {
            Object o = iterator5.next();
            if (((GameEvent.PlayCallMade) o).getSide() == sideOfBall) {
                categoryCalls.add(o);
            }
        }

        ArrayList categoryCounts = new ArrayList(ov.H(callCategories));
        for (PlayCallCategory category : callCategories) {
            int j = 0;
            Iterator callIterator = categoryCalls.iterator();
            while (callIterator.hasNext()) {
                if (((GameEvent.PlayCallMade) callIterator.next()).getCategory() == category &&
                        ++j < 0) {
                    ov.q0();
                    throw null;
                }
            }
            categoryCounts.add(Integer.valueOf(j));
        }

        List categoryPcts = pe0.F(categoryCounts);
        ArrayList categoryStats = new ArrayList(ov.H(callCategories));
        int position = 0;
        // Each category contributes its enum name() as the key and getLabel() as the display text,
        // so renaming an enum constant changes the key stored in CallTypeStat.
        for (Object next : callCategories) {
            int nextPosition = position + 1;
            if (position < 0) {
                ov.r0();
                throw null;
            }
            PlayCallCategory category = (PlayCallCategory) next;
            String key = category.name();
            String label = category.getLabel();
            int count = ((Number) categoryCounts.get(position)).intValue();
            int pct = ((Number) categoryPcts.get(position)).intValue();
            categoryStats.add(new CallTypeStat(key, count, pct, label));
            position = nextPosition;
        }
        // When isSpecialTeamsUnit is true, the unit list is the fixed xf0.d; otherwise it comes
        // from FootballKt.getSpecialTeamsKinds for the side.
        List unitKinds = isSpecialTeamsUnit ? xf0.d : FootballKt.getSpecialTeamsKinds(sideOfBall);
        return new PlaybookStats(title, subtitle, formationStats,
                categoryStats, unitKinds);
    }

    /**
     * Wraps effect in a ComposeLambda with tag 1 and passes it to composer.b with cy2.a as the
     * value. ContentSection and OffenseSummaryPanel call it for kz.h, between the key-hash and
     * modifier updates.
     */
    public static final void attachSideEffect(fr0 composer,
                                              tn0 effect) {
        composer.b(new ComposeLambda(effect, 1), cy2.a);
    }

    /**
     * Returns a new array two elements shorter than vals, filled by the two pi calls around
     * dropTwoAt. A vals of length 5 gives length 3. A vals with fewer than two elements fails at
     * allocation with NegativeArraySizeException.
     */
    public static final Object[] dropTwoAt(int dropTwoAt, Object[] vals) {
        Object[] tuners = new Object[vals.length - 2];
        pi.X(0, dropTwoAt, 6, vals, tuners);
        pi.U(dropTwoAt, dropTwoAt + 2, vals.length, vals, tuners);
        return tuners;
    }

    /**
     * Same shape as dropTwoAt with a one-element gap. A length-4 vals gives a length-3 result, and
     * an empty vals fails with NegativeArraySizeException.
     */
    public static final Object[] dropOneAt(int dropOneAt, Object[] vals) {
        Object[] remaining = new Object[vals.length - 1];
        pi.X(0, dropOneAt, 6, vals, remaining);
        pi.U(dropOneAt, dropOneAt + 1, vals.length, vals, remaining);
        return remaining;
    }


    /**
     * The team name wins whenever it is non-null and cm2.e0 is false for it. Otherwise a
     * captainName for which cm2.e0 is false is used, and with neither, the plain season name is
     * returned. Example: team "Hawks" and season "Fall League" pass "Hawks", " — " and "Fall
     * League" to vj2.i.
     */
    public static String buildSeasonTitle(Season season,
                                          String captainName) {
        String teamName = season.getTeamName();
        String prefix = captainName;
        if (teamName != null && !cm2.e0(teamName)) {
            prefix = teamName;
        } else if (captainName == null || cm2.e0(captainName)) {
            prefix = null;
        }
        String name = season.getName();
        if (prefix == null) return name;
        return vj2.i(prefix, " — ", name);
    }

    /**
     * Applies block only when composer.S is true or uz0.p finds that the value read back by
     * composer.M() differs from value. In that case value is first stored with g0 and then passed
     * to composer.b with block. The layout bodies route most node properties through here, so
     * unchanged values cost no update on later passes.
     */
    public static final void updateIfChanged(ho0 block,
                                              fr0 composer,
                                              Object value) {
        if (composer.S || !uz0.p(composer.M(), value)) {
            composer.g0(value);
            composer.b(block, value);
        }
    }

    /**
     * Pairs with wrapError. An h72 produced there carries the Throwable in d, which is rethrown
     * here as it is; any other object, null included, returns normally.
     */
    public static final void throwIfFailure(Object result) {
        if (result instanceof h72) {
            throw sneakyThrow(((h72) result).d);
        }
    }

    // Durations that fit in nanoseconds are stored shifted left by one; larger ones fall back to milliseconds
    public static final long convertDuration(long durationInKs, rd0 thisUnit) {
        // Values inside the range are converted to nanoseconds and shifted left, leaving the low
        // bit 0. Example: 3 with a SECONDS unit gives 3,000,000,000 ns and returns 6,000,000,000.
        // Values outside it are converted to milliseconds, passed with the bounds
        // ±4611686018427387903 to ae0.t, and the result is tagged by encodeRangeLong with low bit
        // 1.
        TimeUnit timeUnit = thisUnit.d;
        TimeUnit targetUnit = TimeUnit.NANOSECONDS;
        // The limit is given in nanoseconds and converted into the source unit. TimeUnit.convert
        // truncates toward zero, so any value inside the bound converts back to nanoseconds within
        // the limit.
        long maxRangeInSourceUnits = timeUnit.convert(4611686018426999999L, targetUnit);
        if (-maxRangeInSourceUnits <= durationInKs && durationInKs <= maxRangeInSourceUnits) {
            long nanos = targetUnit.convert(durationInKs, timeUnit) << 1;
            int shifted = nd0.i;
            int capacity = pd0.a;
            return nanos;
        }
        return encodeRangeLong(
                ae0.t(TimeUnit.MILLISECONDS.convert(durationInKs, timeUnit), -4611686018427387903L, 4611686018427387903L));
    }


    /**
     * Copies field by field: ky0 receives bounds.a through bounds.d in that order, so the two
     * constructors' argument order must keep matching.
     */
    public static final ky0 copyBounds(fy0 bounds) {
        return new ky0(bounds.a, bounds.b, bounds.c, bounds.d);
    }

    /**
     * Returns one of six styles held by the yi1 read through composer.j(uf1.a). kind must be
     * non-null because its ordinal() is read.
     */
    public static final nk2 resolveTextStyle(zi1 kind, fr0 composer) {
        yi1 holder = (yi1) composer.j(uf1.a);

        // The mapping depends on zi1's declaration order: ordinals 0-5 pick holder.b through
        // holder.g, so reordering or inserting constants changes the returned style. A later
        // ordinal calls n01.p() and returns null.
        switch (kind.ordinal()) {
            case 0:
                return holder.b;
            case 1:
                return holder.c;
            case 2:
                return holder.d;
            case 3:
                return holder.e;
            case 4:
                return holder.f;
            case 5:
                return holder.g;
            default:
                n01.p();
                return null;
        }
    }


    /**
     * Works in two passes: the lengths are summed to size the result, then each segment is copied
     * at the running offset. Example: {1,2} and {3} are copied at offsets 0 and 2, giving {1,2,3}.
     * No arguments yields an empty array, and a null segment throws NullPointerException in the
     * first pass, before anything is allocated.
     */
    public static byte[] concatBytes(byte[]... arrays) {
        int totalLength = 0;
        for (byte[] segment : arrays) {
            totalLength += segment.length;
        }

        byte[] result = new byte[totalLength];
        int offset = 0;

        for (byte[] segment : arrays) {
            int segmentLength = segment.length;
            System.arraycopy(segment, 0, result, offset, segmentLength);
            offset += segmentLength;
        }

        return result;
    }


    /**
     * Shows the composer protocol in its smallest form. Y opens a keyed group, P decides from bit
     * 0 and the parameter bits whether the body runs, S skips it, and the scope from s() gets a
     * RecomposeBlock that captures changed so the function can be rerun.
     */
    public static final void PreviewEmptyState(fr0 composer, int changed) {
        composer.Y(-1389614637);
        // (changed & 3) != 2 is false only when bit 1 is set and bit 0 is clear. Only then may P
        // skip the body; otherwise uf1.b draws vv.a with the fixed flags 3078.
        if (composer.P(changed & 1, (changed & 3) != 2)) {
            uf1.b(vv.a, null, null, composer, 3078);
        } else {
            composer.S();
        }
        x32 scope = composer.s();
        if (scope != null) {
            scope.d = new RecomposeBlock(changed, 4);
        }
    }

    /**
     * Resolves defaults for modifier, verticalArrangement and alignment, folds their change state
     * into dirty, and forwards to ContentSection with p5.O as the layout spec. maxItemsPerRow and
     * maxRows are not passed on.
     */
    public static final void StyledSurface(
            ii1 modifier,
            zh horizontalArrangement,
            bi verticalArrangement,
            mm alignment,
            int maxItemsPerRow,
            int maxRows,
            zx content,
            fr0 composer,
            int changed, int changed1) {

        composer.Y(-1303174015);

        // Bits 1, 4 and 8 of changed1 flag a defaulted modifier, verticalArrangement and
        // alignment. A defaulted parameter gets its whole slot set (6, 0x180, 0xc00) without
        // asking the composer. Otherwise composer.f chooses between the slot's high and low value,
        // for example 4 or 2 for modifier.
        int defaultModifier = changed1 & 1;
        int dirty;
        if (defaultModifier != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (composer.f(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }

        int defaultVertical = changed1 & 4;
        if (defaultVertical != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composer.f(verticalArrangement) ? 256 : 128;
        }

        int defaultAlignment = changed1 & 8;
        if (defaultAlignment != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= composer.f(alignment) ? 2048 : 1024;
        }

        // 0x36000 fills the two slots after alignment, those of maxItemsPerRow and maxRows, with
        // their full value, so they always read as unchanged.
        int flags = dirty | 0x36000;
        ii1 mod;
        mm align;
        bi arr;
        // Mask 0x92493 checks bit 0 and the low bit of six slots against 599186 (0x92492). The
        // body is skipped only when bit 0 is clear and every checked slot has its low bit set.
        // That holds for the values 2 and 6 but not for 4, so a slot holding 4 forces the body to
        // run.
        if (composer.P(flags & 1, (0x92493 & flags) != 599186)) {
            mod = defaultModifier != 0 ? fi1.a : modifier;
            arr = defaultVertical != 0 ? x53.b : verticalArrangement;
            align = defaultAlignment != 0 ? p5.q : alignment;

            // The flags keep the modifier, verticalArrangement and alignment slots at their
            // positions (0xe, 0x380, 0x1c00) and force the rest to constants. The positions line
            // up because ContentSection's first four parameters mirror these.
            ContentSection(mod, horizontalArrangement, arr, align, p5.O,
                    content, composer, flags & 0xe
                            | 0x180030
                            | flags & 0x380
                            | flags & 0x1c00
                            | 0xc36000);

            // After the call both limits are overwritten with Integer.MAX_VALUE, so the restart
            // object below reruns with those values rather than the caller's.
            maxItemsPerRow = Integer.MAX_VALUE;
            maxRows = Integer.MAX_VALUE;
        } else {
            composer.S();
            mod = modifier;
            arr = verticalArrangement;
            align = alignment;
        }

        // The restart captures the resolved values together with the incoming changed and
        // changed1, so a rerun sees the same default bits.
        x32 scope = composer.s();
        if (scope != null) {
            scope.d = new StyledSurfaceRestart(mod, horizontalArrangement, arr, align, maxItemsPerRow, maxRows,
                    content, changed, changed1);
        }
    }

    /**
     * Emits one layout node. Its dj0, set through kz.f via a jj1, is built from both arrangements,
     * the alignment and a remembered aj0; its children come from a remembered list holding a
     * single zx that wraps content. Each remembered value is taken from composer.M() unless its
     * inputs' slots report a change or the slot holds rz.a. The two Integer.MAX_VALUE slots are
     * queried with composer.d on every pass.
     */
    public static final void ContentSection(
            ii1 modifier,
            zh horizontalArrangement,
            bi arrangement,
            mm alignment,
            p5 layoutSpec,
            zx content,
            fr0 composer,
            int changed) {

        composer.Y(-1956591841);

        // Each parameter owns a three-bit slot starting at bit 1. A slot already filled by the
        // caller is kept. An empty slot gets the high value (4, 32, 256, …) when the composer
        // reports true for the argument, and the low value (2, 16, 128, …) otherwise.
        int i1;
        if ((changed & 6) == 0) {
            i1 = (composer.f(modifier) ? 4 : 2) | changed;
        } else {
            i1 = changed;
        }
        if ((changed & 0x30) == 0) i1 |= composer.f(horizontalArrangement) ? 32 : 16;

        if ((changed & 0x180) == 0) i1 |= composer.f(arrangement) ? 256 : 128;

        if ((changed & 0xc00) == 0) i1 |= composer.f(alignment) ? 2048 : 1024;

        if ((changed & 0x6000) == 0) i1 |= composer.d(Integer.MAX_VALUE) ? 16384 : 8192;

        if ((changed & 0x30000) == 0) i1 |= composer.d(Integer.MAX_VALUE) ? 131072 : 65536;

        if ((changed & 0x180000) == 0) i1 |= composer.f(layoutSpec) ? 1048576 : 524288;

        // content is tested with composer.h rather than composer.f and lands in the 0xc00000 slot.
        int flags = (changed & 0xc00000) == 0 ? i1 | (composer.h(content) ? 8388608 : 4194304) : i1;

        if (composer.P(flags & 1, (flags & 0x492493) != 4793490)) {

            int specBits = flags & 0x380000;
            // specBits == 1048576 means the layoutSpec slot holds 4 shifted left by 18, its high
            // value. That, or an empty slot, forces a new aj0.
            int specChanged = specBits == 1048576 ? 1 : 0;

            Object md = composer.M();
            sr1 empty = rz.a;
            if (specChanged != 0 || md == empty) {
                md = new aj0();
                composer.g0(md);
            }

            aj0 md2 = (aj0) md;

            // temp moves every slot down three bits, so horizontalArrangement's slot sits at bits
            // 1–3. Each term re-queries the composer only when the slot value XOR 6 exceeds 4, for
            // example an unfilled slot of 0. Otherwise the slot counts as changed exactly when it
            // holds its high value.
            int temp = flags >> 3;
            boolean z = ((temp & 0xe ^ 6) > 4 && composer.f(horizontalArrangement) || (temp & 6) == 4)
                    | ((temp & 0x70 ^ 0x30) > 32 && composer.f(arrangement) || (temp & 0x30) == 32)
                    | ((temp & 0x380 ^ 0x180) > 256 && composer.f(alignment) || (temp & 0x180) == 256)
                    | ((temp & 0x1c00 ^ 0xc00) > 2048 && composer.d(Integer.MAX_VALUE) || (temp & 0xc00) == 2048);
            boolean policyChanged = ((0xe000 & temp ^ 0x6000) > 16384 && composer.d(Integer.MAX_VALUE)
                    || (temp & 0x6000) == 16384) | z
                    | composer.f(md2);

            // A new dj0 is built only on the first pass, or when an arrangement, the alignment, an
            // Integer.MAX_VALUE slot or the remembered aj0 reports a change. px and sp are read
            // from the two arrangements' a() at build time.
            Object md4 = composer.M();
            if (policyChanged || md4 == empty) {
                float px = horizontalArrangement.a();
                s40 align = new s40(alignment);
                float sp = arrangement.a();

                dj0 created = new dj0(horizontalArrangement, arrangement, px, align, sp, md2);

                composer.g0(created);
                md4 = created;
            }

            dj0 measure = (dj0) md4;

            // The item list is rebuilt when layoutSpec's slot, content's slot (8388608 is its high
            // value) or the second Integer.MAX_VALUE slot holds its high value. The list always
            // contains exactly one zx wrapping content.
            int contentChanged = (specBits == 1048576 ? 1 : 0) | ((flags & 0x1c00000) == 8388608 ? 1 : 0)
                    | ((flags & 0x70000) == 131072 ? 1 : 0);

            Object md5 = composer.M();
            if (contentChanged != 0 || md5 == empty) {
                ArrayList array = new ArrayList();
                md5 = array;
                ItemLambda itemLambda = new ItemLambda(content);
                array.add(new zx(-1192950673, itemLambda, true));
                composer.g0(md5);
            }

            List items = (List) md5;
            ListLambda listLambda = new ListLambda(6, items);

            zx skillsBox = new zx(1271844412, listLambda, true);

            // The jj1 is recreated whenever composer.f reports a change for measure, which
            // includes each time a new dj0 was stored above.
            boolean jc = composer.f(measure);
            Object md2_1 = composer.M();
            if (jc || md2_1 == empty) {
                md2_1 = new jj1(measure);
                composer.g0(md2_1);
            }

            bg1 bg = (bg1) md2_1;

            // The node is opened with a0; k(kz.b) runs when composer.S is true and j0 otherwise.
            // The setters then run in the order f, e, g, h, d, and skillsBox fills the children
            // before p(true) closes the node.
            int hc = Long.hashCode(composer.T);
            jv1 jv = composer.l();
            ii1 ii = py0.J(composer, modifier);

            // The call has no result; it only throws NullPointerException if lz.g is null.
            lz.g.getClass();

            e00 b = kz.b;

            composer.a0();

            if (composer.S) composer.k(b);
            else composer.j0();

            updateIfChanged(kz.f, composer, bg);
            updateIfChanged(kz.e, composer, jv);
            Integer keyHash = hc;
            updateIfChanged(kz.g, composer, keyHash);

            attachSideEffect(composer, kz.h);

            updateIfChanged(kz.d, composer, ii);

            skillsBox.invoke(composer, 0);

            composer.p(true);
        } else {
            composer.S();
        }

        x32 scope = composer.s();
        if (scope != null) {
            scope.d = new ContentSectionRestart(modifier, horizontalArrangement, arrangement, alignment, layoutSpec,
                    content, changed);
        }
    }

    /**
     * Places value in the upper 32 bits and leaves the lower 32 bits zero. Example: 3 becomes
     * 12884901888 (3 × 2^32). -1 becomes 0xFFFFFFFF00000000, because the int is sign-extended
     * before the shift.
     */
    public static final long toLongHighBits(int value) {
        int i1 = l31.O;
        return (long) value << 32;
    }

    /**
     * Fills in defaults for the selection state, grouping, colors and enabled flag, remembers an
     * ot0 built from playbook and formationColumnSpacing, and passes everything to zd0.b. The
     * caller's onSelectAction, grouping and colors are used only when bit 0 of changed is set and
     * composer.z() is false; otherwise values built here replace them.
     */
    public static final void PlaybookPanel(
            mt0 playbook,
            ii1 modifier,
            v61 onSelectAction,
            ws1 padding,
            bi formationArrangement,
            zh formationColumnSpacing,
            a60 grouping,
            boolean enabled,
            b9 colors,
            tn0 callback,
            fr0 composer,
            int changed) {

        composer.Y(-2072102870);

        // Most slots are fixed by constants. Only playbook, modifier and padding are queried
        // through composer.f, and callback's state is kept separately in i2: 4 when composer.h
        // reports true, 2 otherwise.
        int dirty = changed | (composer.f(playbook) ? 4 : 2) | (composer.f(modifier) ? 32 : 16) | 0x80
                | (composer.f(padding) ? 2048 : 1024) | 0x16406000;

        int i2;
        if (composer.h(callback)) {
            i2 = 4;
        } else {
            i2 = 2;
        }

        v61 state;
        b9 actualColors;
        a60 actualGrouping;
        // The body runs if either check finds a slot without its low bit set. For callback, (i2 &
        // 3) != 2 applies the same rule.
        if (composer.P(dirty & 1, (0x12492493 & dirty) != 306783378 || (i2 & 3) != 2)) {

            composer.U();
            sr1 empty = rz.a;
            int defaultsDirty;

            if ((changed & 1) != 0 && !composer.z()) {
                composer.S();
                state = onSelectAction;
                defaultsDirty = dirty & 0x8e3ffc7f;
                actualGrouping = grouping;
                actualColors = colors;
            } else {

                m61 playbookKey = x61.a;
                Object[] keys = new Object[0];
                zl1 playbookSaver = v61.w;

                // The FactoryLambda is rebuilt only when one of the two composer.d(0) calls
                // reports true or the slot holds rz.a. og0.S then builds the state from it, with
                // no keys and v61.w as the saver.
                boolean z = composer.d(0) | composer.d(0);
                Object md = composer.M();
                if (z || md == empty) {
                    md = new FactoryLambda(10);
                    composer.g0(md);
                }

                state = (v61) og0.S(keys, playbookSaver, (rn0) md, composer, 0);

                float textMeasurer = lk2.a;
                b80 measurer = (b80) composer.j(f00.h);

                // The p50 is rebuilt when composer.c reports a change for measurer.c(), not for
                // measurer itself. The a60 below is rebuilt when the p50 changes, so a new c()
                // value replaces both.
                boolean mc = composer.c(measurer.c());
                Object md2 = composer.M();
                if (mc || md2 == empty) {
                    l82 md3 = new l82(measurer);
                    md2 = new p50(md3);
                    composer.g0(md2);
                }

                p50 provider = (p50) md2;

                boolean cc = composer.f(provider);
                Object md5 = composer.M();
                if (cc || md5 == empty) {
                    md5 = new a60(provider);
                    composer.g0(md5);
                }

                actualGrouping = (a60) md5;

                g00 playbookGroupKey = cs1.a;
                composer.X(282942128);
                c9 playbookGroupProvider = (c9) composer.j(cs1.a);

                // Without a c9 under cs1.a the colors stay null. With one, a b9 copy of its four
                // fields is remembered until composer.f reports a change for the provider. Both
                // branches close the X(282942128) group with p(false).
                if (playbookGroupProvider == null) {
                    composer.p(false);
                    actualColors = null;
                } else {
                    boolean lc = composer.f(playbookGroupProvider);
                    Object md7 = composer.M();
                    if (lc || md7 == empty) {
                        md7 = new b9(playbookGroupProvider.a, playbookGroupProvider.b, playbookGroupProvider.c,
                                playbookGroupProvider.d);
                        composer.g0(md7);
                    }

                    actualColors = (b9) md7;

                    composer.p(false);
                }

                defaultsDirty = dirty & 0x8e3ffc7f;
                // Setting enabled here replaces the caller's value whenever the defaults branch
                // runs.
                enabled = true;
            }

            composer.q();

            // 0x30 marks modifier's slot before playbook's slot is tested. The ot0 is rebuilt when
            // that slot holds its high value, when a re-query of playbook reports true, or on the
            // first pass.
            int i5 = defaultsDirty & 0xe | 0x30;
            int playbookChanged = (i5 & 0xe ^ 6) > 4 && composer.f(playbook) || (i5 & 6) == 4 ? 1 : 0;

            Object md9 = composer.M();
            if (playbookChanged != 0 || md9 == empty) {
                md9 = new ot0(new ca(playbook, formationColumnSpacing));
                composer.g0(md9);
            }

            // The flag words re-pack defaultsDirty for zd0.b. Modifier's slot moves down three
            // bits into the first slot, padding's 0x1c00 slot stays in place, and callback's i2
            // slot goes into the second word shifted by three.
            zd0.b(
                    modifier, state, (ot0) md9, padding, actualGrouping, enabled,
                    actualColors, formationArrangement, formationColumnSpacing, callback,
                    composer,
                    defaultsDirty >> 3 & 0xe | 0x30000 | defaultsDirty & 0x1c00 | 0x30c06000,
                    6 | i2 << 3 & 0x70);
        } else {
            composer.S();
            state = onSelectAction;
            actualGrouping = grouping;
            actualColors = colors;
        }

        // The restart captures the resolved state, grouping and colors together with the incoming
        // changed.
        x32 scope = composer.s();

        if (scope != null) {
            scope.d = new PlaybookPanelRestart(playbook, modifier, state, padding, formationArrangement,
                    formationColumnSpacing, actualGrouping, enabled, actualColors, callback, changed);
        }
    }

    /**
     * Lays out a column padded by 20 on both axes. It lists roles.observations when there are any,
     * then shows either the offense run breakdown, when roles.offense.plays is positive, or a
     * fixed message.
     */
    public static final void OffenseSummaryPanel(RosterData roles, RunSummary run,
                                                 ii1 modifier,
                                                 HoleNumbering numbering,
                                                 fr0 composer,
                                                 int changed) {

        List playCounts = roles.observations;

        composer.Y(1549985547);
        // numbering is passed to composer.d as its ordinal, with -1 for null, so only a change of
        // constant or to or from null registers.
        int dirty = changed | (composer.h(roles) ? 4 : 2) | (composer.h(run) ? 32 : 16)
                | (composer.d(numbering == null ? -1 : numbering.ordinal()) ? 2048 : 1024);

        if (composer.P(dirty & 1, (dirty & 0x493) != 1170)) {

            // The incoming modifier is extended through x53.R with x53.Q(composer), then ov.g0
            // adds the 20 and 20 before it reaches the node.
            ii1 padded = ov.g0(x53.R(modifier, x53.Q(composer), true), 20.0F, 20.0F);

            kw kw1 = iw.a(x53.b, p5.t, composer, 0);

            int hc = Long.hashCode(composer.T);
            jv1 jv = composer.l();
            ii1 ii2 = py0.J(composer, padded);

            lz.g.getClass();
            e00 b = kz.b;

            composer.a0();
            if (composer.S) composer.k(b);
            else composer.j0();

            updateIfChanged(kz.f, composer, kw1);
            updateIfChanged(kz.e, composer, jv);
            Integer keyHash = hc;
            updateIfChanged(kz.g, composer, keyHash);

            attachSideEffect(composer, kz.h);
            updateIfChanged(kz.d, composer, ii2);

            composer.X(1592664179);
            // An empty observation list draws nothing for that section. Otherwise ItemList is
            // followed by a vj2.u call with 24. The X and p calls across these branches must stay
            // balanced when either one is edited.
            if (!playCounts.isEmpty()) {
                composer.X(1592663496);
                ListSections.ItemList(playCounts, null, composer, 0);
                vj2.u(fi1.a, 24.0F, composer, false);
            } else {
                composer.X(1588529057);
                composer.p(false);
            }

            // Only a positive roles.offense.plays shows RunBreakdown for OFFENSE with the caller's
            // numbering. Zero or a negative count shows the message instead, with style j read
            // from ox2.a and value s read from bw.a.
            if (roles.offense.plays > 0) {
                composer.X(1588529057);
                composer.p(false);

                // dirty >> 3 & 0xe moves run's slot into RunBreakdown's first slot, and
                // numbering's 0x1c00 slot keeps its position.
                RunSections.RunBreakdown(run, SideOfBall.OFFENSE, null, numbering, composer,
                        dirty >> 3 & 0xe | 0x38 | dirty & 0x1c00, 4);

                composer.p(false);
            } else {
                composer.X(1593004775);
                ut2 style = ((mx2) composer.j(ox2.a)).j;

                String noDataMessage = "No offensive plays recorded yet. Observations appear here as plays are entered, and the totals build on Home's Quick Stats panel.";
                ct2.b(noDataMessage, null, ((zv) composer.j(bw.a)).s, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                        style, composer, 0, 0, 131066);
                composer.p(false);
                composer.p(false);
            }
            composer.p(true);
        } else {
            composer.S();
        }

        x32 scope = composer.s();
        if (scope != null) {
            scope.d = new SummaryPanelRestart(
                    roles, run, modifier, numbering, changed, 9);
        }
    }

    /**
     * Resolves defaults, computes a label color from the field's state and hands everything to a
     * DecorationLambda, which uz0.b runs with a value taken from the typography's k. In the
     * defaults branch, textStyle, colors, typography, fieldArrangement, maxLines and minLines are
     * always replaced. Modifier, enabled, hint, help, error, shape, labelArrangement and
     * singleLine are replaced only when their changed2 bit is set.
     */
    public static final void LabeledTextField(String label,
                                              tn0 fieldContent,
                                              ii1 modifier,
                                              boolean enabled,
                                              ut2 textStyle,
                                              ho0 hintContent,
                                              ho0 helpContent,
                                              boolean error,
                                              r23 shape,
                                              y31 labelArrangement,
                                              x31 fieldArrangement,
                                              boolean singleLine,
                                              int maxLines,
                                              int minLines,
                                              cg2 colors,
                                              ir2 typography,
                                              fr0 composer,
                                              int changed, int changed1, int changed2) {

        composer.Y(1901501544);
        int i5;
        if ((changed & 6) == 0) {
            i5 = (composer.f(label) ? 4 : 2) | changed;
        } else {
            i5 = changed;
        }
        if ((changed & 0x30) == 0) {
            i5 |= composer.h(fieldContent) ? 32 : 16;
        }

        // changed2 holds one default bit per optional parameter: 4 modifier, 8 enabled, 0x40 hint,
        // 0x1000 help, 0x2000 error, 0x4000 shape, 0x8000 labelArrangement, 0x20000 singleLine.
        int defaultModifier = changed2 & 4;
        ii1 actualModifier;
        if (defaultModifier != 0) {
            i5 |= 0x180;
            actualModifier = modifier;
        } else if ((changed & 0x180) == 0) {
            actualModifier = modifier;
            i5 |= composer.f(modifier) ? 256 : 128;
        } else {
            actualModifier = modifier;
        }

        int defaultEnabled = changed2 & 8;
        if (defaultEnabled != 0) {
            i5 |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            i5 |= composer.g(enabled) ? 2048 : 1024;
        }

        // textStyle's slot is never queried. It is filled with 0x6000, or with 0x16000 when the
        // 0x30000 slot of changed is empty.
        int i8 = i5 | 0x6000;
        if ((changed & 0x30000) == 0) {
            i8 = 0x16000 | i5;
        }

        int defaultHint = changed2 & 0x40;
        ho0 actualHint;
        if (defaultHint != 0) {
            i8 |= 0x180000;
            actualHint = hintContent;
        } else {
            actualHint = hintContent;
            if ((changed & 0x180000) == 0) {
                i8 |= composer.h(hintContent) ? 1048576 : 524288;
            }
        }

        // 0x36c00000 and the 0x36 in i11 fix further slots, so several trailing parameters count
        // as unchanged without a composer query.
        int i10 = i8 | 0x36c00000;
        int i11 = changed1 | 0x36;
        int defaultHelp = changed2 & 0x1000;
        ho0 actualHelp;
        if (defaultHelp != 0) {
            i11 = changed1 | 0x1b6;
            actualHelp = helpContent;
        } else if ((changed1 & 0x180) == 0) {
            actualHelp = helpContent;
            i11 |= composer.h(helpContent) ? 256 : 128;
        } else {
            actualHelp = helpContent;
        }

        int defaultError = changed2 & 0x2000;
        int i14;
        if (defaultError != 0) {
            i14 = i11 | 0xc00;
        } else {
            i14 = i11 | (composer.g(error) ? 2048 : 1024);
        }

        int defaultShape = changed2 & 0x4000;
        int i16;
        if (defaultShape != 0) {
            i16 = i14 | 0x6000;
        } else {
            i16 = i14 | (composer.f(shape) ? 16384 : 8192);
        }

        int defaultLabelArrangement = changed2 & 0x8000;
        if (defaultLabelArrangement != 0) {
            i16 |= 0x30000;
        } else if ((changed1 & 0x30000) == 0) {
            i16 |= composer.f(labelArrangement) ? 131072 : 65536;
        }

        int i18 = i16 | 0x180000;
        int defaultSingleLine = changed2 & 0x20000;
        if (defaultSingleLine != 0) {
            i18 = i16 | 0xd80000;
        } else if ((0xc00000 & changed1) == 0) {
            i18 |= composer.g(singleLine) ? 8388608 : 4194304;
        }

        ut2 actualStyle;
        y31 actualLabelArrangement;
        x31 actualFieldArrangement;
        cg2 actualColors;
        ir2 actualTypography;
        r23 actualShape;
        // Two words are checked: i10 for the first group of slots, and i18 with 0x32000000 forced
        // on for the second. Either word with a masked slot whose low bit is clear makes the body
        // run.
        if (composer.P(i10 & 1, (i10 & 0x12492493) != 306783378
                || ((i18 | 0x32000000) & 0x12492493) != 306783378)) {
            composer.U();
            if ((changed & 1) != 0 && !composer.z()) {
                composer.S();
                actualStyle = textStyle;
                actualShape = shape;
                actualFieldArrangement = fieldArrangement;
                actualColors = colors;
                actualTypography = typography;
                actualLabelArrangement = labelArrangement;
            } else {
                actualModifier = defaultModifier != 0 ? fi1.a : actualModifier;
                if (defaultEnabled != 0) {
                    enabled = true;
                }
                actualStyle = (ut2) composer.j(ct2.a);
                if (defaultHint != 0) {
                    actualHint = null;
                }
                if (defaultHelp != 0) {
                    actualHelp = null;
                }
                error = defaultError != 0 ? false : error;
                actualShape = defaultShape != 0 ? sr1.y : shape;
                actualLabelArrangement = defaultLabelArrangement != 0 ? y31.b : labelArrangement;
                if (defaultSingleLine != 0) {
                    singleLine = false;
                }
                // maxLines follows singleLine: 1 for a single-line field and Integer.MAX_VALUE
                // otherwise. A caller's maxLines survives only when the defaults branch is
                // bypassed.
                maxLines = singleLine ? 1 : Integer.MAX_VALUE;
                actualColors = hg2.a(ax2.P, composer);
                actualTypography = sr1.k(composer);
                actualFieldArrangement = x31.a;
                minLines = 1;
            }
            composer.q();

            composer.X(1310051731);
            // The zj1 is created only while the slot holds rz.a and is then reused, so the focus
            // signal keeps the same object across passes.
            Object md2 = composer.M();
            if (md2 == rz.a) {
                md2 = new zj1();
                composer.g0(md2);
            }
            zj1 focusSignal = (zj1) md2;
            composer.p(false);

            // An unspecified label color (16) is resolved from the enabled, error and focus state
            composer.X(1981927842);
            // The checks run in the order disabled, error, focused. A disabled field with an error
            // gets typography c, and an enabled, focused field with an error gets d. A color other
            // than 16 is used as given.
            long labelColor = actualStyle.b();
            if (labelColor == 16L) {
                boolean focused = (Boolean) zd0.u(focusSignal, composer, 0).getValue();

                if (!enabled) {
                    labelColor = actualTypography.c;
                } else if (error) {
                    labelColor = actualTypography.d;
                } else if (focused) {
                    labelColor = actualTypography.a;
                } else {
                    labelColor = actualTypography.b;
                }
            }
            composer.p(false);

            // The resolved color reaches the style through actualStyle.d with a new ut2 built from
            // labelColor.
            ut2 labelStyle = actualStyle.d(new ut2(labelColor, 0L, null, 0L, 0, 0L, 16777214));

            // The DecorationLambda captures every resolved value plus the focus signal. uz0.b runs
            // it with pt2.a.a(actualTypography.k) and the flags 56.
            uz0.b(pt2.a.a(actualTypography.k),
                    ov.l0(1874034984, new DecorationLambda(
                            actualModifier,
                            actualHint,
                            error,
                            actualTypography,
                            label,
                            fieldContent,
                            enabled,
                            labelStyle,
                            actualLabelArrangement,
                            actualFieldArrangement,
                            singleLine,
                            maxLines,
                            minLines,
                            actualShape,
                            focusSignal,
                            actualHelp,
                            actualColors), composer),
                    composer, 56);
        } else {
            composer.S();
            actualStyle = textStyle;
            actualShape = shape;
            actualLabelArrangement = labelArrangement;
            actualFieldArrangement = fieldArrangement;
            actualColors = colors;
            actualTypography = typography;
        }

        x32 scope = composer.s();
        if (scope != null) {
            scope.d = new LabeledTextFieldRestart(label, fieldContent, actualModifier, enabled, actualStyle,
                    actualHint, actualHelp, error, actualShape, actualLabelArrangement, actualFieldArrangement,
                    singleLine, maxLines, minLines, actualColors, actualTypography, changed, changed1, changed2);
        }
    }

    /**
     * Lays out a text field with optional hint, label, leading, trailing, prefix, suffix and
     * supporting slots inside one node driven by a remembered zr1. Each present slot becomes a
     * child tagged through a8.B with a name such as "Leading" or "TextField"; a null slot only
     * opens and closes an empty group. Start and end padding come from padding by layout direction
     * and shrink next to leading and trailing content by the inset derived from iz0.c.
     */
    public static final void OutlinedTextFieldLayout(
                                      ho0 textField,
                                      io0 hint,
                                      ho0 label,
                                      ho0 leading,
                                      ho0 trailing,
                                      ho0 prefix,
                                      ho0 suffix,
                                      boolean isLabelRequired,
                                      ur2 shape,
                                      rr2 labelSpec,
                                      tn0 onClick,
                                      zx composable,
                                      ho0 supporting,
                                      ws1 padding,
                                      fr0 composer,
                                      int changed,
                                      int changed2) {

        nm iconAlignment = p5.l;
        nm fieldAlignment = p5.e;

        composer.Y(753699262);
        // The outer node's modifier is always fi1.a; no caller-supplied modifier reaches it.
        fi1 emptyModifier = fi1.a;
        int i1;
        if ((changed & 6) == 0) {
            i1 = changed | (composer.f(emptyModifier) ? 4 : 2);
        } else {
            i1 = changed;
        }

        // These four locals hold the low values of the 0x30, 0x180, 0xc00 and 0x6000 slots and are
        // reused when filling i2.
        int unchangedLambda = 16;
        if ((changed & 0x30) == 0) {
            i1 |= composer.h(textField) ? 32 : 16;
        }

        int unchangedComposable = 128;
        if ((changed & 0x180) == 0) {
            i1 |= composer.h(hint) ? 256 : 128;
        }

        int unchangedSupporting = 1024;
        if ((changed & 0xc00) == 0) {
            i1 |= composer.h(label) ? 2048 : 1024;
        }

        int unchangedPadding = 8192;
        if ((changed & 0x6000) == 0) {
            i1 |= composer.h(leading) ? 16384 : 8192;
        }

        if ((changed & 0x30000) == 0) {
            i1 |= composer.h(trailing) ? 131072 : 65536;
        }

        if ((changed & 0x180000) == 0) {
            i1 |= composer.h(prefix) ? 1048576 : 524288;
        }

        if ((changed & 0xc00000) == 0) {
            i1 |= composer.h(suffix) ? 8388608 : 4194304;
        }

        if ((changed & 0x6000000) == 0) {
            i1 |= composer.g(isLabelRequired) ? 67108864 : 33554432;
        }

        if ((changed & 0x30000000) == 0) {
            i1 |= composer.f(shape) ? 536870912 : 268435456;
        }

        int i2;
        if ((changed2 & 6) == 0) {
            // labelSpec's slot uses composer.h when bit 8 of changed2 is set and composer.f
            // otherwise.
            i2 = changed2 | (((changed2 & 8) == 0 ? composer.f(labelSpec) : composer.h(labelSpec)) ? 4 : 2);
        } else {
            i2 = changed2;
        }

        if ((changed2 & 0x30) == 0) {
            i2 |= composer.h(onClick) ? 32 : unchangedLambda;
        }

        if ((changed2 & 0x180) == 0) {
            i2 |= composer.h(composable) ? 256 : unchangedComposable;
        }

        if ((changed2 & 0xc00) == 0) {
            i2 |= composer.h(supporting) ? 2048 : unchangedSupporting;
        }

        int flags = (changed2 & 0x6000) == 0 ? i2 | (composer.f(padding) ? 16384 : unchangedPadding) : i2;

        if (composer.P(i1 & 1, (i1 & 0x12492493) != 306783378 || (flags & 0x2493) != 9362)) {

            // Leading and trailing icons give back half of the space left around a 24dp icon
            float size = ((fb0) composer.j(iz0.c)).d;
            // Example: a size of 48 gives (48 − 24) / 2 = 12. A NaN size counts as 0, which gives
            // −12 and is clamped to 0, so the inset never adds padding.
            float inset = ((Float.isNaN(size) ? 0.0F : size) - 24.0F) / 2.0F;
            if (inset < 0.0F) {
                inset = 0.0F;
            }

            int labelBits = flags & 0xe;
            // The zr1 is rebuilt when the isLabelRequired, onClick, shape, labelSpec or padding
            // slot holds its high value, when labelSpec is re-queried under bit 8 and reports a
            // change, or when composer.c reports a new inset.
            boolean policyChanged = (i1 & 0xe000000) == 67108864 | (flags & 0x70) == 32
                    | (i1 & 0x70000000) == 536870912
                    | (labelBits == 4 || (flags & 8) != 0 && composer.f(labelSpec)) | (flags & 0xe000) == 16384
                    | composer.c(inset);

            Object md = composer.M();
            sr1 empty = rz.a;
            float appliedInset;
            if (!policyChanged && md != empty) {
                appliedInset = inset;
            } else {
                // appliedInset is assigned in both branches, so it always equals inset; only the
                // zr1 itself is kept or replaced.
                zr1 created = new zr1(onClick, isLabelRequired, shape, labelSpec, padding, appliedInset = inset);
                composer.g0(created);
                md = created;
            }
            zr1 policy = (zr1) md;

            q41 direction = (q41) composer.j(f00.n);
            int keyHash = x53.A(composer);
            jv1 locals = composer.l();
            ii1 materialized = py0.J(composer, emptyModifier);

            lz.g.getClass();
            e00 factory = kz.b;
            composer.a0();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.j0();
            }
            qw setPolicy = kz.f;
            updateIfChanged(setPolicy, composer, policy);
            qw setLocals = kz.e;
            updateIfChanged(setLocals, composer, locals);
            qw setKeyHash = kz.g;
            // The key hash goes through vj2.p rather than updateIfChanged, but under the same
            // condition: composer.S is true, or uz0.p finds that the stored value differs.
            if (composer.S || !uz0.p(composer.M(), keyHash)) {
                vj2.p(keyHash, composer, keyHash, setKeyHash);
            }
            qw setModifier = kz.d;
            updateIfChanged(setModifier, composer, materialized);

            // composable runs inside the outer node before any slot. flags >> 6 & 0xe moves its
            // slot (0x380) down into the callee's first slot.
            composable.invoke(composer, flags >> 6 & 0xe);

            uh1 slotModifier = uh1.a;

            // The leading and trailing boxes use iconAlignment (p5.l) and reuse the outer node's
            // factory and setters. Each opens its child with a0, sets its properties, runs the
            // slot content, and closes with p(true) and then p(false) for its X group.
            if (leading != null) {
                composer.X(2145628269);
                ii1 slot = a8.B(emptyModifier, "Leading").c(slotModifier);
                bg1 bg = on.c(iconAlignment, false);
                int slotHash = x53.A(composer);
                jv1 slotLocals = composer.l();
                ii1 slotMaterialized = py0.J(composer, slot);
                composer.a0();
                if (composer.S) {
                    composer.k(factory);
                } else {
                    composer.j0();
                }
                updateIfChanged(setPolicy, composer, bg);
                updateIfChanged(setLocals, composer, slotLocals);
                if (composer.S || !uz0.p(composer.M(), slotHash)) {
                    vj2.p(slotHash, composer, slotHash, setKeyHash);
                }
                updateIfChanged(setModifier, composer, slotMaterialized);
                // i1 >> 12 & 0xe moves leading's 0xe000 slot down into the callee's first slot.
                // Trailing, prefix and suffix below use shifts of 15, 18 and 21 for the same
                // purpose.
                leading.invoke(composer, i1 >> 12 & 0xe);
                composer.p(true);
                composer.p(false);
            } else {
                composer.X(2145874285);
                composer.p(false);
            }

            if (trailing != null) {
                composer.X(2145917003);
                ii1 slot = a8.B(emptyModifier, "Trailing").c(slotModifier);
                bg1 bg = on.c(iconAlignment, false);
                int slotHash = x53.A(composer);
                jv1 slotLocals = composer.l();
                ii1 slotMaterialized = py0.J(composer, slot);
                composer.a0();
                if (composer.S) {
                    composer.k(factory);
                } else {
                    composer.j0();
                }
                updateIfChanged(setPolicy, composer, bg);
                updateIfChanged(setLocals, composer, slotLocals);
                if (composer.S || !uz0.p(composer.M(), slotHash)) {
                    vj2.p(slotHash, composer, slotHash, setKeyHash);
                }
                updateIfChanged(setModifier, composer, slotMaterialized);
                trailing.invoke(composer, i1 >> 15 & 0xe);
                composer.p(true);
                composer.p(false);
            } else {
                composer.X(2146164941);
                composer.p(false);
            }

            // Start and end padding swap with direction: for Ltr, start is padding.a and end is
            // padding.b; for any other direction it is the reverse. Example: Ltr with a = 16, b =
            // 8, a leading slot and inset 12 gives start 4 and end 8.
            q41 ltr = q41.Ltr;
            float startPadding;
            if (direction == ltr) {
                startPadding = padding.a(direction);
            } else {
                startPadding = padding.b(direction);
            }
            float endPadding;
            if (direction == ltr) {
                endPadding = padding.b(direction);
            } else {
                endPadding = padding.a(direction);
            }
            if (leading != null) {
                startPadding -= appliedInset;
                if (startPadding < 0.0F) {
                    startPadding = 0.0F;
                }
            }
            if (trailing != null) {
                endPadding -= appliedInset;
                if (endPadding < 0.0F) {
                    endPadding = 0.0F;
                }
            }

            // The prefix box takes the start padding itself and keeps 2 units toward the field;
            // the suffix box mirrors this on the end side.
            if (prefix != null) {
                composer.X(2146868920);
                ii1 slot = ov.j0(lh2.m(lh2.d(a8.B(emptyModifier, "Prefix"), 24.0F, 0.0F, 2)), startPadding, 0.0F,
                        2.0F, 0.0F, 10);
                bg1 bg = on.c(fieldAlignment, false);
                int slotHash = x53.A(composer);
                jv1 slotLocals = composer.l();
                ii1 slotMaterialized = py0.J(composer, slot);
                composer.a0();
                if (composer.S) {
                    composer.k(factory);
                } else {
                    composer.j0();
                }
                updateIfChanged(setPolicy, composer, bg);
                updateIfChanged(setLocals, composer, slotLocals);
                if (composer.S || !uz0.p(composer.M(), slotHash)) {
                    vj2.p(slotHash, composer, slotHash, setKeyHash);
                }
                updateIfChanged(setModifier, composer, slotMaterialized);
                prefix.invoke(composer, i1 >> 18 & 0xe);
                composer.p(true);
                composer.p(false);
            } else {
                composer.X(2147196621);
                composer.p(false);
            }

            if (suffix != null) {
                composer.X(2147239866);
                ii1 slot = ov.j0(lh2.m(lh2.d(a8.B(emptyModifier, "Suffix"), 24.0F, 0.0F, 2)), 2.0F, 0.0F,
                        endPadding, 0.0F, 10);
                bg1 bg = on.c(fieldAlignment, false);
                int slotHash = x53.A(composer);
                jv1 slotLocals = composer.l();
                ii1 slotMaterialized = py0.J(composer, slot);
                composer.a0();
                if (composer.S) {
                    composer.k(factory);
                } else {
                    composer.j0();
                }
                updateIfChanged(setPolicy, composer, bg);
                updateIfChanged(setLocals, composer, slotLocals);
                if (composer.S || !uz0.p(composer.M(), slotHash)) {
                    vj2.p(slotHash, composer, slotHash, setKeyHash);
                }
                updateIfChanged(setModifier, composer, slotMaterialized);
                suffix.invoke(composer, i1 >> 21 & 0xe);
                composer.p(true);
                composer.p(false);
            } else {
                composer.X(-2147401651);
                composer.p(false);
            }

            // The field and hint take the start padding only when there is no prefix, and the end
            // padding only when there is no suffix, so each side is padded once.
            ii1 fieldPadding = ov.j0(lh2.m(lh2.d(emptyModifier, 24.0F, 0.0F, 2)),
                    prefix == null ? startPadding : 0.0F, 0.0F, suffix == null ? endPadding : 0.0F, 0.0F, 10);

            if (hint != null) {
                composer.X(-2147031666);
                // hint receives the padded field modifier directly, and its own slot is moved by
                // i1 >> 3 & 0x70 into the callee's second slot.
                hint.c(a8.B(emptyModifier, "Hint").c(fieldPadding), composer, i1 >> 3 & 0x70);
                composer.p(false);
            } else {
                composer.X(-2146940371);
                composer.p(false);
            }

            ii1 fieldSlot = a8.B(emptyModifier, "TextField").c(fieldPadding);
            // Only the TextField box passes true to on.c; every other slot passes false.
            bg1 fieldPolicy = on.c(fieldAlignment, true);
            int fieldHash = x53.A(composer);
            jv1 fieldLocals = composer.l();
            ii1 fieldMaterialized = py0.J(composer, fieldSlot);
            composer.a0();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.j0();
            }
            updateIfChanged(setPolicy, composer, fieldPolicy);
            updateIfChanged(setLocals, composer, fieldLocals);
            if (composer.S || !uz0.p(composer.M(), fieldHash)) {
                vj2.p(fieldHash, composer, fieldHash, setKeyHash);
            }
            updateIfChanged(setModifier, composer, fieldMaterialized);
            textField.invoke(composer, i1 >> 3 & 0xe);
            composer.p(true);

            if (label != null) {
                composer.X(-2146287790);
                // The LabelLambda over labelSpec is rebuilt when labelSpec's slot holds its high
                // value or, with bit 8 set, composer.h reports a change. py0.H then wraps the
                // label box with a LayoutLambda over it.
                int specChanged = labelBits != 4 && ((flags & 8) == 0 || !composer.h(labelSpec)) ? 0 : 1;
                Object md7 = composer.M();
                if (specChanged != 0 || md7 == empty) {
                    md7 = new LabelLambda(14, labelSpec);
                    composer.g0(md7);
                }
                rn0 onLayout = (rn0) md7;
                ii1 slot = a8.B(lh2.m(py0.H(emptyModifier, new LayoutLambda(onLayout, 1))), "Label")
                        .c(emptyModifier);
                bg1 bg = on.c(fieldAlignment, false);
                int slotHash = x53.A(composer);
                jv1 slotLocals = composer.l();
                ii1 slotMaterialized = py0.J(composer, slot);
                composer.a0();
                if (composer.S) {
                    composer.k(factory);
                } else {
                    composer.j0();
                }
                updateIfChanged(setPolicy, composer, bg);
                updateIfChanged(setLocals, composer, slotLocals);
                if (composer.S || !uz0.p(composer.M(), slotHash)) {
                    vj2.p(slotHash, composer, slotHash, setKeyHash);
                }
                updateIfChanged(setModifier, composer, slotMaterialized);
                label.invoke(composer, i1 >> 9 & 0xe);
                composer.p(true);
                composer.p(false);
            } else {
                composer.X(-2145892819);
                composer.p(false);
            }

            if (supporting != null) {
                composer.X(-2145844304);
                // Supporting content gets a fixed ws1(16, 4, 16, 0) padding, independent of the
                // padding argument.
                ii1 slot = ov.e0(lh2.m(lh2.d(a8.B(emptyModifier, "Supporting"), 16.0F, 0.0F, 2)),
                        new ws1(16.0F, 4.0F, 16.0F, 0.0F));
                bg1 bg = on.c(fieldAlignment, false);
                int slotHash = x53.A(composer);
                jv1 slotLocals = composer.l();
                ii1 slotMaterialized = py0.J(composer, slot);
                composer.a0();
                if (composer.S) {
                    composer.k(factory);
                } else {
                    composer.j0();
                }
                updateIfChanged(setPolicy, composer, bg);
                updateIfChanged(setLocals, composer, slotLocals);
                if (composer.S || !uz0.p(composer.M(), slotHash)) {
                    vj2.p(slotHash, composer, slotHash, setKeyHash);
                }
                updateIfChanged(setModifier, composer, slotMaterialized);
                supporting.invoke(composer, flags >> 9 & 0xe);
                composer.p(true);
                composer.p(false);
            } else {
                composer.X(-2145508915);
                composer.p(false);
            }

            composer.p(true);
        } else {
            composer.S();
        }

        x32 scope = composer.s();
        if (scope != null) {
            scope.d = new TextFieldLayoutRestart(textField, hint, label, leading, trailing, prefix, suffix,
                    isLabelRequired, shape, labelSpec, onClick, composable, supporting, padding,
                    changed, changed2);
        }
    }

    /**
     * Provides two values to content: the color wrapped in tv through m10.a, and the style found
     * under ct2.a combined with textStyle through d.
     */
    public static final void ProvideTextStyle(long color,
                                              ut2 textStyle,
                                              ho0 content,
                                              fr0 composer,
                                              int changed) {

        composer.Y(-684938728);
        // color and textStyle are always queried; content is queried only when its slot in changed
        // is empty. Mask 0x93 against 146 (0x92) skips the body only when bit 0 is clear and all
        // three slots have their low bit set.
        int dirty = (composer.e(color) ? 4 : 2) | changed | (composer.f(textStyle) ? 32 : 16);

        if ((changed & 0x180) == 0) {
            dirty |= composer.h(content) ? 256 : 128;
        }

        if (composer.P(dirty & 1, (dirty & 0x93) != 146)) {
            be[] vals = new be[2];
            sd0 styleLocal = ct2.a;
            ut2 merged = ((ut2) composer.j(styleLocal)).d(textStyle);
            vals[0] = m10.a.a(new tv(color));
            vals[1] = styleLocal.a(merged);
            uz0.c(vals, content, composer, dirty >> 3 & 0x70 | 8);
        } else {
            composer.S();
        }

        x32 scope = composer.s();
        if (scope != null) {
            scope.d = new ProvideTextStyleRestart(color, textStyle, content, changed, 0);
        }
    }

    /**
     * Both arguments are null-checked through getClass(), and adding an exception to itself is not
     * attempted. With h01.a null or at least 19, Throwable.addSuppressed is used. Below that, the
     * reflective kx1.a is invoked if it exists; otherwise nothing happens. Any failure, including
     * the NullPointerException from a null argument, is rethrown through sneakyThrow.
     */
    public static void addSuppressedSafely(Throwable cause, Throwable exception) {
        try {
            cause.getClass();
            exception.getClass();
            if (cause != exception) {
                Integer apiLevel = h01.a;
                boolean useSuppressed = apiLevel == null || apiLevel >= 19;
                if (useSuppressed) {
                    cause.addSuppressed(exception);
                    return;
                }
                Method method = kx1.a;
                if (method != null) {
                    method.invoke(cause, exception);
                }
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * The ix0 is created only on the first pass, from the arguments given then; later arguments
     * reach it only through the two effects. The AnchorLambda passed to ax2.k is replaced when
     * composer.h reports a new animationSpec, and the StateLambda passed to ax2.d is replaced when
     * it reports a new anchor. A new currentValue or targetValue alone replaces neither.
     */
    public static final ix0 rememberAnchorState(kx0 anchor,
                                                float currentValue,
                                                float targetValue,
                                                hx0 animationSpec,
                                                fr0 composer) {
        Float current = currentValue;
        Float target = targetValue;
        Object directive = composer.M();

        sr1 key = rz.a;
        if (directive == key) {
            directive = new ix0(anchor, current, target, animationSpec);
            composer.g0(directive);
        }

        ix0 state = (ix0) directive;
        boolean specChanged = composer.h(animationSpec);

        Object key2 = composer.M();
        if (specChanged || key2 == key) {
            key2 = new AnchorLambda(current, state, target, animationSpec, 4);
            composer.g0(key2);
        }

        ax2.k((rn0) key2, composer);

        boolean anchorChanged = composer.h(anchor);
        Object key3 = composer.M();
        if (anchorChanged || key3 == key) {
            key3 = new StateLambda(20, anchor, state);
            composer.g0(key3);
        }

        ax2.d(state, (tn0) key3, composer);

        return state;
    }

    /**
     * Edges count as inside. With a = 0, b = 0, c = 10 and d = 5, the point (10, 5) is contained
     * and (10.01, 5) is not. A NaN coordinate fails every comparison and returns false.
     */
    public static final boolean containsPoint(e52 bounds,
                                              float x,
                                              float y) {
        return x >= bounds.a && x <= bounds.c &&
                y >= bounds.b && y <= bounds.d;
    }

    /**
     * From API 28 the handler comes from x60.b. Below that, the Handler(Looper, Callback, boolean)
     * constructor is looked up reflectively and called with a null callback and TRUE. If that
     * constructor cannot be found, accessed or instantiated, a warning is logged and a Handler
     * built by the one-argument constructor is returned instead.
     */
    public static Handler createHandler(Looper looper) {
        int apiLevel = Build.VERSION.SDK_INT;
        if (apiLevel >= 28) {
            return x60.b(looper);
        }
        try {
            Class[] parameterTypes = {Looper.class, Handler.Callback.class, boolean.class};
            return (Handler) Handler.class.getDeclaredConstructor(parameterTypes)
                    .newInstance(looper, null, Boolean.TRUE);
        } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
            Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean)" +
                    " constructor", e);
            return new Handler(looper);
        } catch (InvocationTargetException e) {
            // A failure inside the constructor is unwrapped: RuntimeException and Error causes are
            // rethrown as they are, and any other cause goes to vs2.h, after which null is
            // returned.
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            vs2.h(cause);
            return null;
        }
    }

    /**
     * getClass() makes a null error fail here with NullPointerException, so throwIfFailure never
     * receives an h72 without a throwable.
     */
    public static final h72 wrapError(Throwable error) {
        error.getClass();
        return new h72(error);
    }

    /**
     * pe0.z checks creator before a Parcel is obtained. unmarshall leaves the data position at the
     * end of the bytes, so setDataPosition(0) is required before createFromParcel can read them.
     * The parcel is recycled once the object is built, and the result is cast to p92.
     */
    public static p92 unmarshalParcelable(byte[] bytes,
                                          Parcelable.Creator creator) {
        pe0.z(creator);
        Parcel parcel = Parcel.obtain();
        parcel.unmarshall(bytes, 0, bytes.length);
        parcel.setDataPosition(0);
        p92 result = (p92) creator.createFromParcel(parcel);
        parcel.recycle();
        return result;
    }

    // Millisecond values are tagged by setting the low bit
    public static final long encodeRangeLong(long millis) {
        // Example: 5 becomes 11. This is the counterpart of convertDuration's nanosecond form,
        // whose low bit is 0, so the low bit tells the two encodings apart.
        int shifted = nd0.i;
        int capacity = pd0.a;
        return (millis << 1) + 1;
    }

    /**
     * Starts from e52.e without a snapSpec, or from snapSpec.c applied to
     * metrics.b.o(selectedIndex) with one. The result keeps that rect's top and bottom and is
     * density.R(2.0F) wide. It sits at the rect's left edge, or is mirrored from viewWidth when
     * isVisible is true. Example: left 30, width 2 and viewWidth 100 give 30..32, or 68..70 when
     * isVisible is true.
     */
    public static final e52 computeOffset(dx1 density,
                                                 int selectedIndex,
                                                 rv2 metrics,
                                                 ft2 snapSpec,
                                                 boolean isVisible,
                                                 int viewWidth) {
        e52 bounds;
        if (snapSpec != null) {
            bounds = snapSpec.c(metrics.b.o(selectedIndex));
        } else {
            bounds = e52.e;
        }
        int caretWidth = density.R(2.0F);
        float left = bounds.a;
        float start = isVisible ? viewWidth - left - caretWidth : left;
        float end = isVisible ? viewWidth - left : caretWidth + left;
        return new e52(start, bounds.b, end, bounds.d);
    }

    /**
     * Starts from "$" and appends one token per segment: selectors 1 and 2 append [index],
     * selectors 3 to 5 append a dot and the key, and any other selector appends nothing. Example:
     * segmentCount 2, selectors {3, 1}, keys {"plays", null} and indices {0, 4} give "$.plays[4]".
     * A null key leaves a bare dot, and every array needs at least segmentCount entries.
     */
    public static String buildJsonPath(int segmentCount,
                                       int[] selectors,
                                       String[] keys,
                                       int[] indices) {
        StringBuilder sb = new StringBuilder("$");
        for (int i = 0; i < segmentCount; i++) {
            int selector = selectors[i];
            if (selector == 1 || selector == 2) {
                sb.append('[');
                sb.append(indices[i]);
                sb.append(']');
            } else if (selector == 3 || selector == 4 || selector == 5) {
                sb.append('.');
                String key = keys[i];
                if (key != null) {
                    sb.append(key);
                }
            }
        }
        return sb.toString();
    }

    /**
     * tz0.o is the marker that isSentinel checks. Any other value, null included, is cast to pd2;
     * the marker goes to wh.p with a message, and null is returned if that call returns.
     */
    public static final pd2 unwrapSegment(Object segment) {
        if (segment != tz0.o) {
            return (pd2) segment;
        }
        wh.p("Does not contain segment");
        return null;
    }


    // Five-bit slice of the value starting at the given shift
    public static final int extractBits(int a, int b) {
        // Example: a = 928 (29 × 32) and b = 5 give 29. The shift is arithmetic, but the 0x1F mask
        // keeps the result in 0..31 even for a negative a. Java uses only the low five bits of b,
        // so b = 32 acts like 0.
        return (a >> b) & 0x1F;
    }

    /**
     * Returns a new array two elements longer than source, with a at index and b at index + 1; the
     * rest of the array is filled by the two pi calls. Example: a length-3 source with index 1
     * gives a length-5 array holding a at 1 and b at 2. index must lie in 0..source.length for
     * both stores to fit.
     */
    public static final Object[] insertPair(Object[] source, int index, Object a, Object b) {
        int size = source.length + 2;
        Object[] vals = new Object[size];
        pi.X(0, index, 6, source, vals);
        pi.U(index + 2, index, source.length, source, vals);
        vals[index] = a;
        vals[index + 1] = b;
        return vals;
    }

    /**
     * Pairs with unwrapSegment. It is true only for the very tz0.o object, since the comparison is
     * by reference.
     */
    public static final boolean isSentinel(Object value) {
        return value == tz0.o;
    }


    /**
     * Empty implementation of e23's b(); c() below is empty as well.
     */
    @Override
    public void b() {
    }


    @Override
    public void c() {
    }


    /**
     * The only abstract member, so each concrete subclass differs here.
     */
    public abstract void release();

    /**
     * Because T is erased, the cast is unchecked and the given Throwable is thrown unchanged, even
     * when it is a checked exception the caller does not declare. The RuntimeException return type
     * is never produced; it lets callers write throw sneakyThrow(e), so the compiler sees the path
     * end.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
