// Stands in for the Twilio Conversations Android SDK, which no served library provides: an in-process
// chat service (ConversationsService) that talks to nobody and keeps conversations, participants and
// messages in memory for the identity of the access token. Only the members the app calls.
package com.twilio.conversations.extensions;

import com.twilio.conversations.Attributes;
import com.twilio.conversations.Conversation;
import com.twilio.conversations.MediaUploadListener;
import com.twilio.conversations.UnsentMessage;
import java.io.InputStream;

/** Collects a message's body, attributes and media; build() gives the message to send. */
public class MessageBuilder {
  private final Conversation.MessageDraft draft;
  private String body;
  private Attributes attributes;
  private InputStream mediaStream;
  private String mediaContentType;
  private String mediaFilename;
  private MediaUploadListener mediaListener;

  public MessageBuilder(Conversation.MessageDraft draft) {
    this.draft = draft;
  }

  public String getBody() {
    return body;
  }

  public void setBody(String body) {
    this.body = body;
  }

  public Attributes getAttributes() {
    return attributes;
  }

  public void setAttributes(Attributes attributes) {
    this.attributes = attributes;
  }

  public MessageBuilder addMedia(InputStream stream, String contentType, String filename, MediaUploadListener listener) {
    this.mediaStream = stream;
    this.mediaContentType = contentType;
    this.mediaFilename = filename;
    this.mediaListener = listener;
    return this;
  }

  public UnsentMessage build() {
    return new UnsentMessage(draft.getConversation(), body, attributes, mediaStream, mediaContentType, mediaFilename, mediaListener);
  }
}
