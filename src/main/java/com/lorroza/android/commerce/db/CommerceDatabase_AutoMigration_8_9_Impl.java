/*
 * Upgrades the schema from version 8 to 9 by adding discount_criteria.
 */
package com.lorroza.android.commerce.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class CommerceDatabase_AutoMigration_8_9_Impl extends Migration {
  public CommerceDatabase_AutoMigration_8_9_Impl() {
    super(8, 9);
  }

  @Override
  public void migrate(SupportSQLiteDatabase database) {
    // Apart from id, minimumCartTotalAmount is the only NOT NULL column, so every row must carry
    // an amount; categories and missingCategories are each stored in a single TEXT column.
    database.execSQL("CREATE TABLE IF NOT EXISTS `discount_criteria` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `discountId` TEXT, `type` TEXT, `quantity` INTEGER, `productId` TEXT, `productName` TEXT, `isMissingProduct` INTEGER, `minimumCartTotalAmount` INTEGER NOT NULL, `minimumCartTotalCurrencyCode` TEXT, `categories` TEXT, `missingCategories` TEXT)");
  }
}
