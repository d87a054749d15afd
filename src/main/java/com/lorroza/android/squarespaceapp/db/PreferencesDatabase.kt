/*
 * Separate Room database holding only unsaved editor state at schema version 1, kept apart from
 * the disposable cache database.
 */
package com.lorroza.android.squarespaceapp.db

import androidx.room.Database
import androidx.room.RoomDatabase
import com.lorroza.android.squarespaceapp.db.editor.UnsavedStateEntity
import com.lorroza.android.squarespaceapp.db.editor.UnsavedStateDao

@Database(entities = [UnsavedStateEntity::class], version = 1)
abstract class PreferencesDatabase : RoomDatabase() {
    abstract fun unsavedStateDao(): UnsavedStateDao
}
