/*
 * Carries a snapshot of one game: its state, counts of registered and active players, and an
 * optional count of active connections, in protobuf form through the Wire library. State,
 * RegisteredPlayers and ActivePlayers are required and checked in Builder.build(), while
 * ActiveConnections may stay null. Because of that, equality, hashing, string output and encoding
 * each treat the fourth field separately. Decoding reads tags into a Builder, keeps unrecognised
 * tags and unrecognised enum numbers as unknown fields, and builds only after the whole message
 * has been read.
 */
package game.trivia.android.protobuf.game;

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

import trivia.protobuf.core.messages.GameState;

public final class GameStats extends AndroidMessage<GameStats, GameStats.Builder> {
  /**
   * Single shared codec used by CREATOR, the base class and all encoding, decoding and redaction.
   */
  public static final ProtoAdapter<GameStats> ADAPTER = new ProtoAdapter_GameStats();

  /**
   * Lets instances cross Android Parcel boundaries by encoding and decoding through ADAPTER.
   */
  public static final Parcelable.Creator<GameStats> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /**
   * Proto defaults; build() does not apply them, so a missing State or player count still fails.
   */
  public static final GameState DEFAULT_STATE = GameState.JustCreated;

  public static final Long DEFAULT_REGISTEREDPLAYERS = 0L;

  public static final Long DEFAULT_ACTIVEPLAYERS = 0L;

  public static final Long DEFAULT_ACTIVECONNECTIONS = 0L;

  @WireField(
      tag = 1,
      adapter = "trivia.protobuf.core.messages.GameState#ADAPTER",
      label = WireField.Label.REQUIRED
  )
  public final GameState State;

