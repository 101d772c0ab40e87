// Stands in for the shrunk androidx.lifecycle ViewModel extensions class J_2: k = viewModelScope, handed on
// to the real lifecycle-viewmodel-ktx.
package androidx.lifecycle;

import kotlinx.coroutines.CoroutineScope;

public final class J_2 {
    private J_2() {
    }

    public static CoroutineScope k(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }
}
