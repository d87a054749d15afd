/*
 * Hosts a commerce universal search screen whose whole content comes from the layout passed to the
 * superclass constructor. getIntent builds a plain launch intent that carries no extras.
 */
package com.lorroza.android.squarespaceapp.ui.activities

import android.app.Activity
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.lorroza.android.squarespaceapp.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(AppCompatActivity::class)
class CommerceUniversalSearchActivity : Hilt_CommerceUniversalSearchActivity(R.layout.activity_commerce_universal_search) {

    companion object {
        fun getIntent(activity: Activity) = Intent(activity, CommerceUniversalSearchActivity::class.java)
    }
}
