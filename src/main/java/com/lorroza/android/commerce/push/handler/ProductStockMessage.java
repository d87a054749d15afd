/*
 * Contract exposing a message's title, description, product id, SKU and website id as Strings.
 */
package com.lorroza.android.commerce.push.handler;

public interface ProductStockMessage {
    String getTitle();
    String getDescription();
    String getProductId();
    String getSku();
    String getWebsiteId();
}
