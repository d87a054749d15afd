/*
 * Discount status filters with lower-case wire names; DiscountApiClient upper-cases value() for
 * the status parameter.
 */
package com.lorroza.android.commerce.external.api.discount;

public enum DiscountStatusFilter {

  ACTIVE("active"),
  SCHEDULED("scheduled"),
  EXPIRED("expired");

  private final String value;

  DiscountStatusFilter(String value) {
    this.value = value;
  }

  public String value() {
    return value;
  }

  /**
   * Matches ignoring case and throws IllegalArgumentException when no constant matches, null
   * included.
   */
  public static DiscountStatusFilter fromValue(String value) {
    for (DiscountStatusFilter statusFilter : values()) {
      if (statusFilter.value.equalsIgnoreCase(value)) {
        return statusFilter;
      }
    }
    throw new IllegalArgumentException("No DiscountStatusFilter found with value: " + value);
  }
}
