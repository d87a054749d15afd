/*
 * Acts as the view for LastPendingOrderPresenter, showing progress while the latest pending order
 * is fetched. onCreate saves the orders menu item and the pending status filter in preferences and
 * records a click interaction. On each resume the presenter is attached, activated and asked to
 * pull the order, and each pause deactivates it. The launch intent carries the no-history flag, so
 * the activity does not stay on the back stack.
 */
package com.lorroza.android.commerce.ui.activity.order

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import butterknife.ButterKnife
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.common.ui.view.ProgressView
import com.lorroza.android.commerce.internal.CommerceMenuItem
import com.lorroza.android.commerce.internal.PreferenceAccessor
import com.lorroza.android.commerce.model.order.Status
import com.lorroza.android.commerce.tracking.CommerceEventTracker
import com.lorroza.android.commerce.ui.presenter.order.LastPendingOrderPresenter
import com.lorroza.android.commerce.ui.view.presenter.order.LastPendingOrderView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(AppCompatActivity::class)
class LastPendingOrderActivity : Hilt_LastPendingOrderActivity(), LastPendingOrderView {

    @Inject lateinit var tracker: CommerceEventTracker
    @Inject lateinit var preferenceAccessor: PreferenceAccessor
    @Inject lateinit var presenter: LastPendingOrderPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_last_pending_order)
        // Binding must come after setContentView, because it looks up views in the inflated
        // layout.
        ButterKnife.bind(this)

        // Open the pending orders list as the active menu selection.
        preferenceAccessor.activeMenuItem = CommerceMenuItem.ORDERS.id
        // Both preference writes happen in onCreate, so they are already in place when the
        // presenter first runs in onResume.
        preferenceAccessor.setOrdersStatus(Status.PENDING)

        // Recorded once per creation, not on each resume.
        tracker.recordInteract(CommerceEventTracker.Interaction.CLICK, "route_latestPendingOrder")
    }

    override fun onResume() {
        super.onResume()
        // The view is attached before activate and pull so that progress and result callbacks have
        // somewhere to go; pulling in onResume repeats the request every time the activity comes
        // back to the front.
        presenter.attachView(this)
        presenter.activate()
        presenter.pullLastPendingOrder()
    }

    override fun onPause() {
        super.onPause()
        presenter.deactivate()
    }

    /**
     * The progress view is looked up again on every call rather than kept in a field.
     */
    override fun showProgress() {
        findViewById<ProgressView>(R.id.progress_container).fadeIn()
    }

    override fun hideProgress() {
        findViewById<ProgressView>(R.id.progress_container).fadeOut()
    }

    override fun showErrorMessage(@StringRes errorMessageId: Int) {
    }

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, LastPendingOrderActivity::class.java).apply {
                // With FLAG_ACTIVITY_NO_HISTORY, the activity is removed once the user leaves it,
                // so Back never comes back here.
                flags = Intent.FLAG_ACTIVITY_NO_HISTORY
            }
        }
    }
}
