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

/**
 * Wire message with one required int32. Nothing here bounds the value, so zero and negative values
 * pass build().
 */
public final class Sleep extends AndroidMessage<Sleep, Sleep.Builder> {
  public static final ProtoAdapter<Sleep> ADAPTER = new ProtoAdapter_Sleep();

  private static final long serialVersionUID = 0L;

  public static final Parcelable.Creator<Sleep> CREATOR = newCreator(ADAPTER);

  /**
   * build() does not apply this default. A message missing tag 1 still throws instead of becoming
   * 0.
   */
  public static final Integer DEFAULT_TIMEMILLISECONDS = 0;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer TimeMilliSeconds;

  public Sleep(Integer TimeMilliSeconds) {
    this(TimeMilliSeconds, ByteString.EMPTY);
  }

  public Sleep(Integer TimeMilliSeconds, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.TimeMilliSeconds = TimeMilliSeconds;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.TimeMilliSeconds = TimeMilliSeconds;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Sleep)) return false;
    Sleep o = (Sleep) other;
    return unknownFields().equals(o.unknownFields())
        && TimeMilliSeconds.equals(o.TimeMilliSeconds);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Integer.hashCode is the int value itself, so the value is added directly after the
      // multiply by 37.
      result = result * 37 + TimeMilliSeconds.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", TimeMilliSeconds=").append(TimeMilliSeconds);
    return builder.replace(0, 2, "Sleep{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<Sleep, Builder> {
    public Integer TimeMilliSeconds;

    public Builder() {
    }

    public Builder TimeMilliSeconds(Integer TimeMilliSeconds) {
      this.TimeMilliSeconds = TimeMilliSeconds;
      return this;
    }

    @Override
    public Sleep build() {
      // A decoded message without tag 1 fails here, and the exception names TimeMilliSeconds.
      if (TimeMilliSeconds == null) {
        throw Internal.missingRequiredFields(TimeMilliSeconds, "TimeMilliSeconds");
      }
      return new Sleep(TimeMilliSeconds, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Sleep extends ProtoAdapter<Sleep> {
    public ProtoAdapter_Sleep() {
      // LENGTH_DELIMITED describes how a Sleep is embedded in an outer message. Its own field is a
      // varint.
      super(FieldEncoding.LENGTH_DELIMITED, Sleep.class);
    }

    @Override
    public int encodedSize(Sleep value) {
      // int32 is a plain varint. For example, 1500 takes a one-byte key plus two bytes, 3 in
      // total. Any negative value is sign-extended to ten bytes, 11 in total.
      return ProtoAdapter.INT32.encodedSizeWithTag(1, value.TimeMilliSeconds)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Sleep value) throws IOException {
      ProtoAdapter.INT32.encodeWithTag(writer, 1, value.TimeMilliSeconds);
      // Unknown fields follow tag 1, so re-encoding keeps them.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Sleep decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.TimeMilliSeconds(ProtoAdapter.INT32.decode(reader)); break;
          default: {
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
    public Sleep redact(Sleep value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
