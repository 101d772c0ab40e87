/*
 * HashMap from an int index to XmssParameters; the type of XmssParameters.parameterSets.
 */
package xmss;

import java.util.HashMap;

public final class ParameterSetMap extends HashMap<Integer, XmssParameters> {
}
