/*
 * Carrier services a shipping option can name. The parser matches the JSON "serviceType" against
 * constant names such as UPS_GROUND through valueOf, not against the display labels. Renaming a
 * constant therefore stops that service from parsing, and it becomes null. Changing a label only
 * changes what getName returns.
 */
package com.lorroza.android.commerce.external.api.shipping;

public enum ShippingOptionServiceType {
    // FedEx shipping options
    FEDEX_GROUND("FedEx Ground"),
    FEDEX_GROUND_HOME_DELIVERY("FedEx Ground Home Delivery"),
    FEDEX_PRIORITY_OVERNIGHT("FedEx Priority Overnight"),
    FEDEX_STANDARD_OVERNIGHT("FedEx Standard Overnight"),
    FEDEX_2_DAY("FedEx 2Day"),
    FEDEX_2_DAY_AM("FedEx 2Day A.M."),
    FEDEX_EXPRESS_SAVER("FedEx Express Saver"),
    FEDEX_FIRST_OVERNIGHT("FedEx First Overnight"),
    FEDEX_SAME_DAY("FedEx SameDay"),
    FEDEX_SAME_DAY_CITY("FedEx SameDay City"),

    // UPS shipping options
    UPS_GROUND("UPS Ground"),
    UPS_NEXT_DAY_AIR("UPS Next Day Air"),
    UPS_NEXT_DAY_AIR_SAVER("UPS Next Day Air Saver"),
    UPS_NEXT_DAY_AIR_EARLY_AM("UPS Next Day Air Early A.M."),
    UPS_TWO_DAY_AIR("UPS 2nd Day Air"),
    UPS_TWO_DAY_AIR_AM("UPS 2nd Day Air A.M."),
    UPS_THREE_DAY_SELECT("UPS 3 Day Select"),

    // USPS shipping options
    USPS_PRIORITY("USPS Priority Mail"),
    USPS_EXPRESS("USPS Priority Mail Express"),
    USPS_STANDARD("USPS Retail Ground");

    /**
     * Human-readable label, for example "UPS 2nd Day Air" for UPS_TWO_DAY_AIR. It is never used
     * for parsing.
     */
    private final String name;

    ShippingOptionServiceType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
