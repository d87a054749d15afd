/*
 * Builds a vertical feedback form whose text input, back button and send button come from an
 * inflated layout binding. render sets the hint, focuses the input, shows the keyboard and routes
 * button taps to the presenter. The view hands itself to the presenter on attach, then deactivates
 * it and clears subscriptions on detach. The presenter can call showMessage to hide the keyboard
 * and show a toast.
 */
package com.lorroza.android.analytics.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.Toast
import com.jakewharton.rxbinding2.widget.RxTextView
import com.lorroza.android.analytics.databinding.ViewAnalyticsFeedbackBinding
import com.lorroza.android.analytics.extensions.addToComposite
import com.lorroza.android.mvvm.BaseView
import com.lorroza.android.analytics.ui.mvp.presenter.BaseFeedbackPresenter
import com.lorroza.android.analytics.ui.util.UIUtils
import io.reactivex.disposables.CompositeDisposable

/**
 * Shared binding and logic for the ui that allows users to send feedback.
 */
abstract class BaseFeedbackView(
        context: Context,
        attrs: AttributeSet?,
        defStyle: Int
) : LinearLayout(context, attrs, defStyle), BaseView {

    abstract val presenter: BaseFeedbackPresenter
    /**
     * Inflated into this layout during construction, so the child views exist before render or any
     * presenter callback runs.
     */
    val binding: ViewAnalyticsFeedbackBinding = ViewAnalyticsFeedbackBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Uses clear rather than dispose on detach, so the container stays usable if render is called
     * again.
     */
    val compositeDisposable = CompositeDisposable()

    init {
        orientation = VERTICAL
    }

    /**
     * hint is a string resource ID; each call replaces both click listeners but adds another
     * text-change subscription.
     */
    fun render(hint: Int) {
        with(binding) {
            feedbackInput.setHint(hint)
            UIUtils.requestKeyboardDelayed(feedbackInput, context, KEYBOARD_SHOW_DELAY)
            feedbackInput.requestFocus()

            feedbackBackButton.setOnClickListener {
                presenter.onBack()
            }

            feedbackSendButton.setOnClickListener {
                presenter.sendFeedback(feedbackInput.text.toString())
            }

            // RxBinding emits the current text on subscribe, so the button starts in the right
            // state: "" gives disabled, "a" gives enabled; the empty error handler drops any
            // error.
            RxTextView.textChanges(feedbackInput)
                .map { it.isNotEmpty() }
                .subscribe (
                        {feedbackSendButton.isEnabled = it},
                        {}
                ).addToComposite(compositeDisposable)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // setView comes before activate so the presenter has a view when it starts.
        presenter.setView(this)
        presenter.activate()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        presenter.deactivate()
        compositeDisposable.clear()
    }

    fun hideKeyboard() {
        UIUtils.hideKeyboard(binding.feedbackInput, context)
    }

    fun showMessage(message: Int) {
        hideKeyboard()
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    companion object {
        private const val KEYBOARD_SHOW_DELAY = 100
    }

}
