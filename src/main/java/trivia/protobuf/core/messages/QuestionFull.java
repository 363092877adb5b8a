/*
 * Holds one trivia question as an immutable protobuf message with nine tagged fields, assembled
 * through the nested Builder and converted to and from the wire format by a private ProtoAdapter.
 * Decoding reads each tag into a fresh Builder and ends with build(), which throws if any of the
 * seven required fields is unset. Status is the only optional scalar and Choices the only repeated
 * field. newBuilder() copies a message back into a Builder for edits, and the same ADAPTER backs
 * Android parcelling through CREATOR, so encode, encodedSize and decode must keep the same tag
 * numbers.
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

import game.trivia.android.protobuf.game.QuestionChoice;

public final class QuestionFull extends AndroidMessage<QuestionFull, QuestionFull.Builder> {
  /**
   * One shared adapter that the constructors hand to the superclass and CREATOR reuses. It is
   * declared before CREATOR so that static initialisation has built it by the time CREATOR needs
   * it.
   */
  public static final ProtoAdapter<QuestionFull> ADAPTER = new ProtoAdapter_QuestionFull();

  /**
   * Parcels carry the message in its protobuf encoding through ADAPTER rather than field by field.
   */
  public static final Parcelable.Creator<QuestionFull> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /**
   * Builder.build() does not fill in these DEFAULT_ values, so an unset required field still fails
   * instead of taking one of them.
   */
  public static final Integer DEFAULT_QUESTIONID = Integer.valueOf(0);

  public static final String DEFAULT_TEXT = "";

  public static final String DEFAULT_AUTHOR = "";

  public static final QuestionStatus DEFAULT_STATUS = QuestionStatus.Pending;

  public static final QuestionDifficulty DEFAULT_DIFFICULTY = QuestionDifficulty.Normal;

  public static final String DEFAULT_CATEGORY = "";

  public static final Integer DEFAULT_CORRECTCHOICEID = Integer.valueOf(0);

  public static final Long DEFAULT_LASTUSED = Long.valueOf(0L);

  /**
   * Unique identifier for this question
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer QuestionID;

  /**
   * The question text
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String Text;

  /**
   * A list of potential question choices
   */
  @WireField(
      tag = 3,
      adapter = "game.trivia.android.protobuf.game.QuestionChoice#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<QuestionChoice> Choices;

  /**
   * Author of the question
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String Author;

  /**
   * Status has no REQUIRED label, so it may be null. build(), equals, hashCode and toString all
   * allow for that, unlike their handling of the other scalars.
   */
  @WireField(
      tag = 5,
      adapter = "trivia.protobuf.core.messages.QuestionStatus#ADAPTER"
  )
  public final QuestionStatus Status;

  /**
   * Difficulty level of the question
   */
  @WireField(
      tag = 6,
      adapter = "trivia.protobuf.core.messages.QuestionDifficulty#ADAPTER",
      label = WireField.Label.REQUIRED
  )
  public final QuestionDifficulty Difficulty;

  /**
   * The category the question belongs to
   */
  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String Category;

  /**
   * Identifier of the correct choice
   */
  @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer CorrectChoiceID;

  /**
   * When the question was last used
   */
  @WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.REQUIRED
  )
  public final Long LastUsed;

  /**
   * Builds a message created in code, with no unknown fields attached.
   */
  public QuestionFull(
      Integer QuestionID,
      String Text,
      List<QuestionChoice> Choices,
      String Author,
      QuestionStatus Status,
      QuestionDifficulty Difficulty,
      String Category,
      Integer CorrectChoiceID,
      Long LastUsed
  ) {
    this(QuestionID, Text, Choices, Author, Status, Difficulty, Category, CorrectChoiceID, LastUsed, ByteString.EMPTY);
  }

  public QuestionFull(
      Integer QuestionID,
      String Text,
      List<QuestionChoice> Choices,
      String Author,
      QuestionStatus Status,
      QuestionDifficulty Difficulty,
      String Category,
      Integer CorrectChoiceID,
      Long LastUsed,
      ByteString unknownFields
  ) {
    super(ADAPTER, unknownFields);
    this.QuestionID = QuestionID;
    this.Text = Text;
    // Choices passes through Internal.immutableCopyOf, which stores it as an unmodifiable list.
    // The other fields are stored as given with no null check here, so only build() enforces the
    // required ones.
    this.Choices = Internal.immutableCopyOf("Choices", Choices);
    this.Author = Author;
    this.Status = Status;
    this.Difficulty = Difficulty;
    this.Category = Category;
    this.CorrectChoiceID = CorrectChoiceID;
    this.LastUsed = LastUsed;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.QuestionID = QuestionID;
    builder.Text = Text;
    // Choices is copied into a mutable list so that edits made through the builder do not touch
    // this message's list.
    builder.Choices = Internal.copyOf("Choices", Choices);
    builder.Author = Author;
    builder.Status = Status;
    builder.Difficulty = Difficulty;
    builder.Category = Category;
    builder.CorrectChoiceID = CorrectChoiceID;
    builder.LastUsed = LastUsed;
    // Unknown fields are carried over so that a decode, edit and re-encode keeps tags this class
    // does not model.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof QuestionFull)) return false;
    QuestionFull o = (QuestionFull) other;
    // Required fields use plain equals and rely on being non-null, as build() guarantees. Optional
    // Status goes through the null-tolerant Internal.equals.
    return unknownFields().equals(o.unknownFields())
        && QuestionID.equals(o.QuestionID)
        && Text.equals(o.Text)
        && Choices.equals(o.Choices)
        && Author.equals(o.Author)
        && Internal.equals(Status, o.Status)
        && Difficulty.equals(o.Difficulty)
        && Category.equals(o.Category)
        && CorrectChoiceID.equals(o.CorrectChoiceID)
        && LastUsed.equals(o.LastUsed);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed. A hash
    // that really works out to 0 is therefore recomputed on each call. Caching holds only because
    // every field is final.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies the running value by 37 and adds the next field's hash. For example,
      // an unknown-fields hash of 0 and QuestionID 7 gives 0*37+7 = 7, then 7*37 plus Text's hash.
      result = result * 37 + QuestionID.hashCode();
      result = result * 37 + Text.hashCode();
      result = result * 37 + Choices.hashCode();
      result = result * 37 + Author.hashCode();
      // A null Status adds 0, matching the null-tolerant comparison in equals.
      result = result * 37 + (Status != null ? Status.hashCode() : 0);
      result = result * 37 + Difficulty.hashCode();
      result = result * 37 + Category.hashCode();
      result = result * 37 + CorrectChoiceID.hashCode();
      result = result * 37 + LastUsed.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", QuestionID=").append(QuestionID);
    builder.append(", Text=").append(Text);
    // An empty Choices list and a null Status are left out of the text entirely.
    if (!Choices.isEmpty()) builder.append(", Choices=").append(Choices);
    builder.append(", Author=").append(Author);
    if (Status != null) builder.append(", Status=").append(Status);
    builder.append(", Difficulty=").append(Difficulty);
    builder.append(", Category=").append(Category);
    builder.append(", CorrectChoiceID=").append(CorrectChoiceID);
    builder.append(", LastUsed=").append(LastUsed);
    // Every part starts with ", " so that any part can be skipped, and the first two characters
    // are then replaced by the class name. For example, ", QuestionID=7, Text=..." becomes
    // "QuestionFull{QuestionID=7, Text=...}".
    return builder.replace(0, 2, "QuestionFull{").append('}').toString();
  }

  /**
   * Mutable collector with public fields. decode writes into it directly, and build() checks the
   * required fields before creating the immutable message.
   */
  public static final class Builder extends Message.Builder<QuestionFull, Builder> {
    public Integer QuestionID;

    public String Text;

    public List<QuestionChoice> Choices;

    public String Author;

    public QuestionStatus Status;

    public QuestionDifficulty Difficulty;

    public String Category;

    public Integer CorrectChoiceID;

    public Long LastUsed;

    public Builder() {
      // Starts with an empty mutable list so that decode can append each tag 3 element without
      // calling the Choices setter.
      Choices = Internal.newMutableList();
    }

    /**
     * Unique identifier for this question
     */
    public Builder QuestionID(Integer QuestionID) {
      this.QuestionID = QuestionID;
      return this;
    }

    /**
     * The question text
     */
    public Builder Text(String Text) {
      this.Text = Text;
      return this;
    }

    /**
     * A list of potential question choices
     */
    public Builder Choices(List<QuestionChoice> Choices) {
      // Rejects null elements but keeps the caller's list object itself, so changes the caller
      // makes to that list before build() appear in the message.
      Internal.checkElementsNotNull(Choices);
      this.Choices = Choices;
      return this;
    }

    /**
     * Author of the question
     */
    public Builder Author(String Author) {
      this.Author = Author;
      return this;
    }

    public Builder Status(QuestionStatus Status) {
      this.Status = Status;
      return this;
    }

    /**
     * Difficulty level of the question
     */
    public Builder Difficulty(QuestionDifficulty Difficulty) {
      this.Difficulty = Difficulty;
      return this;
    }

    /**
     * The category the question belongs to
     */
    public Builder Category(String Category) {
      this.Category = Category;
      return this;
    }

    /**
     * Identifier of the correct choice
     */
    public Builder CorrectChoiceID(Integer CorrectChoiceID) {
      this.CorrectChoiceID = CorrectChoiceID;
      return this;
    }

    /**
     * When the question was last used
     */
    public Builder LastUsed(Long LastUsed) {
      this.LastUsed = LastUsed;
      return this;
    }

    @Override
    public QuestionFull build() {
      // Status and Choices are not checked here, because Status is optional and Choices may be
      // empty.
      if (QuestionID == null
          || Text == null
          || Author == null
          || Difficulty == null
          || Category == null
          || CorrectChoiceID == null
          || LastUsed == null) {
        // Reports which of the listed field names are still null.
        throw Internal.missingRequiredFields(QuestionID, "QuestionID",
            Text, "Text",
            Author, "Author",
            Difficulty, "Difficulty",
            Category, "Category",
            CorrectChoiceID, "CorrectChoiceID",
            LastUsed, "LastUsed");
      }
      // Unknown fields collected by addUnknownField during decoding are attached here.
      return new QuestionFull(QuestionID, Text, Choices, Author, Status, Difficulty, Category, CorrectChoiceID, LastUsed, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_QuestionFull extends ProtoAdapter<QuestionFull> {
    public ProtoAdapter_QuestionFull() {
      // LENGTH_DELIMITED because, when nested inside another message, this one is written as a
      // length-prefixed block.
      super(FieldEncoding.LENGTH_DELIMITED, QuestionFull.class);
    }

    @Override
    public int encodedSize(QuestionFull value) {
      // Must agree byte for byte with encode below. A null Status adds nothing, and the repeated
      // adapter adds one tagged entry per choice, so an empty list adds nothing.
      return ProtoAdapter.INT32.encodedSizeWithTag(1, value.QuestionID)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.Text)
          + QuestionChoice.ADAPTER.asRepeated().encodedSizeWithTag(3, value.Choices)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.Author)
          + QuestionStatus.ADAPTER.encodedSizeWithTag(5, value.Status)
          + QuestionDifficulty.ADAPTER.encodedSizeWithTag(6, value.Difficulty)
          + ProtoAdapter.STRING.encodedSizeWithTag(7, value.Category)
          + ProtoAdapter.INT32.encodedSizeWithTag(8, value.CorrectChoiceID)
          + ProtoAdapter.INT64.encodedSizeWithTag(9, value.LastUsed)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, QuestionFull value) throws IOException {
      // Fields are written in tag order, followed by the raw unknown-field bytes. decode accepts
      // the tags in any order.
      ProtoAdapter.INT32.encodeWithTag(writer, 1, value.QuestionID);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.Text);
      QuestionChoice.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.Choices);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.Author);
      QuestionStatus.ADAPTER.encodeWithTag(writer, 5, value.Status);
      QuestionDifficulty.ADAPTER.encodeWithTag(writer, 6, value.Difficulty);
      ProtoAdapter.STRING.encodeWithTag(writer, 7, value.Category);
      ProtoAdapter.INT32.encodeWithTag(writer, 8, value.CorrectChoiceID);
      ProtoAdapter.INT64.encodeWithTag(writer, 9, value.LastUsed);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public QuestionFull decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be passed back to endMessage so the reader can close this
      // message's bounds.
      long token = reader.beginMessage();
      // nextTag returns -1 once this message's bytes are used up. A scalar tag seen twice keeps
      // its last value because its setter overwrites, while each tag 3 occurrence appends one
      // choice.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.QuestionID(ProtoAdapter.INT32.decode(reader)); break;
          case 2: builder.Text(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.Choices.add(QuestionChoice.ADAPTER.decode(reader)); break;
          case 4: builder.Author(ProtoAdapter.STRING.decode(reader)); break;
          case 5: {
            try {
              builder.Status(QuestionStatus.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // An unrecognised Status number, for example 5, is kept as a varint unknown field so
              // that re-encoding writes it back. Status itself stays null.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 6: {
            try {
              builder.Difficulty(QuestionDifficulty.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // Difficulty is handled the same way, but because it is required, an unrecognised
              // number leaves it null. build() then throws unless another tag 6 carrying a known
              // value is also present.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 7: builder.Category(ProtoAdapter.STRING.decode(reader)); break;
          case 8: builder.CorrectChoiceID(ProtoAdapter.INT32.decode(reader)); break;
          case 9: builder.LastUsed(ProtoAdapter.INT64.decode(reader)); break;
          default: {
            // Tags with no case are read with the raw adapter for their wire type and stored, so
            // encode writes them out again.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // build() enforces the required fields, so a message missing any of them fails to decode.
      return builder.build();
    }

    @Override
    public QuestionFull redact(QuestionFull value) {
      // Redaction works on a copy. Each choice is redacted through its own adapter and all unknown
      // fields are dropped. The required scalars are kept, so build() still succeeds.
      Builder builder = value.newBuilder();
      Internal.redactElements(builder.Choices, QuestionChoice.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
