/*
 * Defines a message with no declared fields: its only content is the unknown fields kept from
 * decoding, so an instance from the no-argument constructor encodes to zero bytes. Builder,
 * newBuilder() and the nested adapter still exist so it can be built, encoded, parcelled and
 * redacted like any other Wire message.
 */
package game.trivia.android.protobuf.game.func;

import android.os.Parcelable;

import com.squareup.wire.AndroidMessage;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

public final class GetServerTime extends AndroidMessage<GetServerTime, GetServerTime.Builder> {
  public static final ProtoAdapter<GetServerTime> ADAPTER = new ProtoAdapter_GetServerTime();

  public static final Parcelable.Creator<GetServerTime> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  public GetServerTime() {
    this(ByteString.EMPTY);
  }

  public GetServerTime(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    // With no declared fields, two instances are equal exactly when their kept unknown bytes
    // match, so any two made by the no-argument constructor are equal.
    return other instanceof GetServerTime
        && unknownFields().equals(((GetServerTime) other).unknownFields());
  }

  @Override
  public int hashCode() {
    return unknownFields().hashCode();
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // The builder is empty, so replace(0, 2, ...) clamps its end to length zero and just inserts
    // the prefix, giving GetServerTime{}.
    return builder.replace(0, 2, "GetServerTime{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetServerTime, Builder> {
    public Builder() {
    }

    @Override
    public GetServerTime build() {
      return new GetServerTime(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetServerTime extends ProtoAdapter<GetServerTime> {
    public ProtoAdapter_GetServerTime() {
      super(FieldEncoding.LENGTH_DELIMITED, GetServerTime.class);
    }

    @Override
    public int encodedSize(GetServerTime value) {
      // Zero for an instance made by the no-argument constructor, since ByteString.EMPTY has size
      // 0.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetServerTime value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetServerTime decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Every tag lands here, so decoding keeps all of the input as unknown fields and no
          // field can be reported missing.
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
    public GetServerTime redact(GetServerTime value) {
      // Clearing the unknown fields leaves nothing, so the redacted copy is equal to new
      // GetServerTime().
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
