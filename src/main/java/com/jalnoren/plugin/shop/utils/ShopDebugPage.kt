/*
 * Adds the shop's debug buttons; their insertion order is the order DebugActivity shows them under
 * the 商城 heading.
 */
package com.jalnoren.plugin.shop.utils

import com.ralbetec.jalnoren.ds.base.page.DebugPage

class ShopDebugPage : DebugPage("商城", "商城调试入口") {
    override fun initWidgets() {
        addWidget(OpenShopItem())
        addWidget(OpenGoodsDetailItem())
        addWidget(PurchaseSuccessItem())
        addWidget(PurchaseFailItem())
        addWidget(FeedbackItem())
    }
}
