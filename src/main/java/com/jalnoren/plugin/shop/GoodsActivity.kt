/*
 * Shows the shop list text, or a goods detail line when launched with a non-empty moduleId.
 */
package com.jalnoren.plugin.shop

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.ralbetec.jalnoren.base.ActivityHolder
import org.json.JSONObject

/**
 * 商城商品页；带 moduleId 时展示该模块的商品
 */
class GoodsActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val moduleId = intent.getStringExtra("moduleId").orEmpty()
        setContentView(TextView(this).apply { text = if (moduleId.isEmpty()) "商城商品" else "商品详情 moduleId $moduleId" })
    }

    companion object {
        fun open(query: JSONObject) {
            val activity = ActivityHolder.currentActivity
            // Starts from the last resumed activity. optString gives an empty string when the
            // query has no moduleId, so {} opens the shop list and {"moduleId":"26107"} shows the
            // detail text for 26107.
            activity.startActivity(Intent(activity, GoodsActivity::class.java).putExtra("moduleId", query.optString("moduleId")))
        }
    }
}
