// Stands in for com.twitter.sdk.android.tweetui.b_2, a class the shrinker merged from several: the base of the
// app's main-thread executors (mainthread.MainThreadRunner and mainthread.HandlerFactory), each made with its kind,
// Compose's stringResource under the short name L, and under a both the image card composable whose restart lambda
// the shrinker merged with CoilImageCard's and an error dialog, under c NavHost, and Compose's rememberSaveable under E.
package com.twitter.sdk.android.tweetui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.ResourcesKt;

public class b_2 {
    public final int kind;

    public b_2(int kind) {
        this.kind = kind;
    }

    /**
     * NavHost as the host screen calls it (controller, start route, modifier, then alignment, route and
     * transitions, then the graph builder); with no start route there is no graph to show.
     */
    public static void c(androidx.navigation.NavHostController navController, String startDestination, Object modifier, Object contentAlignment,
            String route, Object enterTransition, Object exitTransition, Object sizeTransform,
            kotlin.jvm.functions.Function1<androidx.navigation.NavGraphBuilder, kotlin.Unit> builder) {
        if (startDestination != null) {
            androidx.navigation.compose.NavHostKt.NavHost(navController, startDestination,
                    modifier != null ? (androidx.compose.ui.Modifier) modifier : androidx.compose.ui.Modifier.Companion, route, builder);
        }
    }

    public static String L(int id, Composer composer) {
        return ResourcesKt.stringResource(id, composer);
    }

    /** An error dialog with [title] (none when null) and [message]; its OK button and a dismissal run [onDismiss]. */
    public static void a(String title, String message, kotlin.jvm.functions.Function0<kotlin.Unit> onDismiss) {
        ErrorDialogKt.errorDialog(title, message, onDismiss);
    }

    /** The image card with its caption; clicking it runs onClick. */
    public static void a(String imageUrl, String caption, kotlin.jvm.functions.Function0<A7.p_2> onClick, Composer composer, int changed) {
        ImageCardKt.imageCard(imageUrl, caption, () -> {
            onClick.invoke();
            return kotlin.Unit.INSTANCE;
        }, composer);
    }

    /**
     * rememberSaveable: the value kept in the composition's slot, made by init the first time. The Compose stand-in
     * keeps no saved instance state, so the saver is not asked to save or restore it; the inputs and flags are not used.
     */
    public static Object E(Object[] inputs, Object saver, kotlin.jvm.functions.Function0<?> init, Composer composer, int changed, int defaults) {
        Object value = composer.rememberedValue();
        if (value == Composer.Empty) {
            value = init.invoke();
            composer.updateRememberedValue(value);
        }
        return value;
    }
}
