/*
 * Declares a factory whose create takes two ints, a map and two callbacks; createDefault forwards
 * to it with a null setter.
 */
package unnamed;

import java.util.Map;

public interface ParamsFactory extends LayoutDirectionProvider
{
    default HandlerResult createDefault(int d, int e, Map $key, ActionCallback2 t) {
        return create(d, e, $key, null, t);
    }


    HandlerResult create(int g, int d, Map f, ActionCallback2 setter, ActionCallback2 getter);

}
