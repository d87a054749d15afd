package com.lorroza.android.siteconfig.db

import org.joda.time.DateTime

/**
 * Wrapper for Room entities that retains the timestamp of when the entity was inserted into
 * the database in [updatedAt]
 */
abstract class TimestampEntity(
  var updatedAt: Long = DateTime.now().millis
)
