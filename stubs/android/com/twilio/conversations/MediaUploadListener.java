// Stands in for the Twilio Conversations Android SDK, which no served library provides: an in-process
// chat service (ConversationsService) that talks to nobody and keeps conversations, participants and
// messages in memory for the identity of the access token. Only the members the app calls.
package com.twilio.conversations;

import com.twilio.util.ErrorInfo;

/** Follows the upload of a message's media: started, bytes sent so far, completed or failed. */
public interface MediaUploadListener {
  void onStarted();

  void onProgress(long bytesSent);

  void onCompleted(String mediaSid);

  default void onFailed(ErrorInfo errorInfo) {}
}
