// Stand-in for Material's shrunk CornerTreatment: draws one corner of a shape into a shape path, given the
// corner's fraction and size. The base corner draws nothing.
package paths;

import material.shape.ClickLambda;

public class ResultUtils {
    public void buildCornerPath(ClickLambda clickLambda, float fraction, float size) {
    }
}
