/*
 * Carries a single required QuestionStats value as field 1 of a Wire protobuf message, parcelable
 * on Android through its adapter. Builder collects the value, the adapter encodes field 1 followed
 * by any preserved unknown bytes, and decode feeds tags back into a Builder whose build() enforces
 * that QStats is present. Unknown tags survive a decode/encode round trip and take part in equals
 * and hashCode.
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

import game.trivia.android.protobuf.game.QuestionStats;

public final class HandoverQuestionStats extends AndroidMessage<HandoverQuestionStats, HandoverQuestionStats.Builder> {
  public static final ProtoAdapter<HandoverQuestionStats> ADAPTER = new ProtoAdapter_HandoverQuestionStats();

  /**
   * Parcel reads and writes delegate to ADAPTER, so the parcel holds the same bytes encode
   * produces.
   */
  public static final Parcelable.Creator<HandoverQuestionStats> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      adapter = "game.trivia.android.protobuf.game.QuestionStats#ADAPTER",
      label = WireField.Label.REQUIRED,
      tag = 1
  )
  public final QuestionStats QStats;

  public HandoverQuestionStats(QuestionStats QStats) {
    this(QStats, ByteString.EMPTY);
  }

  public HandoverQuestionStats(QuestionStats QStats, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.QStats = QStats;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.QStats = QStats;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof HandoverQuestionStats)) return false;
    HandoverQuestionStats o = (HandoverQuestionStats) other;
    // Because unknown fields are compared too, two messages with equal QStats but different
    // unrecognised tags are not equal.
    return unknownFields().equals(o.unknownFields())
        && QStats.equals(o.QStats);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // A computed hash of exactly 0 cannot be told apart from the unset marker, so it is simply
      // recomputed on each call.
      result = result * 37 + QStats.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Written with a leading ", " so the replace below can swap it for the class prefix, giving
    // HandoverQuestionStats{QStats=...}.
    builder.append(", QStats=").append(QStats);
    builder.replace(0, 2, "HandoverQuestionStats{");
    builder.append('}');
    return builder.toString();
  }

  public static final class Builder extends Message.Builder<HandoverQuestionStats, Builder> {
    public QuestionStats QStats;

    public Builder QStats(QuestionStats QStats) {
      this.QStats = QStats;
      return this;
    }

    @Override
    public HandoverQuestionStats build() {
      if (QStats == null) {
        // Also reached from decode, so input without field 1 raises the exception that
        // Internal.missingRequiredFields builds.
        throw Internal.missingRequiredFields(QStats, "QStats");
      }
      return new HandoverQuestionStats(QStats, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_HandoverQuestionStats extends ProtoAdapter<HandoverQuestionStats> {
    public ProtoAdapter_HandoverQuestionStats() {
      super(FieldEncoding.LENGTH_DELIMITED, HandoverQuestionStats.class);
    }

    @Override
    public int encodedSize(HandoverQuestionStats value) {
      return QuestionStats.ADAPTER.encodedSizeWithTag(1, value.QStats)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, HandoverQuestionStats value) throws IOException {
      QuestionStats.ADAPTER.encodeWithTag(writer, 1, value.QStats);
      // Unknown bytes always come after field 1, so re-encoding a decoded message can move field 1
      // ahead of tags that preceded it in the input.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public HandoverQuestionStats decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.QStats(QuestionStats.ADAPTER.decode(reader)); break;
          default: {
            // Peeking the wire type lets the raw adapter read exactly one field of any encoding
            // and keep its value for re-encoding.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public HandoverQuestionStats redact(HandoverQuestionStats value) {
      Builder builder = value.newBuilder();
      // Nested redaction is delegated to QuestionStats.ADAPTER; the unknown fields are then
      // removed so none of their content survives.
      builder.QStats = QuestionStats.ADAPTER.redact(builder.QStats);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
