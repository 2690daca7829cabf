/*
 * Shows a text field in a dialog. Pressing 发送 posts its content through a new RateRepository and
 * shows a toast saying whether the reply succeeded.
 */
package com.jalnoren.plugin.shop.dialog

import android.app.Activity
import android.app.AlertDialog
import android.widget.EditText
import com.jalnoren.bean.BaseRespBean
import com.jalnoren.plugin.rate.manager.RateRepository
import com.ralbetec.jalnoren.bbnetwork.BBResponseObserver
import com.ralbetec.jalnoren.utils.ToastUtil
import retrofit2.Response

/**
 * 意见反馈弹窗：发送输入的文字到内部评论，并提示结果
 */
class FeedbackDialog(private val activity: Activity) {
    fun show() {
        val input = EditText(activity)
        AlertDialog.Builder(activity).setTitle("意见反馈").setView(input)
            .setPositiveButton("发送") { _, _ ->
                RateRepository().submitInternalComment(input.text.toString(), object : BBResponseObserver<BaseRespBean<*>>() {
                    override fun onSuccess(response: Response<BaseRespBean<*>>) {
                        ToastUtil.showToastLong("提交成功")
                    }

                    // Covers both non-2xx replies and transport errors; for transport errors the
                    // response is null.
                    override fun onFail(response: Response<BaseRespBean<*>>?, error: Throwable) {
                        ToastUtil.showToastLong("提交失败")
                    }
                })
            }
            .show()
    }
}
