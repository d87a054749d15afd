/*
 * Base entity whose updatedAt defaults to creation time in epoch milliseconds.
 */
package com.lorroza.android.squarespaceapp.db

import org.joda.time.DateTime

abstract class TimestampEntity(
    var updatedAt: Long = DateTime.now().millis
)
