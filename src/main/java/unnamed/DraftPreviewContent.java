/*
 * Holds one of two renderers, chosen by which constructor built it. Variant 0 keeps a modifier and
 * a packed long. When that long is not the no-size value, it wraps p8.b in a container sized from
 * the long; otherwise it passes the modifier straight to p8.b. Variant 1 keeps a zx lambda and
 * forwards it with the long to ov.g.
 */
package unnamed;

public final class DraftPreviewContent implements ho0 {
    // selects which of the two contents this lambda renders
    public final int variant;
    public final long color;
    public final Object content;

    /**
     * This constructor always produces variant 1, storing the lambda in content.
     */
    public DraftPreviewContent(long j, zx contentLambda, int i) {
        this.variant = 1;
        this.color = j;
        this.content = contentLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        cy2 unit = cy2.a;
        int i = this.variant;
        Object obj3 = this.content;
        long j = this.color;
        switch (i) {
            case 0:
                ii1 modifier = (ii1) obj3;
                fr0 composer = (fr0) obj;
                int intValue2 = ((Integer) obj2).intValue();
                // Variant 0 draws only when composer.P returns true; otherwise composer.S is
                // called and unit is returned.
                if (composer.P(intValue2 & 1, (intValue2 & 3) != 2)) {
                    // the packed value 9205357640488583168L means no size was given
                    if (j != 9205357640488583168L) {
                        composer.X(-1244013944);
                        // Width and height come from ib0.b and ib0.a of the packed long, with 0.0f
                        // for the remaining two sizes.
                        ii1 sized = lh2.e(modifier, ib0.b(j), ib0.a(j), 0.0f, 0.0f, 12);
                        bg1 measurePolicy = on.c(p5.i, false);
                        int compoundKeyHash = Long.hashCode(composer.T);
                        jv1 currentCompositionLocalScope = composer.l();
                        ii1 materialize = py0.J(composer, sized);
                        lz.g.getClass();
                        e00 keyA = kz.b;
                        composer.a0();
                        if (composer.S) {
                            composer.k(keyA);
                        } else {
                            composer.j0();
                        }
                        qd0.I(kz.f, composer, measurePolicy);
                        qd0.I(kz.e, composer, currentCompositionLocalScope);
                        Integer valueOf = Integer.valueOf(compoundKeyHash);
                        qd0.I(kz.g, composer, valueOf);
                        qd0.E(composer, kz.h);
                        qd0.I(kz.d, composer, materialize);
                        // The modifier has already been applied to the sized container, so the
                        // inner p8.b gets null; the unsized branch instead passes the modifier
                        // itself.
                        p8.b(null, composer, 0, 1);
                        composer.p(true);
                        composer.p(false);
                        return unit;
                    }
                    composer.X(-1243644858);
                    p8.b(modifier, composer, 0, 0);
                    composer.p(false);
                    return unit;
                }
                composer.S();
                return unit;
            default:
                zx contentLambda = (zx) obj3;
                fr0 composer2 = (fr0) obj;
                ((Integer) obj2).getClass();
                // The Integer argument is only checked for null and is not otherwise used.
                ov.g(j, contentLambda, composer2, ne0.N(49));
                break; 
        }
        return unit;
    }

    public DraftPreviewContent(long j, ii1 modifier) {
        this.variant = 0;
        this.color = j;
        this.content = modifier;
    }
}
