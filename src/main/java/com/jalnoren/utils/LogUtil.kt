/*
 * Forwards a message to the proxy logger under the tag LogUtil.
 */
package com.jalnoren.utils

import com.ralbetec.jalnoren.base.proxy.LogUtil as ProxyLogUtil

object LogUtil {
    fun log(msg: String) = ProxyLogUtil.d("LogUtil", msg)
}
