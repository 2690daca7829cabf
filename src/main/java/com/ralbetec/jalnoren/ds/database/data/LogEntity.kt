/*
 * Defines the Room row for the log table and the factories that build it. createAppLog,
 * createStartLog and createNetLog each fill a new entity with a timestamp, a LogType title and
 * either tag and message text or serialized network data. Readers then call toTagList, parseTags,
 * parseMessages or parseNetLogging to turn those stored strings back into lists or a NetLogging
 * object. Fields stay private, so Room and callers go through the getter and setter pairs.
 */
package com.ralbetec.jalnoren.ds.database.data

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.reflect.TypeToken
import com.ralbetec.jalnoren.base.proxy.JsonUtil
import com.ralbetec.jalnoren.bbnetwork.logging.NetLogging
import com.ralbetec.jalnoren.ds.manager.LogManager
import com.ralbetec.jalnoren.ds.utils.TimeUtil

/**
 * 日志
 */
@Entity(
    tableName = "log"
)
class LogEntity {
    /**
     * Left at 0 so Room assigns the next id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    private var logId = 0
    private var timestamp: Long = 0//创建时间
    /**
     * Holds one of the LogType strings; createAppLog may overwrite it several times before
     * returning.
     */
    private var title = LogType.APP//日志标题
    private var category = ""
    /**
     * JSON array of tag strings, written by createAppLog and read back by parseTags.
     */
    private var tagsJson = ""
    /**
     * Serialized message text; parseMessages reads it as a JSON list, while createAppLog may also
     * store plain exception text here.
     */
    private var messages = ""
    private var enabled = true//是否启用
    private var reportable = true//是否可上报
    private var visible = false//是否可见
    private var protocol = ""//协议
    private var netId = ""//请求Id
    /**
     * JSON form of a NetLogging, set only by createNetLog and decoded by parseNetLogging.
     */
    private var netData = ""//请求数据
    private var result = ""//返回结果

    /**
     * Builds display columns in fixed order: formatted time, title, then each stored tag; when
     * tagsJson fails to parse, only the first two entries are returned.
     */
    fun toTagList(): List<String> {
        val tagList: MutableList<String> = ArrayList()
        // 创建时间
        tagList.add(TimeUtil.formatTime(timestamp))
        // 类别
        tagList.add(title)
        // 标签列值
        parseTags()?.also {
            tagList.addAll(it)
        }
        return tagList
    }

    /**
     * 解析网络日志
     */
    fun parseNetLogging(): NetLogging {
        // No fallback here: malformed netData lets the parse exception reach the caller.
        return JsonUtil.fromJson(netData, NetLogging::class.java)
    }

