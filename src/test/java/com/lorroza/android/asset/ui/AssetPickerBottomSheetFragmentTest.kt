package com.lorroza.android.asset.ui

import android.graphics.Rect
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.lorroza.android.asset.R
import com.lorroza.android.asset.installDevicePhotos
import com.lorroza.android.squarespaceapp.SignedInAppTest
import com.lorroza.android.squarespaceapp.ui.fragments.GetStartedBottomSheetDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The photo picker in the real app signed in against the stand-in, opened from the Home tab's get started sheet. */
class AssetPickerBottomSheetFragmentTest : SignedInAppTest() {

    @Test
    fun theHomeTabsUploadImagesShowsTheAlbumsPhotosInRowsAndPicksThemWithABorder() {
        installDevicePhotos(9)
        val main = app.mainScreen() as FragmentActivity
        main.findViewById<View>(R.id.getStartedSheetFab)!!.performClick()
        val getStarted = app.await("the get started sheet") { main.supportFragmentManager.findFragmentByTag(GetStartedBottomSheetDialogFragment.TAG)?.view }
        app.click(app.await("its upload images row") { app.find(getStarted, main.getString(R.string.get_started_asset_upload_label)) })

        // three rows of three photos, all on the screen
        val grid = app.await("the album's photos") {
            main.supportFragmentManager.findFragmentByTag(AssetPickerBottomSheetFragment.TAG)?.view?.findViewById<RecyclerView>(R.id.assetList)
                ?.takeIf { it.height > 0 && it.childCount == 9 }
        }
        assertTrue("nine photos on the screen", (0..8).all { grid.getChildAt(it).getGlobalVisibleRect(Rect()) })
        (0..1).forEach { grid.getChildAt(it).findViewById<View>(R.id.thumbnail).performClick() }
        // the picked photos framed by their border, the others not
        app.await("the picked photos' borders") { true.takeIf { (0..2).map { grid.border(it) } == listOf(true, true, false) } }
        app.await("the import button") { grid.rootView.findViewById<View>(R.id.importButton).takeIf { it.isShown } }.performClick()

        val upload = app.await("the upload sheet") { main.supportFragmentManager.findFragmentByTag(AssetUploadDialogFragment.TAG)?.view }
        assertEquals(2, upload.findViewById<RecyclerView>(R.id.assetRecycler).adapter!!.itemCount)
    }

    private fun RecyclerView.border(position: Int) = findViewHolderForAdapterPosition(position)!!.itemView
        .let { tile -> tile.findViewById<View>(R.id.selectedBorder).run { isShown && width == tile.width && height == tile.height && height > 0 } }
}
