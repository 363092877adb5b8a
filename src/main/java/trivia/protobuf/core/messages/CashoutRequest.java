/*
 * Defines an immutable message of eight required fields (two unsigned 64-bit numbers and six
 * strings), with a mutable Builder and a ProtoAdapter that converts it to and from the protobuf
 * wire format. Values are collected in a Builder, either set by hand or filled tag by tag in
 * decode, and build() turns them into a CashoutRequest only once every field is non-null.
 * newBuilder() goes the other way, so a message is changed by copying it to a builder, editing and
 * rebuilding. Tags the adapter doesn't recognize are kept as raw unknown-field bytes and written
 * back out after the known fields on encode.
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

public final class CashoutRequest extends AndroidMessage<CashoutRequest, CashoutRequest.Builder> {
  private static final long serialVersionUID = 0L;

  /**
   * Single shared codec for this type; the constructor hands it to the base class, and CREATOR
   * parcels messages by encoding and decoding through it.
   */
  public static final ProtoAdapter<CashoutRequest> ADAPTER = new ProtoAdapter_CashoutRequest();

  public static final Parcelable.Creator<CashoutRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  /**
   * Schema defaults; build() never fills them in, so a field left null still makes build() fail
   * rather than fall back to zero or the empty string.
   */
  public static final Long DEFAULT_USERID = 0L;

  public static final Long DEFAULT_AMOUNT = 0L;

  public static final String DEFAULT_USERNAME = "";

  public static final String DEFAULT_FIRSTNAME = "";

  public static final String DEFAULT_LASTNAME = "";

  public static final String DEFAULT_IBAN = "";

  public static final String DEFAULT_PHONE = "";

  public static final String DEFAULT_TIME = "";

  /**
   * Read as an unsigned 64-bit varint into a signed Long, so values above Long.MAX_VALUE show up
   * as negative numbers in Java.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT64",
      label = WireField.Label.REQUIRED
  )
  public final Long UserID;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String Username;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String FirstName;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String LastName;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String IBAN;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#UINT64",
      label = WireField.Label.REQUIRED
  )
  public final Long Amount;

  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String Phone;

  @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String Time;

  public CashoutRequest(Long UserID, String Username, String FirstName, String LastName,
      String IBAN, Long Amount, String Phone, String Time) {
    // no unknown fields
    this(UserID, Username, FirstName, LastName, IBAN, Amount, Phone, Time, ByteString.EMPTY);
  }

  /**
   * Does no null checks of its own; the non-null fields that equals and hashCode rely on come from
   * Builder.build(), which is also the path decode takes.
   */
  public CashoutRequest(Long UserID, String Username, String FirstName, String LastName,
      String IBAN, Long Amount, String Phone, String Time, ByteString unknownFields) {
    // The base class keeps the adapter and the unknown-field bytes, which encode later appends
    // verbatim.
    super(ADAPTER, unknownFields);
    this.UserID = UserID;
    this.Username = Username;
    this.FirstName = FirstName;
    this.LastName = LastName;
    this.IBAN = IBAN;
    this.Amount = Amount;
    this.Phone = Phone;
    this.Time = Time;
  }

  /**
   * Copies every field plus the unknown fields, so a builder made from a decoded message
   * re-encodes those unknown tags unless they are cleared, as redact does.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.UserID = UserID;
    builder.Username = Username;
    builder.FirstName = FirstName;
    builder.LastName = LastName;
    builder.IBAN = IBAN;
    builder.Amount = Amount;
    builder.Phone = Phone;
    builder.Time = Time;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CashoutRequest)) return false;
    CashoutRequest o = (CashoutRequest) other;
    // Unknown fields count toward equality: two messages with identical known fields but different
    // extra tags are not equal. The field comparisons assume no field is null.
    return unknownFields().equals(o.unknownFields())
        && UserID.equals(o.UserID)
        && Username.equals(o.Username)
        && FirstName.equals(o.FirstName)
        && LastName.equals(o.LastName)
        && IBAN.equals(o.IBAN)
        && Amount.equals(o.Amount)
        && Phone.equals(o.Phone)
        && Time.equals(o.Time);
  }

  @Override
  public int hashCode() {
    // hashCode is a cache inherited from the message base class, where 0 means not yet computed; a
    // hash that really comes out as 0 is simply recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies by 37 and adds the next field's hash, e.g. an unknown-fields hash of
      // 0 and UserID 5 give 0*37+5 = 5 before Username is folded in.
      result = result * 37 + UserID.hashCode();
      result = result * 37 + Username.hashCode();
      result = result * 37 + FirstName.hashCode();
      result = result * 37 + LastName.hashCode();
      result = result * 37 + IBAN.hashCode();
      result = result * 37 + Amount.hashCode();
      result = result * 37 + Phone.hashCode();
      result = result * 37 + Time.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", UserID=").append(UserID);
    builder.append(", Username=").append(Username);
    builder.append(", FirstName=").append(FirstName);
    builder.append(", LastName=").append(LastName);
    builder.append(", IBAN=").append(IBAN);
    builder.append(", Amount=").append(Amount);
    builder.append(", Phone=").append(Phone);
    builder.append(", Time=").append(Time);
    // Every field is prefixed with ", "; replacing the first two characters swaps that leading
    // separator for the class name, giving e.g. CashoutRequest{UserID=5, Username=ab, ...}.
    return builder.replace(0, 2, "CashoutRequest{").append('}').toString();
  }

  /**
   * Fields start null and are public, so decode and callers can assign them directly; the setters
   * only assign and return this for chaining, with no validation.
   */
  public static final class Builder extends Message.Builder<CashoutRequest, Builder> {
    public Long UserID;

    public String Username;

    public String FirstName;

    public String LastName;

    public String IBAN;

    public Long Amount;

    public String Phone;

    public String Time;

    public Builder() {
    }

    public Builder UserID(Long UserID) {
      this.UserID = UserID;
      return this;
    }

    public Builder Username(String Username) {
      this.Username = Username;
      return this;
    }

    public Builder FirstName(String FirstName) {
      this.FirstName = FirstName;
      return this;
    }

    public Builder LastName(String LastName) {
      this.LastName = LastName;
      return this;
    }

    public Builder IBAN(String IBAN) {
      this.IBAN = IBAN;
      return this;
    }

    public Builder Amount(Long Amount) {
      this.Amount = Amount;
      return this;
    }

    public Builder Phone(String Phone) {
      this.Phone = Phone;
      return this;
    }

    public Builder Time(String Time) {
      this.Time = Time;
      return this;
    }

    @Override
    public CashoutRequest build() {
      // All eight fields are required; any one still null makes build() throw, with the error
      // naming the fields that were not set.
      if (UserID == null
          || Username == null
          || FirstName == null
          || LastName == null
          || IBAN == null
          || Amount == null
          || Phone == null
          || Time == null) {
        throw Internal.missingRequiredFields(UserID, "UserID",
            Username, "Username",
            FirstName, "FirstName",
            LastName, "LastName",
            IBAN, "IBAN",
            Amount, "Amount",
            Phone, "Phone",
            Time, "Time");
      }
      // buildUnknownFields turns the unknown tags gathered by decode or copied by newBuilder into
      // the bytes kept on the message.
      return new CashoutRequest(UserID, Username, FirstName, LastName, IBAN, Amount, Phone, Time, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CashoutRequest extends ProtoAdapter<CashoutRequest> {
    public ProtoAdapter_CashoutRequest() {
      // LENGTH_DELIMITED means that when this message is nested inside another, it is written as a
      // length prefix followed by its bytes.
      super(FieldEncoding.LENGTH_DELIMITED, CashoutRequest.class);
    }

    @Override
    public int encodedSize(CashoutRequest value) {
      // Sums key, length and payload for each field; e.g. UserID 5 costs 2 bytes (one for tag 1's
      // key, one for the varint) and Username "ab" costs 4 (key, length byte, two UTF-8 bytes).
      return ProtoAdapter.UINT64.encodedSizeWithTag(1, value.UserID)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.Username)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.FirstName)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.LastName)
          + ProtoAdapter.STRING.encodedSizeWithTag(5, value.IBAN)
          + ProtoAdapter.UINT64.encodedSizeWithTag(6, value.Amount)
          + ProtoAdapter.STRING.encodedSizeWithTag(7, value.Phone)
          + ProtoAdapter.STRING.encodedSizeWithTag(8, value.Time)
          // byte size of the unknown fields
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CashoutRequest value) throws IOException {
      // Fields go out in tag order; the unknown-field bytes are copied unchanged after them, so
      // tags this code does not recognize survive a decode and re-encode.
      ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.UserID);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.Username);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.FirstName);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.LastName);
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.IBAN);
      ProtoAdapter.UINT64.encodeWithTag(writer, 6, value.Amount);
      ProtoAdapter.STRING.encodeWithTag(writer, 7, value.Phone);
      ProtoAdapter.STRING.encodeWithTag(writer, 8, value.Time);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CashoutRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token marks this message's extent; nextTag returns -1 once the end is reached and
      // endMessage closes it.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A tag seen twice overwrites the earlier value through the setter, so the last
          // occurrence wins.
          case 1: builder.UserID(ProtoAdapter.UINT64.decode(reader)); break;
          case 2: builder.Username(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.FirstName(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.LastName(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.IBAN(ProtoAdapter.STRING.decode(reader)); break;
          case 6: builder.Amount(ProtoAdapter.UINT64.decode(reader)); break;
          case 7: builder.Phone(ProtoAdapter.STRING.decode(reader)); break;
          case 8: builder.Time(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Unrecognized tags are read raw according to their wire type and stored on the
            // builder instead of being dropped.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // Throws if any of the eight tags never appeared in the input, because build() rejects null
      // fields.
      return builder.build();
    }

    @Override
    public CashoutRequest redact(CashoutRequest value) {
      // Only unknown fields are removed; all eight known values are kept as they are.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
