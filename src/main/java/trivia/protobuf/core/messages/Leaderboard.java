/*
 * Defines an immutable Wire protobuf message holding a name, an update time, a list of
 * LeaderboardItem entries, the YourRank, YourWinAmount and YourWinGames values, and a list of
 * UserInfo records. Instances come either from the nested Builder, whose build() rejects any
 * missing required scalar, or from ADAPTER. ADAPTER decodes bytes into that same Builder, and it
 * encodes the fields in tag order 1 to 7 followed by any preserved unknown fields. The message is
 * immutable, so equals, the cached hashCode and Parcel transport through CREATOR all rely on field
 * values that never change after construction.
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
import java.util.List;

public final class Leaderboard
		extends AndroidMessage<Leaderboard, Leaderboard.Builder>
{
	public static final String DEFAULT_NAME = "";
	public static final Long DEFAULT_LASTUPDATE = Long.valueOf(0L);
	public static final Integer DEFAULT_YOURRANK = Integer.valueOf(0);
	public static final Long DEFAULT_YOURWINAMOUNT = Long.valueOf(0L);
	public static final Long DEFAULT_YOURWINGAMES = Long.valueOf(0L);
	/**
	 * One shared adapter handles encoding, decoding, sizing and redaction. The constructor hands
	 * it to the base message, and CREATOR is built from it, so Parcel transport uses the same
	 * protobuf bytes.
	 */
	public static final ProtoAdapter<Leaderboard> ADAPTER = new ProtoAdapter_Leaderboard();
	public static final Parcelable.Creator<Leaderboard> CREATOR = AndroidMessage.newCreator(ADAPTER);
	private static final long serialVersionUID = 0L;
	
	@WireField(
			tag = 1,
			adapter = "com.squareup.wire.ProtoAdapter#STRING",
			label = WireField.Label.REQUIRED
	)
	public final String Name;
	@WireField(
			tag = 2,
			adapter = "com.squareup.wire.ProtoAdapter#INT64",
			label = WireField.Label.REQUIRED
	)
	public final Long LastUpdate;
	/**
	 * Repeated message field: on the wire each entry is its own tag-3 record, and decoding appends
	 * entries in arrival order. If the tag is absent, the list is empty.
	 */
	@WireField(
			tag = 3,
			adapter = "trivia.protobuf.core.messages.LeaderboardItem#ADAPTER",
			label = WireField.Label.REPEATED
	)
	public final List<LeaderboardItem> Items;
	/**
	 * Declared UINT32 but held in a signed Integer, so values above 2147483647 read back negative;
	 * for example, 3000000000 arrives as -1294967296.
	 */
	@WireField(
			tag = 4,
			adapter = "com.squareup.wire.ProtoAdapter#UINT32",
			label = WireField.Label.REQUIRED
	)
	public final Integer YourRank;
	/**
	 * UINT64 is held in a signed Long, so values of 2^63 and above appear as negative longs; the
	 * same applies to YourWinGames.
	 */
	@WireField(
			tag = 5,
			adapter = "com.squareup.wire.ProtoAdapter#UINT64",
			label = WireField.Label.REQUIRED
	)
	public final Long YourWinAmount;
	@WireField(
			tag = 6,
			adapter = "com.squareup.wire.ProtoAdapter#UINT64",
			label = WireField.Label.REQUIRED
	)
	public final Long YourWinGames;
	@WireField(
			tag = 7,
			adapter = "trivia.protobuf.core.messages.UserInfo#ADAPTER",
			label = WireField.Label.REPEATED
	)
	public final List<UserInfo> Users;

	public Leaderboard(String Name, Long LastUpdate, List<LeaderboardItem> Items, Integer YourRank, Long YourWinAmount, Long YourWinGames, List<UserInfo> Users)
	{
		this(Name, LastUpdate, Items, YourRank, YourWinAmount, YourWinGames, Users, ByteString.EMPTY);
	}

	/**
	 * Unknown field bytes stay with the message so re-encoding emits them unchanged. Both lists
	 * are copied into immutable lists, so later edits to the builder's or caller's lists do not
	 * reach this message.
	 */
	public Leaderboard(String Name, Long LastUpdate, List<LeaderboardItem> Items, Integer YourRank, Long YourWinAmount, Long YourWinGames, List<UserInfo> Users, ByteString unknownFields)
	{
		super(ADAPTER, unknownFields);

		this.Name = Name;
		this.LastUpdate = LastUpdate;
		this.Items = Internal.immutableCopyOf("Items", Items);
		this.YourRank = YourRank;
		this.YourWinAmount = YourWinAmount;
		this.YourWinGames = YourWinGames;
		this.Users = Internal.immutableCopyOf("Users", Users);
	}

	/**
	 * The lists are copied into fresh mutable lists because builder lists are edited in place, for
	 * instance by redact. Handing over the immutable ones would make those edits throw.
	 */
	public Builder newBuilder()
	{
		Builder builder = new Builder();
		builder.Name = Name;
		builder.LastUpdate = LastUpdate;
		builder.Items = Internal.copyOf("Items", Items);
		builder.YourRank = YourRank;
		builder.YourWinAmount = YourWinAmount;
		builder.YourWinGames = YourWinGames;
		builder.Users = Internal.copyOf("Users", Users);
		builder.addUnknownFields(unknownFields());
		return builder;
	}

	public boolean equals(Object other)
	{
		if (other == this) return true;
		if (!(other instanceof Leaderboard)) return false;
		Leaderboard o = (Leaderboard) other;
		// Unknown fields are compared too, so two messages with equal known values but different
		// preserved bytes are unequal. Required fields are dereferenced directly, which relies on
		// build() having rejected nulls.
		return unknownFields().equals(o.unknownFields())
					   && Name.equals(o.Name)
					   && LastUpdate.equals(o.LastUpdate)
					   && Items.equals(o.Items)
					   && YourRank.equals(o.YourRank)
					   && YourWinAmount.equals(o.YourWinAmount)
					   && YourWinGames.equals(o.YourWinGames)
					   && Users.equals(o.Users);
	}

	public int hashCode()
	{
		// The inherited hashCode field caches the result, with 0 meaning not yet computed, so a
		// hash that really is 0 is recomputed on every call. Caching is valid only because every
		// field is immutable.
		int result = hashCode;
		if (result == 0)
		{
			result = unknownFields().hashCode();
			result = result * 37 + Name.hashCode();
			result = result * 37 + LastUpdate.hashCode();
			result = result * 37 + Items.hashCode();
			result = result * 37 + YourRank.hashCode();
			result = result * 37 + YourWinAmount.hashCode();
			result = result * 37 + YourWinGames.hashCode();
			result = result * 37 + Users.hashCode();
			hashCode = result;
		}
		return result;
	}

	public String toString()
	{
		StringBuilder builder = new StringBuilder();
		builder.append(", Name=");
		builder.append(Name);
		builder.append(", LastUpdate=");
		builder.append(LastUpdate);
		// Empty repeated fields are left out of the text entirely.
		if (!Items.isEmpty())
		{
			builder.append(", Items=");
			builder.append(Items);
		}
		builder.append(", YourRank=");
		builder.append(YourRank);
		builder.append(", YourWinAmount=");
		builder.append(YourWinAmount);
		builder.append(", YourWinGames=");
		builder.append(YourWinGames);
		if (!Users.isEmpty())
		{
			builder.append(", Users=");
			builder.append(Users);
		}
		// Every part starts with ", " so the first separator can be replaced: ", Name=a,
		// LastUpdate=7" becomes "Leaderboard{Name=a, LastUpdate=7" before the closing brace is
		// added.
		return builder.replace(0, 2, "Leaderboard{")
					   .append('}')
					   .toString();
	}

	public static final class Builder extends Message.Builder<Leaderboard, Builder>
	{

		public String Name;
		public Long LastUpdate;
		public List<LeaderboardItem> Items;
		public Integer YourRank;
		public Long YourWinAmount;
		public Long YourWinGames;
		public List<UserInfo> Users;

		/**
		 * The lists start empty and mutable so decode can add elements straight to them without
		 * going through the list setters.
		 */
		public Builder()
		{
			Items = Internal.newMutableList();
			Users = Internal.newMutableList();
		}

		public Builder Name(String Name)
		{
			this.Name = Name;
			return this;
		}

		public Builder LastUpdate(Long LastUpdate)
		{
			this.LastUpdate = LastUpdate;
			return this;
		}

		/**
		 * Rejects null elements but stores the caller's list itself; the copy is made only when
		 * build() constructs the message.
		 */
		public Builder Items(List<LeaderboardItem> Items)
		{
			Internal.checkElementsNotNull(Items);
			this.Items = Items;
			return this;
		}

		public Builder YourRank(Integer YourRank)
		{
			this.YourRank = YourRank;
			return this;
		}

		public Builder YourWinAmount(Long YourWinAmount)
		{
			this.YourWinAmount = YourWinAmount;
			return this;
		}

		public Builder YourWinGames(Long YourWinGames)
		{
			this.YourWinGames = YourWinGames;
			return this;
		}

		public Builder Users(List<UserInfo> Users)
		{
			Internal.checkElementsNotNull(Users);
			this.Users = Users;
			return this;
		}

		/**
		 * Only the five scalar fields are required, and the lists may be empty. A message decoded
		 * without tag 4, for example, fails here instead of yielding a null YourRank.
		 */
		public Leaderboard build()
		{
			if (Name == null || LastUpdate == null || YourRank == null || YourWinAmount == null || YourWinGames == null)
			{
				throw Internal.missingRequiredFields(Name, "Name", LastUpdate, "LastUpdate", YourRank, "YourRank", YourWinAmount, "YourWinAmount", YourWinGames, "YourWinGames");
			}
			return new Leaderboard(Name, LastUpdate, Items, YourRank, YourWinAmount, YourWinGames, Users, super.buildUnknownFields());
		}
	}
	
	private static final class ProtoAdapter_Leaderboard extends ProtoAdapter<Leaderboard>
	{
		public ProtoAdapter_Leaderboard()
		{
			super(FieldEncoding.LENGTH_DELIMITED, Leaderboard.class);
		}
		
		/**
		 * Must match encode byte for byte, because an enclosing writer uses this size as the
		 * length prefix when the message is nested. Adding a field means updating both methods.
		 */
		public int encodedSize(Leaderboard value)
		{
			return ProtoAdapter.STRING.encodedSizeWithTag(1, value.Name)
						   + ProtoAdapter.INT64.encodedSizeWithTag(2, value.LastUpdate)
						   + LeaderboardItem.ADAPTER.asRepeated()
									 .encodedSizeWithTag(3, value.Items)
						   + ProtoAdapter.UINT32.encodedSizeWithTag(4, value.YourRank)
						   + ProtoAdapter.UINT64.encodedSizeWithTag(5, value.YourWinAmount)
						   + ProtoAdapter.UINT64.encodedSizeWithTag(6, value.YourWinGames)
						   + UserInfo.ADAPTER.asRepeated()
									 .encodedSizeWithTag(7, value.Users)
						   + value.unknownFields().size();
		}
		
		/**
		 * Fields are written in tag order, each list entry as its own record, with the preserved
		 * unknown bytes appended last.
		 */
		public void encode(ProtoWriter writer, Leaderboard value) throws IOException
		{
			ProtoAdapter.STRING.encodeWithTag(writer, 1, value.Name);
			ProtoAdapter.INT64.encodeWithTag(writer, 2, value.LastUpdate);
			LeaderboardItem.ADAPTER.asRepeated()
					.encodeWithTag(writer, 3, value.Items);
			ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.YourRank);
			ProtoAdapter.UINT64.encodeWithTag(writer, 5, value.YourWinAmount);
			ProtoAdapter.UINT64.encodeWithTag(writer, 6, value.YourWinGames);
			UserInfo.ADAPTER.asRepeated()
					.encodeWithTag(writer, 7, value.Users);
			writer.writeBytes(value.unknownFields());
		}
		
		public Leaderboard decode(ProtoReader reader) throws IOException
		{
			Builder builder = new Builder();
			long token = reader.beginMessage();
			// nextTag returns -1 at the end of this message's bytes. If a scalar tag appears
			// twice, the last value wins because the setter overwrites; repeated tags accumulate.
			for (int tag; (tag = reader.nextTag()) != -1; )
			{
				switch (tag)
				{
					case 1:
						builder.Name(ProtoAdapter.STRING.decode(reader));
						break;
					case 2:
						builder.LastUpdate(ProtoAdapter.INT64.decode(reader));
						break;
					case 3:
						builder.Items.add(LeaderboardItem.ADAPTER.decode(reader));
						break;
					case 4:
						builder.YourRank(ProtoAdapter.UINT32.decode(reader));
						break;
					case 5:
						builder.YourWinAmount(ProtoAdapter.UINT64.decode(reader));
						break;
					case 6:
						builder.YourWinGames(ProtoAdapter.UINT64.decode(reader));
						break;
					case 7:
						builder.Users.add(UserInfo.ADAPTER.decode(reader));
						break;
					default:
						// Unrecognised tags are read with the raw adapter for their wire type and
						// stored, so they survive a decode and re-encode round trip.
						FieldEncoding fieldEncoding = reader.peekFieldEncoding();
						Object value = fieldEncoding.rawProtoAdapter().decode(reader);
						builder.addUnknownField(tag, fieldEncoding, value);
					
				}
			}
			reader.endMessage(token);
			// Throws if any required scalar never appeared in the input.
			return builder.build();
		}
		
		/**
		 * No top-level field is marked redacted, so only the nested entries change, each through
		 * its own adapter's redact, and the unknown fields are dropped.
		 */
		public Leaderboard redact(Leaderboard value)
		{
			Builder builder = value.newBuilder();
			Internal.redactElements(builder.Items, LeaderboardItem.ADAPTER);
			Internal.redactElements(builder.Users, UserInfo.ADAPTER);
			builder.clearUnknownFields();
			return builder.build();
		}
	}
}
