/*
 * Holds a pair of required integers as an immutable Wire protobuf message that can also be
 * parcelled on Android. The constructors check nothing, while Builder refuses to build unless both
 * fields are set. The nested adapter writes field 1, then field 2, then any preserved unknown
 * fields. Decoding fills a fresh Builder tag by tag and calls build(). CREATOR is built from the
 * same adapter, so parcelling uses the protobuf byte format.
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

import okio.ByteString;

import java.io.IOException;

public final class QuestionChoiceStats extends AndroidMessage<QuestionChoiceStats, QuestionChoiceStats.Builder> {
  public static final ProtoAdapter<QuestionChoiceStats> ADAPTER = new ProtoAdapter_QuestionChoiceStats();

  public static final Parcelable.Creator<QuestionChoiceStats> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /**
   * These defaults are not applied by Builder or decode, so an absent field stays null and build()
   * rejects it.
   */
  public static final Integer DEFAULT_CHOICEID = 0;

  public static final Integer DEFAULT_TIMES = 0;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer ChoiceID;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer Times;

  public QuestionChoiceStats(Integer ChoiceID, Integer Times) {
    this(ChoiceID, Times, ByteString.EMPTY);
  }

  /**
   * No null checks here, yet equals and hashCode call methods on both fields, so they rely on the
   * non-null values that build() guarantees.
   */
  public QuestionChoiceStats(Integer ChoiceID, Integer Times, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.ChoiceID = ChoiceID;
    this.Times = Times;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.ChoiceID = ChoiceID;
    builder.Times = Times;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof QuestionChoiceStats)) return false;
    QuestionChoiceStats o = (QuestionChoiceStats) other;
    return unknownFields().equals(o.unknownFields())
        && ChoiceID.equals(o.ChoiceID)
        && Times.equals(o.Times);
  }

  @Override
  public int hashCode() {
    // The cache in the base message uses 0 to mean not yet computed, so a hash that happens to be
    // 0 is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + ChoiceID.hashCode();
      result = result * 37 + Times.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", ChoiceID=").append(ChoiceID);
    builder.append(", Times=").append(Times);
    // Each field is appended with a leading ", ", so replacing the first two characters gives, for
    // example, QuestionChoiceStats{ChoiceID=3, Times=7}.
    return builder.replace(0, 2, "QuestionChoiceStats{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<QuestionChoiceStats, Builder> {
    public Integer ChoiceID;

    public Integer Times;

    public Builder() {
    }

    public Builder ChoiceID(Integer ChoiceID) {
      this.ChoiceID = ChoiceID;
      return this;
    }

    public Builder Times(Integer Times) {
      this.Times = Times;
      return this;
    }

    @Override
    public QuestionChoiceStats build() {
      // A decoded message that lacks tag 1 or tag 2 also fails here, and the exception names every
      // missing field.
      if (ChoiceID == null
          || Times == null) {
        throw Internal.missingRequiredFields(ChoiceID, "ChoiceID",
            Times, "Times");
      }
      return new QuestionChoiceStats(ChoiceID, Times, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_QuestionChoiceStats extends ProtoAdapter<QuestionChoiceStats> {
    public ProtoAdapter_QuestionChoiceStats() {
      super(FieldEncoding.LENGTH_DELIMITED, QuestionChoiceStats.class);
    }

    @Override
    public int encodedSize(QuestionChoiceStats value) {
      // Each field costs a key byte plus a varint. For example, ChoiceID 3 and Times 300 take 2 +
      // 3 = 5 bytes before unknown fields, and a negative INT32 takes 10 varint bytes.
      return ProtoAdapter.INT32.encodedSizeWithTag(1, value.ChoiceID)
          + ProtoAdapter.INT32.encodedSizeWithTag(2, value.Times)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, QuestionChoiceStats value) throws IOException {
      ProtoAdapter.INT32.encodeWithTag(writer, 1, value.ChoiceID);
      ProtoAdapter.INT32.encodeWithTag(writer, 2, value.Times);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public QuestionChoiceStats decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of the bounds opened by beginMessage. Tags may come in any
      // order, and a repeated tag overwrites the earlier value.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.ChoiceID(ProtoAdapter.INT32.decode(reader)); break;
          case 2: builder.Times(ProtoAdapter.INT32.decode(reader)); break;
          default: {
            // An unrecognized tag is read with the raw adapter for its wire type and kept, so
            // encode writes it back after the known fields.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public QuestionChoiceStats redact(QuestionChoiceStats value) {
      // Redaction only drops unknown fields and keeps both known values.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
