/*
 * An immutable Wire protobuf message for one key-value configuration entry. Key (tag 1) is
 * required, while Value (tag 2) is optional and may be null. The nested adapter decodes through
 * the Builder, whose build rejects a missing Key, and keeps unrecognised tags as unknown fields.
 * CREATOR reuses the same adapter for Android parcels.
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

public final class ConfigItem extends AndroidMessage<ConfigItem, ConfigItem.Builder> {
  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_KEY = "";

  public static final String DEFAULT_VALUE = "";

  public static final ProtoAdapter<ConfigItem> ADAPTER = new ProtoAdapter_ConfigItem();

  public static final Parcelable.Creator<ConfigItem> CREATOR = AndroidMessage.newCreator(ADAPTER);

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String Key;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String Value;

  public ConfigItem(String Key, String Value) {
    this(Key, Value, ByteString.EMPTY);
  }

  public ConfigItem(String Key, String Value, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.Key = Key;
    this.Value = Value;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.Key = Key;
    builder.Value = Value;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ConfigItem)) return false;
    ConfigItem o = (ConfigItem) other;
    // Key is compared with equals directly. Value may be null, so it goes through Internal.equals,
    // which treats two nulls as equal.
    return unknownFields().equals(o.unknownFields())
        && Key.equals(o.Key)
        && Internal.equals(Value, o.Value);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + Key.hashCode();
      // A null Value adds 0 to the running total. The result is cached in the inherited hashCode
      // field, where 0 means not yet computed.
      result = result * 37 + (Value != null ? Value.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", Key=").append(Key);
    // An absent Value is left out entirely, so Key "k" with no value prints as ConfigItem{Key=k}
    // once the leading ", " is replaced by the prefix.
    if (Value != null) builder.append(", Value=").append(Value);
    return builder.replace(0, 2, "ConfigItem{").append('}').toString();
  }

  private static final class ProtoAdapter_ConfigItem extends ProtoAdapter<ConfigItem> {
    public ProtoAdapter_ConfigItem() {
      super(FieldEncoding.LENGTH_DELIMITED, ConfigItem.class);
    }

    @Override
    public int encodedSize(ConfigItem value) {
      // For a null Value, Wire's encodedSizeWithTag contributes 0 bytes, which matches encode
      // writing nothing for it.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.Key)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.Value)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ConfigItem value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.Key);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.Value);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ConfigItem decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.Key(ProtoAdapter.STRING.decode(reader)); break;
          // If tag 2 is absent from the input, Value stays null in the Builder, and the decoded
          // message has no value.
          case 2: builder.Value(ProtoAdapter.STRING.decode(reader)); break;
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
    public ConfigItem redact(ConfigItem value) {
      // No field is marked as redacted, so only the unknown fields are removed and both Key and
      // Value remain.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<ConfigItem, Builder> {
    public String Key;

    public String Value;

    public Builder Key(String Key) {
      this.Key = Key;
      return this;
    }

    public Builder Value(String Value) {
      this.Value = Value;
      return this;
    }

    @Override
    public ConfigItem build() {
      // Only Key is checked here. A null Value is accepted and passes through to the message
      // unchanged.
      if (Key == null) {
        throw Internal.missingRequiredFields(Key, "Key");
      }
      return new ConfigItem(Key, Value, super.buildUnknownFields());
    }
  }
}
