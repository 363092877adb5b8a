/*
 * Defines an immutable protobuf message for Wire on Android holding fourteen required user-account
 * fields: one unsigned 64-bit ID, eight strings and five 32-bit integers. Values come in through
 * the Builder or through ADAPTER.decode, which routes each tag to a Builder setter and then calls
 * build(). ADAPTER.encode writes tags 1 to 14 in order, followed by the unknown fields stored on
 * the instance. build() rejects any unset field, and equals, hashCode and toString rely on that by
 * dereferencing every field without null checks. The hash is computed once and cached in the
 * inherited hashCode field.
 */
package trivia.protobuf.core.messages;

import android.os.Parcelable;

import b.f;

import com.squareup.wire.AndroidMessage;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

public final class UserFullInfo extends AndroidMessage<UserFullInfo, UserFullInfo.Builder> {
  public static final ProtoAdapter<UserFullInfo> ADAPTER = new ProtoAdapter_UserFullInfo();

  private static final long serialVersionUID = 0L;

  /**
   * This is built from ADAPTER, and static fields initialise in textual order, so ADAPTER has to
   * stay declared above this line.
   */
  public static final Parcelable.Creator<UserFullInfo> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final Long DEFAULT_USERID = 0L;

  public static final String DEFAULT_FIRSTNAME = "";

  public static final String DEFAULT_LASTNAME = "";

  public static final String DEFAULT_USERNAME = "";

  public static final String DEFAULT_PROFILEPICURL = "";

  public static final String DEFAULT_IBAN = "";

  public static final String DEFAULT_PHONE = "";

  public static final String DEFAULT_EMAIL = "";

  public static final String DEFAULT_REFERRER = "";

  public static final Integer DEFAULT_BALANCE = 0;

  public static final Integer DEFAULT_LIVES = 0;

  public static final Integer DEFAULT_PLAYEDGAMES = 0;

  public static final Integer DEFAULT_WONGAMES = 0;

  public static final Integer DEFAULT_WEEKLYRANK = 0;

