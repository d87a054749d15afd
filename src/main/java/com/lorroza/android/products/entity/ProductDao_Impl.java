/*
 * Stores and reads products, their variants and their images in a Room SQLite database as the
 * ProductDao implementation. Writes go through three insertion adapters that flatten each entity
 * into positional INSERT OR REPLACE parameters, including its embedded organization, subscription
 * plan, weight and size objects; one shared set of converter instances turns enums, money, lists
 * and maps into column values and back. Each read selects product rows, collects their ids and
 * hands them to loadVariants and loadImages, which fill one child list per id with batched IN
 * queries; it then rebuilds each row into a ProductEntityWrapper carrying those lists. Every read
 * except products() runs inside a transaction that commits only after setTransactionSuccessful,
 * and the Flowable readers re-run the same read whenever products, product_variants or
 * product_images change.
 */
package com.lorroza.android.products.entity;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lorroza.android.money.MoneyConverter;
import com.lorroza.android.products.typeconverter.CollectionConverter;
import com.lorroza.android.products.typeconverter.ProductStockConverter;
import com.lorroza.android.products.typeconverter.ProductTypeConverter;
import com.lorroza.android.products.typeconverter.ProductVisibilityConverter;
import com.lorroza.android.products.typeconverter.SizeUnitTypeConverter;
import com.lorroza.android.products.typeconverter.TimePeriodConverter;
import com.lorroza.android.products.typeconverter.WeightUnitTypeConverter;
import com.lorroza.android.squarespaceapi.inventory.model.Money;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Holds one database handle, three insertion adapters, four shared delete statements and eight
 * converter instances, all final and created when the object is built. The public methods only
 * borrow these objects per call and give them back in finally blocks, so one instance serves every
 * call for the lifetime of the DAO.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ProductDao_Impl extends ProductDao {
  // Every statement, query and transaction in this class goes through this handle. The adapters
  // and delete statements built in the constructor are bound to it there, so they always act on
  // the same database as the readers and the transactions they open.
  private final RoomDatabase __db;

  // Writes products rows. Its SQL text and its bind method must keep the same column order,
  // because bind fills placeholders 1 to 19 by position and never by column name; adding a column
  // means changing both places in step.
  private final EntityInsertionAdapter<ProductEntity> __insertionAdapterOfProductEntity;

  // Writes product_variants rows through 14 placeholders, with the embedded weight taking
  // positions 9 and 10 and the embedded size taking positions 11 to 14.
  private final EntityInsertionAdapter<ProductVariantEntity> __insertionAdapterOfProductVariantEntity;

  // Writes product_images rows from three string fields, id, productId and url, each bound as text
  // or NULL.
  private final EntityInsertionAdapter<ProductImageEntity> __insertionAdapterOfProductImageEntity;

  // Each delete kind keeps one compiled DELETE statement that is reused across calls. The delete
  // method acquires it, binds its argument, runs it and releases it in a finally block, so a
  // failed call still hands it back for the next caller.
  private final SharedSQLiteStatement __preparedStmtOfDeleteProductById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteProductsByWebsiteId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteProductsByCollectionId;

  // Has no placeholder, so deleteAllProducts acquires it and executes it without binding anything.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllProducts;

  // Converters are plain fields created once per DAO. The same instances turn values into column
  // form in the bind methods and back in the query and load methods, so each from and to pair must
  // stay the inverse of the other for a row to read back as it was written.
  private final ProductTypeConverter __productTypeConverter = new ProductTypeConverter();

  // Converts four money columns in all: price and salePrice of products, and price and salePrice
  // of product_variants, all stored as text.
  private final MoneyConverter __moneyConverter = new MoneyConverter();

  private final ProductVisibilityConverter __productVisibilityConverter = new ProductVisibilityConverter();

  // Handles the three list columns of products (variantAttributeNames, tags, categories) and the
  // attributes map column of product_variants, each flattened into one text value.
  private final CollectionConverter __collectionConverter = new CollectionConverter();

  private final TimePeriodConverter __timePeriodConverter = new TimePeriodConverter();

  // Maps a variant's stock to an Integer and back; a null Integer is written as NULL, and a NULL
  // column is handed to toStock as null.
  private final ProductStockConverter __productStockConverter = new ProductStockConverter();

  private final WeightUnitTypeConverter __weightUnitTypeConverter = new WeightUnitTypeConverter();

  private final SizeUnitTypeConverter __sizeUnitTypeConverter = new SizeUnitTypeConverter();

  // Only builds helper objects; no SQL runs here. Each anonymous class supplies its SQL through
  // createQuery, which is asked for when a statement is first acquired, so an error in the SQL
  // text shows up on the first insert or delete, not when the DAO is constructed.
  public ProductDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProductEntity = new EntityInsertionAdapter<ProductEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row that clashes with a stored row on a unique key replace it instead
        // of failing, so the insert methods double as updates. Column N here pairs with bind index
        // N below; for example isFeatured is the 11th column and bind writes it with bindLong(11,
        // ...).
        return "INSERT OR REPLACE INTO `products` (`id`,`productType`,`websiteId`,`collectionId`,`url`,`name`,`description`,`price`,`salePrice`,`isOnSale`,`isFeatured`,`visibility`,`variantAttributeNames`,`tags`,`categories`,`subscription_planVersionId`,`subscription_numBillingCycles`,`subscription_billingPeriod_cadence`,`subscription_billingPeriod_timePeriod`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProductEntity value) {
        // Every nullable value gets an explicit bindNull. The adapter reuses one statement for
        // every entity in a list, so each index must be bound again for each entity, or a value
        // left from the previous entity would be written instead.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        // The converter's result, not the enum itself, decides between NULL and text, so whatever
        // the converter returns for a null product type is what reaches the productType column.
        final String _tmp = __productTypeConverter.fromProductType(value.getProductType());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        if (value.getWebsiteId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getWebsiteId());
        }
        if (value.getCollectionId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCollectionId());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUrl());
        }
        if (value.getName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDescription());
        }
        // Both prices are stored as whatever text fromMoney produces; the readers pass that same
        // text back to toMoney, so changing the stored form means keeping the two converter
        // directions in step.
        final String _tmp_1 = __moneyConverter.fromMoney(value.getPrice());
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_1);
        }
        final String _tmp_2 = __moneyConverter.fromMoney(value.getSalePrice());
        if (_tmp_2 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_2);
        }
        // isOnSale is a nullable Boolean kept in three states: null binds NULL, true binds 1 and
        // false binds 0. The readers reverse this, so NULL gives null, 0 gives false and any
        // nonzero integer gives true.
        final Integer _tmp_3;
        if (value.isOnSale() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.isOnSale() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp_3);
        }
        // isFeatured is a primitive flag, so it is always bound as 0 or 1 and never as NULL; the
        // readers rely on that and take it with getInt without a null check.
        final int _tmp_4;
        _tmp_4 = value.isFeatured() ? 1 : 0;
        stmt.bindLong(11, _tmp_4);
        final String _tmp_5 = __productVisibilityConverter.fromVisibility(value.getVisibility());
        if (_tmp_5 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_5);
        }
        // The attribute-name list becomes a single text value; a null result from the converter
        // stores NULL, which the readers turn back into toStringList(null).
        final String _tmp_6 = __collectionConverter.fromStringList(value.getVariantAttributeNames());
        if (_tmp_6 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_6);
        }
        // The organization is embedded in two columns, tags and categories. A null organization
        // binds NULL to both, and the readers treat two NULL columns as no organization, so an
        // organization whose two lists both convert to null reads back as null rather than as an
        // object holding null lists.
        final ProductOrganizationEntity _tmpOrganization = value.getOrganization();
        if (_tmpOrganization != null) {
          final String _tmp_7 = __collectionConverter.fromStringList(_tmpOrganization.getTags());
          if (_tmp_7 == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _tmp_7);
          }
          final String _tmp_8 = __collectionConverter.fromStringList(_tmpOrganization.getCategories());
          if (_tmp_8 == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindString(15, _tmp_8);
          }
        } else {
          stmt.bindNull(14);
          stmt.bindNull(15);
        }
        // The subscription plan fills four columns with its billing period nested inside. A null
        // plan binds NULL to all four, which is exactly the pattern the readers test for when they
        // decide to return a null plan.
        final ProductSubscriptionPlanEntity _tmpSubscriptionPlan = value.getSubscriptionPlan();
        if (_tmpSubscriptionPlan != null) {
          if (_tmpSubscriptionPlan.getPlanVersionId() == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, _tmpSubscriptionPlan.getPlanVersionId());
          }
          // The cycle count is a primitive int, so whenever a plan exists this column holds a
          // number. A plan with 0 cycles stores 0, not NULL, and still reads back as a plan.
          stmt.bindLong(17, _tmpSubscriptionPlan.getNumBillingCycles());
          final BillingPeriodEntity _tmpBillingPeriod = _tmpSubscriptionPlan.getBillingPeriod();
          // Without a billing period, cadence and timePeriod are bound NULL while the plan's first
          // two columns are still written; the readers then build the plan with a null billing
          // period.
          if (_tmpBillingPeriod != null) {
            stmt.bindLong(18, _tmpBillingPeriod.getCadence());
            final String _tmp_9 = __timePeriodConverter.fromTimePeriod(_tmpBillingPeriod.getTimePeriod());
            if (_tmp_9 == null) {
              stmt.bindNull(19);
            } else {
              stmt.bindString(19, _tmp_9);
            }
          } else {
            stmt.bindNull(18);
            stmt.bindNull(19);
          }
        } else {
          // All four plan columns go NULL together, so a product without a plan reads back with a
          // null plan rather than an empty one.
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
        }
      }
    };
    this.__insertionAdapterOfProductVariantEntity = new EntityInsertionAdapter<ProductVariantEntity>(__db) {
      @Override
      public String createQuery() {
        // Column order differs from the other tables: the variant id comes 8th, after attributes,
        // so bind writes the id at index 8 and loadVariants reads it from position 7.
        return "INSERT OR REPLACE INTO `product_variants` (`productId`,`sku`,`price`,`salePrice`,`isOnSale`,`stock`,`attributes`,`id`,`product_weight_unit`,`product_weight_weight`,`product_size_unit`,`product_size_width`,`product_size_height`,`product_size_length`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProductVariantEntity value) {
        if (value.getProductId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getProductId());
        }
        if (value.getSku() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSku());
        }
        // Variant prices use the same money converter as product prices, so both tables store
        // money in one text form.
        final String _tmp = __moneyConverter.fromMoney(value.getPrice());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        final String _tmp_1 = __moneyConverter.fromMoney(value.getSalePrice());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_1);
        }
        // Same three-state encoding as the product flag: null binds NULL, true binds 1, false
        // binds 0.
        final Integer _tmp_2;
        if (value.isOnSale() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.isOnSale() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_2);
        }
        // The stock converter returns a boxed Integer; null is stored as NULL, any other value is
        // widened to long for bindLong.
        final Integer _tmp_3 = __productStockConverter.fromStock(value.getStock());
        if (_tmp_3 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_3);
        }
        // The attributes map, string to string, is flattened into one text column and rebuilt by
        // toStringMap in loadVariants.
        final String _tmp_4 = __collectionConverter.fromStringMap(value.getAttributes());
        if (_tmp_4 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_4);
        }
        // The id sits at placeholder 8 because the column list names it after attributes; moving
        // it in the SQL text means moving this index too.
        if (value.getId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getId());
        }
        // Weight is embedded as a unit and an amount. The amount is a float bound with bindDouble,
        // which widens it, and loadVariants narrows it back with getFloat; for example 1.5f comes
        // back unchanged as 1.5f.
        final ProductWeightEntity _tmpProductWeight = value.getProductWeight();
        if (_tmpProductWeight != null) {
          final String _tmp_5 = __weightUnitTypeConverter.fromUnit(_tmpProductWeight.getUnit());
          if (_tmp_5 == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _tmp_5);
          }
          stmt.bindDouble(10, _tmpProductWeight.getWeight());
        } else {
          stmt.bindNull(9);
          stmt.bindNull(10);
        }
        // Size is embedded as a unit plus width, height and length in positions 11 to 14. A null
        // size binds NULL to all four, matching the all-NULL test that makes loadVariants return a
        // null size.
        final ProductSizeEntity _tmpProductSize = value.getProductSize();
        if (_tmpProductSize != null) {
          final String _tmp_6 = __sizeUnitTypeConverter.fromUnit(_tmpProductSize.getUnit());
          if (_tmp_6 == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmp_6);
          }
          stmt.bindDouble(12, _tmpProductSize.getWidth());
          stmt.bindDouble(13, _tmpProductSize.getHeight());
          stmt.bindDouble(14, _tmpProductSize.getLength());
        } else {
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
        }
      }
    };
    this.__insertionAdapterOfProductImageEntity = new EntityInsertionAdapter<ProductImageEntity>(__db) {
      @Override
      public String createQuery() {
        // Images carry only string fields, so each of the three indexes holds either text or NULL.
        return "INSERT OR REPLACE INTO `product_images` (`id`,`productId`,`url`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProductImageEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getProductId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getProductId());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUrl());
        }
      }
    };
    // Compares with = ?, so a null productId binds NULL and, since NULL = NULL is not true in SQL,
    // the delete matches no row.
    this.__preparedStmtOfDeleteProductById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM products WHERE id = ?";
        return _query;
      }
    };
    // Removes every products row whose websiteId equals the argument; this statement itself
    // touches only the products table.
    this.__preparedStmtOfDeleteProductsByWebsiteId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM products WHERE websiteId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteProductsByCollectionId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM products WHERE collectionId = ?";
        return _query;
      }
    };
    // No WHERE clause and no placeholder: it empties the products table in one statement.
    this.__preparedStmtOfDeleteAllProducts = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM products";
        return _query;
      }
    };
  }

  // Writes the whole list inside one transaction, so either every product is stored or, if any
  // insert throws, none is. An empty list still opens and commits a transaction that writes
  // nothing.
  @Override
  public void insertProductEntities(final List<ProductEntity> value) {
    // Room's check against being called from inside a suspending transaction runs before anything
    // is opened, so a rejected call leaves no transaction behind.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfProductEntity.insert(value);
      // Marked successful only after every row was inserted; an exception skips this line, and
      // endTransaction in the finally block then rolls the batch back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on success and failure alike, so the transaction is always closed and the database is
      // not left holding it.
      __db.endTransaction();
    }
  }

  // Same all-or-nothing pattern as insertProductEntities, applied to product_variants rows; a
  // variant whose key clashes with a stored one replaces it.
  @Override
  public void insertVariants(final List<ProductVariantEntity> variantEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfProductVariantEntity.insert(variantEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Stores image rows in one transaction; with INSERT OR REPLACE an image whose key already exists
  // overwrites the stored row instead of failing.
  @Override
  public void insertImages(final List<ProductImageEntity> imageEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfProductImageEntity.insert(imageEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the superclass implementation inside one transaction, so all database work it does on
  // this database commits together or not at all. Begin and end calls made by nested insert and
  // delete methods join this outer transaction, so nothing is committed before this method's own
  // endTransaction after setTransactionSuccessful.
  @Override
  public void replaceAllProductsForWebsiteId(final List<ProductEntityWrapper> products,
      final String websiteId) {
    __db.beginTransaction();
    try {
      // If the superclass body throws, setTransactionSuccessful is skipped and the finally block
      // rolls back every write made so far, old rows included.
      super.replaceAllProductsForWebsiteId(products, websiteId);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Collection-keyed twin of the website replacement; a failure anywhere in the superclass body
  // rolls back every change it made, so no partial replacement is committed.
  @Override
  public void replaceAllProductsForCollectionId(final List<ProductEntityWrapper> products,
      final String collectionId) {
    __db.beginTransaction();
    try {
      super.replaceAllProductsForCollectionId(products, collectionId);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Wraps the superclass insert-or-update logic in one transaction; a failure part way through
  // leaves the stored products exactly as they were before the call.
  @Override
  public void insertOrUpdate(final List<ProductEntityWrapper> products) {
    __db.beginTransaction();
    try {
      super.insertOrUpdate(products);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Binds the argument before opening the transaction, and releases the shared statement in the
  // finally block after endTransaction, so a failed delete still returns it for reuse.
  @Override
  public void deleteProductById(final String productId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteProductById.acquire();
    int _argIndex = 1;
    // A null productId binds NULL, and id = NULL matches no row, so the call deletes nothing
    // instead of failing.
    if (productId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, productId);
    }
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of removed rows; this method discards it, so
      // callers cannot tell whether a product existed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after the transaction ends, whether the delete succeeded or threw, so the next
      // delete can acquire the statement again.
      __preparedStmtOfDeleteProductById.release(_stmt);
    }
  }

  // Deletes all products of one website in a single statement inside a transaction; as with the id
  // delete, a null websiteId matches no row.
  @Override
  public void deleteProductsByWebsiteId(final String websiteId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteProductsByWebsiteId.acquire();
    int _argIndex = 1;
    if (websiteId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, websiteId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteProductsByWebsiteId.release(_stmt);
    }
  }

  // Collection counterpart of the website delete; products stored with a NULL collectionId are
  // never removed by it, even when it is called with null.
  @Override
  public void deleteProductsByCollectionId(final String collectionId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteProductsByCollectionId.acquire();
    int _argIndex = 1;
    if (collectionId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, collectionId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteProductsByCollectionId.release(_stmt);
    }
  }

  // Empties the products table; there is nothing to bind, so the acquired statement runs as it is.
  @Override
  public void deleteAllProducts() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllProducts.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllProducts.release(_stmt);
    }
  }

  // Loads one product with its variants and images. It reads the matching row, registers its id in
  // two maps, lets loadVariants and loadImages fill one list per id, then rebuilds the row into a
  // wrapper. Returns null when no row matches.
  @Override
  public ProductEntityWrapper getProductById(final String id) {
    // LIMIT 1 keeps the cursor to at most one row, so both passes below touch at most one product.
    final String _sql = "SELECT * FROM products WHERE id = ? LIMIT 1";
    // Borrowed from Room's pool of query objects with one argument slot; it goes back to the pool
    // in the inner finally once the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    // The product row and the child rows fetched by the two loaders are read in one transaction,
    // so a write cannot land between them and pair the product with a different state of its
    // children.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        // Column positions are looked up by name once; a missing column throws here, before any
        // row is read or any loader runs.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "productType");
        final int _cursorIndexOfWebsiteId = CursorUtil.getColumnIndexOrThrow(_cursor, "websiteId");
        final int _cursorIndexOfCollectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "collectionId");
        final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
        final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
        final int _cursorIndexOfSalePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "salePrice");
        final int _cursorIndexOfIsOnSale = CursorUtil.getColumnIndexOrThrow(_cursor, "isOnSale");
        final int _cursorIndexOfIsFeatured = CursorUtil.getColumnIndexOrThrow(_cursor, "isFeatured");
        final int _cursorIndexOfVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "visibility");
        final int _cursorIndexOfVariantAttributeNames = CursorUtil.getColumnIndexOrThrow(_cursor, "variantAttributeNames");
        final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
        final int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "categories");
        final int _cursorIndexOfPlanVersionId = CursorUtil.getColumnIndexOrThrow(_cursor, "subscription_planVersionId");
        final int _cursorIndexOfNumBillingCycles = CursorUtil.getColumnIndexOrThrow(_cursor, "subscription_numBillingCycles");
        final int _cursorIndexOfCadence = CursorUtil.getColumnIndexOrThrow(_cursor, "subscription_billingPeriod_cadence");
        final int _cursorIndexOfTimePeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "subscription_billingPeriod_timePeriod");
        // Maps each product id to the list that will hold its children. The same list objects are
        // later taken back out and attached to the wrapper, so the loaders must add to them in
        // place rather than replace them.
        final ArrayMap<String, ArrayList<ProductVariantEntity>> _collectionVariants = new ArrayMap<String, ArrayList<ProductVariantEntity>>();
        final ArrayMap<String, ArrayList<ProductImageEntity>> _collectionImages = new ArrayMap<String, ArrayList<ProductImageEntity>>();
        // First pass only registers ids: one empty list per distinct id in each map, so a repeated
        // id shares one list and is sent to the loaders once.
        while(_cursor.moveToNext()) {
          final String _tmpKey = _cursor.getString(_cursorIndexOfId);
          ArrayList<ProductVariantEntity> _tmpVariantsCollection = _collectionVariants.get(_tmpKey);
          if (_tmpVariantsCollection == null) {
            _tmpVariantsCollection = new ArrayList<ProductVariantEntity>();
            _collectionVariants.put(_tmpKey, _tmpVariantsCollection);
          }
          final String _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
          ArrayList<ProductImageEntity> _tmpImagesCollection = _collectionImages.get(_tmpKey_1);
          if (_tmpImagesCollection == null) {
            _tmpImagesCollection = new ArrayList<ProductImageEntity>();
            _collectionImages.put(_tmpKey_1, _tmpImagesCollection);
          }
        }
        // Resets the cursor after the first pass; moveToFirst below repositions it on its own, so
        // here the rewind only leaves the cursor in the same state as in the list readers.
        _cursor.moveToPosition(-1);
        // Both loaders run while the cursor is open and inside this transaction, adding child
        // entities to the lists registered above; ids with no children keep an empty list.
        loadVariants(_collectionVariants);
        loadImages(_collectionImages);
        final ProductEntityWrapper _result;
        // moveToFirst is false for an empty cursor, which is how an unknown id becomes a null
        // return value.
        if(_cursor.moveToFirst()) {
          final ProductEntity _tmpProduct;
          // A product entity is built unless all 19 columns are NULL; any non-NULL column, such as
          // a set id, is enough. Only an all-NULL row yields a wrapper holding a null product, and
          // that wrapper still gets its child lists.
          if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfProductType) && _cursor.isNull(_cursorIndexOfWebsiteId) && _cursor.isNull(_cursorIndexOfCollectionId) && _cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfPrice) && _cursor.isNull(_cursorIndexOfSalePrice) && _cursor.isNull(_cursorIndexOfIsOnSale) && _cursor.isNull(_cursorIndexOfIsFeatured) && _cursor.isNull(_cursorIndexOfVisibility) && _cursor.isNull(_cursorIndexOfVariantAttributeNames) && _cursor.isNull(_cursorIndexOfTags) && _cursor.isNull(_cursorIndexOfCategories) && _cursor.isNull(_cursorIndexOfPlanVersionId) && _cursor.isNull(_cursorIndexOfNumBillingCycles) && _cursor.isNull(_cursorIndexOfCadence) && _cursor.isNull(_cursorIndexOfTimePeriod))) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final ProductTypeEntity _tmpProductType;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfProductType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfProductType);
            }
            // toProductType receives null for a NULL column, so what a missing type turns into is
            // decided by the converter, not here.
            _tmpProductType = __productTypeConverter.toProductType(_tmp);
            final String _tmpWebsiteId;
            if (_cursor.isNull(_cursorIndexOfWebsiteId)) {
              _tmpWebsiteId = null;
            } else {
              _tmpWebsiteId = _cursor.getString(_cursorIndexOfWebsiteId);
            }
            final String _tmpCollectionId;
            if (_cursor.isNull(_cursorIndexOfCollectionId)) {
              _tmpCollectionId = null;
            } else {
              _tmpCollectionId = _cursor.getString(_cursorIndexOfCollectionId);
            }
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final Money _tmpPrice;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfPrice)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfPrice);
            }
            // The price text goes back through toMoney; a NULL column passes null, and the
            // converter decides the result.
            _tmpPrice = __moneyConverter.toMoney(_tmp_1);
            final Money _tmpSalePrice;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfSalePrice)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfSalePrice);
            }
            _tmpSalePrice = __moneyConverter.toMoney(_tmp_2);
            final Boolean _tmpIsOnSale;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfIsOnSale)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsOnSale);
            }
            if (_tmp_3 == null) {
              _tmpIsOnSale = null;
            } else {
              // Reverses the three-state encoding: NULL stays null, 0 becomes false, and any other
              // integer, for example 1, becomes true.
              _tmpIsOnSale = _tmp_3 != 0;
            }
            final boolean _tmpIsFeatured;
            final int _tmp_4;
            // Read without a null check because the insert adapter always writes 0 or 1 here; any
            // nonzero value reads as true.
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsFeatured);
            _tmpIsFeatured = _tmp_4 != 0;
            final ProductVisibilityEntity _tmpVisibility;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfVisibility)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfVisibility);
            }
            _tmpVisibility = __productVisibilityConverter.toVisibility(_tmp_5);
            final List<String> _tmpVariantAttributeNames;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfVariantAttributeNames)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfVariantAttributeNames);
            }
            _tmpVariantAttributeNames = __collectionConverter.toStringList(_tmp_6);
            final ProductOrganizationEntity _tmpOrganization;
            // The organization is rebuilt when at least one of tags or categories is non-NULL.
            // Example: tags set and categories NULL gives an organization whose categories are
            // whatever toStringList(null) returns.
            if (!(_cursor.isNull(_cursorIndexOfTags) && _cursor.isNull(_cursorIndexOfCategories))) {
              final List<String> _tmpTags;
              final String _tmp_7;
              if (_cursor.isNull(_cursorIndexOfTags)) {
                _tmp_7 = null;
              } else {
                _tmp_7 = _cursor.getString(_cursorIndexOfTags);
              }
              _tmpTags = __collectionConverter.toStringList(_tmp_7);
              final List<String> _tmpCategories;
              final String _tmp_8;
              if (_cursor.isNull(_cursorIndexOfCategories)) {
                _tmp_8 = null;
              } else {
                _tmp_8 = _cursor.getString(_cursorIndexOfCategories);
              }
              _tmpCategories = __collectionConverter.toStringList(_tmp_8);
              _tmpOrganization = new ProductOrganizationEntity(_tmpTags,_tmpCategories);
            } else {
              _tmpOrganization = null;
            }
            final ProductSubscriptionPlanEntity _tmpSubscriptionPlan;
            // The plan is rebuilt when any of its four columns is non-NULL. Example: planVersionId
            // set, cycle count 3, cadence and timePeriod NULL gives a plan with 3 cycles and a
            // null billing period.
            if (!(_cursor.isNull(_cursorIndexOfPlanVersionId) && _cursor.isNull(_cursorIndexOfNumBillingCycles) && _cursor.isNull(_cursorIndexOfCadence) && _cursor.isNull(_cursorIndexOfTimePeriod))) {
              final String _tmpPlanVersionId;
              if (_cursor.isNull(_cursorIndexOfPlanVersionId)) {
                _tmpPlanVersionId = null;
              } else {
                _tmpPlanVersionId = _cursor.getString(_cursorIndexOfPlanVersionId);
              }
              final int _tmpNumBillingCycles;
              // No null check: the adapter writes this column whenever a plan exists, so a written
              // plan always has a number here.
              _tmpNumBillingCycles = _cursor.getInt(_cursorIndexOfNumBillingCycles);
              final BillingPeriodEntity _tmpBillingPeriod;
              // The billing period is rebuilt when cadence or timePeriod is non-NULL; cadence is a
              // primitive read without a null check, as the adapter writes it whenever a billing
              // period exists.
              if (!(_cursor.isNull(_cursorIndexOfCadence) && _cursor.isNull(_cursorIndexOfTimePeriod))) {
                final int _tmpCadence;
                _tmpCadence = _cursor.getInt(_cursorIndexOfCadence);
                final TimePeriodEntity _tmpTimePeriod;
                final String _tmp_9;
                if (_cursor.isNull(_cursorIndexOfTimePeriod)) {
                  _tmp_9 = null;
                } else {
                  _tmp_9 = _cursor.getString(_cursorIndexOfTimePeriod);
                }
                _tmpTimePeriod = __timePeriodConverter.toTimePeriod(_tmp_9);
                _tmpBillingPeriod = new BillingPeriodEntity(_tmpCadence,_tmpTimePeriod);
              } else {
                _tmpBillingPeriod = null;
              }
              _tmpSubscriptionPlan = new ProductSubscriptionPlanEntity(_tmpPlanVersionId,_tmpNumBillingCycles,_tmpBillingPeriod);
            } else {
              _tmpSubscriptionPlan = null;
            }
            _tmpProduct = new ProductEntity(_tmpId,_tmpProductType,_tmpWebsiteId,_tmpCollectionId,_tmpUrl,_tmpName,_tmpDescription,_tmpPrice,_tmpSalePrice,_tmpIsOnSale,_tmpIsFeatured,_tmpVisibility,_tmpVariantAttributeNames,_tmpOrganization,_tmpSubscriptionPlan);
          } else {
            _tmpProduct = null;
          }
          // Takes the list loadVariants filled for this id. The first pass registered every id, so
          // the fallback to a new empty list only keeps setVariants from ever receiving null.
          ArrayList<ProductVariantEntity> _tmpVariantsCollection_1 = _collectionVariants.get(_cursor.getString(_cursorIndexOfId));
          if (_tmpVariantsCollection_1 == null) {
            _tmpVariantsCollection_1 = new ArrayList<ProductVariantEntity>();
          }
          ArrayList<ProductImageEntity> _tmpImagesCollection_1 = _collectionImages.get(_cursor.getString(_cursorIndexOfId));
          if (_tmpImagesCollection_1 == null) {
            _tmpImagesCollection_1 = new ArrayList<ProductImageEntity>();
          }
          // The wrapper is created even when the product is null, so a non-null return means a row
          // was found, not that every field is set.
          _result = new ProductEntityWrapper(_tmpProduct);
          _result.setVariants(_tmpVariantsCollection_1);
          _result.setImages(_tmpImagesCollection_1);
        } else {
          _result = null;
        }
        // Marks the read-only transaction successful before returning; the finally blocks then
        // close the cursor, return the pooled query and end the transaction, in that order.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // Runs on every path, including a converter throwing part way through, so the cursor is
        // closed and the pooled query returned even when no result is produced.
        _cursor.close();
        _statement.release();
      }
    } finally {
      // Ends the transaction last, after the cursor is closed, so the rows were read entirely
      // inside it.
      __db.endTransaction();
    }
  }

  // List form of the single-product read for every product of one website. No match gives an empty
  // list, never null, and every item is built exactly as in getProductById.
  @Override
  public List<ProductEntityWrapper> getProductsByWebsiteId(final String websiteId) {
    // No ORDER BY, so the order of products in the returned list is whatever SQLite returns, not
    // insertion or name order.
    final String _sql = "SELECT * FROM products WHERE websiteId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (websiteId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, websiteId);
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "productType");
        final int _cursorIndexOfWebsiteId = CursorUtil.getColumnIndexOrThrow(_cursor, "websiteId");
        final int _cursorIndexOfCollectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "collectionId");
        final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
        final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
        final int _cursorIndexOfSalePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "salePrice");
        final int _cursorIndexOfIsOnSale = CursorUtil.getColumnIndexOrThrow(_cursor, "isOnSale");
        final int _cursorIndexOfIsFeatured = CursorUtil.getColumnIndexOrThrow(_cursor, "isFeatured");
        final int _cursorIndexOfVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "visibility");
        final int _cursorIndexOfVariantAttributeNames = CursorUtil.getColumnIndexOrThrow(_cursor, "variantAttributeNames");
        final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
        final int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "categories");
        final int _cursorIndexOfPlanVersionId = CursorUtil.getColumnIndexOrThrow(_cursor, "subscription_planVersionId");
        final int _cursorIndexOfNumBillingCycles = CursorUtil.getColumnIndexOrThrow(_cursor, "subscription_numBillingCycles");
        final int _cursorIndexOfCadence = CursorUtil.getColumnIndexOrThrow(_cursor, "subscription_billingPeriod_cadence");
        final int _cursorIndexOfTimePeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "subscription_billingPeriod_timePeriod");
        final ArrayMap<String, ArrayList<ProductVariantEntity>> _collectionVariants = new ArrayMap<String, ArrayList<ProductVariantEntity>>();
        final ArrayMap<String, ArrayList<ProductImageEntity>> _collectionImages = new ArrayMap<String, ArrayList<ProductImageEntity>>();
        while(_cursor.moveToNext()) {
          final String _tmpKey = _cursor.getString(_cursorIndexOfId);
          ArrayList<ProductVariantEntity> _tmpVariantsCollection = _collectionVariants.get(_tmpKey);
          if (_tmpVariantsCollection == null) {
            _tmpVariantsCollection = new ArrayList<ProductVariantEntity>();
            _collectionVariants.put(_tmpKey, _tmpVariantsCollection);
          }
          final String _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
          ArrayList<ProductImageEntity> _tmpImagesCollection = _collectionImages.get(_tmpKey_1);
          if (_tmpImagesCollection == null) {
            _tmpImagesCollection = new ArrayList<ProductImageEntity>();
            _collectionImages.put(_tmpKey_1, _tmpImagesCollection);
          }
        }
        // Rewinds to before the first row; without it the moveToNext loop below would start after
        // the last row and return an empty list.
        _cursor.moveToPosition(-1);
        loadVariants(_collectionVariants);
        loadImages(_collectionImages);
        // Sized to the row count, so adding one wrapper per row fills it without growing; for 40
        // matching rows the list ends with 40 items.
        final List<ProductEntityWrapper> _result = new ArrayList<ProductEntityWrapper>(_cursor.getCount());
        // Second pass: each row becomes exactly one wrapper, so the list length equals the number
        // of matching product rows.
        while(_cursor.moveToNext()) {
          final ProductEntity _tmpProduct;
          // Same all-NULL test as the single-product read; a row with only websiteId set still
          // passes, because one non-NULL column is enough.
          if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfProductType) && _cursor.isNull(_cursorIndexOfWebsiteId) && _cursor.isNull(_cursorIndexOfCollectionId) && _cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfPrice) && _cursor.isNull(_cursorIndexOfSalePrice) && _cursor.isNull(_cursorIndexOfIsOnSale) && _cursor.isNull(_cursorIndexOfIsFeatured) && _cursor.isNull(_cursorIndexOfVisibility) && _cursor.isNull(_cursorIndexOfVariantAttributeNames) && _cursor.isNull(_cursorIndexOfTags) && _cursor.isNull(_cursorIndexOfCategories) && _cursor.isNull(_cursorIndexOfPlanVersionId) && _cursor.isNull(_cursorIndexOfNumBillingCycles) && _cursor.isNull(_cursorIndexOfCadence) && _cursor.isNull(_cursorIndexOfTimePeriod))) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final ProductTypeEntity _tmpProductType;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfProductType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfProductType);
            }
            _tmpProductType = __productTypeConverter.toProductType(_tmp);
            final String _tmpWebsiteId;
            if (_cursor.isNull(_cursorIndexOfWebsiteId)) {
              _tmpWebsiteId = null;
            } else {
              _tmpWebsiteId = _cursor.getString(_cursorIndexOfWebsiteId);
            }
            final String _tmpCollectionId;
            if (_cursor.isNull(_cursorIndexOfCollectionId)) {
              _tmpCollectionId = null;
            } else {
              _tmpCollectionId = _cursor.getString(_cursorIndexOfCollectionId);
            }
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final Money _tmpPrice;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfPrice)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfPrice);
            }
            _tmpPrice = __moneyConverter.toMoney(_tmp_1);
            final Money _tmpSalePrice;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfSalePrice)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfSalePrice);
            }
            _tmpSalePrice = __moneyConverter.toMoney(_tmp_2);
            final Boolean _tmpIsOnSale;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfIsOnSale)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsOnSale);
            }
            if (_tmp_3 == null) {
              _tmpIsOnSale = null;
            } else {
              _tmpIsOnSale = _tmp_3 != 0;
            }
            final boolean _tmpIsFeatured;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsFeatured);
            // Same flag rule as the single reader: 0 reads as false, any other stored value as
            // true.
            _tmpIsFeatured = _tmp_4 != 0;
            final ProductVisibilityEntity _tmpVisibility;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfVisibility)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfVisibility);
            }
            _tmpVisibility = __productVisibilityConverter.toVisibility(_tmp_5);
            final List<String> _tmpVariantAttributeNames;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfVariantAttributeNames)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfVariantAttributeNames);
            }
            _tmpVariantAttributeNames = __collectionConverter.toStringList(_tmp_6);
            final ProductOrganizationEntity _tmpOrganization;
            if (!(_cursor.isNull(_cursorIndexOfTags) && _cursor.isNull(_cursorIndexOfCategories))) {
              final List<String> _tmpTags;
              final String _tmp_7;
              if (_cursor.isNull(_cursorIndexOfTags)) {
                _tmp_7 = null;
              } else {
                _tmp_7 = _cursor.getString(_cursorIndexOfTags);
              }
              _tmpTags = __collectionConverter.toStringList(_tmp_7);
              final List<String> _tmpCategories;
              final String _tmp_8;
              if (_cursor.isNull(_cursorIndexOfCategories)) {
                _tmp_8 = null;
              } else {
                _tmp_8 = _cursor.getString(_cursorIndexOfCategories);
              }
              _tmpCategories = __collectionConverter.toStringList(_tmp_8);
              _tmpOrganization = new ProductOrganizationEntity(_tmpTags,_tmpCategories);
            } else {
              _tmpOrganization = null;
            }
            final ProductSubscriptionPlanEntity _tmpSubscriptionPlan;
            if (!(_cursor.isNull(_cursorIndexOfPlanVersionId) && _cursor.isNull(_cursorIndexOfNumBillingCycles) && _cursor.isNull(_cursorIndexOfCadence) && _cursor.isNull(_cursorIndexOfTimePeriod))) {
              final String _tmpPlanVersionId;
              if (_cursor.isNull(_cursorIndexOfPlanVersionId)) {
                _tmpPlanVersionId = null;
              } else {
                _tmpPlanVersionId = _cursor.getString(_cursorIndexOfPlanVersionId);
              }
              final int _tmpNumBillingCycles;
              _tmpNumBillingCycles = _cursor.getInt(_cursorIndexOfNumBillingCycles);
              final BillingPeriodEntity _tmpBillingPeriod;
              if (!(_cursor.isNull(_cursorIndexOfCadence) && _cursor.isNull(_cursorIndexOfTimePeriod))) {
                final int _tmpCadence;
                _tmpCadence = _cursor.getInt(_cursorIndexOfCadence);
                final TimePeriodEntity _tmpTimePeriod;
                final String _tmp_9;
                if (_cursor.isNull(_cursorIndexOfTimePeriod)) {
                  _tmp_9 = null;
                } else {
                  _tmp_9 = _cursor.getString(_cursorIndexOfTimePeriod);
                }
                _tmpTimePeriod = __timePeriodConverter.toTimePeriod(_tmp_9);
                _tmpBillingPeriod = new BillingPeriodEntity(_tmpCadence,_tmpTimePeriod);
              } else {
                _tmpBillingPeriod = null;
              }
              _tmpSubscriptionPlan = new ProductSubscriptionPlanEntity(_tmpPlanVersionId,_tmpNumBillingCycles,_tmpBillingPeriod);
            } else {
              _tmpSubscriptionPlan = null;
            }
            _tmpProduct = new ProductEntity(_tmpId,_tmpProductType,_tmpWebsiteId,_tmpCollectionId,_tmpUrl,_tmpName,_tmpDescription,_tmpPrice,_tmpSalePrice,_tmpIsOnSale,_tmpIsFeatured,_tmpVisibility,_tmpVariantAttributeNames,_tmpOrganization,_tmpSubscriptionPlan);
          } else {
            _tmpProduct = null;
          }
          // Two rows carrying the same id would receive the same list instance, because the first
          // pass registered one list per distinct id.
          ArrayList<ProductVariantEntity> _tmpVariantsCollection_1 = _collectionVariants.get(_cursor.getString(_cursorIndexOfId));
          if (_tmpVariantsCollection_1 == null) {
            _tmpVariantsCollection_1 = new ArrayList<ProductVariantEntity>();
          }
          ArrayList<ProductImageEntity> _tmpImagesCollection_1 = _collectionImages.get(_cursor.getString(_cursorIndexOfId));
          if (_tmpImagesCollection_1 == null) {
            _tmpImagesCollection_1 = new ArrayList<ProductImageEntity>();
          }
          final ProductEntityWrapper _item;
          _item = new ProductEntityWrapper(_tmpProduct);
          _item.setVariants(_tmpVariantsCollection_1);
          _item.setImages(_tmpImagesCollection_1);
          // Appended in cursor order, so the list keeps the order in which SQLite returned the
          // rows.
          _result.add(_item);
        }
        // Reached only when every row was mapped; an exception in a converter skips it and the
        // transaction ends without being marked successful.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Collection-filtered twin of getProductsByWebsiteId; products stored with a NULL collectionId
  // never match, even when null is passed, because = never matches NULL.
  @Override
  public List<ProductEntityWrapper> getProductsByCollectionId(final String collectionId) {
    final String _sql = "SELECT * FROM products WHERE collectionId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (collectionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, collectionId);
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "productType");
        final int _cursorIndexOfWebsiteId = CursorUtil.getColumnIndexOrThrow(_cursor, "websiteId");
        final int _cursorIndexOfCollectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "collectionId");
        final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
        final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
        final int _cursorIndexOfSalePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "salePrice");
        final int _cursorIndexOfIsOnSale = CursorUtil.getColumnIndexOrThrow(_cursor, "isOnSale");
        final int _cursorIndexOfIsFeatured = CursorUtil.getColumnIndexOrThrow(_cursor, "isFeatured");
        final int _cursorIndexOfVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "visibility");
        final int _cursorIndexOfVariantAttributeNames = CursorUtil.getColumnIndexOrThrow(_cursor, "variantAttributeNames");
        final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
        final int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "categories");
        final int _cursorIndexOfPlanVersionId = CursorUtil.getColumnIndexOrThrow(_cursor, "subscription_planVersionId");
        final int _cursorIndexOfNumBillingCycles = CursorUtil.getColumnIndexOrThrow(_cursor, "subscription_numBillingCycles");
        final int _cursorIndexOfCadence = CursorUtil.getColumnIndexOrThrow(_cursor, "subscription_billingPeriod_cadence");
        final int _cursorIndexOfTimePeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "subscription_billingPeriod_timePeriod");
        final ArrayMap<String, ArrayList<ProductVariantEntity>> _collectionVariants = new ArrayMap<String, ArrayList<ProductVariantEntity>>();
        final ArrayMap<String, ArrayList<ProductImageEntity>> _collectionImages = new ArrayMap<String, ArrayList<ProductImageEntity>>();
        while(_cursor.moveToNext()) {
          final String _tmpKey = _cursor.getString(_cursorIndexOfId);
          ArrayList<ProductVariantEntity> _tmpVariantsCollection = _collectionVariants.get(_tmpKey);
          if (_tmpVariantsCollection == null) {
            _tmpVariantsCollection = new ArrayList<ProductVariantEntity>();
            _collectionVariants.put(_tmpKey, _tmpVariantsCollection);
          }
          final String _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
          ArrayList<ProductImageEntity> _tmpImagesCollection = _collectionImages.get(_tmpKey_1);
          if (_tmpImagesCollection == null) {
            _tmpImagesCollection = new ArrayList<ProductImageEntity>();
            _collectionImages.put(_tmpKey_1, _tmpImagesCollection);
          }
        }
        _cursor.moveToPosition(-1);
        loadVariants(_collectionVariants);
        loadImages(_collectionImages);
        // Capacity comes from the row count; an empty cursor gives an empty list, which is
        // returned as it is.
        final List<ProductEntityWrapper> _result = new ArrayList<ProductEntityWrapper>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final ProductEntity _tmpProduct;
          if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfProductType) && _cursor.isNull(_cursorIndexOfWebsiteId) && _cursor.isNull(_cursorIndexOfCollectionId) && _cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfPrice) && _cursor.isNull(_cursorIndexOfSalePrice) && _cursor.isNull(_cursorIndexOfIsOnSale) && _cursor.isNull(_cursorIndexOfIsFeatured) && _cursor.isNull(_cursorIndexOfVisibility) && _cursor.isNull(_cursorIndexOfVariantAttributeNames) && _cursor.isNull(_cursorIndexOfTags) && _cursor.isNull(_cursorIndexOfCategories) && _cursor.isNull(_cursorIndexOfPlanVersionId) && _cursor.isNull(_cursorIndexOfNumBillingCycles) && _cursor.isNull(_cursorIndexOfCadence) && _cursor.isNull(_cursorIndexOfTimePeriod))) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final ProductTypeEntity _tmpProductType;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfProductType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfProductType);
            }
            _tmpProductType = __productTypeConverter.toProductType(_tmp);
            final String _tmpWebsiteId;
            if (_cursor.isNull(_cursorIndexOfWebsiteId)) {
              _tmpWebsiteId = null;
            } else {
              _tmpWebsiteId = _cursor.getString(_cursorIndexOfWebsiteId);
            }
            final String _tmpCollectionId;
            if (_cursor.isNull(_cursorIndexOfCollectionId)) {
              _tmpCollectionId = null;
            } else {
              _tmpCollectionId = _cursor.getString(_cursorIndexOfCollectionId);
            }
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final Money _tmpPrice;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfPrice)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfPrice);
            }
            _tmpPrice = __moneyConverter.toMoney(_tmp_1);
            final Money _tmpSalePrice;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfSalePrice)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfSalePrice);
            }
            _tmpSalePrice = __moneyConverter.toMoney(_tmp_2);
            final Boolean _tmpIsOnSale;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfIsOnSale)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsOnSale);
            }
            if (_tmp_3 == null) {
              _tmpIsOnSale = null;
            } else {
              _tmpIsOnSale = _tmp_3 != 0;
            }
            final boolean _tmpIsFeatured;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsFeatured);
            _tmpIsFeatured = _tmp_4 != 0;
            final ProductVisibilityEntity _tmpVisibility;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfVisibility)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfVisibility);
            }
            // Visibility text goes through the visibility converter; a NULL column passes null and
            // the converter chooses the resulting value.
            _tmpVisibility = __productVisibilityConverter.toVisibility(_tmp_5);
            final List<String> _tmpVariantAttributeNames;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfVariantAttributeNames)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfVariantAttributeNames);
            }
            _tmpVariantAttributeNames = __collectionConverter.toStringList(_tmp_6);
            final ProductOrganizationEntity _tmpOrganization;
            if (!(_cursor.isNull(_cursorIndexOfTags) && _cursor.isNull(_cursorIndexOfCategories))) {
              final List<String> _tmpTags;
              final String _tmp_7;
              if (_cursor.isNull(_cursorIndexOfTags)) {
                _tmp_7 = null;
              } else {
                _tmp_7 = _cursor.getString(_cursorIndexOfTags);
              }
              _tmpTags = __collectionConverter.toStringList(_tmp_7);
              final List<String> _tmpCategories;
              final String _tmp_8;
              if (_cursor.isNull(_cursorIndexOfCategories)) {
                _tmp_8 = null;
              } else {
                _tmp_8 = _cursor.getString(_cursorIndexOfCategories);
              }
              _tmpCategories = __collectionConverter.toStringList(_tmp_8);
              _tmpOrganization = new ProductOrganizationEntity(_tmpTags,_tmpCategories);
            } else {
              _tmpOrganization = null;
            }
            final ProductSubscriptionPlanEntity _tmpSubscriptionPlan;
            if (!(_cursor.isNull(_cursorIndexOfPlanVersionId) && _cursor.isNull(_cursorIndexOfNumBillingCycles) && _cursor.isNull(_cursorIndexOfCadence) && _cursor.isNull(_cursorIndexOfTimePeriod))) {
              final String _tmpPlanVersionId;
              if (_cursor.isNull(_cursorIndexOfPlanVersionId)) {
                _tmpPlanVersionId = null;
              } else {
                _tmpPlanVersionId = _cursor.getString(_cursorIndexOfPlanVersionId);
              }
              final int _tmpNumBillingCycles;
              _tmpNumBillingCycles = _cursor.getInt(_cursorIndexOfNumBillingCycles);
              final BillingPeriodEntity _tmpBillingPeriod;
              if (!(_cursor.isNull(_cursorIndexOfCadence) && _cursor.isNull(_cursorIndexOfTimePeriod))) {
                final int _tmpCadence;
                _tmpCadence = _cursor.getInt(_cursorIndexOfCadence);
                final TimePeriodEntity _tmpTimePeriod;
                final String _tmp_9;
                if (_cursor.isNull(_cursorIndexOfTimePeriod)) {
                  _tmp_9 = null;
                } else {
                  _tmp_9 = _cursor.getString(_cursorIndexOfTimePeriod);
                }
                _tmpTimePeriod = __timePeriodConverter.toTimePeriod(_tmp_9);
                _tmpBillingPeriod = new BillingPeriodEntity(_tmpCadence,_tmpTimePeriod);
              } else {
                _tmpBillingPeriod = null;
              }
              _tmpSubscriptionPlan = new ProductSubscriptionPlanEntity(_tmpPlanVersionId,_tmpNumBillingCycles,_tmpBillingPeriod);
            } else {
              _tmpSubscriptionPlan = null;
            }
            _tmpProduct = new ProductEntity(_tmpId,_tmpProductType,_tmpWebsiteId,_tmpCollectionId,_tmpUrl,_tmpName,_tmpDescription,_tmpPrice,_tmpSalePrice,_tmpIsOnSale,_tmpIsFeatured,_tmpVisibility,_tmpVariantAttributeNames,_tmpOrganization,_tmpSubscriptionPlan);
          } else {
            _tmpProduct = null;
          }
          ArrayList<ProductVariantEntity> _tmpVariantsCollection_1 = _collectionVariants.get(_cursor.getString(_cursorIndexOfId));
          if (_tmpVariantsCollection_1 == null) {
            _tmpVariantsCollection_1 = new ArrayList<ProductVariantEntity>();
          }
          ArrayList<ProductImageEntity> _tmpImagesCollection_1 = _collectionImages.get(_cursor.getString(_cursorIndexOfId));
          if (_tmpImagesCollection_1 == null) {
            _tmpImagesCollection_1 = new ArrayList<ProductImageEntity>();
          }
          final ProductEntityWrapper _item;
          _item = new ProductEntityWrapper(_tmpProduct);
          _item.setVariants(_tmpVariantsCollection_1);
          _item.setImages(_tmpImagesCollection_1);
          _result.add(_item);
        }
        // Commits the read transaction only after every row became a wrapper, then returns the
        // list.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Reads every product with its children. Unlike the other readers, no transaction surrounds the
  // product query and the two loader queries, so each runs as its own statement.
  @Override
  public List<ProductEntityWrapper> products() {
    final String _sql = "SELECT * FROM products";
    // Zero argument slots, since the SQL has no placeholder to bind.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs directly against the database with no surrounding begin or end calls, so no
    // setTransactionSuccessful appears in this method.
    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "productType");
      final int _cursorIndexOfWebsiteId = CursorUtil.getColumnIndexOrThrow(_cursor, "websiteId");
      final int _cursorIndexOfCollectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "collectionId");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfSalePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "salePrice");
      final int _cursorIndexOfIsOnSale = CursorUtil.getColumnIndexOrThrow(_cursor, "isOnSale");
      final int _cursorIndexOfIsFeatured = CursorUtil.getColumnIndexOrThrow(_cursor, "isFeatured");
      final int _cursorIndexOfVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "visibility");
      final int _cursorIndexOfVariantAttributeNames = CursorUtil.getColumnIndexOrThrow(_cursor, "variantAttributeNames");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "categories");
      final int _cursorIndexOfPlanVersionId = CursorUtil.getColumnIndexOrThrow(_cursor, "subscription_planVersionId");
      final int _cursorIndexOfNumBillingCycles = CursorUtil.getColumnIndexOrThrow(_cursor, "subscription_numBillingCycles");
      final int _cursorIndexOfCadence = CursorUtil.getColumnIndexOrThrow(_cursor, "subscription_billingPeriod_cadence");
      final int _cursorIndexOfTimePeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "subscription_billingPeriod_timePeriod");
      final ArrayMap<String, ArrayList<ProductVariantEntity>> _collectionVariants = new ArrayMap<String, ArrayList<ProductVariantEntity>>();
      final ArrayMap<String, ArrayList<ProductImageEntity>> _collectionImages = new ArrayMap<String, ArrayList<ProductImageEntity>>();
      while(_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_cursorIndexOfId);
        ArrayList<ProductVariantEntity> _tmpVariantsCollection = _collectionVariants.get(_tmpKey);
        if (_tmpVariantsCollection == null) {
          _tmpVariantsCollection = new ArrayList<ProductVariantEntity>();
          _collectionVariants.put(_tmpKey, _tmpVariantsCollection);
        }
        final String _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
        ArrayList<ProductImageEntity> _tmpImagesCollection = _collectionImages.get(_tmpKey_1);
        if (_tmpImagesCollection == null) {
          _tmpImagesCollection = new ArrayList<ProductImageEntity>();
          _collectionImages.put(_tmpKey_1, _tmpImagesCollection);
        }
      }
      // Rewinds after the id pass so the wrapper loop below starts again from the first row.
      _cursor.moveToPosition(-1);
      loadVariants(_collectionVariants);
      loadImages(_collectionImages);
      final List<ProductEntityWrapper> _result = new ArrayList<ProductEntityWrapper>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ProductEntity _tmpProduct;
        // Rows are rebuilt by the same field-by-field rules as the filtered readers, including the
        // all-NULL test deciding whether the product is null.
        if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfProductType) && _cursor.isNull(_cursorIndexOfWebsiteId) && _cursor.isNull(_cursorIndexOfCollectionId) && _cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfPrice) && _cursor.isNull(_cursorIndexOfSalePrice) && _cursor.isNull(_cursorIndexOfIsOnSale) && _cursor.isNull(_cursorIndexOfIsFeatured) && _cursor.isNull(_cursorIndexOfVisibility) && _cursor.isNull(_cursorIndexOfVariantAttributeNames) && _cursor.isNull(_cursorIndexOfTags) && _cursor.isNull(_cursorIndexOfCategories) && _cursor.isNull(_cursorIndexOfPlanVersionId) && _cursor.isNull(_cursorIndexOfNumBillingCycles) && _cursor.isNull(_cursorIndexOfCadence) && _cursor.isNull(_cursorIndexOfTimePeriod))) {
          final String _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(_cursorIndexOfId);
          }
          final ProductTypeEntity _tmpProductType;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfProductType)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfProductType);
          }
          _tmpProductType = __productTypeConverter.toProductType(_tmp);
          final String _tmpWebsiteId;
          if (_cursor.isNull(_cursorIndexOfWebsiteId)) {
            _tmpWebsiteId = null;
          } else {
            _tmpWebsiteId = _cursor.getString(_cursorIndexOfWebsiteId);
          }
          final String _tmpCollectionId;
          if (_cursor.isNull(_cursorIndexOfCollectionId)) {
            _tmpCollectionId = null;
          } else {
            _tmpCollectionId = _cursor.getString(_cursorIndexOfCollectionId);
          }
          final String _tmpUrl;
          if (_cursor.isNull(_cursorIndexOfUrl)) {
            _tmpUrl = null;
          } else {
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
          }
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final String _tmpDescription;
          if (_cursor.isNull(_cursorIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
          }
          final Money _tmpPrice;
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfPrice)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfPrice);
          }
          _tmpPrice = __moneyConverter.toMoney(_tmp_1);
          final Money _tmpSalePrice;
          final String _tmp_2;
          if (_cursor.isNull(_cursorIndexOfSalePrice)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getString(_cursorIndexOfSalePrice);
          }
          _tmpSalePrice = __moneyConverter.toMoney(_tmp_2);
          final Boolean _tmpIsOnSale;
          final Integer _tmp_3;
          if (_cursor.isNull(_cursorIndexOfIsOnSale)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsOnSale);
          }
          if (_tmp_3 == null) {
            _tmpIsOnSale = null;
          } else {
            _tmpIsOnSale = _tmp_3 != 0;
          }
          final boolean _tmpIsFeatured;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfIsFeatured);
          _tmpIsFeatured = _tmp_4 != 0;
          final ProductVisibilityEntity _tmpVisibility;
          final String _tmp_5;
          if (_cursor.isNull(_cursorIndexOfVisibility)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getString(_cursorIndexOfVisibility);
          }
          // A NULL visibility column reaches toVisibility as null, so the converter decides the
          // default.
          _tmpVisibility = __productVisibilityConverter.toVisibility(_tmp_5);
          final List<String> _tmpVariantAttributeNames;
          final String _tmp_6;
          if (_cursor.isNull(_cursorIndexOfVariantAttributeNames)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _cursor.getString(_cursorIndexOfVariantAttributeNames);
          }
          _tmpVariantAttributeNames = __collectionConverter.toStringList(_tmp_6);
          final ProductOrganizationEntity _tmpOrganization;
          if (!(_cursor.isNull(_cursorIndexOfTags) && _cursor.isNull(_cursorIndexOfCategories))) {
            final List<String> _tmpTags;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfTags)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfTags);
            }
            _tmpTags = __collectionConverter.toStringList(_tmp_7);
            final List<String> _tmpCategories;
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfCategories)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfCategories);
            }
            _tmpCategories = __collectionConverter.toStringList(_tmp_8);
            _tmpOrganization = new ProductOrganizationEntity(_tmpTags,_tmpCategories);
          } else {
            _tmpOrganization = null;
          }
          final ProductSubscriptionPlanEntity _tmpSubscriptionPlan;
          if (!(_cursor.isNull(_cursorIndexOfPlanVersionId) && _cursor.isNull(_cursorIndexOfNumBillingCycles) && _cursor.isNull(_cursorIndexOfCadence) && _cursor.isNull(_cursorIndexOfTimePeriod))) {
            final String _tmpPlanVersionId;
            if (_cursor.isNull(_cursorIndexOfPlanVersionId)) {
              _tmpPlanVersionId = null;
            } else {
              _tmpPlanVersionId = _cursor.getString(_cursorIndexOfPlanVersionId);
            }
            final int _tmpNumBillingCycles;
            _tmpNumBillingCycles = _cursor.getInt(_cursorIndexOfNumBillingCycles);
            final BillingPeriodEntity _tmpBillingPeriod;
            if (!(_cursor.isNull(_cursorIndexOfCadence) && _cursor.isNull(_cursorIndexOfTimePeriod))) {
              final int _tmpCadence;
              _tmpCadence = _cursor.getInt(_cursorIndexOfCadence);
              final TimePeriodEntity _tmpTimePeriod;
              final String _tmp_9;
              if (_cursor.isNull(_cursorIndexOfTimePeriod)) {
                _tmp_9 = null;
              } else {
                _tmp_9 = _cursor.getString(_cursorIndexOfTimePeriod);
              }
              _tmpTimePeriod = __timePeriodConverter.toTimePeriod(_tmp_9);
              _tmpBillingPeriod = new BillingPeriodEntity(_tmpCadence,_tmpTimePeriod);
            } else {
              _tmpBillingPeriod = null;
            }
            _tmpSubscriptionPlan = new ProductSubscriptionPlanEntity(_tmpPlanVersionId,_tmpNumBillingCycles,_tmpBillingPeriod);
          } else {
            _tmpSubscriptionPlan = null;
          }
          _tmpProduct = new ProductEntity(_tmpId,_tmpProductType,_tmpWebsiteId,_tmpCollectionId,_tmpUrl,_tmpName,_tmpDescription,_tmpPrice,_tmpSalePrice,_tmpIsOnSale,_tmpIsFeatured,_tmpVisibility,_tmpVariantAttributeNames,_tmpOrganization,_tmpSubscriptionPlan);
        } else {
          _tmpProduct = null;
        }
        ArrayList<ProductVariantEntity> _tmpVariantsCollection_1 = _collectionVariants.get(_cursor.getString(_cursorIndexOfId));
        if (_tmpVariantsCollection_1 == null) {
          _tmpVariantsCollection_1 = new ArrayList<ProductVariantEntity>();
        }
        ArrayList<ProductImageEntity> _tmpImagesCollection_1 = _collectionImages.get(_cursor.getString(_cursorIndexOfId));
        if (_tmpImagesCollection_1 == null) {
          _tmpImagesCollection_1 = new ArrayList<ProductImageEntity>();
        }
        final ProductEntityWrapper _item;
        _item = new ProductEntityWrapper(_tmpProduct);
        _item.setVariants(_tmpVariantsCollection_1);
        _item.setImages(_tmpImagesCollection_1);
        _result.add(_item);
      }
      // Returns an empty list for an empty table; the finally block still closes the cursor and
      // returns the pooled query.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns a Flowable that runs the lookup on subscription and again after each change to
  // products, product_variants or product_images. The statement is bound once here and reused by
  // every run of call, so it is released only in finalize, not after each run.
  @Override
  public Flowable<ProductEntityWrapper> observeProductById(final String id) {
    final String _sql = "SELECT * FROM products WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Child tables are listed so that adding, changing or deleting a variant or image also
    // re-emits the product, not only a change to its own row.
    return RxRoom.createFlowable(__db, true, new String[]{"product_variants","product_images","products"}, new Callable<ProductEntityWrapper>() {
      @Override
      public ProductEntityWrapper call() throws Exception {
        // Each run opens its own transaction, as getProductById does, so one emission combines a
        // product row and child rows read at the same point.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "productType");
            final int _cursorIndexOfWebsiteId = CursorUtil.getColumnIndexOrThrow(_cursor, "websiteId");
            final int _cursorIndexOfCollectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "collectionId");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
            final int _cursorIndexOfSalePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "salePrice");
            final int _cursorIndexOfIsOnSale = CursorUtil.getColumnIndexOrThrow(_cursor, "isOnSale");
            final int _cursorIndexOfIsFeatured = CursorUtil.getColumnIndexOrThrow(_cursor, "isFeatured");
            final int _cursorIndexOfVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "visibility");
            final int _cursorIndexOfVariantAttributeNames = CursorUtil.getColumnIndexOrThrow(_cursor, "variantAttributeNames");
            final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
            final int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "categories");
            final int _cursorIndexOfPlanVersionId = CursorUtil.getColumnIndexOrThrow(_cursor, "subscription_planVersionId");
            final int _cursorIndexOfNumBillingCycles = CursorUtil.getColumnIndexOrThrow(_cursor, "subscription_numBillingCycles");
            final int _cursorIndexOfCadence = CursorUtil.getColumnIndexOrThrow(_cursor, "subscription_billingPeriod_cadence");
            final int _cursorIndexOfTimePeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "subscription_billingPeriod_timePeriod");
            final ArrayMap<String, ArrayList<ProductVariantEntity>> _collectionVariants = new ArrayMap<String, ArrayList<ProductVariantEntity>>();
            final ArrayMap<String, ArrayList<ProductImageEntity>> _collectionImages = new ArrayMap<String, ArrayList<ProductImageEntity>>();
            while(_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfId);
              ArrayList<ProductVariantEntity> _tmpVariantsCollection = _collectionVariants.get(_tmpKey);
              if (_tmpVariantsCollection == null) {
                _tmpVariantsCollection = new ArrayList<ProductVariantEntity>();
                _collectionVariants.put(_tmpKey, _tmpVariantsCollection);
              }
              final String _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
              ArrayList<ProductImageEntity> _tmpImagesCollection = _collectionImages.get(_tmpKey_1);
              if (_tmpImagesCollection == null) {
                _tmpImagesCollection = new ArrayList<ProductImageEntity>();
                _collectionImages.put(_tmpKey_1, _tmpImagesCollection);
              }
            }
            // Rewinds after the id pass; moveToFirst below repositions the cursor anyway, so the
            // single row is read the same way on each run.
            _cursor.moveToPosition(-1);
            loadVariants(_collectionVariants);
            loadImages(_collectionImages);
            final ProductEntityWrapper _result;
            // A cursor with no row makes call return null for this run.
            if(_cursor.moveToFirst()) {
              final ProductEntity _tmpProduct;
              if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfProductType) && _cursor.isNull(_cursorIndexOfWebsiteId) && _cursor.isNull(_cursorIndexOfCollectionId) && _cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfPrice) && _cursor.isNull(_cursorIndexOfSalePrice) && _cursor.isNull(_cursorIndexOfIsOnSale) && _cursor.isNull(_cursorIndexOfIsFeatured) && _cursor.isNull(_cursorIndexOfVisibility) && _cursor.isNull(_cursorIndexOfVariantAttributeNames) && _cursor.isNull(_cursorIndexOfTags) && _cursor.isNull(_cursorIndexOfCategories) && _cursor.isNull(_cursorIndexOfPlanVersionId) && _cursor.isNull(_cursorIndexOfNumBillingCycles) && _cursor.isNull(_cursorIndexOfCadence) && _cursor.isNull(_cursorIndexOfTimePeriod))) {
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                  _tmpId = null;
                } else {
                  _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                final ProductTypeEntity _tmpProductType;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfProductType)) {
                  _tmp = null;
                } else {
                  _tmp = _cursor.getString(_cursorIndexOfProductType);
                }
                _tmpProductType = __productTypeConverter.toProductType(_tmp);
                final String _tmpWebsiteId;
                if (_cursor.isNull(_cursorIndexOfWebsiteId)) {
                  _tmpWebsiteId = null;
                } else {
                  _tmpWebsiteId = _cursor.getString(_cursorIndexOfWebsiteId);
                }
                final String _tmpCollectionId;
                if (_cursor.isNull(_cursorIndexOfCollectionId)) {
                  _tmpCollectionId = null;
                } else {
                  _tmpCollectionId = _cursor.getString(_cursorIndexOfCollectionId);
                }
                final String _tmpUrl;
                if (_cursor.isNull(_cursorIndexOfUrl)) {
                  _tmpUrl = null;
                } else {
                  _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                  _tmpName = null;
                } else {
                  _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpDescription;
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                  _tmpDescription = null;
                } else {
                  _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                }
                final Money _tmpPrice;
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfPrice)) {
                  _tmp_1 = null;
                } else {
                  _tmp_1 = _cursor.getString(_cursorIndexOfPrice);
                }
                _tmpPrice = __moneyConverter.toMoney(_tmp_1);
                final Money _tmpSalePrice;
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfSalePrice)) {
                  _tmp_2 = null;
                } else {
                  _tmp_2 = _cursor.getString(_cursorIndexOfSalePrice);
                }
                _tmpSalePrice = __moneyConverter.toMoney(_tmp_2);
                final Boolean _tmpIsOnSale;
                final Integer _tmp_3;
                if (_cursor.isNull(_cursorIndexOfIsOnSale)) {
                  _tmp_3 = null;
                } else {
                  _tmp_3 = _cursor.getInt(_cursorIndexOfIsOnSale);
                }
                if (_tmp_3 == null) {
                  _tmpIsOnSale = null;
                } else {
                  _tmpIsOnSale = _tmp_3 != 0;
                }
                final boolean _tmpIsFeatured;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfIsFeatured);
                _tmpIsFeatured = _tmp_4 != 0;
                final ProductVisibilityEntity _tmpVisibility;
                final String _tmp_5;
                if (_cursor.isNull(_cursorIndexOfVisibility)) {
                  _tmp_5 = null;
                } else {
                  _tmp_5 = _cursor.getString(_cursorIndexOfVisibility);
                }
                _tmpVisibility = __productVisibilityConverter.toVisibility(_tmp_5);
                final List<String> _tmpVariantAttributeNames;
                final String _tmp_6;
                if (_cursor.isNull(_cursorIndexOfVariantAttributeNames)) {
                  _tmp_6 = null;
                } else {
                  _tmp_6 = _cursor.getString(_cursorIndexOfVariantAttributeNames);
                }
                _tmpVariantAttributeNames = __collectionConverter.toStringList(_tmp_6);
                final ProductOrganizationEntity _tmpOrganization;
                if (!(_cursor.isNull(_cursorIndexOfTags) && _cursor.isNull(_cursorIndexOfCategories))) {
                  final List<String> _tmpTags;
                  final String _tmp_7;
                  if (_cursor.isNull(_cursorIndexOfTags)) {
                    _tmp_7 = null;
                  } else {
                    _tmp_7 = _cursor.getString(_cursorIndexOfTags);
                  }
                  _tmpTags = __collectionConverter.toStringList(_tmp_7);
                  final List<String> _tmpCategories;
                  final String _tmp_8;
                  if (_cursor.isNull(_cursorIndexOfCategories)) {
                    _tmp_8 = null;
                  } else {
                    _tmp_8 = _cursor.getString(_cursorIndexOfCategories);
                  }
                  _tmpCategories = __collectionConverter.toStringList(_tmp_8);
                  _tmpOrganization = new ProductOrganizationEntity(_tmpTags,_tmpCategories);
                } else {
                  _tmpOrganization = null;
                }
                final ProductSubscriptionPlanEntity _tmpSubscriptionPlan;
                if (!(_cursor.isNull(_cursorIndexOfPlanVersionId) && _cursor.isNull(_cursorIndexOfNumBillingCycles) && _cursor.isNull(_cursorIndexOfCadence) && _cursor.isNull(_cursorIndexOfTimePeriod))) {
                  final String _tmpPlanVersionId;
                  if (_cursor.isNull(_cursorIndexOfPlanVersionId)) {
                    _tmpPlanVersionId = null;
                  } else {
                    _tmpPlanVersionId = _cursor.getString(_cursorIndexOfPlanVersionId);
                  }
                  final int _tmpNumBillingCycles;
                  _tmpNumBillingCycles = _cursor.getInt(_cursorIndexOfNumBillingCycles);
                  final BillingPeriodEntity _tmpBillingPeriod;
                  if (!(_cursor.isNull(_cursorIndexOfCadence) && _cursor.isNull(_cursorIndexOfTimePeriod))) {
                    final int _tmpCadence;
                    _tmpCadence = _cursor.getInt(_cursorIndexOfCadence);
                    final TimePeriodEntity _tmpTimePeriod;
                    final String _tmp_9;
                    if (_cursor.isNull(_cursorIndexOfTimePeriod)) {
                      _tmp_9 = null;
                    } else {
                      _tmp_9 = _cursor.getString(_cursorIndexOfTimePeriod);
                    }
                    _tmpTimePeriod = __timePeriodConverter.toTimePeriod(_tmp_9);
                    _tmpBillingPeriod = new BillingPeriodEntity(_tmpCadence,_tmpTimePeriod);
                  } else {
                    _tmpBillingPeriod = null;
                  }
                  _tmpSubscriptionPlan = new ProductSubscriptionPlanEntity(_tmpPlanVersionId,_tmpNumBillingCycles,_tmpBillingPeriod);
                } else {
                  _tmpSubscriptionPlan = null;
                }
                _tmpProduct = new ProductEntity(_tmpId,_tmpProductType,_tmpWebsiteId,_tmpCollectionId,_tmpUrl,_tmpName,_tmpDescription,_tmpPrice,_tmpSalePrice,_tmpIsOnSale,_tmpIsFeatured,_tmpVisibility,_tmpVariantAttributeNames,_tmpOrganization,_tmpSubscriptionPlan);
              } else {
                _tmpProduct = null;
              }
              ArrayList<ProductVariantEntity> _tmpVariantsCollection_1 = _collectionVariants.get(_cursor.getString(_cursorIndexOfId));
              if (_tmpVariantsCollection_1 == null) {
                _tmpVariantsCollection_1 = new ArrayList<ProductVariantEntity>();
              }
              ArrayList<ProductImageEntity> _tmpImagesCollection_1 = _collectionImages.get(_cursor.getString(_cursorIndexOfId));
              if (_tmpImagesCollection_1 == null) {
                _tmpImagesCollection_1 = new ArrayList<ProductImageEntity>();
              }
              final ProductEntityWrapper _item;
              _item = new ProductEntityWrapper(_tmpProduct);
              _item.setVariants(_tmpVariantsCollection_1);
              _item.setImages(_tmpImagesCollection_1);
              _result = _item;
            } else {
              // With no matching row call returns null; Room's Flowable then skips that run
              // instead of emitting a null item, so subscribers see nothing until the product
              // exists.
              _result = null;
            }
            // Each run commits its own transaction before returning; the next invalidation opens a
            // new one.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // Only the cursor is closed per run; the bound query object stays alive for the next
            // invalidation.
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // Returns the pooled query once the callable itself is finalized by the garbage collector,
      // since every run of call reuses that same bound statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Each emission is a fresh list built by the same steps as getProductsByWebsiteId. When no
  // product matches, an empty list is emitted, unlike the single-product observer, which emits
  // nothing.
  @Override
  public Flowable<List<ProductEntityWrapper>> observeProductsByWebsiteId(final String websiteId) {
    final String _sql = "SELECT * FROM products WHERE websiteId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (websiteId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, websiteId);
    }
    // Re-runs on changes to any of the three tables, so a new image for one product re-emits the
    // whole website list.
    return RxRoom.createFlowable(__db, true, new String[]{"product_variants","product_images","products"}, new Callable<List<ProductEntityWrapper>>() {
      @Override
      public List<ProductEntityWrapper> call() throws Exception {
        // Every run is its own read transaction, so products and their children in one emission
        // come from one point in time.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "productType");
            final int _cursorIndexOfWebsiteId = CursorUtil.getColumnIndexOrThrow(_cursor, "websiteId");
            final int _cursorIndexOfCollectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "collectionId");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
            final int _cursorIndexOfSalePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "salePrice");
            final int _cursorIndexOfIsOnSale = CursorUtil.getColumnIndexOrThrow(_cursor, "isOnSale");
            final int _cursorIndexOfIsFeatured = CursorUtil.getColumnIndexOrThrow(_cursor, "isFeatured");
            final int _cursorIndexOfVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "visibility");
            final int _cursorIndexOfVariantAttributeNames = CursorUtil.getColumnIndexOrThrow(_cursor, "variantAttributeNames");
            final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
            final int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "categories");
            final int _cursorIndexOfPlanVersionId = CursorUtil.getColumnIndexOrThrow(_cursor, "subscription_planVersionId");
            final int _cursorIndexOfNumBillingCycles = CursorUtil.getColumnIndexOrThrow(_cursor, "subscription_numBillingCycles");
            final int _cursorIndexOfCadence = CursorUtil.getColumnIndexOrThrow(_cursor, "subscription_billingPeriod_cadence");
            final int _cursorIndexOfTimePeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "subscription_billingPeriod_timePeriod");
            final ArrayMap<String, ArrayList<ProductVariantEntity>> _collectionVariants = new ArrayMap<String, ArrayList<ProductVariantEntity>>();
            final ArrayMap<String, ArrayList<ProductImageEntity>> _collectionImages = new ArrayMap<String, ArrayList<ProductImageEntity>>();
            while(_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfId);
              ArrayList<ProductVariantEntity> _tmpVariantsCollection = _collectionVariants.get(_tmpKey);
              if (_tmpVariantsCollection == null) {
                _tmpVariantsCollection = new ArrayList<ProductVariantEntity>();
                _collectionVariants.put(_tmpKey, _tmpVariantsCollection);
              }
              final String _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
              ArrayList<ProductImageEntity> _tmpImagesCollection = _collectionImages.get(_tmpKey_1);
              if (_tmpImagesCollection == null) {
                _tmpImagesCollection = new ArrayList<ProductImageEntity>();
                _collectionImages.put(_tmpKey_1, _tmpImagesCollection);
              }
            }
            _cursor.moveToPosition(-1);
            loadVariants(_collectionVariants);
            loadImages(_collectionImages);
            // Starts empty and sized to the row count, so a website with no products emits an
            // empty list.
            final List<ProductEntityWrapper> _result = new ArrayList<ProductEntityWrapper>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final ProductEntity _tmpProduct;
              if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfProductType) && _cursor.isNull(_cursorIndexOfWebsiteId) && _cursor.isNull(_cursorIndexOfCollectionId) && _cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfPrice) && _cursor.isNull(_cursorIndexOfSalePrice) && _cursor.isNull(_cursorIndexOfIsOnSale) && _cursor.isNull(_cursorIndexOfIsFeatured) && _cursor.isNull(_cursorIndexOfVisibility) && _cursor.isNull(_cursorIndexOfVariantAttributeNames) && _cursor.isNull(_cursorIndexOfTags) && _cursor.isNull(_cursorIndexOfCategories) && _cursor.isNull(_cursorIndexOfPlanVersionId) && _cursor.isNull(_cursorIndexOfNumBillingCycles) && _cursor.isNull(_cursorIndexOfCadence) && _cursor.isNull(_cursorIndexOfTimePeriod))) {
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                  _tmpId = null;
                } else {
                  _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                final ProductTypeEntity _tmpProductType;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfProductType)) {
                  _tmp = null;
                } else {
                  _tmp = _cursor.getString(_cursorIndexOfProductType);
                }
                _tmpProductType = __productTypeConverter.toProductType(_tmp);
                final String _tmpWebsiteId;
                if (_cursor.isNull(_cursorIndexOfWebsiteId)) {
                  _tmpWebsiteId = null;
                } else {
                  _tmpWebsiteId = _cursor.getString(_cursorIndexOfWebsiteId);
                }
                final String _tmpCollectionId;
                if (_cursor.isNull(_cursorIndexOfCollectionId)) {
                  _tmpCollectionId = null;
                } else {
                  _tmpCollectionId = _cursor.getString(_cursorIndexOfCollectionId);
                }
                final String _tmpUrl;
                if (_cursor.isNull(_cursorIndexOfUrl)) {
                  _tmpUrl = null;
                } else {
                  _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                  _tmpName = null;
                } else {
                  _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpDescription;
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                  _tmpDescription = null;
                } else {
                  _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                }
                final Money _tmpPrice;
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfPrice)) {
                  _tmp_1 = null;
                } else {
                  _tmp_1 = _cursor.getString(_cursorIndexOfPrice);
                }
                _tmpPrice = __moneyConverter.toMoney(_tmp_1);
                final Money _tmpSalePrice;
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfSalePrice)) {
                  _tmp_2 = null;
                } else {
                  _tmp_2 = _cursor.getString(_cursorIndexOfSalePrice);
                }
                _tmpSalePrice = __moneyConverter.toMoney(_tmp_2);
                final Boolean _tmpIsOnSale;
                final Integer _tmp_3;
                if (_cursor.isNull(_cursorIndexOfIsOnSale)) {
                  _tmp_3 = null;
                } else {
                  _tmp_3 = _cursor.getInt(_cursorIndexOfIsOnSale);
                }
                if (_tmp_3 == null) {
                  _tmpIsOnSale = null;
                } else {
                  _tmpIsOnSale = _tmp_3 != 0;
                }
                final boolean _tmpIsFeatured;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfIsFeatured);
                _tmpIsFeatured = _tmp_4 != 0;
                final ProductVisibilityEntity _tmpVisibility;
                final String _tmp_5;
                if (_cursor.isNull(_cursorIndexOfVisibility)) {
                  _tmp_5 = null;
                } else {
                  _tmp_5 = _cursor.getString(_cursorIndexOfVisibility);
                }
                _tmpVisibility = __productVisibilityConverter.toVisibility(_tmp_5);
                final List<String> _tmpVariantAttributeNames;
                final String _tmp_6;
                if (_cursor.isNull(_cursorIndexOfVariantAttributeNames)) {
                  _tmp_6 = null;
                } else {
                  _tmp_6 = _cursor.getString(_cursorIndexOfVariantAttributeNames);
                }
                _tmpVariantAttributeNames = __collectionConverter.toStringList(_tmp_6);
                final ProductOrganizationEntity _tmpOrganization;
                if (!(_cursor.isNull(_cursorIndexOfTags) && _cursor.isNull(_cursorIndexOfCategories))) {
                  final List<String> _tmpTags;
                  final String _tmp_7;
                  if (_cursor.isNull(_cursorIndexOfTags)) {
                    _tmp_7 = null;
                  } else {
                    _tmp_7 = _cursor.getString(_cursorIndexOfTags);
                  }
                  _tmpTags = __collectionConverter.toStringList(_tmp_7);
                  final List<String> _tmpCategories;
                  final String _tmp_8;
                  if (_cursor.isNull(_cursorIndexOfCategories)) {
                    _tmp_8 = null;
                  } else {
                    _tmp_8 = _cursor.getString(_cursorIndexOfCategories);
                  }
                  _tmpCategories = __collectionConverter.toStringList(_tmp_8);
                  _tmpOrganization = new ProductOrganizationEntity(_tmpTags,_tmpCategories);
                } else {
                  _tmpOrganization = null;
                }
                final ProductSubscriptionPlanEntity _tmpSubscriptionPlan;
                if (!(_cursor.isNull(_cursorIndexOfPlanVersionId) && _cursor.isNull(_cursorIndexOfNumBillingCycles) && _cursor.isNull(_cursorIndexOfCadence) && _cursor.isNull(_cursorIndexOfTimePeriod))) {
                  final String _tmpPlanVersionId;
                  if (_cursor.isNull(_cursorIndexOfPlanVersionId)) {
                    _tmpPlanVersionId = null;
                  } else {
                    _tmpPlanVersionId = _cursor.getString(_cursorIndexOfPlanVersionId);
                  }
                  final int _tmpNumBillingCycles;
                  _tmpNumBillingCycles = _cursor.getInt(_cursorIndexOfNumBillingCycles);
                  final BillingPeriodEntity _tmpBillingPeriod;
                  if (!(_cursor.isNull(_cursorIndexOfCadence) && _cursor.isNull(_cursorIndexOfTimePeriod))) {
                    final int _tmpCadence;
                    _tmpCadence = _cursor.getInt(_cursorIndexOfCadence);
                    final TimePeriodEntity _tmpTimePeriod;
                    final String _tmp_9;
                    if (_cursor.isNull(_cursorIndexOfTimePeriod)) {
                      _tmp_9 = null;
                    } else {
                      _tmp_9 = _cursor.getString(_cursorIndexOfTimePeriod);
                    }
                    _tmpTimePeriod = __timePeriodConverter.toTimePeriod(_tmp_9);
                    _tmpBillingPeriod = new BillingPeriodEntity(_tmpCadence,_tmpTimePeriod);
                  } else {
                    _tmpBillingPeriod = null;
                  }
                  _tmpSubscriptionPlan = new ProductSubscriptionPlanEntity(_tmpPlanVersionId,_tmpNumBillingCycles,_tmpBillingPeriod);
                } else {
                  _tmpSubscriptionPlan = null;
                }
                _tmpProduct = new ProductEntity(_tmpId,_tmpProductType,_tmpWebsiteId,_tmpCollectionId,_tmpUrl,_tmpName,_tmpDescription,_tmpPrice,_tmpSalePrice,_tmpIsOnSale,_tmpIsFeatured,_tmpVisibility,_tmpVariantAttributeNames,_tmpOrganization,_tmpSubscriptionPlan);
              } else {
                _tmpProduct = null;
              }
              ArrayList<ProductVariantEntity> _tmpVariantsCollection_1 = _collectionVariants.get(_cursor.getString(_cursorIndexOfId));
              if (_tmpVariantsCollection_1 == null) {
                _tmpVariantsCollection_1 = new ArrayList<ProductVariantEntity>();
              }
              ArrayList<ProductImageEntity> _tmpImagesCollection_1 = _collectionImages.get(_cursor.getString(_cursorIndexOfId));
              if (_tmpImagesCollection_1 == null) {
                _tmpImagesCollection_1 = new ArrayList<ProductImageEntity>();
              }
              final ProductEntityWrapper _item;
              _item = new ProductEntityWrapper(_tmpProduct);
              _item.setVariants(_tmpVariantsCollection_1);
              _item.setImages(_tmpImagesCollection_1);
              _result.add(_item);
            }
            // Marks the run's transaction successful only after all rows were mapped; a throw
            // skips this, and RxJava reports the error to the subscriber instead of emitting a
            // list.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // Releases the bound query once the callable is finalized, since each run of call shares it
      // and cannot release it itself.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Collection-filtered observer; like the website observer it emits an empty list when nothing
  // matches, and re-emits after any change to the three tables.
  @Override
  public Flowable<List<ProductEntityWrapper>> observeProductsByCollectionId(
      final String collectionId) {
    final String _sql = "SELECT * FROM products WHERE collectionId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (collectionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, collectionId);
    }
    // Variant and image tables are listed with products, so changes to children of any product
    // re-run this query and emit a new list.
    return RxRoom.createFlowable(__db, true, new String[]{"product_variants","product_images","products"}, new Callable<List<ProductEntityWrapper>>() {
      @Override
      public List<ProductEntityWrapper> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "productType");
            final int _cursorIndexOfWebsiteId = CursorUtil.getColumnIndexOrThrow(_cursor, "websiteId");
            final int _cursorIndexOfCollectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "collectionId");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
            final int _cursorIndexOfSalePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "salePrice");
            final int _cursorIndexOfIsOnSale = CursorUtil.getColumnIndexOrThrow(_cursor, "isOnSale");
            final int _cursorIndexOfIsFeatured = CursorUtil.getColumnIndexOrThrow(_cursor, "isFeatured");
            final int _cursorIndexOfVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "visibility");
            final int _cursorIndexOfVariantAttributeNames = CursorUtil.getColumnIndexOrThrow(_cursor, "variantAttributeNames");
            final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
            final int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "categories");
            final int _cursorIndexOfPlanVersionId = CursorUtil.getColumnIndexOrThrow(_cursor, "subscription_planVersionId");
            final int _cursorIndexOfNumBillingCycles = CursorUtil.getColumnIndexOrThrow(_cursor, "subscription_numBillingCycles");
            final int _cursorIndexOfCadence = CursorUtil.getColumnIndexOrThrow(_cursor, "subscription_billingPeriod_cadence");
            final int _cursorIndexOfTimePeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "subscription_billingPeriod_timePeriod");
            final ArrayMap<String, ArrayList<ProductVariantEntity>> _collectionVariants = new ArrayMap<String, ArrayList<ProductVariantEntity>>();
            final ArrayMap<String, ArrayList<ProductImageEntity>> _collectionImages = new ArrayMap<String, ArrayList<ProductImageEntity>>();
            while(_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfId);
              ArrayList<ProductVariantEntity> _tmpVariantsCollection = _collectionVariants.get(_tmpKey);
              if (_tmpVariantsCollection == null) {
                _tmpVariantsCollection = new ArrayList<ProductVariantEntity>();
                _collectionVariants.put(_tmpKey, _tmpVariantsCollection);
              }
              final String _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
              ArrayList<ProductImageEntity> _tmpImagesCollection = _collectionImages.get(_tmpKey_1);
              if (_tmpImagesCollection == null) {
                _tmpImagesCollection = new ArrayList<ProductImageEntity>();
                _collectionImages.put(_tmpKey_1, _tmpImagesCollection);
              }
            }
            // Rewinds after the id pass; without it the loop below would see no rows and every
            // emission would be an empty list.
            _cursor.moveToPosition(-1);
            loadVariants(_collectionVariants);
            loadImages(_collectionImages);
            final List<ProductEntityWrapper> _result = new ArrayList<ProductEntityWrapper>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final ProductEntity _tmpProduct;
              if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfProductType) && _cursor.isNull(_cursorIndexOfWebsiteId) && _cursor.isNull(_cursorIndexOfCollectionId) && _cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfPrice) && _cursor.isNull(_cursorIndexOfSalePrice) && _cursor.isNull(_cursorIndexOfIsOnSale) && _cursor.isNull(_cursorIndexOfIsFeatured) && _cursor.isNull(_cursorIndexOfVisibility) && _cursor.isNull(_cursorIndexOfVariantAttributeNames) && _cursor.isNull(_cursorIndexOfTags) && _cursor.isNull(_cursorIndexOfCategories) && _cursor.isNull(_cursorIndexOfPlanVersionId) && _cursor.isNull(_cursorIndexOfNumBillingCycles) && _cursor.isNull(_cursorIndexOfCadence) && _cursor.isNull(_cursorIndexOfTimePeriod))) {
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                  _tmpId = null;
                } else {
                  _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                final ProductTypeEntity _tmpProductType;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfProductType)) {
                  _tmp = null;
                } else {
                  _tmp = _cursor.getString(_cursorIndexOfProductType);
                }
                _tmpProductType = __productTypeConverter.toProductType(_tmp);
                final String _tmpWebsiteId;
                if (_cursor.isNull(_cursorIndexOfWebsiteId)) {
                  _tmpWebsiteId = null;
                } else {
                  _tmpWebsiteId = _cursor.getString(_cursorIndexOfWebsiteId);
                }
                final String _tmpCollectionId;
                if (_cursor.isNull(_cursorIndexOfCollectionId)) {
                  _tmpCollectionId = null;
                } else {
                  _tmpCollectionId = _cursor.getString(_cursorIndexOfCollectionId);
                }
                final String _tmpUrl;
                if (_cursor.isNull(_cursorIndexOfUrl)) {
                  _tmpUrl = null;
                } else {
                  _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                  _tmpName = null;
                } else {
                  _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpDescription;
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                  _tmpDescription = null;
                } else {
                  _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                }
                final Money _tmpPrice;
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfPrice)) {
                  _tmp_1 = null;
                } else {
                  _tmp_1 = _cursor.getString(_cursorIndexOfPrice);
                }
                _tmpPrice = __moneyConverter.toMoney(_tmp_1);
                final Money _tmpSalePrice;
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfSalePrice)) {
                  _tmp_2 = null;
                } else {
                  _tmp_2 = _cursor.getString(_cursorIndexOfSalePrice);
                }
                _tmpSalePrice = __moneyConverter.toMoney(_tmp_2);
                final Boolean _tmpIsOnSale;
                final Integer _tmp_3;
                if (_cursor.isNull(_cursorIndexOfIsOnSale)) {
                  _tmp_3 = null;
                } else {
                  _tmp_3 = _cursor.getInt(_cursorIndexOfIsOnSale);
                }
                if (_tmp_3 == null) {
                  _tmpIsOnSale = null;
                } else {
                  _tmpIsOnSale = _tmp_3 != 0;
                }
                final boolean _tmpIsFeatured;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfIsFeatured);
                _tmpIsFeatured = _tmp_4 != 0;
                final ProductVisibilityEntity _tmpVisibility;
                final String _tmp_5;
                if (_cursor.isNull(_cursorIndexOfVisibility)) {
                  _tmp_5 = null;
                } else {
                  _tmp_5 = _cursor.getString(_cursorIndexOfVisibility);
                }
                _tmpVisibility = __productVisibilityConverter.toVisibility(_tmp_5);
                final List<String> _tmpVariantAttributeNames;
                final String _tmp_6;
                if (_cursor.isNull(_cursorIndexOfVariantAttributeNames)) {
                  _tmp_6 = null;
                } else {
                  _tmp_6 = _cursor.getString(_cursorIndexOfVariantAttributeNames);
                }
                // Attribute names are rebuilt from one text column; a NULL column passes null to
                // toStringList.
                _tmpVariantAttributeNames = __collectionConverter.toStringList(_tmp_6);
                final ProductOrganizationEntity _tmpOrganization;
                if (!(_cursor.isNull(_cursorIndexOfTags) && _cursor.isNull(_cursorIndexOfCategories))) {
                  final List<String> _tmpTags;
                  final String _tmp_7;
                  if (_cursor.isNull(_cursorIndexOfTags)) {
                    _tmp_7 = null;
                  } else {
                    _tmp_7 = _cursor.getString(_cursorIndexOfTags);
                  }
                  _tmpTags = __collectionConverter.toStringList(_tmp_7);
                  final List<String> _tmpCategories;
                  final String _tmp_8;
                  if (_cursor.isNull(_cursorIndexOfCategories)) {
                    _tmp_8 = null;
                  } else {
                    _tmp_8 = _cursor.getString(_cursorIndexOfCategories);
                  }
                  _tmpCategories = __collectionConverter.toStringList(_tmp_8);
                  _tmpOrganization = new ProductOrganizationEntity(_tmpTags,_tmpCategories);
                } else {
                  _tmpOrganization = null;
                }
                final ProductSubscriptionPlanEntity _tmpSubscriptionPlan;
                if (!(_cursor.isNull(_cursorIndexOfPlanVersionId) && _cursor.isNull(_cursorIndexOfNumBillingCycles) && _cursor.isNull(_cursorIndexOfCadence) && _cursor.isNull(_cursorIndexOfTimePeriod))) {
                  final String _tmpPlanVersionId;
                  if (_cursor.isNull(_cursorIndexOfPlanVersionId)) {
                    _tmpPlanVersionId = null;
                  } else {
                    _tmpPlanVersionId = _cursor.getString(_cursorIndexOfPlanVersionId);
                  }
                  final int _tmpNumBillingCycles;
                  _tmpNumBillingCycles = _cursor.getInt(_cursorIndexOfNumBillingCycles);
                  final BillingPeriodEntity _tmpBillingPeriod;
                  if (!(_cursor.isNull(_cursorIndexOfCadence) && _cursor.isNull(_cursorIndexOfTimePeriod))) {
                    final int _tmpCadence;
                    _tmpCadence = _cursor.getInt(_cursorIndexOfCadence);
                    final TimePeriodEntity _tmpTimePeriod;
                    final String _tmp_9;
                    if (_cursor.isNull(_cursorIndexOfTimePeriod)) {
                      _tmp_9 = null;
                    } else {
                      _tmp_9 = _cursor.getString(_cursorIndexOfTimePeriod);
                    }
                    _tmpTimePeriod = __timePeriodConverter.toTimePeriod(_tmp_9);
                    _tmpBillingPeriod = new BillingPeriodEntity(_tmpCadence,_tmpTimePeriod);
                  } else {
                    _tmpBillingPeriod = null;
                  }
                  _tmpSubscriptionPlan = new ProductSubscriptionPlanEntity(_tmpPlanVersionId,_tmpNumBillingCycles,_tmpBillingPeriod);
                } else {
                  _tmpSubscriptionPlan = null;
                }
                _tmpProduct = new ProductEntity(_tmpId,_tmpProductType,_tmpWebsiteId,_tmpCollectionId,_tmpUrl,_tmpName,_tmpDescription,_tmpPrice,_tmpSalePrice,_tmpIsOnSale,_tmpIsFeatured,_tmpVisibility,_tmpVariantAttributeNames,_tmpOrganization,_tmpSubscriptionPlan);
              } else {
                _tmpProduct = null;
              }
              ArrayList<ProductVariantEntity> _tmpVariantsCollection_1 = _collectionVariants.get(_cursor.getString(_cursorIndexOfId));
              if (_tmpVariantsCollection_1 == null) {
                _tmpVariantsCollection_1 = new ArrayList<ProductVariantEntity>();
              }
              ArrayList<ProductImageEntity> _tmpImagesCollection_1 = _collectionImages.get(_cursor.getString(_cursorIndexOfId));
              if (_tmpImagesCollection_1 == null) {
                _tmpImagesCollection_1 = new ArrayList<ProductImageEntity>();
              }
              final ProductEntityWrapper _item;
              _item = new ProductEntityWrapper(_tmpProduct);
              _item.setVariants(_tmpVariantsCollection_1);
              _item.setImages(_tmpImagesCollection_1);
              _result.add(_item);
            }
            // Commits the read transaction for this run just before the list is handed to RxJava
            // for emission.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // Closes the per-run cursor; the query object stays bound, to be released in finalize.
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // Releases the shared query once the callable is finalized, because every emission reuses
      // it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Fills, in place, each list in the map with the variant rows whose productId equals its key.
  // The caller already holds these lists, so nothing is returned, and a key with no variants keeps
  // its empty list.
  private void loadVariants(final ArrayMap<String, ArrayList<ProductVariantEntity>> _map) {
    Set<String> __mapKeySet = _map.keySet();
    // No ids means no query; without this check an IN list with zero placeholders would be built.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Large key sets are queried in batches of 999 to stay within SQLite's bind-argument limit.
    if (_map.size() > 999) {
      // Example: 2,500 keys are copied into chunks of 999, 999 and 502, each passed back into this
      // method; every chunk has at most 999 keys, so the recursive call skips this branch and
      // queries directly.
      ArrayMap<String, ArrayList<ProductVariantEntity>> _tmpInnerMap = new ArrayMap<String, ArrayList<ProductVariantEntity>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      while(_mapIndex < _map.size()) {
        // The chunk holds the same list objects as the outer map, so rows added while a chunk is
        // loaded land in the caller's lists.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // A full chunk is loaded, then replaced by a fresh map rather than cleared, and the
        // counter restarts at 0.
        if (_tmpIndex == 999) {
          loadVariants(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<ProductVariantEntity>>(999);
          _tmpIndex = 0;
        }
      }
      // Loads the last partial chunk. When the key count is an exact multiple of 999, for example
      // 1,998, the counter is 0 here and no empty query runs.
      if(_tmpIndex > 0) {
        loadVariants(_tmpInnerMap);
      }
      // Returns after the chunks, so the oversized map itself is never sent as one query.
      return;
    }
    // Builds a SELECT ending in IN (?,?,?) with one placeholder per key; for three keys
    // appendPlaceholders adds three comma-separated question marks.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `productId`,`sku`,`price`,`salePrice`,`isOnSale`,`stock`,`attributes`,`id`,`product_weight_unit`,`product_weight_weight`,`product_size_unit`,`product_size_width`,`product_size_height`,`product_size_length` FROM `product_variants` WHERE `productId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the key count, because the IN list holds the query's only
    // parameters.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in the key set's iteration order, which does not affect an IN test. A null
    // key binds NULL, which IN never matches, so a product with a null id gets no variants.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Runs in the caller's transaction when it holds one, since it goes through the same database
    // handle.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Looked up by name only to confirm the column exists; -1 returns without adding anything,
      // leaving every list empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "productId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed positions mirror the SELECT list above: productId is 0 and the variant id is 7, so
      // reordering the SELECT text requires renumbering all of these.
      final int _cursorIndexOfProductId = 0;
      final int _cursorIndexOfSku = 1;
      final int _cursorIndexOfPrice = 2;
      final int _cursorIndexOfSalePrice = 3;
      final int _cursorIndexOfIsOnSale = 4;
      final int _cursorIndexOfStock = 5;
      final int _cursorIndexOfAttributes = 6;
      final int _cursorIndexOfId = 7;
      final int _cursorIndexOfUnit = 8;
      final int _cursorIndexOfWeight = 9;
      final int _cursorIndexOfUnit_1 = 10;
      final int _cursorIndexOfWidth = 11;
      final int _cursorIndexOfHeight = 12;
      final int _cursorIndexOfLength = 13;
      while (_cursor.moveToNext()) {
        // Each row is routed to its product's list by productId; a product with three variants
        // gets three entries appended to the same list.
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        final ArrayList<ProductVariantEntity> _tmpRelation = _map.get(_tmpKey);
        // Guards against a productId with no list in this map, which is skipped instead of causing
        // a null dereference.
        if (_tmpRelation != null) {
          final ProductVariantEntity _item_1;
          final String _tmpProductId;
          if (_cursor.isNull(_cursorIndexOfProductId)) {
            _tmpProductId = null;
          } else {
            _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
          }
          final String _tmpSku;
          if (_cursor.isNull(_cursorIndexOfSku)) {
            _tmpSku = null;
          } else {
            _tmpSku = _cursor.getString(_cursorIndexOfSku);
          }
          final Money _tmpPrice;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfPrice)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfPrice);
          }
          _tmpPrice = __moneyConverter.toMoney(_tmp);
          final Money _tmpSalePrice;
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfSalePrice)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfSalePrice);
          }
          _tmpSalePrice = __moneyConverter.toMoney(_tmp_1);
          final Boolean _tmpIsOnSale;
          final Integer _tmp_2;
          if (_cursor.isNull(_cursorIndexOfIsOnSale)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsOnSale);
          }
          if (_tmp_2 == null) {
            _tmpIsOnSale = null;
          } else {
            // Same three-state decoding as for products: NULL stays null, 0 is false, any other
            // integer is true.
            _tmpIsOnSale = _tmp_2 != 0;
          }
          final ProductStockEntity _tmpStock;
          final Integer _tmp_3;
          if (_cursor.isNull(_cursorIndexOfStock)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getInt(_cursorIndexOfStock);
          }
          // A NULL stock column reaches toStock as null, so the converter decides what a missing
          // stock becomes.
          _tmpStock = __productStockConverter.toStock(_tmp_3);
          final Map<String, String> _tmpAttributes;
          final String _tmp_4;
          if (_cursor.isNull(_cursorIndexOfAttributes)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getString(_cursorIndexOfAttributes);
          }
          _tmpAttributes = __collectionConverter.toStringMap(_tmp_4);
          final ProductWeightEntity _tmpProductWeight;
          // Weight is rebuilt when unit or amount is non-NULL; the amount is read with getFloat
          // without a null check, as the adapter writes it whenever a weight exists.
          if (!(_cursor.isNull(_cursorIndexOfUnit) && _cursor.isNull(_cursorIndexOfWeight))) {
            final WeightUnitEntity _tmpUnit;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfUnit)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfUnit);
            }
            _tmpUnit = __weightUnitTypeConverter.toUnit(_tmp_5);
            final float _tmpWeight;
            _tmpWeight = _cursor.getFloat(_cursorIndexOfWeight);
            _tmpProductWeight = new ProductWeightEntity(_tmpUnit,_tmpWeight);
          } else {
            _tmpProductWeight = null;
          }
          final ProductSizeEntity _tmpProductSize;
          // Size is rebuilt when any of its four columns is non-NULL; the three dimensions are
          // read as floats, as the adapter writes them whenever a size exists.
          if (!(_cursor.isNull(_cursorIndexOfUnit_1) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfLength))) {
            final SizeUnitEntity _tmpUnit_1;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfUnit_1)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfUnit_1);
            }
            _tmpUnit_1 = __sizeUnitTypeConverter.toUnit(_tmp_6);
            final float _tmpWidth;
            _tmpWidth = _cursor.getFloat(_cursorIndexOfWidth);
            final float _tmpHeight;
            _tmpHeight = _cursor.getFloat(_cursorIndexOfHeight);
            final float _tmpLength;
            _tmpLength = _cursor.getFloat(_cursorIndexOfLength);
            _tmpProductSize = new ProductSizeEntity(_tmpUnit_1,_tmpWidth,_tmpHeight,_tmpLength);
          } else {
            _tmpProductSize = null;
          }
          // The constructor takes no id, so the id read from position 7 is applied with setId
          // right after the entity is built.
          _item_1 = new ProductVariantEntity(_tmpProductId,_tmpSku,_tmpPrice,_tmpSalePrice,_tmpIsOnSale,_tmpStock,_tmpAttributes,_tmpProductWeight,_tmpProductSize);
          final String _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(_cursorIndexOfId);
          }
          _item_1.setId(_tmpId);
          // Appended in cursor order; the query has no ORDER BY, so the order of variants within a
          // list is whatever SQLite returns.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // Closed in a finally block, so a throwing converter does not leave the cursor open.
      _cursor.close();
    }
  }

  // Image counterpart of loadVariants: same empty-map return, same 999-key chunking and same
  // in-place filling of the caller's lists, over a three-column table.
  private void loadImages(final ArrayMap<String, ArrayList<ProductImageEntity>> _map) {
    Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Large key sets are queried in batches of 999 to stay within SQLite's bind-argument limit.
    if (_map.size() > 999) {
      // Chunks hold the caller's own list objects, so rows loaded per chunk reach the original
      // map's lists.
      ArrayMap<String, ArrayList<ProductImageEntity>> _tmpInnerMap = new ArrayMap<String, ArrayList<ProductImageEntity>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      while(_mapIndex < _map.size()) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          loadImages(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<ProductImageEntity>>(999);
          _tmpIndex = 0;
        }
      }
      // Loads the remainder chunk; with, for example, 1,200 keys this is the second query,
      // covering 201 ids.
      if(_tmpIndex > 0) {
        loadImages(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Selects only the three image columns, in the order the fixed positions below expect.
    _stringBuilder.append("SELECT `id`,`productId`,`url` FROM `product_images` WHERE `productId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Each product id becomes one bound argument; a null id binds NULL and matches no image row.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "productId");
      // Without a productId column no row can be routed, so the lists are left empty.
      if (_itemKeyIndex == -1) {
        return;
      }
      // Positions follow the SELECT order id, productId, url; productId's index from the name
      // lookup is used only to find the owning list.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfProductId = 1;
      final int _cursorIndexOfUrl = 2;
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        final ArrayList<ProductImageEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final ProductImageEntity _item_1;
          final String _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(_cursorIndexOfId);
          }
          final String _tmpProductId;
          if (_cursor.isNull(_cursorIndexOfProductId)) {
            _tmpProductId = null;
          } else {
            _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
          }
          final String _tmpUrl;
          if (_cursor.isNull(_cursorIndexOfUrl)) {
            _tmpUrl = null;
          } else {
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
          }
          // Each matching row becomes one image entity appended to its product's list; image
          // fields need no conversion.
          _item_1 = new ProductImageEntity(_tmpId,_tmpProductId,_tmpUrl);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Reports no converter classes to be supplied from outside; every converter this class uses is
  // created directly as a field.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
