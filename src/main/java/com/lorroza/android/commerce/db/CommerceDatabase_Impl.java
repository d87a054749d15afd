/*
 * Keeps the commerce data in SQLite through Room: it creates, drops, checks and empties eighteen
 * tables for products, orders, discounts and settings, and hands out one data-access object per
 * DAO type. Room calls createOpenHelper first. Its delegate builds the schema on a new install and
 * runs the chain from getAutoMigrations on an older file. It then checks every table in
 * onValidateSchema before the database is used. onOpen stores the connection in mDatabase, turns
 * on foreign keys and starts the invalidation tracker, whose table list must name the same tables
 * used here. The fourteen DAO getters build their objects lazily and pass this instance in, so
 * they all share one connection and one tracker.
 */
package com.lorroza.android.commerce.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.lorroza.android.commerce.db.dao.discount.DiscountCriteriaDao;
import com.lorroza.android.commerce.db.dao.discount.DiscountCriteriaDao_Impl;
import com.lorroza.android.commerce.db.dao.discount.DiscountTemplateDao;
import com.lorroza.android.commerce.db.dao.discount.DiscountTemplateDao_Impl;
import com.lorroza.android.commerce.db.dao.discount.DiscountTriggerDao;
import com.lorroza.android.commerce.db.dao.discount.DiscountTriggerDao_Impl;
import com.lorroza.android.commerce.db.dao.order.OrderDiscountDao;
import com.lorroza.android.commerce.db.dao.order.OrderDiscountDao_Impl;
import com.lorroza.android.commerce.db.dao.order.OrderHistoryDao;
import com.lorroza.android.commerce.db.dao.order.OrderHistoryDao_Impl;
import com.lorroza.android.commerce.db.dao.order.OrderNoteDao;
import com.lorroza.android.commerce.db.dao.order.OrderNoteDao_Impl;
import com.lorroza.android.commerce.db.dao.order.OrderTaxDao;
import com.lorroza.android.commerce.db.dao.order.OrderTaxDao_Impl;
import com.lorroza.android.commerce.pos.settings.display.DisplaySettingsDao;
import com.lorroza.android.commerce.pos.settings.display.DisplaySettingsDao_Impl;
import com.lorroza.android.commerce.pos.settings.generic.PosSettingsDao;
import com.lorroza.android.commerce.pos.settings.generic.PosSettingsDao_Impl;
import com.lorroza.android.commerce.pos.settings.mailinglist.MailingListDao;
import com.lorroza.android.commerce.pos.settings.mailinglist.MailingListDao_Impl;
import com.lorroza.android.commerce.pos.settings.square.SquareSettingsDao;
import com.lorroza.android.commerce.pos.settings.square.SquareSettingsDao_Impl;
import com.lorroza.android.commerce.pos.settings.taxes.TaxesDao;
import com.lorroza.android.commerce.pos.settings.taxes.TaxesDao_Impl;
import com.lorroza.android.products.entity.ProductDao;
import com.lorroza.android.products.entity.ProductDao_Impl;
import com.lorroza.android.products.entity.ProductImageDao;
import com.lorroza.android.products.entity.ProductImageDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete subclass of CommerceDatabase that supplies the schema hooks, the migration list and
 * every abstract DAO accessor. Any change to an entity must be reflected in four places at once:
 * createAllTables, onValidateSchema, the table list in createInvalidationTracker and
 * clearAllTables. Otherwise opening an existing file fails validation, or writes to a table never
 * notify observers.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CommerceDatabase_Impl extends CommerceDatabase {
  // Lazily built DAO for product images, returned by productImageDao(). It stays null until the
  // first call, then holds the same instance for the life of this database. It is volatile so the
  // unlocked fast-path read in the getter sees a fully constructed object that another thread
  // published inside the synchronized block.
  private volatile ProductImageDao _productImageDao;

  // Cache for productDao(). It follows the same null-until-first-call, set-once-under-lock rule as
  // _productImageDao.
  private volatile ProductDao _productDao;

  // Cache for orderNoteDao(). It is set once under the lock on this.
  private volatile OrderNoteDao _orderNoteDao;

  // Cache for orderTaxDao(). It is set once under the lock on this.
  private volatile OrderTaxDao _orderTaxDao;

  // Cache for orderDiscountDao(). It is set once under the lock on this.
  private volatile OrderDiscountDao _orderDiscountDao;

  // Cache for orderHistoryDao(). It is set once under the lock on this.
  private volatile OrderHistoryDao _orderHistoryDao;

  // Cache for discountTriggerDao(). It is set once under the lock on this.
  private volatile DiscountTriggerDao _discountTriggerDao;

  // Cache for discountTemplateDao(). It is set once under the lock on this.
  private volatile DiscountTemplateDao _discountTemplateDao;

  // Cache for displaySettingsDao(). It is set once under the lock on this.
  private volatile DisplaySettingsDao _displaySettingsDao;

  // Cache for squareSettingsDao(). It is set once under the lock on this.
  private volatile SquareSettingsDao _squareSettingsDao;

  // Cache for mailingListDao(). It is set once under the lock on this.
  private volatile MailingListDao _mailingListDao;

  // Cache for taxesDao(). It is set once under the lock on this.
  private volatile TaxesDao _taxesDao;

  // Cache for posSettingsDao(). It is set once under the lock on this.
  private volatile PosSettingsDao _posSettingsDao;

  // Cache for discountCriteriaDao(). It is set once under the lock on this. All fourteen caches
  // share that one monitor, so two threads asking for different DAOs at the same moment briefly
  // wait on each other.
  private volatile DiscountCriteriaDao _discountCriteriaDao;

  // Builds the SupportSQLiteOpenHelper that Room opens the file through. The RoomOpenHelper
  // callback decides what happens on open. A new file gets createAllTables then onCreate. An older
  // version gets onPreMigrate, the migrations and onPostMigrate, followed by schema validation.
  // Every open then runs onOpen.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 9 passed to the delegate is the schema version written to the file. A file at any lower
    // version must be carried to 9 by the migrations from getAutoMigrations or by ones added on
    // the builder. The first string after the delegate is the identity hash: RoomOpenHelper
    // compares it with the value stored in room_master_table and refuses to open a file whose hash
    // differs. That stored value is the same string inserted in createAllTables, so the two must
    // always be changed together.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(9) {
      // Runs only when the file has no schema yet. It creates every entity table and then stamps
      // the identity row. IF NOT EXISTS lets a table that is already present survive instead of
      // raising an error, but nothing here alters an existing table to match.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Products are keyed by a TEXT id. Name, description, both prices and isOnSale are
        // nullable, while isFeatured, visibility, tags and categories are NOT NULL, so an insert
        // that leaves any of those four as null fails. The four subscription_ columns are all
        // nullable, so a product without them stores four nulls.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `products` (`id` TEXT NOT NULL, `productType` TEXT NOT NULL, `websiteId` TEXT NOT NULL, `collectionId` TEXT NOT NULL, `url` TEXT NOT NULL, `name` TEXT, `description` TEXT, `price` TEXT, `salePrice` TEXT, `isOnSale` INTEGER, `isFeatured` INTEGER NOT NULL, `visibility` TEXT NOT NULL, `variantAttributeNames` TEXT, `tags` TEXT NOT NULL, `categories` TEXT NOT NULL, `subscription_planVersionId` TEXT, `subscription_numBillingCycles` INTEGER, `subscription_billingPeriod_cadence` INTEGER, `subscription_billingPeriod_timePeriod` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `product_images` (`id` TEXT NOT NULL, `productId` TEXT NOT NULL, `url` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`productId`) REFERENCES `products`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Non-unique index on the child key, so several images may share one productId. It speeds
        // the lookups SQLite makes when cascading a product delete. Its exact name and column must
        // match the TableInfo.Index declared in onValidateSchema.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_product_images_productId` ON `product_images` (`productId`)");
        // Variants cascade from products in the same way as images. The primary key id is declared
        // after the attribute columns, which is harmless because validation compares columns by
        // name, not by position. price is NOT NULL here although it is nullable on products, so a
        // variant with no price is rejected. Stock and the weight and size columns are nullable.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `product_variants` (`productId` TEXT NOT NULL, `sku` TEXT NOT NULL, `price` TEXT NOT NULL, `salePrice` TEXT, `isOnSale` INTEGER, `stock` INTEGER, `attributes` TEXT, `id` TEXT NOT NULL, `product_weight_unit` TEXT, `product_weight_weight` REAL, `product_size_unit` TEXT, `product_size_width` REAL, `product_size_height` REAL, `product_size_length` REAL, PRIMARY KEY(`id`), FOREIGN KEY(`productId`) REFERENCES `products`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Same purpose as the image index: a non-unique lookup by productId that must match the
        // Index in onValidateSchema.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_product_variants_productId` ON `product_variants` (`productId`)");
        // Order notes are keyed by their own TEXT id. orderId is a plain NOT NULL TEXT with no
        // foreign key, so SQLite does not check that the order exists and does not remove notes
        // when anything else is deleted. createdOn is nullable INTEGER.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `order_note` (`id` TEXT NOT NULL, `orderId` TEXT NOT NULL, `contentType` TEXT NOT NULL, `content` TEXT NOT NULL, `authorName` TEXT, `createdOn` INTEGER, PRIMARY KEY(`id`))");
        // AUTOINCREMENT means SQLite assigns a new id when a row is inserted without one, and
        // never reuses an id even after deletes. taxAmount is an INTEGER and taxRate a REAL, both
        // NOT NULL. Like order_note, orderId has no foreign key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `order_tax` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `orderId` TEXT NOT NULL, `description` TEXT NOT NULL, `taxAmount` INTEGER NOT NULL, `taxCurrencyCode` TEXT NOT NULL, `taxRate` REAL NOT NULL)");
        // Same id and orderId rules as order_tax. Every descriptive column, including
        // discountCode, is NOT NULL, so a discount applied without a code must store some non-null
        // value there.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `order_discount` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `orderId` TEXT NOT NULL, `discountName` TEXT NOT NULL, `description` TEXT NOT NULL, `discountAmount` INTEGER NOT NULL, `discountCurrencyCode` TEXT NOT NULL, `discountCode` TEXT NOT NULL)");
        // Append-style log keyed by an autoincrement id. Only orderId is required; timestamp,
        // description and initiatedBy may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `order_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `orderId` TEXT NOT NULL, `timestamp` INTEGER, `description` TEXT, `initiatedBy` TEXT)");
        // Trigger rows link to a discount through the TEXT discountId, with no foreign key. code
        // is nullable while type is required.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `discount_trigger` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `discountId` TEXT NOT NULL, `code` TEXT, `type` TEXT NOT NULL)");
        // Unlike discount_trigger, discountId and type are nullable here. amount, percentage and
        // shippingOptionMissing are NOT NULL integers, so every row stores both an amount and a
        // percentage even when only one of them applies.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `discount_template` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `discountId` TEXT, `type` TEXT, `amount` INTEGER NOT NULL, `currencyCode` TEXT, `percentage` INTEGER NOT NULL, `shippingOptionMissing` INTEGER NOT NULL, `shippingOptionId` TEXT, `shippingOptionName` TEXT, `shippingOptionType` TEXT, `shippingSelectedService` TEXT)");
        // One display-settings row per websiteId, since websiteId is the primary key. A second
        // insert for the same website conflicts unless the DAO uses a replace strategy.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `pos_display_settings` (`websiteId` TEXT NOT NULL, `displayType` TEXT NOT NULL, `showSoldOutProducts` INTEGER NOT NULL, `showStockCounts` INTEGER NOT NULL, PRIMARY KEY(`websiteId`))");
        // Mailing lists are keyed by their own id, not by website. Several lists can therefore
        // belong to one websiteId. All three counters are NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `mailing_lists` (`id` TEXT NOT NULL, `websiteId` TEXT NOT NULL, `name` TEXT NOT NULL, `count` INTEGER NOT NULL, `unsubscribedCount` INTEGER NOT NULL, `cleanedCount` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // One row per websiteId. selectedMailingListId is NOT NULL TEXT with no foreign key to
        // mailing_lists, so nothing here stops it naming a list that is absent.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `mailing_list_settings` (`websiteId` TEXT NOT NULL, `isEnabled` INTEGER NOT NULL, `selectedMailingListId` TEXT NOT NULL, PRIMARY KEY(`websiteId`))");
        // One settings row per websiteId. Every flag is a NOT NULL INTEGER; mailingListDescription
        // is the only nullable column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `pos_settings` (`websiteId` TEXT NOT NULL, `taxesConfigured` INTEGER NOT NULL, `taxIncluded` INTEGER NOT NULL, `mailingListConnected` INTEGER NOT NULL, `mailingListDescription` TEXT, `multipleQuantityAllowedForServices` INTEGER NOT NULL, `testModeOn` INTEGER NOT NULL, `posEnabled` INTEGER NOT NULL, `posAvailable` INTEGER NOT NULL, PRIMARY KEY(`websiteId`))");
        // One row per websiteId holding a locationId. As with the mailing-list selection, no
        // foreign key ties it to square_locations.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `selected_square_location` (`websiteId` TEXT NOT NULL, `locationId` TEXT NOT NULL, PRIMARY KEY(`websiteId`))");
        // Keyed by the location id, so one websiteId may own several location rows. websiteId is a
        // plain NOT NULL column here, not part of the key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `square_locations` (`websiteId` TEXT NOT NULL, `name` TEXT NOT NULL, `id` TEXT NOT NULL, `status` TEXT NOT NULL, `type` TEXT NOT NULL, `merchantId` TEXT NOT NULL, `currency` TEXT NOT NULL, `creditCardProcessingEnabled` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // One row per websiteId; email is the only nullable column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `square_settings` (`websiteId` TEXT NOT NULL, `isConnected` INTEGER NOT NULL, `email` TEXT, PRIMARY KEY(`websiteId`))");
        // One row per websiteId with NOT NULL REAL latitude and longitude.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `pos_taxes` (`websiteId` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, PRIMARY KEY(`websiteId`))");
        // Criteria rows use an autoincrement id. minimumCartTotalAmount is the only NOT NULL
        // column apart from id, so every criterion stores an amount even when its type does not
        // use one.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `discount_criteria` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `discountId` TEXT, `type` TEXT, `quantity` INTEGER, `productId` TEXT, `productName` TEXT, `isMissingProduct` INTEGER, `minimumCartTotalAmount` INTEGER NOT NULL, `minimumCartTotalCurrencyCode` TEXT, `categories` TEXT, `missingCategories` TEXT)");
        // Room's bookkeeping table. It is not an entity: it is absent from dropAllTables,
        // clearAllTables and the invalidation tracker, so clearing data keeps the identity stamp.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Room's fixed row id 42 holds the identity hash; INSERT OR REPLACE keeps it to a single
        // row. The string must equal the first hash passed to RoomOpenHelper, or the next open is
        // rejected as a schema mismatch.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '26e102b554b10c5a3c32bb728a38a7d9')");
      }

      // Drops every entity table, then tells each registered callback a destructive migration
      // happened. RoomOpenHelper uses this when no migration path exists and the builder allows
      // falling back to destructive migration. All rows are lost and the tables are rebuilt by
      // createAllTables. room_master_table is left in place; its row is rewritten when the tables
      // are recreated.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `products`");
        _db.execSQL("DROP TABLE IF EXISTS `product_images`");
        _db.execSQL("DROP TABLE IF EXISTS `product_variants`");
        _db.execSQL("DROP TABLE IF EXISTS `order_note`");
        _db.execSQL("DROP TABLE IF EXISTS `order_tax`");
        _db.execSQL("DROP TABLE IF EXISTS `order_discount`");
        _db.execSQL("DROP TABLE IF EXISTS `order_history`");
        _db.execSQL("DROP TABLE IF EXISTS `discount_trigger`");
        _db.execSQL("DROP TABLE IF EXISTS `discount_template`");
        _db.execSQL("DROP TABLE IF EXISTS `pos_display_settings`");
        _db.execSQL("DROP TABLE IF EXISTS `mailing_lists`");
        _db.execSQL("DROP TABLE IF EXISTS `mailing_list_settings`");
        _db.execSQL("DROP TABLE IF EXISTS `pos_settings`");
        _db.execSQL("DROP TABLE IF EXISTS `selected_square_location`");
        _db.execSQL("DROP TABLE IF EXISTS `square_locations`");
        _db.execSQL("DROP TABLE IF EXISTS `square_settings`");
        _db.execSQL("DROP TABLE IF EXISTS `pos_taxes`");
        _db.execSQL("DROP TABLE IF EXISTS `discount_criteria`");
        // mCallbacks may be null when no callbacks were given to the builder, so every callback
        // loop in this class checks for null first.
        if (mCallbacks != null) {
          // Indexed loop with the size read once. Callbacks therefore run in registration order,
          // and any added during the loop are not reached.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Called by RoomOpenHelper after createAllTables on a new file, so callbacks see the
      // finished schema and can seed rows.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after any create, migrate and validate step, so the work here also
      // applies to a file that was just migrated.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the live connection in RoomDatabase's mDatabase field, which the base class uses
        // to tell whether the database is open.
        mDatabase = _db;
        // SQLite leaves foreign keys off on each new connection. Without this line the CASCADE
        // rules on product_images and product_variants would be ignored, and deleting a product
        // would leave orphan images and variants.
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Installs the tracking table and triggers the InvalidationTracker needs on this
        // connection. It must run before callbacks or DAOs write, or those writes would not reach
        // observers.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Before migrations run, removes the triggers Room uses to keep FTS tables in sync, so the
      // migrations can change tables freely. None of the tables created in createAllTables is an
      // FTS table.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Intentionally empty: with no FTS tables there are no sync triggers to rebuild after
      // migrating.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Builds the expected TableInfo for each of the eighteen entity tables, reads the actual one
      // from the file, and returns a failure at the first mismatch. RoomOpenHelper runs this after
      // migrations and, by default, when an existing file is opened. A failure stops the open with
      // the message built here. The checks run in the same order as createAllTables, so a broken
      // products table hides any later mismatch.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The HashMap sizes match the column counts (19 for products) only to avoid rehashing;
        // they do not limit the map. In each Column the boolean is NOT NULL and the integer is the
        // primary-key position: 0 means not in the key, 1 the first key column. Each type must be
        // the affinity SQLite reports, so adding a column means adding a put here or validation
        // fails.
        final HashMap<String, TableInfo.Column> _columnsProducts = new HashMap<String, TableInfo.Column>(19);
        _columnsProducts.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("productType", new TableInfo.Column("productType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("websiteId", new TableInfo.Column("websiteId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("collectionId", new TableInfo.Column("collectionId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("price", new TableInfo.Column("price", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("salePrice", new TableInfo.Column("salePrice", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("isOnSale", new TableInfo.Column("isOnSale", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("isFeatured", new TableInfo.Column("isFeatured", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("visibility", new TableInfo.Column("visibility", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("variantAttributeNames", new TableInfo.Column("variantAttributeNames", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("tags", new TableInfo.Column("tags", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("categories", new TableInfo.Column("categories", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("subscription_planVersionId", new TableInfo.Column("subscription_planVersionId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("subscription_numBillingCycles", new TableInfo.Column("subscription_numBillingCycles", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("subscription_billingPeriod_cadence", new TableInfo.Column("subscription_billingPeriod_cadence", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("subscription_billingPeriod_timePeriod", new TableInfo.Column("subscription_billingPeriod_timePeriod", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // products declares no foreign keys and no indices. Both sets must stay empty for equals
        // to match what TableInfo.read finds.
        final HashSet<TableInfo.ForeignKey> _foreignKeysProducts = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProducts = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProducts = new TableInfo("products", _columnsProducts, _foreignKeysProducts, _indicesProducts);
        // Reads the current columns, foreign keys and indices of products from the open database.
        // The expected TableInfo built above is compared with this.
        final TableInfo _existingProducts = TableInfo.read(_db, "products");
        // equals compares the table name, the column map by name, and the foreign keys. Indices
        // are compared only when both sides carry them. A single nullability flip, for example
        // isFeatured read back as nullable, makes this false.
        if (! _infoProducts.equals(_existingProducts)) {
          // The failure message names the table and its entity class, then prints both
          // descriptions so the differing column can be spotted.
          return new RoomOpenHelper.ValidationResult(false, "products(com.lorroza.android.products.entity.ProductEntity).\n"
                  + " Expected:\n" + _infoProducts + "\n"
                  + " Found:\n" + _existingProducts);
        }
        // Three NOT NULL TEXT columns, with id at key position 1, as in the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsProductImages = new HashMap<String, TableInfo.Column>(3);
        _columnsProductImages.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductImages.put("productId", new TableInfo.Column("productId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductImages.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProductImages = new HashSet<TableInfo.ForeignKey>(1);
        // ForeignKey takes the parent table, the ON DELETE action, the ON UPDATE action, then the
        // child and parent columns. "CASCADE" and "NO ACTION" must stay in that order to match the
        // SQL.
        _foreignKeysProductImages.add(new TableInfo.ForeignKey("products", "CASCADE", "NO ACTION", Arrays.asList("productId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesProductImages = new HashSet<TableInfo.Index>(1);
        // false marks the index as non-unique, and "ASC" gives the sort order of its single
        // column. The name must equal the one created in createAllTables.
        _indicesProductImages.add(new TableInfo.Index("index_product_images_productId", false, Arrays.asList("productId"), Arrays.asList("ASC")));
        final TableInfo _infoProductImages = new TableInfo("product_images", _columnsProductImages, _foreignKeysProductImages, _indicesProductImages);
        final TableInfo _existingProductImages = TableInfo.read(_db, "product_images");
        // A file created before the index or foreign key existed fails here unless a migration
        // added them.
        if (! _infoProductImages.equals(_existingProductImages)) {
          return new RoomOpenHelper.ValidationResult(false, "product_images(com.lorroza.android.products.entity.ProductImageEntity).\n"
                  + " Expected:\n" + _infoProductImages + "\n"
                  + " Found:\n" + _existingProductImages);
        }
        // 14 columns. The primary key id keeps position 1 even though it comes eighth in the map;
        // validation matches by name.
        final HashMap<String, TableInfo.Column> _columnsProductVariants = new HashMap<String, TableInfo.Column>(14);
        _columnsProductVariants.put("productId", new TableInfo.Column("productId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductVariants.put("sku", new TableInfo.Column("sku", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductVariants.put("price", new TableInfo.Column("price", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductVariants.put("salePrice", new TableInfo.Column("salePrice", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductVariants.put("isOnSale", new TableInfo.Column("isOnSale", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductVariants.put("stock", new TableInfo.Column("stock", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductVariants.put("attributes", new TableInfo.Column("attributes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductVariants.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductVariants.put("product_weight_unit", new TableInfo.Column("product_weight_unit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductVariants.put("product_weight_weight", new TableInfo.Column("product_weight_weight", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductVariants.put("product_size_unit", new TableInfo.Column("product_size_unit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductVariants.put("product_size_width", new TableInfo.Column("product_size_width", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductVariants.put("product_size_height", new TableInfo.Column("product_size_height", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductVariants.put("product_size_length", new TableInfo.Column("product_size_length", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProductVariants = new HashSet<TableInfo.ForeignKey>(1);
        // Same CASCADE / NO ACTION pair as product_images, pointing productId at products.id.
        _foreignKeysProductVariants.add(new TableInfo.ForeignKey("products", "CASCADE", "NO ACTION", Arrays.asList("productId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesProductVariants = new HashSet<TableInfo.Index>(1);
        // Non-unique ASC index on productId, matching index_product_variants_productId from
        // createAllTables.
        _indicesProductVariants.add(new TableInfo.Index("index_product_variants_productId", false, Arrays.asList("productId"), Arrays.asList("ASC")));
        final TableInfo _infoProductVariants = new TableInfo("product_variants", _columnsProductVariants, _foreignKeysProductVariants, _indicesProductVariants);
        final TableInfo _existingProductVariants = TableInfo.read(_db, "product_variants");
        // Mismatches here include a missing variant index or a weight or size column read back
        // with a different type.
        if (! _infoProductVariants.equals(_existingProductVariants)) {
          return new RoomOpenHelper.ValidationResult(false, "product_variants(com.lorroza.android.products.entity.ProductVariantEntity).\n"
                  + " Expected:\n" + _infoProductVariants + "\n"
                  + " Found:\n" + _existingProductVariants);
        }
        // Six columns; only authorName and createdOn are nullable, matching the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsOrderNote = new HashMap<String, TableInfo.Column>(6);
        _columnsOrderNote.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderNote.put("orderId", new TableInfo.Column("orderId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderNote.put("contentType", new TableInfo.Column("contentType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderNote.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderNote.put("authorName", new TableInfo.Column("authorName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderNote.put("createdOn", new TableInfo.Column("createdOn", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys, so orderId's link to an order is not checked by the schema.
        final HashSet<TableInfo.ForeignKey> _foreignKeysOrderNote = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOrderNote = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOrderNote = new TableInfo("order_note", _columnsOrderNote, _foreignKeysOrderNote, _indicesOrderNote);
        final TableInfo _existingOrderNote = TableInfo.read(_db, "order_note");
        // A mismatch names order_note and its entity class in the message.
        if (! _infoOrderNote.equals(_existingOrderNote)) {
          return new RoomOpenHelper.ValidationResult(false, "order_note(com.lorroza.android.commerce.db.entities.OrderNoteEntity).\n"
                  + " Expected:\n" + _infoOrderNote + "\n"
                  + " Found:\n" + _existingOrderNote);
        }
        // The autoincrement id shows up as an INTEGER key at position 1. The AUTOINCREMENT keyword
        // itself is not part of the comparison.
        final HashMap<String, TableInfo.Column> _columnsOrderTax = new HashMap<String, TableInfo.Column>(6);
        _columnsOrderTax.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderTax.put("orderId", new TableInfo.Column("orderId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderTax.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderTax.put("taxAmount", new TableInfo.Column("taxAmount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderTax.put("taxCurrencyCode", new TableInfo.Column("taxCurrencyCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // taxRate is expected as a NOT NULL REAL; a file storing it as INTEGER fails validation.
        _columnsOrderTax.put("taxRate", new TableInfo.Column("taxRate", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOrderTax = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOrderTax = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOrderTax = new TableInfo("order_tax", _columnsOrderTax, _foreignKeysOrderTax, _indicesOrderTax);
        final TableInfo _existingOrderTax = TableInfo.read(_db, "order_tax");
        // The first failure returns at once, so tables after order_tax are not checked in that
        // run.
        if (! _infoOrderTax.equals(_existingOrderTax)) {
          return new RoomOpenHelper.ValidationResult(false, "order_tax(com.lorroza.android.commerce.db.entities.OrderTaxEntity).\n"
                  + " Expected:\n" + _infoOrderTax + "\n"
                  + " Found:\n" + _existingOrderTax);
        }
        // Seven columns, all NOT NULL, mirroring the CREATE statement where discountCode is
        // required too.
        final HashMap<String, TableInfo.Column> _columnsOrderDiscount = new HashMap<String, TableInfo.Column>(7);
        _columnsOrderDiscount.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderDiscount.put("orderId", new TableInfo.Column("orderId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderDiscount.put("discountName", new TableInfo.Column("discountName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderDiscount.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderDiscount.put("discountAmount", new TableInfo.Column("discountAmount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderDiscount.put("discountCurrencyCode", new TableInfo.Column("discountCurrencyCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderDiscount.put("discountCode", new TableInfo.Column("discountCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOrderDiscount = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOrderDiscount = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOrderDiscount = new TableInfo("order_discount", _columnsOrderDiscount, _foreignKeysOrderDiscount, _indicesOrderDiscount);
        final TableInfo _existingOrderDiscount = TableInfo.read(_db, "order_discount");
        // A mismatch names order_discount and its entity class.
        if (! _infoOrderDiscount.equals(_existingOrderDiscount)) {
          return new RoomOpenHelper.ValidationResult(false, "order_discount(com.lorroza.android.commerce.db.entities.OrderDiscountEntity).\n"
                  + " Expected:\n" + _infoOrderDiscount + "\n"
                  + " Found:\n" + _existingOrderDiscount);
        }
        // Five columns, with timestamp, description and initiatedBy nullable.
        final HashMap<String, TableInfo.Column> _columnsOrderHistory = new HashMap<String, TableInfo.Column>(5);
        _columnsOrderHistory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderHistory.put("orderId", new TableInfo.Column("orderId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderHistory.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderHistory.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderHistory.put("initiatedBy", new TableInfo.Column("initiatedBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOrderHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOrderHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOrderHistory = new TableInfo("order_history", _columnsOrderHistory, _foreignKeysOrderHistory, _indicesOrderHistory);
        final TableInfo _existingOrderHistory = TableInfo.read(_db, "order_history");
        // A mismatch names order_history and its entity class.
        if (! _infoOrderHistory.equals(_existingOrderHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "order_history(com.lorroza.android.commerce.db.entities.OrderHistoryEntity).\n"
                  + " Expected:\n" + _infoOrderHistory + "\n"
                  + " Found:\n" + _existingOrderHistory);
        }
        // discountId and type NOT NULL, code nullable. This is the reverse of discount_template,
        // where discountId and type are nullable.
        final HashMap<String, TableInfo.Column> _columnsDiscountTrigger = new HashMap<String, TableInfo.Column>(4);
        _columnsDiscountTrigger.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiscountTrigger.put("discountId", new TableInfo.Column("discountId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiscountTrigger.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiscountTrigger.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDiscountTrigger = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDiscountTrigger = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDiscountTrigger = new TableInfo("discount_trigger", _columnsDiscountTrigger, _foreignKeysDiscountTrigger, _indicesDiscountTrigger);
        final TableInfo _existingDiscountTrigger = TableInfo.read(_db, "discount_trigger");
        // A mismatch names discount_trigger and its entity class.
        if (! _infoDiscountTrigger.equals(_existingDiscountTrigger)) {
          return new RoomOpenHelper.ValidationResult(false, "discount_trigger(com.lorroza.android.commerce.db.entities.DiscountTriggerEntity).\n"
                  + " Expected:\n" + _infoDiscountTrigger + "\n"
                  + " Found:\n" + _existingDiscountTrigger);
        }
        // Eleven columns. amount, percentage and shippingOptionMissing must read back as NOT NULL
        // INTEGER.
        final HashMap<String, TableInfo.Column> _columnsDiscountTemplate = new HashMap<String, TableInfo.Column>(11);
        _columnsDiscountTemplate.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiscountTemplate.put("discountId", new TableInfo.Column("discountId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiscountTemplate.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiscountTemplate.put("amount", new TableInfo.Column("amount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiscountTemplate.put("currencyCode", new TableInfo.Column("currencyCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiscountTemplate.put("percentage", new TableInfo.Column("percentage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiscountTemplate.put("shippingOptionMissing", new TableInfo.Column("shippingOptionMissing", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiscountTemplate.put("shippingOptionId", new TableInfo.Column("shippingOptionId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiscountTemplate.put("shippingOptionName", new TableInfo.Column("shippingOptionName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiscountTemplate.put("shippingOptionType", new TableInfo.Column("shippingOptionType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiscountTemplate.put("shippingSelectedService", new TableInfo.Column("shippingSelectedService", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDiscountTemplate = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDiscountTemplate = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDiscountTemplate = new TableInfo("discount_template", _columnsDiscountTemplate, _foreignKeysDiscountTemplate, _indicesDiscountTemplate);
        final TableInfo _existingDiscountTemplate = TableInfo.read(_db, "discount_template");
        // A mismatch names discount_template and its entity class.
        if (! _infoDiscountTemplate.equals(_existingDiscountTemplate)) {
          return new RoomOpenHelper.ValidationResult(false, "discount_template(com.lorroza.android.commerce.db.entities.DiscountTemplateEntity).\n"
                  + " Expected:\n" + _infoDiscountTemplate + "\n"
                  + " Found:\n" + _existingDiscountTemplate);
        }
        // websiteId is the sole key (position 1), so one row per website is expected.
        final HashMap<String, TableInfo.Column> _columnsPosDisplaySettings = new HashMap<String, TableInfo.Column>(4);
        _columnsPosDisplaySettings.put("websiteId", new TableInfo.Column("websiteId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosDisplaySettings.put("displayType", new TableInfo.Column("displayType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosDisplaySettings.put("showSoldOutProducts", new TableInfo.Column("showSoldOutProducts", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosDisplaySettings.put("showStockCounts", new TableInfo.Column("showStockCounts", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPosDisplaySettings = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPosDisplaySettings = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPosDisplaySettings = new TableInfo("pos_display_settings", _columnsPosDisplaySettings, _foreignKeysPosDisplaySettings, _indicesPosDisplaySettings);
        final TableInfo _existingPosDisplaySettings = TableInfo.read(_db, "pos_display_settings");
        // A mismatch names pos_display_settings and its entity class.
        if (! _infoPosDisplaySettings.equals(_existingPosDisplaySettings)) {
          return new RoomOpenHelper.ValidationResult(false, "pos_display_settings(com.lorroza.android.commerce.pos.settings.display.DisplaySettingsEntity).\n"
                  + " Expected:\n" + _infoPosDisplaySettings + "\n"
                  + " Found:\n" + _existingPosDisplaySettings);
        }
        // Keyed by id, not websiteId, so websiteId appears with key position 0.
        final HashMap<String, TableInfo.Column> _columnsMailingLists = new HashMap<String, TableInfo.Column>(6);
        _columnsMailingLists.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailingLists.put("websiteId", new TableInfo.Column("websiteId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailingLists.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailingLists.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailingLists.put("unsubscribedCount", new TableInfo.Column("unsubscribedCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailingLists.put("cleanedCount", new TableInfo.Column("cleanedCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMailingLists = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMailingLists = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMailingLists = new TableInfo("mailing_lists", _columnsMailingLists, _foreignKeysMailingLists, _indicesMailingLists);
        final TableInfo _existingMailingLists = TableInfo.read(_db, "mailing_lists");
        // A mismatch names mailing_lists and its entity class.
        if (! _infoMailingLists.equals(_existingMailingLists)) {
          return new RoomOpenHelper.ValidationResult(false, "mailing_lists(com.lorroza.android.commerce.pos.settings.mailinglist.MailingListEntity).\n"
                  + " Expected:\n" + _infoMailingLists + "\n"
                  + " Found:\n" + _existingMailingLists);
        }
        // Three NOT NULL columns keyed by websiteId.
        final HashMap<String, TableInfo.Column> _columnsMailingListSettings = new HashMap<String, TableInfo.Column>(3);
        _columnsMailingListSettings.put("websiteId", new TableInfo.Column("websiteId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailingListSettings.put("isEnabled", new TableInfo.Column("isEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailingListSettings.put("selectedMailingListId", new TableInfo.Column("selectedMailingListId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMailingListSettings = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMailingListSettings = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMailingListSettings = new TableInfo("mailing_list_settings", _columnsMailingListSettings, _foreignKeysMailingListSettings, _indicesMailingListSettings);
        final TableInfo _existingMailingListSettings = TableInfo.read(_db, "mailing_list_settings");
        // A mismatch names mailing_list_settings and its entity class.
        if (! _infoMailingListSettings.equals(_existingMailingListSettings)) {
          return new RoomOpenHelper.ValidationResult(false, "mailing_list_settings(com.lorroza.android.commerce.pos.settings.mailinglist.MailingListSettingsEntity).\n"
                  + " Expected:\n" + _infoMailingListSettings + "\n"
                  + " Found:\n" + _existingMailingListSettings);
        }
        // Nine columns; mailingListDescription is the only one expected to be nullable.
        final HashMap<String, TableInfo.Column> _columnsPosSettings = new HashMap<String, TableInfo.Column>(9);
        _columnsPosSettings.put("websiteId", new TableInfo.Column("websiteId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosSettings.put("taxesConfigured", new TableInfo.Column("taxesConfigured", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosSettings.put("taxIncluded", new TableInfo.Column("taxIncluded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosSettings.put("mailingListConnected", new TableInfo.Column("mailingListConnected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosSettings.put("mailingListDescription", new TableInfo.Column("mailingListDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosSettings.put("multipleQuantityAllowedForServices", new TableInfo.Column("multipleQuantityAllowedForServices", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosSettings.put("testModeOn", new TableInfo.Column("testModeOn", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosSettings.put("posEnabled", new TableInfo.Column("posEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosSettings.put("posAvailable", new TableInfo.Column("posAvailable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPosSettings = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPosSettings = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPosSettings = new TableInfo("pos_settings", _columnsPosSettings, _foreignKeysPosSettings, _indicesPosSettings);
        final TableInfo _existingPosSettings = TableInfo.read(_db, "pos_settings");
        // A mismatch names pos_settings and its entity class.
        if (! _infoPosSettings.equals(_existingPosSettings)) {
          return new RoomOpenHelper.ValidationResult(false, "pos_settings(com.lorroza.android.commerce.pos.settings.generic.PosSettingsEntity).\n"
                  + " Expected:\n" + _infoPosSettings + "\n"
                  + " Found:\n" + _existingPosSettings);
        }
        // Two NOT NULL TEXT columns with websiteId as the key.
        final HashMap<String, TableInfo.Column> _columnsSelectedSquareLocation = new HashMap<String, TableInfo.Column>(2);
        _columnsSelectedSquareLocation.put("websiteId", new TableInfo.Column("websiteId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSelectedSquareLocation.put("locationId", new TableInfo.Column("locationId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSelectedSquareLocation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSelectedSquareLocation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSelectedSquareLocation = new TableInfo("selected_square_location", _columnsSelectedSquareLocation, _foreignKeysSelectedSquareLocation, _indicesSelectedSquareLocation);
        final TableInfo _existingSelectedSquareLocation = TableInfo.read(_db, "selected_square_location");
        // A mismatch names selected_square_location and its entity class.
        if (! _infoSelectedSquareLocation.equals(_existingSelectedSquareLocation)) {
          return new RoomOpenHelper.ValidationResult(false, "selected_square_location(com.lorroza.android.commerce.pos.settings.square.SelectedLocationEntity).\n"
                  + " Expected:\n" + _infoSelectedSquareLocation + "\n"
                  + " Found:\n" + _existingSelectedSquareLocation);
        }
        // Eight columns. id is the key (position 1), and websiteId, listed first, has position 0.
        final HashMap<String, TableInfo.Column> _columnsSquareLocations = new HashMap<String, TableInfo.Column>(8);
        _columnsSquareLocations.put("websiteId", new TableInfo.Column("websiteId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSquareLocations.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSquareLocations.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSquareLocations.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSquareLocations.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSquareLocations.put("merchantId", new TableInfo.Column("merchantId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSquareLocations.put("currency", new TableInfo.Column("currency", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSquareLocations.put("creditCardProcessingEnabled", new TableInfo.Column("creditCardProcessingEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSquareLocations = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSquareLocations = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSquareLocations = new TableInfo("square_locations", _columnsSquareLocations, _foreignKeysSquareLocations, _indicesSquareLocations);
        final TableInfo _existingSquareLocations = TableInfo.read(_db, "square_locations");
        // A mismatch names square_locations and its entity class.
        if (! _infoSquareLocations.equals(_existingSquareLocations)) {
          return new RoomOpenHelper.ValidationResult(false, "square_locations(com.lorroza.android.commerce.pos.settings.square.SquareLocationEntity).\n"
                  + " Expected:\n" + _infoSquareLocations + "\n"
                  + " Found:\n" + _existingSquareLocations);
        }
        // websiteId key, required isConnected flag, nullable email.
        final HashMap<String, TableInfo.Column> _columnsSquareSettings = new HashMap<String, TableInfo.Column>(3);
        _columnsSquareSettings.put("websiteId", new TableInfo.Column("websiteId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSquareSettings.put("isConnected", new TableInfo.Column("isConnected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSquareSettings.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSquareSettings = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSquareSettings = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSquareSettings = new TableInfo("square_settings", _columnsSquareSettings, _foreignKeysSquareSettings, _indicesSquareSettings);
        final TableInfo _existingSquareSettings = TableInfo.read(_db, "square_settings");
        // A mismatch names square_settings and its entity class.
        if (! _infoSquareSettings.equals(_existingSquareSettings)) {
          return new RoomOpenHelper.ValidationResult(false, "square_settings(com.lorroza.android.commerce.pos.settings.square.SquareSettingsEntity).\n"
                  + " Expected:\n" + _infoSquareSettings + "\n"
                  + " Found:\n" + _existingSquareSettings);
        }
        // websiteId key and two NOT NULL REAL coordinates.
        final HashMap<String, TableInfo.Column> _columnsPosTaxes = new HashMap<String, TableInfo.Column>(3);
        _columnsPosTaxes.put("websiteId", new TableInfo.Column("websiteId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosTaxes.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosTaxes.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPosTaxes = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPosTaxes = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPosTaxes = new TableInfo("pos_taxes", _columnsPosTaxes, _foreignKeysPosTaxes, _indicesPosTaxes);
        final TableInfo _existingPosTaxes = TableInfo.read(_db, "pos_taxes");
        // A mismatch names pos_taxes and its entity class.
        if (! _infoPosTaxes.equals(_existingPosTaxes)) {
          return new RoomOpenHelper.ValidationResult(false, "pos_taxes(com.lorroza.android.commerce.pos.settings.taxes.TaxesEntity).\n"
                  + " Expected:\n" + _infoPosTaxes + "\n"
                  + " Found:\n" + _existingPosTaxes);
        }
        // Eleven columns; only id and minimumCartTotalAmount are expected NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsDiscountCriteria = new HashMap<String, TableInfo.Column>(11);
        _columnsDiscountCriteria.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiscountCriteria.put("discountId", new TableInfo.Column("discountId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiscountCriteria.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiscountCriteria.put("quantity", new TableInfo.Column("quantity", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiscountCriteria.put("productId", new TableInfo.Column("productId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiscountCriteria.put("productName", new TableInfo.Column("productName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiscountCriteria.put("isMissingProduct", new TableInfo.Column("isMissingProduct", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiscountCriteria.put("minimumCartTotalAmount", new TableInfo.Column("minimumCartTotalAmount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiscountCriteria.put("minimumCartTotalCurrencyCode", new TableInfo.Column("minimumCartTotalCurrencyCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiscountCriteria.put("categories", new TableInfo.Column("categories", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiscountCriteria.put("missingCategories", new TableInfo.Column("missingCategories", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDiscountCriteria = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDiscountCriteria = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDiscountCriteria = new TableInfo("discount_criteria", _columnsDiscountCriteria, _foreignKeysDiscountCriteria, _indicesDiscountCriteria);
        final TableInfo _existingDiscountCriteria = TableInfo.read(_db, "discount_criteria");
        // Last table checked; a mismatch names discount_criteria and its entity class.
        if (! _infoDiscountCriteria.equals(_existingDiscountCriteria)) {
          return new RoomOpenHelper.ValidationResult(false, "discount_criteria(com.lorroza.android.commerce.db.entities.DiscountCriteriaEntity).\n"
                  + " Expected:\n" + _infoDiscountCriteria + "\n"
                  + " Found:\n" + _existingDiscountCriteria);
        }
        // Reached only when all eighteen tables matched. The null message is unused because the
        // result is valid.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "26e102b554b10c5a3c32bb728a38a7d9", "16d37458383ff313bc19bc8e637da7a0");
    // Passes the context, the file name and the callback above to whatever open-helper factory the
    // builder configured. A null name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // Creating the helper does not open the file. Opening, and with it the create, migrate,
    // validate and onOpen work above, happens on the first getWritableDatabase or
    // getReadableDatabase call.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Lists the tables whose writes notify observers such as observable queries. Every entity table
  // must appear, or changes to it would not refresh observers.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Empty because no table has an FTS shadow table to map back to.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // Empty because the database declares no views.
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The same eighteen tables created in createAllTables, in the same order; room_master_table is
    // left out because it holds no entity data.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "products","product_images","product_variants","order_note","order_tax","order_discount","order_history","discount_trigger","discount_template","pos_display_settings","mailing_lists","mailing_list_settings","pos_settings","selected_square_location","square_locations","square_settings","pos_taxes","discount_criteria");
  }

  // Deletes every row from every entity table in one transaction, then reclaims space. The tables
  // themselves and room_master_table remain.
  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    // Uses the writable connection; this opens the file, with any pending migration, if that has
    // not happened yet.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // defer_foreign_keys is used on LOLLIPOP and newer. Older releases instead switch foreign keys
    // off around the deletes.
    final boolean _supportsDeferForeignKeys = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_supportsDeferForeignKeys) {
        // Must run before beginTransaction: SQLite ignores a change to foreign_keys inside an open
        // transaction.
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        // Defers foreign-key checks to commit. A delete that would briefly leave a child row
        // without its parent does not fail partway; by commit every table is empty, so the checks
        // pass.
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      // products is cleared first. With foreign keys on, its CASCADE also removes matching image
      // and variant rows before their own DELETE statements run.
      _db.execSQL("DELETE FROM `products`");
      _db.execSQL("DELETE FROM `product_images`");
      _db.execSQL("DELETE FROM `product_variants`");
      _db.execSQL("DELETE FROM `order_note`");
      _db.execSQL("DELETE FROM `order_tax`");
      _db.execSQL("DELETE FROM `order_discount`");
      _db.execSQL("DELETE FROM `order_history`");
      _db.execSQL("DELETE FROM `discount_trigger`");
      _db.execSQL("DELETE FROM `discount_template`");
      _db.execSQL("DELETE FROM `pos_display_settings`");
      _db.execSQL("DELETE FROM `mailing_lists`");
      _db.execSQL("DELETE FROM `mailing_list_settings`");
      _db.execSQL("DELETE FROM `pos_settings`");
      _db.execSQL("DELETE FROM `selected_square_location`");
      _db.execSQL("DELETE FROM `square_locations`");
      _db.execSQL("DELETE FROM `square_settings`");
      _db.execSQL("DELETE FROM `pos_taxes`");
      _db.execSQL("DELETE FROM `discount_criteria`");
      // Marks the transaction successful only after all eighteen deletes succeeded. If any
      // statement throws, endTransaction in finally rolls back and no table is left half cleared.
      super.setTransactionSuccessful();
    } finally {
      // Commits or rolls back. The cleanup steps below then run whichever way the transaction
      // ended.
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        // Restores foreign-key enforcement on older releases, since it was switched off before the
        // transaction.
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      // Runs a full WAL checkpoint so the deletions are written into the main file before VACUUM.
      // The returned cursor is closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside a transaction. If the caller already held an outer transaction, the
      // connection is still in one after endTransaction, and the vacuum is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the type-converter classes its implementation says it needs. Room
  // uses this to check that every required converter instance was supplied on the builder.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each value comes from the matching _Impl class, so adding a DAO means adding its entry here
    // as well as a getter below.
    _typeConvertersMap.put(ProductImageDao.class, ProductImageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ProductDao.class, ProductDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OrderNoteDao.class, OrderNoteDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OrderTaxDao.class, OrderTaxDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OrderDiscountDao.class, OrderDiscountDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OrderHistoryDao.class, OrderHistoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DiscountTriggerDao.class, DiscountTriggerDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DiscountTemplateDao.class, DiscountTemplateDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DisplaySettingsDao.class, DisplaySettingsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SquareSettingsDao.class, SquareSettingsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MailingListDao.class, MailingListDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TaxesDao.class, TaxesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PosSettingsDao.class, PosSettingsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DiscountCriteriaDao.class, DiscountCriteriaDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Returns an empty set, so none of the auto-migrations asks the builder for an AutoMigrationSpec
  // instance.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Returns the migration objects Room adds to its migration container. The supplied spec map is
  // not read, which is consistent with the empty set above.
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // Room chooses which of these to run by each Migration's start and end version, chaining them
    // until the file reaches the schema version 9 given to the delegate. Arrays.asList returns a
    // fixed-size list, so callers cannot add to or remove from it.
    final List<Migration> _autoMigrations = Arrays.asList(new Migration[]{
        new CommerceDatabase_AutoMigration_1_2_Impl(),
        new CommerceDatabase_AutoMigration_2_3_Impl(),
        new CommerceDatabase_AutoMigration_3_4_Impl(),
        new CommerceDatabase_AutoMigration_4_5_Impl(),
        new CommerceDatabase_AutoMigration_5_6_Impl(),
        new CommerceDatabase_AutoMigration_6_7_Impl(),
        new CommerceDatabase_AutoMigration_7_8_Impl(),
        new CommerceDatabase_AutoMigration_8_9_Impl()});
    // A new list with new migration objects is built on every call.
    return _autoMigrations;
  }

  // Double-checked lazy getter; all thirteen getters below follow the same pattern. The unlocked
  // read returns the cached DAO without taking a lock once it exists. On the first call, threads
  // queue on this, and the first to enter builds the DAO. The rest see it already set and return
  // that same instance.
  @Override
  public ProductImageDao productImageDao() {
    // Fast path: the volatile read makes sure a non-null value seen here is fully constructed.
    if (_productImageDao != null) {
      return _productImageDao;
    } else {
      // Locks on the database object itself. This is the same monitor every other DAO getter uses.
      synchronized(this) {
        // Second check under the lock. Two threads that both saw null on the fast path would
        // otherwise each create a DAO.
        if(_productImageDao == null) {
          // The DAO gets this database so its queries run on the shared connection and its writes
          // reach the shared invalidation tracker.
          _productImageDao = new ProductImageDao_Impl(this);
        }
        // Returned from inside the lock so the caller gets the value this thread or an earlier one
        // stored.
        return _productImageDao;
      }
    }
  }

  // Same lazy, single-instance pattern as productImageDao, backed by _productDao.
  @Override
  public ProductDao productDao() {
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

  // Same lazy, single-instance pattern, backed by _orderNoteDao.
  @Override
  public OrderNoteDao orderNoteDao() {
    if (_orderNoteDao != null) {
      return _orderNoteDao;
    } else {
      synchronized(this) {
        if(_orderNoteDao == null) {
          _orderNoteDao = new OrderNoteDao_Impl(this);
        }
        return _orderNoteDao;
      }
    }
  }

  // Same lazy, single-instance pattern, backed by _orderTaxDao.
  @Override
  public OrderTaxDao orderTaxDao() {
    if (_orderTaxDao != null) {
      return _orderTaxDao;
    } else {
      synchronized(this) {
        if(_orderTaxDao == null) {
          _orderTaxDao = new OrderTaxDao_Impl(this);
        }
        return _orderTaxDao;
      }
    }
  }

  // Same lazy, single-instance pattern, backed by _orderDiscountDao.
  @Override
  public OrderDiscountDao orderDiscountDao() {
    if (_orderDiscountDao != null) {
      return _orderDiscountDao;
    } else {
      synchronized(this) {
        if(_orderDiscountDao == null) {
          _orderDiscountDao = new OrderDiscountDao_Impl(this);
        }
        return _orderDiscountDao;
      }
    }
  }

  // Same lazy, single-instance pattern, backed by _orderHistoryDao.
  @Override
  public OrderHistoryDao orderHistoryDao() {
    if (_orderHistoryDao != null) {
      return _orderHistoryDao;
    } else {
      synchronized(this) {
        if(_orderHistoryDao == null) {
          _orderHistoryDao = new OrderHistoryDao_Impl(this);
        }
        return _orderHistoryDao;
      }
    }
  }

  // Same lazy, single-instance pattern, backed by _discountTriggerDao.
  @Override
  public DiscountTriggerDao discountTriggerDao() {
    if (_discountTriggerDao != null) {
      return _discountTriggerDao;
    } else {
      synchronized(this) {
        if(_discountTriggerDao == null) {
          _discountTriggerDao = new DiscountTriggerDao_Impl(this);
        }
        return _discountTriggerDao;
      }
    }
  }

  // Same lazy, single-instance pattern, backed by _discountTemplateDao.
  @Override
  public DiscountTemplateDao discountTemplateDao() {
    if (_discountTemplateDao != null) {
      return _discountTemplateDao;
    } else {
      synchronized(this) {
        if(_discountTemplateDao == null) {
          _discountTemplateDao = new DiscountTemplateDao_Impl(this);
        }
        return _discountTemplateDao;
      }
    }
  }

  // Same lazy, single-instance pattern, backed by _displaySettingsDao.
  @Override
  public DisplaySettingsDao displaySettingsDao() {
    if (_displaySettingsDao != null) {
      return _displaySettingsDao;
    } else {
      synchronized(this) {
        if(_displaySettingsDao == null) {
          _displaySettingsDao = new DisplaySettingsDao_Impl(this);
        }
        return _displaySettingsDao;
      }
    }
  }

  // Same lazy, single-instance pattern, backed by _squareSettingsDao.
  @Override
  public SquareSettingsDao squareSettingsDao() {
    if (_squareSettingsDao != null) {
      return _squareSettingsDao;
    } else {
      synchronized(this) {
        if(_squareSettingsDao == null) {
          _squareSettingsDao = new SquareSettingsDao_Impl(this);
        }
        return _squareSettingsDao;
      }
    }
  }

  // Same lazy, single-instance pattern, backed by _mailingListDao.
  @Override
  public MailingListDao mailingListDao() {
    if (_mailingListDao != null) {
      return _mailingListDao;
    } else {
      synchronized(this) {
        if(_mailingListDao == null) {
          _mailingListDao = new MailingListDao_Impl(this);
        }
        return _mailingListDao;
      }
    }
  }

  // Same lazy, single-instance pattern, backed by _taxesDao.
  @Override
  public TaxesDao taxesDao() {
    if (_taxesDao != null) {
      return _taxesDao;
    } else {
      synchronized(this) {
        if(_taxesDao == null) {
          _taxesDao = new TaxesDao_Impl(this);
        }
        return _taxesDao;
      }
    }
  }

  // Same lazy, single-instance pattern, backed by _posSettingsDao.
  @Override
  public PosSettingsDao posSettingsDao() {
    if (_posSettingsDao != null) {
      return _posSettingsDao;
    } else {
      synchronized(this) {
        if(_posSettingsDao == null) {
          _posSettingsDao = new PosSettingsDao_Impl(this);
        }
        return _posSettingsDao;
      }
    }
  }

  // Same lazy, single-instance pattern, backed by _discountCriteriaDao; it is the last of the
  // fourteen getters sharing the lock on this.
  @Override
  public DiscountCriteriaDao discountCriteriaDao() {
    if (_discountCriteriaDao != null) {
      return _discountCriteriaDao;
    } else {
      synchronized(this) {
        if(_discountCriteriaDao == null) {
          _discountCriteriaDao = new DiscountCriteriaDao_Impl(this);
        }
        return _discountCriteriaDao;
      }
    }
  }
}
