/*
 * Checks that TakeoverViewModel reports the takeovers added to it, with the position it is given,
 * to its repository. The repository is a Java fake of suspend functions. Returning a value instead
 * of suspending completes each call at once, so idling the main looper is enough for the report to
 * finish.
 */
package solsato;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import app.solsato.viewmodel.TakeoverViewModel;
import com.garrevio.solsato.model.NavData;
import com.garrevio.solsato.model.TakeoverCTA;
import com.garrevio.solsato.model.TakeoverModel;
import com.garrevio.solsato.repositories.TakeoverRepository;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TakeoverViewModelTest {

    @Test
    public void reportSendsEachSelectedIdOnceWithThePosition() {
        List<Object> sent = new ArrayList<>();
        TakeoverRepository repository = new TakeoverRepository() {
            @Override public Object getSolsato(int page, Continuation<? super List<TakeoverModel>> c) {
                return new ArrayList<TakeoverModel>();
            }
            @Override public Object setSolsato(ArrayList<String> tracks, Integer position, Continuation<? super Unit> c) {
                sent.add(tracks);
                sent.add(position);
                return Unit.INSTANCE;
            }
        };
        TakeoverViewModel viewModel = new TakeoverViewModel(repository);
        TakeoverCTA cta = new TakeoverCTA("", new NavData("", 0, -1, -1, "", "", false));
        // The ids are 3, 3 and 8. The duplicate must be sent only once, as text, in the order
        // first added.
        viewModel.addTakeover(new TakeoverModel(3, "", "", "", "", cta, null, null, null, null, null));
        viewModel.addTakeover(new TakeoverModel(3, "", "", "", "", cta, null, null, null, null, null));
        viewModel.addTakeover(new TakeoverModel(8, "", "", "", "", cta, null, null, null, null, null));
        viewModel.reportTakeover(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(Arrays.asList("3", "8"), 2), sent);
    }
}
