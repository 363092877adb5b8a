/*
 * Carries one required Period enum value at tag 1 and keeps all other tags as raw unknown bytes.
 * Decoding also keeps a tag 1 number that no Period constant matches, storing it as an unknown
 * varint instead of failing the read. Builder refuses to build without a TimePeriod, ADAPTER
 * encodes the enum before the kept bytes, and CREATOR parcels through ADAPTER.
 */
package trivia.protobuf.api.coach.functions;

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

import trivia.protobuf.core.messages.Period;

public final class GetLeaderboard extends AndroidMessage<GetLeaderboard, GetLeaderboard.Builder> {
  public static final ProtoAdapter<GetLeaderboard> ADAPTER = new ProtoAdapter_GetLeaderboard();

  public static final Parcelable.Creator<GetLeaderboard> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /**
   * Builder never applies this value: a message without a usable tag 1 fails build instead of
   * falling back to AllTime.
   */
  public static final Period DEFAULT_TIMEPERIOD = Period.AllTime;

  @WireField(
      adapter = "trivia.protobuf.core.messages.Period#ADAPTER",
      label = WireField.Label.REQUIRED,
      tag = 1
  )
  public final Period TimePeriod;

  public GetLeaderboard(Period TimePeriod) {
    this(TimePeriod, ByteString.EMPTY);
  }

  public GetLeaderboard(Period TimePeriod, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.TimePeriod = TimePeriod;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.TimePeriod = TimePeriod;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetLeaderboard)) return false;
    GetLeaderboard o = (GetLeaderboard) other;
    return unknownFields().equals(o.unknownFields())
        && TimePeriod.equals(o.TimePeriod);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Enum hashCode is identity-based, so the cached result can differ between processes even
      // for equal messages.
      result = result * 37 + TimePeriod.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // The leading ", " is overwritten by the class prefix below, giving e.g.
    // "GetLeaderboard{TimePeriod=AllTime}".
    builder.append(", TimePeriod=").append(TimePeriod);
    builder.replace(0, 2, "GetLeaderboard{");
    builder.append('}');
    return builder.toString();
  }

  public static final class Builder extends Message.Builder<GetLeaderboard, Builder> {
    public Period TimePeriod;

    public Builder TimePeriod(Period TimePeriod) {
      this.TimePeriod = TimePeriod;
      return this;
    }

    @Override
    public GetLeaderboard build() {
      // Also reached when every tag 1 held a number that matched no Period constant, as the decode
      // below then leaves this unset.
      if (TimePeriod == null) {
        throw Internal.missingRequiredFields(TimePeriod, "TimePeriod");
      }
      return new GetLeaderboard(TimePeriod, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetLeaderboard extends ProtoAdapter<GetLeaderboard> {
    public ProtoAdapter_GetLeaderboard() {
      super(FieldEncoding.LENGTH_DELIMITED, GetLeaderboard.class);
    }

    @Override
    public int encodedSize(GetLeaderboard value) {
      // The enum is written as a varint of its number, so its size depends on that number plus the
      // 1-byte tag.
      return Period.ADAPTER.encodedSizeWithTag(1, value.TimePeriod)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetLeaderboard value) throws IOException {
      Period.ADAPTER.encodeWithTag(writer, 1, value.TimePeriod);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetLeaderboard decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            // A number that matches no Period constant throws here. Its raw value is then kept as
            // a VARINT unknown field under tag 1, so re-encoding writes it back, but TimePeriod
            // stays unset unless another tag 1 holds a known constant.
            try {
              builder.TimePeriod(Period.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            // Tags other than 1 are read with their own wire encoding and kept raw.
            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public GetLeaderboard redact(GetLeaderboard value) {
      Builder builder = value.newBuilder();
      // Besides other unknown tags, this also drops any unmatched Period numbers kept from
      // decoding; TimePeriod itself is kept.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
