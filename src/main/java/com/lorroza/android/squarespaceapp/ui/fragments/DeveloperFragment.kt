/*
 * Shows a developer screen whose buttons and toolbar menu forward user actions to
 * DeveloperViewModel as DeveloperViewAction values. The view model answers through two observed
 * streams. The first is state, which render applies to the version text and to the asset-drop
 * button's visibility. The second is effect, where only ShowMessage is handled, by opening a
 * cancelable alert dialog. Both observers are tied to viewLifecycleOwner. Button handlers close
 * the activity's navigation drawer before sending their action.
 */
package com.lorroza.android.squarespaceapp.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.viewModels
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.lorroza.android.mvvm.renderable.extensions.android.widget.renderText
import com.lorroza.android.squarespaceapp.R
import com.lorroza.android.squarespaceapp.ui.views.toolbar.ThemedToolbar
import com.lorroza.android.squarespaceapp.viewmodel.DeveloperViewAction
import com.lorroza.android.squarespaceapp.viewmodel.DeveloperViewEffect
import com.lorroza.android.squarespaceapp.viewmodel.DeveloperViewModel
import com.lorroza.android.squarespaceapp.viewmodel.DeveloperViewState
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class DeveloperFragment : Hilt_DeveloperFragment() {

    /**
     * viewModels() scopes the instance to this fragment, so it survives configuration changes but
     * not removal of the fragment.
     */
    private val viewModel: DeveloperViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_developer, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bind(viewModel) {
            // render calls requireView, which throws without a view; scoping the observer to
            // viewLifecycleOwner keeps calls inside the view's lifetime.
            state.observe(viewLifecycleOwner, ::render)
            effect.observe(viewLifecycleOwner) { effect ->
                when (effect) {
                    is DeveloperViewEffect.ShowMessage -> {
                        showAlertDialog(effect.message)
                    }
                    else -> Unit
                }
            }
        }.start()

        view.findViewById<ThemedToolbar>(R.id.toolbar).setOnMenuItemClickListener { item ->
            onMenuItemClick(item.itemId)
        }
        view.findViewById<TextView>(R.id.testInAppBrowser).setOnClickListener {
            router.startInAppBrowser("https://www.sitebuilder.example")
        }
        view.findViewById<TextView>(R.id.createIssueButton).setOnClickListener {
            closeDrawer()
            viewModel.sendAction(DeveloperViewAction.ShowCreateIssueDialog)
        }
        view.findViewById<TextView>(R.id.testAssetDropButton).setOnClickListener {
            closeDrawer()
            viewModel.sendAction(DeveloperViewAction.TestAssetDropApis)
        }
    }

    private fun showAlertDialog(message: String) {
        val dialog = MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.developer_test_asset_handoff_apis)
            .setMessage(message)
            .setCancelable(true)
            .create()
        dialog.show()
    }

    //region Menu + Toolbar

    fun onMenuItemClick(@IdRes id: Int): Boolean {
        // Returns true only for the developer-settings item, marking the click consumed; any other
        // id returns false and stays unhandled here.
        return when (id) {
            R.id.action_developer_settings -> {
                viewModel.sendAction(DeveloperViewAction.ShowDeveloperSettings)
                true
            }
            else -> false
        }
    }

    //endregion

    private fun render(state: DeveloperViewState) {
        requireView().findViewById<TextView>(R.id.versionText)
            .renderText(state.templateVersion)

        requireView().findViewById<TextView>(R.id.testAssetDropButton).apply {
            // GONE, unlike INVISIBLE, also removes the button from layout while asset drop is
            // disabled.
            visibility = if (state.assetDropEnabled) View.VISIBLE else View.GONE
        }
    }

    private fun closeDrawer() {
        // findViewById returns null when the host activity has no drawer_layout view, and the safe
        // call then skips closing.
        requireActivity()
            .findViewById<DrawerLayout>(R.id.drawer_layout)
            ?.closeDrawer(GravityCompat.START)
    }
}
