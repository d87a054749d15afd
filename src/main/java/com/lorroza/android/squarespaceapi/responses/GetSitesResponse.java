/*
 * Holds the list of sites read from the websites body and never returns it as null.
 */
package com.lorroza.android.squarespaceapi.responses;

import com.lorroza.android.squarespaceapi.model.Site;

import java.util.ArrayList;
import java.util.List;

/**
 * Body of GET /api/3/mobile/websites.
 */
public class GetSitesResponse {

    private List<Site> results;

    public List<Site> getResults() {
        // A null field gives a fresh empty list on each call, so items added to that list are not
        // kept.
        return results == null ? new ArrayList<>() : results;
    }
}
