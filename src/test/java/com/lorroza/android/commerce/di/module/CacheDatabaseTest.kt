/*
 * Builds CacheDatabase in memory through Room's builder and checks that a fresh one holds no
 * products. Main-thread queries are allowed because Room otherwise rejects database access on the
 * main thread, which is where this test reads.
 */
package com.lorroza.android.commerce.di.module

import android.app.Application
import androidx.room.Room
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CacheDatabaseTest {

    @Test
    fun theCacheDatabaseIsBuiltThroughRoomsBuilder() {
        val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), CacheDatabase::class.java)
            .allowMainThreadQueries()
            .build()
        // a fresh cache holds no products
        assertEquals(0, database.productDao().products().size)
        database.close()
    }
}
