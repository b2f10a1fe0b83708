package com.pelnora.melvovan.data.model

/**
 * A plain value holder that is neither Parcelable nor Gson-mapped, unlike the other models.
 */
data class TimerProgress(
    val time: String,
    val progress: Float,
    val breakDuration: Long) {
    /** The form the details screen builds: the seconds left of the break. */
    constructor(time: String, progress: Float, remainingSeconds: Int) : this(time, progress, remainingSeconds.toLong())
}
