/*
 * Single-method callback interface: implementers receive an Event through onEvent.
 */
package unnamed;

public interface Listener {
   void onEvent(Event event);
}
