/*
 * Shows a two-button rating prompt on the given activity. Either button first records in
 * RateStateStore that the user acted, then opens the Play review flow or the feedback dialog.
 */
package com.jalnoren.plugin.rate

import android.app.Activity
import android.app.AlertDialog
import com.jalnoren.plugin.rate.manager.RateRepository
import com.jalnoren.plugin.shop.dialog.FeedbackDialog
import com.jalnoren.plugins.pao.RateStateStore

/**
 * 好评弹窗：去评分走谷歌评论，写评论走内部评论；任一操作后不再展示
 */
class RateDialog(private val activity: Activity) {
    fun show() {
        // Back or an outside tap closes the dialog without marking anything.
        AlertDialog.Builder(activity).setMessage("喜欢这个应用吗？")
            .setPositiveButton("去评分") { _, _ ->
                RateStateStore.markOperated()
                RateRepository().showGoogleReview(activity) {}
            }
            .setNegativeButton("写评论") { _, _ ->
                RateStateStore.markOperated()
                FeedbackDialog(activity).show()
            }
            .show()
    }
}
