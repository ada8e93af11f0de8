/*
 * Writes bytes as base-64 text into a StringBuilder. Each full 3-byte group becomes four
 * characters from a 64-character alphabet, and any remaining 1 or 2 bytes are passed to b.
 */
package unnamed;

import java.io.IOException;

public final class Base64Encoder extends ba3 {

    public Base64Encoder(String baseName, String alphabet) {
        super(new y93(baseName, alphabet.toCharArray()), '=');
        // Only a 64-character alphabet is accepted; any other length stops construction.
        if (alphabet.length() != 64) {
            n01.w();
            throw null;
        }

    }

    @Override
    public final void a(StringBuilder target, byte[] input, int count) throws IOException {
        int i = 0;
        ne0.P(0, count, input.length);
        int index = count;
        while (index >= 3) {
            y93 alphabet = this.a;
            char[] alphabetChars = alphabet.b;
            char[] charArray = alphabet.b;
            // Joins three bytes into a 24-bit value, with & 0xFF keeping negative bytes from
            // sign-extending. For example, 0x4D 0x61 0x6E gives n = 0x4D616E, which splits into
            // indices 19, 22, 5 and 46.
            int n = ((input[i] & 0xFF) << 16) | (((input[i + 1] & 0xFF) << 8) | (input[i + 2] & 0xFF));
            target.append(alphabetChars[n >>> 18]);
            target.append(charArray[(n >>> 12) & 0x3F]);
            target.append(charArray[(n >>> 6) & 0x3F]);
            target.append(charArray[n & 0x3F]);
            i += 3;
            index -= 3;
        }
        if (i < count) {
            b(target, input, i, count - i);
        }
    }
}
