package com.lorroza.android.analytics.ui.views;

import com.lorroza.android.mvvm.BaseView;
import com.lorroza.android.analytics.ui.mvp.viewmodel.ViewModel;

/**
 * Generic interface for a view that renders some {@link ViewModel}.
 *
 * @param <V> data type
 */
public interface BaseDataView<V extends ViewModel> extends BaseView {

    /**
     * Render the view in its loading state.
     */
    void renderLoading();

    /**
     * Render some {@link ViewModel}.
     */
    void renderViewModel(V viewModel);

    /**
     * Render the view in its error state.
     */
    void renderError();
}
