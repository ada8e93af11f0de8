/*
 * Empty class implementing fz0, with no fields or methods.
 */
package unnamed;

public final class jj0 implements fz0 {
}
