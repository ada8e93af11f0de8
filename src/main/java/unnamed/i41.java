/*
 * Implements a colour space on top of cw whose behaviour depends on kind. Kind 0 converts between
 * CIE L*a*b* and XYZ scaled by the three entries of tz0.u. Any other kind passes three components
 * through, clamped to [-2, 2]. a and b give each component's upper and lower bound. d and e turn
 * three inputs into three outputs: d packs the first two as floats in one long and e returns the
 * third. f goes the other way, producing components that x53.a packs with alpha for the given
 * colour space.
 */
package unnamed;

public final class i41 extends cw
{
    public final int kind;

    public i41(final String name, final long model, final int id, final int kind) {
        super(name, model, id);
        this.kind = kind;
    }

    @Override
    public final float a(final int component) {
        switch (this.kind) {
            default: {
                return 2.0f;
            }
            case 0: {
                return component == 0 ? 100.0f : 128.0f;
            }
        }
    }

    @Override
    public final float b(final int component) {
        switch (this.kind) {
            default: {
                return -2.0f;
            }
            case 0: {
                return component == 0 ? 0.0f : -128.0f;
            }
        }
    }

    /**
     * Inputs are pinned to the bounds from a and b rather than rejected. The first float's raw
     * bits fill the high 32 bits and the second's the low 32.
     */
    @Override
    public final long d(float v0, float v1, final float v2) {
        long high;
        long low;
        switch (this.kind) {
            default: {
                if (v0 < -2.0f) {
                    v0 = -2.0f;
                }
                if (v0 > 2.0f) {
                    v0 = 2.0f;
                }
                if (v1 < -2.0f) {
                    v1 = -2.0f;
                }
                if (v1 > 2.0f) {
                    v1 = 2.0f;
                }
                high = (long) Float.floatToRawIntBits(v0) << 32;
                low = Float.floatToRawIntBits(v1);
                break;
            }
            case 0: {
                if (v0 < 0.0f) {
                    v0 = 0.0f;
                }
                if (v0 > 100.0f) {
                    v0 = 100.0f;
                }
                if (v1 < -128.0f) {
                    v1 = -128.0f;
                }
                if (v1 > 128.0f) {
                    v1 = 128.0f;
                }
                // fy comes from lightness and fx adds a* / 500. Above the knee 0.20689656 the
                // value is cubed, below it a line is used. L 50 with a* 0 gives fy = fx ≈ 0.569
                // and x = y ≈ 0.184 before scaling; L 0 puts fy at 0.13793103, so both come out 0.
                final float fy = (v0 + 16.0f) / 116.0f;
                final float fx = v1 * 0.002f + fy;
                final float x = fx > 0.20689656f ? fx * fx * fx : (fx - 0.13793103f) * 0.12841855f;
                final float y = fy > 0.20689656f ? fy * fy * fy : (fy - 0.13793103f) * 0.12841855f;
                final float[] whitePoint = tz0.u;
                high = (long) Float.floatToRawIntBits(x * whitePoint[0]) << 32;
                low = Float.floatToRawIntBits(y * whitePoint[1]);
                break;
            }
        }
        // The mask is needed because low was widened from a signed int. For -1.0f the bits
        // 0xBF800000 become 0xFFFFFFFFBF800000, and without the mask those ones would overwrite
        // the high half.
        return high | low & 0xFFFFFFFFL;
    }

    @Override
    public final float e(float v0, final float v1, float v2) {
        switch (this.kind) {
            default: {
                if (v2 < -2.0f) {
                    v2 = -2.0f;
                }
                return v2 > 2.0f ? 2.0f : v2;
            }
            case 0: {
                if (v0 < 0.0f) {
                    v0 = 0.0f;
                }
                if (v0 > 100.0f) {
                    v0 = 100.0f;
                }
                if (v2 < -128.0f) {
                    v2 = -128.0f;
                }
                if (v2 > 128.0f) {
                    v2 = 128.0f;
                }
                // Z depends only on lightness and b*, which is why this reads v0 and v2. fz
                // subtracts b* / 200 from the same fy that d uses.
                final float fz = (v0 + 16.0f) / 116.0f - v2 * 0.005f;
                return (fz > 0.20689656f ? fz * fz * fz : 0.12841855f * (fz - 0.13793103f)) * tz0.u[2];
            }
        }
    }

    @Override
    public final long f(float v0, float v1, float v2, final float alpha, final cw colorSpace) {
        switch (this.kind) {
            default: {
                // Other kinds clamp all three inputs to [-2, 2] and hand them to x53.a otherwise
                // unchanged.
                if (v0 < -2.0f) {
                    v0 = -2.0f;
                }
                if (v0 > 2.0f) {
                    v0 = 2.0f;
                }
                if (v1 < -2.0f) {
                    v1 = -2.0f;
                }
                if (v1 > 2.0f) {
                    v1 = 2.0f;
                }
                if (v2 < -2.0f) {
                    v2 = -2.0f;
                }
                if (v2 > 2.0f) {
                    v2 = 2.0f;
                }
                return x53.a(v0, v1, v2, alpha, colorSpace);
            }
            case 0: {
                final float[] whitePoint = tz0.u;
                // Each input is divided by its tz0.u entry. It goes through a cube root above
                // 0.008856452 and a line below it, then the results are combined into lightness,
                // a* and b*. Input equal to tz0.u gives 1, 1, 1, so lightness is 100 and a* = b* =
                // 0.
                final float x = v0 / whitePoint[0];
                final float y = v1 / whitePoint[1];
                final float z = v2 / whitePoint[2];
                final float fx = x > 0.008856452f ? (float) Math.cbrt(x) : x * 7.787037f + 0.13793103f;
                final float fy = y > 0.008856452f ? (float) Math.cbrt(y) : y * 7.787037f + 0.13793103f;
                final float fz = z > 0.008856452f ? (float) Math.cbrt(z) : z * 7.787037f + 0.13793103f;
                float lightness = 116.0f * fy - 16.0f;
                float aStar = (fx - fy) * 500.0f;
                float bStar = (fy - fz) * 200.0f;
                // Results are clamped to the same ranges a and b report before packing.
                if (lightness < 0.0f) {
                    lightness = 0.0f;
                }
                if (lightness > 100.0f) {
                    lightness = 100.0f;
                }
                if (aStar < -128.0f) {
                    aStar = -128.0f;
                }
                if (aStar > 128.0f) {
                    aStar = 128.0f;
                }
                if (bStar < -128.0f) {
                    bStar = -128.0f;
                }
                if (bStar > 128.0f) {
                    bStar = 128.0f;
                }
                return x53.a(lightness, aStar, bStar, alpha, colorSpace);
            }
        }
    }
}
