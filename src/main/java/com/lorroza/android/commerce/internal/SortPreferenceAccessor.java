/*
 * Stores and reads sort field and direction for order lists, keyed by order status, and for the
 * customer list, using a SharedPreferences instance. Orders use three key pairs: PENDING and
 * CANCELLED each have their own, and every other status shares the fulfilled pair. Getters fall
 * back to per-list defaults when nothing is stored. A null status makes each order method write
 * nothing or return null.
 */
package com.lorroza.android.commerce.internal;

import android.content.SharedPreferences;

import com.lorroza.android.commerce.business.crm.sort.CustomerSortFieldOption;
import com.lorroza.android.commerce.business.order.sort.OrderSortFieldOption;
import com.lorroza.android.commerce.business.sort.SortOrderingOption;
import com.lorroza.android.commerce.model.order.Status;

@Deprecated
public class SortPreferenceAccessor {
    
    private final SharedPreferences preferences;

    private static final String PENDING_ORDER_SORT_BY = "pending_order_sort_by";
    private static final String PENDING_ORDER_SORT_ORDER = "pending_order_sort_order";

    private static final String FULFILLED_ORDER_SORT_BY = "fulfilled_order_sort_by";
    private static final String FULFILLED_ORDER_SORT_ORDER = "fulfilled_order_sort_order";

    private static final String CANCELED_ORDER_SORT_BY = "canceled_order_sort_by";
    private static final String CANCELED_ORDER_SORT_ORDER = "canceled_order_sort_order";

    private static final String CUSTOMER_SORT_BY = "customer_order_sort_by";
    private static final String CUSTOMER_SORT_ORDER = "customer_order_sort_order";
    
    public SortPreferenceAccessor(SharedPreferences preferences) {
        this.preferences = preferences;
    }
    
    public void setOrdersSortForStatus(Status status, OrderSortFieldOption sortBy, 
            SortOrderingOption sortOrdering) {
        // A null status writes nothing, since no key pair can be chosen for it.
        if (status == null) {
            return;
        }
        
        SharedPreferences.Editor preferenceEditor = preferences.edit();

        // Any status other than PENDING or CANCELLED lands on the fulfilled keys; both strings go
        // into one editor and are applied together.
        if (status == Status.PENDING) {
            preferenceEditor.putString(PENDING_ORDER_SORT_BY, sortBy.getSortField());
            preferenceEditor.putString(PENDING_ORDER_SORT_ORDER, sortOrdering.getSortOrder());
        } else if (status == Status.CANCELLED) {
            preferenceEditor.putString(CANCELED_ORDER_SORT_BY, sortBy.getSortField());
            preferenceEditor.putString(CANCELED_ORDER_SORT_ORDER, sortOrdering.getSortOrder());
        } else {
            preferenceEditor.putString(FULFILLED_ORDER_SORT_BY, sortBy.getSortField());
            preferenceEditor.putString(FULFILLED_ORDER_SORT_ORDER, sortOrdering.getSortOrder());
        }

        preferenceEditor.apply();
    }

    public String getOrdersSortByForStatus(Status status) {
        String sortBy = null;

        if (status == null) {
            return sortBy;
        }

        if (status == Status.PENDING) {
            // Every order list defaults to sorting by SUBMITTED_ON when no field is stored.
            sortBy = preferences.getString(PENDING_ORDER_SORT_BY, OrderSortFieldOption.SUBMITTED_ON.getSortField());
        } else if (status == Status.CANCELLED) {
            sortBy = preferences.getString(CANCELED_ORDER_SORT_BY, OrderSortFieldOption.SUBMITTED_ON.getSortField());
        } else {
            sortBy = preferences.getString(FULFILLED_ORDER_SORT_BY, OrderSortFieldOption.SUBMITTED_ON.getSortField());
        }

        return sortBy;
    }

    public SortOrderingOption getOrdersSortOrderForStatus(Status status) {
        if (status == null) {
            return null;
        }

        // Defaults differ by list: pending reads ascending when unset, while cancelled and the
        // fulfilled group read descending; the stored string is then mapped back with fromValue.
        String sortOrder = status == Status.PENDING
                ? preferences.getString(PENDING_ORDER_SORT_ORDER, SortOrderingOption.ASCENDING.getSortOrder())
                    : (status == Status.CANCELLED
                ? preferences.getString(CANCELED_ORDER_SORT_ORDER, SortOrderingOption.DESCENDING.getSortOrder())
                : preferences.getString(FULFILLED_ORDER_SORT_ORDER, SortOrderingOption.DESCENDING.getSortOrder()));

        return SortOrderingOption.fromValue(sortOrder);
    }

    public void setCustomersSort(CustomerSortFieldOption sortBy, SortOrderingOption sortOrdering) {
        SharedPreferences.Editor preferenceEditor = preferences.edit();
        // Only the sort field is stored; getCustomerSortOrder derives the direction from it.
        preferenceEditor.putString(CUSTOMER_SORT_BY, sortBy.getSortField());
        preferenceEditor.apply();
    }

    public String getCustomerSortBy() {
        // Defaults to LAST_ORDER_ON when nothing is stored.
        return preferences.getString(CUSTOMER_SORT_BY, CustomerSortFieldOption.LAST_ORDER_ON.getSortField());
    }

    public SortOrderingOption getCustomerSortOrder() {
        // Direction follows the stored field, not a stored order: with no saved field it reads
        // LAST_ORDER_ON and returns DESCENDING, and any other field saved by setCustomersSort
        // returns ASCENDING.
        return getCustomerSortBy().equals(CustomerSortFieldOption.LAST_ORDER_ON.getSortField()) ? SortOrderingOption.fromValue(SortOrderingOption.DESCENDING.getSortOrder())
                : SortOrderingOption.fromValue(SortOrderingOption.ASCENDING.getSortOrder());
    }

}
