/*
 * Upgrades the schema from version 5 to 6 by adding discount_trigger, where discountId and type
 * are required and code may be null.
 */
package com.lorroza.android.commerce.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class CommerceDatabase_AutoMigration_5_6_Impl extends Migration {
  public CommerceDatabase_AutoMigration_5_6_Impl() {
    super(5, 6);
  }

  @Override
  public void migrate(SupportSQLiteDatabase database) {
    database.execSQL("CREATE TABLE IF NOT EXISTS `discount_trigger` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `discountId` TEXT NOT NULL, `code` TEXT, `type` TEXT NOT NULL)");
  }
}
