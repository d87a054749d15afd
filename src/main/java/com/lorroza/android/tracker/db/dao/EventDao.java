package com.lorroza.android.tracker.db.dao;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.table.TableUtils;
import com.lorroza.android.commerce.db.dao.DatabaseCallable;
import com.lorroza.android.commons.util.Logger;
import com.lorroza.android.tracker.model.Event;

import java.sql.SQLException;
import java.util.List;

/**
 * Wraps an ORMLite Dao for Event rows. Every method except deleteAll runs its work through
 * Executor inside a DatabaseCallable.
 */
public class EventDao {

    private static final Logger LOG = new Logger(EventDao.class);
    private final Dao<Event, Long> dao;

    public EventDao(Dao<Event, Long> dao) {
        this.dao = dao;
    }

    /**
     * Inserts the specified <code>Event</code>.
     *
     * @param event The <code>Event</code> to create.
     */
    public void insert(final Event event) {
        // The callable returns null because only the side effect matters. ORMLite's create also
        // writes the generated id back onto the event.
        Executor.execute(new DatabaseCallable<Void>() {
            @Override
            public Void call() throws SQLException {
                dao.create(event);
                return null;
            }
        });
    }

    /**
     * Updates the specified <code>Event</code>.
     *
     * @param event The <code>Event</code> to update.
     */
    public void update(final Event event) {
        Executor.execute(new DatabaseCallable<Void>() {
            @Override
            public Void call() throws SQLException {
                dao.update(event);
                return null;
            }
        });
    }

    /**
     * Deletes the specified <code>Event</code>.
     *
     * @param event The <code>Event</code> to delete.
     */
    public void delete(final Event event) {
        Executor.execute(new DatabaseCallable<Void>() {
            @Override
            public Void call() throws SQLException {
                dao.delete(event);
                return null;
            }
        });
    }

    /**
     * Deletes all stored <code>Event</code>s.
     */
    public void deleteAll() throws SQLException {
        // Unlike the other methods, this runs directly on the calling thread, so a SQLException
        // from clearing the table reaches the caller.
        LOG.debug("Deleting All events");
        TableUtils.clearTable(dao.getConnectionSource(), Event.class);
    }

    /**
     * Finds a single <code>Event</code> by identifier.
     *
     * @param id The unique identifier.
     * @return A single <code>Event</code> identified by the provided <code>id</code>.
     */
    public Event findById(final long id) {
        return Executor.execute(new DatabaseCallable<Event>() {
            @Override
            public Event call() throws SQLException {
                // ORMLite's queryForId returns null when no row has this id.
                return dao.queryForId(id);
            }
        });
    }

    /**
     * Finds all stored <code>Event</code>s.
     *
     * @return A <code>List</code> of all stored <code>Event</code>s.
     */
    public List<Event> getAllUnsentEvents() {
        return Executor.execute(new DatabaseCallable<List<Event>>() {
            @Override
            public List<Event> call() throws SQLException {
                // Returns every row in the table, with no filter on sent state or retry count.
                return dao.queryForAll();
            }
        });
    }

}
