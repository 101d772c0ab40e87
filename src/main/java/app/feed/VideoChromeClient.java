/*
 * Shows a WebView's full-screen video on top of the host's window and later puts it back.
 * onShowCustomView saves the system UI flags and requested orientation, adds the video view across
 * the decor view and hides the system bars. A second show while a view is up acts as a hide.
 * onHideCustomView removes the view, restores the saved flags, tells WebView the view is gone and
 * ends in portrait. customView marks whether full screen is active and also decides what
 * getDefaultVideoPoster returns.
 */
package app.feed;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;

import br.talvoria.flamengo.NavegadorActivity;
import br.talvoria.flamengo.NewsActivity;
import br.talvoria.flamengo.R;
import br.talvoria.flamengo.VideoActivity;

/**
 * Chrome client que mostra vídeos de um WebView em tela cheia, anexando a view customizada
 * ao decor view da Activity.
 *
 * <p>{@code kind} escolhe o host: 0 = HomeAdapter, 1 = NavegadorActivity,
 * 2 = NewsActivity, outros = VideoActivity.</p>
 */
public final class VideoChromeClient extends WebChromeClient {

    @Override
    public final Bitmap getDefaultVideoPoster() {
        // With no full-screen view, the poster is null. Otherwise the play-video icon is decoded
        // from the host's application resources on each call; the branches differ only in how host
        // is cast.
        switch (kind) {
            case 0:
                return customView == null ? null
                        : BitmapFactory.decodeResource(((HomeAdapter) host).activity.getApplicationContext().getResources(),
                        R.drawable.icon_play_video);
            case 1:
                return customView == null ? null
                        : BitmapFactory.decodeResource(((NavegadorActivity) host).getApplicationContext().getResources(),
                        R.drawable.icon_play_video);
            case 2:
                return customView == null ? null
                        : BitmapFactory.decodeResource(((NewsActivity) host).getApplicationContext().getResources(),
                        R.drawable.icon_play_video);
            default:
                return customView == null ? null
                        : BitmapFactory.decodeResource(((VideoActivity) host).getApplicationContext().getResources(),
                        R.drawable.icon_play_video);
        }
    }

