/*
 * Records whether each stored order was loaded by browsing, by searching, or both, so that
 * clearing one listing only removes orders the other listing does not also hold. On save, it
 * fetches the existing rows for the incoming ids in one DAO query and merges each order's flag
 * with its stored one. On delete, it splits the stored rows into ids to remove and BOTH rows to
 * downgrade, and returns them as an UpdateOp for the caller to apply.
 */
package com.lorroza.android.commerce.business.order;

import static com.lorroza.android.commerce.business.order.OrderPaginationType.BOTH;
import static com.lorroza.android.commerce.business.order.OrderPaginationType.BROWSE;
import static com.lorroza.android.commerce.business.order.OrderPaginationType.SEARCH;

import com.lorroza.android.commerce.db.dao.OrderDao;
import com.lorroza.android.commerce.model.order.Order;
import com.lorroza.android.commerce.model.order.Status;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class OrderPaginationTypeCalculator {

  private final OrderDao orderDao;

  @Inject
  public OrderPaginationTypeCalculator(OrderDao orderDao) {
    this.orderDao = orderDao;
  }

  void calculateForSave(List<Order> ordersToSave, boolean isBrowse) {
    // One lookup covers the whole batch: ids go into a set, so duplicates query once, and any
    // incoming order with no stored row maps to null and gets a fresh type.
    Map<String, Order> existingOrders = mapIds(orderDao.find(collectIds(ordersToSave)));
    for (Order order : ordersToSave) {
      order.setPaginationType(calculateForSave(isBrowse, existingOrders.get(order.getId())));
    }
  }

  UpdateOp calculateForDelete(String websiteId, Status status, boolean isBrowse) {
    UpdateOp updateOp = new UpdateOp();
    OrderPaginationType paginationType = isBrowse ? BROWSE : SEARCH;
    // A null status means every status for the site and pagination type; otherwise only rows with
    // that status are considered.
    List<Order> existingOrders = status == null ? orderDao.findAll(websiteId, paginationType) : orderDao.findAll(websiteId, paginationType, status);
    for (Order order : existingOrders) {
      // A row of exactly this type is deleted, while a BOTH row only loses this side: when
      // deleting BROWSE, BOTH becomes SEARCH and is queued for update. Rows of the other single
      // type are left alone.
      if (paginationType == order.getPaginationType()) {
        updateOp.orderIdsToDelete.add(order.getId());
      } else if (order.getPaginationType() == BOTH) {
        if (paginationType == BROWSE) {
          order.setPaginationType(SEARCH);
        } else {
          order.setPaginationType(BROWSE);
        }
        updateOp.updatableOrders.add(order);
      }
    }
    return updateOp;
  }

  /**
   * Merge rules, for example with isBrowse true: no stored row gives BROWSE, stored BOTH stays
   * BOTH, stored SEARCH becomes BOTH, and stored BROWSE stays BROWSE.
   */
  private OrderPaginationType calculateForSave(boolean isBrowse, Order existingOrder) {
    OrderPaginationType paginationType;

    if (existingOrder == null) {
      paginationType = isBrowse ? BROWSE : SEARCH;
    } else if (existingOrder.getPaginationType() == BOTH) {
      paginationType = BOTH;
    } else {
      if (isBrowse) {
        paginationType = existingOrder.getPaginationType() == SEARCH ? BOTH : BROWSE;
      } else {
        paginationType = existingOrder.getPaginationType() == BROWSE ? BOTH : SEARCH;
      }
    }

    return paginationType;
  }

  private Set<String> collectIds(List<Order> ordersToSave) {
    Set<String> result = new HashSet<>();
    for (Order order : ordersToSave) {
      result.add(order.getId());
    }
    return result;
  }

  private Map<String, Order> mapIds(List<Order> existingOrders) {
    Map<String, Order> map = new HashMap<>();
    for (Order existingOrder : existingOrders) {
      map.put(existingOrder.getId(), existingOrder);
    }
    return map;
  }

  /**
   * Result of calculateForDelete; the calculator only fills these collections and performs no
   * writes itself.
   */
  static class UpdateOp {
    final Set<String> orderIdsToDelete = new HashSet<>();
    final List<Order> updatableOrders = new ArrayList<>();
  }
}
