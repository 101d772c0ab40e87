/*
 * Fills a cashback dialog from the fragment arguments each time it is shown. Text comes from the
 * header, tag, title, message and actions_title keys. The actions key holds a JSON array whose
 * elements Gson turns into CashbackAction objects, each rendered as a styled button. onCreateView
 * must run first, since onShow and addActionButton use the views it stores. The CashbackViewModel
 * is taken from the activity, so it is shared with the activity and with other fragments that use
 * that scope.
 */
package app.cashback

import br.talvoria.flamengo.R
import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.ui.tracking.ConfigTaskAdapter
import cashback.CashbackViewModel
import com.google.firebase.messaging.q_2
import com.google.gson.Gson
import features.cashback.data.CashbackAction
import fragments.LazyLoadFragment
import org.json.JSONArray
import org.json.JSONException

class CashbackDialogFragment : LazyLoadFragment() {
    lateinit var viewModel: CashbackViewModel
    lateinit var views: q_2

    override fun onShow() {
        viewModel = ViewModelProvider(requireActivity())[CashbackViewModel::class.java]
        viewModel.selectedPage.l(273)

        // Set title and message
        arguments.let {
            if (it != null) {
                if (it.containsKey("header")) {
                    // header and tag are only passed to the view model when present; a missing key
                    // leaves that stream untouched by this call.
                    viewModel.loading.l(it.getString("header"))
                }
                if (it.containsKey("tag")) {
                    viewModel.navigation.l(it.getString("tag"))
                }
                (views.a as TextView).text = it.getString("title")
                (views.b as TextView).text = it.getString("message")
                if (it.containsKey("actions_title")) {
                    (views.d as TextView).text = it.getString("actions_title")
                }
                (views.c as LinearLayout).removeAllViews()
                if (it.containsKey("actions")) {
                    try {
                        val gson = Gson()
                        val jsonArray = JSONArray(it.getString("actions"))
                        for (i in 0..<jsonArray.length()) {
                            // getString turns each element into its JSON text, so elements may be
                            // objects. A JSONException ends the loop and keeps the buttons added
                            // so far.
                            val jsonObject = jsonArray.getString(i)
                            addActionButton(gson.fromJson(jsonObject, features.cashback.data.CashbackAction::class.java))
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
        }

        // Also reached when arguments are null, so the spinner is always cleared.
        viewModel.success.l(false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_cashback_dialog, container, false)
        views = q_2().apply {
            // Field roles used elsewhere: a is the title, b the message, c the button container
            // and d the actions title.
            a = view.findViewById<TextView>(R.id.title)
            b = view.findViewById<TextView>(R.id.message)
            c = view.findViewById<LinearLayout>(R.id.actions_container)
            d = view.findViewById<TextView>(R.id.actions_title)
        }

        return view
    }

    fun addActionButton(action: features.cashback.data.CashbackAction?) {
        if (action != null) {
            val style = action.getStyle()
            val title = action.getTitle()
            val activity: Activity = this.requireActivity()
            val container: ViewGroup = views.c as LinearLayout
            val onClick = ConfigTaskAdapter(6, this, action)
            // Inflated against the container without attaching, so it gets the container's layout
            // params; it is added to the container at the end.
            val buttonView: View = LayoutInflater.from(activity).inflate(R.layout.item_cashback_button, container, false)

            val button: Button = buttonView.findViewById<Button>(R.id.button)!!

            // Style the button based on action
            when (style) {
                1 -> button.setBackgroundTintList(
                    ColorStateList.valueOf(Color.parseColor("#333333"))
                )

                2 -> button.setBackgroundTintList(
                    ColorStateList.valueOf(Color.parseColor("#C3281E"))
                )

                3 -> {
                    button.setAllCaps(false)
                    button.setElevation(0f)
                    button.setTextColor(Color.parseColor("#2D2D2D"))
                    // OR keeps the paint flags already set and adds underlining.
                    button.setPaintFlags(button.getPaintFlags() or Paint.UNDERLINE_TEXT_FLAG)
                    button.setBackgroundColor(Color.TRANSPARENT)
                }
            }

            button.setText(title)
            button.setOnClickListener(ClickDispatcher(onClick, 2))

            container.addView(buttonView)
        }
    }
}
