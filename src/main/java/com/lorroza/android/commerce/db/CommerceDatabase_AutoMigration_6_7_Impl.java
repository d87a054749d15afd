/*
 * Upgrades the schema from version 6 to 7 by adding the discount_template table.
 */
package com.lorroza.android.commerce.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class CommerceDatabase_AutoMigration_6_7_Impl extends Migration {
  public CommerceDatabase_AutoMigration_6_7_Impl() {
    super(6, 7);
  }

  @Override
  public void migrate(SupportSQLiteDatabase database) {
    // Only amount, percentage and shippingOptionMissing are NOT NULL, so every row must set these
    // three numbers while each text column may stay null.
    database.execSQL("CREATE TABLE IF NOT EXISTS `discount_template` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `discountId` TEXT, `type` TEXT, `amount` INTEGER NOT NULL, `currencyCode` TEXT, `percentage` INTEGER NOT NULL, `shippingOptionMissing` INTEGER NOT NULL, `shippingOptionId` TEXT, `shippingOptionName` TEXT, `shippingOptionType` TEXT, `shippingSelectedService` TEXT)");
  }
}
