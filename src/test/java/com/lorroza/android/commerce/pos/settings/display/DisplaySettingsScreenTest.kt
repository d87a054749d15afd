/*
 * In the full app, opens display settings from the sheet and checks that grid starts checked and
 * both toggles carry their titles. It then touches list and grid in turn, each time waiting until
 * only the touched toggle is checked.
 */
package com.lorroza.android.commerce.pos.settings.display

import android.widget.ToggleButton
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.pos.PosScreens
import com.lorroza.android.commerce.pos.PosScreens.Companion.touch
import com.lorroza.android.squarespaceapp.SignedInAppTest
import org.junit.Assert.assertEquals
import org.junit.Test

/** POS display settings in the real app: touching the list toggle and then the grid toggle switches the layout each way. */
class DisplaySettingsScreenTest : SignedInAppTest() {

    private val screens = PosScreens(app, server)

    @Test
    fun theLayoutIsSwitchedToListAndBackToGridByTouch() {
        val pos = screens.open()
        val settings = screens.openFromSettings(pos, pos.getString(R.string.pos_settings_display_options), DisplaySettingsFragment.TAG)
        val grid = settings.findViewById<ToggleButton>(R.id.gridButton)!!
        val list = settings.findViewById<ToggleButton>(R.id.listButton)!!
        // Polls until the toggles disagree and returns them as [grid, list]; while both show the
        // same state it keeps waiting.
        fun selected() = app.await("the toggles to settle") { listOf(grid.isChecked, list.isChecked).takeIf { it[0] != it[1] } }
        assertEquals(listOf(true, false), selected())
        assertEquals(listOf(pos.getString(R.string.pos_display_settings_grid), pos.getString(R.string.pos_display_settings_list)),
            listOf(grid.text.toString(), list.text.toString()))

        touch(list)
        // A toggle that is checked while its partner is still checked does not count as settled.
        app.await("the list layout") { list.isChecked.takeIf { it && !grid.isChecked } }
        app.screens.record(pos)
        touch(grid)
        app.await("the grid layout") { grid.isChecked.takeIf { it && !list.isChecked } }
    }
}
