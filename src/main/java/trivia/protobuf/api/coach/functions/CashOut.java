/*
 * Defines a message with no declared fields, so every decoded field is kept as raw unknown-field
 * bytes and encoding writes those bytes back unchanged. ADAPTER decodes bytes into a Builder and
 * builds the instance, and CREATOR parcels the message through that same adapter.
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

import java.io.IOException;

public final class CashOut extends AndroidMessage<CashOut, CashOut.Builder> {
  public static final ProtoAdapter<CashOut> ADAPTER = new ProtoAdapter_CashOut();

  public static final Parcelable.Creator<CashOut> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  public CashOut() {
    this(ByteString.EMPTY);
  }

  public CashOut(ByteString unknownFields) {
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
    // Equality rests only on the kept unknown bytes: two instances decoded from empty input are
    // equal, while ones carrying different extra fields are not.
    if (!(other instanceof CashOut)) return false;
    return unknownFields().equals(((CashOut) other).unknownFields());
  }

  @Override
  public int hashCode() {
    return unknownFields().hashCode();
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // On the empty builder, replace clamps end index 2 to length 0, so this just inserts the
    // prefix and the result is always "CashOut{}".
    builder.replace(0, 2, "CashOut{");
    builder.append('}');
    return builder.toString();
  }

  public static final class Builder extends Message.Builder<CashOut, Builder> {
    @Override
    public CashOut build() {
      return new CashOut(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CashOut extends ProtoAdapter<CashOut> {
    public ProtoAdapter_CashOut() {
      super(FieldEncoding.LENGTH_DELIMITED, CashOut.class);
    }

    @Override
    public int encodedSize(CashOut value) {
      // Size is just the kept bytes, so an instance with no unknown fields encodes to zero bytes.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CashOut value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CashOut decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Every tag is read with its own wire encoding and stored raw; nextTag returns -1 once this
      // message's bounds end.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public CashOut redact(CashOut value) {
      Builder builder = value.newBuilder();
      // With the unknown fields cleared nothing is left, so redaction always yields an empty
      // message.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
