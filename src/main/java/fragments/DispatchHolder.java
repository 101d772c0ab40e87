/*
 * One adapter object whose behaviour depends on kind and on what target holds. It implements many
 * unrelated callback interfaces, and each method casts target to the type it needs, so a holder
 * serves only the interfaces that match how it was built. Repository callbacks forward loaded data
 * or errors to observable fields on view models. UI callbacks drive a ViewPager2, a
 * NestedScrollView fling, uCrop crop and rotation views, a YubiKit OTP activity and notification
 * clicks. Other methods keep a Stack for building balanced protobuf rope strings, keep a
 * MutableVector of InputNode objects for pointer dispatch, or build a scheduler configuration as a
 * Factory.
 */
package fragments;

import adapter.NotificationAdapter;

import android.content.Intent;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.compose.animation.core.Animations;
import androidx.compose.animation.core.FloatAnimationSpec;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.platform.ComposeView;
import androidx.core.view.DifferentialMotionFlingTarget;
import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.animation.VectorComponentSpec;

import br.talvoria.flamengo.MainActivity;
import br.talvoria.flamengo.NotificationFragment;
import br.talvoria.flamengo.StartMenuActivity;

import changes.PointerChanges;

import collection.MutableVector;

import com.google.android.datatransport.runtime.dagger.internal.Factory;
import com.google.android.datatransport.runtime.time.Clock;
import com.yalantis.ucrop.callback.OverlayViewChangeListener;
import com.yalantis.ucrop.util.RotationGestureDetector$OnRotationGestureListener;
import com.yalantis.ucrop.view.GestureCropImageView;
import com.yalantis.ucrop.view.TransformImageView$TransformImageListener;
import com.yalantis.ucrop.view.UCropView;
import com.yubico.yubikit.android.ui.OtpActivity;
import com.yubico.yubikit.android.ui.OtpKeyListener;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import data.NotificationData;
import data.PartidaData;
import data.ResearchData;

import defaults.DefaultValues;

import app.auth.callbacks.DialogClickHandler;
import app.auth.callbacks.DialogDismissHandler;

import app.ui4.DataHolder;

import flows.ForwardingCollector;

import home.HomeViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Stack;

import javax.inject.Provider;

import kotlin.coroutines.Continuation;
import protobuf.ByteString;
import protobuf.RopeByteString;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import badges.BadgeModel;
import lastgames.LastGamesViewModel;

import elenco.ElencoResult;

import lists.ListResult;

import nextgames.NextGamesViewModel;

import nodes.InputNode;

import org.json.JSONObject;

import model.paged.PagedList;

import pager.NextGamePageAdapter$Listener;

import sports.players.SportPlayersController;

import com.google.android.datatransport.Priority;

import profile.ProfileCompatViewModel;

import repository.elenco.ElencoRepository$AsyncResponse;
import repository.games.ResearchRepository$IAsyncOperationGetGruposPesquisas;
import repository.home.HomeRepository$AsyncResponse;
import repository.lastgames.LastGamesRepository$AsyncResponse;
import repository.nextgames.NextGamesRepository$AsyncResponse;
import repository.utils.RegulamentoRepository$AsyncResponse;

import gb.ApiRequest;

import research.ResearchViewModel;

import results.ErrorResult;
import results.ItemResult;

import scheduling.ConfigValue;
import scheduling.PrioritySchedulerConfig;
import scheduling.SchedulerFlag;

import support.KotlinUnit;

import app.photo.ImageLoader2;

public class DispatchHolder implements NextGamePageAdapter$Listener, AccessibilityViewCommand, Factory, DifferentialMotionFlingTarget, ElencoRepository$AsyncResponse, ResearchRepository$IAsyncOperationGetGruposPesquisas, NotificationAdapter.Listener, HomeRepository$AsyncResponse, ViewBinding, LastGamesRepository$AsyncResponse, Animations, NextGamesRepository$AsyncResponse, Flow, RotationGestureDetector$OnRotationGestureListener, OverlayViewChangeListener, OtpKeyListener.OtpListener, RegulamentoRepository$AsyncResponse {
    /**
     * Chooses the branch in methods that serve more than one target type, such as onError (5) and
     * onLastGamesLoaded (12). The int constructor also uses it to choose the first value of
     * target.
     */
    public final int kind;
    /**
     * The object each callback works on. Its runtime type must match the method that is called,
     * otherwise the cast throws ClassCastException.
     */
    public Object target;

