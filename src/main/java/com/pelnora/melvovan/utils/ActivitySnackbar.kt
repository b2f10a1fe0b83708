package com.pelnora.melvovan.utils

import android.app.Activity

/** showSnackBar in the activity-first form the time-off screens call. */
fun showSnackBar(activity: Activity, text: String?) = activity.showSnackBar(text)
