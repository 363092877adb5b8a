/*
 * Defines an immutable two-integer protobuf message for Wire on Android, pairing a game ID with a
 * question ID. Instances come from the Builder, from the constructors, or from ADAPTER.decode,
 * which feeds each wire field into a Builder and then calls build(). ADAPTER.encode writes tag 1,
 * then tag 2, then any unknown fields kept from decoding. Both fields are required: build()
 * rejects a missing one, and equals, hashCode and toString rely on that by dereferencing both
 * fields without null checks.
 */
package trivia.protobuf.core.messages;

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

public final class Timeout extends AndroidMessage<Timeout, Timeout.Builder> {
  /**
   * Static fields initialise in textual order, and CREATOR is built from ADAPTER, so ADAPTER has
   * to stay declared above CREATOR.
   */
  public static final ProtoAdapter<Timeout> ADAPTER = new ProtoAdapter_Timeout();

  private static final long serialVersionUID = 0L;

  public static final Parcelable.Creator<Timeout> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final Integer DEFAULT_GAMEID = 0;

  public static final Integer DEFAULT_QUESTIONID = 0;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer GameID;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer QuestionID;

  public Timeout(Integer GameID, Integer QuestionID) {
    // Messages made this way carry no unknown fields, so they encode to exactly tags 1 and 2.
    this(GameID, QuestionID, ByteString.EMPTY);
  }

  public Timeout(Integer GameID, Integer QuestionID, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.GameID = GameID;
    this.QuestionID = QuestionID;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.GameID = GameID;
    builder.QuestionID = QuestionID;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Timeout)) return false;
    Timeout o = (Timeout) other;
    // Unknown fields take part in equality, so two messages with the same IDs are unequal if only
    // one was decoded with extra tags.
    return unknownFields().equals(o.unknownFields())
        && GameID.equals(o.GameID)
        && QuestionID.equals(o.QuestionID);
  }

  @Override
  public int hashCode() {
    // A cached value of zero means the hash has not been computed yet; if the computed hash itself
    // comes out as zero, it is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + GameID.hashCode();
      result = result * 37 + QuestionID.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", GameID=").append(GameID);
    builder.append(", QuestionID=").append(QuestionID);
    // For GameID 5 and QuestionID 9 the buffer holds ", GameID=5, QuestionID=9", and replacing its
    // leading ", " gives "Timeout{GameID=5, QuestionID=9}".
    return builder.replace(0, 2, "Timeout{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<Timeout, Builder> {
    public Integer GameID;

    public Integer QuestionID;

    public Builder() {
    }

    public Builder GameID(Integer GameID) {
      this.GameID = GameID;
      return this;
    }

    public Builder QuestionID(Integer QuestionID) {
      this.QuestionID = QuestionID;
      return this;
    }

    @Override
    public Timeout build() {
      // The exception from Internal.missingRequiredFields names only the fields that are still
      // null.
      if (GameID == null
          || QuestionID == null) {
        throw Internal.missingRequiredFields(GameID, "GameID",
            QuestionID, "QuestionID");
      }
      return new Timeout(GameID, QuestionID, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Timeout extends ProtoAdapter<Timeout> {
    public ProtoAdapter_Timeout() {
      super(FieldEncoding.LENGTH_DELIMITED, Timeout.class);
    }

    @Override
    public int encodedSize(Timeout value) {
      // Tags 1 and 2 each need a one-byte key, so GameID 5 costs 2 bytes; a negative INT32 is
      // written as a 10-byte varint, so -1 costs 11 bytes.
      return ProtoAdapter.INT32.encodedSizeWithTag(1, value.GameID)
          + ProtoAdapter.INT32.encodedSizeWithTag(2, value.QuestionID)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Timeout value) throws IOException {
      ProtoAdapter.INT32.encodeWithTag(writer, 1, value.GameID);
      ProtoAdapter.INT32.encodeWithTag(writer, 2, value.QuestionID);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Timeout decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 once the bounds opened by beginMessage are used up, which ends the
      // loop.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag calls the setter again, so the last value read wins.
          case 1: builder.GameID(ProtoAdapter.INT32.decode(reader)); break;
          case 2: builder.QuestionID(ProtoAdapter.INT32.decode(reader)); break;
          default: {
            // Unrecognised tags are decoded by their wire type and kept, so re-encoding writes
            // them back out.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // If tag 1 or tag 2 never appeared, build() throws, and decoding fails.
      return builder.build();
    }

    @Override
    public Timeout redact(Timeout value) {
      Builder builder = value.newBuilder();
      // The copy keeps both IDs unchanged and drops only the unknown fields.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
