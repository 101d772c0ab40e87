// Stand-in for Compose foundation's nearest-range key index map (shrunk into app.lazy.layout): the stand-in's
// B.NearestRangeKeyIndexMap, the item keys of a lazy list's content for the items in the range near the first
// visible one.
package app.lazy.layout

typealias KeyIndexMap = B.NearestRangeKeyIndexMap
