/*
 * Gson type token that keeps the List<DummyTwilioMessage> element type at runtime.
 */
package storage

import com.google.gson.reflect.TypeToken
import com.pelnora.melvovan.data.model.DummyTwilioMessage

class OfflineMessageListType : TypeToken<List<DummyTwilioMessage>>()
