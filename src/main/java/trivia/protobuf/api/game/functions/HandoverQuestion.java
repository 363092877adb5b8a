/*
 * Wraps one required Question as field 1 of a Wire protobuf message that can also cross Android
 * parcels. Instances come from Builder, which refuses a missing Q, and the adapter reads and
 * writes Q while any other tags are carried along as unknown fields and written after it.
 * Equality, hashing and redaction cover both Q and those unknown fields.
 */
package trivia.protobuf.api.game.functions;

import android.os.Parcelable;

import okio.ByteString;

import com.squareup.wire.AndroidMessage;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import game.trivia.android.protobuf.game.Question;

public final class HandoverQuestion extends AndroidMessage<HandoverQuestion, HandoverQuestion.Builder> {
  public static final ProtoAdapter<HandoverQuestion> ADAPTER = new ProtoAdapter_HandoverQuestion();

  public static final Parcelable.Creator<HandoverQuestion> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      adapter = "game.trivia.android.protobuf.game.Question#ADAPTER",
      label = WireField.Label.REQUIRED,
      tag = 1
  )
  public final Question Q;

  public HandoverQuestion(Question Q) {
    this(Q, ByteString.EMPTY);
  }

  public HandoverQuestion(Question Q, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.Q = Q;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.Q = Q;
    // Copying the unknown fields keeps round-trips lossless: rebuilding from this builder re-emits
    // tags this class does not know.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof HandoverQuestion)) return false;
    HandoverQuestion o = (HandoverQuestion) other;
    return unknownFields().equals(o.unknownFields())
        && Q.equals(o.Q);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed; e.g.
    // unknown-field hash 3 and Q hash 5 give 3*37+5 = 116.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + Q.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", Q=").append(Q);
    // Replaces the leading ", " with the class prefix, turning ", Q=..." into
    // "HandoverQuestion{Q=...".
    builder.replace(0, 2, "HandoverQuestion{");
    builder.append('}');
    return builder.toString();
  }

  public static final class Builder extends Message.Builder<HandoverQuestion, Builder> {
    public Question Q;

    public Builder Q(Question Q) {
      this.Q = Q;
      return this;
    }

    @Override
    public HandoverQuestion build() {
      if (Q == null) {
        // Decoding also ends here, so bytes lacking tag 1 fail to decode instead of producing a
        // message with a null Q.
        throw Internal.missingRequiredFields(Q, "Q");
      }
      return new HandoverQuestion(Q, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_HandoverQuestion extends ProtoAdapter<HandoverQuestion> {
    public ProtoAdapter_HandoverQuestion() {
      super(FieldEncoding.LENGTH_DELIMITED, HandoverQuestion.class);
    }

    @Override
    public int encodedSize(HandoverQuestion value) {
      // Counts tag, length prefix and encoded Question for field 1, plus the raw unknown bytes
      // that encode appends.
      return Question.ADAPTER.encodedSizeWithTag(1, value.Q)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, HandoverQuestion value) throws IOException {
      Question.ADAPTER.encodeWithTag(writer, 1, value.Q);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public HandoverQuestion decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If tag 1 appears more than once, each decode overwrites the builder, so the last
          // occurrence wins.
          case 1: builder.Q(Question.ADAPTER.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public HandoverQuestion redact(HandoverQuestion value) {
      Builder builder = value.newBuilder();
      // Redacts inside the nested Question as well; Q itself stays present, so build() below still
      // succeeds.
      builder.Q = Question.ADAPTER.redact(builder.Q);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
