/*
 * Stores and writes the unknownFields container, a k0_2 held on each n_2 message, for the j0_2
 * base class. The write methods pack a field number and wire type into one int tag and append the
 * value. Other methods read, replace or lazily create the container on a message, join two
 * containers, and compute and cache a serialized size. Output goes field by field to a g writer,
 * or through the container's own c method.
 */
package proto;

import androidx.datastore.preferences.protobuf.CodedOutputStream;
import androidx.datastore.preferences.protobuf.g;
import androidx.datastore.preferences.protobuf.j0_2;
import androidx.datastore.preferences.protobuf.k0_2;
import androidx.datastore.preferences.protobuf.n_2;

import java.util.Arrays;

public final class UnknownFieldSetLiteSchema extends j0_2 {
  // Tags are stored as (fieldNumber << 3) | wireType.
  @Override
  public final void a(int fieldNumber, int value, Object object) {
    ((k0_2) object).b(fieldNumber << 3 | 5, Integer.valueOf(value));
  }

  /**
   * Wire type 1 is the protobuf fixed 64-bit type, 5 fixed 32-bit, 0 varint, 2 length-delimited
   * and 3 group. So field 4 written by e gets tag 32, and written by a gets tag 37.
   */
  @Override
  public final void b(int fieldNumber, long value, Object object) {
    ((k0_2) object).b(fieldNumber << 3 | 1, Long.valueOf(value));
  }

  @Override
  public final void c(Object fromObject, int fromFieldNumber, Object toObject) {
    ((k0_2) fromObject).b((fromFieldNumber << 3) | 3, (k0_2) toObject);
  }

  @Override
  public final void d(Object object, int fieldNumber, PaymentsFragment value) {
    ((k0_2) object).b(fieldNumber << 3 | 2, value);
  }

  @Override
  public final void e(int fieldNumber, long value, Object object) {
    ((k0_2) object).b(fieldNumber << 3 | 0, Long.valueOf(value));
  }

  @Override
  public final k0_2 f(Object buffer) {
    n_2 gs = (n_2) buffer;
    k0_2 unknownFields = gs.unknownFields;
    // A message still pointing at the shared k0_2.f instance gets its own fresh container first,
    // so appends never land in the shared one.
    if (unknownFields == k0_2.f) {
      unknownFields = new k0_2();
      gs.unknownFields = unknownFields;
    }
    return unknownFields;
  }

  @Override
  public final k0_2 g(Object msg) {
    return ((n_2) msg).unknownFields;
  }

  @Override
  public final int h(Object msg) {
    return ((k0_2) msg).a();
  }

  @Override
  public final int i(Object msg) {
    k0_2 unknownFields = (k0_2) msg;
    // The size is cached; -1 means it has not been computed yet.
    int size = unknownFields.d;
    if (size == -1) {
      size = 0;
      for (int i = 0; i < unknownFields.a; i++) {
        int tag = unknownFields.b[i];
        int fieldNumber = tag >>> 3;
        PaymentsFragment value = (PaymentsFragment) unknownFields.c[i];
        // Each entry adds twice H(1) plus I(2, fieldNumber) plus q(3, value), and every value must
        // be a PaymentsFragment or the cast throws ClassCastException; the sum goes into d so
        // later calls skip the loop.
        size += 2 * CodedOutputStream.H(1) + CodedOutputStream.I(2, fieldNumber) + CodedOutputStream.q(3, value);
      }
      unknownFields.d = size;
    }
    return size;
  }

  @Override
  public final void j(Object message) {
    ((n_2) message).unknownFields.e = false;
  }

  @Override
  public final k0_2 k(Object fromObj, Object toObj) {
    k0_2 from = (k0_2) fromObj;
    k0_2 to = (k0_2) toObj;
    // Joining the shared empty instance returns from unchanged. Otherwise a new container holds
    // from's entries and then to's, so 2 entries plus 3 give 5, with to's first tag at index 2.
    // Neither input's arrays are written.
    if (!to.equals(k0_2.f)) {
      int newSize = from.a + to.a;
      int[] tags = Arrays.copyOf(from.b, newSize);
      System.arraycopy(to.b, 0, tags, from.a, to.a);
      Object[] objects = Arrays.copyOf(from.c, newSize);
      System.arraycopy(to.c, 0, objects, from.a, to.a);
      from = new k0_2(newSize, tags, objects, true);
    }
    return from;
  }

  @Override
  public final k0_2 m() {
    return new k0_2();
  }

  @Override
  public final void n(Object unknownFieldSetLite, Object extensions) {
    k0_2 obj = (k0_2) extensions;
    ((n_2) unknownFieldSetLite).unknownFields = obj;
  }

  @Override
  public final void o(Object message, Object families) {
    ((n_2) message).unknownFields = (k0_2) families;
  }

  @Override
  public final void p() {
  }

  @Override
  public final k0_2 q(Object fields) {
    k0_2 temp = (k0_2) fields;
    temp.e = false;
    return temp;
  }

  @Override
  public final void r(Object unknownFieldSetLite, g writer) {
    k0_2 unknownFields = (k0_2) unknownFieldSetLite;
    unknownFields.getClass();
    writer.getClass();
    // Walks the stored fields backwards when the order is descending.
    if (FieldOrder.ASCENDING == FieldOrder.DESCENDING) {
      for (int i = unknownFields.a - 1; i >= 0; --i) {
        int i2 = unknownFields.b[i];
        int fieldNumber = i2 >>> 3;
        Object value = unknownFields.c[i];
        writer.l(fieldNumber, value);
      }
    } else {
      // This loop runs in stored order; shifting each tag right by 3 drops the wire type before
      // the field number and value go to writer.l.
      for (int i = 0; i < unknownFields.a; i++) {
        int i2 = unknownFields.b[i];
        int fieldNumber = i2 >>> 3;
        Object value = unknownFields.c[i];
        writer.l(fieldNumber, value);
      }
    }
  }

  @Override
  public final void s(Object obj, g writer) {
    ((k0_2) obj).c(writer);
  }
}
