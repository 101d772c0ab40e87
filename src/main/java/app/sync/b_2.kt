package app.sync

/** A coroutine waiting for an OwnedMutex lock; [b] is the owner it locks for. */
class b_2(@JvmField val b: Any?)
