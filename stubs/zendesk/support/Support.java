// Stand-in for the Zendesk Support SDK (not served by any registry): only the members this app calls.
package zendesk.support;

import androidx.annotation.Nullable;

import zendesk.core.Zendesk;

/** The Support SDK singleton; its providers exist once {@link #init} has run. */
public enum Support {
    INSTANCE;

    private ProviderStore providerStore;

    public synchronized void init(Zendesk zendesk) {
        if (providerStore == null) {
            providerStore = new ProviderStore(new RequestProvider());
        }
    }

    /** Null until {@link #init} has run. */
    @Nullable
    public synchronized ProviderStore provider() {
        return providerStore;
    }
}
