/*
 * Builds one ApiService from the given callback and holds it.
 */
package unnamed;

public final class ServiceHolder {
    public final ApiService client;

    public ServiceHolder(ComposeViewCallback callback) {
        this.client = new ApiService(callback);
    }
}
