/*
 * Turns enum-based sort choices into the pair the API layer takes: a SortField built from the
 * field option's string, plus the ordering string "asc" or "desc".
 */
package com.lorroza.android.commerce.business.sort;

import android.util.Pair;

import com.lorroza.android.commerce.business.crm.sort.CustomerSortFieldOption;
import com.lorroza.android.commerce.business.order.sort.OrderSortFieldOption;
import com.lorroza.android.squarespaceapi.model.SortField;

public class SortMapper {

    public static Pair<SortField, String> mapToOrderSortOptions(OrderSortFieldOption sortBy, SortOrderingOption sortOrder) {
        // A null argument throws NullPointerException here, since both getters are called directly
        // on the arguments.
        return new Pair<>(new SortField<>(sortBy.getSortField()), sortOrder.getSortOrder());
    }

    public static Pair<SortField, String> mapToCustomerSortOptions(CustomerSortFieldOption sortBy,
                                                                    SortOrderingOption sortOrder) {
        return new Pair<>(new SortField<>(sortBy.getSortField()), sortOrder.getSortOrder());
    }

}
