/*
 * Wraps an ordered list of UserFullInfo messages from the coach package as one protocol buffer
 * message with a single repeated field, tag 1. The adapter's decode appends one element to the
 * builder's mutable list for each tag-1 record and then calls build, which hands the list to the
 * constructor. The message keeps an unmodifiable copy of that list. Encoding writes each element
 * as its own tag-1 record, followed by any unknown-field bytes kept from decoding, and the
 * Parcelable creator uses the same adapter.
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

import game.trivia.android.protobuf.coach.UserFullInfo;

public final class UsersFullMany extends AndroidMessage<UsersFullMany, UsersFullMany.Builder> {
  public static final ProtoAdapter<UsersFullMany> ADAPTER = new ProtoAdapter_UsersFullMany();

  public static final Parcelable.Creator<UsersFullMany> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "game.trivia.android.protobuf.coach.UserFullInfo#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<UserFullInfo> Users;

  public UsersFullMany(List<UserFullInfo> Users) {
    this(Users, ByteString.EMPTY);
  }

  public UsersFullMany(List<UserFullInfo> Users, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // The message holds its own unmodifiable copy, so changes the caller later makes to the list
    // it passed in do not reach this message.
    this.Users = Internal.immutableCopyOf("Users", Users);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // The builder gets a mutable copy, so editing it leaves this message's immutable list
    // untouched.
    builder.Users = Internal.copyOf("Users", Users);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UsersFullMany)) return false;
    UsersFullMany o = (UsersFullMany) other;
    // List equality depends on order, so the same users in a different order count as a different
    // message.
    return unknownFields().equals(o.unknownFields())
        && Users.equals(o.Users);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + Users.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // An empty list adds nothing, so replace(0, 2, ...) runs on an empty buffer and the output is
    // just UsersFullMany{}.
    if (!Users.isEmpty()) builder.append(", Users=").append(Users);
    return builder.replace(0, 2, "UsersFullMany{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<UsersFullMany, Builder> {
    /**
     * Starts as an empty mutable list so decode can add elements directly without calling the
     * setter.
     */
    public List<UserFullInfo> Users = Internal.newMutableList();

    public Builder() {
    }

    public Builder Users(List<UserFullInfo> Users) {
      // Rejects null elements up front, but keeps a reference to the caller's list rather than a
      // copy until build runs.
      Internal.checkElementsNotNull(Users);
      this.Users = Users;
      return this;
    }

    @Override
    public UsersFullMany build() {
      return new UsersFullMany(Users, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_UsersFullMany extends ProtoAdapter<UsersFullMany> {
    public ProtoAdapter_UsersFullMany() {
      super(FieldEncoding.LENGTH_DELIMITED, UsersFullMany.class);
    }

    @Override
    public int encodedSize(UsersFullMany value) {
      // An empty list adds zero bytes, so a message with no users and no unknown fields encodes to
      // nothing.
      return UserFullInfo.ADAPTER.asRepeated().encodedSizeWithTag(1, value.Users)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UsersFullMany value) throws IOException {
      UserFullInfo.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.Users);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UsersFullMany decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each tag-1 record becomes one element, appended in the order read, so element order
          // survives a round trip.
          case 1: builder.Users.add(UserFullInfo.ADAPTER.decode(reader)); break;
          default: {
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
    public UsersFullMany redact(UsersFullMany value) {
      Builder builder = value.newBuilder();
      // Replaces each element in the builder's copied list with its redacted form before the
      // unknown fields are cleared.
      Internal.redactElements(builder.Users, UserFullInfo.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
