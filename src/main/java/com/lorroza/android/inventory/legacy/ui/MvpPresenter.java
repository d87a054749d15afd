package com.lorroza.android.inventory.legacy.ui;

/**
 * Lets a host hand its view to a presenter and later take it back.
 */
public interface MvpPresenter<V extends MvpView> {

    /**
     * Called when the presenter is being attached to a {@link MvpView}.
     *
     * @param view the view to attach
     */
    void attachView(V view);

    /**
     * Called when the presenter is being detached from a {@link MvpView}.
     */
    void detachView();
}
