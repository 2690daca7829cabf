/*
 * Adapts Retrofit's two callbacks to three overridable hooks, all empty by default.
 */
package com.ralbetec.jalnoren.bbnetwork

import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

/**
 * 请求回调：成功回复走 onSuccess，错误回复或请求失败走 onFail，之后都走 onCompleted
 */
open class BBResponseObserver<T> : Callback<T> {
    override fun onResponse(call: Call<T>, response: Response<T>) {
        // A non-2xx reply becomes an HttpException; a 500, for example, reads HTTP 500 Server
        // Error. onCompleted follows either branch unless a hook throws.
        if (response.isSuccessful) onSuccess(response) else onFail(response, HttpException(response))
        onCompleted()
    }

    override fun onFailure(call: Call<T>, t: Throwable) {
        // Transport failures, such as a refused connection, pass a null response.
        onFail(null, t)
        onCompleted()
    }

    open fun onSuccess(response: Response<T>) {}

    open fun onFail(response: Response<T>?, error: Throwable) {}

    open fun onCompleted() {}
}
