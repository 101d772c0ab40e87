// Stands in for bouncycastle's XMSS and XMSS^MT private key parameters, their builders and their BDS tree states under
// the names the code gives them: the builders take the key's index, seeds, root, maximum index and state; a state
// is serializable and rebuilt with the tree digest it is used with.
package pqcstate

import com.twitter.sdk.android.core.models.c_2
import keys.Oid
import java.io.Serializable

class TreeParameters(@JvmField val height: Int, @JvmField val digestName: String)

class MultiTreeParameters(@JvmField val height: Int, @JvmField val layers: Int, @JvmField val digestName: String)

class TreeState() : Serializable {
    /** The dotted tree digest identifier the state is used with. */
    var treeDigest: String? = null

    constructor(state: TreeState, digest: Oid) : this() {
        treeDigest = digest.id
    }

    companion object {
        private const val serialVersionUID = 1L
    }
}

class MultiTreeState(var maxIndex: Long) : Serializable {
    val states: MutableMap<Int, TreeState> = java.util.TreeMap()

    constructor(state: MultiTreeState, maxIndex: Long) : this(maxIndex) {
        states.putAll(state.states)
    }

    companion object {
        private const val serialVersionUID = 1L
    }
}

class TreeKeyBuilder(@JvmField val params: TreeParameters) {
    var index: Int = 0
    var seed: ByteArray? = null
    var prf: ByteArray? = null
    var publicSeed: ByteArray? = null
    var root: ByteArray? = null
    var maxIndex: Int = (1 shl params.height) - 1
    var state: TreeState? = null
}

class MultiTreeKeyBuilder(@JvmField val params: MultiTreeParameters) {
    var index: Long = 0
    var seed: ByteArray? = null
    var prf: ByteArray? = null
    var publicSeed: ByteArray? = null
    var root: ByteArray? = null
    var maxIndex: Long = (1L shl params.height) - 1
    var state: MultiTreeState? = null
}

class TreeKey(builder: TreeKeyBuilder) : c_2() {
    @JvmField val params = builder.params
    @JvmField val index = builder.index
    @JvmField val seed = builder.seed
    @JvmField val prf = builder.prf
    @JvmField val publicSeed = builder.publicSeed
    @JvmField val root = builder.root
    @JvmField val maxIndex = builder.maxIndex
    @JvmField val state = builder.state
}

class MultiTreeKey(builder: MultiTreeKeyBuilder) : c_2() {
    @JvmField val params = builder.params
    @JvmField val index = builder.index
    @JvmField val seed = builder.seed
    @JvmField val prf = builder.prf
    @JvmField val publicSeed = builder.publicSeed
    @JvmField val root = builder.root
    @JvmField val maxIndex = builder.maxIndex
    @JvmField val state = builder.state
}
