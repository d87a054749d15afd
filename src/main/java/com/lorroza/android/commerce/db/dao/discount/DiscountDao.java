/*
 * Stores Discount records through an ORMLite Dao keyed by String, delegating saves, lookups and
 * deletes to DaoUtils; only the full clear is logged.
 */
package com.lorroza.android.commerce.db.dao.discount;

import com.j256.ormlite.dao.Dao;
import com.lorroza.android.commerce.db.dao.DaoUtils;
import com.lorroza.android.commerce.model.discount.Discount;
import com.lorroza.android.commons.util.Logger;

import java.util.List;

public class DiscountDao {

    /**
     * Static, so it is shared by all instances; only deleteAll writes to it.
     */
    private static final Logger LOG = new Logger(DiscountDao.class);
    private final Dao<Discount, String> dao;

    public DiscountDao(Dao<Discount, String> dao) {
        this.dao = dao;
    }

    public void save(List<Discount> items) {
        DaoUtils.createOrUpdate(dao, items);
    }

    public void save(Discount discount) {
        DaoUtils.createOrUpdate(dao, discount);
    }

    public Discount findById(String id) {
        return DaoUtils.findById(dao, id);
    }

    public List<Discount> findAll() {
        return DaoUtils.findAll(dao);
    }

    public void delete(String id) {
        DaoUtils.deleteById(dao, id);
    }

    public void deleteAll() {
        // Logged at debug level before calling DaoUtils.deleteAll; the single-item delete writes
        // no log line.
        LOG.debug("deleting all");
        DaoUtils.deleteAll(dao);
    }
}
