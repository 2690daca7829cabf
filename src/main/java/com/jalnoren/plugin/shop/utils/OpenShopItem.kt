/*
 * Action item whose click opens the account goods-page route and logs the route string together
 * with what openProtocol returns.
 */
package com.jalnoren.plugin.shop.utils

import com.jalnoren.route.BBRouteUtil
import com.jalnoren.utils.LogUtil
import com.ralbetec.jalnoren.ds.base.widget.ActionItem

/**
 * 打开商城
 */
class OpenShopItem internal constructor() : ActionItem("打开商城") {
    override fun onClick() {
        val route = "jalnoren://account/openGoodsPage"
        LogUtil.log("$route ${BBRouteUtil.openProtocol(route)}")
    }
}
