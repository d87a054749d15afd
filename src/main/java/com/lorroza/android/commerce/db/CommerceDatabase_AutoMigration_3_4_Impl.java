/*
 * Upgrades the schema from version 3 to 4 by adding an order_history table, whose rows each need
 * an orderId and get an automatically assigned integer id.
 */
package com.lorroza.android.commerce.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class CommerceDatabase_AutoMigration_3_4_Impl extends Migration {
  public CommerceDatabase_AutoMigration_3_4_Impl() {
    super(3, 4);
  }

  @Override
  public void migrate(SupportSQLiteDatabase database) {
    database.execSQL("CREATE TABLE IF NOT EXISTS `order_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `orderId` TEXT NOT NULL, `timestamp` INTEGER, `description` TEXT, `initiatedBy` TEXT)");
  }
}
