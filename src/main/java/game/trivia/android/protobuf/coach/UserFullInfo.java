/*
 * Holds one user's profile, game statistics and streak state as an immutable protobuf message, and
 * converts it to and from the wire format and Android Parcels. The nested Builder gathers field
 * values, either from a caller's setters or from ProtoAdapter_UserFullInfo.decode reading tags in
 * any order, and build() rejects the result unless all eighteen required fields are set, leaving
 * only CashOutEnabled optional. Tags the decoder cannot map to a field are kept as raw unknown
 * fields, carried through newBuilder(), and written back after the known fields by encode, so a
 * decode-then-encode round trip keeps them. equals, hashCode and toString all cover the same
 * nineteen fields, and the first two also cover the unknown-field bytes.
 */
package game.trivia.android.protobuf.coach;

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
 * Instances never change after construction; to alter a value, call newBuilder(), set fields on
 * the builder, and build() a new message.
 */
public final class UserFullInfo extends AndroidMessage<UserFullInfo, UserFullInfo.Builder> {
  /**
   * Single shared codec used by the constructors' super call, by CREATOR and for all encoding and
   * decoding; it must be declared before CREATOR, because static fields initialise in order and
   * CREATOR would otherwise receive null.
   */
  public static final ProtoAdapter<UserFullInfo> ADAPTER = new ProtoAdapter_UserFullInfo();

  /**
   * Parcelable entry point for Android, built from ADAPTER, so a message crosses a Parcel in its
   * protobuf byte form rather than field by field.
   */
  public static final Parcelable.Creator<UserFullInfo> CREATOR = AndroidMessage.newCreator(ADAPTER);

  /**
   * Fixed serial version for Java serialization of the message; changing it makes previously
   * serialized instances unreadable.
   */
  private static final long serialVersionUID = 0L;

  /**
   * These zero and empty defaults are plain constants: build() never fills them in, so a missing
   * required field still throws instead of taking one of these values.
   */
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

  public static final Integer DEFAULT_STREAKDAYS = 0;

  public static final Integer DEFAULT_STREAKMAXDAYS = 0;

  public static final Boolean DEFAULT_STREAKPLAYEDTODAY = false;

  public static final String DEFAULT_STREAKTEXT = "";

  /**
   * Callers that want a plain boolean for an absent CashOutEnabled must substitute this default
   * themselves, since the message field stays null.
   */
  public static final Boolean DEFAULT_CASHOUTENABLED = false;

  /**
   * Tag numbers are each field's identity on the wire; renumbering a tag means changing it here,
   * in decode, encode and encodedSize together, or peers read each other's bytes into the wrong
   * fields. UserID is an unsigned 64-bit value held in a signed Long, so a wire value of 2^63
   * reads back as Long.MIN_VALUE.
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

  /**
   * INT32 fields accept negatives, which the varint encoding sign-extends to ten bytes: Balance =
   * -1 costs 11 bytes with its one-byte key, while Balance = 1 costs 2.
   */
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

