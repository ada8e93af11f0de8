/*
 * Bundles three objects and an int into a two-argument ho0 callable. Its invoke, chosen by kind,
 * either forwards them to one rendering function or, for kind 0, builds a roster dialog body in
 * place. Each branch casts first, second and third to the types its callee expects and casts the
 * first invoke argument to fr0. Most branches pass changed through ne0.N(changed | 1), while kind
 * 0 reads changed as a player count. The fields are final, so a wrapper always repeats the same
 * call, and every branch returns cy2.a. The shorter constructors fix kind to 0, 5, 13, 14, 17 or
 * 23.
 */
package unnamed;

import com.renmebex.app.domain.model.PlayDefinition;
import com.renmebex.app.domain.model.Player;
import com.renmebex.app.link.LinkQuality;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementing ho0 lets one instance be used wherever a two-argument callable is expected. The two
 * invoke arguments are the composer and, for kind 0, a flag word.
 */
public final class ComposableLambdaWrapper implements ho0 {
    public final int kind;
    /**
     * The stored objects are cast only when invoke runs, so an object of the wrong type for the
     * kind fails there with a ClassCastException, not at construction.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Most kinds combine this with 1 and pass it through ne0.N. Kind 0 shows it in the message
     * text. Kinds 5, 14 and 23 hand it to their callee as a separate argument.
     */
    public final int changed;