    public DispatchHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            // Kind 3 starts with the empty stack that pushRope builds on.
            case 3:
                this.target = new Stack();
                return;
            // Kind 14 starts with an empty node vector backed by 16 slots, used by
            // dispatchToChildren, pruneEmpty and refreshAll.
            case 14:
                this.target = new MutableVector(new InputNode[16]);
                return;
            default:
                this.target = DefaultValues.initial;
                return;
        }
    }

    /**
     * Works only for a holder made by the FrameLayout constructor. Any other target fails the
     * cast.
     */
    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return (FrameLayout) this.target;
    }

    /**
     * Keeps only the FrameLayout, which getRoot returns as the binding root.
     */
    public DispatchHolder(FrameLayout frameLayout, ComposeView composeView) {
        this.kind = 11;
        this.target = frameLayout;
    }

    public DispatchHolder(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    public DispatchHolder(int kind, boolean flag) {
        this.kind = kind;
    }

    /**
     * Builds the spec from the two floats plus a fixed third argument of 0.01. The get method
     * returns this same spec for every index.
     */
    public DispatchHolder(float first, float second) {
        this.kind = 13;
        this.target = new VectorComponentSpec(first, second, 0.01f);
    }

    @Override // androidx.compose.animation.core.Animations
    public FloatAnimationSpec get(int index) {
        // The index is ignored and every index yields the same spec. target must be a
        // VectorComponentSpec, as the float constructor sets.
        return (VectorComponentSpec) this.target;
    }

    @Override // androidx.core.view.accessibility.AccessibilityViewCommand
    public boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {
        // The next page index is read from the view the command runs on, but the page change is
        // applied to the ViewPager2 in target's d field.
        int nextItem = ((ViewPager2) view).getCurrentItem() + 1;
        ViewPager2 viewPager2 = (ViewPager2) ((com.google.crypto.tink.g_2) this.target).d;
        // The page advances, with a smooth scroll, only while user input is enabled. The command
        // reports true either way.
        if (viewPager2.isUserInputEnabled()) {
            viewPager2.setCurrentItem(nextItem, true);
            return true;
        }
        return true;
    }

    public void onTextLoaded(String str) {
        ((ResearchViewModel) this.target).text.l(str);
    }

    @Override // com.yubico.yubikit.android.ui.OtpKeyListener$OtpListener
    public void onCaptureComplete(String otp) {
        // The OTP goes back to the caller under the "otp" extra with result code -1, which is
        // Activity.RESULT_OK, and then the activity closes.
        Intent intent = new Intent();
        intent.putExtra("otp", otp);
        OtpActivity otpActivity = (OtpActivity) this.target;
        otpActivity.setResult(-1, intent);
        otpActivity.finish();
    }

    @Override
    public void onGameClick(PartidaData partidaData) {
        // Opens the match's purchase link in whatever app handles a VIEW intent, then logs event
        // 59 with the match id through the fragment's host activity.
        String linkCompra = partidaData.getLinkCompra();
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse(linkCompra));
        ClubsFragment clubsFragment = (ClubsFragment) this.target;
        clubsFragment.hostActivity.startActivity(intent);
        ImageLoader2.logEvent(59, partidaData.getId(), clubsFragment.hostActivity);
    }

    @Override
    public void onError(ErrorResult errorResult) {
        // Kind 5 sends the error to the players controller with postValue, which may be called
        // from a background thread. Every other kind expects a HomeViewModel target.
        switch (this.kind) {
            case 5:
                ((SportPlayersController) this.target).error.postValue(errorResult);
                return;
            default:
                ((HomeViewModel) this.target).error.l(errorResult);
                return;
        }
    }

    @Override
    public void onLastGamesLoaded(ArrayList arrayList) {
        // Kind 12 posts to the last-games view model. Every other kind expects a
        // ProfileCompatViewModel target.
        switch (this.kind) {
            case 12:
                ((LastGamesViewModel) this.target).lastGames.postValue(arrayList);
                return;
            default:
                ((ProfileCompatViewModel) this.target).lastGames.l(arrayList);
                return;
        }
    }

    @Override
    public void onNotificationClick(NotificationData notificationData) {
        // Marks the push as seen on the server first, then either hands its data to the start menu
        // or, for type 28, asks for confirmation in a dialog.
        NotificationFragment notificationFragment = (NotificationFragment) this.target;
        StartMenuActivity startMenu = MainActivity.startMenu;
        int idPush = notificationData.getIdPush();
        ApiRequest request = new ApiRequest(183, idPush, startMenu);
        request.appendNullableParam(notificationData.getIdPush(), "idPush");
        // Both 200 and 202 count as success for the seen request.
        request.acceptedStatusCodes = Arrays.asList(200, 202);
        request.sendGetRequest("setVisualizouPush");
        // Any type other than 28 is passed on as a bundle with keys t, idPush, v, embed and url.
        // The embed value is turned into a string first.
        if (notificationData.getTipo() != 28) {
            StartMenuActivity startMenu2 = MainActivity.startMenu;
            Bundle bundle = new Bundle();
            bundle.putInt("t", notificationData.getTipo());
            bundle.putInt("idPush", notificationData.getIdPush());
            bundle.putInt("v", notificationData.getId());
            bundle.putString("embed", String.valueOf(notificationData.getEmbed()));
            bundle.putString("url", notificationData.getUrl());
            startMenu2.handlePushBundle(bundle);
            return;
        }
        // Type 28 shows a yes/no dialog on the fragment's context. The positive button runs
        // DialogClickHandler kind 9 on the fragment, and the negative button runs
        // DialogDismissHandler kind 19.
        androidx.appcompat.app.g_2 dialogBuilder = new androidx.appcompat.app.g_2(notificationFragment.requireContext(), 2132082690);
        dialogBuilder.a.f = "Você realmente deseja sair?";
        dialogBuilder.c("Sim", new DialogClickHandler(notificationFragment, 9));
        dialogBuilder.b("Não", new DialogDismissHandler(19));
        dialogBuilder.e();
    }

    @Override
    public void onLoadMore() {
        NotificationFragment notificationFragment = (NotificationFragment) this.target;
        // The initialized flag gates paging. A page is requested only while it is true, and it is
        // cleared right after, so repeated scroll callbacks fetch nothing more until it is set
        // true again.
        if (notificationFragment.initialized) {
            notificationFragment.page++;
            notificationFragment.fetchNotifications();
            notificationFragment.initialized = false;
        }
    }

    @Override
    public void onNextGamesLoaded(PagedList pagedList) {
        ((NextGamesViewModel) this.target).nextGames.postValue(pagedList);
    }

    public void onListLoaded(ListResult listResult) {
    }

    /**
     * Sends the pointer change to every node in order and returns true if any node handled it.
     * Each node is called even after an earlier one returned true, because its call comes before
     * the ||. For results false, true, false the loop makes three calls and returns true.
     */
    public boolean dispatchToChildren(PointerChanges pointerChanges, LayoutCoordinates layoutCoordinates, DataHolder dataHolder, boolean flag) {
        MutableVector mutableVector = (MutableVector) this.target;
        int count = mutableVector.size;
        // An empty vector dispatches nothing and returns false.
        if (count <= 0) {
            return false;
        }
        Object[] content = mutableVector.content;
        int i = 0;
        boolean dispatched = false;
        do {
            dispatched = ((InputNode) content[i]).dispatch(pointerChanges, layoutCoordinates, dataHolder, flag) || dispatched;
            i++;
        } while (i < count);
        return dispatched;
    }

    @Override // kotlinx.coroutines.flow.Flow
    public Object collect(FlowCollector flowCollector, Continuation continuation) {
        // Wraps the downstream collector before collecting the upstream flow held in target.
        ForwardingCollector collector = new ForwardingCollector(flowCollector, 1);
        Object result = ((Flow) this.target).collect(collector, continuation);
        // While collection is suspended, the COROUTINE_SUSPENDED marker must be returned unchanged
        // so the coroutine can be resumed later. A finished collection returns Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : KotlinUnit.INSTANCE;
    }

    @Override // androidx.core.view.DifferentialMotionFlingTarget
    public boolean startDifferentialMotionFling(float velocity) {
        // A velocity of zero starts nothing and reports false.
        if (velocity == 0.0f) {
            return false;
        }
        // Any running fling is stopped before the new one starts. The float is then truncated
        // toward zero, so a velocity of 0.7 passes the check above but flings with 0.
        stopDifferentialMotionFling();
        ((NestedScrollView) this.target).fling((int) velocity);
        return true;
    }

    /**
     * Sets a string resource as the text of the view named by the intent's help-text id extra.
     * When the extra is absent, YubiKit's default prompt view is used.
     */
    @Override // com.yubico.yubikit.android.ui.OtpKeyListener$OtpListener
    public void onCaptureStarted() {
        ((android.widget.TextView) ((OtpActivity) this.target).findViewById(((OtpActivity) this.target).getIntent().getIntExtra(OtpActivity.ARG_HELP_TEXT_VIEW_ID, com.yubico.yubikit.android.R.id.yubikit_prompt_help_text_view))).setText(2132018042);
    }

    /**
     * Passes the rectangle from the overlay to the view in the UCropView's a field as its crop
     * rect.
     */
    @Override // com.yalantis.ucrop.callback.OverlayViewChangeListener
    public void k(RectF rectF) {
        ((UCropView) this.target).a.setCropRect(rectF);
    }

    @Override // com.yalantis.ucrop.util.RotationGestureDetector$OnRotationGestureListener
    public void j(com.yalantis.ucrop.util.d_2 detector) {
        // Rotates the image by the detector's angle about the pivot stored in r0 and s0. A zero
        // angle leaves both the matrix and the listener untouched.
        float angle = detector.g;
        GestureCropImageView gestureCropImageView = (GestureCropImageView) this.target;
        float centerX = gestureCropImageView.r0;
        float centerY = gestureCropImageView.s0;
        if (angle != 0.0f) {
            Matrix matrix = gestureCropImageView.k;
            matrix.postRotate(angle, centerX, centerY);
            gestureCropImageView.setImageMatrix(matrix);
            TransformImageView$TransformImageListener listener = gestureCropImageView.q;
            if (listener != null) {
                // Reports the current rotation of the matrix in degrees
                float[] values = gestureCropImageView.f;
                // The reported angle is -atan2(values[1], values[0]) in degrees, with 57.2957...
                // being 180/π. For a matrix turned 90 degrees, values[1] (skew X) is -1 and
                // values[0] (scale X) is 0. atan2(-1, 0) is -90 degrees, so the listener receives
                // 90.
                matrix.getValues(values);
                double skew = values[1];
                matrix.getValues(values);
                listener.a((float) (-(Math.atan2(skew, values[0]) * 57.29577951308232d)));
            }
        }
    }

    /**
     * Posts the squad result to the players controller with postValue, which may be called off the
     * main thread.
     */
    @Override
    public void onElencoLoaded(ElencoResult elencoResult) {
        ((SportPlayersController) this.target).playersData.postValue(elencoResult);
    }

    @Override // androidx.core.view.DifferentialMotionFlingTarget
    public float getScaledScrollFactor() {
        NestedScrollView scrollView = (NestedScrollView) this.target;
        // Returns the scaled vertical scroll factor from the platform view configuration, with its
        // sign reversed.
        return -androidx.core.view.ViewConfigurationCompat.getScaledVerticalScrollFactor(android.view.ViewConfiguration.get(scrollView.getContext()), scrollView.getContext());
    }

    @Override // androidx.core.view.DifferentialMotionFlingTarget
    public void stopDifferentialMotionFling() {
        // A zero scroll replaces the running fling, which stops it.
        ((NestedScrollView) this.target).smoothScrollBy(0, 0);
    }

    @Override
    public void onBannerLoaded(ItemResult itemResult) {
        ((HomeViewModel) this.target).bools.postValue(itemResult);
    }

    @Override
    public void onJsonLoaded(JSONObject jSONObject) {
        ((HomeViewModel) this.target).json_data.postValue(jSONObject);
    }

    @Override
    public void onFailure(String str) {
    }

    @Override
    public void onFailure2(String str) {
    }

    @Override
    public void onRegulamentoLoaded(BadgeModel badgeModel) {
        ((ProfileCompatViewModel) this.target).regulation.l(badgeModel);
    }

    @Override
    public void onGruposLoaded(List list) {
        // total counts every group, answered or not. currentIndex stays 0 when all groups are
        // answered, so the first one is shown. For answered flags [true, false, false],
        // currentIndex becomes 1. The list must not be empty: with no groups, list.get(0) throws
        // IndexOutOfBoundsException.
        int size = list.size();
        ResearchViewModel model = (ResearchViewModel) this.target;
        model.total = size;
        model.currentIndex = 0;
        // Start at the first research that has not been answered yet
        for (int i = 0; i < list.size(); i++) {
            if (!((ResearchData) list.get(i)).isAnswered()) {
                model.currentIndex = i;
                break;
            }
        }
        // The current item is set first and the list next, and loading is cleared last.
        model.currentResearch.l((ResearchData) list.get(model.currentIndex));
        model.researches.l(list);
        model.loading.l(Boolean.FALSE);
    }

    /**
     * Walks from the last node to the first and removes each node whose ids set is empty. Going
     * backwards keeps the indexes of the nodes not yet visited valid after a removal. For id
     * counts [2, 0, 1], only the middle node is removed.
     */
    public void pruneEmpty(DataHolder dataHolder) {
        MutableVector mutableVector = (MutableVector) this.target;
        // An empty vector gives -1 and returns at once.
        int size = mutableVector.size - 1;
        if (size < 0) {
            return;
        }
        while (true) {
            int previous = size - 1;
            if (((InputNode) mutableVector.content[size]).ids.size == 0) {
                mutableVector.removeAt(size);
            }
            if (previous < 0) {
                return;
            } else {
                size = previous;
            }
        }
    }

    // Pushes a piece onto the stack, merging smaller pieces so the rope stays balanced
    public void pushRope(ByteString byteString) {
        // Pieces for which u() is true are balanced onto the stack here. A RopeByteString is split
        // into its halves c and d, each pushed again, so only pieces of the first kind reach the
        // balancing code.
        if (byteString.u()) {
            int size = byteString.size();
            int[] lengths = RopeByteString.n;
            // RopeByteString.n is a sorted table of lengths. A miss in binarySearch returns
            // -(insertion point) - 1, so -(r + 1) - 1 is the index of the largest entry below
            // size. If the table began 1, 2, 4, 8 and size were 5, the search would return -4,
            // giving bucket 2 with bounds 4 and 8.
            int binarySearch = Arrays.binarySearch(lengths, size);
            if (binarySearch < 0) {
                binarySearch = (-(binarySearch + 1)) - 1;
            }
            // The entry after the bucket must exist, so the table has to extend past every size
            // pushed.
            int maxLength = lengths[binarySearch + 1];
            Stack stack = (Stack) this.target;
            // If the stack top is shorter than the bucket's upper bound, smaller pieces are merged
            // first. Otherwise the piece is pushed as it is.
            if (!stack.isEmpty() && ((ByteString) stack.peek()).size() < maxLength) {
                int minLength = lengths[binarySearch];
                ByteString left = (ByteString) stack.pop();
                // Pops every piece shorter than the bucket's lower bound and joins each popped
                // piece on the left, so the bytes stay in stack order.
                while (!stack.isEmpty() && ((ByteString) stack.peek()).size() < minLength) {
                    ByteString popped = (ByteString) stack.pop();
                    left = new RopeByteString(popped, left);
                }
                RopeByteString rope = new RopeByteString(left, byteString);
                // Keeps joining the stack top onto the left of the new rope while the top is
                // shorter than the bound above the rope's length b. It stops once the top is large
                // enough to stay separate, then pushes the rope.
                while (!stack.isEmpty()) {
                    int[] depthLengths = RopeByteString.n;
                    int depth = Arrays.binarySearch(depthLengths, rope.b);
                    if (depth < 0) {
                        depth = (-(depth + 1)) - 1;
                    }
                    int nextDepth = depth + 1;
                    if (((ByteString) stack.peek()).size() >= depthLengths[nextDepth]) {
                        break;
                    }
                    rope = new RopeByteString((ByteString) stack.pop(), rope);
                }
                stack.push(rope);
                return;
            }
            stack.push(byteString);
            return;
        }
        // Any other ByteString type for which u() is false is rejected with
        // IllegalArgumentException.
        if (!(byteString instanceof RopeByteString)) {
            String valueOf = String.valueOf(byteString.getClass());
            throw new IllegalArgumentException(com.yubico.yubikit.core.a_2.l(new StringBuilder(valueOf.length() + 49), "Has a new type of ByteString been created? Found ", valueOf));
        }
        RopeByteString rope = (RopeByteString) byteString;
        // The left half is pushed first, so pieces reach the stack in byte order.
        pushRope(rope.c);
        pushRope(rope.d);
    }

    /**
     * Removes each node whose modifier is no longer attached, cancelling it first, and refreshes
     * the rest. i advances only when nothing was removed, because removeAt shifts the next node
     * into slot i.
     */
    public void refreshAll() {
        int i = 0;
        while (true) {
            // The vector is read again on each pass, so size reflects the removals made so far.
            MutableVector mutableVector = (MutableVector) this.target;
            if (i >= mutableVector.size) {
                return;
            }
            InputNode node = (InputNode) mutableVector.content[i];
            if (!node.modifier.attached) {
                node.cancel();
                mutableVector.removeAt(i);
            } else {
                node.refresh();
                i++;
            }
        }
    }

    @Override // com.google.android.datatransport.runtime.dagger.internal.Factory, javax.inject.Provider
    public Object get() {
        // Builds the scheduler configuration from a Clock, taken from the provider in target, plus
        // one ConfigValue per priority.
        Clock clock = (Clock) ((Provider) this.target).get();
        HashMap hashMap = new HashMap();
        Priority defaultPriority = Priority.DEFAULT;
        Set defaultFlags = Collections.emptySet();
        if (defaultFlags == null) {
            throw new NullPointerException("Null flags");
        }
        // DEFAULT gets 30000 and 86400000 with no flags. HIGHEST below gets 1000 and 86400000,
        // also with no flags.
        Long defaultDelta = 30000L;
        Long defaultMaxDelay = 86400000L;
        hashMap.put(defaultPriority, new ConfigValue(defaultDelta, defaultMaxDelay, defaultFlags));
        Priority highestPriority = Priority.HIGHEST;
        Set highestFlags = Collections.emptySet();
        if (highestFlags == null) {
            throw new NullPointerException("Null flags");
        }
        Long highestDelta = 1000L;
        Long highestMaxDelay = 86400000L;
        hashMap.put(highestPriority, new ConfigValue(highestDelta, highestMaxDelay, highestFlags));
        Priority veryLowPriority = Priority.VERY_LOW;
        if ((Set) Collections.emptySet() == null) {
            throw new NullPointerException("Null flags");
        }
        Long veryLowDelta = 86400000L;
        Long veryLowMaxDelay = 86400000L;
        // Of the three priorities, only VERY_LOW carries a flag, DEVICE_IDLE, in an unmodifiable
        // set. It uses 86400000 for both values.
        SchedulerFlag[] flags = {SchedulerFlag.DEVICE_IDLE};
        Set veryLowFlags = Collections.unmodifiableSet(new HashSet(Arrays.asList(flags)));
        if (veryLowFlags == null) {
            throw new NullPointerException("Null flags");
        }
        hashMap.put(veryLowPriority, new ConfigValue(veryLowDelta, veryLowMaxDelay, veryLowFlags));
        // A null clock throws NullPointerException, but only after the map has been built.
        if (clock != null) {
            // Every Priority constant must have an entry. Three are put here, so the check passes
            // only while the enum has no more than three constants.
            if (hashMap.keySet().size() < Priority.values().length) {
                throw new IllegalStateException("Not all priorities have been configured");
            }
            new HashMap();
            return new PrioritySchedulerConfig(clock, hashMap);
        }
        throw new NullPointerException("missing required property: clock");
    }
}
