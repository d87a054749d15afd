package com.lorroza.android.commerce.external.api.model.discount;

import java.util.List;

/**
 * Discount criteria that requires any order to have a purchase of from a specific category. A
 * product from any one of the categories listed will satisfy the criteria unless {@link
 * CommerceCategoryDiscountCriteria#isMissingCategories} is true. In this case, all products from
 * all categories must be absent from the order in order to satisfy the criteria.
 */
public class CommerceCategoryDiscountCriteria implements CommerceDiscountCriteria {
    public final List<String> categories;
    public final List<String> missingCategories;
    public final boolean isMissingCategories;

    public CommerceCategoryDiscountCriteria(List<String> orderCategories, List<String> missingCategories) {
        this.categories = orderCategories;
        this.missingCategories = missingCategories;
        // Derived once at construction: true whenever missingCategories has any entry. A null
        // missingCategories throws NullPointerException here, and later changes to the list do not
        // update the flag.
        this.isMissingCategories = !missingCategories.isEmpty();
    }

    @Override
    public CommerceDiscountCriteriaType getType() {
        return CommerceDiscountCriteriaType.CATEGORY;
    }
}
