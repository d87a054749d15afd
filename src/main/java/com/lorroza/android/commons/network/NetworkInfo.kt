/*
 * Captures a snapshot of the device's network state as four strings: carrier name, connection
 * type, radio generation and the HTTP user agent. The public constructor looks up the connectivity
 * and telephony services from a Context. It then hands them to a private constructor, which maps
 * the active network through the companion's two mapping functions. Every missing service, network
 * or property becomes an empty string, so no field is ever null.
 */
package com.lorroza.android.commons.network

import android.content.Context
import android.net.ConnectivityManager
import android.telephony.TelephonyManager

data class NetworkInfo(
    val cellularProvider: String,
    val connectionType: String,
    val radioType: String,
    val userAgent: String
) {

  /**
   * Either system service may come back null; the private constructor turns that into empty
   * fields.
   */
  constructor(context: Context) : this(
      context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?,
      context.applicationContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
  )

  private constructor(connectivityManager: ConnectivityManager?, telephonyManager: TelephonyManager?) : this(
      telephonyManager?.networkOperatorName ?: "",
      connectivityManager?.activeNetworkInfo?.let { getConnectionTypeFromNetworkInfo(it) } ?: "",
      connectivityManager?.activeNetworkInfo?.let { getRadioTypeFromNetworkInfo(it) } ?: "",
      System.getProperty("http.agent") ?: ""
  )

  companion object {
    // Maps the mobile network subtype to a radio generation
    internal fun getRadioTypeFromNetworkInfo(networkInfo: android.net.NetworkInfo): String {
      // For example, NETWORK_TYPE_HSPA gives "3g", and any subtype not listed here gives "N/A".
      when (networkInfo.subtype) {
        TelephonyManager.NETWORK_TYPE_1xRTT, TelephonyManager.NETWORK_TYPE_CDMA, TelephonyManager.NETWORK_TYPE_EDGE,
        TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_IDEN ->
          return "2g"
        TelephonyManager.NETWORK_TYPE_EHRPD, TelephonyManager.NETWORK_TYPE_EVDO_0, TelephonyManager.NETWORK_TYPE_EVDO_A,
        TelephonyManager.NETWORK_TYPE_EVDO_B, TelephonyManager.NETWORK_TYPE_HSDPA, TelephonyManager.NETWORK_TYPE_HSPA,
        TelephonyManager.NETWORK_TYPE_HSPAP, TelephonyManager.NETWORK_TYPE_HSUPA,
        TelephonyManager.NETWORK_TYPE_UMTS ->
          return "3g"
        TelephonyManager.NETWORK_TYPE_LTE ->
          return "4g"
        else ->
          return "N/A"
      }
    }

    private fun getConnectionTypeFromNetworkInfo(networkInfo: android.net.NetworkInfo): String {
      // Connectedness is checked first, so a disconnected Wi-Fi network reports "offline", not
      // "wifi".
      if (!networkInfo.isConnected) {
        return "offline"
      } else if (networkInfo.type == ConnectivityManager.TYPE_WIFI) {
        return "wifi"
      } else if (networkInfo.type == ConnectivityManager.TYPE_MOBILE) {
        return "wwan"
      }
      return "N/A"
    }
  }
}
