/*
 * Records each HTTP call made through the client as a network log.
 */
package com.ralbetec.jalnoren.bbnetwork.logging

import com.ralbetec.jalnoren.ds.database.data.LogEntity
import com.ralbetec.jalnoren.ds.manager.LogManager
import okhttp3.Interceptor
import okhttp3.Response
import java.util.UUID

class NetLoggingInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Time, method and URL are taken before proceeding, so a call that throws still logs them,
        // with code 0.
        val netLogging = NetLogging(System.currentTimeMillis(), request.method, request.url.toString())
        try {
            return chain.proceed(request).also { netLogging.code = it.code }
        } finally {
            // Logs on success and failure alike; any exception still propagates, and each entry
            // gets a random id.
            LogManager.add(LogEntity.createNetLog(UUID.randomUUID().toString(), netLogging))
        }
    }
}
