/*
 * Keeps every log in memory and calls one listener for each add, on the thread that added it.
 */
package com.ralbetec.jalnoren.ds.manager

import com.ralbetec.jalnoren.base.proxy.JsonUtil
import com.ralbetec.jalnoren.ds.database.data.LogEntity
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 调试系统的日志，保存在内存中
 */
object LogManager {
    /**
     * Copy-on-write lets the debug screen iterate while network threads add entries.
     */
    val logs: MutableList<LogEntity> = CopyOnWriteArrayList()
    var onAdd: ((LogEntity) -> Unit)? = null

    fun add(log: LogEntity) {
        logs.add(log)
        onAdd?.invoke(log)
    }

    /**
     * 文字原样保留，其他对象转为 JSON，多个之间换行
     */
    fun object2String(msgs: Array<Any?>) = msgs.joinToString("\n") { it as? String ?: JsonUtil.toJson(it) }
}
