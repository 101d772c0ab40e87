// Stands in for the shrunk class c_2 of the twitter SDK's models package (not served), here only
// as the base class the XMSS keys extend.
package com.twitter.sdk.android.core.models;

public class c_2 {
}
