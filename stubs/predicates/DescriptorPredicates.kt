// Stands in for kotlin-reflect's descriptor kind test (DescriptorUtils) under the name the code gives it: the
// stand-in's resolveutil.DescriptorUtil (isKind: whether a descriptor is a class of a kind).
package predicates

typealias DescriptorPredicates = resolveutil.DescriptorUtil
