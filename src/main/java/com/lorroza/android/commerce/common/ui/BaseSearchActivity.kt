/*
 * Builds a search screen: onCreate inflates the layout, makes the toolbar the action bar and wires
 * the SearchView so every text change and submit reaches the subclass hooks. On a fresh start it
 * also adds the results fragment under a fixed tag. The fragment is found again by that tag
 * instead of being kept in a field, so the lookup still works after recreation. Closing the screen
 * fades the results container, hides the keyboard and turns off the window exit animation.
 */
package com.lorroza.android.commerce.common.ui

import android.os.Bundle
import android.view.MenuItem
import android.widget.FrameLayout
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.lorroza.android.commerce.common.R
import com.lorroza.android.commerce.common.util.KeyboardUtils

/**
 * Links the fragment added in createAndAttachFragment to the resultsFragment lookup, so both must
 * use this same tag.
 */
private const val TAG = "AbstractSearchActivityFragmentTag"

/**
 * Hosts a results Fragment below a search toolbar containing a [SearchView].
 *
 * Subclasses create the results Fragment in [createResultsFragment]
 * and react to the query in [onQueryChanged] and [onQuerySubmitted].
 */
abstract class BaseSearchActivity<F : Fragment> : BusActivity() {

    /**
     * Reads the FragmentManager on every access instead of caching, so it returns the fragment the
     * manager restored after recreation.
     */
    protected val resultsFragment: F
        get() = supportFragmentManager.findFragmentByTag(TAG) as F

    protected abstract fun getSearchHint(): String

    protected abstract fun createResultsFragment(): F

    protected abstract fun onQueryChanged(query: String)

    protected abstract fun onQuerySubmitted(query: String)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_base_search)
        initToolbar()
        initSearch()

        // Runs only on first creation, because on recreation the FragmentManager restores the
        // fragment under TAG and attaching again would create a second copy.
        if (savedInstanceState == null) {
            createAndAttachFragment()
        }
    }

    private fun initToolbar() {
        setSupportActionBar(findViewById<Toolbar>(R.id.searchToolbarView))
        // Hides the title so the SearchView has the toolbar to itself.
        supportActionBar?.setDisplayShowTitleEnabled(false)
    }

    /**
     * Initializes the SearchView, sets query hint and text changed listeners
     * and displays the keyboard to the user.
     */
    private fun initSearch(): SearchView {
        val searchView = findViewById<SearchView>(R.id.searchView)
        searchView.queryHint = getSearchHint()

        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {

            // Returning true marks the submit as handled so the SearchView does not run its
            // default action; the keyboard is hidden after the subclass has reacted.
            override fun onQueryTextSubmit(query: String): Boolean {
                onQuerySubmitted(query)
                KeyboardUtils.hideKeyboard(findViewById<SearchView>(R.id.searchView))
                return true
            }

            // Called on each edit, clearing included, so subclasses also receive an empty query.
            override fun onQueryTextChange(newText: String): Boolean {
                onQueryChanged(newText)
                return true
            }

        })

        // Shows the keyboard at once so the user can type without tapping the field.
        KeyboardUtils.showKeyboard(findViewById<SearchView>(R.id.searchView))

        return searchView
    }

    private fun createAndAttachFragment() {
        val fragment = createResultsFragment()
        // Uses replace rather than add so any fragment already in the container is removed first.
        supportFragmentManager.beginTransaction()
                .replace(R.id.searchContainerView, fragment, TAG)
                .commit()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun finish() {
        findViewById<FrameLayout>(R.id.searchContainerView).animate()
                .alpha(0f)
        KeyboardUtils.hideKeyboard(this)
        super.finish()
        // Zero animations remove the window transition, which leaves the alpha fade as the only
        // visible exit effect.
        overridePendingTransition(0, 0)
    }
}
