/*
 * Stands for a protobuf message with no fields in its schema. The nested adapter turns any input
 * into a message that holds the input's fields as raw unknown bytes, and turns the message back
 * into those bytes. The builder only gathers unknown fields, and build() wraps them in a new
 * instance.
 */
package game.trivia.android.protobuf.coach.func;

import android.os.Parcelable;

import com.squareup.wire.AndroidMessage;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

/**
 * Written for ProtoUtil, which registers it; no field of it is read anywhere, so it declares none.
 * Whatever arrives is kept as unknown fields and re-encoded unchanged.
 */
public final class UpdateUsername extends AndroidMessage<UpdateUsername, UpdateUsername.Builder> {
  /**
   * The message's codec; the base class uses it whenever the message is encoded, measured or
   * parceled.
   */
  public static final ProtoAdapter<UpdateUsername> ADAPTER = new ProtoAdapter_UpdateUsername();

  public static final Parcelable.Creator<UpdateUsername> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  public UpdateUsername() {
    this(ByteString.EMPTY);
  }

  public UpdateUsername(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Compares the raw bytes only, so two messages holding the same fields in a different order are
   * not equal.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UpdateUsername)) return false;
    return unknownFields().equals(((UpdateUsername) other).unknownFields());
  }

  @Override
  public int hashCode() {
    // Hashes the same bytes that equals compares, so equal messages always get equal hash codes.
    return unknownFields().hashCode();
  }

  @Override
  public String toString() {
    return "UpdateUsername{}";
  }

  public static final class Builder extends Message.Builder<UpdateUsername, Builder> {
    public Builder() {
    }

    @Override
    public UpdateUsername build() {
      return new UpdateUsername(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_UpdateUsername extends ProtoAdapter<UpdateUsername> {
    public ProtoAdapter_UpdateUsername() {
      // LENGTH_DELIMITED means that, when nested in another message, this one is written with a
      // length prefix.
      super(FieldEncoding.LENGTH_DELIMITED, UpdateUsername.class);
    }

    @Override
    public int encodedSize(UpdateUsername value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UpdateUsername value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UpdateUsername decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
      }
      // Closes the message opened by beginMessage before the result is built.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public UpdateUsername redact(UpdateUsername value) {
      // A redacted copy loses all its bytes and so is always the empty message.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
