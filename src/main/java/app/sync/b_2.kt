package app.sync

/** A coroutine waiting for a c_2 lock; [b] is the owner it locks for. */
class b_2(@JvmField val b: Any?)
