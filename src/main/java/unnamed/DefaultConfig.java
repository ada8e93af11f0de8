/*
 * Holds one shared ScoreboardCallback, built once at class load from KeyB.INSTANCE.
 */
package unnamed;

public abstract class DefaultConfig {
    public static final ScoreboardCallback config;

    static {
        KeyB key = KeyB.INSTANCE;
        config = new ScoreboardCallback(641200809, key, false);
    }
}
