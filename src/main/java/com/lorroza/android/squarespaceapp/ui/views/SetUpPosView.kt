/*
 * Presents a prompt with a set-up button and a hide button, backed by two view models scoped to
 * the hosting activity. The layout and click listeners are set up at construction. The view model
 * is bound only while the view is attached, and the disposables are cleared on detach. A set-up
 * tap reaches only SetUpPosViewModel, while a hide tap informs HomeViewModel first and then
 * SetUpPosViewModel.
 */
package com.lorroza.android.squarespaceapp.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelLazy
import com.lorroza.android.inventory.activity as hostActivity
import com.lorroza.android.mvvm.routing.RouteConsumer
import com.lorroza.android.mvvm.rx.RxView
import com.lorroza.android.squarespaceapp.databinding.ViewSetUpPosBinding
import com.lorroza.android.squarespaceapp.extensions.getRouteConsumer
import com.lorroza.android.squarespaceapp.ui.router.Router
import com.lorroza.android.squarespaceapp.viewmodel.HomeViewModel
import com.lorroza.android.squarespaceapp.viewmodel.SetUpPosViewModel
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable

@AndroidEntryPoint(FrameLayout::class)
class SetUpPosView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
  defStyleRes: Int = 0,
) : Hilt_SetUpPosView(context, attrs, defStyleAttr, defStyleRes), RxView,
  RouteConsumer<Router> {

  private lateinit var binding: ViewSetUpPosBinding

  // View models shared with the hosting activity
  private val viewModel: SetUpPosViewModel by (hostActivity as ComponentActivity).let { activity ->
    ViewModelLazy(
      SetUpPosViewModel::class,
      { activity.viewModelStore },
      { activity.defaultViewModelProviderFactory },
      { activity.defaultViewModelCreationExtras },
    )
  }
  /**
   * Resolved from the activity's ViewModelStore, so it is the same HomeViewModel instance that
   * anything else using that store sees.
   */
  private val homeViewModel: HomeViewModel by (hostActivity as ComponentActivity).let { activity ->
    ViewModelLazy(
      HomeViewModel::class,
      { activity.viewModelStore },
      { activity.defaultViewModelProviderFactory },
      { activity.defaultViewModelCreationExtras },
    )
  }

  /**
   * Cleared, not disposed, on detach, so it can be reused after the view is attached again.
   */
  override val compositeDisposable = CompositeDisposable()

  /**
   * Fetched through getRouteConsumer on each read rather than cached.
   */
  override val router: Router
    get() = getRouteConsumer<Router>().router

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    // Only binds the view model; no streams are registered here.
    bind(viewModel)
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    compositeDisposable.clear()
  }

  init {
    binding = ViewSetUpPosBinding.inflate(LayoutInflater.from(context), this, true)

    // The lazy view models are not resolved during construction; they are first obtained from the
    // activity on attach or on a button tap.
    binding.setUpPosButton.setOnClickListener { viewModel.onSetUpClicked() }
    // Each hide tap notifies HomeViewModel before SetUpPosViewModel.
    binding.hideButton.setOnClickListener {
      homeViewModel.onSetUpPosHide()
      viewModel.onHideClicked()
    }
  }
}
