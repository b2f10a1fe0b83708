// Stands in for the Twilio Conversations Android SDK, which no served library provides: an in-process
// chat service (ConversationsService) that talks to nobody and keeps conversations, participants and
// messages in memory for the identity of the access token. Only the members the app calls.
package com.twilio.conversations;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** One message of a conversation. */
public interface Message {
  enum UpdateReason { BODY, ATTRIBUTES, DELIVERY_RECEIPT, SUBJECT }

  String getSid();

  Conversation getConversation();

  String getConversationSid();

  long getMessageIndex();

  Participant getParticipant();

  String getParticipantSid();

  String getAuthor();

  String getBody();

  /** ISO-8601 in UTC, for example 2024-05-01T10:20:30.000Z. */
  String getDateCreated();

  Date getDateCreatedAsDate();

  String getDateUpdated();

  Date getDateUpdatedAsDate();

  String getLastUpdatedBy();

  Attributes getAttributes();

  void setAttributes(Attributes attributes, StatusListener listener);

  void updateBody(String body, StatusListener listener);

  AggregatedDeliveryReceipt getAggregatedDeliveryReceipt();

  void getDetailedDeliveryReceiptList(CallbackListener<List<DetailedDeliveryReceipt>> listener);

  String getSubject();

  List<? extends Media> getAttachedMedia();

  Media getEmailBody();

  Media getEmailBody(String contentType);

  Media getEmailHistory();

  Media getEmailHistory(String contentType);

  List<Media> getMediaByCategories(Set<MediaCategory> categories);

  CancellationToken getTemporaryContentUrlsForAttachedMedia(CallbackListener<Map<String, String>> listener);

  CancellationToken getTemporaryContentUrlsForMediaSids(List<String> mediaSids, CallbackListener<Map<String, String>> listener);

  CancellationToken getTemporaryContentUrlsForMedia(List<Media> media, CallbackListener<Map<String, String>> listener);
}
