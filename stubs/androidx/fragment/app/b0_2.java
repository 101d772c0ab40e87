// Stands in for the shrunk androidx activity-result contracts class b0_2 (one class, its kind chosen by the
// constructor's int); kind 4, the one the code registers, is StartActivityForResult: it launches the given
// Intent and returns the ActivityResult. The real ActivityResultContracts do the work.
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

public final class b0_2 extends ActivityResultContract<Object, Object> {
    private final ActivityResultContracts.StartActivityForResult contract;

    public b0_2(int kind) {
        if (kind != 4) {
            throw new IllegalArgumentException("unknown contract kind " + kind);
        }
        contract = new ActivityResultContracts.StartActivityForResult();
    }

    @Override
    public Intent createIntent(Context context, Object input) {
        return contract.createIntent(context, (Intent) input);
    }

    @Override
    public Object parseResult(int resultCode, Intent intent) {
        return contract.parseResult(resultCode, intent);
    }
}
