/*
 * Keeps the rated flag in the rate preferences file and opens the rating dialog on the last
 * resumed activity. Each call reads preferences again through App.get(), so App.onCreate must have
 * run.
 */
package com.jalnoren.plugins.pao

import android.content.Context
import com.jalnoren.app.App
import com.jalnoren.plugin.rate.RateDialog
import com.ralbetec.jalnoren.base.ActivityHolder
import com.ralbetec.jalnoren.base.proxy.LogUtil

object RateStateStore {
    private fun prefs() = App.get().getSharedPreferences("rate", Context.MODE_PRIVATE)

    @JvmStatic
    fun hasOperated() = prefs().getBoolean("operated", false)

    fun markOperated() = prefs().edit().putBoolean("operated", true).apply()

    @JvmStatic
    fun showRateDialog(scene: String) {
        LogUtil.d("RateStateStore", "展示好评弹窗 scene $scene")
        RateDialog(ActivityHolder.currentActivity).show()
    }
}
