/*
 * Declares a Retrofit service in which every method maps one analytics endpoint to a GET request
 * and returns a Call that does nothing until it is executed or enqueued. Fixed query strings are
 * built from the companion's constants inside the @GET paths, and Retrofit appends each method's
 * @Query arguments after them. The geography and traffic-source methods form drill-down levels
 * that repeat the parent's keys as path or query values, while the V2 and V3 methods cover reports
 * keyed by a start and end date.
 */
package com.lorroza.android.analytics.external

import com.lorroza.android.analytics.model.AnalyticsSettings
import com.lorroza.android.analytics.model.abandonedcart.AbandonedCart
import com.lorroza.android.analytics.model.activitylog.ActivityLog
import com.lorroza.android.analytics.model.commerce.CommerceOverview
import com.lorroza.android.analytics.model.conversions.Conversions
import com.lorroza.android.analytics.model.geography.GeographyOverview
import com.lorroza.android.analytics.model.googlesearch.GoogleSearch
import com.lorroza.android.analytics.model.popularcontent.PopularContent
import com.lorroza.android.analytics.model.purchasefunnel.PurchaseFunnel
import com.lorroza.android.analytics.model.subscribers.SubscribersOverview
import com.lorroza.android.analytics.model.traffic.AnomalyReport
import com.lorroza.android.analytics.model.traffic.TrafficOverview
import com.lorroza.android.analytics.model.trafficsources.TrafficChannels
import com.lorroza.android.analytics.model.trafficsources.TrafficSources
import com.lorroza.android.squarespaceapi.SquarespaceAuthException
import com.lorroza.android.testing_pact_annotations.PactOptIn
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface AnalyticsApi {

    companion object {
        /**
         * This value has no leading slash, so Retrofit resolves it relative to the base URL's
         * path. V2 and V3 start with a slash, so they replace that path from the host root.
         */
        const val CENSUS_FRONTEND_V1 = "api/census-frontend/1"
        /**
         * This fixed numeric form goes only on some V2 paths. The subscriber, traffic and commerce
         * overview calls take granularity as an argument instead, and the census-frontend calls
         * use the DAILY form.
         */
        const val GRANULARITY = "granularity=2"
        const val DEVICES = "devices=200"
        const val V2 = "/api/2"
        const val V3 = "/api/3"
        const val MOBILE_CLIENT = "mobileClient=true"
        const val MAX_POINTS = "maxPoints=31"
        /**
         * The string is split only for line length and joins to
         * limit=50&isAscending=false&granularity=DAILY, so the ampersand ending the first piece
         * must stay or two parameters would merge.
         */
        const val TRAFFIC_PARAMS = "limit=50&" +
                "isAscending=false&granularity=DAILY"
        /**
         * This is TRAFFIC_PARAMS plus sortBy=visits, used by the second and third traffic-source
         * levels.
         */
        const val TRAFFIC_CHILD_VIEW_PARAMS = "limit=50&" +
                "sortBy=visits&isAscending=false&granularity=DAILY"
        /**
         * This sends no limit parameter, unlike the traffic-source constants.
         */
        const val GEOGRAPHY_CHILD_VIEW_PARAMS = "sortBy=visits&" +
                "isAscending=false&granularity=DAILY"
        const val ASCENDING_GRANULARITY_PARAMS = "isAscending=false&" +
                "granularity=DAILY"
    }

    // -----------------------------------------------------------------------
    // ANALYTICS GETTERS
    // -----------------------------------------------------------------------

    @Throws(SquarespaceAuthException::class)
    @GET("$CENSUS_FRONTEND_V1/activity-log?$DEVICES")
    fun getActivityLog(@Query("startIdExclusive") startId: String,
                       @Query("visitFilter") ipAddressFilter: String): Call<ActivityLog>

    @Throws(SquarespaceAuthException::class)
    @GET("$CENSUS_FRONTEND_V1/geography/metrics/countries?$ASCENDING_GRANULARITY_PARAMS")
    fun getGeographyOverview(@Query("startMillis") startMillis: Long,
                             @Query("endMillis") endMillis: Long): Call<GeographyOverview>

    @Throws(SquarespaceAuthException::class)
    @GET("$CENSUS_FRONTEND_V1/geography/metrics/countries/{countryCode}/regions?" +
            "$GEOGRAPHY_CHILD_VIEW_PARAMS")
    /**
     * countryCode fills the {countryCode} segment, URL-encoded by Retrofit, and the result reuses
     * GeographyOverview, so regions arrive in the same shape as countries.
     */
    fun getGeographyOverviewForCountry(@Path("countryCode") countryCode: String,
                                       @Query("startMillis") startMillis: Long,
                                       @Query("endMillis") endMillis: Long): Call<GeographyOverview>

    @Throws(SquarespaceAuthException::class)
    @GET("$CENSUS_FRONTEND_V1/geography/metrics/countries/{countryCode}/regions/{regionCode}/" +
            "cities?$GEOGRAPHY_CHILD_VIEW_PARAMS")
    /**
     * Both codes fill path segments in order. For example, country US and region CA give
     * countries/US/regions/CA/cities.
     */
    fun getGeographyOverviewForRegion(@Path("countryCode") countryCode: String,
                                      @Path("regionCode") regionCode: String,
                                      @Query("startMillis") startMillis: Long,
                                      @Query("endMillis") endMillis: Long): Call<GeographyOverview>

    @Throws(SquarespaceAuthException::class)
    @GET("$CENSUS_FRONTEND_V1/traffic-sources/overview?$TRAFFIC_PARAMS")
    fun getTrafficSources(@Query("startMillis") startMillis: Long,
                          @Query("endMillis") endMillis: Long): Call<TrafficSources>

    @Throws(SquarespaceAuthException::class)
    @GET("$CENSUS_FRONTEND_V1/traffic-sources/sources/secondLevel?$TRAFFIC_CHILD_VIEW_PARAMS")
    fun getTrafficSourcesChannelMetrics(@Query("firstLevelSourceKey") firstLevelSourceKey: String,
                                        @Query("startMillis") startMillis: Long,
                                        @Query("endMillis") endMillis: Long)
            : Call<TrafficChannels>

    /**
     * The Kotlin names differ from the wire names: channel is sent as firstLevelSourceKey, the
     * same query name the second-level call uses, and domain is sent as secondLevelSourceKey.
     */
    @Throws(SquarespaceAuthException::class)
    @GET("$CENSUS_FRONTEND_V1/traffic-sources/sources/thirdLevel?$TRAFFIC_CHILD_VIEW_PARAMS")
    fun getTrafficSourcesChannelDomainMetrics(@Query("firstLevelSourceKey") channel: String,
                                              @Query("secondLevelSourceKey") domain: String,
                                              @Query("startMillis") startMillis: Long,
                                              @Query("endMillis") endMillis: Long)
            : Call<TrafficChannels>

    /**
     * This call takes a single date rather than a range and fixes granularity and devices in the
     * path.
     */
    @Throws(SquarespaceAuthException::class)
    @GET("$V2/census/anomaly/details?$GRANULARITY&$DEVICES")
    fun getAnomalyDetails(@Query("date") date: Long,
                          @Query("metricType") metricType: String): Call<AnomalyReport>

    /**
     * This is the only call on the V3 root, and it takes no arguments.
     */
    @PactOptIn(producerName = "census")
    @GET("$V3/census/settings")
    fun getSettings(): Call<AnalyticsSettings>

    @Throws(SquarespaceAuthException::class)
    @PactOptIn(producerName = "census")
    @GET("$V2/census/GetPopularContent")
    fun getPopularContent(@Query("startDate") start: Long,
                          @Query("endDate") end: Long): Call<PopularContent>

    /**
     * Retrofit leaves a null granularity or comparison out of the URL rather than sending it
     * empty.
     */
    @Throws(SquarespaceAuthException::class)
    @PactOptIn(producerName = "census")
    @GET("$V2/census/subscribers?$MOBILE_CLIENT&$MAX_POINTS")
    fun getSubscribers(@Query("startDate") startDate: Long,
                       @Query("endDate") endDate: Long,
                       @Query("granularity") granularity: Int?,
                       @Query("comparison") comparison: Int?): Call<SubscribersOverview>

    /**
     * The fixed devices, mobileClient and maxPoints values sit before the appended start, end and
     * optional parameters.
     */
    @Throws(SquarespaceAuthException::class)
    @GET("$V2/census/GetTrafficOverview?$DEVICES&$MOBILE_CLIENT&$MAX_POINTS")
    fun getTrafficOverview(@Query("startDate") start: Long,
                           @Query("endDate") end: Long,
                           @Query("granularity") granularity: Int?,
                           @Query("comparison") comparison: Int?): Call<TrafficOverview>

    @Throws(SquarespaceAuthException::class)
    @GET("$V2/census/GetCommerceOverview?$DEVICES&$MOBILE_CLIENT&$MAX_POINTS")
    fun getCommerceOverview(@Query("startDate") start: Long,
                            @Query("endDate") end: Long,
                            @Query("granularity") granularity: Int?,
                            @Query("comparison") comparison: Int?): Call<CommerceOverview>

    /**
     * Here granularity is fixed in the path, and no comparison can be requested.
     */
    @Throws(SquarespaceAuthException::class)
    @GET("$V2/census/GetAbandonedCheckouts?$GRANULARITY&$DEVICES")
    fun getAbandonedCart(@Query("startDate") start: Long,
                         @Query("endDate") end: Long): Call<AbandonedCart>


    @Throws(SquarespaceAuthException::class)
    @PactOptIn(producerName = "census")
    @GET("$V2/census/GetPurchaseFunnel?$DEVICES")
    fun getPurchaseFunnel(@Query("startDate") start: Long,
                          @Query("endDate") end: Long,
                          @Query("productId") productId: String): Call<PurchaseFunnel>

    /**
     * limit is a non-null Int, so it is sent on every request.
     */
    @Throws(SquarespaceAuthException::class)
    @GET("$V2/census/googlesearch/overview?$GRANULARITY&$DEVICES")
    fun getGoogleSearch(@Query("startDate") startDate: Long,
                        @Query("endDate") endDate: Long,
                        @Query("limit") limit: Int): Call<GoogleSearch>

    @Throws(SquarespaceAuthException::class)
    @GET("$V2/census/conversions/overview?$GRANULARITY&$DEVICES")
    fun getConversions(@Query("startDate") startDate: Long,
                       @Query("endDate") endDate: Long): Call<Conversions>
}
