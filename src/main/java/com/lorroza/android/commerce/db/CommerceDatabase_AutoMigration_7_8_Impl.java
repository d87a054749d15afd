/*
 * Upgrades the schema from version 7 to 8 by creating eight settings and lookup tables in one
 * migrate call. Each statement uses IF NOT EXISTS, so a table that is already present is left
 * unchanged instead of raising an error, and its columns are not compared.
 */
package com.lorroza.android.commerce.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class CommerceDatabase_AutoMigration_7_8_Impl extends Migration {
  public CommerceDatabase_AutoMigration_7_8_Impl() {
    // Room applies this migration only to an upgrade step that starts at 7 and ends at 8.
    super(7, 8);
  }

  @Override
  public void migrate(SupportSQLiteDatabase database) {
    // The location's own id is the key, so one website can own many location rows.
    database.execSQL("CREATE TABLE IF NOT EXISTS `square_locations` (`websiteId` TEXT NOT NULL, `name` TEXT NOT NULL, `id` TEXT NOT NULL, `status` TEXT NOT NULL, `type` TEXT NOT NULL, `merchantId` TEXT NOT NULL, `currency` TEXT NOT NULL, `creditCardProcessingEnabled` INTEGER NOT NULL, PRIMARY KEY(`id`))");
    // websiteId is the key, which allows one row per website; the settings tables below follow the
    // same rule.
    database.execSQL("CREATE TABLE IF NOT EXISTS `pos_taxes` (`websiteId` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, PRIMARY KEY(`websiteId`))");
    database.execSQL("CREATE TABLE IF NOT EXISTS `square_settings` (`websiteId` TEXT NOT NULL, `isConnected` INTEGER NOT NULL, `email` TEXT, PRIMARY KEY(`websiteId`))");
    // The flag columns are INTEGER NOT NULL, so each insert must give every flag a value, while
    // mailingListDescription may be null.
    database.execSQL("CREATE TABLE IF NOT EXISTS `pos_settings` (`websiteId` TEXT NOT NULL, `taxesConfigured` INTEGER NOT NULL, `taxIncluded` INTEGER NOT NULL, `mailingListConnected` INTEGER NOT NULL, `mailingListDescription` TEXT, `multipleQuantityAllowedForServices` INTEGER NOT NULL, `testModeOn` INTEGER NOT NULL, `posEnabled` INTEGER NOT NULL, `posAvailable` INTEGER NOT NULL, PRIMARY KEY(`websiteId`))");
    database.execSQL("CREATE TABLE IF NOT EXISTS `pos_display_settings` (`websiteId` TEXT NOT NULL, `displayType` TEXT NOT NULL, `showSoldOutProducts` INTEGER NOT NULL, `showStockCounts` INTEGER NOT NULL, PRIMARY KEY(`websiteId`))");
    database.execSQL("CREATE TABLE IF NOT EXISTS `mailing_list_settings` (`websiteId` TEXT NOT NULL, `isEnabled` INTEGER NOT NULL, `selectedMailingListId` TEXT NOT NULL, PRIMARY KEY(`websiteId`))");
    // Keyed by the list's own id, so a website may hold several lists.
    database.execSQL("CREATE TABLE IF NOT EXISTS `mailing_lists` (`id` TEXT NOT NULL, `websiteId` TEXT NOT NULL, `name` TEXT NOT NULL, `count` INTEGER NOT NULL, `unsubscribedCount` INTEGER NOT NULL, `cleanedCount` INTEGER NOT NULL, PRIMARY KEY(`id`))");
    database.execSQL("CREATE TABLE IF NOT EXISTS `selected_square_location` (`websiteId` TEXT NOT NULL, `locationId` TEXT NOT NULL, PRIMARY KEY(`websiteId`))");
  }
}
