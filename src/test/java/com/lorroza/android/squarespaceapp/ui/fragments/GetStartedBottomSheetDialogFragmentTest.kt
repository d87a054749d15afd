package com.lorroza.android.squarespaceapp.ui.fragments

import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.lorroza.android.commerce.pos.PosScreens.Companion.touch
import com.lorroza.android.squarespaceapp.R
import com.lorroza.android.squarespaceapp.SignedInAppTest
import com.lorroza.android.squarespaceapp.showsItsMark
import com.lorroza.android.squarespaceapp.isOnScreen
import org.junit.Assert.assertTrue
import org.junit.Test

/** The get-started sheet, opened from the Home tab's add button in the real app signed in against the stand-in server. */
class GetStartedBottomSheetDialogFragmentTest : SignedInAppTest() {

    @Test
    fun theAddButtonsSheetShowsItsThreeEntriesOnScreen() {
        val main = app.mainScreen() as FragmentActivity
        // the add button shows its mark, readable, and names itself; a touch on it opens the sheet
        val add = app.await("the add button") { main.findViewById<FloatingActionButton>(R.id.getStartedSheetFab)?.takeIf { it.isShown } }
        assertTrue(add.showsItsMark())
        touch(add)
        val sheet = app.await("the sheet") { main.supportFragmentManager.findFragmentByTag(GetStartedBottomSheetDialogFragment.TAG)?.view }
        // a product, a blog and an image for a site with no blog and no discount permission
        val entries = sheet.findViewById<RecyclerView>(R.id.getStartMenuRecycler)!!
        app.await("three entries") { (entries.adapter!!.itemCount == 3).takeIf { it } }
        for (position in 0..2) {
            val row = app.await("entry $position") { entries.layoutManager!!.findViewByPosition(position) }
            app.await("the icon of entry $position") { row.findViewById<ImageView>(R.id.icon)!!.drawable }
            assertTrue("entry $position", row.isOnScreen())
        }
    }
}
