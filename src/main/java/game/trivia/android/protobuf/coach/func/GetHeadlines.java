/*
 * Holds a protobuf message that declares no fields. The nested adapter reads every incoming tag
 * into the unknown-field bytes, and encoding writes those bytes back unchanged, so decoding and
 * then encoding returns the input as it came. Equality, hashing, builder copies and parceling all
 * work on those same bytes.
 */
package game.trivia.android.protobuf.coach.func;

import android.os.Parcelable;

import com.squareup.wire.AndroidMessage;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

/**
 * Written for ProtoUtil, which registers it; no field of it is read anywhere, so it declares none.
 * Whatever arrives is kept as unknown fields and re-encoded unchanged.
 */
public final class GetHeadlines extends AndroidMessage<GetHeadlines, GetHeadlines.Builder> {
  /**
   * The one adapter for this type; the constructors pass it to the base class, and the parcel
   * creator is built from it.
   */
  public static final ProtoAdapter<GetHeadlines> ADAPTER = new ProtoAdapter_GetHeadlines();

  public static final Parcelable.Creator<GetHeadlines> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  public GetHeadlines() {
    this(ByteString.EMPTY);
  }

  public GetHeadlines(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetHeadlines)) return false;
    return unknownFields().equals(((GetHeadlines) other).unknownFields());
  }

  @Override
  public int hashCode() {
    return unknownFields().hashCode();
  }

  @Override
  public String toString() {
    return "GetHeadlines{}";
  }

  public static final class Builder extends Message.Builder<GetHeadlines, Builder> {
    public Builder() {
    }

    @Override
    public GetHeadlines build() {
      return new GetHeadlines(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetHeadlines extends ProtoAdapter<GetHeadlines> {
    public ProtoAdapter_GetHeadlines() {
      super(FieldEncoding.LENGTH_DELIMITED, GetHeadlines.class);
    }

    @Override
    public int encodedSize(GetHeadlines value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetHeadlines value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetHeadlines decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token ties endMessage to this beginMessage, so a nested message stops at its own
      // length and not at the end of the whole input.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        // Every field is kept raw under its wire type, and a tag seen twice is kept twice, in
        // input order.
        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public GetHeadlines redact(GetHeadlines value) {
      // With its unknown bytes dropped, a redacted copy is always the empty message.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
