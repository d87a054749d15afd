/*
 * Keeps features in a local store and refreshes them from a remote API, returning RxJava Singles
 * that do their work only when subscribed. pullFeatures fetches by short site id, converts the
 * results tagged with the full site id, replaces the stored rows and emits the new list, running
 * on the injected IO scheduler. getFeatures reads stored rows by site id on the subscriber's own
 * thread. Both bodies synchronize on the one shared instance, so a read never interleaves with a
 * replace.
 */
package com.lorroza.android.commerce.business.features;

import com.lorroza.android.commerce.business.FeatureConverter;
import com.lorroza.android.commerce.db.dao.FeaturesDao;
import com.lorroza.android.commerce.di.qualifier.IoThreaded;
import com.lorroza.android.commerce.external.api.features.FeaturesApiClient;
import com.lorroza.android.commerce.model.Feature;
import com.lorroza.android.squarespaceapi.SquarespaceAuthException;

import io.reactivex.Scheduler;
import io.reactivex.Single;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Deprecated
@Singleton
public class FeatureRepository {

    private final Scheduler subscribeOnScheduler;
    private final FeaturesApiClient featuresApiClient;
    private final FeaturesDao featuresDao;

    @Inject
    public FeatureRepository(@IoThreaded Scheduler subscribeOnScheduler,
                             FeaturesApiClient featuresApiClient,
                             FeaturesDao featuresDao) {
        this.subscribeOnScheduler = subscribeOnScheduler;
        this.featuresApiClient = featuresApiClient;
        this.featuresDao = featuresDao;
    }

    public Single<List<Feature>> pullFeatures(String siteShortId, String siteId) {
        return Single.fromCallable(() ->
                pullFeaturesInternal(siteShortId, siteId)
        ).subscribeOn(subscribeOnScheduler);
    }

    public Single<List<Feature>> getFeatures(String siteId) {
        return Single.fromCallable(() ->
                getFeaturesInternal(siteId)
        );
    }

    private synchronized List<Feature> getFeaturesInternal(String siteId) {
        return featuresDao.findAllByWebsiteId(siteId);
    }

    private synchronized List<Feature> pullFeaturesInternal(String siteShortId, String siteId) throws SquarespaceAuthException {
        List<Feature> features = FeatureConverter.fromApiFeatures(featuresApiClient.getFeatures(siteShortId).getResults(), siteId);
        // The fetch and conversion run before deleteAll, so a thrown SquarespaceAuthException
        // leaves the stored rows untouched. deleteAll must run before save so that the store ends
        // up holding exactly the fetched list.
        featuresDao.deleteAll();
        featuresDao.save(features);
        return features;
    }
}
