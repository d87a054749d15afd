// Stand-in for the Zendesk Support SDK (not served by any registry): only the members this app calls.
package zendesk.core;

import android.content.Context;

/**
 * The core SDK singleton. {@link #init} and {@link #setIdentity} keep what they are given; no
 * Zendesk service is reached from here.
 */
public enum Zendesk {
    INSTANCE;

    private Context context;
    private String zendeskUrl;
    private String applicationId;
    private String oauthClientId;
    private Identity identity;

    public void init(Context context, String zendeskUrl, String applicationId, String oauthClientId) {
        this.context = context.getApplicationContext();
        this.zendeskUrl = zendeskUrl;
        this.applicationId = applicationId;
        this.oauthClientId = oauthClientId;
    }

    public void setIdentity(Identity identity) {
        this.identity = identity;
    }
}
