/*
 * Defines a chat message with required text, reply target and game id, and converts it to and from
 * the protobuf wire format through the Wire library. A ChatSend cannot be changed after
 * construction: new values go through Builder, whose build() rejects any unset field, and
 * newBuilder() copies a message back into a builder. The nested adapter writes fields 1 to 3 in
 * tag order, then any unknown fields kept from decoding. Its decode() collects tags into a
 * Builder, so decoded input meets the same required-field rule.
 */
package game.trivia.android.protobuf.game.func;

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

public final class ChatSend extends AndroidMessage<ChatSend, ChatSend.Builder> {
  public static final ProtoAdapter<ChatSend> ADAPTER = new ProtoAdapter_ChatSend();

  public static final Parcelable.Creator<ChatSend> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /**
   * Per-field default values; build() never falls back to them, so an unset field still makes it
   * throw.
   */
  public static final String DEFAULT_TEXT = "";

  public static final Long DEFAULT_REPLYTO = 0L;

  public static final Integer DEFAULT_GAMEID = 0;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String Text;

  /**
   * UINT64 reads the Java long as unsigned, so a negative ReplyTo is written as a ten-byte varint.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#UINT64",
      label = WireField.Label.REQUIRED
  )
  public final Long ReplyTo;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer GameID;

  public ChatSend(String Text, Long ReplyTo, Integer GameID) {
    this(Text, ReplyTo, GameID, ByteString.EMPTY);
  }

  /**
   * Does no null checks, unlike Builder.build(); equals() and hashCode() dereference all three
   * fields, so they must be non-null here.
   */
  public ChatSend(String Text, Long ReplyTo, Integer GameID, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.Text = Text;
    this.ReplyTo = ReplyTo;
    this.GameID = GameID;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.Text = Text;
    builder.ReplyTo = ReplyTo;
    builder.GameID = GameID;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ChatSend)) return false;
    ChatSend o = (ChatSend) other;
    return unknownFields().equals(o.unknownFields())
        && Text.equals(o.Text)
        && ReplyTo.equals(o.ReplyTo)
        && GameID.equals(o.GameID);
  }

  @Override
  public int hashCode() {
    // hashCode is the cache field inherited from Message, where zero means not computed yet; a
    // message whose hash really comes out as zero is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + Text.hashCode();
      result = result * 37 + ReplyTo.hashCode();
      result = result * 37 + GameID.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Each field adds a leading ", " and the final replace swaps the first two characters for the
    // class name: Text hi, ReplyTo 0 and GameID 7 print ChatSend{Text=hi, ReplyTo=0, GameID=7}.
    StringBuilder builder = new StringBuilder();
    builder.append(", Text=").append(Text);
    builder.append(", ReplyTo=").append(ReplyTo);
    builder.append(", GameID=").append(GameID);
    return builder.replace(0, 2, "ChatSend{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ChatSend, Builder> {
    public String Text;

    public Long ReplyTo;

    public Integer GameID;

    public Builder() {
    }

    public Builder Text(String Text) {
      this.Text = Text;
      return this;
    }

    public Builder ReplyTo(Long ReplyTo) {
      this.ReplyTo = ReplyTo;
      return this;
    }

    public Builder GameID(Integer GameID) {
      this.GameID = GameID;
      return this;
    }

    @Override
    public ChatSend build() {
      // missingRequiredFields names every null field in the thrown exception, so setting only Text
      // reports both ReplyTo and GameID.
      if (Text == null
          || ReplyTo == null
          || GameID == null) {
        throw Internal.missingRequiredFields(Text, "Text",
            ReplyTo, "ReplyTo",
            GameID, "GameID");
      }
      return new ChatSend(Text, ReplyTo, GameID, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ChatSend extends ProtoAdapter<ChatSend> {
    public ProtoAdapter_ChatSend() {
      super(FieldEncoding.LENGTH_DELIMITED, ChatSend.class);
    }

    @Override
    public int encodedSize(ChatSend value) {
      // Must match encode() byte for byte: Text "hi" costs a key byte, a length byte and 2 data
      // bytes, and ReplyTo 0 and GameID 7 cost 2 bytes each, giving 8 plus the unknown-field
      // bytes.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.Text)
          + ProtoAdapter.UINT64.encodedSizeWithTag(2, value.ReplyTo)
          + ProtoAdapter.INT32.encodedSizeWithTag(3, value.GameID)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ChatSend value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.Text);
      ProtoAdapter.UINT64.encodeWithTag(writer, 2, value.ReplyTo);
      ProtoAdapter.INT32.encodeWithTag(writer, 3, value.GameID);
      // Unknown fields are written back unchanged after the known ones, so tags this class does
      // not declare survive a decode and re-encode.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ChatSend decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag() returns -1 at the end of this message; a tag that repeats overwrites the earlier
      // value in the builder.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.Text(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.ReplyTo(ProtoAdapter.UINT64.decode(reader)); break;
          case 3: builder.GameID(ProtoAdapter.INT32.decode(reader)); break;
          default: {
            // An unrecognised tag is read by its wire type and kept rather than dropped, which is
            // where unknownFields() gets its bytes.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // Runs build(), so input missing any of tags 1 to 3 throws instead of yielding a partial
      // message.
      return builder.build();
    }

    @Override
    public ChatSend redact(ChatSend value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
