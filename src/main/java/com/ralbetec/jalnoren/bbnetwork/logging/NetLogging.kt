package com.ralbetec.jalnoren.bbnetwork.logging

/**
 * 一次网络请求的记录；code 为 0 表示没有收到回复
 */
class NetLogging(var time: Long = 0, var method: String = "", var url: String = "", var code: Int = 0)
