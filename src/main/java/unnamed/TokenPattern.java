/*
 * TokenStream subtype that passes its tokenizer and slot array straight to the base constructor.
 */
package unnamed;

public final class TokenPattern extends TokenStream {
    public TokenPattern(Tokenizer source, IteratorSlot[] items) {
        super(source, items);
    }
}
