/*
 * Dagger module that supplies activity-level objects: a new ActionRouter on each request and a
 * Params built from the current Activity.
 */
package com.lorroza.android.analytics.ui.module;

import android.app.Activity;

import com.lorroza.android.analytics.ui.router.ActionRouter;
import com.lorroza.android.analytics.ui.util.Params;

import dagger.Provides;

@dagger.Module
public class ActivityModule {
    @Provides
    ActionRouter provideActionRouter(){
        return new ActionRouter();
    }

    @Provides
    public Params providesParams(Activity activity){
        return new Params(activity);
    }
}
