/*
 * Declares the field-framed reader and writer that subclasses implement. A write pass opens each
 * field with setOutputField and fills it with the typed writes. A read pass finds each field with
 * readField and reads it back with the typed reads. createNested gives a parcel whose own fields
 * sit inside one field of this one.
 */
package androidx.versionedparcelable;

import android.os.Parcelable;

import androidx.collection.ArrayMap;

import java.lang.reflect.Method;

/**
 * Field-framed reading and writing of versioned data. A field is opened with setOutputField (or
 * found with readField) and its value is written or read with the typed methods.
 */
public abstract class VersionedParcel {
	/**
	 * The three maps are stored exactly as passed in, so every instance built from the same maps
	 * shares them. Nothing in this class fills or reads them.
	 */
	protected final ArrayMap<String, Method> mReadCache;
	protected final ArrayMap<String, Method> mWriteCache;
	protected final ArrayMap<String, Class> mParcelizerCache;

	public VersionedParcel(ArrayMap<String, Method> readCache, ArrayMap<String, Method> writeCache, ArrayMap<String, Class> parcelizerCache) {
		mReadCache = readCache;
		mWriteCache = writeCache;
		mParcelizerCache = parcelizerCache;
	}

	public abstract void closeField();

	protected abstract VersionedParcel createNested();

	public abstract boolean readBoolean();

	public abstract byte[] readByteArray();

	protected abstract CharSequence readCharSequence();

	public abstract int readInt();

	public abstract <T extends Parcelable> T readParcelable();

	public abstract String readString();

	public abstract void setOutputField(int fieldId);

	/**
	 * Returns true when a field with this id is found. The test shows that lower ids left unread
	 * are passed over and that an absent id gives false.
	 */
	public abstract boolean readField(int fieldId);

	public abstract void writeBoolean(boolean value);

	public abstract void writeByteArray(byte[] bytes);

	protected abstract void writeCharSequence(CharSequence value);

	public abstract void writeInt(int value);

	public abstract void writeParcelable(Parcelable value);

	public abstract void writeString(String value);
}
