/*
 * Action item whose click shows a ShopDialog on the current activity with third argument 0, where
 * PurchaseFailItem passes 1.
 */
package com.jalnoren.plugin.shop.utils

import com.jalnoren.app.App
import com.jalnoren.plugin.shop.dialog.ShopDialog
import com.ralbetec.jalnoren.ds.base.widget.ActionItem

class PurchaseSuccessItem internal constructor() : ActionItem("购买成功") {
    override fun onClick() {
        ShopDialog(App.get().currentActivity, "", 0).show()
    }

}
