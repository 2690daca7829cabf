/*
 * Checks route buttons, goods screens, purchase dialogs and feedback posting as a user sees them.
 */
package com.jalnoren

import com.jalnoren.route.BBRouteUtil
import com.ralbetec.jalnoren.ds.database.data.LogEntity
import com.ralbetec.jalnoren.ds.manager.LogManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast

class ShopPageTest : AppDriver() {
    @Test
    fun openShopOpensTheGoodsScreenAndLogsTheRoute() {
        step("打开商城")
        // The route query has no moduleId, so GoodsActivity shows the shop list text.
        assertEquals("商城商品", texts()[0])
        // single also proves that the route was logged exactly once.
        val route = LogManager.logs.single { it.getTitle() == LogEntity.LogType.ROUTE }
        assertEquals("jalnoren://account/openGoodsPage", route.getProtocol())
        assertEquals("true", route.getResult())
        assertTrue(logs().last().endsWith("应用日志 LogUtil jalnoren://account/openGoodsPage true"))
    }

    @Test
    fun openGoodsDetailOpensModule26107() {
        step("打开商品详情")
        assertEquals("商品详情 moduleId 26107", texts()[0])
        assertTrue(logs().last().endsWith("""jalnoren://account/openGoodsDetail?{"moduleId":"26107"} true"""))
    }

    @Test
    fun unknownRouteIsNotTaken() {
        assertFalse(BBRouteUtil.openProtocol("jalnoren://account/unknown"))
        // An unmatched path still writes a route log, with result false.
        assertEquals("false", LogManager.logs.last().getResult())
    }

    @Test
    fun purchaseSuccessShowsNoRetry() {
        step("购买成功")
        // Result 0 adds no retry button.
        assertEquals(listOf("购买成功", "关闭"), texts())
    }

    @Test
    fun purchaseFailRetryToastsAndStaysOpen() {
        step("购买失败")
        step("重试")
        // Retry goes to the listener, so the dialog stays open with all three texts.
        assertEquals(listOf("购买失败", "关闭", "重试"), texts())
        assertEquals("失败重试", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun feedbackSendsTheTypedText() {
        serve()
        step("意见反馈")
        step("=nice app")
        step("发送")
        // The typed text is posted form-encoded, and the success reply shows a toast.
        assertEquals("content=nice%20app", server.takeRequest().body.readUtf8())
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast())
    }
}
