/*
 * A FrameLayout that shows get-started cards in a horizontal pager, fed by a view model it shares
 * with the host activity. The init block inflates the layout and configures the pager's inner
 * RecyclerView. Attaching to the window subscribes to the view model's data and error streams and
 * registers a page callback; detaching clears the subscriptions and removes the callback. Each
 * page selection plays the matching card's animation and rewrites the page indicator from the
 * one-based page and the adapter's item count.
 */
package com.lorroza.android.squarespaceapp.ui.views

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.core.view.children
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.lorroza.android.inventory.activity as hostActivity
import com.lorroza.android.mvvm.routing.RouteConsumer
import com.lorroza.android.mvvm.rx.RxView
import com.lorroza.android.squarespaceapp.R
import com.lorroza.android.squarespaceapp.extensions.getRouteConsumer
import com.lorroza.android.squarespaceapp.extensions.resolveThemeColor
import com.lorroza.android.squarespaceapp.ui.adapters.GetStartedCarouselAdapter
import com.lorroza.android.squarespaceapp.ui.renderables.GetStartedCarouselItemRenderable
import com.lorroza.android.squarespaceapp.ui.router.Router
import com.lorroza.android.squarespaceapp.viewmodel.GetStartedCarouselViewModel
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable

/**
 * Removal animation length, in milliseconds, given to the recycler's item animator.
 */
private const val CARD_HIDE_DURATION = 250L

@AndroidEntryPoint(FrameLayout::class)
class GetStartedCarouselView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0
) : Hilt_GetStartedCarouselView(context, attrs, defStyleAttr, defStyleRes), RxView, RouteConsumer<Router> {
    override val router: Router
        get() = getRouteConsumer<Router>().router

    // shared with the hosting activity
    private val viewModel: GetStartedCarouselViewModel by (hostActivity as ComponentActivity).let { activity ->
        ViewModelLazy(
                GetStartedCarouselViewModel::class,
                { activity.viewModelStore },
                { activity.defaultViewModelProviderFactory }
        )
    }

    // setup view pager with adapter and data
    private val carouselAdapter = GetStartedCarouselAdapter()
    /**
     * ViewPager2's first child is its internal RecyclerView; the lookup is lazy, so it runs only
     * after init has inflated the layout.
     */
    private val recyclerView by lazy { findViewById<ViewPager2>(R.id.getStartedCarouselViewPager).getChildAt(0) as RecyclerView }
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // ViewPager2 positions are zero-based, so position 0 becomes page 1, which satisfies
            // the positive-page check.
            onCurrentPageChanged(position + 1)
        }
    }

    override val compositeDisposable = CompositeDisposable()

    /**
     * Runs after the property initializers above, so the adapter and callback already exist.
     * Inflation must come before initRecycler, because the lazy recyclerView looks up the pager in
     * the inflated layout.
     */
    init {
        View.inflate(context, R.layout.view_get_started_carousel, this)
        initRecycler()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Subscribes again on every attach; the matching clear on detach keeps a reattached view
        // from holding duplicate subscriptions.
        bind(viewModel) {
            register(viewModel.dataObservable, ::renderData)
            register(viewModel.errorObservable) { renderError() }
        }.start()
        // Paired with the unregister on detach, so the callback only fires while the view is
        // attached.
        findViewById<ViewPager2>(R.id.getStartedCarouselViewPager).registerOnPageChangeCallback(pageChangeCallback)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // clear, unlike dispose, leaves the CompositeDisposable usable, so the next attach can add
        // new subscriptions.
        compositeDisposable.clear()
        findViewById<ViewPager2>(R.id.getStartedCarouselViewPager).unregisterOnPageChangeCallback(pageChangeCallback)
    }

    private fun initRecycler() {
        // attach adapter for horizontal scrolling
        findViewById<ViewPager2>(R.id.getStartedCarouselViewPager).offscreenPageLimit = 1
        recyclerView.apply {
            isNestedScrollingEnabled = false
            adapter = carouselAdapter
            // With clipping off, neighboring cards draw into the left and right padding and stay
            // visible.
            clipToPadding = false
            addItemDecoration(GetStartedCarouselHorizontalDecorator(R.dimen.spacing_small))
        }.itemAnimator?.removeDuration = CARD_HIDE_DURATION

        // offset on the left/right to emphasize that there are more items in the horizontal recycler view
        recyclerView.setPadding(recyclerView.resources.getDimensionPixelOffset(R.dimen.spacing_two_extra_large), 0, recyclerView.resources.getDimensionPixelOffset(R.dimen.spacing_two_extra_large), 0)
    }

    internal fun renderData(items: List<GetStartedCarouselItemRenderable>) {
        // The page indicator, hidden by renderError, is not restored here; it reappears only when
        // renderPageIndicator runs on a page selection.
        findViewById<TextView>(R.id.errorView).visibility = View.GONE
        findViewById<ViewPager2>(R.id.getStartedCarouselViewPager).visibility = View.VISIBLE
        carouselAdapter.setItems(items)
    }

    internal fun renderError() {
        findViewById<TextView>(R.id.pageIndicator).visibility = View.GONE
        findViewById<ViewPager2>(R.id.getStartedCarouselViewPager).visibility = View.GONE
        findViewById<TextView>(R.id.errorView).visibility = View.VISIBLE
    }

    private fun onCurrentPageChanged(currentPage: Int) {
        // Throws IllegalArgumentException for zero or negative pages.
        require(currentPage > 0) { "currentPage for page indicator should be a positive number" }
        playCardAnimation(currentPage)
        renderPageIndicator(currentPage)
    }

    /**
     * Play card animation for a given page number.
     */
    private fun playCardAnimation(currentPage: Int, fromPosition: Int = currentPage - 1) {
        // fromPosition is compared with the adapter position of each currently attached child, and
        // at most one AnimatableView plays.
        for (child in recyclerView.children) {
            // The default fromPosition turns the page back into an adapter position: page 3
            // matches the child at position 2. Only attached children are checked, so if that card
            // is not attached, nothing plays.
            if (recyclerView.getChildAdapterPosition(child) == fromPosition && child is AnimatableView) {
                child.playAnimation()
                break
            }
        }
    }

    private fun renderPageIndicator(currentPage: Int) {
        // Skips the update while the adapter is empty, so no indicator is shown with a total of
        // zero.
        if (carouselAdapter.itemCount == 0) return
        val pageIndicatorText = resources.getString(R.string.get_started_carousel_page_indicator).format(currentPage, carouselAdapter.itemCount)
        val pageIndicatorSpannable = SpannableString(pageIndicatorText)
        val highlightedColor = context.resolveThemeColor(R.attr.colorOnPrimary)
        // The color covers the first two characters of the formatted text, whatever the digit
        // count of currentPage.
        pageIndicatorSpannable.setSpan(ForegroundColorSpan(highlightedColor), 0, 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        findViewById<TextView>(R.id.pageIndicator).apply {
            visibility = View.VISIBLE
            text = pageIndicatorSpannable
        }
    }
}
