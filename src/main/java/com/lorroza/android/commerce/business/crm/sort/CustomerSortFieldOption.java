/*
 * Lists the fields customers can be sorted by, each tied to the string used for it.
 */
package com.lorroza.android.commerce.business.crm.sort;

public enum CustomerSortFieldOption {
  NAME("name"), LAST_ORDER_ON("lastOrderOn");

  private final String sortField;

  CustomerSortFieldOption(String sortField) {
    this.sortField = sortField;
  }

  public String getSortField() {
    return sortField;
  }

  /**
   * Exact, case-sensitive match on the sort field string, so "lastOrderOn" gives LAST_ORDER_ON;
   * any other string, including a different case, throws.
   */
  public static CustomerSortFieldOption fromValue(String value) {
    for (CustomerSortFieldOption filter : values()) {
      if (filter.sortField.equals(value)) {
        return filter;
      }
    }
    throw new IllegalArgumentException("Unknown value: " + value);
  }
}
