/*
 * Defines a Wire protobuf message with no declared fields, whose only content is the unknown bytes
 * it was decoded or built with. Equality, hashing, encoding and the size count all rest on those
 * bytes alone. The Builder and newBuilder() only move those bytes between a message and a builder.
 */
package game.trivia.android.protobuf.misc.func;

import android.os.Parcelable;

import com.squareup.wire.AndroidMessage;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

public final class WebGameSectionInfoRequest extends AndroidMessage<WebGameSectionInfoRequest, WebGameSectionInfoRequest.Builder> {
  /**
   * This is declared before CREATOR because static fields initialize in text order and CREATOR is
   * built from ADAPTER.
   */
  public static final ProtoAdapter<WebGameSectionInfoRequest> ADAPTER = new ProtoAdapter_WebGameSectionInfoRequest();

  public static final Parcelable.Creator<WebGameSectionInfoRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /**
   * A message built this way has no content, so encodedSize returns 0 and encode writes nothing.
   */
  public WebGameSectionInfoRequest() {
    this(ByteString.EMPTY);
  }

  public WebGameSectionInfoRequest(ByteString unknownFields) {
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
    if (other == this) return true;
    return other instanceof WebGameSectionInfoRequest
        && unknownFields().equals(((WebGameSectionInfoRequest) other).unknownFields());
  }

  @Override
  public int hashCode() {
    return unknownFields().hashCode();
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // The builder is empty, so replace(0, 2, ...) only inserts the class name. The result is
    // always "WebGameSectionInfoRequest{}", whatever unknown bytes the message holds.
    return builder.replace(0, 2, "WebGameSectionInfoRequest{").append('}').toString();
  }

  private static final class ProtoAdapter_WebGameSectionInfoRequest extends ProtoAdapter<WebGameSectionInfoRequest> {
    public ProtoAdapter_WebGameSectionInfoRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, WebGameSectionInfoRequest.class);
    }

    @Override
    public int encodedSize(WebGameSectionInfoRequest value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, WebGameSectionInfoRequest value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public WebGameSectionInfoRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // With no known tags, every field in the input reaches the default branch and is stored as
      // an unknown field, so it is kept for re-encoding.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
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
    public WebGameSectionInfoRequest redact(WebGameSectionInfoRequest value) {
      Builder builder = value.newBuilder();
      // Clearing the unknown bytes leaves nothing, so a redacted message equals new
      // WebGameSectionInfoRequest().
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<WebGameSectionInfoRequest, Builder> {
    public Builder() {
    }

    @Override
    public WebGameSectionInfoRequest build() {
      // buildUnknownFields returns whatever addUnknownField or addUnknownFields collected, which
      // is the message's entire content.
      return new WebGameSectionInfoRequest(super.buildUnknownFields());
    }
  }
}
