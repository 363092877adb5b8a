/*
 * Wraps an ordered list of UserInfo messages as one protocol buffer message with a single repeated
 * field, tag 1. The imported UserInfo comes from game.trivia.android.protobuf.common, not the
 * UserInfo declared in trivia.protobuf.core.messages. Decoding appends one element to the
 * builder's mutable list for each tag-1 record, then build copies that list into an unmodifiable
 * one. Encoding writes the elements as separate tag-1 records followed by the retained unknown
 * bytes, and the Parcelable creator uses the same adapter.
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

import game.trivia.android.protobuf.common.UserInfo;

public final class UsersMany extends AndroidMessage<UsersMany, UsersMany.Builder> {
  public static final ProtoAdapter<UsersMany> ADAPTER = new ProtoAdapter_UsersMany();

  public static final Parcelable.Creator<UsersMany> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "game.trivia.android.protobuf.common.UserInfo#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<UserInfo> Users;

  public UsersMany(List<UserInfo> Users) {
    this(Users, ByteString.EMPTY);
  }

  public UsersMany(List<UserInfo> Users, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Stores an unmodifiable copy, so later changes to the caller's list do not show up in this
    // message.
    this.Users = Internal.immutableCopyOf("Users", Users);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // The builder gets its own mutable copy, so changes made through it never touch this message.
    builder.Users = Internal.copyOf("Users", Users);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UsersMany)) return false;
    UsersMany o = (UsersMany) other;
    // Order matters in the list comparison, and retained unknown fields must also match for two
    // messages to be equal.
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
    // With no users the buffer stays empty, and replacing its first two characters just inserts
    // the header, giving UsersMany{}.
    if (!Users.isEmpty()) builder.append(", Users=").append(Users);
    return builder.replace(0, 2, "UsersMany{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<UsersMany, Builder> {
    /**
     * Initialised to an empty mutable list because decode adds to it directly instead of using the
     * setter.
     */
    public List<UserInfo> Users = Internal.newMutableList();

    public Builder() {
    }

    public Builder Users(List<UserInfo> Users) {
      // Null elements are refused here, but the caller's list itself is kept by reference until
      // build copies it.
      Internal.checkElementsNotNull(Users);
      this.Users = Users;
      return this;
    }

    @Override
    public UsersMany build() {
      return new UsersMany(Users, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_UsersMany extends ProtoAdapter<UsersMany> {
    public ProtoAdapter_UsersMany() {
      super(FieldEncoding.LENGTH_DELIMITED, UsersMany.class);
    }

    @Override
    public int encodedSize(UsersMany value) {
      // Adds up the tagged size of every element plus the unknown-field bytes; an empty list with
      // no unknown data gives 0.
      return UserInfo.ADAPTER.asRepeated().encodedSizeWithTag(1, value.Users)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UsersMany value) throws IOException {
      UserInfo.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.Users);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UsersMany decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Every tag-1 record adds one element at the end of the list, so the order in which
          // elements were encoded is kept.
          case 1: builder.Users.add(UserInfo.ADAPTER.decode(reader)); break;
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
    public UsersMany redact(UsersMany value) {
      Builder builder = value.newBuilder();
      // Each element is redacted with the common UserInfo adapter in the builder's copied list,
      // and then the unknown fields are cleared.
      Internal.redactElements(builder.Users, UserInfo.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
