package com.lorroza.android.inventory.legacy.ui;

/**
 * Defines lifecycle callbacks for a presenter that they can use to acquire/release resources based on their state.
 */
public interface ScopedPresenter {

    /**
     * Activate the presenter.
     */
    void activate();

    /**
     * Deactivate the presenter.
     */
    void deactivate();
}
