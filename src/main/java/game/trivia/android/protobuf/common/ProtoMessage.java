/*
 * Defines an immutable message envelope and its protobuf wire adapter and mutable Builder. The
 * envelope carries a request ID, a Constructor value, an origin timestamp and a byte payload, plus
 * an optional API version, client version and client name. Decoding runs through the adapter,
 * which fills a Builder tag by tag and then calls build(), so decoding fails unless the four
 * required fields are present. Encoding writes the known fields in tag order and then appends any
 * unknown fields kept from decoding, so fields this class does not recognize survive a
 * decode-then-encode round trip. newBuilder() copies a message back into a Builder for edits.
 */
package game.trivia.android.protobuf.common;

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

public final class ProtoMessage extends AndroidMessage<ProtoMessage, ProtoMessage.Builder> {
  /**
   * ADAPTER must stay above CREATOR: static fields initialize in order, and CREATOR reads ADAPTER,
   * so swapping them would hand newCreator a null adapter.
   */
  public static final ProtoAdapter<ProtoMessage> ADAPTER = new ProtoAdapter_ProtoMessage();

  /**
   * Lets the message cross Android Parcel boundaries using the same protobuf encoding as ADAPTER.
   */
  public static final Parcelable.Creator<ProtoMessage> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /**
   * build() never fills in these DEFAULT_ constants, so a missing optional field stays null and
   * callers who want the default must apply these themselves.
   */
  public static final Long DEFAULT_REQUESTID = 0L;

  public static final Long DEFAULT_CONSTRUCTOR = 0L;

  public static final Long DEFAULT_ORIGINTIMESTAMP = 0L;

  public static final ByteString DEFAULT_PAYLOAD = ByteString.EMPTY;

  public static final Integer DEFAULT_APIVERSION = 0;

  public static final Integer DEFAULT_CLIENTVERSION = 0;

  public static final String DEFAULT_CLIENTNAME = "";

  /**
   * UINT64 values land in a signed Long, so a wire value above Long.MAX_VALUE, such as 2^64 - 1,
   * reads back as -1.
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

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES",
      label = WireField.Label.REQUIRED
  )
  public final ByteString Payload;

  /**
   * Fields 5 to 7 have no REQUIRED label, so they may be null, and the adapter writes nothing for
   * them when they are.
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer ApiVersion;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer ClientVersion;

  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String ClientName;

  public ProtoMessage(Long RequestID, Long Constructor, Long OriginTimestamp, ByteString Payload,
      Integer ApiVersion, Integer ClientVersion, String ClientName) {
    this(RequestID, Constructor, OriginTimestamp, Payload, ApiVersion, ClientVersion, ClientName, ByteString.EMPTY);
  }

  /**
   * Stores the arguments as given; only Builder.build() rejects missing required fields.
   */
  public ProtoMessage(Long RequestID, Long Constructor, Long OriginTimestamp, ByteString Payload,
      Integer ApiVersion, Integer ClientVersion, String ClientName, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.RequestID = RequestID;
    this.Constructor = Constructor;
    this.OriginTimestamp = OriginTimestamp;
    this.Payload = Payload;
    this.ApiVersion = ApiVersion;
    this.ClientVersion = ClientVersion;
    this.ClientName = ClientName;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.RequestID = RequestID;
    builder.Constructor = Constructor;
    builder.OriginTimestamp = OriginTimestamp;
    builder.Payload = Payload;
    builder.ApiVersion = ApiVersion;
    builder.ClientVersion = ClientVersion;
    builder.ClientName = ClientName;
    // Carries the unknown fields over, so a message rebuilt from this builder encodes to the same
    // bytes.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ProtoMessage)) return false;
    ProtoMessage o = (ProtoMessage) other;
    // Unknown fields take part in equality, so two messages with equal known fields but different
    // extra tags are unequal. The optional fields go through Internal.equals so that a null on
    // either side compares without a call on null.
    return unknownFields().equals(o.unknownFields())
        && RequestID.equals(o.RequestID)
        && Constructor.equals(o.Constructor)
        && OriginTimestamp.equals(o.OriginTimestamp)
        && Payload.equals(o.Payload)
        && Internal.equals(ApiVersion, o.ApiVersion)
        && Internal.equals(ClientVersion, o.ClientVersion)
        && Internal.equals(ClientName, o.ClientName);
  }

