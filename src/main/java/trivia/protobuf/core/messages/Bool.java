/*
 * Wraps a single required boolean as an immutable protobuf message with Wire encoding and Android
 * Parcelable support. Values are made through the Builder, whose build() rejects a null Result.
 * ADAPTER reads tag 1 and keeps any other tags as unknown fields, which encode writes back after
 * Result.
 */
package trivia.protobuf.core.messages;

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

/**
 * Boolean result message.
 */
public final class Bool extends AndroidMessage<Bool, Bool.Builder> {
  /**
   * Initialized before CREATOR, which wraps this adapter; static fields run in textual order.
   */
  public static final ProtoAdapter<Bool> ADAPTER = new ProtoAdapter_Bool();

  public static final Parcelable.Creator<Bool> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  public static final Boolean DEFAULT_RESULT = false;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      label = WireField.Label.REQUIRED
  )
  public final Boolean Result;

  public Bool(Boolean Result) {
    this(Result, ByteString.EMPTY);
  }

  public Bool(Boolean Result, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.Result = Result;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.Result = Result;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Bool)) return false;
    Bool o = (Bool) other;
    // Result and the unknown bytes must both match; build() ensures Result is never null here.
    return unknownFields().equals(o.unknownFields())
        && Result.equals(o.Result);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Boolean.TRUE hashes to 1231, so with unknown-fields hash u a true message caches u * 37 +
      // 1231; a total of 0 is recomputed on each call.
      result = result * 37 + Result.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", Result=").append(Result);
    // The leading ", " is replaced, giving for example "Bool{Result=true}".
    return builder.replace(0, 2, "Bool{").append('}').toString();
  }

  private static final class ProtoAdapter_Bool extends ProtoAdapter<Bool> {
    ProtoAdapter_Bool() {
      super(FieldEncoding.LENGTH_DELIMITED, Bool.class);
    }

    @Override
    public int encodedSize(Bool value) {
      // The key for tag 1 as a varint is one byte and the value is one byte, so a message with no
      // unknown fields encodes to 2 bytes, false included, since only a null value is skipped.
      return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.Result)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Bool value) throws IOException {
      ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.Result);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Bool decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // A repeated tag 1 overwrites the earlier value, so the last one decides Result.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.Result(ProtoAdapter.BOOL.decode(reader)); break;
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
    public Bool redact(Bool value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<Bool, Builder> {
    public Boolean Result;

    public Builder() {
    }

    public Builder Result(Boolean Result) {
      this.Result = Result;
      return this;
    }

    @Override
    public Bool build() {
      // A decoded message with no tag 1 fails here rather than falling back to false.
      if (Result == null) {
        throw Internal.missingRequiredFields(Result, "Result");
      }
      return new Bool(Result, super.buildUnknownFields());
    }
  }
}
