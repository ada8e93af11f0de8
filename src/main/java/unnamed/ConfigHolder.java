/*
 * Wraps one AppConfig in a public final field that is fixed at construction.
 */
package unnamed;

public final class ConfigHolder {
   public final AppConfig config;

   public ConfigHolder(AppConfig config) {
      this.config = config;
   }
}
