/*
 * Carries a single required ID as a protobuf message, with a Builder and a private ProtoAdapter
 * that reads and writes it. The ID sits under tag 2 as a fixed 32-bit value. Decoding funnels
 * through the Builder, so a missing ID makes decode fail in build(), while unrecognised tags are
 * kept and written back after the ID.
 */
package trivia.protobuf.core.messages;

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

public final class Pong extends AndroidMessage<Pong, Pong.Builder> {
  public static final ProtoAdapter<Pong> ADAPTER = new ProtoAdapter_Pong();

  public static final Parcelable.Creator<Pong> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_ID = 0;

  /**
   * FIXED32 always uses four bytes, so this field encodes to five bytes including its one-byte tag
   * key, whatever the ID value.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#FIXED32",
      label = WireField.Label.REQUIRED
  )
  public final Integer ID;

  /**
   * Starts with no unknown fields; ID is not null-checked here, though equals and hashCode
   * dereference it.
   */
  public Pong(Integer ID) {
    this(ID, ByteString.EMPTY);
  }

  public Pong(Integer ID, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.ID = ID;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.ID = ID;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Pong)) return false;
    Pong o = (Pong) other;
    return unknownFields().equals(o.unknownFields())
        && ID.equals(o.ID);
  }

  @Override
  public int hashCode() {
    // Cached hash from Message, with 0 meaning not yet computed; if the unknown-field hash were 0,
    // ID 5 would give 0*37+5 = 5.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + ID.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", ID=").append(ID);
    // Strips the leading ", " so ID 5 prints as "Pong{ID=5}".
    return builder.replace(0, 2, "Pong{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<Pong, Builder> {
    public Integer ID;

    public Builder() {
    }

    public Builder ID(Integer ID) {
      this.ID = ID;
      return this;
    }

    @Override
    public Pong build() {
      // ID is the only required field, so a Builder with no ID fails here, including one decoded
      // from bytes lacking tag 2.
      if (ID == null) {
        throw Internal.missingRequiredFields(ID, "ID");
      }
      return new Pong(ID, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Pong extends ProtoAdapter<Pong> {
    public ProtoAdapter_Pong() {
      super(FieldEncoding.LENGTH_DELIMITED, Pong.class);
    }

    @Override
    public int encodedSize(Pong value) {
      // Five bytes for the ID, as noted on the field, plus the raw length of any preserved unknown
      // fields.
      return ProtoAdapter.FIXED32.encodedSizeWithTag(2, value.ID)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Pong value) throws IOException {
      ProtoAdapter.FIXED32.encodeWithTag(writer, 2, value.ID);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Pong decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 2: builder.ID(ProtoAdapter.FIXED32.decode(reader)); break;
          // Any tag other than 2, including tag 1, is stored as an unknown field and written back
          // by encode().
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
    public Pong redact(Pong value) {
      // Keeps the ID and drops only the unknown fields.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
