/*
 * Hosts an event screen made of a toolbar and a tabbed pager, with the tabs supplied by
 * EventManagerViewModel. newInstance stores a collection id and a start-with-new-item flag as
 * arguments. onViewCreated reads them back and starts the view model after wiring its title, menu
 * and error streams to the toolbar and an error dialog. Toolbar menu clicks go to the view model,
 * and the up button goes to the parent fragment when that parent implements OnNavigateUpListener.
 */
package com.lorroza.android.squarespaceapp.ui.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.lorroza.android.core.fragment.BaseFragment
import com.lorroza.android.lifecycle.viewBinding
import com.lorroza.android.mvvm.renderable.extensions.android.menu.renderMenuItems
import com.lorroza.android.squarespaceapp.R
import com.lorroza.android.squarespaceapp.databinding.FragmentEventManagerBinding
import com.lorroza.android.squarespaceapp.ui.adapters.EventTabPagerAdapter
import com.lorroza.android.squarespaceapp.ui.router.Router
import com.lorroza.android.squarespaceapp.util.GenericErrorDialogFactory
import com.lorroza.android.squarespaceapp.viewmodel.EventManagerViewModel
import com.lorroza.android.tracking.Trackable
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class EventManagerFragment : Hilt_EventManagerFragment<Router>(), Trackable {

    private val binding by viewBinding(FragmentEventManagerBinding::bind)
    private val viewModel: EventManagerViewModel by viewModels()

    override val trackingName = "event"

    /**
     * Throws if arguments were never set; newInstance always sets both keys, so create the
     * fragment through it.
     */
    private val eventId: String
        get() = arguments?.getString(ARG_COLLECTION_ID)!!
    private val startWithNewEvent: Boolean
        get() = arguments?.getBoolean(ARG_START_WITH_NEW_ITEM)!!

    private var onNavigateUpListener: OnNavigateUpListener? = null

    /**
     * Only the parent fragment is checked, not the activity; if the parent does not implement the
     * listener, this stays null and the up button does nothing.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        onNavigateUpListener = parentFragment as? OnNavigateUpListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.fragment_event_manager, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            toolbar.setNavigationOnClickListener {
                onNavigateUpListener?.onNavigateUp()
            }
            toolbar.setOnMenuItemClickListener { viewModel.onMenuItemPressed(it.itemId) }
            bind(viewModel) {
                register(titleObservable) { toolbar.title = it }
                // The menu is fetched once here and reused by every later menu-items update.
                val menu = toolbar.menu
                register(menuItemsObservable) { menu.renderMenuItems(it) }
                register(errorObservable) { renderError(it) }
            }.start(eventId, startWithNewEvent)
            eventTabsView.setupWithViewPager(eventsViewPager)
            eventsViewPager.adapter = EventTabPagerAdapter(view.context, viewModel.getTabRenderables())
        }
    }

    /**
     * The view model receives visibility changes from both this hint and onResume, so it may be
     * told twice.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        viewModel.onVisibleChange(isVisibleToUser)
    }

    /**
     * Reports true on every resume, whatever the current user-visible hint says.
     */
    override fun onResume() {
        super.onResume()
        viewModel.onVisibleChange(true)
    }

    /**
     * Skips the dialog when the fragment is detached and context is null.
     */
    internal fun renderError(error: Throwable) {
        context?.let { ctx -> GenericErrorDialogFactory(ctx, error).build().show() }
    }

    companion object {
        val TAG: String = EventManagerFragment::class.java.simpleName
        /**
         * Keys are prefixed with the class's simple name, for example
         * "EventManagerFragment.collectionId".
         */
        private val ARG_COLLECTION_ID = TAG + ".collectionId"
        private val ARG_START_WITH_NEW_ITEM = TAG + ".startWithNewItem"

        /**
         * collectionId is read back as eventId and passed to the view model's start call.
         */
        fun newInstance(collectionId: String, startWithNewItem: Boolean): EventManagerFragment {
            val args = Bundle().apply {
                putString(ARG_COLLECTION_ID, collectionId)
                putBoolean(ARG_START_WITH_NEW_ITEM, startWithNewItem)
            }
            return EventManagerFragment().apply { arguments = args }
        }
    }
}
