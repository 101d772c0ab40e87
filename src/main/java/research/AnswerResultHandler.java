package research;

import java.util.List;

import data.ResearchData;
import repository.games.ResearchRepository$IAsyncOperationSetPesquisa;

/**
 * Takes the reply to a chosen alternative: the question is marked answered with the answers and
 * their percentages, and then the screen's callback runs. A failure goes to the view model's text.
 */
public final class AnswerResultHandler implements ResearchRepository$IAsyncOperationSetPesquisa {
    public final ResearchViewModel viewModel;
    public final Runnable callback;

    public AnswerResultHandler(ResearchViewModel viewModel, Runnable callback) {
        this.viewModel = viewModel;
        this.callback = callback;
    }

    @Override
    public void onPesquisaSaved(int grupoId, List respostas) {
        ResearchData current = viewModel.currentResearch.getValue();
        if (current != null) {
            current.setAnswered(true);
            if (!respostas.isEmpty()) {
                current.setAlternatives(respostas);
            }
            viewModel.currentResearch.setValue(current);
        }
        callback.run();
    }

    @Override
    public void onFailure(String msg) {
        viewModel.text.setValue(msg);
    }
}
