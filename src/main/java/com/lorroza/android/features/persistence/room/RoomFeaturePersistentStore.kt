/*
 * Builds a FeaturePersistentStore by getting a database from a dependency provider, wrapping it,
 * and forwarding every interface call to that wrapper. withContext must be called before build.
 */
package com.lorroza.android.features.persistence.room

import android.content.Context

import com.lorroza.android.features.persistence.FeaturePersistentStore

private const val DATABASE_NAME = "lib-features"

/**
 * [FeaturePersistentStore] implementation which uses Room as the underlying data store.
 */
class RoomFeaturePersistentStore(wrappedStore: FeaturePersistentStore) : FeaturePersistentStore by wrappedStore {

    /**
     * The internal constructor lets code in this module supply its own provider. The public no-arg
     * constructor uses one shared provider.
     */
    class Builder internal constructor(internal val dependencies: BuilderDependencyProvider) {
        constructor() : this(DEPENDENCIES)

        companion object {
            private val DEPENDENCIES = BuilderDependencyProvider()
        }

        private var context: Context? = null

        fun withContext(context: Context): Builder = apply { this.context = context }

        fun build(): RoomFeaturePersistentStore {
            // checkNotNull throws IllegalStateException if withContext was never called. Only the
            // application context is passed on to the dependencies.
            val applicationContext = checkNotNull(context).applicationContext
            val database = dependencies.provideDatabase(applicationContext)
            return RoomFeaturePersistentStore(dependencies.provideDatabaseWrapper(database))
        }
    }
}
