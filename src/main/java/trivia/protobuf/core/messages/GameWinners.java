/*
 * Bundles a list of winner entries with a list of user records, both repeated message fields, and
 * serialises them with Wire to protobuf bytes and Android parcels. Encoding writes every winner
 * under tag 1 and then every user under tag 2. Decoding appends each occurrence of those tags to
 * the Builder's lists and keeps any other tag as an unknown field. The message holds immutable
 * copies of the lists, while the Builder works on mutable ones until build.
 */
package trivia.protobuf.core.messages;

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
import java.util.List;

import okio.ByteString;

public final class GameWinners extends AndroidMessage<GameWinners, GameWinners.Builder> {
  public static final ProtoAdapter<GameWinners> ADAPTER = new ProtoAdapter_GameWinners();

  private static final long serialVersionUID = 0L;

  public static final Parcelable.Creator<GameWinners> CREATOR = AndroidMessage.newCreator(ADAPTER);

  @WireField(
      tag = 1,
      adapter = "trivia.protobuf.core.messages.GameWinner#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<GameWinner> Winners;

  @WireField(
      tag = 2,
      adapter = "trivia.protobuf.core.messages.UserInfo#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<UserInfo> Users;

  public GameWinners(List<GameWinner> Winners, List<UserInfo> Users) {
    this(Winners, Users, ByteString.EMPTY);
  }

  public GameWinners(List<GameWinner> Winners, List<UserInfo> Users, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // An immutable copy is stored, so later changes to the caller's or the builder's list do not
    // show in the message; Internal rejects a null list here.
    this.Winners = Internal.immutableCopyOf("Winners", Winners);
    this.Users = Internal.immutableCopyOf("Users", Users);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // The builder gets mutable copies, so editing it leaves this message unchanged.
    builder.Winners = Internal.copyOf("Winners", Winners);
    builder.Users = Internal.copyOf("Users", Users);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GameWinners)) return false;
    GameWinners o = (GameWinners) other;
    // Lists are compared element by element in order, so the same winners listed in a different
    // order are not equal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(Winners, o.Winners)
        && Internal.equals(Users, o.Users);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // List hash codes depend on element order and on each element's own cached hash.
      result = result * 37 + Winners.hashCode();
      result = result * 37 + Users.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Empty lists are left out; when both are empty the buffer is empty, replace only inserts the
    // prefix, and the result is GameWinners{}.
    if (!Winners.isEmpty()) builder.append(", Winners=").append(Winners);
    if (!Users.isEmpty()) builder.append(", Users=").append(Users);
    return builder.replace(0, 2, "GameWinners{").append('}').toString();
  }

  private static final class ProtoAdapter_GameWinners extends ProtoAdapter<GameWinners> {
    public ProtoAdapter_GameWinners() {
      super(FieldEncoding.LENGTH_DELIMITED, GameWinners.class);
    }

    @Override
    public int encodedSize(GameWinners value) {
      // Each list element is encoded as its own tag-and-length record, so an empty list adds no
      // bytes.
      return GameWinner.ADAPTER.asRepeated().encodedSizeWithTag(1, value.Winners)
          + UserInfo.ADAPTER.asRepeated().encodedSizeWithTag(2, value.Users)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GameWinners value) throws IOException {
      GameWinner.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.Winners);
      UserInfo.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.Users);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GameWinners decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each occurrence of tag 1 carries one nested GameWinner, appended in wire order; if a
          // nested winner lacks a required field, its own build throws and this whole decode
          // fails.
          case 1: builder.Winners.add(GameWinner.ADAPTER.decode(reader)); break;
          case 2: builder.Users.add(UserInfo.ADAPTER.decode(reader)); break;
          default: {
            // Unrecognised tags are kept raw so they are written back out on re-encode.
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
    public GameWinners redact(GameWinners value) {
      Builder builder = value.newBuilder();
      // Redaction is passed on to each element's adapter; for GameWinner that adapter only strips
      // its unknown fields.
      Internal.redactElements(builder.Winners, GameWinner.ADAPTER);
      Internal.redactElements(builder.Users, UserInfo.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<GameWinners, Builder> {
    public List<GameWinner> Winners;

    public List<UserInfo> Users;

    /**
     * Both lists start empty rather than null, so decode can append to them directly.
     */
    public Builder() {
      Winners = Internal.newMutableList();
      Users = Internal.newMutableList();
    }

    public Builder Winners(List<GameWinner> Winners) {
      // Null elements are rejected at this point, but the list is kept by reference until build
      // copies it, so changes made to it before build still take effect.
      Internal.checkElementsNotNull(Winners);
      this.Winners = Winners;
      return this;
    }

    public Builder Users(List<UserInfo> Users) {
      Internal.checkElementsNotNull(Users);
      this.Users = Users;
      return this;
    }

    @Override
    public GameWinners build() {
      // No field is required, so an empty builder produces a message with two empty lists.
      return new GameWinners(Winners, Users, super.buildUnknownFields());
    }
  }
}
