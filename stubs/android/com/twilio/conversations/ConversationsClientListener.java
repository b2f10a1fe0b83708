// Stands in for the Twilio Conversations Android SDK, which no served library provides: an in-process
// chat service (ConversationsService) that talks to nobody and keeps conversations, participants and
// messages in memory for the identity of the access token. Only the members the app calls.
package com.twilio.conversations;

import com.twilio.util.ErrorInfo;

/** Client-wide events: conversations added or changed, connection, synchronization and token. */
public interface ConversationsClientListener {
  void onConversationAdded(Conversation conversation);

  void onConversationUpdated(Conversation conversation, Conversation.UpdateReason reason);

  void onConversationDeleted(Conversation conversation);

  void onConversationSynchronizationChange(Conversation conversation);

  void onError(ErrorInfo errorInfo);

  void onUserUpdated(User user, User.UpdateReason reason);

  void onUserSubscribed(User user);

  void onUserUnsubscribed(User user);

  void onClientSynchronization(ConversationsClient.SynchronizationStatus status);

  void onNewMessageNotification(String conversationSid, String messageSid, long messageIndex);

  void onAddedToConversationNotification(String conversationSid);

  void onRemovedFromConversationNotification(String conversationSid);

  void onNotificationSubscribed();

  void onNotificationFailed(ErrorInfo errorInfo);

  void onConnectionStateChange(ConversationsClient.ConnectionState state);

  void onTokenExpired();

  void onTokenAboutToExpire();
}
