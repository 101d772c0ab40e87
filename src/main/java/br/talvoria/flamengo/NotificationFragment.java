package br.talvoria.flamengo;

import app.adapter.MultiTypeAdapter;

import binding.FragmentSideMenuBinding;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import callbacks.AnimationEndListener;
import app.callbacks.NotificationClickListener;
import app.color.CompositeCallback;
import app.feed.AppUtils;
import app.feed.SlideAnimatorListener;

import helpers.NumberFormatter;

import fragments.DispatchHolder;

import gb.ApiRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import handlers.HandlerCallback;

import utils.AsyncOperation;

/**
 * Fragment that shows notification history in a paginated list.
 *
 * Implements {@link AsyncOperation$IAsyncOpCallback} because the notification fetch
 * is delivered as a background operation (via {@link #onOperationComplete}).
 */
public class NotificationFragment extends Fragment implements AsyncOperation.IAsyncOpCallback {

    // Root view holder. Null until the layout is inflated in onCreateView().
    public FragmentSideMenuBinding binding;

    // Adapter for the RecyclerView - lazily created when the first batch of data arrives
    public MultiTypeAdapter adapter;

    public boolean initialized = false;
    /**
     * Set elsewhere to request a refresh. showNotifications() consumes it and is the only method
     * here that resets it to false.
     */
    public boolean refreshing = false;
    /**
     * Sent as the "page" parameter. fetchNotifications() never changes it, so the caller must
     * advance it before requesting the next page.
     */
    public int page = 1;

    // -----------------------------------------------------------------------
    // Handler
    // -----------------------------------------------------------------------

    // Main-thread handler that receives the results posted by onOperationComplete().
    public final Handler handler = new Handler(new HandlerCallback(this, 12));

    // -----------------------------------------------------------------------
    // IAsyncOpCallback — receiving the result of the background notification fetch
    // -----------------------------------------------------------------------

    // Called by the async operation when it completes. opId is the operation identifier;
    // responseData is the JSON response; success is whether the call succeeded.
    // Bundles the result, wraps it in a Message, and sends it to the main-thread Handler.
    @Override
    public final void onOperationComplete(int opId, JSONObject responseData, boolean success) {
        // Runs on the thread that completes the request. Handing the result to the handler moves
        // UI work onto the handler's thread.
        Message msg = new Message();

        // The bundle keys "opId", "response" and "success" are the same ones OptInActivity and
        // PalpiteDetailActivity send.
        Bundle bundle = AppUtils.createBundle(opId, "opId");

        com.yubico.yubikit.core.a_2.t(responseData, bundle, "response", "success", success);

        msg.setData(bundle);
        handler.sendMessage(msg);
    }

    // -----------------------------------------------------------------------
    // Data loading
    // -----------------------------------------------------------------------

    // Fetches the current page of notifications from getNotificationHistory. The
    // response is delivered to onOperationComplete() with operation code 0.
    public final void fetchNotifications() {
        // The request context is the static MainActivity.startMenu, not this fragment's own
        // activity.
        StartMenuActivity cachedInstance = MainActivity.startMenu;

        ApiRequest request = new ApiRequest(cachedInstance);
        request.appendNullableParam(page, "page");
        request.validateCallback = new CompositeCallback(7);
        // The response comes back through onOperationComplete() with opId 0.
        request.operationCode = 0;
        request.operationCallback = this;

        request.sendGetRequest("getNotificationHistory");
    }

    // -----------------------------------------------------------------------
    // UI rendering
    // -----------------------------------------------------------------------

