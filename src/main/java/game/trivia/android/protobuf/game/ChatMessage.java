/*
 * Models one chat message with an ID, a sender, a text and the ID it replies to, and converts it
 * to and from the protobuf wire format with the Wire library. Instances are immutable and are made
 * either through the public constructors or through Builder, whose build() rejects any of the four
 * required fields left null. The nested adapter encodes fields by tag 1 to 4 and then appends
 * unknown fields verbatim. Decoding fills a Builder tag by tag, so the required-field check runs
 * only once the whole message has been read.
 */
package game.trivia.android.protobuf.game;

import android.os.Parcelable;

import com.squareup.wire.AndroidMessage;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

import game.trivia.android.protobuf.common.UserInfo;

public final class ChatMessage extends AndroidMessage<ChatMessage, ChatMessage.Builder> {
  /**
   * Single shared codec for this message; CREATOR, the base class and every encode, decode and
   * redact call go through it.
   */
  public static final ProtoAdapter<ChatMessage> ADAPTER = new ProtoAdapter_ChatMessage();

  /**
   * Lets instances cross Android Parcel boundaries by encoding and decoding through ADAPTER.
   */
  public static final Parcelable.Creator<ChatMessage> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /**
   * Proto default values; build() never substitutes them, so an unset required field still fails
   * instead of becoming 0 or the empty string.
   */
  public static final Long DEFAULT_ID = 0L;

  public static final String DEFAULT_TEXT = "";

  public static final Long DEFAULT_REPLYTO = 0L;

  /**
   * Read as UINT64 into a signed Long, so wire values above Long.MAX_VALUE show up here as
   * negative numbers.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT64",
      label = WireField.Label.REQUIRED
  )
  public final Long ID;

  /**
   * Nested message, encoded length-delimited and redacted through its own adapter.
   */
  @WireField(
      tag = 2,
      adapter = "game.trivia.android.protobuf.common.UserInfo#ADAPTER",
      label = WireField.Label.REQUIRED
  )
  public final UserInfo Sender;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String Text;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#UINT64",
      label = WireField.Label.REQUIRED
  )
  public final Long ReplyTo;

  /**
   * Uses an empty unknown-field set, so encoding such an instance writes only the four known
   * fields.
   */
  public ChatMessage(Long ID, UserInfo Sender, String Text, Long ReplyTo) {
    this(ID, Sender, Text, ReplyTo, ByteString.EMPTY);
  }

  public ChatMessage(Long ID, UserInfo Sender, String Text, Long ReplyTo, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.ID = ID;
    this.Sender = Sender;
    this.Text = Text;
    this.ReplyTo = ReplyTo;
  }

  @Override
  public Builder newBuilder() {
    // Copies every field and the unknown fields, so calling build() on an unchanged copy gives a
    // message equal to this one.
    Builder builder = new Builder();
    builder.ID = ID;
    builder.Sender = Sender;
    builder.Text = Text;
    builder.ReplyTo = ReplyTo;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ChatMessage)) return false;
    ChatMessage o = (ChatMessage) other;
    // Calls equals directly on the four fields because build() never lets them be null; unknown
    // fields count too, so two messages with the same known fields but different extra bytes are
    // unequal.
    return unknownFields().equals(o.unknownFields())
        && ID.equals(o.ID)
        && Sender.equals(o.Sender)
        && Text.equals(o.Text)
        && ReplyTo.equals(o.ReplyTo);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, and 0 means not yet computed, so a
    // result that is really 0 is recomputed on each call.
    int result = hashCode;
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
    // The leading ", " of the first entry is swapped for the class prefix, e.g. ", ID=5, ..."
    // becomes "ChatMessage{ID=5, ...}".
    return builder.replace(0, 2, "ChatMessage{").append('}').toString();
  }

  private static final class ProtoAdapter_ChatMessage extends ProtoAdapter<ChatMessage> {
    public ProtoAdapter_ChatMessage() {
      super(FieldEncoding.LENGTH_DELIMITED, ChatMessage.class);
    }

    @Override
    public int encodedSize(ChatMessage value) {
      // Must agree byte for byte with encode(): four tagged fields plus the raw length of the
      // unknown fields.
      return ProtoAdapter.UINT64.encodedSizeWithTag(1, value.ID)
          + UserInfo.ADAPTER.encodedSizeWithTag(2, value.Sender)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.Text)
          + ProtoAdapter.UINT64.encodedSizeWithTag(4, value.ReplyTo)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ChatMessage value) throws IOException {
      ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.ID);
      UserInfo.ADAPTER.encodeWithTag(writer, 2, value.Sender);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.Text);
      ProtoAdapter.UINT64.encodeWithTag(writer, 4, value.ReplyTo);
      // Unknown fields go out after the known ones, so data from newer senders survives a decode
      // and re-encode.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ChatMessage decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag() returns -1 at the end of this message's bounds; repeated tags overwrite earlier
      // values.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.ID(ProtoAdapter.UINT64.decode(reader)); break;
          case 2: builder.Sender(UserInfo.ADAPTER.decode(reader)); break;
          case 3: builder.Text(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.ReplyTo(ProtoAdapter.UINT64.decode(reader)); break;
          // Unrecognised tags are read in their raw encoding and kept rather than dropped.
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // Throws if the input lacked any of tags 1 to 4, e.g. a message carrying only ID, Sender and
      // Text fails on ReplyTo.
      return builder.build();
    }

    @Override
    public ChatMessage redact(ChatMessage value) {
      Builder builder = value.newBuilder();
      // Only the nested sender is redacted; ID, Text and ReplyTo pass through unchanged, while
      // unknown fields are dropped.
      builder.Sender = UserInfo.ADAPTER.redact(builder.Sender);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Mutable staging object; its fields are public and may be set directly or through the chained
   * setters.
   */
  public static final class Builder extends Message.Builder<ChatMessage, Builder> {
    public Long ID;

    public UserInfo Sender;

    public String Text;

    public Long ReplyTo;

    public Builder() {
    }

    public Builder ID(Long ID) {
      this.ID = ID;
      return this;
    }

    public Builder Sender(UserInfo Sender) {
      this.Sender = Sender;
      return this;
    }

    public Builder Text(String Text) {
      this.Text = Text;
      return this;
    }

    public Builder ReplyTo(Long ReplyTo) {
      this.ReplyTo = ReplyTo;
      return this;
    }

    @Override
    public ChatMessage build() {
      // All four fields are required; the thrown exception lists the names of the ones still null.
      if (ID == null
          || Sender == null
          || Text == null
          || ReplyTo == null) {
        throw Internal.missingRequiredFields(ID, "ID", Sender, "Sender", Text, "Text", ReplyTo, "ReplyTo");
      }
      return new ChatMessage(ID, Sender, Text, ReplyTo, super.buildUnknownFields());
    }
  }
}
