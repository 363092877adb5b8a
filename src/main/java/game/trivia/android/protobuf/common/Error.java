/*
 * Defines a protobuf message with two optional string fields, Code under tag 1 and Item under tag
 * 2. The nested adapter writes them in tag order, followed by any unknown bytes. When reading, it
 * puts the known tags into the builder and keeps the rest raw. equals, the cached hash code and
 * toString all cover the two strings together with the unknown bytes.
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

/**
 * The server's error reply, registered in ProtoUtil. It carries the two fields its readers use:
 * Code and Item.
 */
public final class Error extends AndroidMessage<Error, Error.Builder> {
  public static final ProtoAdapter<Error> ADAPTER = new ProtoAdapter_Error();

  public static final Parcelable.Creator<Error> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /**
   * Null when tag 1 was absent from the input; a null field is not written on encode.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String Code;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String Item;

  /**
   * Builds with no unknown bytes; either string may be null.
   */
  public Error(String Code, String Item) {
    this(Code, Item, ByteString.EMPTY);
  }

  public Error(String Code, String Item, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.Code = Code;
    this.Item = Item;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.Code = Code;
    builder.Item = Item;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Error)) return false;
    Error o = (Error) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(Code, o.Code)
        && Internal.equals(Item, o.Item);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, where 0 means not yet computed; a
    // message whose real hash is 0 is simply recomputed on each call, with the same result.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (Code != null ? Code.hashCode() : 0);
      result = result * 37 + (Item != null ? Item.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Each present field adds a leading ", ", and replace then swaps the first two characters for
    // "Error{". So Code="E1" with Item="x" gives "Error{Code=E1, Item=x}", and with both null the
    // empty buffer becomes "Error{}".
    if (Code != null) builder.append(", Code=").append(Code);
    if (Item != null) builder.append(", Item=").append(Item);
    return builder.replace(0, 2, "Error{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<Error, Builder> {
    public String Code;

    public String Item;

    public Builder() {
    }

    public Builder Code(String Code) {
      this.Code = Code;
      return this;
    }

    public Builder Item(String Item) {
      this.Item = Item;
      return this;
    }

    @Override
    public Error build() {
      return new Error(Code, Item, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Error extends ProtoAdapter<Error> {
    public ProtoAdapter_Error() {
      super(FieldEncoding.LENGTH_DELIMITED, Error.class);
    }

    @Override
    public int encodedSize(Error value) {
      // A null field adds 0 to the size and is skipped by encode, so an Error with both fields
      // null and no unknown bytes has size 0.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.Code)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.Item)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Error value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.Code);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.Item);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Error decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag overwrites the earlier value, so the last Code or Item in the input
          // wins.
          case 1: builder.Code(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.Item(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public Error redact(Error value) {
      // Only the unknown bytes are removed; Code and Item are kept as they are.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
