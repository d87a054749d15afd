/*
 * Opens the app's OrmLite-backed SQLite database, creates its model tables on first run, and hands
 * out DAOs for model classes. OrmLite calls onCreate for a new database and calls onUpgrade when
 * the stored version is below DATABASE_VERSION, and onUpgrade passes the work to DatabaseUpdater.
 * Every open turns on foreign key enforcement for that connection.
 */
package com.lorroza.android.commerce.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.lorroza.android.commerce.model.Account;
import com.lorroza.android.commerce.model.Feature;
import com.lorroza.android.commerce.model.Website;
import com.lorroza.android.commerce.model.crm.Customer;
import com.lorroza.android.commerce.model.crm.CustomerActiveSubscription;
import com.lorroza.android.commerce.model.crm.CustomerInfo;
import com.lorroza.android.commerce.model.crm.CustomerNote;
import com.lorroza.android.commerce.model.crm.CustomerPastSubscription;
import com.lorroza.android.commerce.model.crm.CustomerSubscriptionOrderSummary;
import com.lorroza.android.commerce.model.crm.CustomerTag;
import com.lorroza.android.commerce.model.discount.Discount;
import com.lorroza.android.commerce.model.order.FormFieldData;
import com.lorroza.android.commerce.model.order.Order;
import com.lorroza.android.commerce.model.order.OrderItem;
import com.lorroza.android.commerce.model.order.OrderPayment;
import com.lorroza.android.commons.util.Logger;

import java.sql.SQLException;
import java.util.HashSet;
import java.util.Set;

public class DatabaseHelper extends OrmLiteSqliteOpenHelper {
    private static final Logger LOG = new Logger(DatabaseHelper.class);
    private static final String DATABASE_NAME = "squarespace-commerce";

    /**
     * Raising this makes the next open run onUpgrade, with the stored version as oldVersion.
     */
    private static final int DATABASE_VERSION = 133;

    /**
     * These are the model classes that onCreate turns into tables; because this is a HashSet, its
     * iteration order is not fixed, so the tables are created in no set order.
     */
    static final Set<Class> TABLES = new HashSet<Class>() {{
        add(Account.class);
        add(Feature.class);
        add(Website.class);
        add(Customer.class);
        add(CustomerInfo .class);
        add(CustomerNote.class);
        add(CustomerTag.class);
        add(CustomerActiveSubscription.class);
        add(CustomerPastSubscription.class);
        add(CustomerSubscriptionOrderSummary.class);
        add(Discount.class);
        add(Order.class);
        add(OrderItem.class);
        add(OrderPayment.class);
        add(FormFieldData.class);
    }};

    public DatabaseHelper(Context context) {
        this(context, DATABASE_NAME);
    }

    /**
     * Accepts a database name, so a different file, such as a test one, can be opened with the
     * same version and tables.
     */
    protected DatabaseHelper(Context context, String testDatabaseName) {
        super(context, testDatabaseName, null, DATABASE_VERSION);
    }
    
    @Override
	public void onOpen(final SQLiteDatabase db) {
		super.onOpen(db);
		// SQLite leaves foreign key checks off on each new connection, so this has to run on every
		// open and not only at creation.
		db.execSQL("PRAGMA foreign_keys="+1);
	}

	@Override
    public void onCreate(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource) {
        try {
            for (Class tableClass : TABLES) {
                TableUtils.createTable(connectionSource, tableClass);
            }
        } catch (SQLException e) {
            // A failed table creation is rethrown unchecked, so opening the database fails instead
            // of going on with missing tables.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Get the generic DAO for the specified model class.
     */
    public <D extends Dao<T, ?>, T> D dao(Class<T> type) {
        try {
            // The cast is not checked here, so a D that does not match the DAO fails with
            // ClassCastException at the caller's assignment.
            return (D) getDao(type);
        } catch (SQLException e) {
            throw new IllegalStateException("Could not get DAO: " + type, e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        LOG.info("Updating database from version " + oldVersion +  " to version " + newVersion);
        DatabaseUpdater updater = new DatabaseUpdater(connectionSource, this);
        // Only oldVersion is passed on; newVersion appears only in the log line above.
        updater.updateDatabaseSchema(oldVersion);
    }
}
