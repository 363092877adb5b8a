/*
 * Holds one game's state and player counts as an immutable protobuf message that can also travel
 * in an Android Parcel. Values are gathered in Builder, whose build demands State,
 * RegisteredPlayers and ActivePlayers while ActiveConnections may stay null.
 * ProtoAdapter_GameStats writes tags 1 to 4 followed by any unknown bytes, and decode reads tags
 * in any order into a Builder before calling build. Unknown bytes are carried through newBuilder,
 * equals, hashCode and encode, and only redact drops them.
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

import okio.ByteString;

public final class GameStats extends AndroidMessage<GameStats, GameStats.Builder> {
  public static final ProtoAdapter<GameStats> ADAPTER = new ProtoAdapter_GameStats();

  public static final Parcelable.Creator<GameStats> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /**
   * Nothing in this class reads these defaults; build never fills them in, so an unset required
   * field makes build throw rather than take the default.
   */
  public static final GameState DEFAULT_STATE = GameState.JustCreated;

  public static final Long DEFAULT_REGISTEREDPLAYERS = 0L;

  public static final Long DEFAULT_ACTIVEPLAYERS = 0L;

  public static final Long DEFAULT_ACTIVECONNECTIONS = 0L;

  @WireField(
      adapter = "trivia.protobuf.core.messages.GameState#ADAPTER",
      label = WireField.Label.REQUIRED,
      tag = 1
  )
  public final GameState State;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.REQUIRED,
      tag = 2
  )
  public final Long RegisteredPlayers;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.REQUIRED,
      tag = 3
  )
  public final Long ActivePlayers;

  /**
   * The only optional field: when null, encode writes nothing for tag 4 and toString leaves it
   * out.
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      tag = 4
  )
  public final Long ActiveConnections;

  public GameStats(GameState State, Long RegisteredPlayers, Long ActivePlayers,
      Long ActiveConnections) {
    this(State, RegisteredPlayers, ActivePlayers, ActiveConnections, ByteString.EMPTY);
  }

  /**
   * Stores arguments unchecked; build is what rejects nulls, and equals and hashCode assume State,
   * RegisteredPlayers and ActivePlayers are non-null.
   */
  public GameStats(GameState State, Long RegisteredPlayers, Long ActivePlayers,
      Long ActiveConnections, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.State = State;
    this.RegisteredPlayers = RegisteredPlayers;
    this.ActivePlayers = ActivePlayers;
    this.ActiveConnections = ActiveConnections;
  }

  /**
   * Copies every field and the unknown bytes, so editing through the builder and rebuilding keeps
   * data this class could not parse.
   */
  @Override
  public Builder newBuilder() {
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
    // Unknown bytes count toward equality; only ActiveConnections goes through the null-tolerant
    // Internal.equals.
    return unknownFields().equals(o.unknownFields())
        && State.equals(o.State)
        && RegisteredPlayers.equals(o.RegisteredPlayers)
        && ActivePlayers.equals(o.ActivePlayers)
        && Internal.equals(ActiveConnections, o.ActiveConnections);
  }

  @Override
  public int hashCode() {
    // Cached in the inherited hashCode field with 0 meaning not yet computed, so a message whose
    // hash really is 0 recomputes it on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step is result*37 plus the next hash, e.g. a running 2 and a field hash of 5 give 79;
      // a null ActiveConnections adds 0.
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
    if (ActiveConnections != null) builder.append(", ActiveConnections=").append(ActiveConnections);
    // Every part begins with ", ", so swapping the first two characters for the class name gives
    // e.g. "GameStats{State=..., RegisteredPlayers=5, ActivePlayers=3}" when ActiveConnections is
    // null.
    return builder.replace(0, 2, "GameStats{").append('}').toString();
  }

  private static final class ProtoAdapter_GameStats extends ProtoAdapter<GameStats> {
    public ProtoAdapter_GameStats() {
      super(FieldEncoding.LENGTH_DELIMITED, GameStats.class);
    }

    @Override
    public int encodedSize(GameStats value) {
      // Must agree with encode byte for byte; encodedSizeWithTag gives 0 for null, matching encode
      // writing nothing for a null ActiveConnections.
      return GameState.ADAPTER.encodedSizeWithTag(1, value.State)
          + ProtoAdapter.INT64.encodedSizeWithTag(2, value.RegisteredPlayers)
          + ProtoAdapter.INT64.encodedSizeWithTag(3, value.ActivePlayers)
          + ProtoAdapter.INT64.encodedSizeWithTag(4, value.ActiveConnections)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GameStats value) throws IOException {
      // Fields go out in tag order, then unknown bytes are copied verbatim so a decode-encode
      // round trip keeps fields this schema does not name.
      GameState.ADAPTER.encodeWithTag(writer, 1, value.State);
      ProtoAdapter.INT64.encodeWithTag(writer, 2, value.RegisteredPlayers);
      ProtoAdapter.INT64.encodeWithTag(writer, 3, value.ActivePlayers);
      ProtoAdapter.INT64.encodeWithTag(writer, 4, value.ActiveConnections);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GameStats decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be passed back to endMessage to close this
      // length-delimited message; nextTag returns -1 once its bytes are used up.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            try {
              // An undefined enum number is kept as an unknown varint under tag 1, but State stays
              // null, so build throws unless another tag 1 supplied a known value.
              builder.State(GameState.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 2: builder.RegisteredPlayers(ProtoAdapter.INT64.decode(reader)); break;
          case 3: builder.ActivePlayers(ProtoAdapter.INT64.decode(reader)); break;
          case 4: builder.ActiveConnections(ProtoAdapter.INT64.decode(reader)); break;
          default: {
            // Unrecognized tags are read with the raw adapter for their wire encoding and appended
            // to the unknown fields.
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
    public GameStats redact(GameStats value) {
      // No field is marked for redaction, so every known value is kept and only the unknown bytes
      // are stripped.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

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
      // ActiveConnections is not checked, so it alone may be null in a built message; the thrown
      // exception names each missing one of the three.
      if (State == null
          || RegisteredPlayers == null
          || ActivePlayers == null) {
        throw Internal.missingRequiredFields(State, "State",
            RegisteredPlayers, "RegisteredPlayers",
            ActivePlayers, "ActivePlayers");
      }
      return new GameStats(State, RegisteredPlayers, ActivePlayers, ActiveConnections, super.buildUnknownFields());
    }
  }
}
