/*
 * Shows the user's notification settings as a list that the view model fills, with pull-to-refresh
 * and an error dialog. onCreate wires the toolbar's back button and the swipe gesture, attaches
 * the adapter to the recycler, and then binds three view model streams before calling start. List
 * items go to the adapter, loading flags go to renderLoading and errors go to renderError.
 */
package com.lorroza.android.squarespaceapp.ui.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorroza.android.squarespaceapp.databinding.ActivityNotificationSettingsBinding
import com.lorroza.android.squarespaceapp.ui.adapters.NotificationSettingsAdapter
import com.lorroza.android.squarespaceapp.util.GenericErrorDialogFactory
import com.lorroza.android.squarespaceapp.viewmodel.NotificationSettingsViewModel
import com.lorroza.android.tracking.Trackable
import dagger.hilt.android.AndroidEntryPoint
import kotlin.LazyThreadSafetyMode.NONE

@AndroidEntryPoint(BaseActivity::class)
class NotificationSettingsActivity : Hilt_NotificationSettingsActivity(), Trackable {
  /**
   * Lazy with no locking, because the binding is only touched on the main thread; the view is
   * inflated the first time setContentView asks for it.
   */
  private val binding by lazy(NONE) { ActivityNotificationSettingsBinding.inflate(layoutInflater) }
  private val viewModel: NotificationSettingsViewModel by viewModels()

  internal val notificationAdapter: NotificationSettingsAdapter = NotificationSettingsAdapter()
  override val trackingName = "notificationSettings"

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(binding.root)

    binding.themedToolbar.setNavigationOnClickListener { onBackPressed() }
    binding.swipeLayout.setOnRefreshListener { viewModel.onRefresh() }

    with(binding.notificationsRecycler) {
      layoutManager = LinearLayoutManager(context)
      adapter = notificationAdapter
      scheduleLayoutAnimation()
    }

    // Handlers are registered inside the bind block before start is called on the result.
    bind(viewModel) {
      register(notificationsObservable, notificationAdapter::setItems)
      register(loadingObservable, ::renderLoading)
      register(errorObservable, ::renderError)
    }.start()
  }

  companion object {
    fun getIntent(activity: Activity) = Intent(activity, NotificationSettingsActivity::class.java)
  }

  /**
   * When true, shows both the refresh spinner and the scrim. When false, hides both, and GONE
   * means the scrim takes no layout space.
   */
  internal fun renderLoading(isLoading: Boolean) {
    binding.swipeLayout.isRefreshing = isLoading
    binding.scrimView.visibility = (if (isLoading) View.VISIBLE else View.GONE)
  }

  /**
   * Every call builds and shows its own dialog, so each error that arrives gets a separate dialog.
   */
  internal fun renderError(error: Throwable) {
    GenericErrorDialogFactory(this, error).build().show()
  }
}
