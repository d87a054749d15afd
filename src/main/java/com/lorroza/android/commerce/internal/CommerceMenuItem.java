/*
 * Enumerates the commerce menu entries, each tied to a fixed integer id and a localized title.
 * fromId maps ids back to constants, and getTitle resolves a string resource through the given
 * Context.
 */
package com.lorroza.android.commerce.internal;

import android.content.Context;

import com.lorroza.android.commerce.R;

public enum CommerceMenuItem {
  ORDERS(0),
  INVENTORY(1),
  CUSTOMERS(5),
  DISCOUNTS(6);

  private int id;

  CommerceMenuItem(int id) {
    this.id = id;
  }

  public int getId() {
    return id;
  }

  /**
   * Ids are not contiguous, so only 0, 1, 5 and 6 are accepted; any other id, e.g. 2, throws
   * IllegalStateException, and a new constant needs a matching case here.
   */
  public static CommerceMenuItem fromId(int id) {
    switch (id) {
      case 0:
        return ORDERS;
      case 1:
        return INVENTORY;
      case 5:
        return CUSTOMERS;
      case 6:
        return DISCOUNTS;
      default:
        throw new IllegalStateException("Unknown menu item");
    }
  }

  public String getTitle(Context context) {
    switch (this) {
      case ORDERS:
        return context.getString(R.string.orders_title);
      case INVENTORY:
        // INVENTORY is shown with the products title string rather than an inventory one.
        return context.getString(R.string.products_title);
      case CUSTOMERS:
        return context.getString(R.string.customers_title);
      case DISCOUNTS:
        return context.getString(R.string.discounts_title);
      default:
        throw new IllegalStateException("Unknown menu item");
    }
  }
}
