/*
 * Shows a support layout whose link forwards clicks to a SupportViewModel scoped to the host
 * activity, so every caller in that activity gets the same view model instance. The view binds to
 * the view model only while it is attached and clears its subscriptions on detach. Unlike
 * SuggestedActionsView, it registers no streams of its own in bind.
 */
package com.lorroza.android.squarespaceapp.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelLazy
import com.lorroza.android.inventory.activity as hostActivity
import com.lorroza.android.mvvm.routing.RouteConsumer
import com.lorroza.android.mvvm.rx.RxView
import com.lorroza.android.squarespaceapp.databinding.ViewSupportBinding
import com.lorroza.android.squarespaceapp.extensions.getRouteConsumer
import com.lorroza.android.squarespaceapp.ui.router.Router
import com.lorroza.android.squarespaceapp.viewmodel.SupportViewModel
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable

@AndroidEntryPoint(LinearLayout::class)
class SupportView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : Hilt_SupportView(context, attrs, defStyleAttr, defStyleRes), RxView,
    RouteConsumer<Router> {

    // View model shared with the hosting activity
    private val viewModel: SupportViewModel by (hostActivity as ComponentActivity).let { activity ->
        ViewModelLazy(
            SupportViewModel::class,
            { activity.viewModelStore },
            { activity.defaultViewModelProviderFactory },
            { activity.defaultViewModelCreationExtras }
        )
    }

    override val compositeDisposable = CompositeDisposable()

    override val router: Router
        get() = getRouteConsumer<Router>().router

    /**
     * The binding is declared before the init block so it is already set when the click listener
     * is attached.
     */
    private val binding = ViewSupportBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // The click is forwarded with no arguments; any response to it is decided in
        // SupportViewModel.onLinkClicked.
        binding.link.setOnClickListener {
            viewModel.onLinkClicked()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // This is also where the lazy view model is fetched, if no click has fetched it already.
        bind(viewModel)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Calling clear() keeps the CompositeDisposable reusable for the next attach.
        compositeDisposable.clear()
    }
}
