// Stands in for the Twilio Conversations Android SDK, which no served library provides: an in-process
// chat service (ConversationsService) that talks to nobody and keeps conversations, participants and
// messages in memory for the identity of the access token. Only the members the app calls.
package com.twilio.conversations;

/** A file attached to a message. */
public interface Media {
  String getSid();

  String getContentType();

  String getFilename();

  long getSize();

  MediaCategory getCategory();

  /** Hands the listener a URL the file can be read from (a file: URL here). */
  CancellationToken getTemporaryContentUrl(CallbackListener<? super String> listener);
}
