// Stands in for the shrunk model whose copy a fresh holder starts from (the template of HexUtil): its values are
// copied from the model it is made from.
package models

class CopyableModel(source: CopyableModel?) {
    @JvmField
    val values: MutableMap<Any?, Any?> = HashMap(source?.values ?: emptyMap())
}
