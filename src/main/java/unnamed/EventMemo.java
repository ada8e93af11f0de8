package unnamed;

import com.renmebex.app.domain.model.GameEvent;

import java.util.HashMap;
import java.util.List;

public abstract class EventMemo {
   /**
    * Each thread keeps its own cache, so threads never share or clear each other's values.
    */
   public static final ThreadLocal cache = ThreadLocal.withInitial(new MemoStateFactory());

   /**
    * Returns the value computed for the key, recomputing all keys once the event list, its size or
    * its last event changes.
    */
   public static Object memoizeByKey(List input, String key, UnaryFunction compute) {
      MemoState state = (MemoState) cache.get();
      GameEvent latest = (GameEvent) ListHelpers.lastOrNull(input);
      List last = state.events;
      HashMap cached = state.values;
      // The list is compared by identity. An in-place edit that keeps the same size and last event
      // keeps stale values.
      if (last != input || state.size != input.size() || state.last != latest) {
         state.events = input;
         state.size = input.size();
         state.last = latest;
         cached.clear();
      }

      // containsKey, not a null check, so a null result is also cached.
      if (!cached.containsKey(key)) {
         cached.put(key, compute.invoke(input));
      }

      return cached.get(key);
   }
}
