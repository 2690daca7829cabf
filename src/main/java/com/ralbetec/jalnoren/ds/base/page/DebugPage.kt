/*
 * A titled group of buttons; subclasses add them in initWidgets, and the list keeps their order.
 */
package com.ralbetec.jalnoren.ds.base.page

import com.ralbetec.jalnoren.ds.base.widget.ClickWidget

abstract class DebugPage(val title: String, val desc: String) {
    val widgets = ArrayList<ClickWidget>()

    abstract fun initWidgets()

    fun addWidget(widget: ClickWidget) {
        widgets.add(widget)
    }
}
