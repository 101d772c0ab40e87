// Stand-in for kotlin-reflect's shrunk LazyWrappedType (M8.y_2), whose computation the library keeps private:
// c computes the wrapped type when it is first needed.
package M8

class y_2(@JvmField val c: () -> Any?)
