package research;

import java.util.List;

import data.ResearchData;
import repository.games.ResearchRepository$IAsyncOperationSetPesquisa;

/**
 * Takes the reply to an open answer: the question keeps the text sent and is marked answered, and
 * then the screen's callback runs. A failure goes to the view model's text.
 */
public final class OpenAnswerResultHandler implements ResearchRepository$IAsyncOperationSetPesquisa {
    public final ResearchViewModel viewModel;
    public final Runnable callback;
    public final String answer;

    public OpenAnswerResultHandler(ResearchViewModel viewModel, Runnable callback, String answer) {
        this.viewModel = viewModel;
        this.callback = callback;
        this.answer = answer;
    }

    @Override
    public void onPesquisaSaved(int grupoId, List respostas) {
        ResearchData current = viewModel.currentResearch.getValue();
        if (current != null) {
            current.setOpenAnswerValue(answer);
            current.setAnswered(true);
            viewModel.currentResearch.setValue(current);
        }
        callback.run();
    }

    @Override
    public void onFailure(String msg) {
        viewModel.text.setValue(msg);
    }
}
