/*
 * Source descriptor that can also build a PreparedSource from a given SourceSpec.
 */
package unnamed;

public interface SourceFactory extends SourceDescriptor {
    PreparedSource createSource(SourceSpec sourceSpec);
}
