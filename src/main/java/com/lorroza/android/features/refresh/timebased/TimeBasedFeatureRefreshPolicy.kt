package com.lorroza.android.features.refresh.timebased

import android.content.Context

import com.lorroza.android.features.refresh.FeatureRefreshPolicy

import java.util.concurrent.TimeUnit

/**
 * Time-based implementation of [FeatureRefreshPolicy]. Builds upon [TimeBasedFeatureRefreshPersistentStore].
 *
 * The policy is configured at construction time with maximum amount of time to elapse between refreshes. If more than
 * this much time has elapsed since the last refresh, [shouldRefresh] will return true. If not, [shouldRefresh] will
 * return false. See [TimeToLive].
 */
class TimeBasedFeatureRefreshPolicy internal constructor(
    internal val timeToLive: TimeToLive,
    internal val clock: TimeBasedFeatureRefreshClock,
    internal val store: TimeBasedFeatureRefreshPersistentStore) : FeatureRefreshPolicy {
    class Builder internal constructor(internal val dependencies: BuilderDependencyProvider) {
        constructor() : this(DEPENDENCIES)

        companion object {
            private val DEPENDENCIES = BuilderDependencyProvider()
        }

        private var context: Context? = null
        private var timeToLive: TimeToLive? = null

        fun withContext(context: Context): Builder = apply { this.context = context }

        /**
         * The amount of time that must elapse between feature refreshes.
         */
        fun withTimeToLive(duration: Long, unit: TimeUnit): Builder = apply {
            this.timeToLive = TimeToLive(duration, unit)
        }

        fun build(): TimeBasedFeatureRefreshPolicy {
            // Throws IllegalStateException if withTimeToLive was not called. That check runs
            // before the context check.
            val timeToLive = checkNotNull(timeToLive)
            val applicationContext = checkNotNull(context).applicationContext
            val prefs = dependencies.provideSharedPrefs(applicationContext)
            return TimeBasedFeatureRefreshPolicy(timeToLive, dependencies.provideClock(), dependencies.provideStore(prefs))
        }
    }

    /**
     * The comparison is strictly greater. With a two-hour time to live (7,200,000 ms) and the last
     * refresh at t, the next refresh is allowed only once now > t + 7,200,000. If the clock moves
     * back before t, no refresh happens until it passes t again.
     */
    override fun shouldRefresh(): Boolean = clock.currentTimeMillis() - store.lastKnownRefreshTime > timeToLive.unit.toMillis(timeToLive.duration)

    override fun onRefreshed() {
        // Records when the attempt happened, whether or not it succeeded.
        store.lastKnownRefreshTime = clock.currentTimeMillis()
    }

    /**
     * Not validated. A zero or negative duration allows a refresh whenever the clock has moved
     * forward since the last one.
     */
    data class TimeToLive(val duration: Long, val unit: TimeUnit)
}
