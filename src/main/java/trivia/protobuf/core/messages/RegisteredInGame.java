/*
 * Carries four required values, an integer GameID and three strings (PrimaryGameServer,
 * SecondaryGameServer, GameToken), and moves them to and from protobuf bytes through the nested
 * adapter. Decoding fills a Builder in whatever order the tags arrive and ends in build, which
 * rejects the message if any of the four is absent. newBuilder and build copy values between the
 * immutable message and a mutable Builder, and unknown tags ride along in both directions. CREATOR
 * reuses the same adapter for Android parceling.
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

public final class RegisteredInGame extends AndroidMessage<RegisteredInGame, RegisteredInGame.Builder> {
  public static final ProtoAdapter<RegisteredInGame> ADAPTER = new ProtoAdapter_RegisteredInGame();

  /**
   * Built from ADAPTER during static initialization, so this declaration must stay below ADAPTER.
   */
  public static final Parcelable.Creator<RegisteredInGame> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /**
   * build never falls back on these defaults; a missing required field fails instead of taking
   * them.
   */
  public static final Integer DEFAULT_GAMEID = Integer.valueOf(0);

  public static final String DEFAULT_PRIMARYGAMESERVER = "";

  public static final String DEFAULT_SECONDARYGAMESERVER = "";

  public static final String DEFAULT_GAMETOKEN = "";

  /**
   * Game ID
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer GameID;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String PrimaryGameServer;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String SecondaryGameServer;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String GameToken;

  public RegisteredInGame(Integer GameID, String PrimaryGameServer, String SecondaryGameServer,
      String GameToken) {
    this(GameID, PrimaryGameServer, SecondaryGameServer, GameToken, f.b_4);
  }

  public RegisteredInGame(Integer GameID, String PrimaryGameServer, String SecondaryGameServer,
      String GameToken, f unknownFields) {
    super(ADAPTER, unknownFields);
    this.GameID = GameID;
    this.PrimaryGameServer = PrimaryGameServer;
    this.SecondaryGameServer = SecondaryGameServer;
    this.GameToken = GameToken;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.GameID = GameID;
    builder.PrimaryGameServer = PrimaryGameServer;
    builder.SecondaryGameServer = SecondaryGameServer;
    builder.GameToken = GameToken;
    // Carrying the unknown fields over means that a message rebuilt from this builder encodes the
    // same extra tags it was decoded with.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof RegisteredInGame)) return false;
    RegisteredInGame o = (RegisteredInGame) other;
    // The fields are dereferenced without null checks. This relies on every message holding
    // non-null values, which build enforces for all four.
    return unknownFields().equals(o.unknownFields())
        && GameID.equals(o.GameID)
        && PrimaryGameServer.equals(o.PrimaryGameServer)
        && SecondaryGameServer.equals(o.SecondaryGameServer)
        && GameToken.equals(o.GameToken);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Integer.hashCode is the int value itself, so with GameID=7 this step gives u*37+7, where u
      // is the unknown-field hash. Each string is then folded in with another multiply by 37, and
      // overflow simply wraps.
      result = result * 37 + GameID.hashCode();
      result = result * 37 + PrimaryGameServer.hashCode();
      result = result * 37 + SecondaryGameServer.hashCode();
      result = result * 37 + GameToken.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Unlike a repeated field, every field is printed even when empty. For example:
    // "RegisteredInGame{GameID=7, PrimaryGameServer=a, SecondaryGameServer=b, GameToken=c}".
    builder.append(", GameID=").append(GameID);
    builder.append(", PrimaryGameServer=").append(PrimaryGameServer);
    builder.append(", SecondaryGameServer=").append(SecondaryGameServer);
    builder.append(", GameToken=").append(GameToken);
    return builder.replace(0, 2, "RegisteredInGame{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<RegisteredInGame, Builder> {
    public Integer GameID;

    public String PrimaryGameServer;

    public String SecondaryGameServer;

    public String GameToken;

    public Builder() {
    }

    /**
     * Game ID
     */
    public Builder GameID(Integer GameID) {
      this.GameID = GameID;
      return this;
    }

    public Builder PrimaryGameServer(String PrimaryGameServer) {
      this.PrimaryGameServer = PrimaryGameServer;
      return this;
    }

    public Builder SecondaryGameServer(String SecondaryGameServer) {
      this.SecondaryGameServer = SecondaryGameServer;
      return this;
    }

    public Builder GameToken(String GameToken) {
      this.GameToken = GameToken;
      return this;
    }

    @Override
    public RegisteredInGame build() {
      // All four values are required. missingRequiredFields receives every value paired with its
      // name, so the exception can list each one that is null.
      if (GameID == null
          || PrimaryGameServer == null
          || SecondaryGameServer == null
          || GameToken == null) {
        throw Internal.missingRequiredFields(GameID, "GameID",
            PrimaryGameServer, "PrimaryGameServer",
            SecondaryGameServer, "SecondaryGameServer",
            GameToken, "GameToken");
      }
      return new RegisteredInGame(GameID, PrimaryGameServer, SecondaryGameServer, GameToken, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_RegisteredInGame extends ProtoAdapter<RegisteredInGame> {
    public ProtoAdapter_RegisteredInGame() {
      super(FieldEncoding.LENGTH_DELIMITED, RegisteredInGame.class);
    }

    @Override
    public int encodedSize(RegisteredInGame value) {
      // Must add up exactly the parts that encode writes, the four tagged fields plus the retained
      // unknown fields. A new field has to be added to both methods.
      return ProtoAdapter.INT32.encodedSizeWithTag(1, value.GameID)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.PrimaryGameServer)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.SecondaryGameServer)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.GameToken)
          + value.unknownFields().h();
    }

    @Override
    public void encode(ProtoWriter writer, RegisteredInGame value) throws IOException {
      // Fields are written in tag order 1 to 4, and the retained unknown bytes come last.
      ProtoAdapter.INT32.encodeWithTag(writer, 1, value.GameID);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.PrimaryGameServer);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.SecondaryGameServer);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.GameToken);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public RegisteredInGame decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 when the bytes opened by beginMessage run out. Tags may arrive in any
      // order, and a repeated tag overwrites the earlier value.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.GameID(ProtoAdapter.INT32.decode(reader)); break;
          case 2: builder.PrimaryGameServer(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.SecondaryGameServer(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.GameToken(ProtoAdapter.STRING.decode(reader)); break;
          // Unrecognized tags are decoded by their wire encoding and stored on the builder, so
          // they survive into the built message.
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Closes the scope opened by beginMessage before build validates the required fields.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public RegisteredInGame redact(RegisteredInGame value) {
      // No field here is handled for redaction, so all four values, GameToken included, are kept;
      // only unknown fields are removed.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
