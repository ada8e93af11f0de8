/*
 * A final subclass of AbstractBase that adds no members of its own.
 */
package unnamed;

public final class PlainBaseSubclass extends AbstractBase {}
