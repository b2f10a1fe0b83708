/*
 * Gson type token that keeps the Map<Long, String> generic type at runtime.
 */
package storage

import com.google.gson.reflect.TypeToken

class DownloadedMediaIndexType : TypeToken<Map<Long, String>>()
