/*
 * Fetches analytics reports for one site over HTTP and returns the parsed response bodies. Each
 * public method resolves an AnalyticsApi for the caller's identifier through getApiForIdentifier,
 * builds a retrofit Call from its arguments, and runs it through the shared squarespaceClient with
 * hitApi. Optional granularity and comparison enums are turned into their string values or null
 * before the call. Only getGoogleSearch inspects errors itself, turning a permission failure or a
 * 404 into an empty result.
 */
package com.lorroza.android.analytics.external;

import androidx.annotation.Nullable;

import com.lorroza.android.analytics.model.AnalyticsSettings;
import com.lorroza.android.analytics.model.ComparisonType;
import com.lorroza.android.analytics.model.Granularity;
import com.lorroza.android.analytics.model.abandonedcart.AbandonedCart;
import com.lorroza.android.analytics.model.activitylog.ActivityLog;
import com.lorroza.android.analytics.model.commerce.CommerceOverview;
import com.lorroza.android.analytics.model.conversions.Conversions;
import com.lorroza.android.analytics.model.geography.GeographyOverview;
import com.lorroza.android.analytics.model.googlesearch.GoogleSearch;
import com.lorroza.android.analytics.model.popularcontent.PopularContent;
import com.lorroza.android.analytics.model.purchasefunnel.PurchaseFunnel;
import com.lorroza.android.analytics.model.subscribers.SubscribersOverview;
import com.lorroza.android.analytics.model.traffic.AnomalyReport;
import com.lorroza.android.analytics.model.traffic.TrafficOverview;
import com.lorroza.android.analytics.model.trafficsources.TrafficChannels;
import com.lorroza.android.analytics.model.trafficsources.TrafficSources;
import com.lorroza.android.authstore.AuthId;
import com.lorroza.android.squarespaceapi.ApiPermissionException;
import com.lorroza.android.squarespaceapi.Retrofitter;
import com.lorroza.android.squarespaceapi.SquarespaceAuthException;
import com.lorroza.android.squarespaceapi.SquarespaceClient;
import com.lorroza.android.squarespaceapi.UnhandledApiErrorException;

import retrofit2.Call;

public class AnalyticsClient {

    /**
     * Built once in the constructor and shared by every request; it both produces the API
     * interface and executes each Call.
     */
    private SquarespaceClient squarespaceClient;

    public AnalyticsClient(Retrofitter retrofitter) {
        this.squarespaceClient = new SquarespaceClient(retrofitter);
    }

    public CommerceOverview getCommerceOverview(AuthId authId, long start, long end,
                                                @Nullable Granularity granularity, @Nullable ComparisonType comparison) throws SquarespaceAuthException {
        // A null granularity or comparison is sent as null; otherwise its getValue() is sent. For
        // example, granularity null with a comparison set sends null and then
        // comparison.getValue().
        Call<CommerceOverview> hitApi = getApiForIdentifier(authId.getIdentifier()).getCommerceOverview(start, end,
                (granularity == null) ? null : granularity.getValue(),
                (comparison != null) ? comparison.getValue() : null);
        // The result is whatever body() holds on the response returned by hitApi; no null check is
        // made here.
        return squarespaceClient.hitApi(hitApi).body();
    }

    /**
     * Unlike its neighbours this takes the raw identifier string instead of an AuthId, but
     * resolves the API the same way.
     */
    public TrafficOverview getTrafficOverview(String identifier, long start, long end, @Nullable Granularity granularity,
                                              @Nullable ComparisonType comparison) throws SquarespaceAuthException {
        Call<TrafficOverview> hitApi = getApiForIdentifier(identifier).getTrafficOverview(start, end,
                (granularity == null) ? null : granularity.getValue(),
                (comparison != null) ? comparison.getValue() : null);
        return squarespaceClient.hitApi(hitApi).body();
    }

    public PurchaseFunnel getPurchaseFunnel(AuthId authId, String primaryMetric, long start,
                                            long end) throws SquarespaceAuthException {
        // The API method takes primaryMetric last, after the time range, though this method
        // receives it before start and end.
        Call<PurchaseFunnel> hitApi = getApiForIdentifier(authId.getIdentifier()).getPurchaseFunnel(start, end, primaryMetric);
        return squarespaceClient.hitApi(hitApi).body();
    }

    public PopularContent getPopularContent(AuthId authId, long start, long end) throws SquarespaceAuthException {
        Call<PopularContent> hitApi = getApiForIdentifier(authId.getIdentifier()).getPopularContent(start, end);
        return squarespaceClient.hitApi(hitApi).body();
    }

    public TrafficSources getTrafficSources(AuthId authId, long start, long end) throws SquarespaceAuthException {
        Call<TrafficSources> hitApi = getApiForIdentifier(authId.getIdentifier()).getTrafficSources(start, end);
        return squarespaceClient.hitApi(hitApi).body();
    }

    public TrafficChannels getTrafficSourcesChannelMetrics(AuthId authId, long start, long end, String channel) throws SquarespaceAuthException {
        // channel goes first in the API call, ahead of the time range, while this method takes it
        // last.
        Call<TrafficChannels> hitApi = getApiForIdentifier(authId.getIdentifier()).getTrafficSourcesChannelMetrics(channel, start, end);
        // This method uses the two-argument hitApi overload with the identifier, as do the channel
        // domain, both activity log and subscriber methods; the rest use the one-argument
        // overload.
        return squarespaceClient.hitApi(hitApi, authId.getIdentifier()).body();
    }

