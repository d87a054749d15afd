/*
 * Stores Order rows keyed by String id and adds queries scoped by website, pagination type and
 * status. The status-scoped reads and the scoped delete build their WHERE clause through
 * smartFilter, which works for both query and delete builders because both extend
 * StatementBuilder. Every database call runs through Executor or DaoUtils, so SQLExceptions arrive
 * as RuntimeExceptions.
 */
package com.lorroza.android.commerce.db.dao;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.StatementBuilder;
import com.j256.ormlite.stmt.Where;
import com.lorroza.android.commerce.business.order.OrderPaginationType;
import com.lorroza.android.commerce.model.order.Order;
import com.lorroza.android.commerce.model.order.Status;
import com.lorroza.android.commons.util.Logger;

import java.sql.SQLException;
import java.util.Collection;
import java.util.List;
import java.util.Set;

public class OrderDao {


    private static final Logger LOG = new Logger(OrderDao.class);
    private final Dao<Order, String> dao;

    public OrderDao(final Dao<Order, String> dao) {
        this.dao = dao;
    }

    /**
     * Upserts all orders in one batch; an empty list is a no-op.
     */
    public void save(final List<Order> orders) {
        DaoUtils.createOrUpdate(dao, orders);
    }

    public void update(final Order order) {
        DaoUtils.update(dao, order);
    }

    public Order find(final String id) {
        return DaoUtils.findById(dao, id);
    }

    /**
     * Loads the orders whose id is in the collection with a single IN query.
     */
    public List<Order> find(final Collection<String> ids) {
        return Executor.execute(new DatabaseCallable<List<Order>>() {
            @Override
            public List<Order> call() throws SQLException {
                return dao.queryBuilder().where().in("id", ids).query();
            }
        });

    }

    /**
     * Runs the same query as the three-argument findAll: rows for this website, for this
     * pagination type or BOTH, and for this status.
     */
    public List<Order> findByStatus(
        final String websiteId,
        final OrderPaginationType paginationType,
        final Status status
    ) {
        return Executor.execute(new DatabaseCallable<List<Order>>() {
            @Override
            public List<Order> call() throws SQLException {
                return smartFilter(dao.queryBuilder(), websiteId, paginationType, status).query();
            }
        });
    }

    public List<Order> findAll() {
        return DaoUtils.findAll(dao);
    }

    public List<Order> findAll(final String websiteId, final OrderPaginationType paginationType) {
        return Executor.execute(new DatabaseCallable<List<Order>>() {
            @Override
            public List<Order> call() throws SQLException {
                // Matches rows tagged with the requested pagination type or with BOTH: asking for
                // type X returns rows stored as X plus rows stored as BOTH, but no other type.
                return dao.queryBuilder().where().eq("websiteId", websiteId)
                    .and().in("paginationTypeString", OrderPaginationType.BOTH.value, paginationType.value).query();
            }
        });
    }

    public List<Order> findAll(final String websiteId, final OrderPaginationType paginationType, final Status status) {
        return Executor.execute(new DatabaseCallable<List<Order>>() {
            @Override
            public List<Order> call() throws SQLException {
                return smartFilter(dao.queryBuilder(), websiteId, paginationType, status).query();
            }
        });
    }

    /**
     * Deletes exactly the rows that the matching findByStatus call would return.
     */
    public void deleteBy(
        final String websiteId,
        final OrderPaginationType paginationType,
        final Status status
    ) {
        Executor.execute(new DatabaseCallable<Void>() {
            @Override
            public Void call() throws SQLException {
                DeleteBuilder<Order, String> builder = dao.deleteBuilder();
                // The returned Where is not needed: calling where() on the builder attaches the
                // filter to it, so delete() below applies it.
                smartFilter(builder, websiteId, paginationType, status);
                builder.delete();
                return null;
            }
        });
    }

    public void deleteByIds(Set<String> ids) {
        DaoUtils.deleteIn(dao, "id", ids);
    }

    /**
     * Builds websiteId = ? AND paginationTypeString IN (BOTH, type) AND statusValue = ?;
     * paginationType and status must be non-null, since their values are read here.
     */
    private static Where<Order, String> smartFilter(
        final StatementBuilder<Order, String> builder,
        final String websiteId,
        final OrderPaginationType paginationType,
        final Status status
    ) throws SQLException {
        return builder.where().eq("websiteId", websiteId).and()
            .in("paginationTypeString", OrderPaginationType.BOTH.value, paginationType.value).and()
            .eq("statusValue", status.getValue());
    }

    public void deleteAll() {
        DaoUtils.deleteAll(dao);
    }
}
