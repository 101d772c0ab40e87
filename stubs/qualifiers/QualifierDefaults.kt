// Stand-in for kotlin-reflect's default type qualifiers by element type (JavaTypeQualifiersByElementType): the
// qualifiers that apply to each kind of element.
package qualifiers

class QualifierDefaults(@JvmField val byElementType: Map<Any?, Any?>)
