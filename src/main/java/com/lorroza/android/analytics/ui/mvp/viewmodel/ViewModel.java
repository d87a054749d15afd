package com.lorroza.android.analytics.ui.mvp.viewmodel;

/**
 * What a converter produces for a view to render; an empty one shows the empty state.
 */
public interface ViewModel {
    boolean isEmpty();
}
