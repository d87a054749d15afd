/*
 * Persists a one-time flag for the traffic spike push promo through the preference accessor. Reads
 * yield true until setTrafficSpikePushPromoAsSeen writes false, and clear delegates to the
 * accessor's own clear.
 */
package com.lorroza.android.analytics.store

import com.lorroza.android.authstore.PreferenceAccessor
import io.reactivex.Single

class PushSettingsCache(private val preferenceAccessor: PreferenceAccessor) : StoreCache {

    fun shouldShowTrafficSpikePushPromo(): Single<Boolean> {
        // The read happens inside fromCallable, so it runs on each subscription and sees any write
        // made before subscribing.
        return Single.fromCallable { preferenceAccessor.getBoolean(KEY_SHOW_TRAFFIC_SPIKE_PUSH_PROMO, KEY_SHOW_TRAFFIC_SPIKE_PUSH_PROMO_DEFAULT_VALUE) }
    }

    fun setTrafficSpikePushPromoAsSeen() {
        preferenceAccessor.set(KEY_SHOW_TRAFFIC_SPIKE_PUSH_PROMO, false)
    }

    override fun clear() {
        preferenceAccessor.clear()
    }

    companion object {
        private const val KEY_SHOW_TRAFFIC_SPIKE_PUSH_PROMO = "KEY_SHOW_TRAFFIC_SPIKE_PUSH_PROMO"
        private const val KEY_SHOW_TRAFFIC_SPIKE_PUSH_PROMO_DEFAULT_VALUE = true
    }
}
