/*
 * Shows a long toast with the application context, so no activity is needed.
 */
package com.ralbetec.jalnoren.utils

import android.widget.Toast
import com.jalnoren.app.App

object ToastUtil {
    fun showToastLong(text: String) = Toast.makeText(App.get(), text, Toast.LENGTH_LONG).show()
}
