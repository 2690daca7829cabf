/*
 * Drives the rating dialog, its stored state and the internal comment post through the debug
 * buttons, checking dialog texts and the log lines each action leaves.
 */
package com.jalnoren

import android.net.ConnectivityManager
import com.jalnoren.plugins.pao.RateStateStore
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class RatePageTest : AppDriver() {
    @Test
    fun routeButtonShowsTheRateDialogForScene1() {
        step("路由打开好评弹窗")
        // The order follows the view tree: message, then the negative button, then the positive
        // one.
        assertEquals(listOf("喜欢这个应用吗？", "写评论", "去评分"), texts())
        assertTrue(logs().any { it.endsWith("scene 1") })
    }

    @Test
    fun openButtonShowsTheDialogUntilRated() {
        step("打开弹窗")
        step("去评分")
        step("打开弹窗")
        // The rated flag set by 去评分 stops the second open; the latest dialog is still the first
        // one, closed by its button.
        assertTrue(logs().last().endsWith("已经操作过了，不再展示"))
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun commentActionOpensFeedbackAndCountsAsOperated() {
        step("打开弹窗")
        step("写评论")
        assertEquals(listOf("意见反馈", "发送"), texts())
        assertTrue(RateStateStore.hasOperated())
    }

    @Test
    fun openButtonShowsNothingWithoutNetwork() {
        // An inactive default network makes activeNetwork null, so NetworkUtil reports no network.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)).setDefaultNetworkActive(false)
        step("打开弹窗")
        assertTrue(logs().last().endsWith("无网络，不展示"))
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun googleReviewButtonLogsTheFinishedFlow() {
        step("开启谷歌评论弹窗")
        assertTrue(logs().last().endsWith("展示完成，但是有可能因为谷歌的原因没有展示"))
    }

    @Test
    fun commentButtonPostsDebugTestAndLogsTheReply() {
        serve()
        step("提交内部评论")
        // The form field is URL-encoded, so the space becomes %20.
        assertEquals("content=debug%20test", server.takeRequest().body.readUtf8())
        val logs = logs().takeLast(3)
        // The interceptor logs before the reply reaches the main thread, so the network line comes
        // before success and completion.
        assertTrue(logs[0].endsWith("网络日志 POST ${server.url("/comment")} 200"))
        assertTrue(logs[1].endsWith("提交内部评论成功 response OK"))
        assertTrue(logs[2].endsWith("提交内部评完成"))
    }

    @Test
    fun commentButtonLogsAnErrorReplyAndADownServerAsFailures() {
        serve(MockResponse().setResponseCode(500))
        step("提交内部评论")
        assertTrue(logs().takeLast(2)[0].endsWith("提交内部评论失败 error is retrofit2.HttpException: HTTP 500 Server Error"))
        // After shutdown the post cannot connect, so it reaches onFail with no response and then
        // onCompleted.
        server.shutdown()
        step("提交内部评论")
        val logs = logs().takeLast(2)
        assertTrue(logs[0].contains("提交内部评论失败 error is java.net.ConnectException"))
        assertTrue(logs[1].endsWith("提交内部评完成"))
    }
}
