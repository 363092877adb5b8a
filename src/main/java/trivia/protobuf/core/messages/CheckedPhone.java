/*
 * Holds the two yes/no results of a phone check, Registered and Invited, as an immutable Wire
 * protobuf message with a Builder and a binary adapter. Values are either built through Builder or
 * decoded by the adapter into a Builder, and in both cases build() rejects a missing answer.
 * Unknown fields travel as an okio ByteString beside the two booleans, are kept through newBuilder
 * and encode, and are dropped by redact.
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

/** Phone check result */
public final class CheckedPhone extends AndroidMessage<CheckedPhone, CheckedPhone.Builder> {
  public static final ProtoAdapter<CheckedPhone> ADAPTER = new ProtoAdapter_CheckedPhone();

  private static final long serialVersionUID = 0L;

  /**
   * Parcel support: the message is carried as the bytes ADAPTER writes.
   */
  public static final Parcelable.Creator<CheckedPhone> CREATOR = AndroidMessage.newCreator(ADAPTER);

  /**
   * Declared defaults; build() never applies them, so an absent Registered or Invited still
   * throws.
   */
  public static final Boolean DEFAULT_REGISTERED = false;

  public static final Boolean DEFAULT_INVITED = false;

  /**
   * Required tag 1; decode leaves it null when the input lacks it, and build() then fails.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      label = WireField.Label.REQUIRED
  )
  public final Boolean Registered;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      label = WireField.Label.REQUIRED
  )
  public final Boolean Invited;

  public CheckedPhone(Boolean Registered, Boolean Invited) {
    // Uses the empty ByteString, so a message built this way has no unknown fields and encode
    // writes none.
    this(Registered, Invited, ByteString.EMPTY);
  }

  public CheckedPhone(Boolean Registered, Boolean Invited, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.Registered = Registered;
    this.Invited = Invited;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.Registered = Registered;
    builder.Invited = Invited;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CheckedPhone)) return false;
    CheckedPhone o = (CheckedPhone) other;
    // Boolean.equals compares values, so two separately decoded messages with the same answers and
    // unknown bytes are equal.
    return unknownFields().equals(o.unknownFields())
        && Registered.equals(o.Registered)
        && Invited.equals(o.Invited);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // The hash is cached in the inherited field, where 0 marks a hash not yet computed.
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + Registered.hashCode();
      result = result * 37 + Invited.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", Registered=").append(Registered);
    builder.append(", Invited=").append(Invited);
    // Swaps the leading ", " for the class name: ", Registered=true, Invited=false" becomes
    // "CheckedPhone{Registered=true, Invited=false}".
    return builder.replace(0, 2, "CheckedPhone{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CheckedPhone, Builder> {
    public Boolean Registered;

    public Boolean Invited;

    public Builder() {
    }

    public Builder Registered(Boolean Registered) {
      this.Registered = Registered;
      return this;
    }

    public Builder Invited(Boolean Invited) {
      this.Invited = Invited;
      return this;
    }

    @Override
    public CheckedPhone build() {
      if (Registered == null
          || Invited == null) {
        // The thrown exception lists each null field by name.
        throw Internal.missingRequiredFields(Registered, "Registered", Invited, "Invited");
      }
      return new CheckedPhone(Registered, Invited, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CheckedPhone extends ProtoAdapter<CheckedPhone> {
    public ProtoAdapter_CheckedPhone() {
      super(FieldEncoding.LENGTH_DELIMITED, CheckedPhone.class);
    }

    @Override
    public int encodedSize(CheckedPhone value) {
      // Each BOOL takes one tag byte and one value byte, so a message without unknown fields
      // encodes in 4 bytes.
      return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.Registered)
          + ProtoAdapter.BOOL.encodedSizeWithTag(2, value.Invited)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CheckedPhone value) throws IOException {
      ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.Registered);
      ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.Invited);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CheckedPhone decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reads until nextTag returns -1; a repeated tag 1 or 2 leaves the last value read.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.Registered(ProtoAdapter.BOOL.decode(reader)); break;
          case 2: builder.Invited(ProtoAdapter.BOOL.decode(reader)); break;
          default: {
            // Unrecognised tags are decoded raw and kept, so re-encoding writes them back.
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
    public CheckedPhone redact(CheckedPhone value) {
      Builder builder = value.newBuilder();
      // Both booleans are kept; only unknown fields are removed.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
