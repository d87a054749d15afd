/*
 * Hilt-injected toolbar whose left option animates between a menu icon and a close icon. Clicking
 * that option either dismisses an open date picker or tells the owner that the menu was clicked.
 * The owner must assign callbacks before any click, since the field is lateinit. It must also
 * forward onPause and onResume so the injected presenter is deactivated and reactivated with the
 * screen.
 */
package com.lorroza.android.analytics.ui.views.toolbar

import android.content.Context
import android.util.AttributeSet
import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.ui.mvp.presenter.toolbar.OverviewToolbarPresenter
import com.lorroza.android.analytics.ui.mvp.presenter.toolbar.ToolbarPresenter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(ToolbarView::class)
open class OverviewToolbarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : Hilt_OverviewToolbarView(context, attrs, defStyleAttr) {

    interface Callbacks {
        fun onMenuClicked()
    }

    lateinit var callbacks: Callbacks

    @Inject
    lateinit var presenter: OverviewToolbarPresenter

    /**
     * Exposes the injected presenter to ToolbarView under its base presenter type.
     */
    override fun getPresenter(): ToolbarPresenter = presenter

    override fun getLeftOptionImageId(): Int {
        return R.drawable.menu_to_close
    }

    override fun getLeftOptionSecondaryImageId(): Int {
        return R.drawable.close_to_menu
    }

    override fun isLeftOptionImageAnimatable(): Boolean {
        return true
    }

    override fun getLeftOptionViewOnClickListener(): OnClickListener {
        return OnClickListener {
            // While datePickerRequested is true, a click only dismisses the picker and never
            // reaches callbacks.
            if (datePickerRequested) {
                onDismissDatePickerClicked()
            } else {
                callbacks.onMenuClicked()
            }
        }
    }

    fun onPause() {
        presenter.deactivate()
    }

    fun onResume() {
        presenter.activate()
    }

}
