/*
 * Holds one player's profile and game statistics as an immutable protobuf message. A Builder
 * assembles it, and a private ProtoAdapter converts it to and from the wire format. Decoding feeds
 * each tagged field into a Builder, and build() rejects the result unless all eight fields were
 * set. Encoding writes tags 1 to 8 in order and then appends any unrecognised fields kept from an
 * earlier decode. newBuilder() copies an instance back into a Builder, which redact() uses to drop
 * those unrecognised fields, and the shared ADAPTER also backs CREATOR, so Android parceling goes
 * through the same byte encoding.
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

public final class PlayerInfo extends AndroidMessage<PlayerInfo, PlayerInfo.Builder> {
  /**
   * Single adapter instance used by the constructors and by CREATOR; it is declared before CREATOR
   * because static initialisers run in order and CREATOR reads it.
   */
  public static final ProtoAdapter<PlayerInfo> ADAPTER = new ProtoAdapter_PlayerInfo();

  public static final Parcelable.Creator<PlayerInfo> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /**
   * Defaults for the eight fields; build() never substitutes them, so a Builder field left null
   * still fails instead of taking these values.
   */
  public static final Long DEFAULT_USERID = 0L;

  public static final String DEFAULT_FIRSTNAME = "";

  public static final String DEFAULT_LASTNAME = "";

  public static final String DEFAULT_PROFILEPICURL = "";

  public static final Integer DEFAULT_RANK = 0;

  public static final Integer DEFAULT_TOTALWINS = 0;

  public static final Integer DEFAULT_TOTALGAMES = 0;

  public static final Integer DEFAULT_HIGHESTSCORE = 0;

  /**
   * UserID goes on the wire as an unsigned varint under tag 1; being REQUIRED, a decoded message
   * without tag 1 fails in build().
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
  public final String ProfilePicUrl;

  /**
   * The four counters use INT32 varints, so values 0 to 127 take one byte while a negative value
   * such as -1 takes ten.
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer Rank;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer TotalWins;

  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer TotalGames;

  @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer HighestScore;

  /**
   * Convenience constructor for messages with no unknown fields; neither constructor checks for
   * null, so equals and hashCode rely on the non-null values that build() enforces.
   */
  public PlayerInfo(Long UserID, String FirstName, String LastName, String ProfilePicUrl,
      Integer Rank, Integer TotalWins, Integer TotalGames, Integer HighestScore) {
    this(UserID, FirstName, LastName, ProfilePicUrl, Rank, TotalWins, TotalGames, HighestScore, ByteString.EMPTY);
  }

  public PlayerInfo(Long UserID, String FirstName, String LastName, String ProfilePicUrl,
      Integer Rank, Integer TotalWins, Integer TotalGames, Integer HighestScore,
      ByteString unknownFields) {
    // The superclass keeps ADAPTER and the unknown-field bytes that unknownFields(), encode and
    // equals read back.
    super(ADAPTER, unknownFields);
    this.UserID = UserID;
    this.FirstName = FirstName;
    this.LastName = LastName;
    this.ProfilePicUrl = ProfilePicUrl;
    this.Rank = Rank;
    this.TotalWins = TotalWins;
    this.TotalGames = TotalGames;
    this.HighestScore = HighestScore;
  }

  /**
   * Copies every field plus the preserved unknown fields, so newBuilder().build() yields an equal
   * message.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.UserID = UserID;
    builder.FirstName = FirstName;
    builder.LastName = LastName;
    builder.ProfilePicUrl = ProfilePicUrl;
    builder.Rank = Rank;
    builder.TotalWins = TotalWins;
    builder.TotalGames = TotalGames;
    builder.HighestScore = HighestScore;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PlayerInfo)) return false;
    PlayerInfo o = (PlayerInfo) other;
    // Unknown fields take part in equality, so two players with identical declared fields but
    // different unrecognised bytes are not equal.
    return unknownFields().equals(o.unknownFields())
        && UserID.equals(o.UserID)
        && FirstName.equals(o.FirstName)
        && LastName.equals(o.LastName)
        && ProfilePicUrl.equals(o.ProfilePicUrl)
        && Rank.equals(o.Rank)
        && TotalWins.equals(o.TotalWins)
        && TotalGames.equals(o.TotalGames)
        && HighestScore.equals(o.HighestScore);
  }

  @Override
  public int hashCode() {
    // hashCode is a cache inherited from Message where 0 means not yet computed; a field set whose
    // combined hash really is 0 is recomputed on every call but stays correct.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step folds the next field in as result*37+h, so field order changes the hash; if the
      // unknown-field hash were 1 and UserID were 2, the running value would be 1*37+2 = 39.
      result = result * 37 + UserID.hashCode();
      result = result * 37 + FirstName.hashCode();
      result = result * 37 + LastName.hashCode();
      result = result * 37 + ProfilePicUrl.hashCode();
      result = result * 37 + Rank.hashCode();
      result = result * 37 + TotalWins.hashCode();
      result = result * 37 + TotalGames.hashCode();
      result = result * 37 + HighestScore.hashCode();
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
    builder.append(", ProfilePicUrl=").append(ProfilePicUrl);
    builder.append(", Rank=").append(Rank);
    builder.append(", TotalWins=").append(TotalWins);
    builder.append(", TotalGames=").append(TotalGames);
    builder.append(", HighestScore=").append(HighestScore);
    // Every append starts with ", ", so replacing the first two characters turns ", UserID=7, ..."
    // into "PlayerInfo{UserID=7, ...}".
    return builder.replace(0, 2, "PlayerInfo{").append('}').toString();
  }

  /**
   * Mutable, unchecked holder whose public fields may be set directly or through the chained
   * setters, each of which overwrites any earlier value and returns this.
   */
  public static final class Builder extends Message.Builder<PlayerInfo, Builder> {
    public Long UserID;

    public String FirstName;

    public String LastName;

    public String ProfilePicUrl;

    public Integer Rank;

    public Integer TotalWins;

    public Integer TotalGames;

    public Integer HighestScore;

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

    public Builder ProfilePicUrl(String ProfilePicUrl) {
      this.ProfilePicUrl = ProfilePicUrl;
      return this;
    }

    public Builder Rank(Integer Rank) {
      this.Rank = Rank;
      return this;
    }

    public Builder TotalWins(Integer TotalWins) {
      this.TotalWins = TotalWins;
      return this;
    }

    public Builder TotalGames(Integer TotalGames) {
      this.TotalGames = TotalGames;
      return this;
    }

    public Builder HighestScore(Integer HighestScore) {
      this.HighestScore = HighestScore;
      return this;
    }

    @Override
    public PlayerInfo build() {
      // All eight fields are required, so a single null makes build() throw the exception from
      // Internal.missingRequiredFields naming each missing field; unknown fields gathered in the
      // Builder are attached only on success.
      if (UserID == null
          || FirstName == null
          || LastName == null
          || ProfilePicUrl == null
          || Rank == null
          || TotalWins == null
          || TotalGames == null
          || HighestScore == null) {
        throw Internal.missingRequiredFields(UserID, "UserID",
            FirstName, "FirstName",
            LastName, "LastName",
            ProfilePicUrl, "ProfilePicUrl",
            Rank, "Rank",
            TotalWins, "TotalWins",
            TotalGames, "TotalGames",
            HighestScore, "HighestScore");
      }
      return new PlayerInfo(UserID, FirstName, LastName, ProfilePicUrl, Rank, TotalWins, TotalGames, HighestScore, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PlayerInfo extends ProtoAdapter<PlayerInfo> {
    public ProtoAdapter_PlayerInfo() {
      // LENGTH_DELIMITED means a PlayerInfo nested in another message is written as a length
      // prefix followed by these bytes.
      super(FieldEncoding.LENGTH_DELIMITED, PlayerInfo.class);
    }

    @Override
    public int encodedSize(PlayerInfo value) {
      // Must equal exactly the bytes encode() writes, since it is used for length prefixes; UserID
      // 300 costs one tag byte plus a two-byte varint (3 bytes), and FirstName "Ann" costs tag,
      // length and three bytes (5 bytes).
      return ProtoAdapter.UINT64.encodedSizeWithTag(1, value.UserID)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.FirstName)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.LastName)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.ProfilePicUrl)
          + ProtoAdapter.INT32.encodedSizeWithTag(5, value.Rank)
          + ProtoAdapter.INT32.encodedSizeWithTag(6, value.TotalWins)
          + ProtoAdapter.INT32.encodedSizeWithTag(7, value.TotalGames)
          + ProtoAdapter.INT32.encodedSizeWithTag(8, value.HighestScore)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PlayerInfo value) throws IOException {
      ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.UserID);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.FirstName);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.LastName);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.ProfilePicUrl);
      ProtoAdapter.INT32.encodeWithTag(writer, 5, value.Rank);
      ProtoAdapter.INT32.encodeWithTag(writer, 6, value.TotalWins);
      ProtoAdapter.INT32.encodeWithTag(writer, 7, value.TotalGames);
      ProtoAdapter.INT32.encodeWithTag(writer, 8, value.HighestScore);
      // Unknown fields are re-emitted as raw bytes after the known fields, so data from a newer
      // schema survives a decode and encode round trip.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PlayerInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag() returns -1 at the end of this message's bytes; a tag repeated in the input
      // overwrites the earlier value because each setter simply assigns.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.UserID(ProtoAdapter.UINT64.decode(reader)); break;
          case 2: builder.FirstName(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.LastName(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.ProfilePicUrl(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.Rank(ProtoAdapter.INT32.decode(reader)); break;
          case 6: builder.TotalWins(ProtoAdapter.INT32.decode(reader)); break;
          case 7: builder.TotalGames(ProtoAdapter.INT32.decode(reader)); break;
          case 8: builder.HighestScore(ProtoAdapter.INT32.decode(reader)); break;
          default: {
            // Unrecognised tags are read with the raw adapter for their wire type and kept, not
            // skipped, so encode() can write them back.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // endMessage closes the scope opened by beginMessage; build() then throws if any of tags 1
      // to 8 never appeared.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public PlayerInfo redact(PlayerInfo value) {
      // Redaction here only strips unknown fields; all eight declared fields, names and picture
      // URL included, are kept, and build() still checks they are present.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
