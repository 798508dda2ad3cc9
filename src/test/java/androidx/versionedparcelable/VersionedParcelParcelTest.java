/*
 * Writes four top-level fields into one Parcel, with the third holding a nested parcel, and reads
 * them back through a new VersionedParcelParcel. The read pass never reads field 2. This checks
 * that readField passes over unread fields, that a null byte array comes back as null, that nested
 * fields read back in place, and that an absent id gives false.
 */
package androidx.versionedparcelable;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VersionedParcelParcelTest {
	@Test
	public void fieldsReadBackByIdWithANestedOne() {
		Parcel parcel = Parcel.obtain();
		VersionedParcel out = new VersionedParcelParcel(parcel);
		out.setOutputField(1);
		out.writeInt(42);
		out.setOutputField(2);
		out.writeString("halo");
		out.setOutputField(3);
		VersionedParcel nested = out.createNested();
		nested.setOutputField(1);
		nested.writeBoolean(true);
		nested.setOutputField(2);
		nested.writeByteArray(null);
		nested.closeField();
		out.setOutputField(4);
		out.writeByteArray(new byte[] {7, 8});
		out.closeField();

		// Writing leaves the position at the end of the data; rewinding to 0 lets the reader start
		// at the first field.
		parcel.setDataPosition(0);
		VersionedParcel in = new VersionedParcelParcel(parcel);
		assertTrue(in.readField(1));
		assertEquals(42, in.readInt());
		assertTrue(in.readField(3));
		VersionedParcel inner = in.createNested();
		assertTrue(inner.readField(1));
		assertTrue(inner.readBoolean());
		assertTrue(inner.readField(2));
		assertNull(inner.readByteArray());
		assertTrue(in.readField(4));
		assertArrayEquals(new byte[] {7, 8}, in.readByteArray());
		assertFalse(in.readField(5));
		parcel.recycle();
	}
}
