/*
 * Wraps a payload with three required numeric fields, RequestID, Constructor and OriginTimestamp,
 * as a protobuf message, with a Builder and a private ProtoAdapter for the wire format. Payload
 * and the unknown-field bytes are both held as type f. The adapter writes the three numbers as
 * unsigned varints under tags 1 to 3 and the payload with the BYTES adapter under tag 4. Decoding
 * collects tags into a Builder whose build() demands all four fields, and unrecognised tags are
 * preserved and re-emitted after tag 4.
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

public final class ProtoMessage extends AndroidMessage<ProtoMessage, ProtoMessage.Builder> {
  public static final ProtoAdapter<ProtoMessage> ADAPTER = new ProtoAdapter_ProtoMessage();

  public static final Parcelable.Creator<ProtoMessage> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  public static final Long DEFAULT_REQUESTID = 0L;

  public static final Long DEFAULT_CONSTRUCTOR = 0L;

  public static final Long DEFAULT_ORIGINTIMESTAMP = 0L;

  /**
   * The default payload is the f.b_4 constant, which the four-argument constructor also passes as
   * its unknown fields; build() does not fall back on it.
   */
  public static final f DEFAULT_PAYLOAD = f.b_4;

  /**
   * RequestID, Constructor and OriginTimestamp are all UINT64 varints, so small values stay short:
   * a value of 1 needs one tag byte and one value byte.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT64",
      label = WireField.Label.REQUIRED
  )
  public final Long RequestID;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#UINT64",
      label = WireField.Label.REQUIRED
  )
  public final Long Constructor;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#UINT64",
      label = WireField.Label.REQUIRED
  )
  public final Long OriginTimestamp;

  /**
   * Payload is written as a length-delimited field under tag 4; being REQUIRED, a message without
   * it fails in build().
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES",
      label = WireField.Label.REQUIRED
  )
  public final f Payload;

  /**
   * Passes f.b_4 as the unknown fields; no argument is null-checked, and equals and hashCode
   * dereference all four fields.
   */
  public ProtoMessage(Long RequestID, Long Constructor, Long OriginTimestamp, f Payload) {
    this(RequestID, Constructor, OriginTimestamp, Payload, f.b_4);
  }

  public ProtoMessage(Long RequestID, Long Constructor, Long OriginTimestamp, f Payload,
      f unknownFields) {
    super(ADAPTER, unknownFields);
    this.RequestID = RequestID;
    this.Constructor = Constructor;
    this.OriginTimestamp = OriginTimestamp;
    this.Payload = Payload;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.RequestID = RequestID;
    builder.Constructor = Constructor;
    builder.OriginTimestamp = OriginTimestamp;
    builder.Payload = Payload;
    // Carries the unknown fields over so newBuilder().build() equals the original.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ProtoMessage)) return false;
    ProtoMessage o = (ProtoMessage) other;
    // Unknown fields and Payload both count toward equality, each compared through its own equals.
    return unknownFields().equals(o.unknownFields())
        && RequestID.equals(o.RequestID)
        && Constructor.equals(o.Constructor)
        && OriginTimestamp.equals(o.OriginTimestamp)
        && Payload.equals(o.Payload);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Folds fields in as result*37+h; if the unknown-field hash were 0, RequestID 1 would give
      // 1, and a final result of 0 is simply recomputed next time.
      result = result * 37 + RequestID.hashCode();
      result = result * 37 + Constructor.hashCode();
      result = result * 37 + OriginTimestamp.hashCode();
      result = result * 37 + Payload.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", RequestID=").append(RequestID);
    builder.append(", Constructor=").append(Constructor);
    builder.append(", OriginTimestamp=").append(OriginTimestamp);
    builder.append(", Payload=").append(Payload);
    // Drops the leading ", " before adding the prefix; Payload is printed through its own
    // toString.
    return builder.replace(0, 2, "ProtoMessage{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ProtoMessage, Builder> {
    public Long RequestID;

    public Long Constructor;

    public Long OriginTimestamp;

    public f Payload;

    public Builder() {
    }

    public Builder RequestID(Long RequestID) {
      this.RequestID = RequestID;
      return this;
    }

    public Builder Constructor(Long Constructor) {
      this.Constructor = Constructor;
      return this;
    }

    public Builder OriginTimestamp(Long OriginTimestamp) {
      this.OriginTimestamp = OriginTimestamp;
      return this;
    }

    public Builder Payload(f Payload) {
      this.Payload = Payload;
      return this;
    }

    @Override
    public ProtoMessage build() {
      // All four fields are required; any null triggers the exception from
      // Internal.missingRequiredFields naming the missing ones.
      if (RequestID == null
          || Constructor == null
          || OriginTimestamp == null
          || Payload == null) {
        throw Internal.missingRequiredFields(RequestID, "RequestID",
            Constructor, "Constructor",
            OriginTimestamp, "OriginTimestamp",
            Payload, "Payload");
      }
      return new ProtoMessage(RequestID, Constructor, OriginTimestamp, Payload, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ProtoMessage extends ProtoAdapter<ProtoMessage> {
    public ProtoAdapter_ProtoMessage() {
      super(FieldEncoding.LENGTH_DELIMITED, ProtoMessage.class);
    }

    @Override
    public int encodedSize(ProtoMessage value) {
      // Must equal the byte count encode() produces, since it is used for length prefixes; for
      // RequestID 1, Constructor 2 and OriginTimestamp 3 the first three fields take 2 bytes each,
      // 6 in all, before the payload and unknown fields.
      return ProtoAdapter.UINT64.encodedSizeWithTag(1, value.RequestID)
          + ProtoAdapter.UINT64.encodedSizeWithTag(2, value.Constructor)
          + ProtoAdapter.UINT64.encodedSizeWithTag(3, value.OriginTimestamp)
          + ProtoAdapter.BYTES.encodedSizeWithTag(4, value.Payload)
          + value.unknownFields().h();
    }

    @Override
    public void encode(ProtoWriter writer, ProtoMessage value) throws IOException {
      ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.RequestID);
      ProtoAdapter.UINT64.encodeWithTag(writer, 2, value.Constructor);
      ProtoAdapter.UINT64.encodeWithTag(writer, 3, value.OriginTimestamp);
      ProtoAdapter.BYTES.encodeWithTag(writer, 4, value.Payload);
      // Preserved unknown fields are appended after tag 4, so a round trip keeps fields from a
      // newer schema.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ProtoMessage decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Loops until nextTag() returns -1 at the message end; duplicate tags overwrite, so the last
      // RequestID or Payload read wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.RequestID(ProtoAdapter.UINT64.decode(reader)); break;
          case 2: builder.Constructor(ProtoAdapter.UINT64.decode(reader)); break;
          case 3: builder.OriginTimestamp(ProtoAdapter.UINT64.decode(reader)); break;
          case 4: builder.Payload(ProtoAdapter.BYTES.decode(reader)); break;
          default: {
            // Unrecognised tags are decoded with the raw adapter for their wire type and kept for
            // re-encoding.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // After endMessage, build() throws if any of tags 1 to 4 was absent, so a message cut short
      // fails to decode.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public ProtoMessage redact(ProtoMessage value) {
      // Only unknown fields are removed; RequestID, Constructor, OriginTimestamp and Payload pass
      // through unchanged.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
