/*
 * Single-method interface: a takes one sg1 item and returns a boolean.
 */
package unnamed;

public interface jg1 {

    boolean a(sg1 item);
}
