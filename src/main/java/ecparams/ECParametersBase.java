/*
 * Empty abstract Asn1Object subtype; X9ECParameters keeps base points of this type as they are.
 */
package ecparams;

import asn1.Asn1Object;

public abstract class ECParametersBase extends Asn1Object {}
