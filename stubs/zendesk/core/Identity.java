// Stand-in for the Zendesk Support SDK (not served by any registry): only the members this app calls.
package zendesk.core;

/** The user the requests are sent for. */
public interface Identity {
}
