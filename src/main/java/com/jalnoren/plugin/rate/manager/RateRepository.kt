/*
 * Talks to the comment service and to the Play in-app review API. Each instance builds its own
 * Retrofit proxy and reads the base URL from the comment.url system property when it is built. All
 * instances share one OkHttpClient, whose interceptor logs every request.
 */
package com.jalnoren.plugin.rate.manager

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.google.android.play.core.review.ReviewManagerFactory
import com.jalnoren.bean.BaseRespBean
import com.ralbetec.jalnoren.bbnetwork.BBResponseObserver
import com.ralbetec.jalnoren.bbnetwork.logging.NetLoggingInterceptor
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

class RateRepository {
    /**
     * The executor posts callbacks to the main looper, so observers may touch views and toasts.
     */
    private val api = Retrofit.Builder()
        .baseUrl(System.getProperty("comment.url", "http://127.0.0.1:8080/"))
        .client(client)
        .addConverterFactory(GsonConverterFactory.create())
        .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
        .build().create(CommentApi::class.java)

    fun showGoogleReview(activity: Activity, onShown: () -> Unit) {
        val manager = ReviewManagerFactory.create(activity)
        // onShown runs only after a successful request and the completion of the launched flow; a
        // failed request calls nothing.
        manager.requestReviewFlow().addOnCompleteListener { request ->
            if (request.isSuccessful) {
                manager.launchReviewFlow(activity, request.result).addOnCompleteListener { onShown() }
            }
        }
    }

    /**
     * The cast changes only the type argument, which is erased at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    fun submitInternalComment(content: String, observer: BBResponseObserver<BaseRespBean<*>>) {
        (api.submitComment(content) as Call<BaseRespBean<*>>).enqueue(observer)
    }

    private interface CommentApi {
        @FormUrlEncoded
        @POST("comment")
        fun submitComment(@Field("content") content: String): Call<BaseRespBean<Any>>
    }

    companion object {
        val client: OkHttpClient = OkHttpClient.Builder().addInterceptor(NetLoggingInterceptor()).build()
    }
}
