/*
 * Defines an immutable Wire protobuf message carrying one required fixed-width ID, with a Builder
 * that rejects a missing ID and an adapter that sizes, encodes, decodes and redacts it.
 */
package trivia.protobuf.core.messages;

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

public final class Ping
		extends AndroidMessage<Ping, Ping.Builder>
{
	public static final Integer DEFAULT_ID = Integer.valueOf(0);
	public static final ProtoAdapter<Ping> ADAPTER = new ProtoAdapter_Ping();
	public static final Parcelable.Creator<Ping> CREATOR = AndroidMessage.newCreator(ADAPTER);
	private static final long serialVersionUID = 0L;
	
	/**
	 * FIXED32 always uses four bytes whatever the value, so the field costs five bytes with its
	 * one-byte tag. Being unsigned on the wire but held in an Integer, values above 2147483647
	 * read back negative.
	 */
	@WireField(
			tag = 1,
			adapter = "com.squareup.wire.ProtoAdapter#FIXED32",
			label = WireField.Label.REQUIRED
	)
	public final Integer ID;

	public Ping(Integer ID)
	{
		this(ID, ByteString.EMPTY);
	}

	/**
	 * Unknown field bytes are retained so re-encoding reproduces them.
	 */
	public Ping(Integer ID, ByteString unknownFields)
	{
		super(ADAPTER, unknownFields);

		this.ID = ID;
	}

	public Builder newBuilder()
	{
		Builder builder = new Builder();
		builder.ID = ID;
		builder.addUnknownFields(unknownFields());
		return builder;
	}

	public boolean equals(Object other)
	{
		if (other == this) return true;
		if (!(other instanceof Ping)) return false;
		Ping o = (Ping) other;
		// Preserved unknown bytes count toward equality, so two Pings with the same ID can still
		// differ.
		return unknownFields().equals(o.unknownFields())
					   && ID.equals(o.ID);
	}

	public int hashCode()
	{
		// A cached 0 means not yet computed; a hash that truly equals 0 is recomputed on each
		// call.
		int result = hashCode;
		if (result == 0)
		{
			result = unknownFields().hashCode();
			result = result * 37 + ID.hashCode();
			hashCode = result;
		}
		return result;
	}

	public String toString()
	{
		StringBuilder builder = new StringBuilder();
		builder.append(", ID=");
		builder.append(ID);
		// Replaces the leading ", " so ", ID=7" becomes "Ping{ID=7}".
		return builder.replace(0, 2, "Ping{")
					   .append('}')
					   .toString();
	}

	public static final class Builder extends Message.Builder<Ping, Builder>
	{

		public Integer ID;

		public Builder()
		{
		}

		public Builder ID(Integer ID)
		{
			this.ID = ID;
			return this;
		}

		public Ping build()
		{
			// A Ping decoded without tag 1 fails here rather than carrying a null ID.
			if (ID == null)
			{
				throw Internal.missingRequiredFields(ID, "ID");
			}
			return new Ping(ID, super.buildUnknownFields());
		}
	}
	
	private static final class ProtoAdapter_Ping extends ProtoAdapter<Ping>
	{
		public ProtoAdapter_Ping()
		{
			super(FieldEncoding.LENGTH_DELIMITED, Ping.class);
		}
		
		public int encodedSize(Ping value)
		{
			// With an ID present this is always 5 bytes plus the size of any unknown fields.
			return ProtoAdapter.FIXED32.encodedSizeWithTag(1, value.ID)
						   + value.unknownFields().size();
		}
		
		public void encode(ProtoWriter writer, Ping value) throws IOException
		{
			ProtoAdapter.FIXED32.encodeWithTag(writer, 1, value.ID);
			writer.writeBytes(value.unknownFields());
		}
		
		public Ping decode(ProtoReader reader) throws IOException
		{
			Builder builder = new Builder();
			long token = reader.beginMessage();
			// Reads tags until nextTag returns -1; if tag 1 repeats, the last value wins.
			for (int tag; (tag = reader.nextTag()) != -1; )
			{
				switch (tag)
				{
					case 1:
						builder.ID(ProtoAdapter.FIXED32.decode(reader));
						break;
					default:
						// Other tags are kept as unknown fields so a later encode writes them
						// back.
						FieldEncoding fieldEncoding = reader.peekFieldEncoding();
						Object value = fieldEncoding.rawProtoAdapter().decode(reader);
						builder.addUnknownField(tag, fieldEncoding, value);
					
				}
			}
			reader.endMessage(token);
			return builder.build();
		}
		
		/**
		 * ID is not marked redacted, so redaction only removes the unknown fields.
		 */
		public Ping redact(Ping value)
		{
			Builder builder = value.newBuilder();
			builder.clearUnknownFields();
			return builder.build();
		}
	}
}
