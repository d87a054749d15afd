/*
 * Shows the discount list on one screen. onCreate makes the layout's toolbar the action bar and,
 * only on a fresh start, puts a DiscountsFragment into the content container. Both the Up/home
 * action and any other finish close the activity with an exit transition.
 */
package com.lorroza.android.commerce.ui.activity.discount

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.common.util.TransitionUtils
import com.lorroza.android.commerce.ui.fragment.discount.DiscountsFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(AppCompatActivity::class)
class DiscountListActivity : Hilt_DiscountListActivity(R.layout.activity_discount_list) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))

        // A null state means a fresh start; after recreation the fragment manager brings back the
        // tagged fragment itself, so replacing it again would throw away the restored instance.
        if (savedInstanceState == null) {
            val fragment = DiscountsFragment.create()
            supportFragmentManager.beginTransaction()
                    .replace(R.id.contentContainer, fragment, DiscountsFragment.TAG)
                    .commit()
        }
    }

    /**
     * Returning true marks the home press as handled; every other item falls through to the
     * default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        android.R.id.home -> {
            finish()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    override fun finish() {
        super.finish()
        TransitionUtils.transitionOut(this)
    }

    companion object {
        fun createIntent(context: Context) = Intent(context, DiscountListActivity::class.java)
    }

}
