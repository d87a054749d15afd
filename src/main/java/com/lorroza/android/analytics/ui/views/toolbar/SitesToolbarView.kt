/*
 * Builds a toolbar by inflating its layout into this frame, connecting the left image to back
 * handling and raising the bar to a dimension-defined elevation. All three constructors repeat the
 * same setup. As with the list view, attaching binds and activates an injected presenter and
 * detaching deactivates it. The view keeps no state of its own: clearStack reads and writes the
 * presenter's flag.
 */
package com.lorroza.android.analytics.ui.views.toolbar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout

import com.lorroza.android.analytics.R
import com.lorroza.android.mvvm.BaseView
import com.lorroza.android.analytics.ui.mvp.presenter.toolbar.SitesToolbarPresenter
import com.lorroza.android.analytics.ui.util.createLogOutAlert

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint(FrameLayout::class)
class SitesToolbarView : Hilt_SitesToolbarView, BaseView, ToolbarInterface {

    constructor(context: Context) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.sites_toolbar, this, true)
        findViewById<ImageView>(R.id.toolbarLeftOption).setOnClickListener { onBackClicked() }
        // getDimension returns the resource value converted to pixels, which is the unit elevation
        // expects.
        findViewById<RelativeLayout>(R.id.theToolbar).elevation = this.context
                .resources
                .getDimension(R.dimen.toolbar_elevation)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.sites_toolbar, this, true)
        findViewById<ImageView>(R.id.toolbarLeftOption).setOnClickListener { onBackClicked() }
        findViewById<RelativeLayout>(R.id.theToolbar).elevation = this.context
                .resources
                .getDimension(R.dimen.toolbar_elevation)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        LayoutInflater.from(context).inflate(R.layout.sites_toolbar, this, true)
        findViewById<ImageView>(R.id.toolbarLeftOption).setOnClickListener { onBackClicked() }
        findViewById<RelativeLayout>(R.id.theToolbar).elevation = this.context
                .resources
                .getDimension(R.dimen.toolbar_elevation)
    }

    @Inject lateinit var presenter: SitesToolbarPresenter

    /**
     * Has no backing field, so reading or writing it before injection hits the uninitialized
     * lateinit presenter and throws.
     */
    var clearStack: Boolean
        get() = presenter.clearStack
        set(value) { presenter.clearStack = value }

    override fun renderTitle(title: String) {
    }
    
    /**
     * setView comes before activate, matching the order used by the list view.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        presenter.setView(this)
        presenter.activate()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        presenter.deactivate()
    }

    fun showLogOutDialog() {
        // Log-out runs through the alert's callback, not directly.
        context.createLogOutAlert { presenter.logOut() }.show()
    }

    /**
     * Called by the left option's click listener, which each constructor sets up.
     */
    internal fun onBackClicked() {
        presenter.onBackClicked()
    }
}
