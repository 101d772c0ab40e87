// Stand-in for the sections a list screen shows (its model class is not in the first commit): the sections in order.
package listmodel

class SectionList(@JvmField val sections: List<Any?>)
