package com.ralbetec.jalnoren.ds.base.widget

/**
 * 插件的调试按钮，即 ClickWidget
 */
abstract class ActionItem(title: String) : ClickWidget(title)
