/*
 * Converts shipping options from the external commerce API model into the app's ShippingOption
 * model. The list method calls the single-item method for each entry, and that method maps the
 * selected service through a helper that handles null.
 */
package com.lorroza.android.commerce.business.shipping;

import com.lorroza.android.commerce.external.api.model.shipping.CommerceShippingOption;
import com.lorroza.android.commerce.external.api.shipping.ShippingOptionServiceType;
import com.lorroza.android.commerce.model.shipping.ShippingOption;

import java.util.ArrayList;
import java.util.List;

public class ShippingOptionConverter {

    public static List<ShippingOption> fromCommerceShippingOptions(List<CommerceShippingOption> commerceShippingDestinations) {
        // The result list is sized to the input list. A null input list throws
        // NullPointerException here, while null elements become null entries in the result.
        List<ShippingOption> shippingOptions = new ArrayList<>(commerceShippingDestinations.size());

        for (CommerceShippingOption destination : commerceShippingDestinations) {
            shippingOptions.add(fromCommerceShippingOption(destination));
        }

        return shippingOptions;
    }

    protected static ShippingOption fromCommerceShippingOption(CommerceShippingOption shippingOption) {
        if (shippingOption == null) {
            return null;
        }

        // The type stays null when the API option has none, instead of failing on getType().
        String shippingType = null;
        if (shippingOption.type != null) {
            shippingType = shippingOption.type.getType();
        }

        String shippingOptionServiceType = fromShippingServiceTypes(shippingOption.selectedService);

        return new ShippingOption(shippingOption.isMissing, shippingOption.isSelected, shippingOption.shippingOptionId,
                shippingOption.shippingOptionName, shippingType, shippingOptionServiceType);
    }

    private static String fromShippingServiceTypes(ShippingOptionServiceType selectedServiceType) {
        if (selectedServiceType == null) {
            return null;
        }
        return selectedServiceType.getName();
    }
}
