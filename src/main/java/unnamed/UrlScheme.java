/*
 * Enum of two URL schemes, each holding its lowercase scheme text, which toString returns instead
 * of the constant name.
 */
package unnamed;

public enum UrlScheme {
    HTTP("http"),
    HTTPS("https");
    
    public final String value;

    private UrlScheme(String id) {
        if (id.isBlank()) {
            throw new IllegalArgumentException("id must not be blank");
        }
        this.value = id;
    }

    @Override
    public final String toString() {
        return this.value;
    }
}