  @Override
  public int hashCode() {
    // hashCode is the cached field inherited from Message, and 0 means not yet computed, so a
    // message whose hash really is 0 just recomputes it on each call. Each step multiplies by 37
    // and adds the next field, with a null optional field counting as 0.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + RequestID.hashCode();
      result = result * 37 + Constructor.hashCode();
      result = result * 37 + OriginTimestamp.hashCode();
      result = result * 37 + Payload.hashCode();
      result = result * 37 + (ApiVersion != null ? ApiVersion.hashCode() : 0);
      result = result * 37 + (ClientVersion != null ? ClientVersion.hashCode() : 0);
      result = result * 37 + (ClientName != null ? ClientName.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Every piece starts with ", ", and the final replace swaps the first two characters for the
    // prefix, turning ", RequestID=5, ..." into "ProtoMessage{RequestID=5, ...}". Null optional
    // fields are left out.
    StringBuilder builder = new StringBuilder();
    builder.append(", RequestID=").append(RequestID);
    builder.append(", Constructor=").append(Constructor);
    builder.append(", OriginTimestamp=").append(OriginTimestamp);
    builder.append(", Payload=").append(Payload);
    if (ApiVersion != null) builder.append(", ApiVersion=").append(ApiVersion);
    if (ClientVersion != null) builder.append(", ClientVersion=").append(ClientVersion);
    if (ClientName != null) builder.append(", ClientName=").append(ClientName);
    return builder.replace(0, 2, "ProtoMessage{").append('}').toString();
  }

  private static final class ProtoAdapter_ProtoMessage extends ProtoAdapter<ProtoMessage> {
    public ProtoAdapter_ProtoMessage() {
      super(FieldEncoding.LENGTH_DELIMITED, ProtoMessage.class);
    }

    @Override
    public int encodedSize(ProtoMessage value) {
      // This size must match what encode writes byte for byte, because a containing message uses
      // it as the length prefix. Null optional fields add 0, and unknown fields count at their raw
      // stored length since encode copies them unchanged.
      return ProtoAdapter.UINT64.encodedSizeWithTag(1, value.RequestID)
          + ProtoAdapter.UINT64.encodedSizeWithTag(2, value.Constructor)
          + ProtoAdapter.UINT64.encodedSizeWithTag(3, value.OriginTimestamp)
          + ProtoAdapter.BYTES.encodedSizeWithTag(4, value.Payload)
          + ProtoAdapter.INT32.encodedSizeWithTag(5, value.ApiVersion)
          + ProtoAdapter.INT32.encodedSizeWithTag(6, value.ClientVersion)
          + ProtoAdapter.STRING.encodedSizeWithTag(7, value.ClientName)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ProtoMessage value) throws IOException {
      // Known fields go out in tag order 1 to 7, and stored unknown fields are appended after
      // them.
      ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.RequestID);
      ProtoAdapter.UINT64.encodeWithTag(writer, 2, value.Constructor);
      ProtoAdapter.UINT64.encodeWithTag(writer, 3, value.OriginTimestamp);
      ProtoAdapter.BYTES.encodeWithTag(writer, 4, value.Payload);
      ProtoAdapter.INT32.encodeWithTag(writer, 5, value.ApiVersion);
      ProtoAdapter.INT32.encodeWithTag(writer, 6, value.ClientVersion);
      ProtoAdapter.STRING.encodeWithTag(writer, 7, value.ClientName);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ProtoMessage decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // beginMessage and endMessage bracket the read, and nextTag returns -1 once the bracketed
      // message is exhausted. A repeated tag overwrites the earlier value in the builder.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.RequestID(ProtoAdapter.UINT64.decode(reader)); break;
          case 2: builder.Constructor(ProtoAdapter.UINT64.decode(reader)); break;
          case 3: builder.OriginTimestamp(ProtoAdapter.UINT64.decode(reader)); break;
          case 4: builder.Payload(ProtoAdapter.BYTES.decode(reader)); break;
          case 5: builder.ApiVersion(ProtoAdapter.INT32.decode(reader)); break;
          case 6: builder.ClientVersion(ProtoAdapter.INT32.decode(reader)); break;
          case 7: builder.ClientName(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // An unrecognized tag is read with the raw adapter for its wire type and stored on the
            // builder, which lets encode reproduce it later.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // build() throws if any required field never appeared in the input.
      return builder.build();
    }

    @Override
    public ProtoMessage redact(ProtoMessage value) {
      // Only unknown fields are dropped; no field here is marked redacted, so all seven known
      // values are kept.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Fields can be set directly, as newBuilder does, or through the chaining setters; nothing is
   * validated until build().
   */
  public static final class Builder extends Message.Builder<ProtoMessage, Builder> {
    public Long RequestID;

    public Long Constructor;

    public Long OriginTimestamp;

    public ByteString Payload;

    public Integer ApiVersion;

    public Integer ClientVersion;

    public String ClientName;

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

    public Builder Payload(ByteString Payload) {
      this.Payload = Payload;
      return this;
    }

    public Builder ApiVersion(Integer ApiVersion) {
      this.ApiVersion = ApiVersion;
      return this;
    }

    public Builder ClientVersion(Integer ClientVersion) {
      this.ClientVersion = ClientVersion;
      return this;
    }

    public Builder ClientName(String ClientName) {
      this.ClientName = ClientName;
      return this;
    }

    @Override
    public ProtoMessage build() {
      // Only the four REQUIRED fields are checked. The exception names each one that is null, for
      // example just "Payload" if only the payload was never set.
      if (RequestID == null
          || Constructor == null
          || OriginTimestamp == null
          || Payload == null) {
        throw Internal.missingRequiredFields(RequestID, "RequestID",
            Constructor, "Constructor",
            OriginTimestamp, "OriginTimestamp",
            Payload, "Payload");
      }
      // buildUnknownFields() gathers what decode or newBuilder added, so those bytes travel into
      // the new message.
      return new ProtoMessage(RequestID, Constructor, OriginTimestamp, Payload, ApiVersion, ClientVersion, ClientName, super.buildUnknownFields());
    }
  }
}
