package com.lorroza.android.squarespaceapp.ui.reactviews;

/** Generated injector for {@link com.lorroza.android.squarespaceapp.ui.reactviews.FormReactView}. */
public interface FormReactView_GeneratedInjector {
  /**
   * Sets the view's injectable fields in place on an existing instance; nothing is returned.
   */
  void injectFormReactView(FormReactView formReactView);
}
