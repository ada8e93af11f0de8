package com.renmebex.app.domain.model;

import java.util.ArrayList;

import unnamed.StringBlankChecker;
import unnamed.CollectionUtils;
import unnamed.UiHelpers;
import unnamed.RandomSource;
import unnamed.IntRange;
import unnamed.IntRangeIterator;
import unnamed.StringUtils;
import unnamed.IntStepRange;

/**
 * Holds no state; callers use the shared INSTANCE.
 */
public final class JoinCode {

    public static final JoinCode INSTANCE = new JoinCode();

    private JoinCode() {}

    /**
     * True only when exactly eight digits survive normalising, so spaces or dashes typed between
     * digits do not count against the length.
     */
    public final boolean isComplete(String raw) {
        return INSTANCE.normalise(raw).length() == 8;
    }

    // Keeps only the digits of the input, at most the first eight.
    public final String normalise(String raw) {
        StringBuilder digits = StringUtils.newBuilder(raw);
        for (char ch : raw.toCharArray()) {
            // Character.isDigit also accepts digits from other scripts, so those are kept too.
            if (Character.isDigit(ch)) {
                digits.append(ch);
            }
        }
        return StringBlankChecker.take(8, digits.toString());
    }

    /**
     * Joins the chunks of an already normalised code with single spaces, for display only.
     */
    public final String format(String normalised) {
        return CollectionUtils.joinToString(StringBlankChecker.chunks(normalised), " ", null, null, null, 62);
    }

    public final String generate(RandomSource random) {
        IntRange range = new IntStepRange(1, 8, 1);
        ArrayList<Integer> digits = new ArrayList<>(UiHelpers.sizeOrDefault(range));
        IntRangeIterator it = (IntRangeIterator) range.iterator();
        while (it.hasNext) {
            it.nextInt();
            // Each range step adds one digit from nextBelow(10), joined with no separator.
            digits.add(Integer.valueOf(random.nextBelow(10)));
        }
        return CollectionUtils.joinToString(digits, "", null, null, null, 62);
    }
}
