// Stands in for the Twilio Conversations Android SDK, which no served library provides: an in-process
// chat service (ConversationsService) that talks to nobody and keeps conversations, participants and
// messages in memory for the identity of the access token. Only the members the app calls.
package com.twilio.conversations;

import com.twilio.util.ErrorInfo;

/** Receives the outcome of a call that returns nothing, on the main thread. */
public interface StatusListener {
  void onSuccess();

  default void onError(ErrorInfo errorInfo) {}
}
