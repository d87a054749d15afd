package com.lorroza.android.analytics.ui.views

import android.content.Context
import android.util.AttributeSet
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.lorroza.android.analytics.R
import com.lorroza.android.mvvm.BaseView
import com.lorroza.android.analytics.ui.mvp.presenter.RefresherPresenter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Wrapper view for screens that contain views that should be allowed to be refreshed using a pull to refresh
 * gesture. A refresh request is passed to the presenter along with the configured parent view name.
 */
@AndroidEntryPoint(SwipeRefreshLayout::class)
class RefresherLayout : Hilt_RefresherLayout, BaseView {

    /**
     * Null when built from code without attributes, and -1 when the attribute is missing from XML.
     * Either is passed to the presenter unchanged.
     */
    private var parentViewName: Int? = null

    @Inject internal lateinit var presenter: RefresherPresenter

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs)
    }

    /**
     * Every refresh gesture forwards parentViewName to the presenter, which must already be
     * injected by then.
     */
    private fun init(attributeSet: AttributeSet? = null) {
        // Retrieve the parentViewName from the attributes if they exist.
        attributeSet?.run {
            val styledAttributes = context.theme.obtainStyledAttributes(this, R.styleable.RefresherLayout, 0, 0)
            try {
                parentViewName = styledAttributes.getResourceId(R.styleable.RefresherLayout_refresherParentViewName, -1)
            } finally {
                // Recycled in finally so the TypedArray is released even if reading the attribute
                // throws.
                styledAttributes.recycle()
            }
        }

        // Configure the refresh gesture.
        setOnRefreshListener { presenter.onRefreshRequested(parentViewName) }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The view is set before activate, so the presenter can reach it immediately.
        presenter.setView(this)
        presenter.activate()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        presenter.deactivate()
    }

    fun showRefreshError() {
        // Only stops the spinner, and no message is shown.
        isRefreshing = false
    }

}
