/*
 * Declares two abstract checks on a RouteRequest: one yields a RouteTarget array, the other a
 * boolean.
 */
package unnamed;

public abstract class RouteFilter {
    public abstract RouteTarget [] resolve(RouteRequest render);
    public abstract boolean matches(RouteRequest render);
}
