/*
 * Bundles two untyped slots, first and second, with a kind tag so one class can act as a view
 * binding, a protobuf name resolver, a resource-string lookup, a module list holder and several
 * async callbacks. Each constructor fills the slots for one role. Each interface method casts the
 * slots back to the types its role expects, so calling it on a holder built for another role
 * throws. The name-resolution methods share resolveNames, which walks a qualified-name chain
 * through the two tables.
 */
package app.ui4

import br.talvoria.flamengo.R
import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import app.video.VideoCategoryLoader
import checks.ContextChecks
import com.google.android.material.progressindicator.LinearProgressIndicator
import results.ErrorResult
import results.ResultWrapper
import repository.videos.`CategoriaVideoRepository$AsyncResponse` as AsyncResponse
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.QualifiedNameTable as RecordTable
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.QualifiedNameTable.QualifiedName as StringRecord
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.StringTable as StringTable
import support.PartitionedNames
import modules.ModuleIds
import modules.ModuleInfo
import modules.ModuleState
import utils.async.AsyncCall.AsyncCallback
import androidx.viewbinding.ViewBindings as ViewLookup
import java.util.LinkedList
import kotlin.coroutines.Continuation
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.NameResolver
import org.json.JSONObject

/**
 * Only toString reads kind, and it switches only on 8.
 */
class DataHolder(val kind: Int) : AsyncCallback, ViewBinding, NameResolver, AsyncResponse {
    @JvmField var first: Any? = null
    @JvmField var second: Any? = null

    /**
     * Fills the slots directly, as bind does for kind 3; onResponse expects first to be a Context
     * and second a Continuation from such a holder.
     */
    constructor(kind: Int, first: Any?, second: Any?) : this(kind) {
        this.first = first
        this.second = second
    }

    constructor(context: Context) : this(6) {
        ContextChecks.checkNotNull(context)
        val resources = context.resources
        this.first = resources
        // second keeps the package that owns text_loading, which getResourceString hands to
        // getIdentifier as the package to search.
        this.second = resources.getResourcePackageName(R.string.text_loading)
    }

    constructor(moduleState: ModuleState) : this(8) {
        // Copies both lists, so later changes to the state's lists do not show up in toString.
        this.first = ArrayList(moduleState.modules as ArrayList<*>)
        this.second = ArrayList(moduleState.languages as ArrayList<*>)
    }

    constructor(strings: StringTable, qualifiedNames: RecordTable) : this(5) {
        this.first = strings
        this.second = qualifiedNames
    }

    /**
     * The loader goes in second and the activity in first; onFailure reads the activity's
     * resources, and both callbacks post to the loader.
     */
    constructor(loader: VideoCategoryLoader, activity: Activity) : this(9) {
        this.second = loader
        this.first = activity
    }

    override fun getRoot(): View {
        return first as View
    }

    /** A bound header's (kind 3) layout. */
    val container: Any?
        get() = second

    override fun onCategoriesLoaded(categories: ArrayList<*>) {
        (second as VideoCategoryLoader).liveData.l(categories)
    }

    override fun onFailure(status: String) {
        val response = ErrorResult()
        // A status equal to error_status maps to code 1, and any other text, empty included, maps
        // to code 2; the raw status is always kept as the message.
        if (status == (first as Activity).resources.getString(R.string.error_status)) {
            response.code = 1
        } else {
            response.code = 2
        }
        response.message = status
        (second as VideoCategoryLoader).failureResult.l(response)
    }

    /**
     * With qualifiers [a, b] and names [Outer, Inner] this returns "a/b/Outer.Inner"; with no
     * qualifiers it returns just "Outer.Inner".
     */
    override fun getQualifiedClassName(index: Int): String {
        val names = resolveNames(index)
        val qualifiers = names.qualifiers as List<*>
        val name = (names.names as List<*>).joinToString(".")

        return if (qualifiers.isNotEmpty()) {
            val qualifier = qualifiers.joinToString("/")
            "$qualifier/$name"
        } else {
            name
        }
    }

    override fun getString(index: Int): String {
        return (first as StringTable).getString(index)
    }

    override fun isLocalClassName(index: Int): Boolean {
        // True when any record on the chain had kind ordinal 2.
        return resolveNames(index).hasImplicitLocalClass as Boolean
    }

    fun isModuleEnabled(moduleId: Long): Boolean {
        val state = second as ModuleState
        // Matches through ModuleIds.sameId, not plain equality; an absent id or an empty list
        // gives false.
        return ((state.modules as List<*>).find { info ->
            ModuleIds.sameId((info as ModuleInfo).id, moduleId)
        } as ModuleInfo?)?.enabled ?: false
    }

    fun getResourceString(name: String): String? {
        val resources = first as Resources
        val id = resources.getIdentifier(
            name, "string", second as String
        )
        // getIdentifier returns 0 when no resource matches, so an unknown name yields null instead
        // of reaching getString.
        if (id == 0) {
            return null
        }
        return resources.getString(id)
    }

    fun resolveNames(id: Int): PartitionedNames {
        var id = id
        val qualifiers = LinkedList<Any?>()
        val names = LinkedList<Any?>()
        var hasImplicitLocalClass = false
        // Walk up the parent chain, prepending each part according to its kind ordinal
        while (id != -1) {
            val record = (second as RecordTable).getQualifiedName(id) as StringRecord
            val name = (first as StringTable).getString(record.shortName)
            when (record.kind!!.ordinal) {
                0 -> names.addFirst(name)
                1 -> qualifiers.addFirst(name)
                2 -> {
                    hasImplicitLocalClass = true
                    names.addFirst(name)
                }

                else -> {}
            }
            // Records with other ordinals add nothing but still move to their parent; the walk
            // stops at -1.
            id = record.parentQualifiedName
        }
        return PartitionedNames(qualifiers, names, hasImplicitLocalClass)
    }

    override fun toString(): String {
        return when (kind) {
            8 -> java.lang.String.format(
                "SplitInstallRequest{modulesNames=%s,languages=%s}",
                first as ArrayList<*>,
                second as ArrayList<*>
            )

            else -> super.toString()
        }
    }

    override fun onResponse(response: JSONObject) {
        val context = first as Context
        // A "message" key wins over "msg", and the error_request string is used when neither is
        // present.
        var message = context.resources.getString(R.string.error_request)

        if (response.has("message")) {
            message = response.getString("message")
        } else if (response.has("msg")) {
            message = response.getString("msg")
        }

        // Resume the coroutine with the result
        val result =
            ResultWrapper<JSONObject?>(2, null, message)
        (second as Continuation<ResultWrapper<JSONObject?>>)
            .resumeWith(Result.success(result))
    }

    companion object {
        @JvmStatic
        fun bind(rootView: View?): DataHolder {
            // A null root or a root that is not a ConstraintLayout throws before any lookup.
            val root = rootView as ConstraintLayout
            // id tracks the view being checked, so the exception names the first one missing; if
            // loader is absent, the message names loader.
            var id = R.id.container_results
            val view = ViewLookup.findChildViewById<View>(rootView, R.id.container_results)
            if ((view as LinearLayout?) != null) {
                id = R.id.loader
                val view = ViewLookup.findChildViewById<View>(rootView, R.id.loader)
                if ((view as LinearProgressIndicator?) != null) {
                    id = R.id.text_empty
                    val view = ViewLookup.findChildViewById<View>(rootView, R.id.text_empty)
                    if ((view as TextView?) != null) {
                        // The root fills both slots, so getRoot and container return the same
                        // layout.
                        return DataHolder(3, root, root)
                    }
                }
            }
            val missingId: String = rootView.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }
    }
}
