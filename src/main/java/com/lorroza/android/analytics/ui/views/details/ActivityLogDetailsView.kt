/*
 * Shows a paged activity log in a RecyclerView and fetches more pages as the user nears the end of
 * the list. When the view is attached, it registers itself with its injected presenter and asks it
 * to load. The presenter answers through renderViewModel, which fills the adapter, stores whether
 * more pages exist and rebuilds the scroll listener for the new item count. The listener and
 * renderViewModel share the pageRequestPending flag, so only one next-page request is outstanding
 * until the next model arrives. IP taps from the adapter are forwarded to the presenter.
 */
package com.lorroza.android.analytics.ui.views.details

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.databinding.ViewActivityLogDetailsBinding
import com.lorroza.android.analytics.ui.adapters.activitylog.ActivityLogAdapter
import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter
import com.lorroza.android.analytics.ui.mvp.presenter.details.ActivityLogDetailsPresenter
import com.lorroza.android.analytics.ui.mvp.viewmodel.ActivityLogListViewModel
import com.lorroza.android.analytics.ui.views.BaseDataView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(BaseDetailsView::class)
class ActivityLogDetailsView : BaseDataView<ActivityLogListViewModel>, Hilt_ActivityLogDetailsView, ActivityLogAdapter.Callbacks {

    @Inject
    lateinit var presenter: ActivityLogDetailsPresenter
    @Inject
    lateinit var viewAnimator: DetailsViewAnimator

    /**
     * Copied from the last non-empty model; while it is false, the scroll listener never asks for
     * another page.
     */
    private var hasMore: Boolean = false
    /**
     * Set when a next-page request is sent and cleared on every render, so scrolling in between
     * does not send duplicate requests.
     */
    private var pageRequestPending: Boolean = false
    private lateinit var binding: ViewActivityLogDetailsBinding
    private lateinit var adapter: ActivityLogAdapter
    private lateinit var layoutManager: LinearLayoutManager
    private var onScrollListener: RecyclerView.OnScrollListener? = null

    companion object {
        private const val SCROLL_TRIGGER_ITEM: Int = 20 // request the next page once scrolled within this many items of the end
    }

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
    }

    private fun init(context: Context) {
        binding = ViewActivityLogDetailsBinding.inflate(LayoutInflater.from(context), this)
        bind(binding.failed.root, binding.empty.root, binding.swipeLayout)
        layoutManager = LinearLayoutManager(context)
        binding.activityLogRecyclerView.layoutManager = layoutManager

        // The view itself is the adapter's callback and receives its onIpSelected calls.
        adapter = ActivityLogAdapter(false, this)
        binding.activityLogRecyclerView.adapter = adapter
        setUpScrollListener()

        binding.toolbar.renderTitle(context.getString(R.string.activity_log_toolbar))
    }

    /**
     * Returns false if the adapter is empty
     */
    fun hasData() : Boolean {
        return (binding.activityLogRecyclerView.adapter?.itemCount ?: 0) > 0
    }

    /**
     * Re-creates a scroll listener that listens to when to start loading the next page of data
     */
    private fun setUpScrollListener() {
        // Removes the previous listener, so only the one matching the current item count stays
        // registered.
        onScrollListener?.let { binding.activityLogRecyclerView.removeOnScrollListener(it) }

        val listener = object : RecyclerView.OnScrollListener() {
            // This is fixed when the listener is built, which is why renderData rebuilds the
            // listener after each setData. With 50 items the threshold is 30, so a request fires
            // once the first visible position exceeds 30.
            private val TRIGGER_ITEM = adapter.itemCount - SCROLL_TRIGGER_ITEM
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (hasMore && !pageRequestPending) {
                    if (layoutManager.findFirstVisibleItemPosition() > TRIGGER_ITEM) {
                        pageRequestPending = true
                        presenter.requestNextPage()
                    }
                }
            }
        }
        binding.activityLogRecyclerView.addOnScrollListener(listener)
        onScrollListener = listener
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The view must be set before onView, so the presenter has somewhere to deliver the model.
        presenter.setView(this)
        presenter.onView()
    }

    override fun renderViewModel(renderable: ActivityLogListViewModel) {
        super.resetViews()
        pageRequestPending = false
        if (renderable.isEmpty) {
            renderEmpty()
        } else {
            renderData(renderable)
            viewAnimator.showDetails(binding.activityLogRecyclerView).start()
        }

        renderable.timestamp?.let {
            showTimestampSnackbar(it)
        }
    }

    private fun renderData(renderable: ActivityLogListViewModel) {
        adapter.setData(renderable)
        hasMore = renderable.isHasMore
        setUpScrollListener()
    }

    override fun getPresenter(): BaseDataPresenter<*, *, *> {
       return presenter
    }

    override fun onIpSelected(ip: String) {
        presenter.onIpSelected(ip)
    }

}