    // Called with a batch of notifications. If this is the first batch, creates the
    // MultiTypeAdapter with a click listener and sets it on the RecyclerView along
    // with a LinearLayoutManager. On later batches, appends the new items to the
    // existing adapter, or replaces them when a refresh is pending.
    public final void showNotifications(ArrayList notifications) {
        // A result that arrives after the fragment is detached is dropped, and no adapter is
        // created.
        if (isAdded()) {
            // A full page lets the list ask for the next one; an empty page ends paging.
            initialized = !notifications.isEmpty();
            if (adapter == null) {
                // First load: create a new adapter with a click listener and set it
                // on the RecyclerView along with a vertical linear layout manager
                StartMenuActivity cachedInstance = MainActivity.startMenu;
                DispatchHolder listener = new DispatchHolder(this, 8);
                adapter = new MultiTypeAdapter(9);
                adapter.secondary = cachedInstance;
                // The first batch list becomes the adapter's backing list itself. Later appends
                // therefore modify that same object.
                adapter.items = notifications;
                adapter.listener = listener;
                ((RecyclerView) binding.primaryView).setAdapter(adapter);
                RecyclerView recyclerView = (RecyclerView) binding.primaryView;

                requireActivity();
                LinearLayoutManager layoutManager = new LinearLayoutManager(requireActivity(), 1, false);

                recyclerView.setLayoutManager(layoutManager);
            } else if (refreshing != false) {
                // Refresh: clear all existing items then load the new batch
                List items = (List) adapter.items;
                // Empties the old list in place, then swaps in the new batch. page is not reset
                // here.
                items.removeAll(items);
                adapter.items = notifications;
                adapter.notifyDataSetChanged();
                refreshing = false;
            } else {
                // Pagination: append new items to the existing list and notify
                List items = (List) adapter.items;
                // Appends to whatever list the adapter currently holds. After a refresh, that is
                // the refresh batch.
                items.addAll(notifications);
                adapter.notifyDataSetChanged();
            }
        }
    }

    // -----------------------------------------------------------------------
    // UI interaction
    // -----------------------------------------------------------------------

    // Toggles the options container. If currently visible, shrinks it with a scale
    // animation. If hidden, makes it visible and scales it back to full size.
    public final void toggleFab() {
        // Visibility 0 is View.VISIBLE. Both directions animate over 50 ms.
        if (((LinearLayout) binding.containerView).getVisibility() == View.VISIBLE) {
            // Collapse: shrink both axes to 50%
            ((LinearLayout) binding.containerView).animate().scaleX(0.5F).scaleY(0.5F).setDuration(50).setListener(new SlideAnimatorListener(this, 4));
        } else {
            // Expand: make the layout visible first, then animate to 100%
            ((LinearLayout) binding.containerView).setVisibility(View.VISIBLE);
            ((LinearLayout) binding.containerView).animate().scaleX(1.0F).scaleY(1.0F).setDuration(50).setListener(new AnimationEndListener());
        }
    }

    // -----------------------------------------------------------------------
    // Fragment lifecycle
    // -----------------------------------------------------------------------

    /**
     * Inflates the layout, attaches click listeners to the image button and
     * the two text views, then fetches the first page of notifications.
     * Throws a NullPointerException when a required view is missing.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A null root means the container's layout params are not applied to the inflated root.
        View view = inflater.inflate(R.layout.activity_notifications, null, false);
        // i always holds the id being checked, so the exception names the first missing view in
        // check order.
        int i = R.id.options_container;
        LinearLayout optionsLayout = (LinearLayout) NumberFormatter.findChildViewById(view, R.id.options_container);
        if (optionsLayout != null) {
            i = R.id.refrescBuuton;
            ImageView refrescBuuton = (ImageView) NumberFormatter.findChildViewById(view, R.id.refrescBuuton);
            if (refrescBuuton != null) {
                i = R.id.primaryView;
                RecyclerView primaryView = (RecyclerView) NumberFormatter.findChildViewById(view, R.id.primaryView);
                if (primaryView != null) {
                    i = R.id.secondaryView;
                    TextView secondaryView = (TextView) NumberFormatter.findChildViewById(view, R.id.secondaryView);
                    if (secondaryView != null) {
                        i = R.id.tertiaryView;
                        TextView tertiaryView = (TextView) NumberFormatter.findChildViewById(view, R.id.tertiaryView);
                        if (tertiaryView != null) {
                            binding = new FragmentSideMenuBinding((LinearLayout) view, optionsLayout, refrescBuuton, primaryView, secondaryView, tertiaryView);
                            refrescBuuton.setOnClickListener(new NotificationClickListener(this, 0));
                            ((TextView) binding.secondaryView).setOnClickListener(new NotificationClickListener(this, 1));
                            ((TextView) binding.tertiaryView).setOnClickListener(new NotificationClickListener(this, 2));
                            // The fetch starts here, so every view re-creation requests the
                            // current page again.
                            fetchNotifications();
                            return (LinearLayout) binding.contentView;
                        }
                    }
                }
            }
        }
        // getResourceName yields the "package:type/name" form of the missing id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
