/*
 * Action item whose click opens the goods-detail route with a fixed JSON moduleId query and logs
 * the route together with what openProtocol returns.
 */
package com.jalnoren.plugin.shop.utils

import com.jalnoren.route.BBRouteUtil
import com.jalnoren.utils.LogUtil
import com.ralbetec.jalnoren.ds.base.widget.ActionItem

/**
 * 打开商品详情
 */
class OpenGoodsDetailItem internal constructor() : ActionItem("打开商品详情") {
    override fun onClick() {
        val route = """jalnoren://account/openGoodsDetail?{"moduleId":"26107"}"""
        LogUtil.log("$route ${BBRouteUtil.openProtocol(route)}")
    }
}
