/*
 * pull() emits an empty list of strings and stores nothing; the cache methods report an empty list
 * with timestamp 0, data that is never fresh, and no error.
 */
package com.lorroza.android.analytics.repository

import com.lorroza.android.analytics.repositoryrelay.CachedData
import com.lorroza.android.analytics.util.ThreadUtils
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Repository for push notification settings; currently always yields an empty list.
 */
@Singleton
class PushSettingsRepository @Inject constructor() : Repository<List<String>> {
    override fun pull(): Single<List<String>> {
        return ThreadUtils.createSingle {
            listOf<String>()
        }.doOnSuccess {

        }.doOnError {

        }
    }

    override fun getCached(): CachedData<List<String>> {
        return CachedData(listOf(), 0)
    }

    override fun hasError(): Boolean = false


    override fun isCachedDataFresh(): Boolean = false

}
