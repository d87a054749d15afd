package com.lorroza.android.commerce.util;

import com.lorroza.android.commerce.model.Feature;
import com.lorroza.android.commerce.model.FeatureType;
import com.lorroza.android.commerce.model.crm.Customer;
import com.lorroza.android.commerce.model.crm.CustomerTag;

import java.util.ArrayList;
import java.util.List;

public class CustomerUtils {

    private CustomerUtils() {
    }

    /**
     * True when the site's enabled features include customer management. A null list gives false.
     */
    public static boolean isCRMEnabled(List<Feature> features) {
        if (features == null) {
            return false;
        }
        for (Feature feature : features) {
            if (FeatureType.CRM.getName().equals(feature.getName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * The customer's tags joined with ", ", or null when the customer has none.
     */
    public static String getTags(Customer customer) {
        List<CustomerTag> tags = customer.getCustomerTags();
        if (ListUtils.isEmpty(tags)) {
            return null;
        }
        List<String> contents = new ArrayList<>(tags.size());
        for (CustomerTag tag : tags) {
            contents.add(tag.getContent());
        }
        return StringUtils.join(contents, ", ");
    }
}
