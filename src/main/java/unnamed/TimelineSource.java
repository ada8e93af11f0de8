/*
 * Time-indexed sample source; isPastStart holds from the start offset onward: with offset 100, it
 * accepts 100 and rejects 99.
 */
package unnamed;

public interface TimelineSource {
    Object getCurrent();

    Object getSample(long time);

    VectorValue getChunk(long time);

    long getStartOffset();

    SourceSpec getFormat();

    boolean isEmpty();

    default boolean isPastStart(long time) {
        return time >= getStartOffset();
    }
}
