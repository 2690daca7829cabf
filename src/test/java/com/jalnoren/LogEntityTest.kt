/*
 * Pins how app logs get their type, tags and parsed parts from the tag, tags and messages.
 */
package com.jalnoren

import com.ralbetec.jalnoren.ds.database.data.LogEntity
import com.ralbetec.jalnoren.ds.database.data.LogEntity.Factory.createAppLog
import com.ralbetec.jalnoren.ds.database.data.LogEntity.LogType
import com.ralbetec.jalnoren.ds.utils.TimeUtil
import org.junit.Assert.assertEquals
import org.junit.Test

class LogEntityTest {
    @Test
    fun createAppLogTitleFollowsTagKeywords() {
        // Shop gives APP, App and AppHelper give PAGE, and an ANALYSIS or AD tag decides the type
        // over the main tag.
        assertEquals(LogType.APP, createAppLog("Shop", null, null).getTitle())
        assertEquals(LogType.PAGE, createAppLog("App", null, null).getTitle())
        assertEquals(LogType.PAGE, createAppLog("AppHelper", null, null).getTitle())
        assertEquals(LogType.ANALYTICS, createAppLog("App", listOf("ANALYSIS"), null).getTitle())
        assertEquals(LogType.AD, createAppLog("route", listOf("AD"), null).getTitle())
        // This is the message format that BBRouteUtil writes.
        val route = createAppLog("route", null, arrayOf("访问协议:jalnoren://a/b\n返回结果:false"))
        assertEquals(LogType.ROUTE, route.getTitle())
        assertEquals("jalnoren://a/b", route.getProtocol())
        assertEquals("false", route.getResult())
    }

    @Test
    fun createAppLogDropsNullAndEmptyTags() {
        // The main tag leads the list and null or empty entries drop out, so a with null, empty
        // and b gives a, b.
        assertEquals(listOf("a", "b"), createAppLog("a", listOf(null, "", "b"), null).parseTags())
        assertEquals(listOf<String>(), createAppLog("", null, null).parseTags())
    }

    @Test
    fun toTagListKeepsTimeAndTitleWhenTagsDoNotParse() {
        val log = LogEntity().apply { setTagsJson("not json") }
        // A default entity has time 0 and type APP, and bad tag JSON leaves just those two.
        assertEquals(listOf(TimeUtil.formatTime(0), LogType.APP), log.toTagList())
    }

    @Test
    fun parseMessagesReadsListsBackAndIsEmptyForText() {
        // Lists come back through JSON with numbers as Double, while plain text yields no list
        // items.
        assertEquals(listOf("x", 1.0), createAppLog("a", null, arrayOf(listOf("x", 1))).parseMessages())
        assertEquals(listOf<Any>(), createAppLog("a", null, arrayOf("plain")).parseMessages())
    }
}
