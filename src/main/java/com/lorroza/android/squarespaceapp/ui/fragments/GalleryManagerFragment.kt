/*
 * Hosts the gallery management form. It reads a collection id and a new-item flag from its
 * arguments and passes both to a fragment-scoped view model once the view exists. It also forwards
 * visibility changes to that view model and hands up-navigation to a parent fragment that
 * implements OnNavigateUpListener. Create it through newInstance so the required id is set.
 */
package com.lorroza.android.squarespaceapp.ui.fragments

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.lorroza.android.squarespaceapp.viewmodel.GalleryManagerViewModel
import com.lorroza.android.tracking.Trackable

/**
 * @see com.lorroza.android.squarespaceapp.viewmodel.GalleryManagerViewModel
 */
class GalleryManagerFragment : AbstractFormFragment(), Trackable {

    override val viewModel: GalleryManagerViewModel by viewModels()
    override val trackingName: String = "galleryManager"

    /**
     * The !! throws when the arguments or this key are missing, which building the fragment
     * through newInstance prevents.
     */
    private val collectionId: String
        get() = arguments?.getString(ARG_COLLECTION_ID)!!

    /**
     * Defaults to false when no arguments are set.
     */
    private val startWithUpload: Boolean
        get() = arguments?.getBoolean(ARG_START_WITH_NEW_ITEM) ?: false

    private var onNavigateUpListener: OnNavigateUpListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Stays null when the parent does not implement OnNavigateUpListener, which makes
        // onNavigateUp do nothing.
        onNavigateUpListener = parentFragment as? OnNavigateUpListener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so a recreated view starts the view model again with the
        // same arguments.
        viewModel.start(
            collectionId,
            startWithUpload
        )
    }

    override fun onNavigateUp() {
        onNavigateUpListener?.onNavigateUp()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        viewModel.onVisibleChange(isVisibleToUser)
    }

    override fun onResume() {
        super.onResume()
        // Resuming always reports visible, whatever value setUserVisibleHint last passed.
        viewModel.onVisibleChange(true)
    }

    companion object {

        val TAG: String = GalleryManagerFragment::class.java.simpleName

        /**
         * Keys are prefixed with TAG, giving for example "GalleryManagerFragment.collectionId".
         */
        private val ARG_COLLECTION_ID = "$TAG.collectionId"
        private val ARG_START_WITH_NEW_ITEM = "$TAG.startWithNewItem"

        /**
         * Creates a new [GalleryManagerFragment] instance with arguments.
         *
         * @param collectionId       id of the collection
         * @param startWithNewItem   whether to start with a new item
         */
        fun newInstance(collectionId: String, startWithNewItem: Boolean): GalleryManagerFragment {
            val arguments = Bundle()
            arguments.putString(ARG_COLLECTION_ID, collectionId)
            arguments.putBoolean(ARG_START_WITH_NEW_ITEM, startWithNewItem)

            return GalleryManagerFragment().apply {
                setArguments(arguments)
            }
        }
    }
}
