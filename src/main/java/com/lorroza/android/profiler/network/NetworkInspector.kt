/*
 * Describes the device's current connection as a small record. It returns null when there is no
 * active network or its type is neither Wi-Fi nor mobile, "offline" when the network is not
 * connected, and "wifi" for Wi-Fi. For mobile data it returns "wwan" with the carrier name and a
 * 2g, 3g or 4g radio class. Connectivity is read fresh on every getProperties call, while the
 * operator name comes from TelephonyManager once and is then cached.
 */
package com.lorroza.android.profiler.network

import android.annotation.SuppressLint
import android.net.ConnectivityManager
import android.net.ConnectivityManager.TYPE_MOBILE
import android.net.ConnectivityManager.TYPE_WIFI
import android.telephony.TelephonyManager
import android.telephony.TelephonyManager.NETWORK_TYPE_1xRTT
import android.telephony.TelephonyManager.NETWORK_TYPE_CDMA
import android.telephony.TelephonyManager.NETWORK_TYPE_EDGE
import android.telephony.TelephonyManager.NETWORK_TYPE_EHRPD
import android.telephony.TelephonyManager.NETWORK_TYPE_EVDO_0
import android.telephony.TelephonyManager.NETWORK_TYPE_EVDO_A
import android.telephony.TelephonyManager.NETWORK_TYPE_EVDO_B
import android.telephony.TelephonyManager.NETWORK_TYPE_GPRS
import android.telephony.TelephonyManager.NETWORK_TYPE_HSDPA
import android.telephony.TelephonyManager.NETWORK_TYPE_HSPA
import android.telephony.TelephonyManager.NETWORK_TYPE_HSPAP
import android.telephony.TelephonyManager.NETWORK_TYPE_HSUPA
import android.telephony.TelephonyManager.NETWORK_TYPE_IDEN
import android.telephony.TelephonyManager.NETWORK_TYPE_LTE
import android.telephony.TelephonyManager.NETWORK_TYPE_UMTS

class NetworkInspector(private val connectivityManager: ConnectivityManager,
                       private val telephonyManager: TelephonyManager) {

  data class NetworkProperties(val connectionType: String,
                               val cellularProvider: String? = null,
                               val radioType: String? = null)

  /**
   * This is read only on the first mobile result and then reused for the life of this instance, so
   * a later carrier change is not picked up.
   */
  private val networkOperatorName: String? by lazy { telephonyManager.networkOperatorName }

  @SuppressLint("MissingPermission")
  private fun getNetworkInfo() = connectivityManager.activeNetworkInfo

  @SuppressLint("MissingPermission")
  fun getProperties(): NetworkProperties? {
    // activeNetworkInfo is null when there is no default network, and that case returns null
    // rather than an offline record.
    val networkInfo = getNetworkInfo() ?: return null                       // No network
    return when {
      !networkInfo.isConnected -> NetworkProperties("offline")              // Disconnected
      networkInfo.type == TYPE_WIFI ->                                      // Wi-Fi connection
        NetworkProperties("wifi")
      networkInfo.type == TYPE_MOBILE -> {                                  // WWAN connection
        val operatorName = networkOperatorName
        // Subtypes are grouped by generation, so HSPAP gives "3g" and LTE gives "4g"; any subtype
        // not listed here leaves radioType null, while the result is still reported as wwan.
        val radioType = when (networkInfo.subtype) {
          NETWORK_TYPE_GPRS,
          NETWORK_TYPE_EDGE,
          NETWORK_TYPE_CDMA,
          NETWORK_TYPE_1xRTT,
          NETWORK_TYPE_IDEN -> "2g"
          NETWORK_TYPE_UMTS,
          NETWORK_TYPE_EVDO_0,
          NETWORK_TYPE_EVDO_A,
          NETWORK_TYPE_HSDPA,
          NETWORK_TYPE_HSUPA,
          NETWORK_TYPE_HSPA,
          NETWORK_TYPE_EVDO_B,
          NETWORK_TYPE_EHRPD,
          NETWORK_TYPE_HSPAP -> "3g"
          NETWORK_TYPE_LTE -> "4g"
          else -> null
        }
        NetworkProperties("wwan", operatorName, radioType)
      }
      else -> null
    }
  }

}
