/*
 * Binds the generic repository relay to the subscribers overview model as one injected shared
 * instance.
 */
package com.lorroza.android.analytics.repositoryrelay

import com.lorroza.android.analytics.busrelay.AuthExpiredRelay
import com.lorroza.android.analytics.model.subscribers.SubscribersOverview
import com.lorroza.android.analytics.repository.SubscribersRepository
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SubscribersRepositoryRelay
@Inject constructor(
    repository: SubscribersRepository,
    authExpiredRelay: AuthExpiredRelay
) : RepositoryRelay<SubscribersOverview>(repository, authExpiredRelay) {

    // Supplies the concrete class at run time, because the base's type argument is erased and
    // cannot be read there.
    override fun getDataType(): Class<SubscribersOverview> {
        return SubscribersOverview::class.java
    }

}