  /**
   * Encoded as INT64, so a negative count takes a ten-byte varint on the wire.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.REQUIRED
  )
  public final Long RegisteredPlayers;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.REQUIRED
  )
  public final Long ActivePlayers;

  /**
   * Has no REQUIRED label, so this field is the only one that may be null in a built instance.
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long ActiveConnections;

  public GameStats(GameState State, Long RegisteredPlayers, Long ActivePlayers,
      Long ActiveConnections) {
    // Starts with an empty unknown-field set.
    this(State, RegisteredPlayers, ActivePlayers, ActiveConnections, ByteString.EMPTY);
  }

  public GameStats(GameState State, Long RegisteredPlayers, Long ActivePlayers,
      Long ActiveConnections, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.State = State;
    this.RegisteredPlayers = RegisteredPlayers;
    this.ActivePlayers = ActivePlayers;
    this.ActiveConnections = ActiveConnections;
  }

  @Override
  public Builder newBuilder() {
    // Copies all fields and unknown fields, so building an unchanged copy gives an equal message.
    Builder builder = new Builder();
    builder.State = State;
    builder.RegisteredPlayers = RegisteredPlayers;
    builder.ActivePlayers = ActivePlayers;
    builder.ActiveConnections = ActiveConnections;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GameStats)) return false;
    GameStats o = (GameStats) other;
    // Internal.equals tolerates null for the optional field; the required fields are compared
    // directly because build() guarantees them.
    return unknownFields().equals(o.unknownFields())
        && State.equals(o.State)
        && RegisteredPlayers.equals(o.RegisteredPlayers)
        && ActivePlayers.equals(o.ActivePlayers)
        && Internal.equals(ActiveConnections, o.ActiveConnections);
  }

  @Override
  public int hashCode() {
    // Cached in the inherited hashCode field with 0 as the "not computed" marker; a null
    // ActiveConnections adds 0 to the sum.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + State.hashCode();
      result = result * 37 + RegisteredPlayers.hashCode();
      result = result * 37 + ActivePlayers.hashCode();
      result = result * 37 + (ActiveConnections != null ? ActiveConnections.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", State=").append(State);
    builder.append(", RegisteredPlayers=").append(RegisteredPlayers);
    builder.append(", ActivePlayers=").append(ActivePlayers);
    // Left out entirely when null, e.g. "GameStats{State=..., RegisteredPlayers=3,
    // ActivePlayers=2}".
    if (ActiveConnections != null) builder.append(", ActiveConnections=").append(ActiveConnections);
    return builder.replace(0, 2, "GameStats{").append('}').toString();
  }

  private static final class ProtoAdapter_GameStats extends ProtoAdapter<GameStats> {
    public ProtoAdapter_GameStats() {
      super(FieldEncoding.LENGTH_DELIMITED, GameStats.class);
    }

    @Override
    public int encodedSize(GameStats value) {
      // Wire counts a null ActiveConnections as 0 bytes, keeping this total equal to what encode()
      // writes.
      return GameState.ADAPTER.encodedSizeWithTag(1, value.State)
          + ProtoAdapter.INT64.encodedSizeWithTag(2, value.RegisteredPlayers)
          + ProtoAdapter.INT64.encodedSizeWithTag(3, value.ActivePlayers)
          + ProtoAdapter.INT64.encodedSizeWithTag(4, value.ActiveConnections)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GameStats value) throws IOException {
      GameState.ADAPTER.encodeWithTag(writer, 1, value.State);
      ProtoAdapter.INT64.encodeWithTag(writer, 2, value.RegisteredPlayers);
      ProtoAdapter.INT64.encodeWithTag(writer, 3, value.ActivePlayers);
      // Wire writes nothing for a null value, so an unset count is absent from the output rather
      // than sent as 0.
      ProtoAdapter.INT64.encodeWithTag(writer, 4, value.ActiveConnections);
      // Unknown fields, including unrecognised State numbers kept during decode, are written back
      // verbatim after the known ones.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GameStats decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A State number with no matching GameState constant is kept as an unknown varint under
          // tag 1; State then stays unset unless another tag 1 arrives, so build() throws for
          // missing State.
          case 1: try {
            builder.State(GameState.ADAPTER.decode(reader));
          } catch (EnumConstantNotFoundException e) {
            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
          }
          break;
          case 2: builder.RegisteredPlayers(ProtoAdapter.INT64.decode(reader)); break;
          case 3: builder.ActivePlayers(ProtoAdapter.INT64.decode(reader)); break;
          case 4: builder.ActiveConnections(ProtoAdapter.INT64.decode(reader)); break;
          default: {
            // Other unrecognised tags are read in their raw encoding and kept.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // Fails here if tag 1, 2 or 3 never appeared, even when everything else was read.
      return builder.build();
    }

    @Override
    public GameStats redact(GameStats value) {
      // No field has a nested adapter to redact, so redaction only drops unknown fields.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Mutable staging object with public fields and chained setters.
   */
  public static final class Builder extends Message.Builder<GameStats, Builder> {
    public GameState State;

    public Long RegisteredPlayers;

    public Long ActivePlayers;

    public Long ActiveConnections;

    public Builder() {
    }

    public Builder State(GameState State) {
      this.State = State;
      return this;
    }

    public Builder RegisteredPlayers(Long RegisteredPlayers) {
      this.RegisteredPlayers = RegisteredPlayers;
      return this;
    }

    public Builder ActivePlayers(Long ActivePlayers) {
      this.ActivePlayers = ActivePlayers;
      return this;
    }

    public Builder ActiveConnections(Long ActiveConnections) {
      this.ActiveConnections = ActiveConnections;
      return this;
    }

    @Override
    public GameStats build() {
      // ActiveConnections is not checked, so a stats message built without it is valid and carries
      // null.
      if (State == null
          || RegisteredPlayers == null
          || ActivePlayers == null) {
        throw Internal.missingRequiredFields(State, "State", RegisteredPlayers, "RegisteredPlayers", ActivePlayers, "ActivePlayers");
      }
      // Passes the optional count through as is, null included.
      return new GameStats(State, RegisteredPlayers, ActivePlayers, ActiveConnections, super.buildUnknownFields());
    }
  }
}
