/*
 * Sets up the process at start: keeps the instance behind App.get(), tracks the resumed activity,
 * adds the shop page to the debug system, maps route paths to handlers and logs a start count kept
 * in preferences. Code that reads App.get() or ActivityHolder.currentActivity depends on this
 * having run.
 */
package com.jalnoren.app

import android.app.Activity
import android.app.Application
import com.jalnoren.plugin.rate.manager.DebugManager
import com.jalnoren.plugin.shop.GoodsActivity
import com.jalnoren.plugin.shop.utils.ShopDebugPage
import com.jalnoren.plugins.pao.RateStateStore
import com.jalnoren.route.BBRouteUtil
import com.ralbetec.jalnoren.base.ActivityHolder
import com.ralbetec.jalnoren.ds.base.DebugSystem
import com.ralbetec.jalnoren.ds.database.data.LogEntity
import com.ralbetec.jalnoren.ds.manager.LogManager

/**
 * 应用入口：注册调试页、路由，并记录启动日志
 */
class App : Application() {
    val currentActivity: Activity
        get() = ActivityHolder.currentActivity

    override fun onCreate() {
        super.onCreate()
        // Set first, so anything reached from the calls below can already use App.get().
        instance = this
        registerActivityLifecycleCallbacks(ActivityHolder)
        DebugManager.showDebugEntry()
        DebugSystem.getInstance().addPage(ShopDebugPage())
        BBRouteUtil.register("business/openRateDialog") { RateStateStore.showRateDialog(it.optString("scene")) }
        BBRouteUtil.register("account/openGoodsPage") { GoodsActivity.open(it) }
        BBRouteUtil.register("account/openGoodsDetail") { GoodsActivity.open(it) }
        val prefs = getSharedPreferences("app", MODE_PRIVATE)
        // Read, increment, write: a fresh install stores and logs 1, and the next onCreate stores
        // 2.
        val startCount = prefs.getInt("startCount", 0) + 1
        prefs.edit().putInt("startCount", startCount).apply()
        LogManager.add(LogEntity.createStartLog(startCount, System.currentTimeMillis()))
    }

    companion object {
        private lateinit var instance: App

        @JvmStatic
        fun get(): App = instance
    }
}
