/*
 * Registers debug pages, filling each page's widgets first; adding a page twice lists it twice and
 * doubles its buttons.
 */
package com.ralbetec.jalnoren.ds.base

import com.ralbetec.jalnoren.ds.base.page.DebugPage

object DebugSystem {
    val pages = ArrayList<DebugPage>()

    @JvmStatic
    fun getInstance() = this

    fun addPage(page: DebugPage) {
        page.initWidgets()
        pages.add(page)
    }
}
