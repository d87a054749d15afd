/*
 * Binds the shared feedback form to an AppFeedbackPresenter.
 */
package com.lorroza.android.analytics.ui.views

import android.content.Context
import android.util.AttributeSet
import com.lorroza.android.analytics.ui.mvp.presenter.AppFeedbackPresenter
import javax.inject.Inject

/**
 * Feedback view backed by an [AppFeedbackPresenter].
 */
class AppFeedbackView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : BaseFeedbackView(context, attrs, defStyle) {

    /**
     * Must be assigned before the view is attached to a window, because attaching calls setView
     * and activate on it.
     */
    @Inject override lateinit var presenter: AppFeedbackPresenter

}
