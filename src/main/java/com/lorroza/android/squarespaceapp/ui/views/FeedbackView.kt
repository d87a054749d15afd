/*
 * Displays a feedback card whose three buttons and overflow menu forward user choices to a
 * FeedbackCardViewModel shared with the host activity. The view model is fetched lazily from the
 * activity's ViewModelStore. Because the host is cast with as, it must be a ComponentActivity or
 * construction fails with a ClassCastException. Binding to the view model happens on each attach,
 * and the disposable container is cleared on each detach.
 */
package com.lorroza.android.squarespaceapp.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelLazy
import com.lorroza.android.inventory.activity as hostActivity
import com.lorroza.android.mvvm.rx.RxView
import com.lorroza.android.mvvm.routing.RouteConsumer
import com.lorroza.android.squarespaceapp.databinding.ViewFeedbackBinding
import com.lorroza.android.squarespaceapp.datamodel.FeedbackOption
import com.lorroza.android.squarespaceapp.extensions.routeConsumer
import com.lorroza.android.squarespaceapp.ui.router.Router
import com.lorroza.android.squarespaceapp.viewmodel.FeedbackCardViewModel
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable

/**
 * Renders Feedback in View
 */
@AndroidEntryPoint(FrameLayout::class)
class FeedbackView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : Hilt_FeedbackView(context, attrs, defStyleAttr, defStyleRes),
    RxView,
    RouteConsumer<Router> {

    // The view model is scoped to the hosting activity
    private val viewModel: FeedbackCardViewModel by (hostActivity as ComponentActivity).let { activity ->
        ViewModelLazy(
            FeedbackCardViewModel::class,
            { activity.viewModelStore },
            { activity.defaultViewModelProviderFactory },
            { activity.defaultViewModelCreationExtras }
        )
    }

    /**
     * In onDetachedFromWindow, clear() disposes what this holds but, unlike dispose(), leaves the
     * container usable for the next attach.
     */
    override val compositeDisposable = CompositeDisposable()

    private val binding = ViewFeedbackBinding.inflate(LayoutInflater.from(context), this, true).apply {
        setupButtons()
        feedbackMenu.setOnMenuItemClickListener {
            // The menu item id is handed over unchanged; the view model decides what each id
            // means.
            viewModel.onMenuItemClick(it.itemId)
        }
    }

    /**
     * Delegates to routeConsumer, so this view satisfies RouteConsumer<Router> without holding its
     * own router.
     */
    override val router: Router
        get() = routeConsumer.router

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Rebinds on every attach, pairing with the clear on detach so a reattached view gets
        // fresh subscriptions.
        bind(viewModel)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        compositeDisposable.clear()
    }

    private fun ViewFeedbackBinding.setupButtons() {
        negativeButton.setOnClickListener {
            viewModel.onButtonClicked(FeedbackOption.NEGATIVE)
        }

        neutralButton.setOnClickListener {
            viewModel.onButtonClicked(FeedbackOption.NEUTRAL)
        }

        positiveButton.setOnClickListener {
            viewModel.onButtonClicked(FeedbackOption.POSITIVE)
        }
    }
}
