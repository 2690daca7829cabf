/*
 * Holds the most recently resumed activity for code that has no context. Only onActivityResumed
 * updates it, so it still points at an activity after that activity pauses or is destroyed.
 */
package com.ralbetec.jalnoren.base

import android.app.Activity
import android.app.Application
import android.os.Bundle

object ActivityHolder : Application.ActivityLifecycleCallbacks {
    /**
     * Reading it before the first resume throws, because the property is lateinit.
     */
    @JvmStatic
    lateinit var currentActivity: Activity
        private set

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
