/*
 * Displays a searchable, refreshable list of features driven by a FeaturesViewModel built around a
 * FeatureClient. create stores the client in FeaturesFragmentClientHolder, and onViewCreated reads
 * it back, builds the view model through a factory and wires swipe-to-refresh, search typing and
 * menu clicks to view-model callbacks. Five view-model streams are then registered with render
 * methods for the list, the loading spinner, error toasts, dialogs and snackbars. Renderables
 * carry text and colors that are resolved against a context only when shown, and dialogs and
 * snackbars report user actions back through the renderable's callbacks.
 */
package com.lorroza.android.features.ui

import android.app.AlertDialog
import android.app.Application
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.lorroza.android.features.FeatureClient
import com.lorroza.android.features.ui.adapter.FeaturesAdapter
import com.lorroza.android.mvvm.renderable.TextRenderable
import com.lorroza.android.mvvm.renderable.extensions.android.widget.renderHint
import com.lorroza.android.mvvm.renderable.extensions.android.widget.renderText
import com.lorroza.android.mvvm.rx.RxView
import io.reactivex.disposables.CompositeDisposable

class FeaturesFragment : Fragment(), RxView {

    companion object {

        // The client is handed over through a static holder so the fragment keeps a no-arg constructor.
        fun create(featureClient: FeatureClient): FeaturesFragment {
            FeaturesFragmentClientHolder.client = featureClient
            return FeaturesFragment()
        }
    }

    override val compositeDisposable = CompositeDisposable()

    private val featuresAdapter = FeaturesAdapter()
    private lateinit var viewModel: FeaturesViewModel
    /**
     * Holds the most recently created snackbar so that renderSnackbar can drop new requests while
     * it is still visible.
     */
    private var snackbar: Snackbar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this the framework never calls onCreateOptionsMenu, so the menu and its item
        // routing to the view model would not appear.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.lib_features_ui_fragment_features, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val client = FeaturesFragmentClientHolder.client
        // The holder is null if the fragment was created without create, or if create was never
        // called in the current process; only an error toast is shown and no view model is built.
        if (client == null) {
            renderError(TextRenderable.StringRes(R.string.lib_features_ui_fragment_bad_state))
            return
        }

        val app = view.context.applicationContext as Application
        val factory = FeaturesViewModelFactory(app, client)
        // Scoped to this fragment, so the factory is used only when no FeaturesViewModel already
        // exists for it, and a recreated view reuses the existing instance.
        viewModel = ViewModelProvider(this, factory).get(FeaturesViewModel::class.java)

        requireView().findViewById<SwipeRefreshLayout>(R.id.featuresSwipeLayout).setOnRefreshListener {
            viewModel.onRefreshRequested()
        }

        with(requireView().findViewById<RecyclerView>(R.id.featuresRecyclerView)) {
            layoutManager = LinearLayoutManager(view.context)
            adapter = featuresAdapter
        }

        requireView().findViewById<TextInputEditText>(R.id.searchInput).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            // Forwards the full current text on every change, including deletions, so the view
            // model always receives the whole query rather than a diff.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                viewModel.onSearchTextChanged(s.toString())
            }
        })

        listOf(
            register(viewModel.featuresSubject) { renderFeatures(it) },
            register(viewModel.loadingSubject) { renderLoading(it) },
            register(viewModel.errorSubject) { renderError(it) },
            register(viewModel.dialogSubject) { renderDialog(it) },
            register(viewModel.snackbarSubject) { renderSnackbar(it) }
        )

        // Called only after all five streams are registered with their render methods.
        viewModel.start()
    }

    private fun renderFeatures(features: List<FeatureRenderable>) = featuresAdapter.setItems(features)

    private fun renderLoading(isVisible: Boolean) {
        // The same spinner shows both user pull-to-refresh and loads driven by the view model, and
        // false hides it again.
        requireView().findViewById<SwipeRefreshLayout>(R.id.featuresSwipeLayout).isRefreshing = isVisible
    }

    private fun renderError(error: TextRenderable) {
        val context = requireContext()
        Toast.makeText(context, error.resolve(context), Toast.LENGTH_LONG)
            .show()
    }

    private fun renderDialog(renderable: DialogRenderable) {
        when (renderable) {
            is DialogRenderable.Enumerated -> renderEnumeratedDialog(renderable)
            is DialogRenderable.Dynamic -> renderDynamicDialog(renderable)
        }
    }

    private fun renderEnumeratedDialog(renderable: DialogRenderable.Enumerated) {
        val context = requireContext()
        AlertDialog.Builder(context)
            .setTitle(renderable.title.resolve(context))
            .setItems(renderable.options.map { it.resolve(context) }.toTypedArray()) { _, index ->
                renderable.onOptionClick(index)
            }
            .setCancelable(true)
            .show()
    }

    /**
     * Shows a text-input dialog whose field starts with the hint and prefill from the renderable.
     * The typed text is read only when the positive button is pressed, and cancelling reports
     * nothing back.
     */
    private fun renderDynamicDialog(renderable: DialogRenderable.Dynamic) {
        val context = requireContext()
        val editText = EditText(context).apply {
            renderHint(renderable.hint)
            renderText(renderable.prefill)
        }
        AlertDialog.Builder(context)
            .setTitle(renderable.title.resolve(context))
            .setView(editText)
            .setPositiveButton(R.string.lib_features_ui_input_positive) { _, _ ->
                renderable.onInputConfirmed(editText.text.toString())
            }
            .setNegativeButton(R.string.lib_features_ui_input_negative) { dialog, _ ->
                dialog.cancel()
            }
            .setCancelable(true)
            .show()
    }

    private fun renderSnackbar(renderable: SnackbarRenderable) {
        // While a snackbar is on screen, further snackbar emissions are discarded rather than
        // queued or replacing it. Because the duration is indefinite, it stays until the action is
        // tapped or something else dismisses it.
        if (snackbar?.isShown == true) {
            return
        }

        // Strings and the action color are resolved against the coordinator layout's context,
        // which is the same view the snackbar is attached to.
        val context = requireView().findViewById<CoordinatorLayout>(R.id.featuresContainerLayout).context
        val text = renderable.text.resolve(context)
        val actionText = renderable.actionText.resolve(context)
        val actionColor = renderable.actionColor.resolve(context)

        snackbar = Snackbar.make(
            requireView().findViewById<CoordinatorLayout>(R.id.featuresContainerLayout),
            text,
            Snackbar.LENGTH_INDEFINITE
        )
            .also { snackbar ->
                snackbar
                    .setActionTextColor(actionColor)
                    .setAction(actionText) { renderable.onActionClicked() }
                    .also { it.show() }
            }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.lib_features_ui_fragment_features, menu)
    }

    /**
     * Returns whatever Boolean the view model gives for the item id, and that value tells the
     * framework whether the selection was handled.
     */
    override fun onOptionsItemSelected(item: MenuItem) = viewModel.onMenuItemClicked(item.itemId)
}
