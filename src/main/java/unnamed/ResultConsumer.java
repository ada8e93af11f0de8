/*
 * Callback that receives one ScrollResult at a time through accept.
 */
package unnamed;

public interface ResultConsumer {
    void accept(ScrollResult scrollResult);
}
