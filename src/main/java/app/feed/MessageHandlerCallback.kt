package app.feed

import android.os.Handler
import android.os.Message
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import br.talvoria.flamengo.R
import com.google.gson.Gson
import data.AtletaData
import data.PalpiteData
import data.PositonData
import data.QuizData
import fragments.OldPesquisaFragment
import fragments.PalpitesFragment
import org.json.JSONObject

/**
 * Takes a screen's request result (the "opId", "response" and "success" a screen's
 * onOperationComplete packs) on the handler's thread; kind names the screen. Kind 3 is the
 * survey: opId 0 shows the survey that came back (with its results when the server says so) and
 * opId 2, a sent answer, loads it again. Kind 4 is the guesses screen: opId 0 fills its card, opId 1
 * (the guesses sent) confirms and loads the card again, opId 2 opens the player picker. The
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
        if (!fragment.isAdded) {
            return
        }
        if (!success) {
            // A refused send keeps the answers on screen and shows why.
            if (opId == 1) Toast.makeText(fragment.hostActivity, serverMessage(json, fragment.resources.getString(R.string.error_in_process)), Toast.LENGTH_LONG).show()
            return
        }
        when (opId) {
            0 -> if (json.has("object")) fragment.populateCard(Gson().fromJson(json.getString("object"), PalpiteData::class.java))
            1 -> {
                // Sent: the server's confirmation, then the kept palpite is shown again from its summary card.
                Toast.makeText(fragment.hostActivity, serverMessage(json, ""), Toast.LENGTH_LONG).show()
                (fragment.viewHolder.a as FrameLayout).removeAllViews()
                (fragment.viewHolder.b as View).visibility = View.INVISIBLE
                fragment.viewsByIndex.clear()
                fragment.answersByIndex.clear()
                fragment.loadCurrentPalpite()
            }
            2 -> {
                // The players to pick from, with the positions their rows name.
                val players = json.getJSONObject("object")
                fragment.showList(list(players, "itens", AtletaData::class.java), list(players, "posicoes", PositonData::class.java))
            }
        }
    }

    /** The list under key, each item read as type. */
    private fun <T> list(json: JSONObject, key: String, type: Class<T>): ArrayList<T> {
        val items = json.getJSONArray(key)
        val result = ArrayList<T>(items.length())
        for (i in 0 until items.length()) {
            result.add(Gson().fromJson(items.getString(i), type))
        }
        return result
    }

    /** The server's "message" (or "Message"), else the fallback. */
    private fun serverMessage(json: JSONObject, fallback: String): String {
        val message = json.optString("message", json.optString("Message", ""))
        return if (message.isEmpty()) fallback else message
    }
}
