/*
 * Pairs a user ID with a winning amount as an immutable protobuf message, both fields required and
 * encoded as unsigned 64-bit varints. The nested Builder gathers values and its build rejects a
 * missing one. The nested adapter writes the two tags and reads them back through a fresh Builder,
 * keeping any other tag as unknown bytes that are written out again after the two fields. Equality
 * and the cached hash cover both fields and the unknown bytes.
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

public final class GameWinner extends AndroidMessage<GameWinner, GameWinner.Builder> {
  public static final ProtoAdapter<GameWinner> ADAPTER = new ProtoAdapter_GameWinner();

  public static final Parcelable.Creator<GameWinner> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  public static final Long DEFAULT_USERID = 0L;

  public static final Long DEFAULT_WINNING = 0L;

  /**
   * user ID
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#UINT64",
      label = WireField.Label.REQUIRED,
      tag = 1
  )
  public final Long UserID;

  /**
   * winning amount
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#UINT64",
      label = WireField.Label.REQUIRED,
      tag = 2
  )
  public final Long Winning;

  /**
   * Checks nothing, so both values must be non-null, because equals and hashCode call methods on
   * them directly.
   */
  public GameWinner(Long UserID, Long Winning) {
    this(UserID, Winning, ByteString.EMPTY);
  }

  public GameWinner(Long UserID, Long Winning, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.UserID = UserID;
    this.Winning = Winning;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.UserID = UserID;
    builder.Winning = Winning;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GameWinner)) return false;
    GameWinner o = (GameWinner) other;
    return unknownFields().equals(o.unknownFields())
        && UserID.equals(o.UserID)
        && Winning.equals(o.Winning);
  }

  @Override
  public int hashCode() {
    // Cached with 0 meaning not yet computed; for an unknown-field hash u, UserID 5 and Winning 7,
    // Long.hashCode gives 5 and 7, so the result is (u*37 + 5)*37 + 7.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + UserID.hashCode();
      result = result * 37 + Winning.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Both fields are always appended with a leading ", ", so replace(0, 2, ...) yields for
    // example "GameWinner{UserID=5, Winning=7}".
    builder.append(", UserID=").append(UserID);
    builder.append(", Winning=").append(Winning);
    return builder.replace(0, 2, "GameWinner{").append('}').toString();
  }

  private static final class ProtoAdapter_GameWinner extends ProtoAdapter<GameWinner> {
    ProtoAdapter_GameWinner() {
      super(FieldEncoding.LENGTH_DELIMITED, GameWinner.class);
    }

    @Override
    public int encodedSize(GameWinner value) {
      // UINT64 treats the Java long as unsigned: small values take few varint bytes, while a
      // negative long such as -1 takes the full ten bytes and stands for a value above
      // Long.MAX_VALUE.
      return ProtoAdapter.UINT64.encodedSizeWithTag(1, value.UserID)
          + ProtoAdapter.UINT64.encodedSizeWithTag(2, value.Winning)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GameWinner value) throws IOException {
      ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.UserID);
      ProtoAdapter.UINT64.encodeWithTag(writer, 2, value.Winning);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GameWinner decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Values come back as Long with the same bit pattern, so amounts above Long.MAX_VALUE
          // show up as negative in Java arithmetic.
          case 1: builder.UserID(ProtoAdapter.UINT64.decode(reader)); break;
          case 2: builder.Winning(ProtoAdapter.UINT64.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // A missing tag 1 or 2 makes build throw, so incomplete input fails to decode.
      return builder.build();
    }

    @Override
    public GameWinner redact(GameWinner value) {
      // Neither field is marked redacted, so redaction only drops the unknown bytes.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<GameWinner, Builder> {
    public Long UserID;

    public Long Winning;

    /**
     * user ID
     */
    public Builder UserID(Long UserID) {
      this.UserID = UserID;
      return this;
    }

    /**
     * winning amount
     */
    public Builder Winning(Long Winning) {
      this.Winning = Winning;
      return this;
    }

    @Override
    public GameWinner build() {
      // Both fields are required; this message has no optional field that could stay null.
      if (UserID == null
          || Winning == null) {
        throw Internal.missingRequiredFields(UserID, "UserID",
            Winning, "Winning");
      }
      return new GameWinner(UserID, Winning, super.buildUnknownFields());
    }
  }
}
