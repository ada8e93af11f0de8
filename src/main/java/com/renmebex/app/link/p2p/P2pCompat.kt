package com.renmebex.app.link.p2p

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.wifi.WifiManager
import android.net.wifi.p2p.WifiP2pManager
import android.os.Build

/**
 * Feature and permission checks for Wi-Fi Direct.
 */
object P2pCompat {

    /** Fixed port the host listens on. */
    const val PORT = 47817

    /** True when this device has Wi-Fi Direct at all. */
    fun isSupported(context: Context): Boolean =
        context.packageManager.hasSystemFeature(PackageManager.FEATURE_WIFI_DIRECT) &&
            context.getSystemService(WifiP2pManager::class.java) != null

    /** The runtime permissions Wi-Fi Direct needs on this API level. */
    fun requiredPermissions(): Array<String> = when {
        // From API 33 Wi-Fi Direct is gated by NEARBY_WIFI_DEVICES; earlier levels need location,
        // and both location permissions are requested together.
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ->
            arrayOf(Manifest.permission.NEARBY_WIFI_DEVICES)
        else ->
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    }

    /** True when at least the headline radio permission is granted. */
    fun hasPermission(context: Context): Boolean {
        // Only one permission is probed: NEARBY_WIFI_DEVICES on API 33 and up, otherwise fine
        // location, so coarse location alone does not count.
        val probe = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Manifest.permission.NEARBY_WIFI_DEVICES
        } else {
            Manifest.permission.ACCESS_FINE_LOCATION
        }
        return context.checkSelfPermission(probe) == PackageManager.PERMISSION_GRANTED
    }

    /** True when the device's Wi-Fi radio is powered (Direct runs over it). */
    fun isWifiOn(context: Context): Boolean {
        val wm = context.getSystemService(WifiManager::class.java)
        // A missing WifiManager reads as off.
        return wm?.isWifiEnabled == true
    }
}