  /**
   * A UINT64 is held in a signed Long, so wire values above Long.MAX_VALUE read back as negative
   * numbers; for example, 2^64 − 1 arrives as -1L.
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
  public final String FirstName;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String LastName;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String Username;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String ProfilePicUrl;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String IBAN;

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
  public final String Email;

  @WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String Referrer;

  @WireField(
      tag = 10,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer Balance;

  @WireField(
      tag = 11,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer Lives;

  @WireField(
      tag = 12,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer PlayedGames;

  @WireField(
      tag = 13,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer WonGames;

  @WireField(
      tag = 14,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer WeeklyRank;

  public UserFullInfo(Long UserID, String FirstName, String LastName, String Username,
      String ProfilePicUrl, String IBAN, String Phone, String Email, String Referrer,
      Integer Balance, Integer Lives, Integer PlayedGames, Integer WonGames, Integer WeeklyRank) {
    // This shorter constructor passes a fixed value for the unknown fields. Only the full
    // constructor and build() attach unknown fields kept from decoding.
    this(UserID, FirstName, LastName, Username, ProfilePicUrl, IBAN, Phone, Email, Referrer, Balance, Lives, PlayedGames, WonGames, WeeklyRank, f.b_4);
  }

  public UserFullInfo(Long UserID, String FirstName, String LastName, String Username,
      String ProfilePicUrl, String IBAN, String Phone, String Email, String Referrer,
      Integer Balance, Integer Lives, Integer PlayedGames, Integer WonGames, Integer WeeklyRank,
      f unknownFields) {
    // The super call stores ADAPTER and the unknown fields, which unknownFields(), encode and
    // equals later read back.
    super(ADAPTER, unknownFields);
    this.UserID = UserID;
    this.FirstName = FirstName;
    this.LastName = LastName;
    this.Username = Username;
    this.ProfilePicUrl = ProfilePicUrl;
    this.IBAN = IBAN;
    this.Phone = Phone;
    this.Email = Email;
    this.Referrer = Referrer;
    this.Balance = Balance;
    this.Lives = Lives;
    this.PlayedGames = PlayedGames;
    this.WonGames = WonGames;
    this.WeeklyRank = WeeklyRank;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.UserID = UserID;
    builder.FirstName = FirstName;
    builder.LastName = LastName;
    builder.Username = Username;
    builder.ProfilePicUrl = ProfilePicUrl;
    builder.IBAN = IBAN;
    builder.Phone = Phone;
    builder.Email = Email;
    builder.Referrer = Referrer;
    builder.Balance = Balance;
    builder.Lives = Lives;
    builder.PlayedGames = PlayedGames;
    builder.WonGames = WonGames;
    builder.WeeklyRank = WeeklyRank;
    // All fourteen fields and the unknown fields are copied, so a caller can change one value and
    // rebuild without losing extra tags that came in during decoding.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UserFullInfo)) return false;
    UserFullInfo o = (UserFullInfo) other;
    // The unknown fields are compared first, then each declared field in tag order, and the check
    // stops at the first difference. A message built directly with a null field throws here rather
    // than returning false.
    return unknownFields().equals(o.unknownFields())
        && UserID.equals(o.UserID)
        && FirstName.equals(o.FirstName)
        && LastName.equals(o.LastName)
        && Username.equals(o.Username)
        && ProfilePicUrl.equals(o.ProfilePicUrl)
        && IBAN.equals(o.IBAN)
        && Phone.equals(o.Phone)
        && Email.equals(o.Email)
        && Referrer.equals(o.Referrer)
        && Balance.equals(o.Balance)
        && Lives.equals(o.Lives)
        && PlayedGames.equals(o.PlayedGames)
        && WonGames.equals(o.WonGames)
        && WeeklyRank.equals(o.WeeklyRank);
  }

  @Override
  public int hashCode() {
    // The hash starts from the unknown fields and, for each field in tag order, multiplies by 37
    // and adds that field's hash, wrapping silently on int overflow. A result of zero is not
    // cached, so it is recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + UserID.hashCode();
      result = result * 37 + FirstName.hashCode();
      result = result * 37 + LastName.hashCode();
      result = result * 37 + Username.hashCode();
      result = result * 37 + ProfilePicUrl.hashCode();
      result = result * 37 + IBAN.hashCode();
      result = result * 37 + Phone.hashCode();
      result = result * 37 + Email.hashCode();
      result = result * 37 + Referrer.hashCode();
      result = result * 37 + Balance.hashCode();
      result = result * 37 + Lives.hashCode();
      result = result * 37 + PlayedGames.hashCode();
      result = result * 37 + WonGames.hashCode();
      result = result * 37 + WeeklyRank.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", UserID=").append(UserID);
    builder.append(", FirstName=").append(FirstName);
    builder.append(", LastName=").append(LastName);
    builder.append(", Username=").append(Username);
    builder.append(", ProfilePicUrl=").append(ProfilePicUrl);
    builder.append(", IBAN=").append(IBAN);
    builder.append(", Phone=").append(Phone);
    builder.append(", Email=").append(Email);
    builder.append(", Referrer=").append(Referrer);
    builder.append(", Balance=").append(Balance);
    builder.append(", Lives=").append(Lives);
    builder.append(", PlayedGames=").append(PlayedGames);
    builder.append(", WonGames=").append(WonGames);
    builder.append(", WeeklyRank=").append(WeeklyRank);
    // The leading ", " before UserID is replaced, so the output begins "UserFullInfo{UserID=7,
    // FirstName=" and closes with "}" after WeeklyRank.
    return builder.replace(0, 2, "UserFullInfo{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<UserFullInfo, Builder> {
    public Long UserID;

    public String FirstName;

    public String LastName;

    public String Username;

    public String ProfilePicUrl;

    public String IBAN;

    public String Phone;

    public String Email;

    public String Referrer;

    public Integer Balance;

    public Integer Lives;

    public Integer PlayedGames;

    public Integer WonGames;

    public Integer WeeklyRank;

    /**
     * Every field starts as null, and build() does not fill in the DEFAULT_ constants. Each of the
     * fourteen values must therefore be set before calling build().
     */
    public Builder() {
    }

