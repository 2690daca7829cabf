/*
 * Action item whose click opens a FeedbackDialog on the app's current activity.
 */
package com.jalnoren.plugin.shop.utils

import com.jalnoren.app.App
import com.jalnoren.plugin.shop.dialog.FeedbackDialog
import com.ralbetec.jalnoren.ds.base.widget.ActionItem

class FeedbackItem internal constructor() : ActionItem("意见反馈") {
    override fun onClick() {
        FeedbackDialog(App.get().currentActivity).show()
    }

}
