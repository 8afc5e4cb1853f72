// Stand-in for the app store that the install screen opens with a market://details link (the
// store is not to be had here). It installs nothing by itself: only a test's own call to install
// announces a package as added, the way the system does once the store has installed it.
package io.weldaria.appstore

import android.content.Context
import android.content.Intent
import android.net.Uri

object AppStoreStandIn {
    /** The package id that a store link asks for, or null when the intent is no store link. */
    @JvmStatic
    fun requestedPackage(intent: Intent): String? =
        intent.data?.takeIf { it.scheme == "market" && it.host == "details" }?.getQueryParameter("id")

    /** Announces packageName as installed through the package-added broadcast. */
    @JvmStatic
    fun install(context: Context, packageName: String) {
        context.sendBroadcast(Intent(Intent.ACTION_PACKAGE_ADDED, Uri.fromParts("package", packageName, null)))
    }
}
