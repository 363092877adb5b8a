/*
 * Models a request message with no declared fields, serialised through the Wire protobuf library.
 * Every field found on decode is kept as an unknown field, so encoding writes those bytes back
 * unchanged, and equality, hashing and redaction all work on that unknown-field data alone.
 */
package trivia.protobuf.api.game.functions;

import android.os.Parcelable;

import b.f;

import com.squareup.wire.AndroidMessage;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class GetServerTime extends AndroidMessage<GetServerTime, GetServerTime.Builder> {
  public static final ProtoAdapter<GetServerTime> ADAPTER = new ProtoAdapter_GetServerTime();

  /**
   * Parcelling goes through ADAPTER, so a parcelled instance travels as its protobuf encoding.
   */
  public static final Parcelable.Creator<GetServerTime> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  public GetServerTime() {
    this(f.b_4);
  }

  public GetServerTime(f unknownFields) {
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
    // With no declared fields, two instances are equal exactly when their preserved unknown-field
    // data matches.
    if (!(other instanceof GetServerTime)) return false;
    return unknownFields().equals(((GetServerTime) other).unknownFields());
  }

  @Override
  public int hashCode() {
    return unknownFields().hashCode();
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // On an empty builder the end index 2 is clamped to length 0, so this just inserts the prefix
    // and the result is always GetServerTime{}.
    builder.replace(0, 2, "GetServerTime{");
    builder.append('}');
    return builder.toString();
  }

  public static final class Builder extends Message.Builder<GetServerTime, Builder> {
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
      return value.unknownFields().h();
    }

    @Override
    public void encode(ProtoWriter writer, GetServerTime value) {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetServerTime decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 once the bytes opened by beginMessage are used up; every tag takes the
      // path of keeping the raw field, since none is declared.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public GetServerTime redact(GetServerTime value) {
      Builder builder = value.newBuilder();
      // Clearing the unknown fields leaves a message that carries no field data at all.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
