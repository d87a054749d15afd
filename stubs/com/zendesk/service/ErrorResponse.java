// Stand-in for the Zendesk Support SDK (not served by any registry): only the members this app calls.
package com.zendesk.service;

/** A failed Zendesk call, as handed to {@link ZendeskCallback#onError}. */
public interface ErrorResponse {
}