  @WireField(
      tag = 15,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer StreakDays;

  @WireField(
      tag = 16,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer StreakMaxDays;

  /**
   * BOOL is written as a one-byte varint, so false still occupies two bytes with its key because
   * required fields are always written.
   */
  @WireField(
      tag = 17,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      label = WireField.Label.REQUIRED
  )
  public final Boolean StreakPlayedToday;

  @WireField(
      tag = 18,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String StreakText;

  /**
   * The only field without REQUIRED: it may be null, meaning tag 19 was absent, in which case
   * encode writes nothing for it and toString leaves it out.
   */
  @WireField(
      tag = 19,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean CashOutEnabled;

  /**
   * Convenience constructor for a message with no unknown fields; like the full constructor it
   * performs no null checks, so only Builder.build() enforces the required fields.
   */
  public UserFullInfo(Long UserID, String FirstName, String LastName, String Username,
      String ProfilePicUrl, String IBAN, String Phone, String Email, String Referrer,
      Integer Balance, Integer Lives, Integer PlayedGames, Integer WonGames, Integer WeeklyRank,
      Integer StreakDays, Integer StreakMaxDays, Boolean StreakPlayedToday, String StreakText,
      Boolean CashOutEnabled) {
    // ByteString.EMPTY records that no unknown tags accompany this message, so encode appends
    // nothing after tag 19.
    this(UserID, FirstName, LastName, Username, ProfilePicUrl, IBAN, Phone, Email, Referrer, Balance, Lives, PlayedGames, WonGames, WeeklyRank, StreakDays, StreakMaxDays, StreakPlayedToday, StreakText, CashOutEnabled, ByteString.EMPTY);
  }

  /**
   * Full constructor used by Builder.build() and by the short constructor; values are stored
   * exactly as given, so the non-null guarantee that equals and hashCode rely on comes from
   * build().
   */
  public UserFullInfo(Long UserID, String FirstName, String LastName, String Username,
      String ProfilePicUrl, String IBAN, String Phone, String Email, String Referrer,
      Integer Balance, Integer Lives, Integer PlayedGames, Integer WonGames, Integer WeeklyRank,
      Integer StreakDays, Integer StreakMaxDays, Boolean StreakPlayedToday, String StreakText,
      Boolean CashOutEnabled, ByteString unknownFields) {
    // Hands the adapter and unknown-field bytes to the base message, which serialization and
    // unknownFields() read back later.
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
    this.StreakDays = StreakDays;
    this.StreakMaxDays = StreakMaxDays;
    this.StreakPlayedToday = StreakPlayedToday;
    this.StreakText = StreakText;
    this.CashOutEnabled = CashOutEnabled;
  }

  /**
   * Copies every field into a fresh Builder so the caller can change some values and build a
   * separate message; redact in the adapter starts from this copy.
   */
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
    builder.StreakDays = StreakDays;
    builder.StreakMaxDays = StreakMaxDays;
    builder.StreakPlayedToday = StreakPlayedToday;
    builder.StreakText = StreakText;
    builder.CashOutEnabled = CashOutEnabled;
    // Without this step a rebuilt message would lose the tags decode could not map to a field, and
    // encode would no longer write them.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Compares unknown fields first, then each required field with a direct equals call, which
   * assumes those fields are non-null as build() ensures; CashOutEnabled goes through
   * Internal.equals because it may be null, so two messages both lacking it compare equal.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UserFullInfo)) return false;
    UserFullInfo o = (UserFullInfo) other;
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
        && WeeklyRank.equals(o.WeeklyRank)
        && StreakDays.equals(o.StreakDays)
        && StreakMaxDays.equals(o.StreakMaxDays)
        && StreakPlayedToday.equals(o.StreakPlayedToday)
        && StreakText.equals(o.StreakText)
        && Internal.equals(CashOutEnabled, o.CashOutEnabled);
  }

  /**
   * Caches the result in the inherited hashCode field, with 0 meaning not yet computed, so a
   * message whose hash truly is 0 recomputes on every call. Caching is valid only because every
   * field is final.
   */
  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Each later step is result * 37 plus the next field's hash, in the same field order as
      // equals, with int overflow wrapping; a null CashOutEnabled adds 0, so equal messages always
      // hash alike.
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
      result = result * 37 + StreakDays.hashCode();
      result = result * 37 + StreakMaxDays.hashCode();
      result = result * 37 + StreakPlayedToday.hashCode();
      result = result * 37 + StreakText.hashCode();
      result = result * 37 + (CashOutEnabled != null ? CashOutEnabled.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  /**
   * Builds a readable dump of every field, including CashOutEnabled only when it is set.
   */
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
    builder.append(", StreakDays=").append(StreakDays);
    builder.append(", StreakMaxDays=").append(StreakMaxDays);
    builder.append(", StreakPlayedToday=").append(StreakPlayedToday);
    builder.append(", StreakText=").append(StreakText);
    if (CashOutEnabled != null) builder.append(", CashOutEnabled=").append(CashOutEnabled);
    // Every part was appended with a leading ", ", so replacing the first two characters gives the
    // header: ", UserID=7, FirstName=Ann" becomes "UserFullInfo{UserID=7, FirstName=Ann" before
    // the closing brace is added.
    return builder.replace(0, 2, "UserFullInfo{").append('}').toString();
  }

  /**
   * Codec for the message's protobuf form; LENGTH_DELIMITED tells an enclosing message to write
   * this one as a length-prefixed field.
   */
  private static final class ProtoAdapter_UserFullInfo extends ProtoAdapter<UserFullInfo> {
    public ProtoAdapter_UserFullInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, UserFullInfo.class);
    }

