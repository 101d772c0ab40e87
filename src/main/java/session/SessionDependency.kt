/*
 * Pairs a mutex with an optional session subscriber. Equality and hashing use both values.
 */
package session

import com.google.firebase.sessions.api.SessionSubscriber
import kotlinx.coroutines.sync.Mutex

/**
 * Representa uma dependência sobre o estado de uma sessão.
 */
internal class SessionDependency(val mutex: Mutex) {

    /**
     * The subscriber can change after construction. Because it is part of hashCode, changing it
     * while the object sits in a hash-based collection can make the object impossible to find
     * there.
     */
    var subscriber: SessionSubscriber? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SessionDependency) return false
        if (mutex != other.mutex) return false
        if (subscriber != other.subscriber) return false
        return true
    }

    override fun hashCode(): Int = mutex.hashCode() * 31 + (subscriber?.hashCode() ?: 0)

    override fun toString(): String = "Dependency(mutex=$mutex, subscriber=$subscriber)"
}
