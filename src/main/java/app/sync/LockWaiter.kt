package app.sync

/** A coroutine waiting for an OwnedMutex lock; [b] is the owner it locks for. */
class LockWaiter(@JvmField val b: Any?)
