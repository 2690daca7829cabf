/*
 * Each debug line goes to Logcat and also, as an app log with no extra tags, to LogManager and any
 * open debug screen.
 */
package com.ralbetec.jalnoren.base.proxy

import android.util.Log
import com.ralbetec.jalnoren.ds.database.data.LogEntity
import com.ralbetec.jalnoren.ds.manager.LogManager

/**
 * 日志：写入 Logcat，并作为应用日志加入调试系统
 */
object LogUtil {
    @JvmStatic
    fun d(tag: String, msg: String) {
        Log.d(tag, msg)
        LogManager.add(LogEntity.createAppLog(tag, null, arrayOf(msg)))
    }
}
