/*
 * Checks the debug screen's page and button labels and the start count kept in preferences.
 */
package com.jalnoren

import com.jalnoren.app.App
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment

class DebugScreenTest : AppDriver() {
    @Test
    fun startShowsBothPagesWithTheirButtonsAndTheStartLog() {
        val texts = texts()
        assertTrue(texts.containsAll(listOf("评价", "路由打开好评弹窗", "打开弹窗", "开启谷歌评论弹窗", "提交内部评论",
            "商城", "打开商城", "打开商品详情", "购买成功", "购买失败", "意见反馈")))
        assertTrue(texts.any { it.endsWith("启动日志 第1次启动应用") })
    }

    @Test
    fun startCountIsKeptAcrossStarts() {
        (RuntimeEnvironment.getApplication() as App).onCreate()
        assertTrue(logs().last().endsWith("启动日志 第2次启动应用"))
    }
}
