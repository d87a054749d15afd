// Stand-in for the Zendesk Support SDK (not served by any registry): only the members this app calls.
package com.zendesk.service;

/** Receives the outcome of a Zendesk call. */
public abstract class ZendeskCallback<T> {

    public abstract void onSuccess(T result);

    public abstract void onError(ErrorResponse errorResponse);
}
