/*
 * Copies nine alignment and spacing constants from AlignmentDefaults into static fields at class
 * load. It then checks a fixed percent of 100 against the range 0 to 100.
 */
package unnamed;

public abstract class PercentLimits
{
    public static final PercentSpacing centerHorizontally;

    public static final PercentSpacing end;

    public static final PercentSpacing bottom;

    public static final PercentSpacing top;

    public static final PercentSpacing centerVertically;

    public static final PercentSpacing fillWholeMaxWidth;

    public static final PercentSpacing start;

    public static final PercentSpacing baseline;

    public static final SpacingSpec defaultAlignment;

    static
    {
        // Each field takes the AlignmentDefaults constant named on its own line, which does not
        // always share the field's name; e.g. end takes topAlignment and top takes
        // bottomAlignment.
        centerHorizontally = AlignmentDefaults.defaultAlignment;
        end = AlignmentDefaults.topAlignment;
        bottom = AlignmentDefaults.centerAlignment;
        top = AlignmentDefaults.bottomAlignment;
        centerVertically = AlignmentDefaults.startAlignment;
        fillWholeMaxWidth = AlignmentDefaults.endAlignment;
        start = AlignmentDefaults.baselineAlignment;
        baseline = AlignmentDefaults.fillAlignment;
        defaultAlignment = AlignmentDefaults.defaultSpacing;
        // Both comparisons use the literal 100, so the range test is false and
        // Preconditions2.check is not reached; it would fire only for a percent below 0 or above
        // 100.
        boolean outOfRange = (100f < 0f);
        if (!outOfRange)
        {
            outOfRange = (100f > 100f);
        }

        if (outOfRange)
        {
            Preconditions2.check("The percent should be in the range of [" + 0 + ", " + 100 + ']');
        }
    }
}
