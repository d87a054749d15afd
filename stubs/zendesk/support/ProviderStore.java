// Stand-in for the Zendesk Support SDK (not served by any registry): only the members this app calls.
package zendesk.support;

/** Holds the providers of an initialised {@link Support}. */
public final class ProviderStore {

    private final RequestProvider requestProvider;

    ProviderStore(RequestProvider requestProvider) {
        this.requestProvider = requestProvider;
    }

    public RequestProvider requestProvider() {
        return requestProvider;
    }
}
