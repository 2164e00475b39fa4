/*
 * Presents a SaveResultHandler as a read-only list of strings. It keeps the delegate reference and
 * forwards every read at call time, so changes made through the delegate show through, and reads
 * cast elements to String. Each mutating path on both iterator types, and add(PaymentsFragment),
 * throws UnsupportedOperationException. So do the AbstractList add, set and remove defaults, which
 * this class does not override.
 */
package proto;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class UnmodifiableStringList extends AbstractList implements SaveResultHandler, RandomAccess {
  public final SaveResultHandler delegate;

  public UnmodifiableStringList(SaveResultHandler list) {
    this.delegate = list;
  }

  @Override
  public final Object get(int index) {
    // A non-String element throws ClassCastException here, and the same holds for next and
    // previous on both iterators.
    return (String) this.delegate.get(index);
  }

  @Override
  public final Iterator<String> iterator() {
    final class StringIterator implements Iterator {
      public Iterator<String> iterator;

      public StringIterator(UnmodifiableStringList list) {
        iterator = list.delegate.iterator();
      }

      @Override
      public final boolean hasNext() {
        return iterator.hasNext();
      }

      @Override
      public final Object next() {
        return (String) iterator.next();
      }

      @Override
      public final void remove() {
        throw new UnsupportedOperationException();
      }
    }

    return new StringIterator(this);
  }

  @Override
  public final List<?> asObjectList() {
    return delegate.asObjectList();
  }

  @Override
  public final ListIterator<String> listIterator(int index) {
    final class StringListIterator implements ListIterator {
      public ListIterator<String> listIterator;

      public StringListIterator(UnmodifiableStringList list, int i) {
        // The start index goes straight to the delegate, so cursor positions and nextIndex or
        // previousIndex values match the delegate's.
        listIterator = list.delegate.listIterator(i);
      }

      @Override
      public final void add(Object object) {
        // The argument is cast before the throw, so a non-String argument raises
        // ClassCastException rather than UnsupportedOperationException; set behaves the same.
        String str = (String) object;
        throw new UnsupportedOperationException();
      }

      @Override
      public final boolean hasNext() {
        return listIterator.hasNext();
      }

      @Override
      public final boolean hasPrevious() {
        return listIterator.hasPrevious();
      }

      @Override
      public final Object next() {
        return (String) listIterator.next();
      }

      @Override
      public final int nextIndex() {
        return listIterator.nextIndex();
      }

      @Override
      public final Object previous() {
        return (String) listIterator.previous();
      }

      @Override
      public final int previousIndex() {
        return listIterator.previousIndex();
      }

      @Override
      public final void remove() {
        throw new UnsupportedOperationException();
      }

      @Override
      public final void set(Object object) {
        String str = (String) object;
        throw new UnsupportedOperationException();
      }
    }

    return new StringListIterator(this, index);
  }

  @Override
  public final Object getByteString(int index) {
    return delegate.getByteString(index);
  }

  @Override
  public final int size() {
    return delegate.size();
  }

  @Override
  public final void add(PaymentsFragment byteString) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final SaveResultHandler unmodifiableView() {
    // The wrapper is already read-only, so asking it for an unmodifiable view returns it rather
    // than wrapping it again.
    return this;
  }
}
