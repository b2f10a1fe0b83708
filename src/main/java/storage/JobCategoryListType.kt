/*
 * Gson type token that keeps the List<JobCategory> element type at runtime.
 */
package storage

import com.google.gson.reflect.TypeToken
import com.pelnora.melvovan.data.model.JobCategory

class JobCategoryListType: TypeToken<List<JobCategory>>()
