/*
 * Turns feature data into Feature models tagged with a website id, using static methods only.
 * There are two sources. A list of API features gives one Feature per entry, carrying its name and
 * limit. An EnabledFeatures flag set gives one Feature for each true flag, named after its
 * FeatureType and with no limit set.
 */
package com.lorroza.android.commerce.business;

import com.lorroza.android.commerce.external.api.model.features.ApiFeature;
import com.lorroza.android.commerce.model.Feature;
import com.lorroza.android.commerce.model.FeatureType;
import com.lorroza.android.siteconfig.datamodel.EnabledFeatures;

import java.util.ArrayList;
import java.util.List;

public class FeatureConverter {

    private FeatureConverter() {
    }

    /**
     * Input order is kept. An empty list yields an empty list, and a null list throws because the
     * loop dereferences it.
     */
    public static List<Feature> fromApiFeatures(List<ApiFeature> apiFeatures, String websiteId) {
        List<Feature> features = new ArrayList<>();
        for (ApiFeature apiFeature : apiFeatures) {
            features.add(fromApiFeature(apiFeature, websiteId));
        }
        return features;
    }

    /**
     * Copies the name and limit fields as they are and stamps the given website id.
     */
    public static Feature fromApiFeature(ApiFeature apiFeature, String websiteId) {
        Feature feature = new Feature();
        feature.setName(apiFeature.feature);
        feature.setLimit(apiFeature.limit);
        feature.setWebsiteId(websiteId);
        return feature;
    }

    /**
     * Only the two flags checked here are mapped. If auto-triggered discounts are on and
     * limited-use discounts are off, the result is a one-element list holding the
     * AUTO_TRIGGERED_DISCOUNTS name. If both are off, the list is empty.
     */
    public static List<Feature> fromEnabledFeatures(EnabledFeatures enabledFeature, String websiteId) {
        List<Feature> features = new ArrayList<>();
        if (enabledFeature.getAutoTriggeredDiscounts()) {
            features.add(fromEnabledFeature(FeatureType.AUTO_TRIGGERED_DISCOUNTS, websiteId));
        }
        if (enabledFeature.getLimitedUseDiscounts()) {
            features.add(fromEnabledFeature(FeatureType.LIMITED_USE_DISCOUNTS, websiteId));
        }
        return features;
    }

    /**
     * The limit stays at Feature's default, because flag-based features carry no limit.
     */
    private static Feature fromEnabledFeature(FeatureType enableFeatureType, String websiteId) {
        Feature feature = new Feature();
        feature.setName(enableFeatureType.getName());
        feature.setWebsiteId(websiteId);
        return feature;
    }
}
