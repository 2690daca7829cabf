/*
 * Reply envelope; every field has a default, so Kotlin also emits a no-argument constructor for
 * Gson.
 */
package com.jalnoren.bean

class BaseRespBean<T>(val code: Int = 0, val msg: String = "", val data: T? = null)
