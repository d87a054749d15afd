/*
 * Shows a get-started screen with a screenshot image, a menu and an edit link, and sends clicks on
 * the menu and link to a view model taken from the host activity. Attaching to a window subscribes
 * to the view model's screenshot stream and renders each value. Detaching clears those
 * subscriptions, so each attach starts a fresh binding.
 */
package com.lorroza.android.squarespaceapp.ui.views

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelLazy
import com.bumptech.glide.Glide
import com.lorroza.android.inventory.activity as hostActivity
import com.lorroza.android.mvvm.routing.RouteConsumer
import com.lorroza.android.mvvm.rx.RxView
import com.lorroza.android.squarespaceapp.R
import com.lorroza.android.squarespaceapp.extensions.getRouteConsumer
import com.lorroza.android.squarespaceapp.extensions.resolveThemeColor
import com.lorroza.android.squarespaceapp.ui.router.Router
import com.lorroza.android.squarespaceapp.viewmodel.GetStartedViewModel
import com.lorroza.android.squarespaceapp.viewmodel.Screenshot
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable

@AndroidEntryPoint(FrameLayout::class)
class GetStartedView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : Hilt_GetStartedView(context, attrs, defStyleAttr, defStyleRes), RxView, RouteConsumer<Router> {

    /**
     * The cast throws ClassCastException while the view is being built if the host is not a
     * ComponentActivity.
     */
    private val activity = hostActivity as ComponentActivity
    /**
     * Uses the activity's store and factory, so the view model outlives this view and is shared
     * with any other code that asks the same activity for GetStartedViewModel.
     */
    private val viewModel: GetStartedViewModel by ViewModelLazy(
        GetStartedViewModel::class,
        { activity.viewModelStore },
        { activity.defaultViewModelProviderFactory }
    )

    override val compositeDisposable = CompositeDisposable()

    override val router: Router
        get() = getRouteConsumer<Router>().router

    init {
        inflate(context, R.layout.view_get_started_editing, this)
        findViewById<MenuView>(R.id.getStartedEditingMenu).setOnMenuItemClickListener {
            viewModel.onMenuItemClick(it.itemId)
        }
        findViewById<Button>(R.id.getStartedEditingLink).setOnClickListener {
            viewModel.onEditButtonClicked()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Subscribing here rather than in init pairs it with the clear on detach, so a view that
        // is attached again subscribes again.
        bind(viewModel) {
            register(screenshotObservable) {
                renderScreenshot(it)
            }
        }.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // clear() rather than dispose() keeps the container usable for the next attach.
        compositeDisposable.clear()
    }

    internal fun renderScreenshot(screenshot: Screenshot) {
        when (screenshot) {
            is Screenshot.Data -> {
                Glide.with(this).load(screenshot.url).into(findViewById<ImageView>(R.id.getStartedEditingImage))
            }
            // The scale type and background set here stay on the ImageView, and the Data branch
            // does not reset them.
            Screenshot.NotFound -> {
                findViewById<ImageView>(R.id.getStartedEditingImage).apply {
                    scaleType = ImageView.ScaleType.CENTER
                    setBackgroundColor(context.resolveThemeColor(R.attr.colorPrimaryVariant))
                    setImageResource(R.drawable.ic_get_started_empty_placeholder)
                }
            }
        }
    }

}
