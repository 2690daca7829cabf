/*
 * Maps path keys to handlers that take the query as JSON; register replaces any earlier handler
 * for the same path.
 */
package com.jalnoren.route

import com.ralbetec.jalnoren.base.proxy.LogUtil
import org.json.JSONObject

/**
 * 路由：按 host/path 分发 scheme://host/path?{json}，返回是否有处理者接收
 */
object BBRouteUtil {
    private val handlers = HashMap<String, (JSONObject) -> Unit>()

    fun register(path: String, handler: (JSONObject) -> Unit) {
        handlers[path] = handler
    }

    @JvmStatic
    fun openProtocol(url: String): Boolean {
        val route = url.substringAfter("://")
        val handler = handlers[route.substringBefore("?")]
        handler?.invoke(JSONObject(route.substringAfter("?", "{}")))
        // LogEntity reads the protocol and result back out of this exact text.
        LogUtil.d("route", "访问协议:$url\n返回结果:${handler != null}")
        return handler != null
    }
}
