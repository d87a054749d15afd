/*
 * A toolbar with a title, a search field revealed on demand, and option buttons, whose back action
 * goes to an injected presenter. init inflates the layout, sets the elevation, wires the search,
 * clear and back clicks, and subscribes to the field's editor actions to hide the keyboard. Attach
 * registers and activates the presenter and re-subscribes to editor actions if a detach cleared
 * that subscription; detach deactivates the presenter and disposes and nulls it. searchObservable
 * exposes the field's text as strings for a parent view to filter on. renderNoPermission and
 * render hide or show the button container.
 */
package com.lorroza.android.analytics.ui.views.toolbar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import butterknife.ButterKnife

import com.jakewharton.rxbinding2.widget.RxTextView
import com.lorroza.android.analytics.R
import com.lorroza.android.mvvm.BaseView
import com.lorroza.android.analytics.ui.mvp.presenter.toolbar.ProductsToolbarPresenter
import com.lorroza.android.analytics.ui.util.UIUtils

import dagger.hilt.android.AndroidEntryPoint

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

import javax.inject.Inject

@AndroidEntryPoint(FrameLayout::class)
class ProductsToolbarView : Hilt_ProductsToolbarView, BaseView, ToolbarInterface {

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    @Inject
    lateinit var presenter: ProductsToolbarPresenter

    /**
     * Null means there is no live editor-action subscription, which is the state
     * onAttachedToWindow checks for. The empty initial value is replaced in init.
     */
    private var searchButtonDisposable: Disposable? = Disposables.empty()

    /**
     * Lazy, so findViewById runs on first access, after init has inflated the layout. Each
     * subscriber gets its own stream, and the map reduces events to plain text: typing "ab" emits
     * "a" then "ab", after the current text emitted on subscribe.
     */
    val searchObservable: Observable<String> by lazy {
        RxTextView.textChangeEvents(findViewById<EditText>(R.id.searchEditText))
            .map { textViewTextChangeEvent -> textViewTextChangeEvent.text().toString() }
    }

    private fun init(context: Context) {
        // Passing true attaches the children to this FrameLayout, so the findViewById calls below
        // find them.
        LayoutInflater.from(context).inflate(R.layout.products_toolbar, this, true)
        ButterKnife.bind(this)

        findViewById<RelativeLayout>(R.id.toolbarContainer).elevation = getContext().resources.getDimension(R.dimen.toolbar_elevation)
        findViewById<ImageView>(R.id.searchButton).setOnClickListener { onSearchClicked() }
        findViewById<ImageView>(R.id.searchClearButton).setOnClickListener { onClearSearchClicked() }
        findViewById<ImageView>(R.id.leftOptionButton).setOnClickListener { onBackClicked() }

        // Hide the keyboard once the search field's editor action fires
        searchButtonDisposable = RxTextView.editorActionEvents(findViewById<EditText>(R.id.searchEditText))
            .subscribe { UIUtils.hideKeyboard(findViewById<EditText>(R.id.searchEditText), getContext()) }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        presenter.setView(this)
        presenter.activate()
        // On the first attach the subscription from init is still set, so none is added. Only
        // after a detach has nulled it does attach subscribe again.
        if (searchButtonDisposable == null) {
            searchButtonDisposable = RxTextView.editorActionEvents(findViewById<EditText>(R.id.searchEditText))
                .subscribe { UIUtils.hideKeyboard(findViewById<EditText>(R.id.searchEditText), getContext()) }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        presenter.deactivate()
        // The null check is needed because every detach leaves the field null.
        if (searchButtonDisposable != null) searchButtonDisposable!!.dispose()
        // Created in init, and again on a later attach while null, so each attach subscribes to
        // editor actions once.
        searchButtonDisposable = null
    }

    /**
     * Swaps the title and search button for the search container. It then asks UIUtils for the
     * keyboard with a delay argument of 100 and focuses the field.
     */
    private fun onSearchClicked() {
        findViewById<RelativeLayout>(R.id.searchContainer).visibility = View.VISIBLE
        findViewById<TextView>(R.id.toolbarTitle).visibility = View.GONE
        findViewById<ImageView>(R.id.searchButton).visibility = View.GONE
        UIUtils.requestKeyboardDelayed(findViewById<EditText>(R.id.searchEditText), getContext(), 100)
        findViewById<EditText>(R.id.searchEditText).requestFocus()
    }


    /**
     * Setting the text fires a text-change event, so searchObservable subscribers receive an empty
     * query.
     */
    private fun onClearSearchClicked() {
        findViewById<EditText>(R.id.searchEditText).setText("")
    }

    protected fun onBackClicked() {
        presenter.onBackClicked()
    }

    /**
     * Only the button container's visibility changes; the title and search views are left as they
     * are.
     */
    fun renderNoPermission() {
        findViewById<RelativeLayout>(R.id.buttonContainer).visibility = View.GONE
    }

    fun render() {
        findViewById<RelativeLayout>(R.id.buttonContainer).visibility = View.VISIBLE
    }

    override fun renderTitle(title: String) {
    }
}
