/*
 * Declares an empty listener type with nothing to implement.
 */
package br.talvoria.security.managers

interface `SecurityManager$OnValidatorListener`
