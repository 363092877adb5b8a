/*
 * Holds an immutable protobuf message with an active flag and four text fields (title,
 * description, URL and button text), read and written through the Wire runtime. Instances come
 * from the constructors or from the mutable Builder, whose build() passes the builder's values and
 * any collected unknown fields to the six-argument constructor. The nested adapter does all wire
 * I/O: decode fills a Builder tag by tag and builds at the end of the message, and encode writes
 * tags 1 to 5 in order followed by the saved unknown bytes. encodedSize has to add up the same
 * parts so that length prefixes match. CREATOR reuses the same adapter, so Android parceling goes
 * through this encoding.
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

public final class WebGameSectionInfoResponse extends AndroidMessage<WebGameSectionInfoResponse, WebGameSectionInfoResponse.Builder> {
    /**
     * Declared before CREATOR so it is already set when newCreator(ADAPTER) runs during static
     * initialization; if the order were swapped, CREATOR would receive null.
     */
    public static final ProtoAdapter<WebGameSectionInfoResponse> ADAPTER = new ProtoAdapter_WebGameSectionInfoResponse();

    public static final Parcelable.Creator<WebGameSectionInfoResponse> CREATOR = AndroidMessage.newCreator(ADAPTER);

    private static final long serialVersionUID = 0L;

    /**
     * The builder never applies these defaults, so a field that is never set stays null rather
     * than taking one of these values.
     */
    public static final Boolean DEFAULT_ISACTIVE = false;

    public static final String DEFAULT_TITLE = "";

    public static final String DEFAULT_DESCRIPTION = "";

    public static final String DEFAULT_URL = "";

    public static final String DEFAULT_BUTTONTEXT = "";

    /**
     * Boxed types let null mean "absent": a null field is skipped by encode, encodedSize and
     * toString, and it adds 0 in hashCode.
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean isActive;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String Title;

    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String Description;

    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String Url;

    @WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String ButtonText;

    public WebGameSectionInfoResponse(Boolean isActive, String Title, String Description,
                                      String Url, String ButtonText) {
        // no unknown fields
        this(isActive, Title, Description, Url, ButtonText, ByteString.EMPTY);
    }

    /**
     * Used by build() and, through it, by decode; unknownFields keeps the bytes of tags this class
     * does not declare, so they survive a decode then encode round trip. Arguments are stored as
     * given, with no null checks.
     */
    public WebGameSectionInfoResponse(Boolean isActive, String Title, String Description,
                                      String Url, String ButtonText, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.isActive = isActive;
        this.Title = Title;
        this.Description = Description;
        this.Url = Url;
        this.ButtonText = ButtonText;
    }

    /**
     * Copies every field and the unknown fields into a fresh Builder, so
     * value.newBuilder().build() equals value; redact depends on this.
     */
    @Override
    public WebGameSectionInfoResponse.Builder newBuilder() {
        WebGameSectionInfoResponse.Builder builder = new WebGameSectionInfoResponse.Builder();
        builder.isActive = this.isActive;
        builder.Title = this.Title;
        builder.Description = this.Description;
        builder.Url = this.Url;
        builder.ButtonText = this.ButtonText;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if(other == this) {
            return true;
        } else if(!(other instanceof WebGameSectionInfoResponse)) {
            return false;
        } else {
            WebGameSectionInfoResponse o = (WebGameSectionInfoResponse)other;
            // Any difference in the unknown fields or in one of the five fields gives false;
            // Internal.equals treats two nulls as equal. Two messages with the same fields but
            // different unrecognized bytes are therefore not equal.
            return !this.unknownFields().equals(o.unknownFields()) || !Internal.equals(this.isActive, o.isActive) || !Internal.equals(this.Title, o.Title) || !Internal.equals(this.Description, o.Description) || !Internal.equals(this.Url, o.Url) || !Internal.equals(this.ButtonText, o.ButtonText)?false:true;
        }
    }

    @Override
    public int hashCode() {
        // this.hashCode is an inherited cache in which 0 means "not computed yet"; the fields are
        // final, so the cached value stays valid, but a message whose hash really is 0 is
        // recomputed on every call.
        int result = this.hashCode;
        if(result == 0) {
            result = this.unknownFields().hashCode();
            // Each step multiplies by 37 and adds the next field's hash. For example, with
            // unknown-field hash h and isActive true (Boolean.TRUE.hashCode() is 1231), the result
            // after this line is h*37+1231.
            result = result * 37 + (this.isActive != null?this.isActive.hashCode():0);
            result = result * 37 + (this.Title != null?this.Title.hashCode():0);
            result = result * 37 + (this.Description != null?this.Description.hashCode():0);
            result = result * 37 + (this.Url != null?this.Url.hashCode():0);
            result = result * 37 + (this.ButtonText != null?this.ButtonText.hashCode():0);
            this.hashCode = result;
        }

        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if(this.isActive != null) {
            builder.append(", isActive=").append(this.isActive);
        }

        if(this.Title != null) {
            builder.append(", Title=").append(this.Title);
        }

        if(this.Description != null) {
            builder.append(", Description=").append(this.Description);
        }

        if(this.Url != null) {
            builder.append(", Url=").append(this.Url);
        }

        if(this.ButtonText != null) {
            builder.append(", ButtonText=").append(this.ButtonText);
        }

        // replace(0, 2, ...) swaps the first field's leading ", " for the class name and an
        // opening brace. With only Title "Quiz" set, ", Title=Quiz" becomes
        // "WebGameSectionInfoResponse{Title=Quiz}". With nothing set the buffer is empty and the
        // prefix is simply inserted, giving "WebGameSectionInfoResponse{}".
        return builder.replace(0, 2, "WebGameSectionInfoResponse{").append('}').toString();
    }

    /**
     * Any subset of fields can be set in any order; build() can be called more than once, and each
     * call makes a new message from the current values.
     */
    public static final class Builder extends Message.Builder<WebGameSectionInfoResponse, WebGameSectionInfoResponse.Builder> {
        public String ButtonText;
        public String Description;
        public Boolean isActive;
        public String Title;
        public String Url;

        public Builder() {
        }

        public WebGameSectionInfoResponse.Builder ButtonText(String ButtonText) {
            this.ButtonText = ButtonText;
            return this;
        }

        public WebGameSectionInfoResponse.Builder Description(String Description) {
            this.Description = Description;
            return this;
        }

        public WebGameSectionInfoResponse.Builder Title(String Title) {
            this.Title = Title;
            return this;
        }

        public WebGameSectionInfoResponse.Builder Url(String Url) {
            this.Url = Url;
            return this;
        }

        public WebGameSectionInfoResponse.Builder isActive(Boolean isActive) {
            this.isActive = isActive;
            return this;
        }

        @Override
        public WebGameSectionInfoResponse build() {
            // buildUnknownFields returns whatever was added through addUnknownField during decode
            // or addUnknownFields in newBuilder.
            return new WebGameSectionInfoResponse(this.isActive, this.Title, this.Description, this.Url, this.ButtonText, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_WebGameSectionInfoResponse extends ProtoAdapter<WebGameSectionInfoResponse> {
        public ProtoAdapter_WebGameSectionInfoResponse() {
            // LENGTH_DELIMITED means that, when nested inside another message, this message is
            // written as length-prefixed bytes.
            super(FieldEncoding.LENGTH_DELIMITED, WebGameSectionInfoResponse.class);
        }

        @Override
        public int encodedSize(WebGameSectionInfoResponse value) {
            // Must count exactly what encode writes: each tagged field (0 for a null one) plus the
            // raw unknown bytes. Otherwise an enclosing message's length prefix would not match.
            return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.isActive) + ProtoAdapter.STRING.encodedSizeWithTag(2, value.Title) + ProtoAdapter.STRING.encodedSizeWithTag(3, value.Description) + ProtoAdapter.STRING.encodedSizeWithTag(4, value.Url) + ProtoAdapter.STRING.encodedSizeWithTag(5, value.ButtonText) + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, WebGameSectionInfoResponse value) throws IOException {
            // Known fields go out in tag order and null ones are skipped; unknown bytes are
            // appended last and unchanged, so re-encoded data places unrecognized tags after the
            // known ones.
            ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.isActive);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.Title);
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.Description);
            ProtoAdapter.STRING.encodeWithTag(writer, 4, value.Url);
            ProtoAdapter.STRING.encodeWithTag(writer, 5, value.ButtonText);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public WebGameSectionInfoResponse decode(ProtoReader reader) throws IOException {
            WebGameSectionInfoResponse.Builder builder = new WebGameSectionInfoResponse.Builder();
            // The token from beginMessage must be handed back to endMessage to close this
            // message's scope; nextTag returns -1 once that scope is exhausted.
            long token = reader.beginMessage();

            while(true) {
                int tag = reader.nextTag();
                if(tag == -1) {
                    reader.endMessage(token);
                    return builder.build();
                }

                // Each case just calls the setter, so if a tag appears twice the last value read
                // wins.
                switch(tag) {
                    case 1:
                        builder.isActive(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 2:
                        builder.Title(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 3:
                        builder.Description(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 4:
                        builder.Url(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 5:
                        builder.ButtonText(ProtoAdapter.STRING.decode(reader));
                        break;
                    default:
                        // An unrecognized tag is read with the raw adapter for its wire type and
                        // stored with its tag and encoding, so encode can write it back.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
        }

        @Override
        public WebGameSectionInfoResponse redact(WebGameSectionInfoResponse value) {
            // Removes only the unknown fields; all five declared fields are kept because none is
            // marked for redaction.
            WebGameSectionInfoResponse.Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
