package com.lorroza.android.squarespaceapi.inventory.model;

import java.util.List;

/**
 * A product priced and stocked per variant.
 *
 * @param <V> the type of its variants
 */
public interface ProductWithVariants<V> {
    List<String> getVariantAttributeNames();

    List<V> getVariants();
}
