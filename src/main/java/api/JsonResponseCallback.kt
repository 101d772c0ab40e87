/*
 * Turns a JSON reply into a result and resumes a waiting coroutine with it, choosing the parsing
 * by kind. Kind 0 reads badge items into an ApiResponse2. Kind 1 reads position items into a
 * DocsResponse, and any other kind reads a single BadgeModel into a DocsResponse. Missing or
 * unreadable data becomes a result carrying a message string from the activity's resources, so the
 * caller gets a value rather than an exception.
 */
package api

import android.app.Activity
import api.response.DocsResponse
import br.talvoria.flamengo.R
import com.google.gson.Gson
import data.BadgeData
import data.PositonData
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import badges.BadgeModel
import org.json.JSONException
import org.json.JSONObject
import utils.async.AsyncCall.AsyncCallback

/**
 * The activity is used only to look up message strings, and continuation must not have been
 * resumed yet, because each reply resumes it.
 */
class JsonResponseCallback(val kind: Int, val continuation: Continuation<Any?>, val activity: Activity) : AsyncCallback {

    override fun onResponse(json: JSONObject?) {
        when (kind) {
            0 -> {
                // The status is accepted under either "status" or "Status". With neither key, -1
                // makes the status check below fail.
                val status = when {
                    json?.has("status") == true -> json.getInt("status")
                    json?.has("Status") == true -> json.getInt("Status")
                    else -> -1
                }

                // Processa apenas se "Object" está presente e o status é 200
                if (json?.has("Object") == true && status == 200) {
                    try {
                        val gson = Gson()
                        // The "itens" value is read as a string holding a JSON array, so Gson
                        // parses it separately from the surrounding JSONObject.
                        val data = gson.fromJson(
                            json.getJSONObject("Object").getString("itens"),
                            Array<BadgeData>::class.java
                        )

                        // Null and empty both yield ok with an empty list, so callers see success
                        // rather than an error when there are no badges.
                        if (data.isNullOrEmpty()) {
                            // Retorna lista vazia se data for nulo ou vazio
                            continuation.resume(ApiResponse2(true, badges = emptyList()))
                        } else {
                            // Sucesso com os dados
                            continuation.resume(ApiResponse2(true, badges = ArrayList(data?.asList())))
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        // Resume com erro em caso de exceção JSON
                        continuation.resume(ApiResponse2(false, message = activity.resources.getString(R.string.msgErro)))
                    }
                } else {
                    continuation.resume(ApiResponse2(false, message = activity.resources.getString(R.string.msgErro)))
                }
            }

            // Every outcome in this branch reports ok = true, including a missing Object or a
            // JSONException. Absence of data is signalled by the msgFatura message instead of
            // docs.
            1 -> {
                // Processa apenas se "Object" está presente
                if (json?.has("Object") == true) {
                    try {
                        val gson = Gson()
                        val data = gson.fromJson(
                            json.getJSONObject("Object").getString("itens"),
                            Array<PositonData>::class.java
                        )

                        // Retorna sucesso com os dados quando não for nulo
                        if (data != null) {
                            // The parsed array is copied into a mutable ArrayList.
                            continuation.resume(DocsResponse(ok = true,docs = ArrayList(listOf(*data))))
                        } else {
                            continuation.resume(DocsResponse(ok = true,message = activity.resources.getString(R.string.msgFatura)))
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        // Em caso de exceção, retorna um DocsResponse com mensagem de erro
                        continuation.resume(DocsResponse(ok = true,message = activity.resources.getString(R.string.msgFatura)))
                    }
                } else {
                    continuation.resume(DocsResponse(ok = true,message = activity.resources.getString(R.string.msgFatura)))
                }
            }

            else -> {
                // Here Object itself is parsed as one BadgeModel rather than as a list of items.
                if (json?.has("Object") == true) {
                    try {
                        val gson = Gson()
                        // getString renders a JSON array as text, so an empty array shows up as
                        // "[]" and yields a result with neither regulation nor message.
                        if (json.getString("Object") != "[]") {
                            val regulation = gson.fromJson(json.getString("Object"), BadgeModel::class.java)
                            if (regulation != null) {
                                continuation.resume(DocsResponse(ok = true,regulation = regulation))
                            } else {
                                continuation.resume(DocsResponse(ok = true,message = activity.resources.getString(R.string.msgFatura)))
                            }
                        } else {
                            continuation.resume(DocsResponse(ok = true))
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        continuation.resume(DocsResponse(ok = true,message = activity.resources.getString(R.string.msgFatura)))
                    }
                } else {
                    continuation.resume(DocsResponse(ok = true,message = activity.resources.getString(R.string.msgFatura)))
                }
            }
        }
    }

}