    public Builder UserID(Long UserID) {
      this.UserID = UserID;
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

    public Builder Username(String Username) {
      this.Username = Username;
      return this;
    }

    public Builder ProfilePicUrl(String ProfilePicUrl) {
      this.ProfilePicUrl = ProfilePicUrl;
      return this;
    }

    public Builder IBAN(String IBAN) {
      this.IBAN = IBAN;
      return this;
    }

    public Builder Phone(String Phone) {
      this.Phone = Phone;
      return this;
    }

    public Builder Email(String Email) {
      this.Email = Email;
      return this;
    }

    public Builder Referrer(String Referrer) {
      this.Referrer = Referrer;
      return this;
    }

    public Builder Balance(Integer Balance) {
      this.Balance = Balance;
      return this;
    }

    public Builder Lives(Integer Lives) {
      this.Lives = Lives;
      return this;
    }

    public Builder PlayedGames(Integer PlayedGames) {
      this.PlayedGames = PlayedGames;
      return this;
    }

    public Builder WonGames(Integer WonGames) {
      this.WonGames = WonGames;
      return this;
    }

    public Builder WeeklyRank(Integer WeeklyRank) {
      this.WeeklyRank = WeeklyRank;
      return this;
    }

    @Override
    public UserFullInfo build() {
      // Build is all-or-nothing: one null among the fourteen fields is enough to stop
      // construction.
      if (UserID == null
          || FirstName == null
          || LastName == null
          || Username == null
          || ProfilePicUrl == null
          || IBAN == null
          || Phone == null
          || Email == null
          || Referrer == null
          || Balance == null
          || Lives == null
          || PlayedGames == null
          || WonGames == null
          || WeeklyRank == null) {
        // The exception lists only the names whose values are still null. For example, a builder
        // missing just Email and WeeklyRank reports those two.
        throw Internal.missingRequiredFields(UserID, "UserID",
            FirstName, "FirstName",
            LastName, "LastName",
            Username, "Username",
            ProfilePicUrl, "ProfilePicUrl",
            IBAN, "IBAN",
            Phone, "Phone",
            Email, "Email",
            Referrer, "Referrer",
            Balance, "Balance",
            Lives, "Lives",
            PlayedGames, "PlayedGames",
            WonGames, "WonGames",
            WeeklyRank, "WeeklyRank");
      }
      // buildUnknownFields carries tags added by addUnknownField during decode, or by
      // addUnknownFields in newBuilder, into the new message.
      return new UserFullInfo(UserID, FirstName, LastName, Username, ProfilePicUrl, IBAN, Phone, Email, Referrer, Balance, Lives, PlayedGames, WonGames, WeeklyRank, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_UserFullInfo extends ProtoAdapter<UserFullInfo> {
    public ProtoAdapter_UserFullInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, UserFullInfo.class);
    }

    @Override
    public int encodedSize(UserFullInfo value) {
      // Every tag here is below 16, so each key is one byte. A string costs its key, a length
      // varint and its UTF-8 bytes: "bob" costs 1 + 1 + 3 = 5. A negative INT32 such as a Balance
      // of -1 takes a 10-byte varint, 11 bytes in all.
      return ProtoAdapter.UINT64.encodedSizeWithTag(1, value.UserID)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.FirstName)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.LastName)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.Username)
          + ProtoAdapter.STRING.encodedSizeWithTag(5, value.ProfilePicUrl)
          + ProtoAdapter.STRING.encodedSizeWithTag(6, value.IBAN)
          + ProtoAdapter.STRING.encodedSizeWithTag(7, value.Phone)
          + ProtoAdapter.STRING.encodedSizeWithTag(8, value.Email)
          + ProtoAdapter.STRING.encodedSizeWithTag(9, value.Referrer)
          + ProtoAdapter.INT32.encodedSizeWithTag(10, value.Balance)
          + ProtoAdapter.INT32.encodedSizeWithTag(11, value.Lives)
          + ProtoAdapter.INT32.encodedSizeWithTag(12, value.PlayedGames)
          + ProtoAdapter.INT32.encodedSizeWithTag(13, value.WonGames)
          + ProtoAdapter.INT32.encodedSizeWithTag(14, value.WeeklyRank)
          + value.unknownFields().h();
    }

    @Override
    public void encode(ProtoWriter writer, UserFullInfo value) throws IOException {
      // Fields are written in the same tag order that encodedSize counts, and the unknown fields
      // come last. Adding a field means updating encode, encodedSize and decode together.
      ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.UserID);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.FirstName);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.LastName);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.Username);
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.ProfilePicUrl);
      ProtoAdapter.STRING.encodeWithTag(writer, 6, value.IBAN);
      ProtoAdapter.STRING.encodeWithTag(writer, 7, value.Phone);
      ProtoAdapter.STRING.encodeWithTag(writer, 8, value.Email);
      ProtoAdapter.STRING.encodeWithTag(writer, 9, value.Referrer);
      ProtoAdapter.INT32.encodeWithTag(writer, 10, value.Balance);
      ProtoAdapter.INT32.encodeWithTag(writer, 11, value.Lives);
      ProtoAdapter.INT32.encodeWithTag(writer, 12, value.PlayedGames);
      ProtoAdapter.INT32.encodeWithTag(writer, 13, value.WonGames);
      ProtoAdapter.INT32.encodeWithTag(writer, 14, value.WeeklyRank);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UserFullInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of the bounds opened by beginMessage. Fields may arrive in
      // any order, since each tag is dispatched on its own.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If a tag repeats, the setter is called again, so the last value read wins.
          case 1: builder.UserID(ProtoAdapter.UINT64.decode(reader)); break;
          case 2: builder.FirstName(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.LastName(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.Username(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.ProfilePicUrl(ProtoAdapter.STRING.decode(reader)); break;
          case 6: builder.IBAN(ProtoAdapter.STRING.decode(reader)); break;
          case 7: builder.Phone(ProtoAdapter.STRING.decode(reader)); break;
          case 8: builder.Email(ProtoAdapter.STRING.decode(reader)); break;
          case 9: builder.Referrer(ProtoAdapter.STRING.decode(reader)); break;
          case 10: builder.Balance(ProtoAdapter.INT32.decode(reader)); break;
          case 11: builder.Lives(ProtoAdapter.INT32.decode(reader)); break;
          case 12: builder.PlayedGames(ProtoAdapter.INT32.decode(reader)); break;
          case 13: builder.WonGames(ProtoAdapter.INT32.decode(reader)); break;
          case 14: builder.WeeklyRank(ProtoAdapter.INT32.decode(reader)); break;
          // Tags outside 1 to 14 are decoded by their wire type and kept as unknown fields, so
          // encoding the result writes them back unchanged.
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // endMessage must receive the token from beginMessage. build() then throws if any of the
      // fourteen tags never appeared, for example a payload that lacks tag 14.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public UserFullInfo redact(UserFullInfo value) {
      // The result has every declared field unchanged and only the unknown fields removed; it
      // passes through build() again, so the required-field check still applies.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
