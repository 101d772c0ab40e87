package types.enhancement;

import java.util.ArrayList;
import java.util.List;

/**
 * Pairs an AnnotationMap with a list of annotations; the list passed in is stored as given, not
 * copied.
 */
public final class AnnotatedTypeResult {
    public final AnnotationMap annotationMap;
    public final List annotations;

    public AnnotatedTypeResult(AnnotationMap annotationMap, ArrayList arrayList) {
        this.annotationMap = annotationMap;
        this.annotations = arrayList;
    }
}
