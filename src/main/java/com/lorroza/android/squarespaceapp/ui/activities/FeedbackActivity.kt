/*
 * Runs a screen for submitting feedback. Toolbar navigation, menu clicks and each text edit go to
 * FeedbackSubmitViewModel, and its observables update the description, menu, toasts, alerts and
 * progress bar. The feedback option arrives as a Serializable intent extra written by getIntent
 * and is passed to the view model's start.
 */
package com.lorroza.android.squarespaceapp.ui.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import androidx.core.view.isVisible
import com.lorroza.android.mvvm.renderable.TextRenderable
import com.lorroza.android.mvvm.renderable.extensions.android.menu.renderMenuItems
import com.lorroza.android.mvvm.renderable.extensions.android.widget.renderText
import com.lorroza.android.squarespaceapp.databinding.ActivityFeedbackSubmitBinding
import com.lorroza.android.squarespaceapp.datamodel.FeedbackOption
import com.lorroza.android.squarespaceapp.extensions.renderAlert
import com.lorroza.android.squarespaceapp.extensions.toast
import com.lorroza.android.squarespaceapp.viewmodel.FeedbackSubmitViewModel
import com.lorroza.android.tracking.Trackable
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable

@AndroidEntryPoint(BaseActivity::class)
class FeedbackActivity : Hilt_FeedbackActivity(), Trackable {

    /**
     * LazyThreadSafetyMode.NONE skips locking. The binding is first built when onCreate calls
     * setContentView.
     */
    internal val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityFeedbackSubmitBinding.inflate(layoutInflater) }
    /**
     * A getter rather than a stored value, so the extra is read and cast again on each access. It
     * relies on the intent having been built by getIntent.
     */
    private val feedbackOption get() = intent.getSerializableExtra(EXTRA_FEEDBACK_OPTION) as FeedbackOption
    private val viewModel: FeedbackSubmitViewModel by viewModels()
    override val trackingName: String = "feedback"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.themedToolbar.setNavigationOnClickListener { viewModel.onNavigateUp() }
        binding.themedToolbar.setOnMenuItemClickListener { viewModel.onMenuItemClick(it.itemId) }
        binding.feedbackInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.onTextChanged(s)
            }
        })

        // start is chained after all five register calls, so every observer is in place before the
        // view model starts with the option.
        bind(viewModel) {
            register(descriptionObservable) { binding.description.renderText(it) }
            register(menuItemsObservable, binding.themedToolbar.menu::renderMenuItems)
            register(toastObservable, this@FeedbackActivity::renderToast)
            register(alertObservable) { renderAlert(it) }
            register(indefiniteProgressObservable) { binding.feedbackProgressBar.isVisible = it }
        }.start(feedbackOption)
    }

    /**
     * The TextRenderable is resolved against this activity before it is shown.
     */
    internal fun renderToast(text: TextRenderable) = toast(text.resolve(this))

    companion object {
        private val EXTRA_FEEDBACK_OPTION = "FeedbackActivity.feedbackOption"

        // The cast selects putExtra's Serializable overload, which matches the
        // getSerializableExtra read in feedbackOption.
        fun getIntent(activity: Activity, feedbackOption: FeedbackOption) =
            Intent(activity, FeedbackActivity::class.java)
                .putExtra(EXTRA_FEEDBACK_OPTION, feedbackOption as Serializable)
    }
}
