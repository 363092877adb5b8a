/*
 * Holds the answer to an update check as an immutable protocol buffer message: whether an update
 * is available and mandatory, its identifier, version, download address, description and a display
 * interval. Values enter through the Builder or through the adapter's decode, which reads tagged
 * fields into a Builder and then builds. encode and encodedSize walk the same seven tags in order,
 * then add any unknown fields kept from decoding. newBuilder copies a message back into a Builder
 * so a changed copy can be made, and CREATOR passes it through Android Parcels with the same
 * adapter.
 */
package game.trivia.android.protobuf.misc;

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

public final class UpdateResult extends AndroidMessage<UpdateResult, UpdateResult.Builder> {
  /**
   * ADAPTER must be declared before CREATOR, because static fields initialize in textual order and
   * CREATOR reads ADAPTER; swapping them would hand newCreator a null adapter.
   */
  public static final ProtoAdapter<UpdateResult> ADAPTER = new ProtoAdapter_UpdateResult();

  public static final Parcelable.Creator<UpdateResult> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /**
   * The DEFAULT_ constants are not applied by the constructors or by build, so a field left unset
   * stays null in the message.
   */
  public static final Boolean DEFAULT_AVAILABLE = false;

  public static final Boolean DEFAULT_MANDATORY = false;

  public static final String DEFAULT_IDENTIFIER = "";

  public static final String DEFAULT_VERSION = "";

  public static final String DEFAULT_DOWNLOADURL = "";

  public static final String DEFAULT_DESCRIPTION = "";

  public static final Integer DEFAULT_DISPLAYINTERVAL = 0;

  /**
   * Each field's tag and adapter fix its wire format; tags 1 to 7 here must match the tags used in
   * encode, encodedSize and decode.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean available;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean mandatory;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String identifier;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String version;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String downloadUrl;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String description;

  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer displayInterval;

  public UpdateResult(Boolean available, Boolean mandatory, String identifier, String version, String downloadUrl, String description, Integer displayInterval) {
    this(available, mandatory, identifier, version, downloadUrl, description, displayInterval, ByteString.EMPTY);
  }

  /**
   * unknownFields holds the bytes of tags this class does not declare, so they survive a decode
   * and re-encode round trip.
   */
  public UpdateResult(Boolean available, Boolean mandatory, String identifier, String version, String downloadUrl, String description, Integer displayInterval, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.available = available;
    this.mandatory = mandatory;
    this.identifier = identifier;
    this.version = version;
    this.downloadUrl = downloadUrl;
    this.description = description;
    this.displayInterval = displayInterval;
  }

  /**
   * Copies every field plus the unknown fields, so building the returned Builder unchanged yields
   * a message equal to this one.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.available = available;
    builder.mandatory = mandatory;
    builder.identifier = identifier;
    builder.version = version;
    builder.downloadUrl = downloadUrl;
    builder.description = description;
    builder.displayInterval = displayInterval;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UpdateResult)) return false;
    UpdateResult o = (UpdateResult) other;
    // Unknown fields take part in equality, so two messages with the same seven field values but
    // different unrecognized bytes compare unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(available, o.available)
        && Internal.equals(mandatory, o.mandatory)
        && Internal.equals(identifier, o.identifier)
        && Internal.equals(version, o.version)
        && Internal.equals(downloadUrl, o.downloadUrl)
        && Internal.equals(description, o.description)
        && Internal.equals(displayInterval, o.displayInterval);
  }

  @Override
  public int hashCode() {
    // The inherited hashCode field caches the result, with 0 meaning not yet computed; each step
    // multiplies by 37 and adds the next field's hash, a null field adding 0, and a message whose
    // real hash is 0 is simply recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (available != null ? available.hashCode() : 0);
      result = result * 37 + (mandatory != null ? mandatory.hashCode() : 0);
      result = result * 37 + (identifier != null ? identifier.hashCode() : 0);
      result = result * 37 + (version != null ? version.hashCode() : 0);
      result = result * 37 + (downloadUrl != null ? downloadUrl.hashCode() : 0);
      result = result * 37 + (description != null ? description.hashCode() : 0);
      result = result * 37 + (displayInterval != null ? displayInterval.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Each present field is written with a leading ", " and the first two characters are then
    // replaced by the class prefix: available=true alone gives ", available=true", which becomes
    // "UpdateResult{available=true}"; with every field null the buffer is empty, replace clamps
    // its end to zero, and the result is "UpdateResult{}".
    StringBuilder builder = new StringBuilder();
    if (available != null) builder.append(", available=").append(available);
    if (mandatory != null) builder.append(", mandatory=").append(mandatory);
    if (identifier != null) builder.append(", identifier=").append(identifier);
    if (version != null) builder.append(", version=").append(version);
    if (downloadUrl != null) builder.append(", downloadUrl=").append(downloadUrl);
    if (description != null) builder.append(", description=").append(description);
    if (displayInterval != null) builder.append(", displayInterval=").append(displayInterval);
    return builder.replace(0, 2, "UpdateResult{").append('}').toString();
  }

  /**
   * Mutable, chainable holder: fields are public, each setter returns this, and build passes the
   * values unchecked into the constructor together with any unknown fields gathered during
   * decoding.
   */
  public static final class Builder extends Message.Builder<UpdateResult, Builder> {
    public Boolean available;

