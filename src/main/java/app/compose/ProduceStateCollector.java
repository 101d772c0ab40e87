/*
 * FlowCollector that copies every emitted value into the ProduceStateScope with setValue and
 * returns KotlinUnit.INSTANCE at once, so emit never suspends. Both mode branches run the same
 * code, so mode does not change the behaviour.
 */
package app.compose;

import androidx.compose.runtime.ProduceStateScope;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import support.KotlinUnit;

public final class ProduceStateCollector implements FlowCollector {
     public final int mode;
     public final ProduceStateScope scope;

     public ProduceStateCollector(ProduceStateScope produceStateScope, int mode) {
          this.mode = mode;
          this.scope = produceStateScope;
     }

     @Override
     public final Object emit(Object obj, Continuation continuation) {
          switch (this.mode) {
               case 0:
                    this.scope.setValue(obj);
                    return KotlinUnit.INSTANCE;
               default:
                    this.scope.setValue(obj);
                    return KotlinUnit.INSTANCE;
          }
     }
}
