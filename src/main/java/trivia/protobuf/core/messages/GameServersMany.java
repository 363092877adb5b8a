/*
 * Wraps a list of GameServerInfo entries in a protobuf message whose only field, tag 1, is
 * repeated. The constructor stores an immutable copy of the list, while Builder starts with a
 * mutable one so decode can append an entry for each tag-1 record it reads. newBuilder hands back
 * a mutable copy for editing. Encoding and sizing delegate to GameServerInfo.ADAPTER.asRepeated(),
 * and redaction walks every entry through that same adapter.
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

@SuppressWarnings({"unused", "WeakerAccess"})
public final class GameServersMany extends AndroidMessage<GameServersMany, GameServersMany.Builder> {
  public static final ProtoAdapter<GameServersMany> ADAPTER = new ProtoAdapter_GameServersMany();

  public static final Parcelable.Creator<GameServersMany> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "trivia.protobuf.core.messages.GameServerInfo#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<GameServerInfo> GameServers;

  public GameServersMany(List<GameServerInfo> GameServers) {
    this(GameServers, ByteString.EMPTY);
  }

  public GameServersMany(List<GameServerInfo> GameServers, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Stored as an immutable copy, so later changes to the caller's list do not reach this
    // message.
    this.GameServers = Internal.immutableCopyOf("GameServers", GameServers);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // A mutable copy, so builder edits leave this message's list untouched.
    builder.GameServers = Internal.copyOf("GameServers", GameServers);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GameServersMany)) return false;
    GameServersMany o = (GameServersMany) other;
    return unknownFields().equals(o.unknownFields())
        && GameServers.equals(o.GameServers);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + GameServers.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // An empty list appends nothing, and replace(0, 2, ...) on the empty buffer clamps the end to
    // length 0, giving "GameServersMany{}".
    if (!GameServers.isEmpty()) builder.append(", GameServers=").append(GameServers);
    return builder.replace(0, 2, "GameServersMany{").append('}').toString();
  }

  private static final class ProtoAdapter_GameServersMany extends ProtoAdapter<GameServersMany> {
    public ProtoAdapter_GameServersMany() {
      super(FieldEncoding.LENGTH_DELIMITED, GameServersMany.class);
    }

    @Override
    public int encodedSize(GameServersMany value) {
      // asRepeated sizes one tag-1 record per element, so an empty list contributes 0 bytes beyond
      // the unknown fields.
      return GameServerInfo.ADAPTER.asRepeated().encodedSizeWithTag(1, value.GameServers)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GameServersMany value) throws IOException {
      GameServerInfo.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.GameServers);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GameServersMany decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each tag-1 record becomes one entry appended in wire order; the element adapter builds
          // it and fails when that entry lacks ServerID or PublicUrl.
          case 1: builder.GameServers.add(GameServerInfo.ADAPTER.decode(reader)); break;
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
    public GameServersMany redact(GameServersMany value) {
      Builder builder = value.newBuilder();
      // Each entry is redacted through GameServerInfo.ADAPTER, which strips its unknown fields,
      // before this message's own unknown fields are cleared.
      Internal.redactElements(builder.GameServers, GameServerInfo.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<GameServersMany, Builder> {
    public List<GameServerInfo> GameServers;

    public Builder() {
      GameServers = Internal.newMutableList();
    }

    /**
     * Rejects a list containing null elements, then keeps the caller's list itself; the copy is
     * made only when build() constructs the message.
     */
    public Builder GameServers(List<GameServerInfo> GameServers) {
      Internal.checkElementsNotNull(GameServers);
      this.GameServers = GameServers;
      return this;
    }

    @Override
    public GameServersMany build() {
      // There are no required fields, so an untouched builder yields a message with an empty list.
      return new GameServersMany(GameServers, super.buildUnknownFields());
    }
  }
}
