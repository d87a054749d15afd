/*
 * Builds the features screen's view model for the lifecycle ViewModelProvider. create accepts only
 * FeaturesViewModel and assembles it from the application, the FeatureClient and two schedulers.
 * The same FeatureClient instance goes to the view model and to both converters that take one.
 */
package com.lorroza.android.features.ui

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.lorroza.android.features.FeatureClient
import com.lorroza.android.features.ui.conversion.FeaturesConverter
import com.lorroza.android.features.ui.conversion.FeaturesDialogConverter
import com.lorroza.android.features.ui.conversion.FeaturesSnackbarConverter
import com.lorroza.android.features.ui.util.FeaturesAppRestarter

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * By default, background work runs on the RxJava IO pool and results arrive on the Android main
 * thread; callers can pass other schedulers in their place.
 */
internal class FeaturesViewModelFactory(
    private val application: Application,
    private val featureClient: FeatureClient,
    private val ioScheduler: Scheduler = Schedulers.io(),
    private val uiScheduler: Scheduler = AndroidSchedulers.mainThread()
) : ViewModelProvider.Factory {

    /**
     * Matching is by exact class, so a subclass of FeaturesViewModel or any other type throws
     * IllegalArgumentException. The unchecked cast holds because only the matching branch returns
     * a value.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return when (modelClass) {
            FeaturesViewModel::class.java -> createFeaturesViewModel()
            else -> throw IllegalArgumentException("Unexpected ViewModel of type $modelClass requested")
        } as T
    }

    private fun createFeaturesViewModel(): FeaturesViewModel {
        val converter = FeaturesConverter(featureClient)
        val dialogConverter = FeaturesDialogConverter(featureClient)
        val snackbarConverter = FeaturesSnackbarConverter()
        val restarter = FeaturesAppRestarter(application)
        return FeaturesViewModel(
            featureClient,
            converter,
            dialogConverter,
            snackbarConverter,
            restarter,
            ioScheduler,
            uiScheduler
        )
    }
}
