/*
 * Drives a feature-flag screen. It reads the client's known features, filters them, converts them
 * into renderables and pushes them through subjects that the view observes, along with loading,
 * error, dialog and snackbar events. start initializes the client before the first list is
 * emitted. Clicking a feature builds a dialog whose callback overrides the value, re-emits the
 * list and then offers an app restart through a snackbar. Work is subscribed on the io scheduler,
 * results are observed on the ui scheduler, and each subscription is passed to addTo(this).
 */
package com.lorroza.android.features.ui

import com.lorroza.android.features.DynamicFeature
import com.lorroza.android.features.EnumeratedFeature
import com.lorroza.android.features.Feature
import com.lorroza.android.features.FeatureClient
import com.lorroza.android.features.ui.conversion.FeaturesConverter
import com.lorroza.android.features.ui.conversion.FeaturesDialogConverter
import com.lorroza.android.features.ui.conversion.FeaturesSnackbarConverter
import com.lorroza.android.features.ui.extensions.addTo
import com.lorroza.android.features.ui.util.FeaturesAppRestarter
import com.lorroza.android.mvvm.renderable.TextRenderable
import com.lorroza.android.mvvm.rx.RxViewModel
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

internal class FeaturesViewModel(
    private val featureClient: FeatureClient,
    private val featuresConverter: FeaturesConverter,
    private val dialogConverter: FeaturesDialogConverter,
    private val snackbarConverter: FeaturesSnackbarConverter,
    private val appRestarter: FeaturesAppRestarter,
    private val ioScheduler: Scheduler,
    private val uiScheduler: Scheduler
): RxViewModel() {

    /**
     * BehaviorSubjects replay the latest list and loading flag to a view that subscribes later.
     */
    val featuresSubject: Subject<List<FeatureRenderable>> = BehaviorSubject.create()
    val loadingSubject: Subject<Boolean> = BehaviorSubject.create()
    /**
     * PublishSubjects deliver these one-shot events only to observers subscribed at the time, so
     * nothing is replayed after rotation or resubscription.
     */
    val errorSubject: Subject<TextRenderable> = PublishSubject.create()
    val dialogSubject: Subject<DialogRenderable> = PublishSubject.create()
    val snackbarSubject: Subject<SnackbarRenderable> = PublishSubject.create()

    fun start() {
        initialize {
            featureClient
                .initialize()
                .andThen(retrieveFeatures())
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .doOnSubscribe { loadingSubject.onNext(true) }
                .doOnTerminate { loadingSubject.onNext(false) }
                .subscribeBy(onError = this::onError)
                .addTo(this)
        }
    }

    /**
     * Single.just reads knownFeatures when this method is called, not when the result is
     * subscribed. The filter is a case-insensitive substring match on name or description: "dark"
     * keeps a feature named "DarkMode", and the empty default keeps every feature.
     */
    private fun retrieveFeatures(filter: String = ""): Completable =
        Single
            .just(featureClient.knownFeatures.sortedBy { it.name })
            .map { it.filter { feature ->
                feature.name.contains(filter, true) || feature.description.contains(filter, true)
            }
            }
            .map { featuresConverter.convert(it, ::onEnumeratedFeatureClicked, ::onDynamicFeatureClicked) }
            .subscribeOn(ioScheduler)
            .observeOn(uiScheduler)
            .doOnSuccess { featuresSubject.onNext(it) }
            .ignoreElement()

    internal fun onRefreshRequested() {
        featureClient
            .refresh(true)
            .andThen(Completable.defer { retrieveFeatures() })
            .subscribeOn(ioScheduler)
            .observeOn(uiScheduler)
            .doOnSubscribe { loadingSubject.onNext(true) }
            .doAfterTerminate { loadingSubject.onNext(false) }
            .subscribeBy(onError = this::onError)
            .addTo(this)
    }

    internal fun onSearchTextChanged(searchTerm: String) {
        retrieveFeatures(searchTerm)
            .subscribeOn(ioScheduler)
            .observeOn(uiScheduler)
            .subscribe()
            .addTo(this)
    }

    internal fun onEnumeratedFeatureClicked(feature: EnumeratedFeature<*>) {
        // The dialog's callback receives the chosen value and hands it to
        // overrideFeatureValueAndRefresh.
        dialogConverter.convert(feature) { overrideFeatureValueAndRefresh(feature, it) }.also(dialogSubject::onNext)
    }

    internal fun onDynamicFeatureClicked(feature: DynamicFeature<*>) {
        dialogConverter.convert(feature) { overrideFeatureValueAndRefresh(feature, it) }.also(dialogSubject::onNext)
    }

    /**
     * The restart snackbar appears only after both the override and the list re-emission complete;
     * any failure goes to onError instead.
     */
    internal fun overrideFeatureValueAndRefresh(feature: Feature<*>, value: Any) {
        Single
            // Cast the chosen value to the runtime type of the feature's default value
            .just(feature.defaultValue::class.java.cast(value))
            .flatMapCompletable { featureClient.overrideFeatureValue(feature, it) }
            .andThen(retrieveFeatures())
            .subscribeOn(ioScheduler)
            .observeOn(uiScheduler)
            .subscribeBy(
                onError = this::onError,
                onComplete = this::onFeatureOverridesChanged
            )
            .addTo(this)
    }

    /**
     * Also runs from onMenuItemClicked; like an override, success offers a restart.
     */
    internal fun clearAllFeatureOverridesAndRefresh() {
        featureClient
            .clearAllFeatureValueOverrides()
            .andThen(retrieveFeatures())
            .subscribeOn(ioScheduler)
            .observeOn(uiScheduler)
            .subscribeBy(
                onError = this::onError,
                onComplete = this::onFeatureOverridesChanged
            )
            .addTo(this)
    }

    private fun onFeatureOverridesChanged() {
        // The snackbar's action is bound to the app restarter, and the snackbar is built fresh
        // each time overrides change.
        snackbarConverter.convertForRestart(appRestarter::restartApplication).also(snackbarSubject::onNext)
    }

    /**
     * Returns true only for the clear-overrides item, telling the caller the click was handled;
     * any other id returns false.
     */
    internal fun onMenuItemClicked(menuId: Int): Boolean {
        if (menuId == R.id.opt_clear_overrides) {
            clearAllFeatureOverridesAndRefresh()
            return true
        }
        return false
    }

    private fun onError(throwable: Throwable) {
        // A null message falls back to the generic string resource; otherwise the exception
        // message is shown as literal text.
        val text = throwable.message?.let { TextRenderable.Literal(it) } ?: TextRenderable.StringRes(R.string.lib_features_ui_unexpected_error)
        errorSubject.onNext(text)
    }
}