    @Override
    public UserFullInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be passed back to endMessage after the loop, pairing the
      // two calls around this message's bytes.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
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
          case 15: builder.StreakDays(ProtoAdapter.INT32.decode(reader)); break;
          case 16: builder.StreakMaxDays(ProtoAdapter.INT32.decode(reader)); break;
          case 17: builder.StreakPlayedToday(ProtoAdapter.BOOL.decode(reader)); break;
          case 18: builder.StreakText(ProtoAdapter.STRING.decode(reader)); break;
          case 19: builder.CashOutEnabled(ProtoAdapter.BOOL.decode(reader)); break;
          // For an unrecognised tag, peek its wire encoding and read the raw value with the
          // matching generic adapter, which keeps the reader aligned with the next tag and
          // preserves the value for re-encoding.
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // build() throws here if any required tag never arrived, so a truncated or incomplete
      // message fails to decode rather than yielding nulls.
      return builder.build();
    }

    @Override
    public void encode(ProtoWriter writer, UserFullInfo value) throws IOException {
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
      ProtoAdapter.INT32.encodeWithTag(writer, 15, value.StreakDays);
      ProtoAdapter.INT32.encodeWithTag(writer, 16, value.StreakMaxDays);
      ProtoAdapter.BOOL.encodeWithTag(writer, 17, value.StreakPlayedToday);
      ProtoAdapter.STRING.encodeWithTag(writer, 18, value.StreakText);
      ProtoAdapter.BOOL.encodeWithTag(writer, 19, value.CashOutEnabled);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public int encodedSize(UserFullInfo value) {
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
          + ProtoAdapter.INT32.encodedSizeWithTag(15, value.StreakDays)
          + ProtoAdapter.INT32.encodedSizeWithTag(16, value.StreakMaxDays)
          + ProtoAdapter.BOOL.encodedSizeWithTag(17, value.StreakPlayedToday)
          + ProtoAdapter.STRING.encodedSizeWithTag(18, value.StreakText)
          + ProtoAdapter.BOOL.encodedSizeWithTag(19, value.CashOutEnabled)
          + value.unknownFields().size();
    }

    @Override
    public UserFullInfo redact(UserFullInfo value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Mutable holder with no validation; fields can be assigned directly or through the chained
   * setters, and nothing is checked until build().
   */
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

    public Integer StreakDays;

    public Integer StreakMaxDays;

    public Boolean StreakPlayedToday;

    public String StreakText;

    /**
     * Left null unless set, which builds a message without tag 19.
     */
    public Boolean CashOutEnabled;

    public Builder() {
    }

    /**
     * Each setter assigns its argument without checks, accepts null, and returns this for
     * chaining, for example new Builder().UserID(7L).FirstName("Ann").
     */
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

    public Builder StreakDays(Integer StreakDays) {
      this.StreakDays = StreakDays;
      return this;
    }

    public Builder StreakMaxDays(Integer StreakMaxDays) {
      this.StreakMaxDays = StreakMaxDays;
      return this;
    }

    public Builder StreakPlayedToday(Boolean StreakPlayedToday) {
      this.StreakPlayedToday = StreakPlayedToday;
      return this;
    }

    public Builder StreakText(String StreakText) {
      this.StreakText = StreakText;
      return this;
    }

    public Builder CashOutEnabled(Boolean CashOutEnabled) {
      this.CashOutEnabled = CashOutEnabled;
      return this;
    }

    @Override
    public UserFullInfo build() {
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
          || WeeklyRank == null
          || StreakDays == null
          || StreakMaxDays == null
          || StreakPlayedToday == null
          || StreakText == null) {
        // Values are paired with their field names so the IllegalStateException that
        // missingRequiredFields returns can name just the fields that are null, for example
        // Balance and Lives when only those were never set.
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
            WeeklyRank, "WeeklyRank",
            StreakDays, "StreakDays",
            StreakMaxDays, "StreakMaxDays",
            StreakPlayedToday, "StreakPlayedToday",
            StreakText, "StreakText");
      }
      // buildUnknownFields() gathers whatever addUnknownField and addUnknownFields collected, so
      // unknown tags from decode or newBuilder() reach the new message.
      return new UserFullInfo(UserID, FirstName, LastName, Username, ProfilePicUrl, IBAN, Phone, Email, Referrer, Balance, Lives, PlayedGames, WonGames, WeeklyRank, StreakDays, StreakMaxDays, StreakPlayedToday, StreakText, CashOutEnabled, super.buildUnknownFields());
    }
  }
}
