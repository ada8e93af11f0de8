/*
 * Handles eight-digit join codes kept as text. normalise strips everything but digits and caps the
 * result at eight, isComplete checks that exactly eight survive that step, and format groups a
 * normalised code for display. generate builds a fresh code from a Kotlin Random; the single
 * shared instance holds no state.
 */
package com.renmebex.app.domain.model;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.random.Random;
import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;

public final class JoinCode {

    public static final JoinCode INSTANCE = new JoinCode();

    private JoinCode() {}

    /**
     * Fewer than eight digits, including empty input, is incomplete; digits past the eighth are
     * dropped first, so "1234-5678-9" still counts as complete.
     */
    public final boolean isComplete(String raw) {
        return INSTANCE.normalise(raw).length() == 8;
    }

    // Keeps only the digits of the input, at most the first eight.
    public final String normalise(String raw) {
        StringBuilder digits = new StringBuilder();
        for (char ch : raw.toCharArray()) {
            if (Character.isDigit(ch)) {
                digits.append(ch);
            }
        }
        return StringsKt.take(digits.toString(), 8);
    }

    public final String format(String normalised) {
        // Splits into chunks of four joined by one space: "12345678" becomes "1234 5678", and a
        // short "12345" becomes "1234 5".
        return CollectionsKt.joinToString(StringsKt.chunked(normalised, 4), " ", "", "", -1, "...", null);
    }

    public final String generate(Random random) {
        IntRange range = new IntRange(1, 8);
        ArrayList<Integer> digits = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(range, 10));
        IntIterator it = range.iterator();
        while (it.hasNext()) {
            it.nextInt();
            // Each range step adds one digit from nextInt(10), joined with no separator.
            digits.add(Integer.valueOf(random.nextInt(10)));
        }
        // Digits run 0 to 9, so a code may start with zero and always has eight characters.
        return CollectionsKt.joinToString(digits, "", "", "", -1, "...", null);
    }
}
