/*
 * Site-chooser view contract: it shows fetched websites and toggles the progress, refresh and
 * empty states. It also gets callbacks when the same site is selected again and when the selected
 * site's features have been pulled.
 */
package com.lorroza.android.commerce.ui.view.presenter;

import com.lorroza.android.commerce.model.Website;

import java.util.List;

public interface SiteChooserView extends MvpView {

    void showFetchedWebsites(List<Website> fetchedWebsites);

    void showProgress();

    void hideProgress();

    void showEmptyView();

    void hideEmptyView();

    void enableSiteSelection();

    void onSameSiteSelected();

    void hideRefreshProgress();

    void onSelectedSiteFeaturesPulled();
}
