/*
 * Shows a list of recent items inside a FrameLayout, with separate error and loading views. The
 * layout and RecyclerView are set up at construction, but the view model is bound only while the
 * view is attached to a window. The view model comes from the hosting activity's ViewModelStore.
 * Its data, loading and error streams each drive one render method. Clearing the disposables on
 * detach ends those subscriptions until the next attach.
 */
package com.lorroza.android.squarespaceapp.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorroza.android.inventory.activity as hostActivity
import com.lorroza.android.mvvm.routing.RouteConsumer
import com.lorroza.android.mvvm.rx.RxView
import com.lorroza.android.squarespaceapp.databinding.ViewRecentsBinding
import com.lorroza.android.squarespaceapp.extensions.getRouteConsumer
import com.lorroza.android.squarespaceapp.ui.adapters.RecentsAdapter
import com.lorroza.android.squarespaceapp.ui.renderables.RecentRenderable
import com.lorroza.android.squarespaceapp.ui.router.Router
import com.lorroza.android.squarespaceapp.viewmodel.RecentsViewModel
import com.lorroza.android.squarespaceapp.viewmodel.Refreshable
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable

@AndroidEntryPoint(FrameLayout::class)
class RecentsView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
  defStyleRes: Int = 0,
) :
  Hilt_RecentsView(context, attrs, defStyleAttr, defStyleRes),
  Refreshable,
  RxView,
  RouteConsumer<Router> {

  // View model shared with the hosting activity
  private val viewModel: RecentsViewModel by (hostActivity as ComponentActivity).let { activity ->
    ViewModelLazy(
      RecentsViewModel::class,
      { activity.viewModelStore },
      { activity.defaultViewModelProviderFactory },
      { activity.defaultViewModelCreationExtras },
    )
  }

  /**
   * Declared above the init block so it already exists when initRecycler assigns it, since Kotlin
   * runs property initializers and init blocks in source order.
   */
  private val recentsAdapter = RecentsAdapter()

  /**
   * Cleared rather than disposed on detach, so the same container accepts new subscriptions when
   * the view is attached again.
   */
  override val compositeDisposable: CompositeDisposable = CompositeDisposable()
  /**
   * Looked up through getRouteConsumer on every read instead of being stored.
   */
  override val router: Router
    get() = getRouteConsumer<Router>().router

  private lateinit var binding: ViewRecentsBinding

  /**
   * Results of the refresh arrive through the streams registered in onAttachedToWindow.
   */
  override fun onRefresh() {
    viewModel.onRefresh()
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    // Registers one handler per view-model stream and starts the binding; this runs on every
    // attach, after onDetachedFromWindow has cleared the previous subscriptions.
    bind(viewModel) {
      register(dataObservable) { renderData(it) }
      register(loadingObservable) { renderLoading(it) }
      register(errorObservable) { renderError(it) }
    }.start()
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    compositeDisposable.clear()
  }

  init {
    binding = ViewRecentsBinding.inflate(LayoutInflater.from(context), this, true)
    initRecycler(context)
  }

  private fun initRecycler(context: Context) {
    val manager = LinearLayoutManager(context)
    binding.recentsRecycler.layoutManager = manager
    binding.recentsRecycler.adapter = recentsAdapter
  }

  /**
   * Every data emission hides the error view and shows the list, so a result that follows an error
   * brings the list back.
   */
  private fun renderData(renderables: List<RecentRenderable>) {
    recentsAdapter.data = renderables
    binding.errorView.visibility = View.GONE
    binding.recentsRecycler.visibility = View.VISIBLE
  }

  /**
   * Only swaps visibility; the throwable is not read, and the adapter keeps its last data behind
   * the error view.
   */
  private fun renderError(throwable: Throwable) {
    binding.recentsRecycler.visibility = View.GONE
    binding.errorView.visibility = View.VISIBLE
  }

  /**
   * Set apart from the list and error visibility, so the loading view can show over either state.
   */
  private fun renderLoading(isLoading: Boolean) {
    binding.loadingView.visibility = if (isLoading) View.VISIBLE else View.GONE
  }
}
