/*
 * Three bare constants with no string form or lookup method.
 */
package com.lorroza.android.commerce.model.discount;

public enum DiscountVisibilityState {

    ACTIVE,
    SCHEDULED,
    INACTIVE
    ;

}
