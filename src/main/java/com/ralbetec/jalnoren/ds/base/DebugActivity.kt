/*
 * Builds one scrolling column from every registered debug page and its buttons, with logs listed
 * below. It replays the logs already in LogManager, then takes LogManager's single onAdd slot, so
 * later logs are appended as they arrive.
 */
package com.ralbetec.jalnoren.ds.base

import android.app.Activity
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.ralbetec.jalnoren.ds.database.data.LogEntity
import com.ralbetec.jalnoren.ds.manager.LogManager

/**
 * 调试界面：各调试页的按钮，其下是日志
 */
class DebugActivity : Activity() {
    private lateinit var rows: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val content = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        // Pages are read only once here, so a page added later appears only in a new activity.
        for (page in DebugSystem.getInstance().pages) {
            content.addView(TextView(this).apply { text = page.title })
            content.addView(TextView(this).apply { text = page.desc })
            for (widget in page.widgets) {
                content.addView(Button(this).apply {
                    text = widget.title
                    setOnClickListener { widget.onClick() }
                })
            }
        }
        rows = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        content.addView(rows)
        setContentView(ScrollView(this).apply { addView(content) })
        LogManager.logs.forEach(::addRow)
        // Logs can be added from OkHttp threads, so each new row is posted to the UI thread.
        LogManager.onAdd = { runOnUiThread { addRow(it) } }
    }

    private fun addRow(log: LogEntity) {
        rows.addView(TextView(this).apply { text = rowText(log) })
    }

    companion object {
        /** 网络日志显示其请求 */
        fun rowText(log: LogEntity): String {
            val message = if (log.getTitle() == LogEntity.LogType.NET) {
                log.parseNetLogging().run { "$method $url $code" }
            } else {
                log.getMessages()
            }
            return log.toTagList().joinToString(" ") + " " + message
        }
    }
}
