/*
 * Static helpers that run common ORMLite create, query and delete operations against any Dao, so
 * each entity DAO in this package can stay a one-line delegate. The single-entity and query
 * helpers wrap their work in a DatabaseCallable and run it through Executor, which turns a checked
 * SQLException into a RuntimeException. The list helpers instead run inside dao.callBatchTasks and
 * wrap any failure the same way. Filter values for eq and like are passed as SelectArg bind
 * parameters.
 */
package com.lorroza.android.commerce.db.dao;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.PreparedDelete;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.SelectArg;
import com.j256.ormlite.stmt.Where;
import com.lorroza.android.commerce.util.ListUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

public class DaoUtils {

    private DaoUtils() {
    }


    /**
     * Inserts one new row; ORMLite's create does not update a row that already has the same id.
     */
    public static <T, D> void create(final Dao<T, D> dao, final T entity) {
        Executor.execute(new DatabaseCallable<Void>() {
            @Override
            public Void call() throws SQLException {
                dao.create(entity);
                return null;
            }
        });
    }

    /**
     * Inserts the entity, or updates the stored row when one with the same id already exists.
     */
    public static <T, D> void createOrUpdate(final Dao<T, D> dao, final T entity) {
        Executor.execute(new DatabaseCallable<Void>() {
            @Override
            public Void call() throws SQLException {
                dao.createOrUpdate(entity);
                return null;
            }
        });
    }

    /**
     * Inserts every entity of the list inside one batch task; a list that ListUtils.isEmpty
     * reports empty returns at once, with no database call.
     */
    public static <T, D> void create(final Dao<T, D> dao, final List<T> entities) {
        if (ListUtils.isEmpty(entities)) {
            return;
        }

        try {
            // callBatchTasks runs the whole loop as one batch on the connection instead of as
            // separate per-row operations.
            dao.callBatchTasks(new Callable<Void>() {
                @Override
                public Void call() throws SQLException {
                    for (final T entity : entities) {
                        dao.create(entity);
                    }
                    return null;
                }
            });
        } catch (final Exception e) {
            // callBatchTasks declares a plain Exception, so it cannot go through Executor; any
            // failure, checked or not, is rethrown wrapped in a RuntimeException.
            throw new RuntimeException(e);
        }
    }

    /**
     * Same batch path as the list create, but each entity is upserted with createOrUpdate.
     */
    public static <T, D> void createOrUpdate(final Dao<T, D> dao, final List<T> entities) {
        if (ListUtils.isEmpty(entities)) {
            return;
        }

        try {
            dao.callBatchTasks(new Callable<Void>() {
                @Override
                public Void call() throws SQLException {
                    for (final T entity : entities) {
                        dao.createOrUpdate(entity);
                    }
                    return null;
                }
            });
        } catch (final Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Updates the stored row that matches the entity's id.
     */
    public static <T, D> void update(final Dao<T, D> dao, final T entity) {
        Executor.execute(new DatabaseCallable<Void>() {
            @Override
            public Void call() throws SQLException {
                dao.update(entity);
                return null;
            }
        });
    }

    /**
     * Returns each row whose key column equals value, e.g. findBy(dao, "orderId", "42") runs WHERE
     * orderId = ? with "42" bound.
     */
    public static <T, D> List<T> findBy(final Dao<T, D> dao, final String key, final Object value) {
        return Executor.execute(new DatabaseCallable<List<T>>() {
            @Override
            public List<T> call() throws SQLException {
                // SelectArg sends value as a bound parameter, so quotes or other SQL characters in
                // it are not read as SQL.
                SelectArg select = new SelectArg(value);
                PreparedQuery<T> query = dao.queryBuilder().where().eq(key, select).prepare();
                return dao.query(query);
            }
        });
    }

    public static <T, D> T findById(final Dao<T, D> dao, final D id) {
        // A null id returns null without touching the database.
        if (id == null) {
            return null;
        }

        return Executor.execute(new DatabaseCallable<T>() {
            @Override
            public T call() throws SQLException {
                return dao.queryForId(id);
            }
        });
    }

    /**
     * Returns the rows whose key column matches any member of the set, through a SQL IN clause.
     */
    public static <T, D> List<T> findIn(final Dao<T, D> dao, final String key, final Set<?> value) {
        return Executor.execute(new DatabaseCallable<List<T>>() {
            @Override
            public List<T> call() throws SQLException {
                return dao.queryBuilder().where().in(key, value).query();
            }
        });
    }

    public static <T, D> List<T> findLike(final Dao<T, D> dao, final String key, final String value) {
        return Executor.execute(new DatabaseCallable<List<T>>() {
            @Override
            public List<T> call() throws SQLException {
                // Wraps value in % wildcards so LIKE matches it anywhere in the column: "ab"
                // becomes "%ab%", which matches "xaby".
                SelectArg select = new SelectArg("%" + value + "%");
                return dao.queryBuilder().where().like(key, select).query();
            }
        });
    }

    public static <T, D> List<T> findAll(final Dao<T, D> dao) {
        return Executor.execute(new DatabaseCallable<List<T>>() {
            @Override
            public List<T> call() throws SQLException {
                return dao.queryForAll();
            }
        });
    }

    public static <T, D> void delete(final Dao<T, D> dao, final T entity) {
        Executor.execute(new DatabaseCallable<Void>() {
            @Override
            public Void call() throws SQLException {
                dao.delete(entity);
                return null;
            }
        });
    }

    public static <T, D> void deleteAll(final Dao<T, D> dao) {
        Executor.execute(new DatabaseCallable<Void>() {
            @Override
            public Void call() throws SQLException {
                // A DeleteBuilder with no where clause deletes every row of the table.
                DeleteBuilder<T, D> deleteBuilder = dao.deleteBuilder();
                deleteBuilder.delete();
                return null;
            }
        });
    }

    public static <T, D> void deleteById(final Dao<T, D> dao, final D id) {
        Executor.execute(new DatabaseCallable<Void>() {
            @Override
            public Void call() throws SQLException {
                dao.deleteById(id);
                return null;
            }
        });
    }

    /**
     * Turns each id into its String.valueOf form, e.g. 7L becomes "7", then deletes the rows whose
     * "id" column is in that list, using deleteIn.
     */
    public static <T, D> void deleteByIds(final Dao<T, D> dao, final Collection<D> ids) {
        List<String> stringIds = new ArrayList<String>();
        for (D id : ids) {
            stringIds.add(String.valueOf(id));
        }
        deleteIn(dao, "id", stringIds);
    }

    /**
     * Deletes every row whose key column equals value, bound through a SelectArg as in findBy.
     */
    public static <T, D> void deleteBy(final Dao<T, D> dao, final String key, final Object value) {
        Executor.execute(new DatabaseCallable<Void>() {
            @Override
            public Void call() throws SQLException {
                DeleteBuilder<T, D> statement = dao.deleteBuilder();
                SelectArg select = new SelectArg(value);
                statement.where().eq(key, select);
                PreparedDelete<T> query = statement.prepare();
                dao.delete(query);
                return null;
            }
        });
    }

    /**
     * Deletes every row whose fieldName column is in values; the IN clause is built on the
     * DeleteBuilder's own where, so delete() applies it.
     */
    public static <T, D> void deleteIn(final Dao<T, D> dao, final String fieldName, final Collection<?> values) {
        Executor.execute(new DatabaseCallable<Void>() {
            @Override
            public Void call() throws SQLException {
                DeleteBuilder<T, D> statement = dao.deleteBuilder();
                Where where = statement.where();
                where.in(fieldName, values);
                statement.delete();
                return null;
            }
        });
    }
}
