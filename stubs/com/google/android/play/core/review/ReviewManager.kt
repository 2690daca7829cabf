/*
 * Stand-in for Google Play's in-app review library (com.google.android.play:review). The real one
 * asks the Play Store app, which this host lacks, so its flow never completes here. This flow is
 * granted and completes at once, showing nothing.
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
