/*
 * Represents a protobuf message with no declared fields, whose whole content is the unknown-field
 * bytes. Decode stores each field raw, encode writes the stored bytes back, and the builder,
 * equality and hash code all work on them, so a message read and written again keeps every byte of
 * the input.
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
public final class LogOut extends AndroidMessage<LogOut, LogOut.Builder> {
  /**
   * The base class uses this for encoding and CREATOR is built from it, so a parcel carries the
   * same bytes that encode writes.
   */
  public static final ProtoAdapter<LogOut> ADAPTER = new ProtoAdapter_LogOut();

  public static final Parcelable.Creator<LogOut> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /**
   * Holds no bytes at all and is equal to any other LogOut built without fields.
   */
  public LogOut() {
    this(ByteString.EMPTY);
  }

  public LogOut(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  /**
   * Carries the stored bytes over, so build() on an untouched builder returns an equal message.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof LogOut)) return false;
    return unknownFields().equals(((LogOut) other).unknownFields());
  }

  @Override
  public int hashCode() {
    return unknownFields().hashCode();
  }

  /**
   * Shows no content, because the stored bytes are not decoded into anything readable.
   */
  @Override
  public String toString() {
    return "LogOut{}";
  }

  public static final class Builder extends Message.Builder<LogOut, Builder> {
    public Builder() {
    }

    @Override
    public LogOut build() {
      return new LogOut(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_LogOut extends ProtoAdapter<LogOut> {
    public ProtoAdapter_LogOut() {
      super(FieldEncoding.LENGTH_DELIMITED, LogOut.class);
    }

    @Override
    public int encodedSize(LogOut value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, LogOut value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public LogOut decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 once this message's bytes are used up, which ends the loop.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public LogOut redact(LogOut value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
