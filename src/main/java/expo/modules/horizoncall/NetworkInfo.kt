/*
 * Builds a string map of the active network's transport and the mobile operator's codes and name.
 * The two reads sit in separate try blocks, so a failure in one is only logged and the other's
 * keys are still filled. A key is left out, not set empty, when its value can't be read.
 */
package expo.modules.horizoncall

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.telephony.TelephonyManager

/** Reads the device's network type and mobile operator. */
object NetworkInfo {
  private const val TAG = "HorizonCallNetwork"

  fun read(context: Context): Map<String, String> {
    val out = mutableMapOf<String, String>()
    try {
      val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
      if (manager != null) {
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork)
        // Transports are checked in this order, so a network with both wifi and VPN reports
        // "wifi"; null capabilities, as with no active network, give "none".
        out["type"] = when {
          capabilities == null -> "none"
          capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "wifi"
          capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "cellular"
          capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "ethernet"
          capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN) -> "vpn"
          else -> "unknown"
        }
      }
    } catch (error: Exception) {
      android.util.Log.w(TAG, "Could not read the network type", error)
    }
    try {
      val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
      if (telephony != null) {
        val operator = telephony.networkOperator
        // The operator string is MCC then MNC, e.g. "310260" gives mcc "310" and mnc "260";
        // shorter strings set neither key.
        if (operator != null && operator.length >= 5) {
          out["mcc"] = operator.substring(0, 3)
          out["mnc"] = operator.substring(3)
        }
        val carrier = telephony.networkOperatorName
        if (!carrier.isNullOrBlank()) out["carrier"] = carrier
      }
    } catch (error: Exception) {
      android.util.Log.w(TAG, "Could not read the mobile operator", error)
    }
    return out
  }
}
