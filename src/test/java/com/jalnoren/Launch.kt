/*
 * Prints the screen, the latest toast and the new logs after launch and after each step.
 */
package com.jalnoren

import org.junit.Test
import org.robolectric.shadows.ShadowToast

/**
 * The app's start: mvn -q test -Dtest=Launch -Dclick="<step>,<step>"; prints what a user sees.
 */
class Launch : AppDriver() {
    private var printed = 0

    @Test
    fun run() {
        show("launch")
        // Steps are comma-separated, so a step cannot contain a comma; empty items are dropped.
        for (step in System.getProperty("click", "").split(',').filter { it.isNotEmpty() }) {
            step(step)
            show(step)
        }
    }

    private fun show(step: String) {
        println("== $step")
        println("screen: " + texts().joinToString(" | "))
        println("toast: " + ShadowToast.getTextOfLatestToast())
        val logs = logs()
        logs.drop(printed).forEach { println("log: $it") }
        // printed counts the logs already shown, so each log is printed once.
        printed = logs.size
    }
}
