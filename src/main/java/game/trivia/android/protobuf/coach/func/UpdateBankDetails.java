/*
 * Models a protobuf message that declares no fields, so everything it carries sits in the
 * unknown-field bytes. The adapter collects each field raw when decoding and writes the collected
 * bytes straight back when encoding. Because equals and hashCode look only at those bytes, two
 * decoded messages are equal exactly when their fields came in the same order with the same bytes.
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
public final class UpdateBankDetails extends AndroidMessage<UpdateBankDetails, UpdateBankDetails.Builder> {
  public static final ProtoAdapter<UpdateBankDetails> ADAPTER = new ProtoAdapter_UpdateBankDetails();

  /**
   * Must stay below ADAPTER: static fields are initialized in declaration order, and above it this
   * line would receive null.
   */
  public static final Parcelable.Creator<UpdateBankDetails> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  public UpdateBankDetails() {
    this(ByteString.EMPTY);
  }

  /**
   * Whatever bytes are passed in become the message's content as they are; they are not checked
   * here to be valid protobuf.
   */
  public UpdateBankDetails(ByteString unknownFields) {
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
    if (!(other instanceof UpdateBankDetails)) return false;
    return unknownFields().equals(((UpdateBankDetails) other).unknownFields());
  }

  @Override
  public int hashCode() {
    return unknownFields().hashCode();
  }

  @Override
  public String toString() {
    return "UpdateBankDetails{}";
  }

  public static final class Builder extends Message.Builder<UpdateBankDetails, Builder> {
    public Builder() {
    }

    @Override
    public UpdateBankDetails build() {
      return new UpdateBankDetails(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_UpdateBankDetails extends ProtoAdapter<UpdateBankDetails> {
    public ProtoAdapter_UpdateBankDetails() {
      super(FieldEncoding.LENGTH_DELIMITED, UpdateBankDetails.class);
    }

    @Override
    public int encodedSize(UpdateBankDetails value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UpdateBankDetails value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UpdateBankDetails decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        // peekFieldEncoding gives the wire type of the current tag, so the matching raw adapter
        // consumes exactly that field's value.
        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public UpdateBankDetails redact(UpdateBankDetails value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
