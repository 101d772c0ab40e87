/*
 * Declares two public, uninitialized fields, a RepositoryJsonCallback and a y_2, and no methods.
 */
package app.video;

import androidx.lifecycle.y_2;

import base.BaseViewModel;
import app.network.callback.RepositoryJsonCallback;

public final class VideoCategoryViewModel extends BaseViewModel {
    /**
     * Stays null until something assigns it.
     */
    public RepositoryJsonCallback requestContext;
    public y_2 liveData;
}
