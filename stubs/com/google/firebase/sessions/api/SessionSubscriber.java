// Stands in for Firebase Sessions' SessionSubscriber (firebase-sessions is not served); the code only holds a
// subscriber, so the type has no members here.
package com.google.firebase.sessions.api;

public interface SessionSubscriber {
}
