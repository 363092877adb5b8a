/*
 * Holds an immutable message of three required text fields and converts it to and from the
 * protobuf wire format with the Wire library. The static ADAPTER encodes the fields under tags 1,
 * 3 and 4. It decodes by filling a Builder, whose build() rejects any missing field, and the same
 * ADAPTER backs Android parcelling through CREATOR. newBuilder copies a message back into a
 * Builder, so edits produce a new instance. Fields with unrecognised tags are carried along as
 * unknown fields and written back out on encode.
 */
package game.trivia.android.protobuf.coach;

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

public final class Headlines extends AndroidMessage<Headlines, Headlines.Builder> {
  /**
   * Declared before CREATOR because static fields initialise in textual order; placed below it,
   * newCreator would receive a null adapter.
   */
  public static final ProtoAdapter<Headlines> ADAPTER = new ProtoAdapter_Headlines();

  public static final Parcelable.Creator<Headlines> CREATOR = newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_GAMETIME = "";

  public static final String DEFAULT_GAMECATEGORY = "";

  public static final String DEFAULT_GAMETITLE = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String GameTime;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String GameCategory;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String GameTitle;

  /**
   * Callers must pass non-null values: equals and hashCode dereference every field without checks,
   * and only Builder.build enforces this.
   */
  public Headlines(String GameTime, String GameCategory, String GameTitle) {
    this(GameTime, GameCategory, GameTitle, ByteString.EMPTY);
  }

  public Headlines(String GameTime, String GameCategory, String GameTitle, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.GameTime = GameTime;
    this.GameCategory = GameCategory;
    this.GameTitle = GameTitle;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.GameTime = GameTime;
    builder.GameCategory = GameCategory;
    builder.GameTitle = GameTitle;
    // Unknown fields are copied too, so a message rebuilt from its builder still re-encodes tags
    // this class does not recognise.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Headlines)) return false;
    Headlines o = (Headlines) other;
    // Unknown fields take part in equality, so two messages with the same three strings but
    // different unrecognised data are not equal.
    return unknownFields().equals(o.unknownFields())
        && GameTime.equals(o.GameTime)
        && GameCategory.equals(o.GameCategory)
        && GameTitle.equals(o.GameTitle);
  }

  @Override
  public int hashCode() {
    // The inherited hashCode field caches the result, and 0 means not yet computed; a hash that
    // happens to equal 0 is simply recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + GameTime.hashCode();
      result = result * 37 + GameCategory.hashCode();
      result = result * 37 + GameTitle.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", GameTime=").append(GameTime);
    builder.append(", GameCategory=").append(GameCategory);
    builder.append(", GameTitle=").append(GameTitle);
    // Each field is appended with a leading ", " and replace(0, 2, ...) swaps the first separator
    // for the class name, giving for example Headlines{GameTime=a, GameCategory=b, GameTitle=c}.
    return builder.replace(0, 2, "Headlines{").append('}').toString();
  }

  private static final class ProtoAdapter_Headlines extends ProtoAdapter<Headlines> {
    public ProtoAdapter_Headlines() {
      super(FieldEncoding.LENGTH_DELIMITED, Headlines.class);
    }

    @Override
    public int encodedSize(Headlines value) {
      // Must count exactly the bytes encode writes, since this size becomes the length prefix when
      // the message is nested. Each string costs one tag byte, a length varint and its UTF-8
      // bytes, so GameTime "ab" adds 1 + 1 + 2 = 4 bytes.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.GameTime)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.GameCategory)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.GameTitle)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Headlines value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.GameTime);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.GameCategory);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.GameTitle);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Headlines decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 once this message's bytes are consumed. Tag 2 and any other unlisted
      // tag fall to the default branch, and a known tag seen twice overwrites the earlier value,
      // so the last occurrence wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.GameTime(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.GameCategory(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.GameTitle(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            // The raw adapter reads the value by its wire type alone, so it can be kept and
            // re-emitted unchanged.
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // build throws if any of tags 1, 3 or 4 never appeared in the input.
      return builder.build();
    }

    @Override
    public Headlines redact(Headlines value) {
      Builder builder = value.newBuilder();
      // No field is marked redacted, so redaction here only drops unknown fields.
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<Headlines, Builder> {
    public String GameTime;

    public String GameCategory;

    public String GameTitle;

    public Builder() {
    }

    public Builder GameTime(String GameTime) {
      this.GameTime = GameTime;
      return this;
    }

    public Builder GameCategory(String GameCategory) {
      this.GameCategory = GameCategory;
      return this;
    }

    public Builder GameTitle(String GameTitle) {
      this.GameTitle = GameTitle;
      return this;
    }

    @Override
    public Headlines build() {
      // All three fields are required; missingRequiredFields names each null one in the exception
      // it returns, which is then thrown.
      if (GameTime == null
          || GameCategory == null
          || GameTitle == null) {
        throw Internal.missingRequiredFields(GameTime, "GameTime",
            GameCategory, "GameCategory",
            GameTitle, "GameTitle");
      }
      return new Headlines(GameTime, GameCategory, GameTitle, super.buildUnknownFields());
    }
  }
}
