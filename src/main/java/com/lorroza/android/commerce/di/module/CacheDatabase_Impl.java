/*
 * Implements CacheDatabase on top of Room's open-helper machinery. createOpenHelper wires a
 * RoomOpenHelper delegate that creates, drops, opens and validates three tables: products, plus
 * product_images and product_variants, which both point at products through productId with
 * cascading deletes. createInvalidationTracker registers the same three tables so observers hear
 * about writes to them. clearAllTables empties all three in one transaction, and productDao lazily
 * builds a single ProductDao_Impl bound to this database. On each open, the delegate stores the
 * connection in mDatabase, turns foreign keys on and initialises the tracker before any registered
 * callbacks run.
 */
package com.lorroza.android.commerce.di.module;

import android.os.Build;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.lorroza.android.products.entity.ProductDao;
import com.lorroza.android.products.entity.ProductDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class CacheDatabase_Impl extends CacheDatabase {
  /**
   * Cached DAO, volatile so that the unlocked null check in productDao sees an instance fully
   * published by another thread.
   */
  private volatile ProductDao _productDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 given to the Delegate is the schema version. The two string literals after the
    // delegate are the identity hash and legacy hash that RoomOpenHelper compares with
    // room_master_table on open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Runs only when the database file is new. IF NOT EXISTS keeps each statement harmless if
        // a table is already there. Column types, NOT NULL flags and primary keys here must match
        // onValidateSchema exactly, or the next open fails validation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `products` (`id` TEXT NOT NULL, `productType` TEXT NOT NULL, `websiteId` TEXT NOT NULL, `collectionId` TEXT NOT NULL, `url` TEXT NOT NULL, `name` TEXT, `description` TEXT, `price` TEXT, `salePrice` TEXT, `isOnSale` INTEGER, `isFeatured` INTEGER NOT NULL, `visibility` TEXT NOT NULL, `variantAttributeNames` TEXT, `tags` TEXT NOT NULL, `categories` TEXT NOT NULL, `subscription_planVersionId` TEXT, `subscription_numBillingCycles` INTEGER, `subscription_billingPeriod_cadence` INTEGER, `subscription_billingPeriod_timePeriod` TEXT, PRIMARY KEY(`id`))");
        // ON DELETE CASCADE removes a product's images when the product row is deleted, but only
        // on connections where onOpen has switched foreign_keys on.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `product_images` (`id` TEXT NOT NULL, `productId` TEXT NOT NULL, `url` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`productId`) REFERENCES `products`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // The index on productId serves cascade deletes and per-product lookups. Validation
        // expects exactly this name and non-unique flag.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_product_images_productId` ON `product_images` (`productId`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `product_variants` (`id` TEXT NOT NULL, `productId` TEXT NOT NULL, `sku` TEXT NOT NULL, `price` TEXT NOT NULL, `salePrice` TEXT, `isOnSale` INTEGER, `stock` INTEGER, `attributes` TEXT, `product_weight_unit` TEXT, `product_weight_weight` REAL, `product_size_unit` TEXT, `product_size_width` REAL, `product_size_height` REAL, `product_size_length` REAL, PRIMARY KEY(`id`), FOREIGN KEY(`productId`) REFERENCES `products`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_product_variants_productId` ON `product_variants` (`productId`)");
        // room_master_table holds one row carrying the schema identity hash. INSERT OR REPLACE
        // keeps it a single row that RoomOpenHelper checks on later opens.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '97a2e4067db5d094a26a02c855adda8c')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Used for destructive migration. After the three tables are gone, every registered
        // callback is told through onDestructiveMigration.
        _db.execSQL("DROP TABLE IF EXISTS `products`");
        _db.execSQL("DROP TABLE IF EXISTS `product_images`");
        _db.execSQL("DROP TABLE IF EXISTS `product_variants`");
        // mCallbacks is null when no callbacks were registered, so each loop is guarded.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Called after createAllTables for a new database only, so callbacks see the freshly
        // created, empty tables.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set first so the tracker and the callbacks below work against this
        // connection.
        mDatabase = _db;
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up the tracker's bookkeeping for the three tables on this connection; it needs
        // mDatabase already assigned.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Pre-migration step that removes FTS sync triggers; none of the tables here are declared
        // as FTS.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing to rebuild after a migration, since this schema has no FTS tables or views.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Builds the expected TableInfo for each table and compares it with what TableInfo.read
        // finds in the file. The first mismatch returns a failed result carrying both
        // descriptions. Column arguments are name, type affinity, NOT NULL, primary-key position
        // (1 for id, 0 otherwise), default value null, and created-from; 19 is the column count.
        final HashMap<String, TableInfo.Column> _columnsProducts = new HashMap<String, TableInfo.Column>(19);
        _columnsProducts.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsProducts.put("productType", new TableInfo.Column("productType", "TEXT", true, 0, null, 1));
        _columnsProducts.put("websiteId", new TableInfo.Column("websiteId", "TEXT", true, 0, null, 1));
        _columnsProducts.put("collectionId", new TableInfo.Column("collectionId", "TEXT", true, 0, null, 1));
        _columnsProducts.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
        _columnsProducts.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsProducts.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        _columnsProducts.put("price", new TableInfo.Column("price", "TEXT", false, 0, null, 1));
        _columnsProducts.put("salePrice", new TableInfo.Column("salePrice", "TEXT", false, 0, null, 1));
        _columnsProducts.put("isOnSale", new TableInfo.Column("isOnSale", "INTEGER", false, 0, null, 1));
        _columnsProducts.put("isFeatured", new TableInfo.Column("isFeatured", "INTEGER", true, 0, null, 1));
        _columnsProducts.put("visibility", new TableInfo.Column("visibility", "TEXT", true, 0, null, 1));
        _columnsProducts.put("variantAttributeNames", new TableInfo.Column("variantAttributeNames", "TEXT", false, 0, null, 1));
        _columnsProducts.put("tags", new TableInfo.Column("tags", "TEXT", true, 0, null, 1));
        _columnsProducts.put("categories", new TableInfo.Column("categories", "TEXT", true, 0, null, 1));
        _columnsProducts.put("subscription_planVersionId", new TableInfo.Column("subscription_planVersionId", "TEXT", false, 0, null, 1));
        _columnsProducts.put("subscription_numBillingCycles", new TableInfo.Column("subscription_numBillingCycles", "INTEGER", false, 0, null, 1));
        _columnsProducts.put("subscription_billingPeriod_cadence", new TableInfo.Column("subscription_billingPeriod_cadence", "INTEGER", false, 0, null, 1));
        _columnsProducts.put("subscription_billingPeriod_timePeriod", new TableInfo.Column("subscription_billingPeriod_timePeriod", "TEXT", false, 0, null, 1));
        // products declares no foreign keys or indices, so both expected sets are empty. An index
        // added to this table in the file would make the comparison fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysProducts = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProducts = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProducts = new TableInfo("products", _columnsProducts, _foreignKeysProducts, _indicesProducts);
        final TableInfo _existingProducts = TableInfo.read(_db, "products");
        // TableInfo equality covers columns, foreign keys and indices. For example, if the file's
        // products.name were NOT NULL, the name column would differ in its NOT NULL flag and the
        // open would fail with the Expected/Found text below.
        if (! _infoProducts.equals(_existingProducts)) {
          return new RoomOpenHelper.ValidationResult(false, "products(com.lorroza.android.products.entity.ProductEntity).\n"
                  + " Expected:\n" + _infoProducts + "\n"
                  + " Found:\n" + _existingProducts);
        }
        final HashMap<String, TableInfo.Column> _columnsProductImages = new HashMap<String, TableInfo.Column>(3);
        _columnsProductImages.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsProductImages.put("productId", new TableInfo.Column("productId", "TEXT", true, 0, null, 1));
        _columnsProductImages.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProductImages = new HashSet<TableInfo.ForeignKey>(1);
        // Arguments are parent table, ON DELETE CASCADE, ON UPDATE NO ACTION, child column
        // productId, parent column id. They must mirror the FOREIGN KEY clause in createAllTables.
        _foreignKeysProductImages.add(new TableInfo.ForeignKey("products", "CASCADE", "NO ACTION",Arrays.asList("productId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesProductImages = new HashSet<TableInfo.Index>(1);
        // false marks the index as non-unique, since one product may have many images.
        _indicesProductImages.add(new TableInfo.Index("index_product_images_productId", false, Arrays.asList("productId")));
        final TableInfo _infoProductImages = new TableInfo("product_images", _columnsProductImages, _foreignKeysProductImages, _indicesProductImages);
        final TableInfo _existingProductImages = TableInfo.read(_db, "product_images");
        if (! _infoProductImages.equals(_existingProductImages)) {
          return new RoomOpenHelper.ValidationResult(false, "product_images(com.lorroza.android.products.entity.ProductImageEntity).\n"
                  + " Expected:\n" + _infoProductImages + "\n"
                  + " Found:\n" + _existingProductImages);
        }
        final HashMap<String, TableInfo.Column> _columnsProductVariants = new HashMap<String, TableInfo.Column>(14);
        _columnsProductVariants.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsProductVariants.put("productId", new TableInfo.Column("productId", "TEXT", true, 0, null, 1));
        _columnsProductVariants.put("sku", new TableInfo.Column("sku", "TEXT", true, 0, null, 1));
        _columnsProductVariants.put("price", new TableInfo.Column("price", "TEXT", true, 0, null, 1));
        _columnsProductVariants.put("salePrice", new TableInfo.Column("salePrice", "TEXT", false, 0, null, 1));
        _columnsProductVariants.put("isOnSale", new TableInfo.Column("isOnSale", "INTEGER", false, 0, null, 1));
        _columnsProductVariants.put("stock", new TableInfo.Column("stock", "INTEGER", false, 0, null, 1));
        _columnsProductVariants.put("attributes", new TableInfo.Column("attributes", "TEXT", false, 0, null, 1));
        _columnsProductVariants.put("product_weight_unit", new TableInfo.Column("product_weight_unit", "TEXT", false, 0, null, 1));
        _columnsProductVariants.put("product_weight_weight", new TableInfo.Column("product_weight_weight", "REAL", false, 0, null, 1));
        _columnsProductVariants.put("product_size_unit", new TableInfo.Column("product_size_unit", "TEXT", false, 0, null, 1));
        _columnsProductVariants.put("product_size_width", new TableInfo.Column("product_size_width", "REAL", false, 0, null, 1));
        _columnsProductVariants.put("product_size_height", new TableInfo.Column("product_size_height", "REAL", false, 0, null, 1));
        _columnsProductVariants.put("product_size_length", new TableInfo.Column("product_size_length", "REAL", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProductVariants = new HashSet<TableInfo.ForeignKey>(1);
        // Same parent, actions and column pairing as the image table's key, matching the variants
        // CREATE statement.
        _foreignKeysProductVariants.add(new TableInfo.ForeignKey("products", "CASCADE", "NO ACTION",Arrays.asList("productId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesProductVariants = new HashSet<TableInfo.Index>(1);
        _indicesProductVariants.add(new TableInfo.Index("index_product_variants_productId", false, Arrays.asList("productId")));
        final TableInfo _infoProductVariants = new TableInfo("product_variants", _columnsProductVariants, _foreignKeysProductVariants, _indicesProductVariants);
        final TableInfo _existingProductVariants = TableInfo.read(_db, "product_variants");
        if (! _infoProductVariants.equals(_existingProductVariants)) {
          return new RoomOpenHelper.ValidationResult(false, "product_variants(com.lorroza.android.products.entity.ProductVariantEntity).\n"
                  + " Expected:\n" + _infoProductVariants + "\n"
                  + " Found:\n" + _existingProductVariants);
        }
        // Reached only after all three tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "97a2e4067db5d094a26a02c855adda8c", "894b9982ab7c8698212d30657b615360");
    // The helper opens the file named by configuration.name; with a null name,
    // SupportSQLiteOpenHelper uses an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No FTS shadow tables or views exist, so both maps stay empty and the tracker watches only
    // the three listed tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "products","product_images","product_variants");
  }

  @Override
  public void clearAllTables() {
    // Room throws here when called on the main thread unless main-thread queries were allowed on
    // the builder.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    final boolean _supportsDeferForeignKeys = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      // With enforcement on, deleting products already cascades into both child tables. The
      // explicit child deletes still clear any rows when enforcement was off.
      _db.execSQL("DELETE FROM `products`");
      _db.execSQL("DELETE FROM `product_images`");
      _db.execSQL("DELETE FROM `product_variants`");
      super.setTransactionSuccessful();
    } finally {
      // Ends the transaction even if a delete threw; it rolls back unless setTransactionSuccessful
      // was reached.
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      // The full checkpoint moves write-ahead-log content into the main file before VACUUM
      // reclaims the freed pages. VACUUM cannot run inside a transaction, so it is skipped if a
      // caller's transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public ProductDao productDao() {
    // Double-checked locking: after the first call the fast path takes no lock, and the re-check
    // inside synchronized stops two threads from each building a DAO.
    if (_productDao != null) {
      return _productDao;
    } else {
      synchronized(this) {
        if(_productDao == null) {
          _productDao = new ProductDao_Impl(this);
        }
        return _productDao;
      }
    }
  }
}
