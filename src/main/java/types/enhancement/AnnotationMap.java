package types.enhancement;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Wraps the given LinkedHashMap as is, so its insertion order is kept.
 */
public final class AnnotationMap {
    public final Map entries;

    public AnnotationMap(LinkedHashMap linkedHashMap) {
        this.entries = linkedHashMap;
    }
}
