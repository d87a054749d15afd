/*
 * Shows the order history screen for one order. The order id comes in as a String extra on the
 * launching Intent, and the activity sets up a toolbar. On a fresh start it places an
 * OrderHistoryFragment for that id in the content container. The id is read lazily and is only
 * checked the first time it is read, which is in onCreate on a fresh start. Callers should build
 * the Intent with createIntent, which writes the extra under the key the reader checks. Every
 * finish, including the toolbar home button, runs TransitionUtils.transitionOut.
 */
package com.lorroza.android.commerce.mvvm.orderdetail.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.common.util.navigation.Router
import com.lorroza.android.commerce.databinding.ActivityOrderHistoryBinding
import com.lorroza.android.core.util.TransitionUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode

@AndroidEntryPoint(AppCompatActivity::class)
class OrderHistoryActivity : Hilt_OrderHistoryActivity(
  R.layout.activity_order_history
) {

  /**
   * Inflated on first use, which is the setContentView call in onCreate; NONE skips the lock that
   * lazy uses by default.
   */
  private val binding: ActivityOrderHistoryBinding by lazy(LazyThreadSafetyMode.NONE) {
    ActivityOrderHistoryBinding.inflate(layoutInflater)
  }

  // Reads the required order id from the launching Intent, failing with a descriptive error if absent
  val orderId: String by lazy {
    // Each failure is wrapped twice, so the outer exception names the activity and the key, with
    // the specific cause (no Intent extras, a missing key or a wrong type) chained underneath.
    val launchIntent = intent
      ?: throw IllegalArgumentException("$this has no launching Intent")
    try {
      val extras = launchIntent.extras
        ?: throw IllegalArgumentException("Intent has no extras")
      try {
        if (!extras.containsKey(ORDER_ID)) {
          throw IllegalArgumentException("Bundle missing key $ORDER_ID")
        }
        // A key that is present but holds a non-String value, such as an Int, fails here because
        // the safe cast returns null.
        extras.get(ORDER_ID) as? String
          ?: throw IllegalArgumentException(
            "Bundle value with key $ORDER_ID is not of type ${String::class}"
          )
      } catch (e: IllegalArgumentException) {
        throw IllegalArgumentException("Intent missing expected extra", e)
      }
    } catch (e: IllegalArgumentException) {
      throw IllegalArgumentException(
        "The launching Intent of $this is missing the expected extra with key $ORDER_ID" +
          ". Did you create the Intent using its static create method?",
        e
      )
    }
  }

  @Inject
  lateinit var router: Router

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(binding.root)

    setupToolbar()

    // After recreation the fragment manager has already restored the fragment, so replacing it
    // would discard that instance; orderId is also not read again on this path.
    if (savedInstanceState == null) {
      val fragment = OrderHistoryFragment.newInstance(
        orderId = orderId
      )

      supportFragmentManager.beginTransaction()
        .replace(
          R.id.contentContainer,
          fragment,
          OrderHistoryFragment.TAG
        )
        .commit()
    }
  }

  private fun setupToolbar() {
    setSupportActionBar(binding.toolbar)
    supportActionBar?.apply {
      title = getString(R.string.order_details_order_activity_title)
    }
  }

  /**
   * The transition runs after every finish, including the home-button path below.
   */
  override fun finish() {
    super.finish()
    TransitionUtils.transitionOut(this)
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    // The toolbar's home button closes this screen rather than being handled by the base class.
    return if (item.itemId == android.R.id.home) {
      finish()
      true
    } else {
      super.onOptionsItemSelected(item)
    }
  }

  companion object {
    /**
     * Stores the id under the same ORDER_ID key that the orderId reader requires.
     */
    fun createIntent(
      context: Activity,
      orderId: String
    ): Intent = Intent(context, OrderHistoryActivity::class.java)
      .putExtra(ORDER_ID, orderId)
  }
}

private const val ORDER_ID = "ORDER_ID"
