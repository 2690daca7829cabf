/*
 * Reports the network as available whenever the connectivity service has an active network,
 * without checking what it reaches.
 */
package com.jalnoren.utils

import android.content.Context
import android.net.ConnectivityManager
import com.jalnoren.app.App

object NetworkUtil {
    @JvmStatic
    fun isNetworkAvailable() = (App.get().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetwork != null
}
