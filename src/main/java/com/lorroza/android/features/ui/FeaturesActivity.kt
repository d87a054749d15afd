/*
 * Hosts the features screen: createIntent stores the FeatureClient in a shared holder before
 * returning the Intent, and onCreate reads that holder to create the FeaturesFragment. So
 * createIntent must run before launch, and with an empty holder the activity shows an error toast
 * and closes.
 */
package com.lorroza.android.features.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.lorroza.android.features.FeatureClient

/**
 * Displays features via a client stored in a transient holder.
 */
class FeaturesActivity : AppCompatActivity() {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    setContentView(R.layout.lib_features_ui_activity_features)
    setSupportActionBar(findViewById(R.id.featuresToolbar))

    val client = FeaturesActivityClientHolder.client
    // The holder is empty when the activity starts without createIntent, and returning after
    // finish skips creating a fragment with no client.
    if (client == null) {
      Toast.makeText(this, R.string.lib_features_ui_activity_bad_state, Toast.LENGTH_LONG).show()
      finish()
      return
    }

    // Runs on every onCreate, including recreation, and replace removes whatever fragment sits in
    // featuresContent instead of adding a second.
    supportFragmentManager.beginTransaction()
        .replace(R.id.featuresContent, FeaturesFragment.create(client), FRAGMENT_TAG)
        .commit()
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    return when (item.itemId) {
      // Handles the toolbar's up navigation.
      android.R.id.home -> {
        finish()
        true
      }
      else -> super.onOptionsItemSelected(item)
    }
  }

  companion object {

    fun createIntent(context: Context, featureClient: FeatureClient): Intent {
      // The client is handed over through a holder instead of the Intent.
      FeaturesActivityClientHolder.client = featureClient
      return Intent(context, FeaturesActivity::class.java)
    }

  }

}

private const val FRAGMENT_TAG = "FeaturesFragment"
