/*
 * Persists CustomerInfo rows through ORMLite. List saves go through DaoUtils.createOrUpdate, while
 * single updates use DaoUtils.update. The id-list and pagination-type lookups build queries
 * directly on the Dao inside a lambda passed to Executor.execute.
 */
package com.lorroza.android.commerce.db.dao.crm;

import com.j256.ormlite.dao.Dao;
import com.lorroza.android.commerce.business.crm.CustomerPaginationType;
import com.lorroza.android.commerce.business.order.OrderPaginationType;
import com.lorroza.android.commerce.db.dao.DaoUtils;
import com.lorroza.android.commerce.db.dao.Executor;
import com.lorroza.android.commerce.model.crm.CustomerInfo;

import java.util.Collection;
import java.util.List;
import java.util.Set;

public class CustomerInfoDao {

    private final Dao<CustomerInfo, String> dao;

    public CustomerInfoDao(Dao<CustomerInfo, String> dao) {
        this.dao = dao;
    }

    public void save(final List<CustomerInfo> customers) {
        DaoUtils.createOrUpdate(dao, customers);
    }

    public void update(CustomerInfo customer) {
        DaoUtils.update(dao, customer);
    }

    public CustomerInfo find(String id) {
        return DaoUtils.findById(dao, id);
    }

    /**
     * Builds WHERE id IN (ids) and runs it through Executor.execute; for ids {"a","b"} only rows
     * whose id is "a" or "b" come back.
     */
    public List<CustomerInfo> find(Collection<String> ids) {
        return Executor.execute(() -> dao.queryBuilder().where().in("id", ids).query());
    }

    public List<CustomerInfo> findAll() {
        return DaoUtils.findAll(dao);
    }

    /**
     * Matches rows whose paginationTypeString equals either OrderPaginationType.BOTH's value or
     * the given type's value, so rows marked BOTH are returned for every requested type. A null
     * customerPaginationType throws a NullPointerException when .value is read.
     */
    public List<CustomerInfo> findAll(final String websiteId, final CustomerPaginationType customerPaginationType) {
        return Executor.execute(() -> dao.queryBuilder().where()
                .in("paginationTypeString", OrderPaginationType.BOTH.value, customerPaginationType.value)
                .query());
    }

    public void deleteByIds(Set<String> ids) {
        DaoUtils.deleteIn(dao, "id", ids);
    }

    public void deleteAll() {
        DaoUtils.deleteAll(dao);
    }
}
