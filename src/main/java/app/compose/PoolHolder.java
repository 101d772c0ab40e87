/*
 * Two separate CapacityPool instances, each built with 15 and made once when the class loads.
 */
package app.compose;

import app.dynamicfeature.CapacityPool;

public abstract class PoolHolder {
    public static final CapacityPool firstPool = new CapacityPool(15);
    public static final CapacityPool secondPool = new CapacityPool(15);
}
