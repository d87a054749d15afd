/*
 * Stores OrderPayment rows keyed by Long and reaches them through the orderId column, so all
 * payments of one order are read or removed together.
 */
package com.lorroza.android.commerce.db.dao;

import com.j256.ormlite.dao.Dao;
import com.lorroza.android.commerce.model.order.OrderPayment;
import com.lorroza.android.commons.util.Logger;

import java.util.List;
import java.util.Set;

public class OrderPaymentDao {


    private static final Logger LOG = new Logger(OrderPaymentDao.class);
    private final Dao<OrderPayment, Long> dao;

    public OrderPaymentDao(final Dao<OrderPayment, Long> dao) {
        this.dao = dao;
    }

    public void save(final List<OrderPayment> items) {
        DaoUtils.createOrUpdate(dao, items);
    }

    public List<OrderPayment> findByOrderId(final String id) {
        // Exact match on orderId, sent as a bound parameter.
        return DaoUtils.findBy(dao, "orderId", id);
    }

    /**
     * Removes the payments of several orders in one IN delete.
     */
    public void deleteByOrderIds(Set<String> ids) {
        DaoUtils.deleteIn(dao, "orderId", ids);
    }

    public void deleteAll() {
        DaoUtils.deleteAll(dao);
    }
}
