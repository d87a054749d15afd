/*
 * Builds the ordered list of commerce menu entries for a site. Orders and inventory always appear,
 * customers only when the feature list enables CRM, and discounts only when the roles allow them.
 */
package com.lorroza.android.commerce.internal;

import android.content.Context;

import com.lorroza.android.commerce.model.Feature;
import com.lorroza.android.commerce.util.CustomerUtils;
import com.lorroza.android.commerce.util.DiscountUtils;
import com.lorroza.android.squarespaceapi.model.WebsiteRole;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

public class MenuProvider {

  @Inject protected Context context;

  @Inject
  public MenuProvider() {
    // Explicit constructor here to provide @Inject. Otherwise DI won't generate the correct factory
  }

  /**
   * Order is fixed as ORDERS, INVENTORY, CUSTOMERS, DISCOUNTS; e.g. CRM off but discounts allowed
   * yields [ORDERS, INVENTORY, DISCOUNTS].
   */
  public List<CommerceMenuItem> getItems(List<Feature> features, Set<WebsiteRole> roles) {
    List<CommerceMenuItem> items = new ArrayList<>();
    items.add(CommerceMenuItem.ORDERS);
    items.add(CommerceMenuItem.INVENTORY);

    if (CustomerUtils.isCRMEnabled(features)) {
      items.add(CommerceMenuItem.CUSTOMERS);
    }

    if (DiscountUtils.INSTANCE.areDiscountsEnabled(roles)) {
      items.add(CommerceMenuItem.DISCOUNTS);
    }

    return items;
  }

}
