// Stand-in for the shrinker's helper class com.yubico.yubikit.core.a_2: small code sequences that
// the shrinker lifted out of many callers (string building, hashing, result bundles, view model
// providers, a Compose node's key hash) into one class. Only the sequences the app's code calls;
// the view model provider is the real one.
package com.yubico.yubikit.core;

import android.os.Bundle;

import androidx.compose.runtime.Composer;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import org.json.JSONObject;

import java.util.Objects;

public final class a_2 {
    private a_2() {
    }

    /** Adds the value's hash to the running hash, then multiplies by the factor. */
    public static int h(int hash, int factor, Object value) {
        return (hash + value.hashCode()) * factor;
    }

    /**
     * The view model provider of a screen: checks that the creation extras named by the label are
     * there, then builds the provider over the store, factory and extras.
     */
    public static ViewModelProvider j(CreationExtras checked, String label, ViewModelStore store,
            ViewModelProvider.Factory factory, CreationExtras extras) {
        Objects.requireNonNull(checked, label);
        return new ViewModelProvider(store, factory, extras);
    }

    /** Appends the value and the closing text, and returns the whole string. */
    public static String l(StringBuilder builder, Object value, String end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    /** A builder holding the label, the number, then the next label. */
    public static StringBuilder n(int number, String label, String nextLabel) {
        StringBuilder builder = new StringBuilder(label);
        builder.append(number);
        builder.append(nextLabel);
        return builder;
    }

    /** Appends the four parts in order. */
    public static void s(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
    }

    /** Puts a request's result into the message bundle: the JSON reply as text, and the success flag. */
    public static void t(JSONObject response, Bundle bundle, String responseKey, String successKey, boolean success) {
        bundle.putString(responseKey, response != null ? response.toString() : null);
        bundle.putBoolean(successKey, success);
    }

    /** Remembers a node's compound key hash and sets it on the node through the setter. */
    public static void p(int hash, Composer composer, int value, A0.h_2 setter) {
        composer.updateRememberedValue(hash);
        composer.<Integer, Object>apply(value, (node, v) -> {
            setter.invoke(node, v);
            return kotlin.Unit.INSTANCE;
        });
    }

    /** Resolves five platform key codes to their key values (the shrinker's run of Key(code) calls). */
    public static void o(int first, int second, int third, int fourth, int fifth) {
        keycodes.KeyCodes.fromNativeCode(first);
        keycodes.KeyCodes.fromNativeCode(second);
        keycodes.KeyCodes.fromNativeCode(third);
        keycodes.KeyCodes.fromNativeCode(fourth);
        keycodes.KeyCodes.fromNativeCode(fifth);
    }
}
