/*
 * Maps each of the two qualified PreferencePersistentStore bindings to the PersistentStore
 * interface, so lifetime and session storage stay separate bindings of one type.
 */
package com.lorroza.android.commerce.di.module.common.persistence.keyed

import com.lorroza.android.core.keyed.LifetimePersistent
import com.lorroza.android.core.keyed.PersistentStore
import com.lorroza.android.core.keyed.PreferencePersistentStore
import com.lorroza.android.core.keyed.SessionPersistent

import dagger.Binds
import dagger.Module
import dagger.Reusable
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
internal abstract class AppKeyedPersistenceModule {
    /**
     * The qualifier on the function and the one on its parameter must match; if only the
     * parameter's changed to SessionPersistent, lifetime callers would get the session file.
     */
    @LifetimePersistent
    @Binds
    @Reusable
    abstract fun bindLifetimeStore(
        @LifetimePersistent store: PreferencePersistentStore
    ): PersistentStore

    @SessionPersistent
    @Binds
    @Reusable
    abstract fun bindSessionStore(@SessionPersistent store: PreferencePersistentStore): PersistentStore
}
