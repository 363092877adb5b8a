/*
 * Defines an immutable Wire protobuf message for one leaderboard row with four required scalars:
 * Rank, UserID, WinAmount and WinGames. Values are set on the nested Builder, whose build() throws
 * unless all four are present. ADAPTER encodes them in tag order, decodes them through a fresh
 * Builder while keeping unrecognised tags, and is used by Leaderboard for each entry of its
 * repeated tag-3 field.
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

public final class LeaderboardItem
		extends AndroidMessage<LeaderboardItem, LeaderboardItem.Builder>
{
	public static final Integer DEFAULT_RANK = Integer.valueOf(0);
	public static final Long DEFAULT_USERID = Long.valueOf(0L);
	public static final Long DEFAULT_WINAMOUNT = Long.valueOf(0L);
	public static final Long DEFAULT_WINGAMES = Long.valueOf(0L);
	public static final ProtoAdapter<LeaderboardItem> ADAPTER = new ProtoAdapter_LeaderboardItem();
	public static final Parcelable.Creator<LeaderboardItem> CREATOR = AndroidMessage.newCreator(ADAPTER);
	private static final long serialVersionUID = 0L;
	
	/**
	 * INT32 encodes negative values as ten-byte varints, so Rank = -1 costs 11 bytes with its tag,
	 * while Rank = 5 costs 2.
	 */
	@WireField(
			tag = 1,
			adapter = "com.squareup.wire.ProtoAdapter#INT32",
			label = WireField.Label.REQUIRED
	)
	public final Integer Rank;
	/**
	 * UINT64 is held in a signed Long, so values of 2^63 and above read back negative; the same
	 * holds for WinAmount and WinGames.
	 */
	@WireField(
			tag = 2,
			adapter = "com.squareup.wire.ProtoAdapter#UINT64",
			label = WireField.Label.REQUIRED
	)
	public final Long UserID;
	@WireField(
			tag = 3,
			adapter = "com.squareup.wire.ProtoAdapter#UINT64",
			label = WireField.Label.REQUIRED
	)
	public final Long WinAmount;
	@WireField(
			tag = 4,
			adapter = "com.squareup.wire.ProtoAdapter#UINT64",
			label = WireField.Label.REQUIRED
	)
	public final Long WinGames;

	public LeaderboardItem(Integer Rank, Long UserID, Long WinAmount, Long WinGames)
	{
		this(Rank, UserID, WinAmount, WinGames, ByteString.EMPTY);
	}

	/**
	 * Unknown field bytes are kept so that re-encoding writes them back unchanged.
	 */
	public LeaderboardItem(Integer Rank, Long UserID, Long WinAmount, Long WinGames, ByteString unknownFields)
	{
		super(ADAPTER, unknownFields);

		this.Rank = Rank;
		this.UserID = UserID;
		this.WinAmount = WinAmount;
		this.WinGames = WinGames;
	}

	public Builder newBuilder()
	{
		Builder builder = new Builder();
		builder.Rank = Rank;
		builder.UserID = UserID;
		builder.WinAmount = WinAmount;
		builder.WinGames = WinGames;
		builder.addUnknownFields(unknownFields());
		return builder;
	}

	public boolean equals(Object other)
	{
		if (other == this) return true;
		if (!(other instanceof LeaderboardItem)) return false;
		LeaderboardItem o = (LeaderboardItem) other;
		// Preserved unknown bytes take part in equality, and the required fields are dereferenced
		// directly, which relies on build() having rejected nulls.
		return unknownFields().equals(o.unknownFields())
					   && Rank.equals(o.Rank)
					   && UserID.equals(o.UserID)
					   && WinAmount.equals(o.WinAmount)
					   && WinGames.equals(o.WinGames);
	}

	public int hashCode()
	{
		// A cached 0 means not yet computed, so a true hash of 0 is recomputed on each call.
		int result = hashCode;
		if (result == 0)
		{
			result = unknownFields().hashCode();
			result = result * 37 + Rank.hashCode();
			result = result * 37 + UserID.hashCode();
			result = result * 37 + WinAmount.hashCode();
			result = result * 37 + WinGames.hashCode();
			hashCode = result;
		}
		return result;
	}

	public String toString()
	{
		StringBuilder builder = new StringBuilder();
		builder.append(", Rank=");
		builder.append(Rank);
		builder.append(", UserID=");
		builder.append(UserID);
		builder.append(", WinAmount=");
		builder.append(WinAmount);
		builder.append(", WinGames=");
		builder.append(WinGames);
		// Swaps the leading ", " for the type name, so ", Rank=1, UserID=2" becomes
		// "LeaderboardItem{Rank=1, UserID=2" before the closing brace.
		return builder.replace(0, 2, "LeaderboardItem{")
					   .append('}')
					   .toString();
	}

	public static final class Builder extends Message.Builder<LeaderboardItem, Builder>
	{

		public Integer Rank;
		public Long UserID;
		public Long WinAmount;
		public Long WinGames;

		public Builder()
		{
		}

		public Builder Rank(Integer Rank)
		{
			this.Rank = Rank;
			return this;
		}

		public Builder UserID(Long UserID)
		{
			this.UserID = UserID;
			return this;
		}

		public Builder WinAmount(Long WinAmount)
		{
			this.WinAmount = WinAmount;
			return this;
		}

		public Builder WinGames(Long WinGames)
		{
			this.WinGames = WinGames;
			return this;
		}

		public LeaderboardItem build()
		{
			// All four fields are required; a decoded row missing any of them throws here.
			if (Rank == null || UserID == null || WinAmount == null || WinGames == null)
			{
				throw Internal.missingRequiredFields(Rank, "Rank", UserID, "UserID", WinAmount, "WinAmount", WinGames, "WinGames");
			}
			return new LeaderboardItem(Rank, UserID, WinAmount, WinGames, super.buildUnknownFields());
		}
	}
	
	private static final class ProtoAdapter_LeaderboardItem extends ProtoAdapter<LeaderboardItem>
	{
		public ProtoAdapter_LeaderboardItem()
		{
			super(FieldEncoding.LENGTH_DELIMITED, LeaderboardItem.class);
		}
		
		public int encodedSize(LeaderboardItem value)
		{
			// Must agree with encode. For Rank 1, UserID 2, WinAmount 0 and WinGames 0, each field
			// is one tag byte plus one varint byte, giving 8 bytes plus any unknown bytes.
			return ProtoAdapter.INT32.encodedSizeWithTag(1, value.Rank)
						   + ProtoAdapter.UINT64.encodedSizeWithTag(2, value.UserID)
						   + ProtoAdapter.UINT64.encodedSizeWithTag(3, value.WinAmount)
						   + ProtoAdapter.UINT64.encodedSizeWithTag(4, value.WinGames)
						   + value.unknownFields().size();
		}
		
		public void encode(ProtoWriter writer, LeaderboardItem value) throws IOException
		{
			ProtoAdapter.INT32.encodeWithTag(writer, 1, value.Rank);
			ProtoAdapter.UINT64.encodeWithTag(writer, 2, value.UserID);
			ProtoAdapter.UINT64.encodeWithTag(writer, 3, value.WinAmount);
			ProtoAdapter.UINT64.encodeWithTag(writer, 4, value.WinGames);
			writer.writeBytes(value.unknownFields());
		}
		
		public LeaderboardItem decode(ProtoReader reader) throws IOException
		{
			Builder builder = new Builder();
			long token = reader.beginMessage();
			// Reads until nextTag reports -1. A repeated scalar tag keeps its last value because
			// each setter overwrites.
			for (int tag; (tag = reader.nextTag()) != -1; )
			{
				switch (tag)
				{
					case 1:
						builder.Rank(ProtoAdapter.INT32.decode(reader));
						break;
					case 2:
						builder.UserID(ProtoAdapter.UINT64.decode(reader));
						break;
					case 3:
						builder.WinAmount(ProtoAdapter.UINT64.decode(reader));
						break;
					case 4:
						builder.WinGames(ProtoAdapter.UINT64.decode(reader));
						break;
					default:
						// Unrecognised tags are decoded with the raw adapter for their wire type
						// and kept, so they are re-emitted on encode.
						FieldEncoding fieldEncoding = reader.peekFieldEncoding();
						Object value = fieldEncoding.rawProtoAdapter().decode(reader);
						builder.addUnknownField(tag, fieldEncoding, value);
					
				}
			}
			reader.endMessage(token);
			return builder.build();
		}
		
		/**
		 * No field is marked redacted, so redaction only strips unknown bytes; Leaderboard.redact
		 * applies this to each of its entries.
		 */
		public LeaderboardItem redact(LeaderboardItem value)
		{
			Builder builder = value.newBuilder();
			builder.clearUnknownFields();
			return builder.build();
		}
	}
}
