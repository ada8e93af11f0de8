/*
 * Wraps a possibly null string in a new mutable state holder on each invoke, with the kind code
 * choosing whether a null is kept or replaced by an empty string.
 */
package unnamed;

public final class NullableTextProvider implements Action0 {
    public final int kind;

    public final String text;

    public NullableTextProvider(final String text, final int kind) {
        super();
        this.kind = kind;
        this.text = text;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 and 1 both turn a null text into an empty string; any other kind passes the text
        // through as is, so null stays null.
        switch (this.kind) {
            default: {
                return DiagramStatsKt.mutableStateOf(this.text);
            }
            case 1: {
                final String text = this.text;
                String a;
                if ((a = text) == null) {
                    a = "";
                }
                return DiagramStatsKt.mutableStateOf(a);
            }
            case 0: {
                String s2;
                if (this.text != null) {
                    final String s = this.text;
                    s2 = s;
                }
                else {
                    s2 = "";
                }
                return DiagramStatsKt.mutableStateOf(s2);
            }
        }
    }
}
