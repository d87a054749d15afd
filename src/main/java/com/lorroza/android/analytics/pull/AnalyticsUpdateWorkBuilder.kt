/*
 * Sets up the analytics sync as periodic WorkManager work. build() reads the repeat interval and
 * required network type from parameters and turns them into a periodic request for
 * AnalyticsUpdateWorker. It tags the request and its TaggedWork wrapper with the same name. An
 * initial delay puts the first run on a Saturday at 10:00 local time.
 */
package com.lorroza.android.analytics.pull

import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import com.lorroza.android.analytics.BuildConfig
import com.lorroza.android.work.PeriodicTaggedWorkBuilder
import com.lorroza.android.work.PeriodicWorkParameters
import com.lorroza.android.work.PeriodicWorkTime
import com.lorroza.android.work.TaggedWork
import java.util.Calendar
import java.util.TimeZone
import java.util.concurrent.TimeUnit

object AnalyticsUpdateWorkBuilder : PeriodicTaggedWorkBuilder {
    /**
     * Built again on every access; the work repeats every 7 units of the build-configured time
     * unit and needs a connected network.
     */
    override val parameters: PeriodicWorkParameters
        get() = PeriodicWorkParameters(
            PeriodicWorkTime(7, BuildConfig.NOTIFICATION_INSIGHTS_TIME_UNIT),
            NetworkType.CONNECTED
        )

    override fun build(): TaggedWork {
        val constraint = Constraints.Builder()
            .setRequiredNetworkType(parameters.networkType)
            .build()

        return TaggedWork(
            "ANALYTICS_DATA_SYNC",
            parameters.toPeriodicWorkRequest()
                .setInputData(data())
                .addTag("ANALYTICS_DATA_SYNC")
                .setInitialDelay(calculateInitialDelay(), TimeUnit.MILLISECONDS)
                .setConstraints(constraint)
                .build()
        )
    }

    // Milliseconds until the next Saturday at 10:00 local time
    private fun calculateInitialDelay(): Long {
        val cal = Calendar.getInstance(TimeZone.getDefault())
        val currentDayOfWeek = cal.get(Calendar.DAY_OF_WEEK)
        // Calendar numbers Sunday as 1 and Saturday as 7, so Wednesday (4) gives 3 days; on a
        // Saturday the difference is 0 and becomes 7, so the first run moves to the next week,
        // even before 10:00.
        var daysToAdd = Calendar.SATURDAY - currentDayOfWeek
        if (daysToAdd <= 0) {
            daysToAdd += 7
        }
        cal.add(Calendar.DAY_OF_WEEK, daysToAdd)
        // Resets the time to midnight so that adding 10 hours lands on 10:00.
        cal[Calendar.HOUR_OF_DAY] = 0
        cal[Calendar.MINUTE] = 0
        cal[Calendar.SECOND] = 0
        cal[Calendar.MILLISECOND] = 0
        cal.add(Calendar.HOUR, 10)
        val saturdayAt10AM = cal.timeInMillis
        val now = Calendar.getInstance(TimeZone.getDefault()).timeInMillis
        return saturdayAt10AM - now
    }
}

private fun PeriodicWorkParameters.toPeriodicWorkRequest(): PeriodicWorkRequest.Builder {
    return PeriodicWorkRequest.Builder(
        AnalyticsUpdateWorker::class.java,
        this.time.repeatInterval,
        this.time.timeUnit
    )
}
