/*
 * Describes one game server as an immutable Wire protobuf message: a required server id and public
 * URL (string tags 1 and 2) and an optional game id (tag 3). Builder collects the values, and
 * build() refuses to create the message while either string is null. The nested adapter encodes
 * the three tags followed by any retained unknown tags, and decodes through the same Builder, so a
 * decoded message always carries both strings. GameServersMany reads, writes and redacts its list
 * entries through ADAPTER.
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

@SuppressWarnings({"unused", "WeakerAccess"})
public final class GameServerInfo extends AndroidMessage<GameServerInfo, GameServerInfo.Builder> {
  public static final ProtoAdapter<GameServerInfo> ADAPTER = new ProtoAdapter_GameServerInfo();

  public static final Parcelable.Creator<GameServerInfo> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  // These defaults are not applied anywhere here: a missing GameID stays null rather than becoming
  // 0.
  public static final String DEFAULT_SERVERID = "";

  public static final String DEFAULT_PUBLICURL = "";

  public static final Integer DEFAULT_GAMEID = 0;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String ServerID;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String PublicUrl;

  // Optional and may be null; encode then writes nothing for tag 3 and toString leaves it out.
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer GameID;

  // Neither constructor checks ServerID or PublicUrl; only Builder.build() enforces them.
  public GameServerInfo(String ServerID, String PublicUrl, Integer GameID) {
    this(ServerID, PublicUrl, GameID, ByteString.EMPTY);
  }

  public GameServerInfo(String ServerID, String PublicUrl, Integer GameID, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.ServerID = ServerID;
    this.PublicUrl = PublicUrl;
    this.GameID = GameID;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.ServerID = ServerID;
    builder.PublicUrl = PublicUrl;
    builder.GameID = GameID;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GameServerInfo)) return false;
    GameServerInfo o = (GameServerInfo) other;
    // ServerID and PublicUrl are compared with equals directly because build() guarantees they are
    // set; the optional GameID goes through the null-tolerant Internal.equals.
    return unknownFields().equals(o.unknownFields())
        && ServerID.equals(o.ServerID)
        && PublicUrl.equals(o.PublicUrl)
        && Internal.equals(GameID, o.GameID);
  }

  @Override
  public int hashCode() {
    // The hash is cached after first use, with 0 meaning not yet computed; a null GameID
    // contributes 0 to the 37-based sum.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + ServerID.hashCode();
      result = result * 37 + PublicUrl.hashCode();
      result = result * 37 + (GameID != null ? GameID.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", ServerID=").append(ServerID);
    builder.append(", PublicUrl=").append(PublicUrl);
    if (GameID != null) builder.append(", GameID=").append(GameID);
    // Drops the leading ", " in favour of the prefix, e.g. "GameServerInfo{ServerID=a,
    // PublicUrl=b}" when GameID is null.
    return builder.replace(0, 2, "GameServerInfo{").append('}').toString();
  }

  private static final class ProtoAdapter_GameServerInfo extends ProtoAdapter<GameServerInfo> {
    public ProtoAdapter_GameServerInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, GameServerInfo.class);
    }

    @Override
    public int encodedSize(GameServerInfo value) {
      // Sizes the same three tags that encode writes, plus the raw unknown bytes; the two methods
      // must stay in step.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.ServerID)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.PublicUrl)
          + ProtoAdapter.INT32.encodedSizeWithTag(3, value.GameID)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GameServerInfo value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.ServerID);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.PublicUrl);
      ProtoAdapter.INT32.encodeWithTag(writer, 3, value.GameID);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GameServerInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reads until nextTag returns -1; a repeated tag overwrites the earlier value in the
      // builder.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.ServerID(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.PublicUrl(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.GameID(ProtoAdapter.INT32.decode(reader)); break;
          // Unknown tags are decoded raw and kept, so they are written back out by encode.
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // Throws when tag 1 or 2 was absent, which also makes a GameServersMany entry without them
      // fail to decode.
      return builder.build();
    }

    /**
     * Only unknown fields are removed; GameServersMany calls this for every entry in its list.
     */
    @Override
    public GameServerInfo redact(GameServerInfo value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<GameServerInfo, Builder> {
    public String ServerID;

    public String PublicUrl;

    public Integer GameID;

    public Builder() {
    }

    public Builder ServerID(String ServerID) {
      this.ServerID = ServerID;
      return this;
    }

    public Builder PublicUrl(String PublicUrl) {
      this.PublicUrl = PublicUrl;
      return this;
    }

    public Builder GameID(Integer GameID) {
      this.GameID = GameID;
      return this;
    }

    @Override
    public GameServerInfo build() {
      // Reports whichever of ServerID and PublicUrl is still null; GameID may stay null.
      if (ServerID == null
          || PublicUrl == null) {
        throw Internal.missingRequiredFields(ServerID, "ServerID",
            PublicUrl, "PublicUrl");
      }
      return new GameServerInfo(ServerID, PublicUrl, GameID, super.buildUnknownFields());
    }
  }
}
