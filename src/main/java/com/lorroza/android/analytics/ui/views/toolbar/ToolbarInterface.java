package com.lorroza.android.analytics.ui.views.toolbar;

/**
 * What every analytics toolbar shows: the title its presenter renders.
 */
public interface ToolbarInterface {
    void renderTitle(String title);
}
