package unnamed;

/** Holds the current comparator. */
public abstract class ComparatorHolder {
  /** The nested `$UnsafeComparator` enum's first constant if that class loads, else [FallbackComparator]. */
  public static final java.util.Comparator<Object> comparator = createComparator();

  /** Looks up the nested `$UnsafeComparator` enum by name, falling back on any failure. */
  private static java.util.Comparator<Object> createComparator() {
    String className = ComparatorHolder.class.getName() + "$UnsafeComparator";
    try {
      // getEnumConstants gives null for a non-enum class, and an empty enum has no index 0. The
      // resulting exception falls back like any load failure.
      Object[] enumConstants = Class.forName(className).getEnumConstants();
      @SuppressWarnings("unchecked")
      java.util.Comparator<Object> comparator = (java.util.Comparator<Object>) enumConstants[0];
      return comparator;
    } catch (Throwable t) {
      return FallbackComparator.INSTANCE;
    }
  }
}