    public Boolean mandatory;

    public String identifier;

    public String version;

    public String downloadUrl;

    public String description;

    public Integer displayInterval;

    public Builder() {
    }

    public Builder available(Boolean available) {
      this.available = available;
      return this;
    }

    public Builder mandatory(Boolean mandatory) {
      this.mandatory = mandatory;
      return this;
    }

    public Builder identifier(String identifier) {
      this.identifier = identifier;
      return this;
    }

    public Builder version(String version) {
      this.version = version;
      return this;
    }

    public Builder downloadUrl(String downloadUrl) {
      this.downloadUrl = downloadUrl;
      return this;
    }

    public Builder description(String description) {
      this.description = description;
      return this;
    }

    public Builder displayInterval(Integer displayInterval) {
      this.displayInterval = displayInterval;
      return this;
    }

    @Override
    public UpdateResult build() {
      return new UpdateResult(available, mandatory, identifier, version, downloadUrl, description, displayInterval, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_UpdateResult extends ProtoAdapter<UpdateResult> {
    public ProtoAdapter_UpdateResult() {
      super(FieldEncoding.LENGTH_DELIMITED, UpdateResult.class);
    }

    @Override
    public int encodedSize(UpdateResult value) {
      // This sum must equal the number of bytes encode writes for the same value, so any change to
      // a tag or adapter in encode needs the same change here.
      return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.available)
          + ProtoAdapter.BOOL.encodedSizeWithTag(2, value.mandatory)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.identifier)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.version)
          + ProtoAdapter.STRING.encodedSizeWithTag(5, value.downloadUrl)
          + ProtoAdapter.STRING.encodedSizeWithTag(6, value.description)
          + ProtoAdapter.INT32.encodedSizeWithTag(7, value.displayInterval)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UpdateResult value) throws IOException {
      ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.available);
      ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.mandatory);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.identifier);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.version);
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.downloadUrl);
      ProtoAdapter.STRING.encodeWithTag(writer, 6, value.description);
      ProtoAdapter.INT32.encodeWithTag(writer, 7, value.displayInterval);
      // Unknown fields are appended after all declared ones, so their original position among the
      // known tags is not kept.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UpdateResult decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // beginMessage and endMessage bracket the loop, and nextTag returns -1 once this message's
      // bytes are used up.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A tag that occurs twice overwrites the earlier value through the setter, so the last
          // occurrence wins.
          case 1: builder.available(ProtoAdapter.BOOL.decode(reader)); break;
          case 2: builder.mandatory(ProtoAdapter.BOOL.decode(reader)); break;
          case 3: builder.identifier(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.version(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.downloadUrl(ProtoAdapter.STRING.decode(reader)); break;
          case 6: builder.description(ProtoAdapter.STRING.decode(reader)); break;
          case 7: builder.displayInterval(ProtoAdapter.INT32.decode(reader)); break;
          default: {
            // An unrecognized tag is read raw according to its wire encoding and stored on the
            // Builder, which lets encode write it back later.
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
    public UpdateResult redact(UpdateResult value) {
      // Redaction keeps all seven declared fields and drops only the unknown fields.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
