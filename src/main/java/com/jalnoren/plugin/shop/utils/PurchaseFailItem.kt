/*
 * Action item whose click shows a ShopDialog with third argument 1 on the current activity and
 * registers a retry listener before show, so each retry click pops a long toast.
 */
package com.jalnoren.plugin.shop.utils

import android.view.View
import com.jalnoren.app.App
import com.jalnoren.plugin.shop.dialog.ShopDialog
import com.ralbetec.jalnoren.ds.base.widget.ActionItem
import com.ralbetec.jalnoren.utils.ToastUtil

class PurchaseFailItem internal constructor() : ActionItem("购买失败") {
    override fun onClick() {
        ShopDialog(App.get().currentActivity, "", 1).apply {
            setOnRetryClickListener {
                showRetryToast(it)
            }
            show()
        }
    }

    private fun showRetryToast(view: View?) {
        ToastUtil.showToastLong("失败重试")
    }

}
