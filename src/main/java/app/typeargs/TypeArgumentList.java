/*
 * An ArrayList that serves as a TypeArgumentListMarker and answers lookups and removals only for
 * TypeArgumentMarker arguments, returning false or -1 at once for any other object.
 */
package app.typeargs;

import java.util.ArrayList;

import kotlin.reflect.jvm.internal.impl.types.model.TypeArgumentListMarker;
import kotlin.reflect.jvm.internal.impl.types.model.TypeArgumentMarker;

public final class TypeArgumentList extends ArrayList implements TypeArgumentListMarker {
   public TypeArgumentList(int initialCapacity) {
      super(initialCapacity);
   }

   @Override
   public final boolean contains(Object element) {
      // null is not an instance of TypeArgumentMarker, so contains, indexOf, lastIndexOf and
      // remove all report not-found for null even if null was added.
      if (!(element instanceof TypeArgumentMarker)) {
         return false;
      } else {
         return super.contains((TypeArgumentMarker)element);
      }
   }

   @Override
   public final int indexOf(Object element) {
      if (!(element instanceof TypeArgumentMarker)) {
         return -1;
      } else {
         return super.indexOf((TypeArgumentMarker)element);
      }
   }

   @Override
   public final int lastIndexOf(Object element) {
      if (!(element instanceof TypeArgumentMarker)) {
         return -1;
      } else {
         return super.lastIndexOf((TypeArgumentMarker)element);
      }
   }

   /**
    * Only remove(Object) is overridden; remove(int) still removes by position.
    */
   @Override
   public final boolean remove(Object element) {
      if (!(element instanceof TypeArgumentMarker)) {
         return false;
      } else {
         return super.remove((TypeArgumentMarker)element);
      }
   }
}
