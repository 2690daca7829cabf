/*
 * Stand-in for Google Play's task type, as the review stand-in uses it: an already successful task.
 */
package com.google.android.gms.tasks

class Task<T>(val result: T) {
    val isSuccessful = true

    fun addOnCompleteListener(listener: OnCompleteListener<T>): Task<T> {
        listener.onComplete(this)
        return this
    }
}

fun interface OnCompleteListener<T> {
    fun onComplete(task: Task<T>)
}
