/*
 * Response body with a single success flag, returned by OrderApi's batch fulfil and pending calls.
 */
package com.lorroza.android.commerce.external.api.order;

public class SuccessResponse {
    public boolean success;
}
