/*
 * Shows a static promo screen with no state or logic of its own. It only inflates its layout,
 * without attaching it to the container, and leaves placement to the caller via create() and TAG.
 */
package com.lorroza.android.analytics.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.lorroza.android.analytics.R

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class TrafficAlertsPromoFragment : Hilt_TrafficAlertsPromoFragment() {
    companion object {
        val TAG = "TrafficAlertsPromoFragment"

        fun create() = TrafficAlertsPromoFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(R.layout.activity_traffic_alerts_promo, container, false)
    }
}
