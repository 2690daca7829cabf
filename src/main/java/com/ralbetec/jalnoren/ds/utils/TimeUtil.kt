/*
 * Formats epoch milliseconds in the default time zone; a new formatter per call avoids sharing one
 * across threads.
 */
package com.ralbetec.jalnoren.ds.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object TimeUtil {
    fun formatTime(time: Long): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date(time))
}
