package app.feed

import android.os.Handler
import android.os.Message
import br.talvoria.flamengo.R
import com.google.gson.Gson
import data.PalpiteData
import data.QuizData
import fragments.OldPesquisaFragment
import fragments.PalpitesFragment
import org.json.JSONObject

/**
 * Takes a screen's request result (the "opId", "response" and "success" a screen's
 * onOperationComplete packs) on the handler's thread; kind names the screen. Kind 3 is the
 * survey: opId 0 shows the survey that came back (with its results when the server says so) and
 * opId 2, a sent answer, loads it again. Kind 4 is the guesses screen: opId 0 fills its card. The
 * tweet list (0) and the expanded tweet (5) send no request whose result they handle, so their
 * messages stay unhandled, as does any other kind.
 */
class MessageHandlerCallback(val target: Any, val kind: Int) : Handler.Callback {

    override fun handleMessage(msg: Message): Boolean {
        val data = msg.data
        val opId = data.getInt("opId")
        val success = data.getBoolean("success")
        val response = data.getString("response")
        val json = if (response.isNullOrEmpty()) JSONObject() else JSONObject(response)
        return when (kind) {
            3 -> {
                onSurveyResult(target as OldPesquisaFragment, opId, success, json)
                true
            }
            4 -> {
                onGuessResult(target as PalpitesFragment, opId, success, json)
                true
            }
            else -> false
        }
    }

    private fun onSurveyResult(fragment: OldPesquisaFragment, opId: Int, success: Boolean, json: JSONObject) {
        // The loading dialog opened with the request closes whatever the answer.
        try {
            fragment.pesquisa.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (!fragment.isAdded) {
            return
        }
        if (!success || !json.has("object")) {
            fragment.showMessage(serverMessage(json, fragment.resources.getString(R.string.error_in_process)))
            return
        }
        when (opId) {
            0 -> {
                val quiz = Gson().fromJson(json.getString("object"), QuizData::class.java)
                fragment.showQuiz(quiz)
                if (quiz.showResults == 1) {
                    fragment.answered = true
                    fragment.showResults(quiz)
                }
            }
            2 -> if (fragment.questionId > 0) fragment.loadPesquisaForQuestion(fragment.questionId) else fragment.loadPesquisa()
        }
    }

    private fun onGuessResult(fragment: PalpitesFragment, opId: Int, success: Boolean, json: JSONObject) {
        try {
            fragment.userSession?.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (opId == 0 && success && json.has("object") && fragment.isAdded) {
            fragment.populateCard(Gson().fromJson(json.getString("object"), PalpiteData::class.java))
        }
    }

    /** The server's "message" (or "Message"), else the fallback. */
    private fun serverMessage(json: JSONObject, fallback: String): String {
        val message = json.optString("message", json.optString("Message", ""))
        return if (message.isEmpty()) fallback else message
    }
}
