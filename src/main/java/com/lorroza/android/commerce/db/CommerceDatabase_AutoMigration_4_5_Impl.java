/*
 * Upgrades the schema from version 4 to 5 by adding the order_discount table.
 */
package com.lorroza.android.commerce.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class CommerceDatabase_AutoMigration_4_5_Impl extends Migration {
  public CommerceDatabase_AutoMigration_4_5_Impl() {
    super(4, 5);
  }

  @Override
  public void migrate(SupportSQLiteDatabase database) {
    // Every column except id is NOT NULL, so each insert must supply order id, name, description,
    // amount, currency code and code.
    database.execSQL("CREATE TABLE IF NOT EXISTS `order_discount` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `orderId` TEXT NOT NULL, `discountName` TEXT NOT NULL, `description` TEXT NOT NULL, `discountAmount` INTEGER NOT NULL, `discountCurrencyCode` TEXT NOT NULL, `discountCode` TEXT NOT NULL)");
  }
}
