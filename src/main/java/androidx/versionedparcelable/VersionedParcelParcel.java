/*
 * Reads and writes versioned fields on an Android Parcel, framing each output field as a size int,
 * then the field id, then the payload. setOutputField reserves the size slot and records its
 * position in mPositionLookup. The next setOutputField, or an explicit closeField, goes back and
 * patches that slot with the field's byte length. On reading, readField hops from frame to frame
 * using the stored sizes, bounded by mEnd. Nested instances start at the current parcel position
 * and share the three method caches with their parent.
 */
package androidx.versionedparcelable;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import androidx.collection.ArrayMap;

import java.lang.reflect.Method;

class VersionedParcelParcel extends VersionedParcel {
   private static final boolean DEBUG = false;
   private static final String TAG = "VersionedParcelParcel";
   /**
    * Read bound: readField stops once mParcelPosition reaches this position.
    */
   private final int mEnd;
   private final int mOffset;
   /**
    * Start of the next frame readField will examine; it advances by each frame's stored size.
    */
   private int mParcelPosition;
   private final Parcel mParcel;
   private int mCurrentField;
   /**
    * Id of the frame most recently read by readField, or -1 before any frame has been read.
    */
   private int mFieldId = -1;
   private final SparseIntArray mPositionLookup = new SparseIntArray();
   private final String mPrefix;

   /**
    * Spans from the parcel's current data position to its data size, with an empty prefix and
    * fresh method caches.
    */
   VersionedParcelParcel(Parcel parcel) {
      this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new ArrayMap<String, Method>(), new ArrayMap<String, Method>(), new ArrayMap<String, Class>());
   }

   private VersionedParcelParcel(Parcel parcel, int offset, int end, String prefix, ArrayMap<String, Method> readCache, ArrayMap<String, Method> writeCache, ArrayMap<String, Class> parcelizerCache) {
      super(readCache, writeCache, parcelizerCache);
      this.mCurrentField = -1;
      this.mParcel = parcel;
      this.mOffset = offset;
      this.mEnd = end;
      this.mParcelPosition = this.mOffset;
      this.mPrefix = prefix;
   }

   @Override
   public void closeField() {
      // With no field open (-1) nothing is patched. Example: a field opened at position 100 and
      // now at 124 gets 24 written at 100; that covers the size int, the id int and the payload,
      // so a reader adding the size to the frame start lands on the next frame.
      int currentField = this.mCurrentField;
      if (currentField >= 0) {
         int fieldStart = this.mPositionLookup.get(currentField);
         int currentPosition = this.mParcel.dataPosition();
         this.mParcel.setDataPosition(fieldStart);
         this.mParcel.writeInt(currentPosition - fieldStart);
         this.mParcel.setDataPosition(currentPosition);
      }

   }

   @Override
   protected VersionedParcel createNested() {
      Parcel parcel = this.mParcel;
      int position = parcel.dataPosition();
      int end = this.mParcelPosition;
      // While no frame has been read, mParcelPosition still equals mOffset and the nested reader
      // keeps the outer bound; otherwise it is bounded by the start of the frame after the current
      // one.
      if (end == this.mOffset) {
         end = this.mEnd;
      }

      // The prefix gains two spaces per nesting level; the caches are shared, not rebuilt.
      return new VersionedParcelParcel(parcel, position, end, this.mPrefix + "  ", this.mReadCache, this.mWriteCache, this.mParcelizerCache);
   }

   @Override
   public boolean readBoolean() {
      return this.mParcel.readInt() != 0;
   }

   @Override
   public byte[] readByteArray() {
      // A length of -1 gives null, matching what writeByteArray writes for null.
      int length = this.mParcel.readInt();
      byte[] bytes;
      if (length < 0) {
         bytes = null;
      } else {
         bytes = new byte[length];
         this.mParcel.readByteArray(bytes);
      }

      return bytes;
   }

   @Override
   protected CharSequence readCharSequence() {
      return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(this.mParcel);
   }

   @Override
   public int readInt() {
      return this.mParcel.readInt();
   }

   @Override
   public <T extends Parcelable> T readParcelable() {
      return this.mParcel.readParcelable(this.getClass().getClassLoader());
   }

   @Override
   public String readString() {
      return this.mParcel.readString();
   }

   @Override
   public void setOutputField(int fieldId) {
      // Closing first patches the previous field's size; it must run before mCurrentField is
      // replaced, since closeField reads it.
      this.closeField();
      this.mCurrentField = fieldId;
      this.mPositionLookup.put(fieldId, this.mParcel.dataPosition());
      // Placeholder for the size, overwritten by closeField once the payload has been written.
      this.writeInt(0);
      this.writeInt(fieldId);
   }

   @Override
   public boolean readField(int fieldId) {
      // walk the stored fields until the requested id is found or passed
      while (true) {
         // At or past the bound no further frame can be read, so only the last frame read can
         // match.
         if (this.mParcelPosition >= this.mEnd) {
            return this.mFieldId == fieldId;
         }
         if (this.mFieldId == fieldId) {
            return true;
         }
         if (String.valueOf(this.mFieldId).compareTo(String.valueOf(fieldId)) > 0) {
            return false;
         }
         // Seeks to the frame start and reads its size and id, leaving the parcel at that frame's
         // payload, so a match returned on the next pass is ready to decode.
         this.mParcel.setDataPosition(this.mParcelPosition);
         int size = this.mParcel.readInt();
         this.mFieldId = this.mParcel.readInt();
         this.mParcelPosition += size;
      }
   }

   @Override
   public void writeBoolean(boolean value) {
      this.mParcel.writeInt(value ? 1 : 0);
   }

   @Override
   public void writeByteArray(byte[] bytes) {
      if(bytes != null) {
         this.mParcel.writeInt(bytes.length);
         this.mParcel.writeByteArray(bytes);
      } else {
         this.mParcel.writeInt(-1);
      }

   }

   @Override
   protected void writeCharSequence(CharSequence value) {
      TextUtils.writeToParcel(value, this.mParcel, 0);
   }

   @Override
   public void writeInt(int value) {
      this.mParcel.writeInt(value);
   }

   @Override
   public void writeParcelable(Parcelable value) {
      this.mParcel.writeParcelable(value, 0);
   }

   @Override
   public void writeString(String value) {
      this.mParcel.writeString(value);
   }
}
