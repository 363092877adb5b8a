/*
 * Defines an immutable message holding three required integers named Year, Month and Day, a
 * required CSV string and a list of CashoutRequest messages, together with its Builder and
 * ProtoAdapter. The adapter encodes the list by delegating each element to CashoutRequest.ADAPTER
 * and decodes it by appending one element per tag-5 field it meets. The list is held mutable in
 * the Builder, copied into an immutable list when the message is built, and copied back into a
 * mutable list by newBuilder(). Redaction runs CashoutRequest's redaction on every element and
 * drops unknown fields at both levels.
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
import java.util.List;

public final class CashoutRequests extends AndroidMessage<CashoutRequests, CashoutRequests.Builder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<CashoutRequests> ADAPTER = new ProtoAdapter_CashoutRequests();

  public static final Parcelable.Creator<CashoutRequests> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final Integer DEFAULT_YEAR = 0;

  public static final Integer DEFAULT_MONTH = 0;

  public static final Integer DEFAULT_DAY = 0;

  public static final String DEFAULT_CSV = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer Year;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer Month;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer Day;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String CSV;

  /**
   * Repeated and not required: an absent tag 5 gives an empty list, not null, because the Builder
   * starts with an empty list.
   */
  @WireField(
      tag = 5,
      adapter = "trivia.protobuf.core.messages.CashoutRequest#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<CashoutRequest> Requests;

  public CashoutRequests(Integer Year, Integer Month, Integer Day, String CSV,
      List<CashoutRequest> Requests) {
    // no unknown fields
    this(Year, Month, Day, CSV, Requests, ByteString.EMPTY);
  }

  /**
   * Keeps an immutable copy of the list, so later changes to the caller's or the builder's list do
   * not reach the message.
   */
  public CashoutRequests(Integer Year, Integer Month, Integer Day, String CSV,
      List<CashoutRequest> Requests, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.Year = Year;
    this.Month = Month;
    this.Day = Day;
    this.CSV = CSV;
    this.Requests = Internal.immutableCopyOf("Requests", Requests);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.Year = Year;
    builder.Month = Month;
    builder.Day = Day;
    builder.CSV = CSV;
    // Mutable copy, so adding to or removing from builder.Requests leaves this message untouched.
    builder.Requests = Internal.copyOf("Requests", Requests);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CashoutRequests)) return false;
    CashoutRequests o = (CashoutRequests) other;
    // Requests are compared with List.equals, element by element in order, so the same requests in
    // a different order make the messages unequal.
    return unknownFields().equals(o.unknownFields())
        && Year.equals(o.Year)
        && Month.equals(o.Month)
        && Day.equals(o.Day)
        && CSV.equals(o.CSV)
        && Requests.equals(o.Requests);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + Year.hashCode();
      result = result * 37 + Month.hashCode();
      result = result * 37 + Day.hashCode();
      result = result * 37 + CSV.hashCode();
      // The list's hash folds in each element's hash, and each CashoutRequest caches its own.
      result = result * 37 + Requests.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", Year=").append(Year);
    builder.append(", Month=").append(Month);
    builder.append(", Day=").append(Day);
    builder.append(", CSV=").append(CSV);
    // An empty list is left out of the text entirely, e.g. CashoutRequests{Year=..., Month=...,
    // Day=..., CSV=...}.
    if (!Requests.isEmpty()) builder.append(", Requests=").append(Requests);
    return builder.replace(0, 2, "CashoutRequests{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CashoutRequests, Builder> {
    public Integer Year;

    public Integer Month;

    public Integer Day;

    public String CSV;

    public List<CashoutRequest> Requests;

    public Builder() {
      // Starts with an empty mutable list so decode can append to it directly and build() succeeds
      // when no requests were given.
      Requests = Internal.newMutableList();
    }

    public Builder Year(Integer Year) {
      this.Year = Year;
      return this;
    }

    public Builder Month(Integer Month) {
      this.Month = Month;
      return this;
    }

    public Builder Day(Integer Day) {
      this.Day = Day;
      return this;
    }

    public Builder CSV(String CSV) {
      this.CSV = CSV;
      return this;
    }

    /**
     * Rejects null elements up front but keeps the caller's list itself rather than a copy; the
     * copy is made only in the constructor during build().
     */
    public Builder Requests(List<CashoutRequest> Requests) {
      Internal.checkElementsNotNull(Requests);
      this.Requests = Requests;
      return this;
    }

    @Override
    public CashoutRequests build() {
      // Only the four scalar fields are checked; Requests may be empty.
      if (Year == null
          || Month == null
          || Day == null
          || CSV == null) {
        throw Internal.missingRequiredFields(Year, "Year",
            Month, "Month",
            Day, "Day",
            CSV, "CSV");
      }
      return new CashoutRequests(Year, Month, Day, CSV, Requests, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CashoutRequests extends ProtoAdapter<CashoutRequests> {
    public ProtoAdapter_CashoutRequests() {
      super(FieldEncoding.LENGTH_DELIMITED, CashoutRequests.class);
    }

    @Override
    public int encodedSize(CashoutRequests value) {
      return ProtoAdapter.INT32.encodedSizeWithTag(1, value.Year)
          + ProtoAdapter.INT32.encodedSizeWithTag(2, value.Month)
          + ProtoAdapter.INT32.encodedSizeWithTag(3, value.Day)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.CSV)
          + CashoutRequest.ADAPTER.asRepeated().encodedSizeWithTag(5, value.Requests)
          // byte size of the unknown fields
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CashoutRequests value) throws IOException {
      ProtoAdapter.INT32.encodeWithTag(writer, 1, value.Year);
      ProtoAdapter.INT32.encodeWithTag(writer, 2, value.Month);
      ProtoAdapter.INT32.encodeWithTag(writer, 3, value.Day);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.CSV);
      // Elements are written in list order, one tag-5 field each, and decode restores that order
      // by appending.
      CashoutRequest.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.Requests);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CashoutRequests decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.Year(ProtoAdapter.INT32.decode(reader)); break;
          case 2: builder.Month(ProtoAdapter.INT32.decode(reader)); break;
          case 3: builder.Day(ProtoAdapter.INT32.decode(reader)); break;
          case 4: builder.CSV(ProtoAdapter.STRING.decode(reader)); break;
          // Each tag-5 field adds one element in the order it appears, while the scalar setters
          // overwrite, so the last Year, Month, Day or CSV seen wins.
          case 5: builder.Requests.add(CashoutRequest.ADAPTER.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // A nested request missing a required field already throws inside
      // CashoutRequest.ADAPTER.decode; this build() then checks only the four scalar fields.
      return builder.build();
    }

    @Override
    public CashoutRequests redact(CashoutRequests value) {
      Builder builder = value.newBuilder();
      // Replaces each element of the builder's list with its redacted form, which for
      // CashoutRequest means dropping that element's unknown fields.
      Internal.redactElements(builder.Requests, CashoutRequest.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
