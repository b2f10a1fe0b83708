/*
 * Snapshot of the profile form: picked image, country, date of birth, job category, occupancy and
 * a loading flag; the view model swaps in copies rather than editing it.
 */
package app.profile

import android.graphics.Bitmap
import com.pelnora.melvovan.data.model.Country
import com.pelnora.melvovan.data.model.JobCategory

data class ProfileViewState(
    val image: Bitmap? = null,
    var country: Country = Country("US", "United States of America", "1", "https://flagcdn.com/16x12/us.png"),
    val dob: String? = null,
    val jobCategory: JobCategory? = null,
    val occupancy: JobCategory? = null,
    val loading: Boolean = false
)
