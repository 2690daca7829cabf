/*
 * Shows a purchase result dialog with a close button, plus a retry button that hands clicks to a
 * listener.
 */
package com.jalnoren.plugin.shop.dialog

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View

/**
 * 购买结果弹窗：result 为 0 成功，1 失败（带重试按钮）；text 为空时显示结果本身的文字
 */
class ShopDialog(private val activity: Activity, private val text: String, private val result: Int) {
    private var onRetryClickListener: View.OnClickListener? = null

    fun setOnRetryClickListener(listener: View.OnClickListener) {
        onRetryClickListener = listener
    }

    fun show() {
        val builder = AlertDialog.Builder(activity)
            .setMessage(text.ifEmpty { if (result == 0) "购买成功" else "购买失败" })
            .setNegativeButton("关闭", null)
        if (result == 1) {
            builder.setPositiveButton("重试", null)
        }
        // 重试不关闭弹窗，点击的按钮交给监听
        builder.show().getButton(DialogInterface.BUTTON_POSITIVE)?.setOnClickListener { onRetryClickListener?.onClick(it) }
    }
}
