package app.core2;

import app.capabilities.CapabilityKey;

public abstract class TypeRefinerHolder {

    /**
     * Single static key, created once when the class is first loaded and then shared.
     */
    public static final CapabilityKey kotlinTypeRefiner = new CapabilityKey("KotlinTypeRefiner", 0);
}
