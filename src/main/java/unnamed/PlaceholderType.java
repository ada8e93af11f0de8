/*
 * Declares an empty final subtype of BaseHolder that adds no members or behavior.
 */
package unnamed;

public final class PlaceholderType extends BaseHolder {}
