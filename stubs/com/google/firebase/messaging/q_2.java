// Stands in for the shrunk class q_2 of this package, which the shrinker merged from several small classes; the
// code here uses it as a holder of four values (the cashback dialog keeps its views in a, b, c and d).
package com.google.firebase.messaging;

public class q_2 {
    public Object a;
    public Object b;
    public Object c;
    public Object d;
}
