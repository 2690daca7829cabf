/*
 * Base for Robolectric tests that work the app through its screens. Each test starts at
 * DebugActivity, steps click buttons or type text, and assertions read what is shown and the logs
 * as the debug screen formats them. A MockWebServer answers comment posts, and static registries
 * are reset after each test.
 */
package com.jalnoren

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.jalnoren.plugin.rate.manager.RateRepository
import com.ralbetec.jalnoren.ds.base.DebugActivity
import com.ralbetec.jalnoren.ds.base.DebugSystem
import com.ralbetec.jalnoren.ds.manager.LogManager
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Drives the app as a user would, from the launcher activity DebugActivity. */
@RunWith(RobolectricTestRunner::class)
abstract class AppDriver {
    private val activities = ArrayList<Activity>()
    protected val server = MockWebServer()

    protected fun serve(reply: MockResponse = MockResponse().setBody("""{"code":0,"msg":"ok","data":1}""")) {
        server.enqueue(reply)
        // RateRepository reads this property when it is built, so serve must come before the step
        // that posts.
        System.setProperty("comment.url", server.url("/").toString())
    }

    @Before
    fun launch() {
        start(Intent(RuntimeEnvironment.getApplication(), DebugActivity::class.java))
    }

    @After
    fun clearStatics() {
        server.shutdown()
        System.clearProperty("comment.url")
        // These objects outlive a test, so without this their pages and logs would carry over into
        // the next one.
        DebugSystem.pages.clear()
        LogManager.logs.clear()
        LogManager.onAdd = null
    }

    private fun start(intent: Intent) {
        val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        // setup() creates, starts and resumes the activity, so ActivityHolder sees it.
        activities.add(Robolectric.buildActivity(type, intent).setup().get())
    }

    /** The open dialog, else the newest activity. */
    protected fun top(): View =
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView ?: activities.last().window.decorView

    /**
     * Walks depth-first with each parent before its children, so texts come out in layout order.
     */
    private fun views(root: View): List<View> =
        listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else listOf()

    /**
     * Buttons and edit fields are TextViews too, so their labels count.
     */
    protected fun texts() = views(top()).filter { it.isShown && it is TextView && it.text.isNotEmpty() }.map { (it as TextView).text.toString() }

    /** A button's text clicks it; "=text" types text into the text field. */
    protected fun step(step: String) {
        if (step.startsWith("=")) {
            views(top()).filterIsInstance<EditText>().last().setText(step.substring(1))
        } else {
            // Throws if no shown button has exactly this text.
            views(top()).filterIsInstance<Button>().first { it.isShown && it.text.toString() == step }.performClick()
        }
        val end = System.currentTimeMillis() + 5000
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        } while (RateRepository.client.dispatcher.runningCallsCount() > 0 && System.currentTimeMillis() < end)
        // One more idle delivers callbacks that were posted to the main thread as the last call
        // finished.
        shadowOf(Looper.getMainLooper()).idle()
        // Robolectric only records started activities, so the driver builds the next one itself.
        shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.let(::start)
    }

    protected fun logs() = LogManager.logs.map(DebugActivity::rowText)
}
