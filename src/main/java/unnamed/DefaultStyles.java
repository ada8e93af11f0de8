/*
 * Builds one shared text style when the class loads by copying the base default with new font
 * settings and the given flag value.
 */
package unnamed;

public abstract class DefaultStyles {
    public static final TextStyleSpec DEFAULT_STYLE;

    static {
        FontSettings fontSettings = new FontSettings(ColorValues.DEFAULT, 0, 0);
        DEFAULT_STYLE = TextStyleSpec.copy(TextStyleSpec.DEFAULT, 0L, 0L, null, null, 0L, 0L, fontSettings, 15204351);
    }
}
