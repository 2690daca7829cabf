/*
 * A debug button: title is its label, and onClick runs when it is tapped.
 */
package com.ralbetec.jalnoren.ds.base.widget

abstract class ClickWidget(val title: String) {
    abstract fun onClick()
}
