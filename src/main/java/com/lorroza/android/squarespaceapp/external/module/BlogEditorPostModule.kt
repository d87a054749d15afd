/*
 * Hilt binding that supplies BlogEditorWipStorageHelperImpl wherever BlogEditorWipStorageHelper is
 * requested.
 */
package com.lorroza.android.squarespaceapp.external.module

import com.lorroza.android.squarespaceapp.blogeditor.BlogEditorWipStorageHelper
import com.lorroza.android.squarespaceapp.blogeditor.BlogEditorWipStorageHelperImpl

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(ViewModelComponent::class, SingletonComponent::class)
interface BlogEditorPostModule {

    /**
     * Installed in both the ViewModel and singleton components, so view models and app-wide
     * objects can both inject the interface.
     */
    @Binds fun bindsWipStorageHelper(storageHelper: BlogEditorWipStorageHelperImpl): BlogEditorWipStorageHelper

}
