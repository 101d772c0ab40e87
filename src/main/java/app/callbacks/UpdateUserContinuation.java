package app.callbacks;

import android.widget.Toast;

import br.talvoria.flamengo.MainActivity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import models.user.UserModel;

import utils.repository.model.ApiResponse;

/**
 * With an empty context no dispatcher is chosen, so this resumes on the caller's thread. Only a
 * Success result updates the stored data; any other result shows an error message.
 */
public final class UpdateUserContinuation implements Continuation {
    @Override
    public final CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }

    @Override
    public final void resumeWith(Object obj) {
        if (obj instanceof ApiResponse.Success) {
            MainActivity.prefs.F("prts:type:11FsERC$*sdaQ!2", ((UserModel) ((ApiResponse.Success) obj).getData()).getType());
            // 0 is Toast.LENGTH_SHORT.
            Toast.makeText(MainActivity.startMenu, "Dados alterados com sucesso!", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(MainActivity.startMenu, "Erro ao alterar dados!", Toast.LENGTH_SHORT).show();
        }
    }
}
