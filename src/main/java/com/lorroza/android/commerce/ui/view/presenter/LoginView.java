/*
 * Login view contract that can show a no-websites screen or hide its spinner.
 */
package com.lorroza.android.commerce.ui.view.presenter;

public interface LoginView extends MvpView {

    void showNoWebsitesScreen();

    void hideSpinner();
}
