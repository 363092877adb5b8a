/*
 * Holds an immutable message with a Name, a LastUpdate long, a YourRank and two win counters, plus
 * two repeated lists of nested LeaderboardItem and UserInfo messages, and converts it to and from
 * protobuf wire format with Wire. ADAPTER writes tags 1 to 7 in order and decodes by filling a
 * Builder, appending one list element for each occurrence of tag 3 or 7. The five scalar fields
 * are required and checked in build(), while the lists may be empty. Messages hold unmodifiable
 * copies of the lists and builders hold mutable ones, so newBuilder lets callers edit and rebuild
 * without touching the original.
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

import game.trivia.android.protobuf.common.UserInfo;

import java.io.IOException;
import java.util.List;

import okio.ByteString;

public final class Leaderboard extends AndroidMessage<Leaderboard, Leaderboard.Builder> {
  /**
   * Must stay above CREATOR: static fields initialise in textual order, and newCreator would
   * otherwise receive a null adapter.
   */
  public static final ProtoAdapter<Leaderboard> ADAPTER = new ProtoAdapter_Leaderboard();

  public static final Parcelable.Creator<Leaderboard> CREATOR = newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_NAME = "";

  /**
   * Defaults are boxed because the fields are nullable wrappers; in the Builder a null wrapper
   * marks a required field as not yet set.
   */
  public static final Long DEFAULT_LASTUPDATE = 0L;

  public static final Integer DEFAULT_YOURRANK = 0;

  public static final Long DEFAULT_YOURWINAMOUNT = 0L;

  public static final Long DEFAULT_YOURWINGAMES = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String Name;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.REQUIRED
  )
  public final Long LastUpdate;

  @WireField(
      tag = 3,
      adapter = "game.trivia.android.protobuf.coach.LeaderboardItem#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<LeaderboardItem> Items;

  /**
   * UINT32 is carried in a signed Integer, so wire values above Integer.MAX_VALUE read back as
   * negative numbers. The UINT64 fields below behave the same way with Long.
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer YourRank;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#UINT64",
      label = WireField.Label.REQUIRED
  )
  public final Long YourWinAmount;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#UINT64",
      label = WireField.Label.REQUIRED
  )
  public final Long YourWinGames;

  @WireField(
      tag = 7,
      adapter = "game.trivia.android.protobuf.common.UserInfo#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<UserInfo> Users;

  public Leaderboard(String Name, Long LastUpdate, List<LeaderboardItem> Items, Integer YourRank, Long YourWinAmount, Long YourWinGames, List<UserInfo> Users) {
    this(Name, LastUpdate, Items, YourRank, YourWinAmount, YourWinGames, Users, ByteString.EMPTY);
  }

  public Leaderboard(String Name, Long LastUpdate, List<LeaderboardItem> Items, Integer YourRank, Long YourWinAmount, Long YourWinGames, List<UserInfo> Users, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.Name = Name;
    this.LastUpdate = LastUpdate;
    // Copies into unmodifiable lists, so later changes to the Builder's lists do not alter this
    // message; the name string labels the field in any error.
    this.Items = Internal.immutableCopyOf("Items", Items);
    this.YourRank = YourRank;
    this.YourWinAmount = YourWinAmount;
    this.YourWinGames = YourWinGames;
    this.Users = Internal.immutableCopyOf("Users", Users);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.Name = Name;
    builder.LastUpdate = LastUpdate;
    // Mutable copies let the builder's lists be appended to or replaced without affecting this
    // message's unmodifiable lists.
    builder.Items = Internal.copyOf("Items", Items);
    builder.YourRank = YourRank;
    builder.YourWinAmount = YourWinAmount;
    builder.YourWinGames = YourWinGames;
    builder.Users = Internal.copyOf("Users", Users);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Leaderboard)) return false;
    Leaderboard o = (Leaderboard) other;
    // List equality is element-wise and order-sensitive, so the same items in another order make
    // two messages unequal.
    return unknownFields().equals(o.unknownFields())
        && Name.equals(o.Name)
        && LastUpdate.equals(o.LastUpdate)
        && Items.equals(o.Items)
        && YourRank.equals(o.YourRank)
        && YourWinAmount.equals(o.YourWinAmount)
        && YourWinGames.equals(o.YourWinGames)
        && Users.equals(o.Users);
  }

  @Override
  public int hashCode() {
    // The inherited hashCode field caches the result, with 0 meaning not yet computed. Each step
    // multiplies the running value by 37 before adding the next field, so swapping two fields'
    // values generally changes the hash.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + Name.hashCode();
      result = result * 37 + LastUpdate.hashCode();
      result = result * 37 + Items.hashCode();
      result = result * 37 + YourRank.hashCode();
      result = result * 37 + YourWinAmount.hashCode();
      result = result * 37 + YourWinGames.hashCode();
      result = result * 37 + Users.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", Name=").append(Name);
    builder.append(", LastUpdate=").append(LastUpdate);
    // Empty lists are left out of the text, while the scalar fields are always printed.
    if (!Items.isEmpty()) builder.append(", Items=").append(Items);
    builder.append(", YourRank=").append(YourRank);
    builder.append(", YourWinAmount=").append(YourWinAmount);
    builder.append(", YourWinGames=").append(YourWinGames);
    if (!Users.isEmpty()) builder.append(", Users=").append(Users);
    return builder.replace(0, 2, "Leaderboard{").append('}').toString();
  }

  private static final class ProtoAdapter_Leaderboard extends ProtoAdapter<Leaderboard> {
    public ProtoAdapter_Leaderboard() {
      super(FieldEncoding.LENGTH_DELIMITED, Leaderboard.class);
    }

    @Override
    public int encodedSize(Leaderboard value) {
      // Repeated message fields cost a tag and a length prefix per element rather than one for the
      // whole list, so an empty list adds 0 bytes. This sum must match what encode writes exactly.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.Name)
          + ProtoAdapter.INT64.encodedSizeWithTag(2, value.LastUpdate)
          + LeaderboardItem.ADAPTER.asRepeated().encodedSizeWithTag(3, value.Items)
          + ProtoAdapter.UINT32.encodedSizeWithTag(4, value.YourRank)
          + ProtoAdapter.UINT64.encodedSizeWithTag(5, value.YourWinAmount)
          + ProtoAdapter.UINT64.encodedSizeWithTag(6, value.YourWinGames)
          + UserInfo.ADAPTER.asRepeated().encodedSizeWithTag(7, value.Users)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Leaderboard value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.Name);
      ProtoAdapter.INT64.encodeWithTag(writer, 2, value.LastUpdate);
      // Each item is written as its own tag-3 record; decode rebuilds the list by appending one
      // element per record, which preserves order.
      LeaderboardItem.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.Items);
      ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.YourRank);
      ProtoAdapter.UINT64.encodeWithTag(writer, 5, value.YourWinAmount);
      ProtoAdapter.UINT64.encodeWithTag(writer, 6, value.YourWinGames);
      UserInfo.ADAPTER.asRepeated().encodeWithTag(writer, 7, value.Users);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Leaderboard decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.Name(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.LastUpdate(ProtoAdapter.INT64.decode(reader)); break;
          // Appends rather than replaces, which relies on the Builder constructor having created
          // mutable lists; a scalar tag seen twice keeps only its last value.
          case 3: builder.Items.add(LeaderboardItem.ADAPTER.decode(reader)); break;
          case 4: builder.YourRank(ProtoAdapter.UINT32.decode(reader)); break;
          case 5: builder.YourWinAmount(ProtoAdapter.UINT64.decode(reader)); break;
          case 6: builder.YourWinGames(ProtoAdapter.UINT64.decode(reader)); break;
          case 7: builder.Users.add(UserInfo.ADAPTER.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            // Unrecognised tags are read by wire type alone and kept, so a later encode writes
            // them back out unchanged.
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // build throws if any of tags 1, 2, 4, 5 or 6 was absent; missing list tags just leave empty
      // lists.
      return builder.build();
    }

    @Override
    public Leaderboard redact(Leaderboard value) {
      Builder builder = value.newBuilder();
      // Each nested element is redacted by its own adapter, inside the builder's mutable copy.
      // This message marks none of its own fields as redacted, so beyond that only unknown fields
      // are dropped.
      Internal.redactElements(builder.Items, LeaderboardItem.ADAPTER);
      Internal.redactElements(builder.Users, UserInfo.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<Leaderboard, Builder> {
    public String Name;

    public Long LastUpdate;

    public List<LeaderboardItem> Items;

    public Integer YourRank;

    public Long YourWinAmount;

    public Long YourWinGames;

    public List<UserInfo> Users;

    public Builder() {
      // Lists start empty rather than null, so decode can add to them directly and build hands
      // lists to the constructor.
      Items = Internal.newMutableList();
      Users = Internal.newMutableList();
    }

    public Builder Name(String Name) {
      this.Name = Name;
      return this;
    }

    public Builder LastUpdate(Long LastUpdate) {
      this.LastUpdate = LastUpdate;
      return this;
    }

    /**
     * Throws on null elements, then keeps the caller's list itself; it is copied only when build
     * creates the message.
     */
    public Builder Items(List<LeaderboardItem> Items) {
      Internal.checkElementsNotNull(Items);
      this.Items = Items;
      return this;
    }

    public Builder YourRank(Integer YourRank) {
      this.YourRank = YourRank;
      return this;
    }

    public Builder YourWinAmount(Long YourWinAmount) {
      this.YourWinAmount = YourWinAmount;
      return this;
    }

    public Builder YourWinGames(Long YourWinGames) {
      this.YourWinGames = YourWinGames;
      return this;
    }

    /**
     * Same contract as Items: null elements are rejected, and the list is held by reference until
     * build copies it.
     */
    public Builder Users(List<UserInfo> Users) {
      Internal.checkElementsNotNull(Users);
      this.Users = Users;
      return this;
    }

    @Override
    public Leaderboard build() {
      // Only the five scalar fields are checked; Items and Users are not, and an empty list is a
      // valid value.
      if (Name == null
          || LastUpdate == null
          || YourRank == null
          || YourWinAmount == null
          || YourWinGames == null) {
        throw Internal.missingRequiredFields(Name, "Name",
            LastUpdate, "LastUpdate",
            YourRank, "YourRank",
            YourWinAmount, "YourWinAmount",
            YourWinGames, "YourWinGames");
      }
      return new Leaderboard(Name, LastUpdate, Items, YourRank, YourWinAmount, YourWinGames, Users, super.buildUnknownFields());
    }
  }
}
