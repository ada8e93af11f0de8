package unnamed;

/**
 * Supplies a suspend function through provide(), which takes no arguments.
 */
public interface Provider2 {
    SuspendFunction provide();
}
