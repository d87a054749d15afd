package com.lorroza.android.squarespaceapi.inventory.model;

/**
 * The additional info of a product; no fields are read by the app yet.
 */
public class AdditionalProductInfo {
}
