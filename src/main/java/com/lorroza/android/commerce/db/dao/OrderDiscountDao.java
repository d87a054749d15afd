/*
 * Wraps an ORMLite Dao for OrderDiscount rows and passes each operation to DaoUtils. Lookups and
 * deletes select rows through the orderId column.
 */
package com.lorroza.android.commerce.db.dao;

import com.j256.ormlite.dao.Dao;
import com.lorroza.android.commerce.model.order.OrderDiscount;
import com.lorroza.android.commons.util.Logger;

import java.util.List;
import java.util.Set;

public class OrderDiscountDao {

  private static final Logger LOG = new Logger(OrderDiscountDao.class);

  private final Dao<OrderDiscount, Long> dao;

  public OrderDiscountDao(Dao<OrderDiscount, Long> dao) {
    this.dao = dao;
  }

  public void save(final List<OrderDiscount> items) {
    DaoUtils.createOrUpdate(dao, items);
  }

  public List<OrderDiscount> findByOrderId(String id) {
    // The column name is a string, so it must match OrderDiscount's stored column name.
    return DaoUtils.findBy(dao, "orderId", id);
  }

  public void deleteByOrderIds(Set<String> orderIds) {
    DaoUtils.deleteIn(dao, "orderId", orderIds);
  }

  public void deleteAll() {
    DaoUtils.deleteAll(dao);
  }
}
