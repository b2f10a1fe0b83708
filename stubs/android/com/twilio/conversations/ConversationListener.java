// Stands in for the Twilio Conversations Android SDK, which no served library provides: an in-process
// chat service (ConversationsService) that talks to nobody and keeps conversations, participants and
// messages in memory for the identity of the access token. Only the members the app calls.
package com.twilio.conversations;

/** Events of one conversation: messages, participants, typing and synchronization. */
public interface ConversationListener {
  void onMessageAdded(Message message);

  void onMessageUpdated(Message message, Message.UpdateReason updateReason);

  void onMessageDeleted(Message message);

  void onParticipantAdded(Participant participant);

  void onParticipantUpdated(Participant participant, Participant.UpdateReason updateReason);

  void onParticipantDeleted(Participant participant);

  void onTypingStarted(Conversation conversation, Participant participant);

  void onTypingEnded(Conversation conversation, Participant participant);

  void onSynchronizationChanged(Conversation conversation);
}
