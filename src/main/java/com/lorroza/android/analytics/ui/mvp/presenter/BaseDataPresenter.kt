/*
 * Drives a data view from a repository relay. activate initializes the relay once, drops any
 * earlier subscriptions, and subscribes to the relay's loading states on the main thread. Each
 * state becomes a loading, error or model render. Models are converted to view models on the
 * computation scheduler and handed back to the main thread. A failed state falls back to cached
 * data, labeled with its time of day, when cached data exists. All subscriptions share one
 * composite that deactivate clears.
 */
package com.lorroza.android.analytics.ui.mvp.presenter

import com.lorroza.android.analytics.model.DataModel
import com.lorroza.android.analytics.repositoryrelay.CachedData
import com.lorroza.android.analytics.repositoryrelay.LoadingState
import com.lorroza.android.analytics.repositoryrelay.RepositoryRelay
import com.lorroza.android.analytics.ui.conversion.shared.Converter
import com.lorroza.android.analytics.ui.mvp.viewmodel.ViewModel
import com.lorroza.android.analytics.ui.util.TimeFormatter
import com.lorroza.android.analytics.ui.views.BaseDataView
import com.lorroza.android.analytics.util.DisposableUtils
import com.lorroza.android.commons.util.Logger
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers
import java.lang.ref.WeakReference
import javax.inject.Inject

open class BaseDataPresenter<T : BaseDataView<V>, D : DataModel, V : ViewModel> @Inject
constructor(
    val dataRelay: RepositoryRelay<D>,
    val converter: Converter<D, V>
) : ScopedPresenter<T> {

    companion object {
        private val LOG = Logger(BaseDataPresenter::class.java)
    }

    private var initialized: Boolean = false

    @Inject
    lateinit var timeFormatter: TimeFormatter

    // Null before setView and after the view is garbage collected, so every view call through it
    // silently does nothing then.
    private val nullableView: T?
        get() = viewWeakReference?.get()
    private var viewWeakReference: WeakReference<T>? = null
    // clear() disposes the members but keeps the composite usable, so activate and deactivate can
    // alternate any number of times.
    private var compositeDisposable = CompositeDisposable()
    // Starts as an empty disposable, so removeDefaultDataDisposable does no harm before the first
    // subscription.
    private var defaultDataDisposable: Disposable = Disposables.empty()

    override fun setView(view: T) {
        viewWeakReference = WeakReference<T>(view)
    }

    override fun deactivate() {
        compositeDisposable.clear()
    }

    // Calling deactivate before subscribing means repeated activations, such as two visible events
    // in a row, leave one relay subscription rather than two. It also cancels any pending
    // conversions.
    override fun activate() {
        if (!initialized) {
            initialize()
        }
        deactivate()
        subscribeToRelays()
    }

    // An override that skips super leaves initialized false, so initialize runs again on every
    // activate.
    protected open fun initialize() {
        dataRelay.initialize()
        initialized = true
    }

    // The refresh request is made only after the relay subscription is in place.
    fun onViewVisibilityChanged(visible: Boolean) {
        if (visible) {
            activate()
            dataRelay.requestRefreshIfOutdated()
        } else {
            deactivate()
        }
    }

    // An error ends this stream after logging and showing the error, so no further states arrive
    // until the next activate subscribes again.
    protected fun subscribeToRelays() {
        defaultDataDisposable = dataRelay.relay
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                render(it)
            }, { e: Throwable ->
                LOG.error("Error occurred during relay publish", e)
                nullableView?.renderError()
            })
        addDisposable(defaultDataDisposable)
    }

    // Removing it after disposing keeps the composite from holding a dead entry.
    protected fun removeDefaultDataDisposable() {
        DisposableUtils.safelyDispose(defaultDataDisposable)
        compositeDisposable.remove(defaultDataDisposable)
    }

    protected fun addDisposable(disposable: Disposable) {
        compositeDisposable.add(disposable)
    }

    protected fun Disposable.addToComposite() {
        compositeDisposable.add(this)
    }

    protected fun doIfViewNotNull(whenViewNotNull: (T) -> Unit) {
        nullableView?.let(whenViewNotNull)
    }

    // Checks run in a fixed order: failure, then loading, then a fresh model, then cached data. A
    // loading state that also carries cached data shows loading. A state with none of these
    // renders nothing.
    protected fun render(dataState: LoadingState<out D>) {
        if (dataState.isFailed) {
            handleError(dataState)
        } else if (dataState.loading) {
            nullableView?.renderLoading()
        } else if (dataState.dataModel != null) {
            dataState.dataModel?.let(this::renderModel)
        } else if (dataState.cachedData != null) {
            renderModel(dataState.cachedData?.data as D)
        }
    }

    // Falls back to stale cached data, with its refresh time, instead of an error screen whenever
    // a cache exists.
    private fun handleError(dataState: LoadingState<out D>) {
        val cachedData = dataState.cachedData
        if (cachedData != null) {
            renderCachedModel(cachedData)
        } else {
            nullableView?.renderError()
        }
    }

    private fun renderCachedModel(cachedData: CachedData<out D>) {
        Single
            .fromCallable {
                // Only the cached path passes a formatted timestamp; fresh models are converted
                // with null.
                convert(cachedData.data!!, formatRefreshTimestamp(cachedData.timestamp))
            }
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::renderViewModel, { e: Throwable ->
                LOG.error("Error converting view model", e)
                nullableView?.renderError()
            })
            .addToComposite()
    }

    private fun renderModel(data: D) {
        Single
            .fromCallable { convert(data, null) }
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::renderViewModel, { e: Throwable ->
                LOG.error("Error converting view model", e)
                nullableView?.renderError()
            })
            .addToComposite()
    }

    // Runs on the computation scheduler, so overrides must not touch the view.
    protected open fun convert(data: D, timestamp: String?): V {
        return converter.convert(data, timestamp)
    }

    // Runs on the main thread after conversion.
    protected open fun renderViewModel(viewModel: V) {
        nullableView?.renderViewModel(viewModel)
    }

    private fun formatRefreshTimestamp(timestamp: Long): String? {
        return timeFormatter.timeOfDay(timestamp)
    }
}