    /**
     * 解析标签
     */
    fun parseTags(): List<String>? {
        // Returns null instead of throwing when tagsJson is not valid JSON, which toTagList treats
        // as having no tags.
        return try {
            JsonUtil.fromJson(tagsJson, object : TypeToken<List<String?>?>() {}.type)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 解析消息列表
     */
    fun parseMessages(): List<Any> {
        // On a parse failure, such as messages holding exception text, an empty list is returned.
        return try {
            JsonUtil.fromJson(messages, object : TypeToken<MutableList<Any>>() {}.type)
        } catch (e: Exception) {
            ArrayList()
        }
    }

    fun getLogId(): Int {
        return logId
    }

    fun setLogId(logId: Int) {
        this.logId = logId
    }

    fun getTimestamp(): Long {
        return timestamp
    }

    fun setTimestamp(timestamp: Long) {
        this.timestamp = timestamp
    }

    fun getTitle(): String {
        return title
    }

    fun setTitle(title: String) {
        this.title = title
    }

    fun getCategory(): String {
        return category
    }

    fun setCategory(category: String) {
        this.category = category
    }

    fun getTagsJson(): String {
        return tagsJson
    }

    fun setTagsJson(tagsJson: String) {
        this.tagsJson = tagsJson
    }

    fun getMessages(): String {
        return messages
    }

    fun setMessages(messages: String) {
        this.messages = messages
    }

    fun isEnabled(): Boolean {
        return enabled
    }

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    fun isReportable(): Boolean {
        return reportable
    }

    fun setReportable(reportable: Boolean) {
        this.reportable = reportable
    }

    fun isVisible(): Boolean {
        return visible
    }

    fun setVisible(visible: Boolean) {
        this.visible = visible
    }

    fun getProtocol(): String {
        return protocol
    }

    fun setProtocol(protocol: String) {
        this.protocol = protocol
    }

    fun getNetId(): String {
        return netId
    }

    fun setNetId(netId: String) {
        this.netId = netId
    }

    fun getNetData(): String {
        return netData
    }

    fun setNetData(netData: String) {
        this.netData = netData
    }

    fun getResult(): String {
        return result
    }

    fun setResult(result: String) {
        this.result = result
    }

    companion object Factory {
        /**
         * 创建应用日志
         */
        @JvmStatic
        fun createAppLog(tag: String?, subTags: List<String?>?, msgs: Array<Any?>?): LogEntity {
            val entity = LogEntity()
            entity.setTimestamp(System.currentTimeMillis())
            // This first title only survives when none of the keyword checks below match.
            if ("App" == tag) {
                entity.setTitle(LogType.PAGE)
            } else {
                entity.setTitle(LogType.APP)
            }
            val tagList: MutableList<String> = ArrayList()
            // Null and empty tag and subtag values are dropped, so tagList may end up empty.
            if (null != tag && 0 != tag.length) {
                tagList.add(tag)
            }
            if (null != subTags) {
                for (it in subTags) {
                    if (null != it && 0 != it.length) {
                        tagList.add(it)
                    }
                }
            }
            entity.setTagsJson(JsonUtil.toJson(tagList))
            if (null != msgs) {
                try {

                    // If conversion throws, the exception text is stored instead so the log is
                    // still created.
                    entity.setMessages(LogManager.object2String(msgs))
                } catch (e: Exception) {
                    entity.setMessages(e.toString())
                }
            }
            // Keywords are matched as substrings of the whole tag JSON and the first match wins;
            // for tags App and AppHelper the title becomes PAGE, and for tags route and AD it
            // becomes AD.
            if (entity.getTagsJson().contains("ANALYSIS")) {
                entity.setTitle(LogType.ANALYTICS)
            } else if (entity.getTagsJson().contains("AppHelper")) {
                entity.setTitle(LogType.PAGE)
            } else if (entity.getTagsJson().contains("AD")) {
                entity.setTitle(LogType.AD)
            } else if (entity.getTagsJson().contains("route")) {
                entity.setTitle(LogType.ROUTE)
                if (entity.getMessages().contains("jalnoren://")) {
                    // 第一行为访问协议，第二行为返回结果
                    val msgArr = entity.getMessages().replace("\n", "===")
                        .split("===")
                    entity.setProtocol(msgArr[0].replace("访问协议:", ""))
                    // Result stays empty when the messages yield only one segment.
                    if (msgArr.size >= 2) {
                        entity.setResult(msgArr[1].replace("返回结果:", ""))
                    }
                }
            }
            return entity
        }

        /**
         * 创建启动日志
         */
        @JvmStatic
        fun createStartLog(startCount: Int, time: Long): LogEntity {
            val entity = LogEntity()
            // Timestamp comes from the caller rather than the clock; a startCount of 3 yields the
            // message 第3次启动应用.
            entity.setTimestamp(time)
            entity.setTitle(LogType.LAUNCH)
            entity.setMessages("第${startCount}次启动应用")
            return entity
        }

        /**
         * 创建网络日志
         */
        @JvmStatic
        fun createNetLog(netId: String, netLogging: NetLogging): LogEntity {
            val entity = LogEntity()
            entity.setNetId(netId)
            // Time is taken from netLogging, and netData keeps the whole object as JSON for
            // parseNetLogging.
            entity.setTimestamp(netLogging.time)
            entity.setTitle(LogType.NET)
            entity.setNetData(JsonUtil.toJson(netLogging))
            return entity
        }
    }

    /**
     * 日志显示的类型
     */
    @Retention(AnnotationRetention.RUNTIME)
    annotation class LogType {
        /**
         * These strings are stored directly in title and appear as the second entry of toTagList.
         */
        companion object {
            //应用日志
            const val APP = "应用日志"

            //网络日志
            const val NET = "网络日志"

            //页面日志
            const val PAGE = "页面日志"

            //广告日志
            const val AD = "广告日志"

            //路由日志
            const val ROUTE = "路由日志"

            //启动日志
            const val LAUNCH = "启动日志"

            //统计日志
            const val ANALYTICS = "统计日志"

            //游戏日志
            const val GAME = "游戏日志"
        }
    }
}
