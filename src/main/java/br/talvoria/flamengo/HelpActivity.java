/*
 * Adds nothing beyond the behaviour it inherits from MainActivity.
 */
package br.talvoria.flamengo;

public class HelpActivity extends MainActivity
{
}
