/*
 * Stores OrderItem rows keyed by Long and reaches them through the orderId column, so an order's
 * line items are read and removed as a group.
 */
package com.lorroza.android.commerce.db.dao;

import com.j256.ormlite.dao.Dao;
import com.lorroza.android.commerce.model.order.OrderItem;
import com.lorroza.android.commons.util.Logger;

import java.util.List;
import java.util.Set;

public class OrderItemDao {

    private static final Logger LOG = new Logger(OrderItemDao.class);
    private final Dao<OrderItem, Long> dao;

    public OrderItemDao(final Dao<OrderItem, Long> dao) {
        this.dao = dao;
    }

    public void save(final List<OrderItem> items) {
        DaoUtils.createOrUpdate(dao, items);
    }

    public List<OrderItem> findByOrderId(final String id) {
        return DaoUtils.findBy(dao, "orderId", id);
    }

    /**
     * Removes the items of all the given orders in one IN delete.
     */
    public void deleteByOrderIds(final Set<String> ids) {
        DaoUtils.deleteIn(dao, "orderId", ids);
    }

    public void deleteAll() {
        DaoUtils.deleteAll(dao);
    }
}
