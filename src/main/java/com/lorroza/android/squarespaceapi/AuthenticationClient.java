/*
 * Wraps the authentication and site-listing endpoints of Api. Every request goes through a
 * SquarespaceClient built from the given Retrofitter, which supplies the Api instance and runs
 * each Call. Most calls use the OAUTH identifier; token invalidation uses LOGIN. The deprecated
 * getSites methods fetch every site once and then filter the list locally, first by role and then
 * by status.
 */
package com.lorroza.android.squarespaceapi;

import com.lorroza.android.commons.util.Logger;
import com.lorroza.android.squarespaceapi.model.MemberAccount;
import com.lorroza.android.squarespaceapi.model.Site;
import com.lorroza.android.squarespaceapi.model.SiteStatus;
import com.lorroza.android.squarespaceapi.model.WebsiteRole;
import com.lorroza.android.squarespaceapi.responses.CheckAuthenticationResponse;
import com.lorroza.android.squarespaceapi.responses.GetSitesResponse;
import com.lorroza.android.squarespaceapi.utils.FilterFunction;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumSet;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

@SuppressWarnings("WeakerAccess")
public class AuthenticationClient {

    /**
     * Identifiers handed to SquarespaceClient to choose which Api instance handles a request and
     * how that request is run.
     */
    static final String LOGIN = "login";
    static final String OAUTH = "oauth";

    private static final Logger LOG = new Logger(AuthenticationClient.class);

    private final Api api;
    private final SquarespaceClient squarespaceClient;

    /**
     * The SquarespaceClient has to exist before api() is called, because api() delegates to it.
     */
    AuthenticationClient(Retrofitter retrofitter) {
        this.squarespaceClient = new SquarespaceClient(retrofitter);
        this.api = api();
    }

    public MemberAccount checkAuthentication() throws SquarespaceAuthException {
        // /api/2/auth/CheckAuthentication
        Call<CheckAuthenticationResponse> checkAuthResponse = api.checkAuthentication();
        CheckAuthenticationResponse response = squarespaceClient.hitApi(checkAuthResponse, OAUTH).body();
        // Returns only the member from the response and drops the rest of it.
        return response.getMember();
    }

    /**
     * Get all sites accessible by this account, filtered locally by status.
     */
    @Deprecated
    public List<Site> getSites(boolean withActiveRolesOnly) throws SquarespaceAuthException {
        return getSitesForRoles(null, withActiveRolesOnly);
    }

    /**
     * Get all sites for the given roles, filtered locally by role and status.
     */
    @Deprecated
    public List<Site> getSitesForRoles(List<WebsiteRole> websiteRoles, boolean withActiveRolesOnly) throws SquarespaceAuthException {

        // Statuses that are dropped when only active roles are requested.
        final Collection<SiteStatus> withActiveRolesExclusionList = EnumSet.of(SiteStatus.EXPIRED, SiteStatus.BETA, SiteStatus.REMOVED);

        // Fetches without permissions, since only roles and status are needed for filtering.
        List<Site> allSites = getAllSites(false);

        List<Site> filteredByRole = filter(allSites, new FilterFunction<Site>() {
            @Override
            public boolean filter(Site o) {
                // A null role list turns role filtering off, so every site passes this step.
                return websiteRoles == null || rolesIntersect(o.getRoles(), websiteRoles);
            }
        });

        return filter(filteredByRole, new FilterFunction<Site>() {
            @Override
            public boolean filter(Site o) {
                // With withActiveRolesOnly false, every site passes; when it is true, a site
                // passes only if its status is outside the exclusion set, so an EXPIRED site is
                // dropped.
                return !withActiveRolesOnly || !withActiveRolesExclusionList.contains(o.getStatus());
            }
        });
    }

    /**
     * Filter the given list by applying {@link FilterFunction#filter(Object)}
     * to each item. Return a new List containing all of the items
     * for which the filter function returns true.
     */
    private <T> List<T> filter(List<T> someList, FilterFunction<T> filter) {
        List<T> newList = new ArrayList<T>();
        for (T anItem : someList) {
            if (filter.filter(anItem)) {
                newList.add(anItem);
            }
        }
        return newList;
    }

    private boolean rolesIntersect(Collection<WebsiteRole> siteRoles, Collection<WebsiteRole> filterRoles) {
        // Copies the site's roles first so retainAll cannot change the Site itself. For site roles
        // {A, B} and filter {B}, the copy becomes {B}, which is not empty, so the result is true.
        List<WebsiteRole> intersected = new ArrayList<WebsiteRole>(siteRoles);
        intersected.retainAll(filterRoles);
        return !intersected.isEmpty();
    }

    public List<Site> getAllSites(boolean withPermissions) throws SquarespaceAuthException {
        // Asks for the Api through api() on each call instead of reusing the field.
        Call<GetSitesResponse> sitesCall = api().getAllSites(withPermissions);
        GetSitesResponse sitesResponse = squarespaceClient.hitApi(sitesCall, OAUTH).body();
        return sitesResponse.getResults();
    }

    public Site getSite(String projectId, boolean withPermissions) throws SquarespaceAuthException {
        Call<Site> sitesCall = api().getSite(projectId, withPermissions);
        Response<Site> response = squarespaceClient.hitApi(sitesCall, OAUTH);
        return response.body();
    }


    private Api api() {
        return squarespaceClient.getApi(OAUTH, Api.class);
    }

    private Api getApiForIdentifier(String identifier) {
        return squarespaceClient.getApi(identifier, Api.class);
    }


    /**
     * Call the api to tell the server to invalidate the token
     *
     * @param token the token to invalidate
     * @throws SquarespaceAuthException if there is a problem on the server or it's down
     */
    boolean invalidateExistingAuthToken(String token) throws SquarespaceAuthException {
        // Sends the token in its own Authorization header through the LOGIN Api, so the request
        // names exactly the token being revoked.
        Call<Void> invalidateCall = getApiForIdentifier(LOGIN).invalidateExistingAuthToken("Bearer " + token);
        return squarespaceClient.hitApi(invalidateCall, LOGIN).isSuccessful();
    }
}
