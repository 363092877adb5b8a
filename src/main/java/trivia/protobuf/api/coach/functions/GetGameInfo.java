/*
 * Carries one required 32-bit integer, GameID, at tag 1, with all other tags kept as raw unknown
 * bytes for re-encoding. Builder holds the value until build, which throws if it was never set.
 * ADAPTER decodes into a Builder and encodes tag 1 followed by the kept bytes, and CREATOR parcels
 * through ADAPTER.
 */
package trivia.protobuf.api.coach.functions;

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

public final class GetGameInfo extends AndroidMessage<GetGameInfo, GetGameInfo.Builder> {
  public static final ProtoAdapter<GetGameInfo> ADAPTER = new ProtoAdapter_GetGameInfo();

  public static final Parcelable.Creator<GetGameInfo> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_GAMEID = 0;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REQUIRED,
      tag = 1
  )
  public final Integer GameID;

  public GetGameInfo(Integer GameID) {
    this(GameID, ByteString.EMPTY);
  }

  public GetGameInfo(Integer GameID, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.GameID = GameID;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.GameID = GameID;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetGameInfo)) return false;
    GetGameInfo o = (GetGameInfo) other;
    // Integer.equals compares values, so two separately boxed equal numbers match.
    return unknownFields().equals(o.unknownFields())
        && GameID.equals(o.GameID);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // 0 marks the inherited cache as empty, so a computed hash of 0 is recomputed on each call.
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + GameID.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // The ", " prefix is overwritten below, so GameID 7 prints as "GetGameInfo{GameID=7}".
    builder.append(", GameID=").append(GameID);
    builder.replace(0, 2, "GetGameInfo{");
    builder.append('}');
    return builder.toString();
  }

  public static final class Builder extends Message.Builder<GetGameInfo, Builder> {
    public Integer GameID;

    public Builder GameID(Integer GameID) {
      this.GameID = GameID;
      return this;
    }

    @Override
    public GetGameInfo build() {
      // A missing tag 1 after decoding, or a Builder never given a value, fails here rather than
      // yielding an instance.
      if (GameID == null) {
        throw Internal.missingRequiredFields(GameID, "GameID");
      }
      return new GetGameInfo(GameID, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetGameInfo extends ProtoAdapter<GetGameInfo> {
    public ProtoAdapter_GetGameInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, GetGameInfo.class);
    }

    @Override
    public int encodedSize(GetGameInfo value) {
      // GameID 5 takes 1 tag byte + 1 varint byte = 2; 300 needs a 2-byte varint for 3; a negative
      // value is sign-extended to 10 varint bytes, so -1 takes 11.
      return ProtoAdapter.INT32.encodedSizeWithTag(1, value.GameID)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetGameInfo value) throws IOException {
      ProtoAdapter.INT32.encodeWithTag(writer, 1, value.GameID);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetGameInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each tag 1 overwrites the builder's value, so the last occurrence wins.
          case 1: builder.GameID(ProtoAdapter.INT32.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public GetGameInfo redact(GetGameInfo value) {
      Builder builder = value.newBuilder();
      // Clears only the unknown fields; GameID is kept, so the result still builds.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
