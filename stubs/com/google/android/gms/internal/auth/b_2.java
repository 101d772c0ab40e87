// Stands in for Play services auth's proxy API client under its shrunk name b_2 (play-services-auth-base is not
// on the class path); the code only makes one and keeps it, so it has no members here.
package com.google.android.gms.internal.auth;

public class b_2 {
}
