/*
 * Binds the shared feedback form to an AnomalyFeedbackPresenter; Hilt's generated base class,
 * which extends BaseFeedbackView, injects the presenter before the view attaches and calls into
 * it.
 */
package com.lorroza.android.analytics.ui.views

import android.content.Context
import android.util.AttributeSet
import com.lorroza.android.analytics.ui.mvp.presenter.AnomalyFeedbackPresenter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Feedback view backed by an [AnomalyFeedbackPresenter].
 */
@AndroidEntryPoint(BaseFeedbackView::class)
class AnomalyFeedbackView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : Hilt_AnomalyFeedbackView(context, attrs, defStyle) {

    /**
     * Narrows the base class's abstract presenter type.
     */
    @Inject override lateinit var presenter: AnomalyFeedbackPresenter

}