    /**
     * General constructor: the caller supplies kind, so it must match the types stored in first,
     * second and third.
     */
    public ComposableLambdaWrapper(final Object first, final Object second, final Object third, final int changed, final int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changed = changed;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object changedArg) {
        final int kind = this.kind;
        final int changed = this.changed;
        final Object third = this.third;
        final Object second = this.second;
        final cy2 instance = cy2.a;
        final Object first = this.first;
        switch (kind) {
            case 0: {
                final wk1 nameState = (wk1) first;
                final zv colors = (zv) third;
                final wk1 startFreshState = (wk1) second;
                final fr0 composer = (fr0) composerArg;
                // flags is the second invoke argument and must be an Integer. It is unboxed here,
                // so a null would throw.
                final int flags = (Integer) changedArg;
                // When composer.P returns false, the whole body is skipped and composer.S() runs
                // instead. Its arguments are flags bit 0 and whether the low two bits differ from
                // 2, so flags 2 gives (0, false) and flags 3 gives (1, true).
                if (composer.P(flags & 1, (flags & 3) != 2)) {
                    // Column holding the whole dialog body
                    final kw columnPolicy = iw.a(x53.b, p5.t, composer, 0);
                    // The key hash comes from composer.T, a long, folded to an int with
                    // Long.hashCode.
                    final int columnKeyHash = Long.hashCode(composer.T);
                    final jv1 columnLocals = composer.l();
                    final fi1 modifier = fi1.a;
                    final ii1 columnModifier = py0.J(composer, modifier);
                    final e00 nodeFactory = kz.b;
                    // The node is opened with composer.a0(). Then the composer.S field selects
                    // between composer.k with the node factory kz.b and composer.j0(). The qd0.I
                    // calls that follow write the measure policy, locals, key hash and modifier
                    // into the node through the kz setters.
                    composer.a0();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.j0();
                    }
                    final qw setMeasurePolicy = kz.f;
                    qd0.I(setMeasurePolicy, composer, columnPolicy);
                    final qw setLocals = kz.e;
                    qd0.I(setLocals, composer, columnLocals);
                    final Integer keyHash = columnKeyHash;
                    final qw setKeyHash = kz.g;
                    qd0.I(setKeyHash, composer, keyHash);
                    final e7 applyKeyHash = kz.h;
                    qd0.E(composer, applyKeyHash);
                    final qw setModifier = kz.d;
                    qd0.I(setModifier, composer, columnModifier);
                    final String name = (String) nameState.getValue();
                    // The name callback is cached in the composer. composer.M() returns the stored
                    // slot, and a new q4 is built and stored with g0 only when nameState changed
                    // or the slot still holds the rz.a sentinel, so repeated passes reuse one
                    // object.
                    final boolean nameChanged = composer.f(nameState);
                    Object onNameChange = composer.M();
                    final sr1 empty = rz.a;
                    if (nameChanged || onNameChange == empty) {
                        onNameChange = new q4(nameState, 0);
                        composer.g0(onNameChange);
                    }
                    qd0.j(name, (tn0) onNameChange, null, false, null, ay.d, null, false, null, null, null, true, 0, 0, null,
                            null, composer, 1572864, 12582912, 8257468);
                    // Spacers are made by pe0.k with lh2.c(modifier, size): 16 after the name
                    // field, 6 after the heading and 10 after the message.
                    pe0.k(composer, lh2.c(modifier, 16.0F));
                    final sd0 localTypography = ox2.a;
                    final ut2 titleStyle = ((mx2) composer.j(localTypography)).h;
                    final el0 titleWeight = el0.l;
                    // The heading uses the typography's h style, colour colors.q and weight el0.l.
                    // The message and footnote below use the k style and colors.s.
                    ct2.b("Roster and depth chart", null, colors.q, 0L, titleWeight, 0L, null, 0L, 0, false, 0, 0, null,
                            titleStyle, composer, 1572870, 0, 131002);
                    pe0.k(composer, lh2.c(modifier, 6.0F));
                    // Changed 1 gives "Keep the 1 player and the depth chart, or start them
                    // fresh?" and changed 3 gives "Keep the 3 players ...". Changed 0, or any
                    // negative value, gives the empty-roster sentence.
                    final String message = changed > 0
                            ? "A new name often means a new group of boys. Keep the " + changed + " player"
                            + (changed == 1 ? "" : "s") + " and the depth chart, or start them fresh?"
                            : "Nothing is on the roster yet, so there is nothing to clear either way.";
                    final ut2 bodyStyle = ((mx2) composer.j(localTypography)).k;
                    ct2.b(message, null, colors.s, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 0, 0,
                            131066);
                    pe0.k(composer, lh2.c(modifier, 10.0F));
                    // Row with the two choices
                    final w82 rowPolicy = v82.a(new ai(8.0F, new wh(0)), p5.q, composer, 6);
                    final int rowKeyHash = Long.hashCode(composer.T);
                    final jv1 rowLocals = composer.l();
                    final ii1 rowModifier = py0.J(composer, modifier);
                    composer.a0();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.j0();
                    }
                    qd0.I(setMeasurePolicy, composer, rowPolicy);
                    qd0.I(setLocals, composer, rowLocals);
                    vj2.q(rowKeyHash, composer, setKeyHash, composer, applyKeyHash);
                    qd0.I(setModifier, composer, rowModifier);
                    // Both choices read the same boolean: "Keep them" is selected when
                    // startFreshState is false and "Start fresh" when it is true, so exactly one
                    // shows as selected.
                    final boolean keepSelected = !(Boolean) startFreshState.getValue();
                    final boolean keepChanged = composer.f(startFreshState);
                    // Each choice caches its own v3 callback under the same rule as the name
                    // field. v3 gets 6 for "Keep them" and 7 for "Start fresh".
                    Object onKeep = composer.M();
                    if (keepChanged || onKeep == empty) {
                        onKeep = new v3(startFreshState, 6);
                        composer.g0(onKeep);
                    }
                    ae0.h("Keep them", keepSelected, (rn0) onKeep, false, composer, 6);
                    final boolean freshSelected = (Boolean) startFreshState.getValue();
                    final boolean freshChanged = composer.f(startFreshState);
                    Object onStartFresh = composer.M();
                    if (freshChanged || onStartFresh == empty) {
                        onStartFresh = new v3(startFreshState, 7);
                        composer.g0(onStartFresh);
                    }
                    ae0.h("Start fresh", freshSelected, (rn0) onStartFresh, false, composer, 6);
                    vj2.t(composer, true, modifier, 12.0F, composer);
                    final ut2 footnoteStyle = ((mx2) composer.j(localTypography)).k;
                    ct2.b("Your playbook and every past season stay exactly as they are, whichever you choose.",
                            null, colors.s, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, footnoteStyle, composer, 0, 0,
                            131066);
                    composer.p(true);
                } else {
                    // On the skipped path nothing is emitted and the cached callbacks are left as
                    // they were.
                    composer.S();
                }
                return instance;
            }
            case 1: {
                final wo1 host = (wo1) first;
                final r5 alignment = (r5) second;
                final zx content = (zx) third;
                final fr0 composer = (fr0) composerArg;
                // This branch and most below forward the three stored objects in order, with
                // ne0.N(changed | 1) last; only the callee differs per kind.
                x53.h(host, alignment, content, composer, ne0.N(changed | 1));
                return instance;
            }
            case 2: {
                final ii1 modifier = (ii1) first;
                final o22 options = (o22) second;
                final zx content = (zx) third;
                final fr0 composer = (fr0) composerArg;
                uz0.i(modifier, options, content, composer, ne0.N(changed | 1));
                return instance;
            }
            case 3: {
                final ii1 modifier = (ii1) first;
                final r5 alignment = (r5) second;
                final zx content = (zx) third;
                final fr0 composer = (fr0) composerArg;
                ar.b(modifier, alignment, content, composer, ne0.N(changed | 1));
                return instance;
            }
            case 4: {
                final zx lambda = (zx) first;
                final fr0 composer = (fr0) composerArg;
                // Here first is itself the zx being called, with second and third as its
                // arguments. The 1 is ORed after ne0.N instead of before it.
                lambda.i(second, third, composer, ne0.N(changed) | 1);
                return instance;
            }
            case 5: {
                final ii1 modifier = (ii1) first;
                final d20 state = (d20) second;
                final tn0 callback = (tn0) third;
                final fr0 composer = (fr0) composerArg;
                // This call passes ne0.N(1) in the usual slot and adds the raw changed as one more
                // argument after it.
                h20.b(modifier, state, callback, composer, ne0.N(1), changed);
                return instance;
            }
            case 6: {
                final d20 state = (d20) first;
                final ii1 modifier = (ii1) second;
                final zx content = (zx) third;
                final fr0 composer = (fr0) composerArg;
                h20.a(state, modifier, content, composer, ne0.N(changed | 1));
                return instance;
            }
            case 7: {
                final ar2 host = (ar2) first;
                final pq2 data = (pq2) second;
                final rn0 action = (rn0) third;
                final fr0 composer = (fr0) composerArg;
                b70.c(host, data, action, composer, ne0.N(changed | 1));
                return instance;
            }
            case 8: {
                final List items = (List) first;
                final rn0 action = (rn0) second;
                final io0 itemContent = (io0) third;
                final fr0 composer = (fr0) composerArg;
                g90.a(items, action, itemContent, composer, ne0.N(changed | 1));
                return instance;
            }
            case 9: {
                final Player player = (Player) first;
                final Integer number = (Integer) second;
                final rn0 action = (rn0) third;
                final fr0 composer = (fr0) composerArg;
                g90.k(player, number, action, composer, ne0.N(changed | 1));
                return instance;
            }
            case 10: {
                final Player player = (Player) first;
                final Player other = (Player) second;
                final tn0 onSelect = (tn0) third;
                final fr0 composer = (fr0) composerArg;
                g90.g(player, other, onSelect, composer, ne0.N(changed | 1));
                return instance;
            }
            case 11: {
                final rn0 action = (rn0) first;
                final ii1 modifier = (ii1) second;
                final k31 spec = (k31) third;
                final fr0 composer = (fr0) composerArg;
                ne0.d(action, modifier, spec, composer, ne0.N(changed | 1));
                return instance;
            }
            case 12: {
                final qk2 link = (qk2) first;
                final LinkQuality quality = (LinkQuality) second;
                final ii1 modifier = (ii1) third;
                final fr0 composer = (fr0) composerArg;
                pe0.l(link, quality, modifier, composer, ne0.N(changed | 1));
                return instance;
            }
            case 13: {
                final ku item = (ku) first;
                final rn0 onConfirm = (rn0) second;
                final rn0 onDismiss = (rn0) third;
                final fr0 composer = (fr0) composerArg;
                final int updated = ne0.N(1 | changed);
                // The callee also gets fi1.a, the value kind 0 uses as its modifier base, between
                // onDismiss and the composer.
                pe0.e(item, onConfirm, onDismiss, fi1.a, composer, updated);
                return instance;
            }
            case 14: {
                final f61 source = (f61) first;
                final fr0 composer = (fr0) composerArg;
                final int updated = ne0.N(1);
                // changed travels as the third argument, between second and third. The final slot
                // gets ne0.N(1) with no changed bits.
                pe0.j(source, second, changed, third, composer, updated);
                return instance;
            }
            case 15: {
                final x71 stateHolder = (x71) first;
                final zx content = (zx) third;
                final fr0 composer = (fr0) composerArg;
                // The holder's own e method runs with second and the content; kind 25 does the
                // same with a v92 holder.
                stateHolder.e(second, content, composer, ne0.N(changed | 1));
                return instance;
            }
            case 16: {
                final e91 state = (e91) first;
                final l91 info = (l91) second;
                final tn0 callback = (tn0) third;
                final fr0 composer = (fr0) composerArg;
                ae0.b(state, info, callback, composer, ne0.N(changed | 1));
                return instance;
            }
            case 17: {
                final zv colors = (zv) third;
                final gg2 shapes = (gg2) first;
                final mx2 typography = (mx2) second;
                final fr0 composer = (fr0) composerArg;
                // The arguments go out as colors, shapes, typography, which is third, first,
                // second, matching the order of the kind 17 constructor's parameters.
                uf1.b(colors, shapes, typography, composer, ne0.N(changed | 1));
                return instance;
            }
            case 18: {
                final rn0 action = (rn0) first;
                final ii1 modifier = (ii1) second;
                final cu1 colors = (cu1) third;
                final fr0 composer = (fr0) composerArg;
                e63.d(action, modifier, colors, composer, ne0.N(changed | 1));
                return instance;
            }
            case 19: {
                final List items = (List) first;
                final rn0 action = (rn0) second;
                final ii1 modifier = (ii1) third;
                final fr0 composer = (fr0) composerArg;
                e63.e(items, action, modifier, composer, ne0.N(changed | 1));
                return instance;
            }
            case 20: {
                final String text = (String) first;
                final rn0 action = (rn0) second;
                final tn0 onChange = (tn0) third;
                final fr0 composer = (fr0) composerArg;
                uz0.j(text, action, onChange, composer, ne0.N(changed | 1));
                return instance;
            }
            case 21: {
                final PlayDefinition definition = (PlayDefinition) first;
                final List list = (List) second;
                final rn0 action = (rn0) third;
                final fr0 composer = (fr0) composerArg;
                lz1.l(definition, list, action, composer, ne0.N(changed | 1));
                return instance;
            }
            case 22: {
                final ArrayList list = (ArrayList) first;
                final tn0 onSelect = (tn0) second;
                final String label = (String) third;
                final fr0 composer = (fr0) composerArg;
                og0.k(list, onSelect, label, composer, ne0.N(changed | 1));
                return instance;
            }
            case 23: {
                final String text = (String) first;
                final rn0 onConfirm = (rn0) second;
                final rn0 onDismiss = (rn0) third;
                final fr0 composer = (fr0) composerArg;
                final int updated = ne0.N(385);
                // Unlike the other branches, changed goes in as the second argument next to text,
                // and the final slot is the fixed ne0.N(385).
                c52.B(text, changed, onConfirm, onDismiss, composer, updated);
                return instance;
            }
            case 24: {
                final uu0 icon = (uu0) first;
                final String label = (String) second;
                final ii1 modifier = (ii1) third;
                final fr0 composer = (fr0) composerArg;
                e92.c(icon, label, modifier, composer, ne0.N(changed | 1));
                return instance;
            }
            case 25: {
                final v92 holder = (v92) first;
                final zx content = (zx) third;
                final fr0 composer = (fr0) composerArg;
                holder.e(second, content, composer, ne0.N(changed | 1));
                return instance;
            }
            case 26: {
                final a11 state = (a11) first;
                final tn0 callback = (tn0) second;
                final rn0 action = (rn0) third;
                final fr0 composer = (fr0) composerArg;
                a8.g(state, callback, action, composer, ne0.N(changed | 1));
                return instance;
            }
            case 27: {
                final rn0 action = (rn0) first;
                final ii1 modifier = (ii1) second;
                final vl2 colors = (vl2) third;
                final fr0 composer = (fr0) composerArg;
                tz0.o(action, modifier, colors, composer, ne0.N(changed | 1));
                return instance;
            }
            // Reached for kind 28 and for any other value outside 0 to 27, negatives included.
            default: {
                final pl2 state = (pl2) first;
                final tn0 callback = (tn0) second;
                final ii1 modifier = (ii1) third;
                final fr0 composer = (fr0) composerArg;
                tz0.d(state, callback, modifier, composer, ne0.N(changed | 1));
                return instance;
            }
        }
    }

    /**
     * Fixes kind 13: first is the ku item, and second and third are the confirm and dismiss rn0
     * values in that order.
     */
    public ComposableLambdaWrapper(final ku first, final rn0 second, final rn0 third, final int changed) {
        this.kind = 13;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changed = changed;
    }

    /**
     * Fixes kind 17. The parameter order third, first, second lets a caller pass colors, shapes
     * and typography in the order case 17 forwards them.
     */
    public ComposableLambdaWrapper(final zv third, final gg2 first, final mx2 second, final int changed) {
        this.kind = 17;
        this.third = third;
        this.first = first;
        this.second = second;
        this.changed = changed;
    }

    /**
     * Fixes kind 14, with changed placed between second and third to match where case 14 forwards
     * it.
     */
    public ComposableLambdaWrapper(final f61 first, final Object second, final int changed, final Object third, final int marker) {
        this.kind = 14;
        this.first = first;
        this.second = second;
        this.changed = changed;
        this.third = third;
    }

    /**
     * Fixes kind 5. The last int, not the fourth, becomes changed.
     */
    public ComposableLambdaWrapper(final ii1 first, final d20 second, final tn0 third, final int marker, final int changed) {
        this.kind = 5;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changed = changed;
    }

    /**
     * Fixes kind 0: first and second are the name and start-fresh states, third is the zv colours,
     * and changed is the roster size shown in the message.
     */
    public ComposableLambdaWrapper(final wk1 first, final zv third, final int changed, final wk1 second) {
        this.kind = 0;
        this.first = first;
        this.third = third;
        this.changed = changed;
        this.second = second;
    }

    /**
     * Fixes kind 23, with text first and changed second, the same order c52.B receives them.
     */
    public ComposableLambdaWrapper(final String first, final int changed, final rn0 second, final rn0 third, final int marker) {
        this.kind = 23;
        this.first = first;
        this.changed = changed;
        this.second = second;
        this.third = third;
    }
}
