package com.lorroza.android.commerce.external.api;

/**
 * A list of known carriers.
 * {@link com.lorroza.android.commerce.external.api.ShippingCarrier#CUSTOM} can be used for
 * any other carrier not featured in the list. Use
 * {@link ShippingCarrier#getValueByName(String)} to convert the carrier's name string to
 * {@link ShippingCarrier}.
 */
public enum ShippingCarrier {
  /**
   * value is a fixed code separate from the ordinal, so reordering constants leaves value()
   * unchanged.
   */
  AUSTRALIA_POST(6, "Australia Post", TrackingUrlPattern.AUSTRALIA_POST),
  CANADA_POST(5, "Canada Post", TrackingUrlPattern.CANADA_POST),
  DHL(4, "DHL", TrackingUrlPattern.DHL),
  DPD(8, "DPD", TrackingUrlPattern.DPD),
  FEDEX(2, "FedEx", TrackingUrlPattern.FEDEX),
  ROYAL_MAIL(7, "Royal Mail", TrackingUrlPattern.ROYAL_MAIL),
  UPS(3, "UPS", TrackingUrlPattern.UPS),
  USPS(1, "USPS", TrackingUrlPattern.USPS),
  /**
   * CUSTOM has no URL pattern, so getTrackingUrl returns null for it.
   */
  CUSTOM(50, "Other", null);

  private final int value;
  private final String name;
  private final String trackingUrl;

  ShippingCarrier(int value, String name, String trackingUrl) {
    this.value = value;
    this.name = name;
    this.trackingUrl = trackingUrl;
  }

  /**
   * Returns an enum value by name.
   * @param name carrier name, compared ignoring case
   * @return corresponding enum value, or null if none matches
   */
  public static ShippingCarrier getValueByName(String name) {
    // values() runs in declaration order and the first case-insensitive name match wins. For
    // example, "fedex" gives FEDEX and "other" gives CUSTOM. A null name matches nothing, so the
    // result is null.
    for (ShippingCarrier carrier : ShippingCarrier.values()) {
        if (carrier.getName().equalsIgnoreCase(name)) {
            return carrier;
        }
    }

    return null;
  }

  public Integer value() {
    return value;
  }

  public String getName() {
    return name;
  }

  @Override
  public String toString() {
    return getName();
  }

  public String getTrackingUrl(String trackingNumber) {
    // Only CUSTOM reaches this branch, since every other constant has a pattern.
    if (trackingUrl == null) {
      return null;
    }

    // The tracking number fills the single %s. For example, USPS with "123" ends its URL in 123,
    // while in DHL the number sits before &brand=DHL.
    return String.format(trackingUrl, trackingNumber);
  }

  private static class TrackingUrlPattern {
    private static final String AUSTRALIA_POST =
        "http://auspost.com.au/track/track.html?id=%s";
    private static final String CANADA_POST =
        "http://www.canadapost.ca/cpotools/apps/track/personal/findByTrackNumber?trackingNumber=%s";
    private static final String DHL =
        "http://www.dhl-usa.com/en/express/tracking.html?AWB=%s&brand=DHL";
    private static final String DPD = "http://www.dpd.co.uk/apps/tracking/?reference=%s";
    private static final String FEDEX = "http://www.fedex.com/Tracking?action=track&tracknumbers=%s";
    private static final String ROYAL_MAIL = "http://www.royalmail.com/portal/rm/track?trackNumber=%s";
    private static final String UPS = "http://wwwapps.ups.com/WebTracking/track?track=yes&trackNums=%s";
    private static final String USPS =
        "https://tools.usps.com/go/TrackConfirmAction?qtc_tLabels1=%s";
  }

}
