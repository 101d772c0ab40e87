/*
 * Runs a timed quiz one question at a time. onCreate reads the quiz extras and asks for the
 * question with requestQuiz. onOperationComplete hands every server reply to handler as a Bundle
 * holding opId, response and success. showQuestion draws a question with shuffled answer rows and
 * starts a fresh countdown in countDownTimer; showAnswers cancels that countdown, marks the right
 * and chosen answers, updates correctCount and posts the result to setQuiz. onStop cancels both
 * timers and sets paused, so the next onResume ends the open countdown instead of resuming it.
 */
package br.talvoria.flamengo;

import navigation.BackPressCallback;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedDispatcher;

import app.cashback.ui.AnswerClickListener;
import app.callbacks.PlayerViewHolder;
import app.callbacks.QuizClickListener;
import app.callbacks.QuizCountDownTimer;
import app.feed.AppUtils;
import app.photo.ImageLoader2;

import com.twitter.sdk.android.core.models.c_2;

import guard.ActivityGuard;

import data.QuizData;
import data.RespostasData;

import gb.ApiRequest;

import handlers.HandlerCallback;

import java.util.Collections;
import java.util.Hashtable;
import java.util.List;

import org.json.JSONObject;

import logging.Logger2;

import utils.AsyncOperation;

public class QuizActivity
        extends MainActivity
        implements AsyncOperation.IAsyncOpCallback {

    /**
     * Quiz title, image address and "n/m" progress string, all taken from the launching intent;
     * title fills the overlay text of every question.
     */
    public String  title;
    public String  imageUrl;
    public String  progressText;

    /**
     * currentQuestion starts at the n of the progress extra and grows by one in each showQuestion,
     * so with "3/10" the first question shown is labelled 4/10; reaching totalQuestions makes that
     * question the last.
     */
    public int     quizId;
    public int     currentQuestion;
    public int     totalQuestions;
    /**
     * Starts from the "acertos" extra and rises only in showAnswers, when the chosen answer is
     * marked correct.
     */
    public int     correctCount = 0;
    /**
     * Holds the current question's getTempo(); it sizes the countdown and is the base from which
     * elapsed answer time is computed.
     */
    public int     timeSeconds;

    public boolean fullScreen  = false;
    /**
     * answering is true while a question awaits an answer (set in showQuestion) and false once
     * showAnswers runs; finished marks that the final question was answered; paused is set by
     * onStop and cleared by onResume.
     */
    public boolean answering   = true;
    public boolean finished    = false;
    public boolean quizPassed  = false;
    public boolean paused      = false;

    /**
     * Per-question countdown. It is created anew for each question with that question's time.
     * The separate timer field is started only after a real, non-final answer.
     */
    public QuizCountDownTimer countDownTimer;
    public QuizCountDownTimer timer;
    public PlayerViewHolder     ui;
    public List<RespostasData>       answers;
    public QuizData             quizData;

    /**
     * Built during construction without an explicit Looper, so it posts to the thread that created
     * the activity; every network reply reaches it through onOperationComplete.
     */
    public final Handler handler = new Handler(new HandlerCallback(this, 19));

    public static final int RESULT_NONE       = 0;

    // FUNÇÕES E AÇÕES DE PRIMEIRO NÍVEL

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the guard check fails, the activity finishes before any layout, timer or request
        // exists.
        if (!ActivityGuard.check(new ActivityGuard(this))) {
            finish();
            return;
        }
        setContentView(R.layout.quizlayout);
        LinearLayout snackbarContainer = (LinearLayout) findViewById(R.id.snackbar_layout);

        OnBackPressedDispatcher onBackPressedDispatcher = getOnBackPressedDispatcher();
        // Back presses go through this dispatcher callback rather than an onBackPressed override.
        BackPressCallback callback = new BackPressCallback(8, this, false);
        onBackPressedDispatcher.addCallback(callback);

        Intent intent = getIntent();
        quizId = intent.getIntExtra("id", 0);
        intent.getIntExtra("color", 0);
        title = intent.getStringExtra("tittle");
        imageUrl = intent.getStringExtra("img");
        progressText = intent.getStringExtra("quant");
        correctCount = intent.getIntExtra("acertos", 0);
        fullScreen = intent.getBooleanExtra("fullScreen", false);

        Object[] logArgs = new Object[]{"Quiz: " + correctCount};
        Logger2.log(logArgs);

        if (fullScreen) {
            getWindow().getDecorView().setSystemUiVisibility(4871);
        }

        // The "quant" extra must be "n/m" with two integers, e.g. "0/5" gives currentQuestion 0
        // and totalQuestions 5; a missing extra, a missing slash or a non-numeric part throws here
        // and aborts onCreate.
        String[] parts = progressText.split("/");
        currentQuestion = Integer.parseInt(parts[0]);
        totalQuestions = Integer.parseInt(parts[1]);

        // Created once and reused; showAnswers starts it only after a real answer that is not the
        // last one.
        timer = new QuizCountDownTimer(this);

        // All views are looked up once and kept in ui, which every later UI step reads.
        PlayerViewHolder holder = new PlayerViewHolder();
        holder.scrollView = findViewById(R.id.quizmain);
        holder.bodyLayout = findViewById(R.id.quizWrapper);
        holder.contentLayout = findViewById(R.id.cardwrapper);
        holder.overlayText = findViewById(R.id.heart_count_txt_quiz);
        LinearLayout headerSection = findViewById(R.id.question_view);
        holder.timerProgress = findViewById(R.id.progressBarClockQuiz);
        holder.timerText = findViewById(R.id.textClockQuiz);
        holder.seekBar = findViewById(R.id.selection_start_txt_quiz);
        holder.positionText = findViewById(R.id.selection_end_txt_quiz);
        holder.durationText = findViewById(R.id.details_total_time_quiz);
        holder.headerLayout = findViewById(R.id.question_container);
        holder.footerLayout = findViewById(R.id.correcao_view);
        holder.actionButton = findViewById(R.id.proxima_btn);
        holder.labelText = findViewById(R.id.status_text_quiz);
        holder.iconLayout = findViewById(R.id.holder);
        holder.titleText = findViewById(R.id.exibicao);
        holder.coinsText = findViewById(R.id.dotsquestao);
        holder.imageView = findViewById(R.id.itemImage);
        ui = holder;

        ImageLoader2.fetch(40, quizId, this);

        // The question arrives later through onOperationComplete, so ui must already be filled
        // before this call.
        requestQuiz(quizId);
        // Mode 0 is the action button's default behaviour; showQuestion swaps in mode 2 on the
        // last question.
        ui.actionButton.setOnClickListener(
                new QuizClickListener(this, 0)
        );
        ui.labelText.setOnClickListener(
                new QuizClickListener(this, 1)
        );
    }

    @Override
    public final void onResume() {
        // True only after onStop: the bar and clock are zeroed and the countdown's own finish
        // handling runs at once, so leaving the app during a question ends that question rather
        // than resuming its remaining time.
        if (paused) {
            ui.timerProgress.setProgress(0);
            ui.timerText.setText(String.valueOf(0));

            QuizCountDownTimer countDownTimer = this.countDownTimer;
            if (countDownTimer != null) {
                countDownTimer.onFinish();
            }

            paused = false;
        }
        super.onResume();
    }

    @Override
    public final void onStop() {
        // Both timers are cancelled because a CountDownTimer keeps ticking while the activity is
        // stopped.
        paused = true;

        CountDownTimer countdown = countDownTimer;
        if (countdown != null) {
            countdown.cancel();
        }

        CountDownTimer timeCountdown = timer;
        if (timeCountdown != null) {
            timeCountdown.cancel();
        }

        super.onStop();
    }

    // REQUISIÇÕES DE REDE BAIXO NÍVEL

    public final void requestQuiz(int quizId) {

        // Operation code 0 marks the reply as the getQuiz result when it reaches
        // onOperationComplete; the quiz id travels as the "id" parameter.
        ApiRequest request = new ApiRequest(this.activity);
        request.appendNullableParam(quizId, "id");
        request.operationCode = 0;
        request.operationCallback = this;
        request.sendGetRequest("getQuiz");
    }

    /**
     * Reports a question that ended without a chosen answer: answerId -1 leaves idResposta out,
     * timeout is 1 and the full timeSeconds goes as tempo; quizData must already be set by
     * showQuestion. E.g. tempo 20 sends idPergunta, timeout 1 and tempo 20.0.
     */
    public final void sendSetQuiz() {
        ApiRequest request = new ApiRequest(this.activity);
        int id = quizData.getId();
        Hashtable hashtable = buildParams(timeSeconds, id, -1, 1);
        JSONObject jsonObject = new JSONObject(hashtable);
        request.jsonBody = jsonObject.toString();
        // Same operation code 1 as the answered path in showAnswers, so both setQuiz replies are
        // handled alike.
        request.operationCode = 1;
        request.operationCallback = this;
        request.sendPostRequest("setQuiz");
    }

    @Override
    public final void onOperationComplete(int opId, JSONObject response, boolean success) {
        // The reply is copied into a Bundle and queued on handler instead of touching views here,
        // which keeps all UI work on the handler's thread.
        Message message = new Message();

        Bundle bundle = AppUtils.createBundle(opId, "opId");
        com.yubico.yubikit.core.a_2.t(response, bundle, "response", "success", success);
        message.setData(bundle);
        handler.sendMessage(message);
    }

    // COMPOSIÇÃO E FORMATAÇÃO DE DADOS

    public static Hashtable buildParams(float seconds, int questionId, int answerId, int timeout) {
        // Negative answerId or timeout and non-positive seconds are left out. For example
        // buildParams(7.5f, 12, 3, -1) yields idPergunta 12, idResposta 3 and tempo 7.5 with no
        // timeout key.
        Hashtable hashtable = new Hashtable();
        hashtable.put("idPergunta", questionId);
        if (answerId >= 0) {
            hashtable.put("idResposta", answerId);
        }
        if (timeout >= 0) {
            hashtable.put("timeout", timeout);
        }
        if (seconds > 0.0f) {
            hashtable.put("tempo", seconds);
        }
        return hashtable;
    }

    // FLUXOS DE INTERFACE

    public final void showQuestion(final QuizData quizData) {
        // Stored so showAnswers and sendSetQuiz can later read its id, coin reward and answers.
        this.quizData = quizData;
        answers = quizData.getRespostas();
        answering = true;
        currentQuestion += 1;

        // The correction footer and icon area of the previous question stay hidden until
        // showAnswers shows them again.
        ui.footerLayout.setVisibility(View.INVISIBLE);
        ui.iconLayout.setVisibility(View.INVISIBLE);
        ui.scrollView.scrollTo(0, 0);

        if (imageUrl != null && !imageUrl.trim().isEmpty()) {
            ImageLoader2.show(this, imageUrl, ui.imageView);
        }

        ui.overlayText.setText(title);
        ui.durationText.setText(quizData.getPergunta());
        ui.timerProgress.setVisibility(View.VISIBLE);
        // The bar starts full at getTempo(); what it still shows is what showAnswers subtracts
        // from timeSeconds.
        ui.timerProgress.setMax(quizData.getTempo());
        ui.timerProgress.setProgress(quizData.getTempo());

        String progress = currentQuestion + "/" + totalQuestions;
        ui.seekBar.setText("Questão " + progress);

        // Singular label for 0 or 1 correct answers, plural from 2 up.
        String correctText = androidx.privacysandbox.ads.adservices.java.internal.a_2.n(String.valueOf(correctCount))
                .append(correctCount > 1 ? " Acertos" : " Acerto").toString();

        ui.positionText.setText(correctText);
        ui.timerText.setText(String.valueOf(quizData.getTempo()));

        // Shuffles the list in place, so each question shows its answers in a new order.
        Collections.shuffle(answers);

        List<RespostasData> respostas = answers;
        try {
            // Rows left from a previous question or answer are removed before new ones are
            // inflated.
            if (ui.headerLayout.getChildCount() > 0) {
                ui.headerLayout.removeAllViews();
            }
            for (RespostasData item : respostas) {
               View moeda = LayoutInflater.from(activity).inflate(R.layout.quest_option, null, false);
                TextView questionText = moeda.findViewById(R.id.question_text);
                TextView answerText = moeda.findViewById(R.id.answer_text);
                ProgressBar count = moeda.findViewById(R.id.percentage_progress);
                questionText.setText(item.getResposta());
                questionText.setTextColor(getResources().getColor(R.color.preto_tabloide_novo));
                count.setProgress(0);
                // Each row's listener gets the whole list and its own answer, which is what
                // showAnswers needs to redraw every row.
                moeda.setOnClickListener(
                        new AnswerClickListener(this, respostas, item,4)
                );
                ui.headerLayout.addView(moeda);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(activity, getResources().getString(R.string.error), Toast.LENGTH_SHORT).show();
            finish();
        }

        // An existing countdown is cancelled and a new one is built for this question. timeSeconds,
        // used for elapsed time and timeouts, takes this question's getTempo().
        CountDownTimer countDownTimer = this.countDownTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        {
            timeSeconds = quizData.getTempo();
            // The countdown runs one second past the question's time, e.g. getTempo() 20 gives
            // 21000 ms.
            int timeInMillis = (timeSeconds + 1) * 1000;
            QuizCountDownTimer newTimer = new QuizCountDownTimer(this, timeInMillis);
            this.countDownTimer = newTimer;
            newTimer.start();
        }

        // After the increment at the top, this holds on the last question, so the action button
        // switches to mode 2.
        if (currentQuestion >= totalQuestions) {
            ui.actionButton.setOnClickListener(
                    new QuizClickListener(this, 2)
            );
        }
    }

    /**
     * selectedId is the chosen answer's id, or 0 or less when none was picked. Rows are rebuilt
     * without click listeners, so a second answer cannot be picked; an id matching no row counts
     * as incorrect.
     */
    public final void showAnswers(int selectedId, List<RespostasData> respostas) {
        try {
            if (ui.headerLayout.getChildCount() > 0) {
                ui.headerLayout.removeAllViews();
            }

            // Stopping the countdown first keeps its finish handling from running after an answer.
            CountDownTimer countDownTimer = this.countDownTimer;
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }

            boolean answeredCorrectly = false;
            answering = false;
            ui.labelText.setVisibility(View.VISIBLE);

            for (RespostasData respostasData : respostas) {
                View answerView = LayoutInflater.from(activity).inflate(R.layout.quest_option, null, false);

                TextView questionText = answerView.findViewById(R.id.question_text);
                ImageView counterIcon = answerView.findViewById(R.id.quest_count);
                TextView answerText = answerView.findViewById(R.id.answer_text);
                ProgressBar percentageProgress = answerView.findViewById(R.id.percentage_progress);

                questionText.setText(respostasData.getResposta());
                questionText.setTextColor(getResources().getColor(R.color.preto_tabloide_novo));
                percentageProgress.setProgress(0);

                // Correct answers get the check icon whether chosen or not.
                if (respostasData.getCorreto() == 1) {
                    counterIcon.setVisibility(View.VISIBLE);
                    counterIcon.setImageResource(R.drawable.check);
                }

                // The chosen row is filled to 100 and, if wrong, gets the hit icon instead.
                if (selectedId == respostasData.getId()) {
                    answeredCorrectly = (respostasData.getCorreto() == 1);

                    percentageProgress.setProgress(100);

                    if (respostasData.getCorreto() != 1) {
                        counterIcon.setVisibility(View.VISIBLE);
                        counterIcon.setImageResource(R.drawable.hit);
                    }
                }

                ui.headerLayout.addView(answerView);
            }

            // Scrolls to the bottom so the footer with the verdict is in view.
            ui.scrollView.scrollTo(0, ui.bodyLayout.getHeight());

            if (answeredCorrectly) {
                correctCount = correctCount + 1;
                String result = String.valueOf(correctCount);
                StringBuilder resultBuilder = new StringBuilder();
                resultBuilder.append(result);

                String suffix;
                if (correctCount > 1) {
                    StringBuilder suffixBuilder = new StringBuilder();
                    suffixBuilder.append(" ");
                    suffixBuilder.append(activity.getResources().getString(R.string.acertos));
                    suffix = suffixBuilder.toString();
                } else {
                    StringBuilder suffixBuilder = new StringBuilder();
                    suffixBuilder.append(" ");
                    suffixBuilder.append(activity.getResources().getString(R.string.acerto));
                    suffix = suffixBuilder.toString();
                }

                resultBuilder.append(suffix);
                String formattedResult = resultBuilder.toString();

                ui.positionText.setText(formattedResult);
                ui.titleText.setText(activity.getResources().getString(R.string.correct));
                // Only a correct answer shows the coin reward (50 coins read "+50") and passes it
                // to c_2.a0 with the content layout.
                ui.coinsText.setText("+" + quizData.getMoedasVitoria());
                ui.coinsText.setVisibility(View.VISIBLE);
                c_2.a0(
                        activity,
                        ui.contentLayout,
                        quizData.getMoedasVitoria()
                );
            } else {
                ui.titleText.setText(activity.getResources().getString(R.string.incorrect));
                ui.coinsText.setVisibility(View.GONE);
            }

            // On the last question only finished is set; otherwise the reused timer starts, and
            // only after a real answer.
            if (currentQuestion >= totalQuestions) {
                finished = true;
            } else if (selectedId > 0) {
                timer.start();
            }

            ui.footerLayout.setVisibility(View.VISIBLE);
            ui.iconLayout.setVisibility(View.VISIBLE);

            if (selectedId > 0) {
                Object[] objArr = new Object[1];

                // Elapsed time is timeSeconds minus what the bar still shows, e.g. tempo 30 with
                // progress 12 sends 18.0; a result of 0 makes buildParams drop the tempo key.
                float tempo = timeSeconds;
                float progressSeconds = ui.timerProgress.getProgress();
                float elapsed = tempo - progressSeconds;

                String elapsedStr = String.valueOf(elapsed);
                objArr[0] = elapsedStr;
                Logger2.log(objArr);

                ApiRequest request = new ApiRequest(this.activity);
                int quizId = quizData.getId();
                // Timeout -1 keeps the timeout key out, so the server gets idPergunta, idResposta
                // and usually tempo.
                Hashtable params = buildParams(elapsed, quizId, selectedId, -1);

                JSONObject json = new JSONObject(params);
                request.jsonBody = json.toString();

                request.operationCode = 1;
                request.operationCallback = this;

                request.sendPostRequest("setQuiz");
            } else {
                // With no answer, the button shows the next label and the timeout report goes out
                // through sendSetQuiz.
                String nextText = this.activity.getResources().getString(R.string.proximo);
                ui.actionButton.setText(nextText);
                sendSetQuiz();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(
                    activity,
                    getResources().getString(R.string.error),
                    Toast.LENGTH_SHORT
            ).show();
            finish();
        }
    }

    public final void finishWithResult() {
        // Result code 2 when quizPassed is set, otherwise 0, then the activity closes.
        if (quizPassed) {
            setResult(2);
        } else {
            setResult(0);
        }
        finish();
    }

}