    public TrafficChannels getTrafficSourcesChannelDomainMetrics(AuthId authId, long start, long end, String channel, String domain) throws SquarespaceAuthException {
        // channel and domain are passed ahead of start and end, reversing this method's own
        // parameter order.
        Call<TrafficChannels> hitApi = getApiForIdentifier(authId.getIdentifier()).getTrafficSourcesChannelDomainMetrics(channel, domain, start, end);
        return squarespaceClient.hitApi(hitApi, authId.getIdentifier()).body();
    }

    public AbandonedCart getAbandonedCart(AuthId authId, long start, long end) throws SquarespaceAuthException {
        Call<AbandonedCart> hitApi = getApiForIdentifier(authId.getIdentifier()).getAbandonedCart(start, end);
        return squarespaceClient.hitApi(hitApi).body();
    }

    public AnalyticsSettings getSettings(AuthId authId) throws SquarespaceAuthException {
        Call<AnalyticsSettings> hitApi = getApiForIdentifier(authId.getIdentifier()).getSettings();
        return squarespaceClient.hitApi(hitApi).body();
    }

    public ActivityLog getActivityLog(AuthId authId, String timeRange) throws SquarespaceAuthException {
        // The address argument is null here; this is the only difference from
        // getActivityLogForIpAddress, which passes its ipAddress in that position.
        Call<ActivityLog> hitApi = getApiForIdentifier(authId.getIdentifier()).getActivityLog(timeRange, null);
        return squarespaceClient.hitApi(hitApi, authId.getIdentifier()).body();
    }

    public ActivityLog getActivityLogForIpAddress(AuthId authId, String timeRange, String ipAddress) throws SquarespaceAuthException {
        Call<ActivityLog> hitApi = getApiForIdentifier(authId.getIdentifier()).getActivityLog(timeRange, ipAddress);
        return squarespaceClient.hitApi(hitApi, authId.getIdentifier()).body();
    }

    public SubscribersOverview getSubscribers(AuthId authId, long startDate, long endDate, @Nullable Granularity granularity,
                                              @Nullable ComparisonType comparison) throws SquarespaceAuthException {
        // Same null-or-getValue mapping as the commerce and traffic overviews, applied to
        // startDate and endDate.
        Call<SubscribersOverview> hitApi = getApiForIdentifier(authId.getIdentifier()).getSubscribers(startDate, endDate,
                (granularity == null ? null : granularity.getValue()), comparison == null ? null : comparison.getValue());
        return squarespaceClient.hitApi(hitApi, authId.getIdentifier()).body();
    }

    public GeographyOverview getGeographyOverview(AuthId authId, long startDate, long endDate) throws SquarespaceAuthException {
        Call<GeographyOverview> hitApi = getApiForIdentifier(authId.getIdentifier()).getGeographyOverview(startDate, endDate);
        return squarespaceClient.hitApi(hitApi).body();
    }

    public GeographyOverview getGeographyOverviewForCountry(AuthId authId, long startDate, long endDate, String country) throws SquarespaceAuthException {
        // country precedes the time range in the API call.
        Call<GeographyOverview> hitApi = getApiForIdentifier(authId.getIdentifier()).getGeographyOverviewForCountry(country, startDate, endDate);
        return squarespaceClient.hitApi(hitApi).body();
    }

    public GeographyOverview getGeographyOverviewForRegion(AuthId authId, long startDate, long endDate, String country, String region) throws SquarespaceAuthException {
        // country and region precede the time range in the API call.
        Call<GeographyOverview> hitApi = getApiForIdentifier(authId.getIdentifier()).getGeographyOverviewForRegion(country, region, startDate, endDate);
        return squarespaceClient.hitApi(hitApi).body();
    }

    public Conversions getConversions(AuthId authId, long startDate, long endDate) throws SquarespaceAuthException {
        Call<Conversions> hitApi = getApiForIdentifier(authId.getIdentifier()).getConversions(startDate, endDate);
        return squarespaceClient.hitApi(hitApi).body();
    }

    public GoogleSearch getGoogleSearch(AuthId authId, long startDate, long endDate) throws SquarespaceAuthException {
        // The third argument is fixed at 200 and is not exposed to callers.
        Call<GoogleSearch> hitApi = getApiForIdentifier(authId.getIdentifier()).getGoogleSearch(startDate, endDate, 200);
        GoogleSearch googleSearch;
        // The response is read inside the try so that the errors below can be replaced with an
        // empty result instead of reaching the caller.
        try {
            googleSearch = squarespaceClient.hitApi(hitApi).body();
        } catch (ApiPermissionException e) {
            // A permission error yields an empty report built by createEmptyGoogleSearch, so
            // callers get an object rather than an exception.
            googleSearch = GoogleSearch.Companion.createEmptyGoogleSearch();
        } catch (UnhandledApiErrorException e) {
            // a 404 yields an empty result instead of an error
            if (e.getResponse().code() == 404) {
                googleSearch = GoogleSearch.Companion.createEmptyGoogleSearch();
            } else {
                // Any status other than 404 is rethrown unchanged, so only that one code is
                // swallowed.
                throw e;
            }
        }
        return googleSearch;

    }

    public AnomalyReport getAnomalyDetails(AuthId authId, long timestamp) throws SquarespaceAuthException {
        // The metric is fixed to "VISITS"; callers can choose only the timestamp.
        Call<AnomalyReport> hitApi = getApiForIdentifier(authId.getIdentifier()).getAnomalyDetails(timestamp, "VISITS");
        return squarespaceClient.hitApi(hitApi).body();
    }

    private AnalyticsApi getApiForIdentifier(String identifier) {
        // Called once per request, so each Call is built on the API that getApi returns for the
        // given identifier and AnalyticsApi class.
        return squarespaceClient.getApi(identifier, AnalyticsApi.class);
    }
}