    @Override
    public final void onHideCustomView() {
        // Each branch undoes onShowCustomView in order: remove the view, clear customView, restore
        // the flags and orientation, notify the callback, then clear it. The restored orientation
        // is then replaced by portrait, so every branch ends in portrait.
        switch (kind) {
            case 0:
            {
                HomeAdapter adapter = (HomeAdapter) this.host;
                ((FrameLayout) adapter.activity.getWindow().getDecorView()).removeView(customView);
                customView = null;
                adapter.activity.getWindow().getDecorView().setSystemUiVisibility(existingSystemUi);
                adapter.activity.setRequestedOrientation(existingOrientation);
                // Tells WebView the full-screen view is gone, only after the view has been
                // detached.
                viewCallback.onCustomViewHidden();
                viewCallback = null;
                adapter.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                // Only the HomeAdapter host shows the support action bar again. A host that is not
                // an AppCompatActivity, or has no action bar, throws, and the exception is only
                // printed.
                try {
                    ((androidx.appcompat.app.AppCompatActivity) adapter.activity).getSupportActionBar().show();
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                return;
            }
            case 1:
            {
                Activity activity = (NavegadorActivity) this.host;
                ((FrameLayout) activity.getWindow().getDecorView()).removeView(customView);
                customView = null;
                activity.getWindow().getDecorView().setSystemUiVisibility(existingSystemUi);
                activity.setRequestedOrientation(existingOrientation);
                viewCallback.onCustomViewHidden();
                viewCallback = null;
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                return;
            }
            case 2:
            {
                Activity activity = (NewsActivity) this.host;
                ((FrameLayout) activity.getWindow().getDecorView()).removeView(customView);
                customView = null;
                activity.getWindow().getDecorView().setSystemUiVisibility(existingSystemUi);
                activity.setRequestedOrientation(existingOrientation);
                viewCallback.onCustomViewHidden();
                viewCallback = null;
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                return;
            }
            default:
            {
                Activity activity = (VideoActivity) this.host;
                ((FrameLayout) activity.getWindow().getDecorView()).removeView(customView);
                customView = null;
                activity.getWindow().getDecorView().setSystemUiVisibility(existingSystemUi);
                activity.setRequestedOrientation(existingOrientation);
                viewCallback.onCustomViewHidden();
                viewCallback = null;
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                return;
            }
        }
    }

    @Override
    public final void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        // Orientation switches to sensor before the branch check, so even a show that turns into a
        // hide passes through sensor before portrait is set.
        switch (kind) {
            case 0:
            {
                HomeAdapter adapter = (HomeAdapter) this.host;
                adapter.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                // A show while a view is already up removes the current one instead of adding the
                // new one, and the new view and callback are not stored.
                if (customView != null) {
                    onHideCustomView();
                } else {
                    customView = view;
                    // The flags and orientation are saved before anything changes, so
                    // onHideCustomView can restore them.
                    existingSystemUi = adapter.activity.getWindow().getDecorView().getSystemUiVisibility();
                    existingOrientation = adapter.activity.getRequestedOrientation();
                    viewCallback = callback;
                    ((FrameLayout) adapter.activity.getWindow().getDecorView()).addView(customView, new FrameLayout.LayoutParams(-1, -1));
                    // Flags 6 are SYSTEM_UI_FLAG_HIDE_NAVIGATION plus SYSTEM_UI_FLAG_FULLSCREEN,
                    // which hide both bars.
                    adapter.activity.getWindow().getDecorView().setSystemUiVisibility(6);
                    try {
                        ((androidx.appcompat.app.AppCompatActivity) adapter.activity).getSupportActionBar().hide();
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }
                return;
            }
            case 1:
            {
                Activity activity = (NavegadorActivity) this.host;
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                if (customView != null) {
                    onHideCustomView();
                } else {
                    customView = view;
                    existingSystemUi = activity.getWindow().getDecorView().getSystemUiVisibility();
                    existingOrientation = activity.getRequestedOrientation();
                    viewCallback = callback;
                    ((FrameLayout) activity.getWindow().getDecorView()).addView(customView, new FrameLayout.LayoutParams(-1, -1));
                    // 3846 adds the layout-stable, layout-hide-navigation, layout-fullscreen and
                    // immersive flags to the 6 that HomeAdapter uses. The layout then does not
                    // shift when the bars change, and an ordinary touch does not bring the bars
                    // back.
                    activity.getWindow().getDecorView().setSystemUiVisibility(3846);
                }
                return;
            }
            case 2:
            {
                Activity activity = (NewsActivity) this.host;
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                if (customView != null) {
                    onHideCustomView();
                } else {
                    customView = view;
                    existingSystemUi = activity.getWindow().getDecorView().getSystemUiVisibility();
                    existingOrientation = activity.getRequestedOrientation();
                    viewCallback = callback;
                    ((FrameLayout) activity.getWindow().getDecorView()).addView(customView, new FrameLayout.LayoutParams(-1, -1));
                    activity.getWindow().getDecorView().setSystemUiVisibility(3846);
                }
                return;
            }
            default:
            {
                Activity activity = (VideoActivity) this.host;
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                if (customView != null) {
                    onHideCustomView();
                } else {
                    customView = view;
                    existingSystemUi = activity.getWindow().getDecorView().getSystemUiVisibility();
                    existingOrientation = activity.getRequestedOrientation();
                    viewCallback = callback;
                    ((FrameLayout) activity.getWindow().getDecorView()).addView(customView, new FrameLayout.LayoutParams(-1, -1));
                    // The VideoActivity host uses the plain flags 6, like HomeAdapter, without the
                    // immersive and layout flags.
                    activity.getWindow().getDecorView().setSystemUiVisibility(6);
                }
                return;
            }
        }
    }

    /**
     * Non-null exactly while a video is shown full screen. It is set in onShowCustomView and
     * cleared in onHideCustomView.
     */
    public View customView;
    public WebChromeClient.CustomViewCallback viewCallback;
    /**
     * existingOrientation and existingSystemUi hold the host's state from the moment full screen
     * began, and are restored on hide.
     */
    public int existingOrientation;
    public int existingSystemUi;
    /**
     * A host whose type does not match kind throws ClassCastException in the first callback that
     * casts it.
     */
    public final int kind;
    public final Object host;

    public VideoChromeClient(Object host, int kind) {
        this.kind = kind;
        this.host = host;
    }
}
