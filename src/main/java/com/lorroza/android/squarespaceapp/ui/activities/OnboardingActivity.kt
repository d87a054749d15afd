/*
 * A start-up screen that shows a loading view while its view model works and takes the result of
 * the welcome and login flow. onCreate ties the loading stream to the loading view's visibility.
 * It then starts the view model, telling it whether the activity is being recreated.
 * onActivityResult passes a successful login, with its member account and site URL, or a
 * cancellation to the view model. Back presses are ignored.
 */
package com.lorroza.android.squarespaceapp.ui.activities

import android.content.Context
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK
import android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.lorroza.android.onboarding.views.WelcomeActivity
import com.lorroza.android.squarespaceapi.model.MemberAccount
import com.lorroza.android.squarespaceapp.databinding.ActivityOnboardingBinding
import com.lorroza.android.squarespaceapp.viewmodel.OnboardingViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlin.LazyThreadSafetyMode.NONE

@AndroidEntryPoint(BaseActivity::class)
class OnboardingActivity : Hilt_OnboardingActivity() {
  override val trackingName = "startUp"
  internal val binding by lazy(NONE) { ActivityOnboardingBinding.inflate(layoutInflater) }
  private val viewModel: OnboardingViewModel by viewModels()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(binding.root)

    // start receives true when savedInstanceState is non-null, meaning this is a recreation rather
    // than a fresh launch.
    bind(viewModel) {
      register(loadingObservable) {
        binding.loadingView.visibility = if (it) View.VISIBLE else View.GONE
      }
    }.start(savedInstanceState != null)
  }

  companion object {
    /**
     * NEW_TASK together with CLEAR_TASK wipes the existing task, so this screen becomes its only
     * activity.
     */
    fun getIntent(context: Context) =
      Intent(context, OnboardingActivity::class.java)
        .addFlags(FLAG_ACTIVITY_CLEAR_TOP or FLAG_ACTIVITY_CLEAR_TASK or FLAG_ACTIVITY_NEW_TASK)
  }

  override fun onBackPressed() {
    // back navigation is disabled on this screen
  }

  /**
   * Only results that WelcomeActivity recognises are handled, and other result codes fall through
   * silently. super is still called for every result.
   */
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    if (WelcomeActivity.canHandleActivityResult(requestCode)) {
      when (resultCode) {
        RESULT_OK -> viewModel.onLoginSuccess(getMemberAccount(data), WelcomeActivity.getSiteUrl(data))
        RESULT_CANCELED -> viewModel.onLoginCancelled()
      }
    }

    super.onActivityResult(requestCode, resultCode, data)
  }

  /**
   * Throws IllegalStateException when the result intent is null or yields no account.
   */
  private fun getMemberAccount(data: Intent?): MemberAccount {
    return data?.let { WelcomeActivity.getMemberAccount(it) }
      ?: throw IllegalStateException("No data was given to retrieve MemberAccount")
  }
}
