/*
 * Declares no methods, so it serves only as a type.
 */
package fragments;

public interface CampoFragment$CampoInterface {
}
