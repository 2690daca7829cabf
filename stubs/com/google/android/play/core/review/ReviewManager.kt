/*
 * Stand-in for Google Play's in-app review library, a store service not served here: the review
 * flow is granted and completes at once, showing nothing.
 */
package com.google.android.play.core.review

import android.app.Activity
import android.content.Context
import com.google.android.gms.tasks.Task

class ReviewInfo

class ReviewManager {
    fun requestReviewFlow() = Task(ReviewInfo())

    fun launchReviewFlow(activity: Activity, reviewInfo: ReviewInfo) = Task(Unit)
}

object ReviewManagerFactory {
    fun create(context: Context) = ReviewManager()
}
