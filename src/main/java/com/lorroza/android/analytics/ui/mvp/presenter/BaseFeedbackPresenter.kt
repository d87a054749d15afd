/*
 * Base for feedback screens. Back hides the keyboard and closes the screen. Sending hands the text
 * to the subclass, shows that subclass's completion message and closes the screen.
 */
package com.lorroza.android.analytics.ui.mvp.presenter

import com.lorroza.android.analytics.ui.router.Router
import com.lorroza.android.analytics.ui.views.BaseFeedbackView

abstract class BaseFeedbackPresenter(private val router: Router) :
    BasePresenter<BaseFeedbackView>() {

    fun onBack() {
        doIfViewNotNull { it.hideKeyboard() }
        router.closeScreen()
    }

    /**
     * The message and close run as soon as sendFeedbackInternal returns, not after any later
     * result. The message is skipped if the view is gone, but the screen still closes.
     */
    fun sendFeedback(text: String) {
        sendFeedbackInternal(text)
        nullableView?.showMessage(completedMessageStringResource)
        router.closeScreen()
    }

    protected abstract fun sendFeedbackInternal(text: String)

    abstract val completedMessageStringResource: Int
}
