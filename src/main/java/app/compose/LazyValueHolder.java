/*
 * ValueHolder that wraps the function in the Lazy2 from ByteUtils.synchronizedLazy and answers
 * every a call with that Lazy2's value, ignoring the map passed in.
 */
package app.compose;

import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.ValueHolder;

import app.solsato.util.ByteUtils;

import kotlin.jvm.functions.Function0;

import support.Lazy2;

public final class LazyValueHolder implements ValueHolder {
     public final Lazy2 lazyValue;

     public LazyValueHolder(Function0 function0) {
          this.lazyValue = ByteUtils.synchronizedLazy(function0);
     }

     @Override
     public final Object a(PersistentCompositionLocalMap persistentCompositionLocalMap) {
          return this.lazyValue.getValue();
     }
}
