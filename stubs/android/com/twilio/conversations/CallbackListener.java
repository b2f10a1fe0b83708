// Stands in for the Twilio Conversations Android SDK, which no served library provides: an in-process
// chat service (ConversationsService) that talks to nobody and keeps conversations, participants and
// messages in memory for the identity of the access token. Only the members the app calls.
package com.twilio.conversations;

import com.twilio.util.ErrorInfo;

/** Receives the result of an asynchronous call, on the main thread. */
public interface CallbackListener<T> {
  void onSuccess(T result);

  default void onError(ErrorInfo errorInfo) {}
}
