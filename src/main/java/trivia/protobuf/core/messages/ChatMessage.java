/*
 * Holds one chat message as an immutable Wire protobuf value. The value has an ID, a sender, text
 * and the ID of the message it replies to, and it converts to and from protobuf bytes. Builder
 * collects fields, and its build() rejects any of the four that is still null. The nested
 * adapter's decode feeds each field it reads into a Builder and ends with that same build().
 * Fields the reader does not know are kept, written back after the known ones on encode, and
 * dropped by redact.
 */
package trivia.protobuf.core.messages;

import android.os.Parcelable;

import b.f;

import com.squareup.wire.AndroidMessage;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

public final class ChatMessage extends AndroidMessage<ChatMessage, ChatMessage.Builder> {
  /**
   * Single adapter shared by CREATOR, the constructor's superclass call and encoding; it must be
   * declared before CREATOR, which reads it during class initialisation and would otherwise get
   * null.
   */
  public static final ProtoAdapter<ChatMessage> ADAPTER = new ProtoAdapter_ChatMessage();

  private static final long serialVersionUID = 0L;

  /**
   * Lets the message travel in an Android Parcel as bytes produced by ADAPTER.
   */
  public static final Parcelable.Creator<ChatMessage> CREATOR = AndroidMessage.newCreator(ADAPTER);

  /**
   * Declared defaults for the fields; build() never substitutes them, so a missing field still
   * fails.
   */
  public static final Long DEFAULT_ID = 0L;

  public static final String DEFAULT_TEXT = "";

  public static final Long DEFAULT_REPLYTO = 0L;

  /** the unique ID of the message */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT64",
      label = WireField.Label.REQUIRED
  )
  public final Long ID;

  /** the sender of the message */
  @WireField(
      tag = 2,
      adapter = "trivia.protobuf.core.messages.UserInfo#ADAPTER",
      label = WireField.Label.REQUIRED
  )
  public final UserInfo Sender;

  /** the text of the message */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String Text;

  /** the id of the message this is a reply to */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#UINT64",
      label = WireField.Label.REQUIRED
  )
  public final Long ReplyTo;

  public ChatMessage(Long ID, UserInfo Sender, String Text, Long ReplyTo) {
    // Unlike Builder.build(), this constructor performs no null checks on its arguments.
    this(ID, Sender, Text, ReplyTo, f.b_4);
  }

  public ChatMessage(Long ID, UserInfo Sender, String Text, Long ReplyTo, f unknownFields) {
    super(ADAPTER, unknownFields);
    this.ID = ID;
    this.Sender = Sender;
    this.Text = Text;
    this.ReplyTo = ReplyTo;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.ID = ID;
    builder.Sender = Sender;
    builder.Text = Text;
    builder.ReplyTo = ReplyTo;
    // Carries the unknown fields over so a builder round trip keeps them.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ChatMessage)) return false;
    ChatMessage o = (ChatMessage) other;
    // Compares unknown fields first, then each field with equals; this relies on all four fields
    // being non-null, as build() ensures.
    return unknownFields().equals(o.unknownFields())
        && ID.equals(o.ID)
        && Sender.equals(o.Sender)
        && Text.equals(o.Text)
        && ReplyTo.equals(o.ReplyTo);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // Zero means not yet computed, so the result is cached in the inherited hashCode field; a hash
    // that truly comes to 0 is recomputed on every call.
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + ID.hashCode();
      result = result * 37 + Sender.hashCode();
      result = result * 37 + Text.hashCode();
      result = result * 37 + ReplyTo.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", ID=").append(ID);
    builder.append(", Sender=").append(Sender);
    builder.append(", Text=").append(Text);
    builder.append(", ReplyTo=").append(ReplyTo);
    // Each part starts with ", "; replacing the first two characters turns ", ID=5, Sender=…" into
    // "ChatMessage{ID=5, Sender=…}".
    return builder.replace(0, 2, "ChatMessage{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ChatMessage, Builder> {
    public Long ID;

    public UserInfo Sender;

    public String Text;

    public Long ReplyTo;

    public Builder() {
    }

    /**
     * the unique ID of the message
     */
    public Builder ID(Long ID) {
      this.ID = ID;
      return this;
    }

    /**
     * the sender of the message
     */
    public Builder Sender(UserInfo Sender) {
      this.Sender = Sender;
      return this;
    }

    /**
     * the text of the message
     */
    public Builder Text(String Text) {
      this.Text = Text;
      return this;
    }

    /**
     * the id of the message this is a reply to
     */
    public Builder ReplyTo(Long ReplyTo) {
      this.ReplyTo = ReplyTo;
      return this;
    }

    @Override
    public ChatMessage build() {
      if (ID == null
          || Sender == null
          || Text == null
          || ReplyTo == null) {
        // The thrown exception names every null field, so input lacking tag 3 fails here instead
        // of yielding a null Text.
        throw Internal.missingRequiredFields(ID, "ID", Sender, "Sender", Text, "Text", ReplyTo, "ReplyTo");
      }
      return new ChatMessage(ID, Sender, Text, ReplyTo, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ChatMessage extends ProtoAdapter<ChatMessage> {
    public ProtoAdapter_ChatMessage() {
      // When nested in another message, this one is written length-delimited.
      super(FieldEncoding.LENGTH_DELIMITED, ChatMessage.class);
    }

    @Override
    public int encodedSize(ChatMessage value) {
      // Must equal the byte count encode writes; for example ID=300 costs one tag byte plus two
      // varint bytes, and Text "hi" costs tag, length and two bytes, four in all.
      return ProtoAdapter.UINT64.encodedSizeWithTag(1, value.ID)
          + UserInfo.ADAPTER.encodedSizeWithTag(2, value.Sender)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.Text)
          + ProtoAdapter.UINT64.encodedSizeWithTag(4, value.ReplyTo)
          + value.unknownFields().h();
    }

    @Override
    public void encode(ProtoWriter writer, ChatMessage value) throws IOException {
      ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.ID);
      UserInfo.ADAPTER.encodeWithTag(writer, 2, value.Sender);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.Text);
      ProtoAdapter.UINT64.encodeWithTag(writer, 4, value.ReplyTo);
      // Unknown fields go after the known ones, preserving fields this class does not read.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ChatMessage decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message; a tag seen twice keeps the later value,
      // since the setter overwrites.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.ID(ProtoAdapter.UINT64.decode(reader)); break;
          case 2: builder.Sender(UserInfo.ADAPTER.decode(reader)); break;
          case 3: builder.Text(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.ReplyTo(ProtoAdapter.UINT64.decode(reader)); break;
          default: {
            // Any other tag is read raw with its own wire encoding and stored among the builder's
            // unknown fields.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Closes the scope opened by beginMessage; the token pairs the two calls.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public ChatMessage redact(ChatMessage value) {
      Builder builder = value.newBuilder();
      // Only the nested Sender goes through redaction; ID, Text and ReplyTo are kept as they are,
      // and the next line drops unknown fields.
      builder.Sender = UserInfo.ADAPTER.redact(builder.Sender);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
