/*
 * Product search screen: the base search activity supplies the search UI, and this class provides
 * the hint text and an InventorySearchFragment to show results. Each query change is forwarded to
 * that fragment, submitting a query does nothing, and closing finishes the activity with an exit
 * transition.
 */
package com.lorroza.android.inventory.legacy.product.search

import android.content.Context
import android.content.Intent
import com.lorroza.android.commerce.common.resources.StringResolver
import com.lorroza.android.commerce.common.ui.BaseSearchActivity
import com.lorroza.android.commerce.common.util.TransitionUtils
import com.lorroza.android.inventory.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(BaseSearchActivity::class)
class InventorySearchActivity : Hilt_InventorySearchActivity<InventorySearchFragment>(),
    InventorySearchFragment.Callback {

    @Inject
    lateinit var stringResolver: StringResolver
    /**
     * Resolved lazily because stringResolver is field-injected after construction; the hint is
     * read once, on first use.
     */
    private val searchHintText by lazy { stringResolver.getString(R.string.search_products) }

    override fun getSearchHint(): String = searchHintText

    override fun createResultsFragment(): InventorySearchFragment {
        return InventorySearchFragment.create()
    }

    override fun onQuerySubmitted(query: String) {
        // no work required
    }

    override fun onQueryChanged(query: String) {
        // Query changes that arrive while resultsFragment is null are dropped.
        resultsFragment?.onQueryChanged(query)
    }

    override fun onCloseRequested() {
        finish()
    }

    override fun finish() {
        // The exit transition is applied inside finish(), so it runs on every finish, including
        // close requests.
        super.finish()
        TransitionUtils.transitionOut(this)
    }

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, InventorySearchActivity::class.java)
        }
    }
}
