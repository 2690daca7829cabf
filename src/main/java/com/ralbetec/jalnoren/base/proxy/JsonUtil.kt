/*
 * Wraps one shared Gson; fromJson returns whatever type the caller names, unchecked.
 */
package com.ralbetec.jalnoren.base.proxy

import com.google.gson.Gson
import java.lang.reflect.Type

object JsonUtil {
    private val gson = Gson()

    fun toJson(obj: Any?): String = gson.toJson(obj)

    fun <T> fromJson(json: String, type: Type): T = gson.fromJson(json, type)
}
