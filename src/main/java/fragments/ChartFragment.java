/*
 * Drives a radar-style chart of player values with three data sets, one per radio option.
 * requestChartData sends a GET request with the chart type and a period code. onOperationComplete
 * packs the result into a Bundle and posts it to handler. updateChart copies a list into the
 * RadioChartView held by chartHolder and recomputes its axis lengths, rings and outer points
 * before redrawing. refreshChart reuses currentValues when it has entries and otherwise requests
 * set 1; CheckedChangeListener does the same for previousValues with set 2 and lastValues with set
 * 3.
 */
package fragments;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import gb.ApiRequest;

import app.feed.AppUtils;

import br.talvoria.flamengo.R;

import data.GraficValues;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import tasks.TaskRunner;

import ui.clicks.Point2;

import utils.AsyncOperation;

import view.RadioChartView;

public class ChartFragment extends LazyLoadFragment implements AsyncOperation.IAsyncOpCallback {

    public androidx.media3.exoplayer.audio.C_2 chartHolder;
    public ArrayList currentValues;
    public ArrayList previousValues;
    public ArrayList lastValues;
    public String responseJson;
    public int chartType;
    /**
     * Built in the constructor without an explicit Looper, so it is bound to the looper of the
     * thread that constructs the fragment; its callback is a HandlerCallback in mode 4.
     */
    public final Handler handler;

    /**
     * The no-argument form leaves chartType at 0 and responseJson empty.
     */
    public ChartFragment() {
        responseJson = "";
        currentValues = new ArrayList<>();
        previousValues = new ArrayList<>();
        lastValues = new ArrayList<>();
        handler = new Handler(new handlers.HandlerCallback(this, 4));
    }

    public ChartFragment(int i, String s) {
        responseJson = "";
        currentValues = new ArrayList<>();
        previousValues = new ArrayList<>();
        lastValues = new ArrayList<>();
        handler = new Handler(new handlers.HandlerCallback(this, 4));
        chartType = i;
        // chartType becomes the id parameter of every request, and s replaces the empty
        // responseJson.
        responseJson = s;
    }

    @Override
    public final void onOperationComplete(int code, JSONObject response, boolean success) {

        Message message = new Message();
        // The op code goes under the "opId" key, and the response and success flag are added under
        // "response" and "success". The message is posted instead of handled here, so the
        // handler's callback processes it on the handler's looper.
        Bundle bundle = AppUtils.createBundle(code, "opId");
        com.yubico.yubikit.core.a_2.t(response, bundle, "response", "success", success);
        message.setData(bundle);
        handler.sendMessage(message);
    }

    /**
     * i is sent as "id", code as "t", and code2 comes back as the code of onOperationComplete.
     * refreshChart and the radio listener always pass the same number, 1, 2 or 3, for both code
     * and code2.
     */
    public final void requestChartData(int i, int code, int code2) {
        ApiRequest request = new ApiRequest(hostActivity);
        request.appendNullableParam(i, "id");
        request.appendNullableParam(code, "t");
        request.validateCallback = new androidx.media3.extractor.text.SharedCallbackDispatch(this, 16);
        request.operationCode = code2;
        request.operationCallback = this;
        request.sendGetRequest("getPlayerChartDataAtual");
    }

    // Moves the first two values to the end of the list.
    public static void rotateTwice(ArrayList<GraficValues> arrayList) {
        // Example: [a, b, c, d] becomes [c, d, a, b]. A one-element list is left unchanged, and an
        // empty list throws IndexOutOfBoundsException at get(0).
        for (int i = 0; i < 2; i++) {
            arrayList.add(arrayList.get(0));
            arrayList.remove(0);
        }
    }

    public final void updateChart(List<GraficValues> list) {
        // chartHolder.b is assigned the RadioChartView in onCreateView, so this must not run
        // before onCreateView.
        RadioChartView v = (RadioChartView) chartHolder.b;
        v.values = list;
        v.pointsPerRing = list.size();
        // Clearing first keeps exactly one radius per value; otherwise each call would append
        // another full set.
        v.axisPoints.removeAll(v.axisPoints);
        // Each value is scaled between the inner and the outer radius.
        for (GraficValues value : list) {
            // Example: radius 200, minRadius 40 and a value of 5 out of a max of 10 give 0.5 × 160
            // + 40 = 120. A max of 0 gives Infinity or NaN in float division, not an exception.
            float ratio = value.getV() / value.getMax();
            v.axisPoints.add((v.radius - v.minRadius) * ratio + v.minRadius);
        }
        // points and gridPoints are computed only while empty, so they keep the point count of the
        // first list drawn.
        if (v.points == null || v.points.size() == 0) {
            v.points = v.computePolygon(v.pointsPerRing, v.radius);
        }
        if (v.gridPoints == null || v.gridPoints.size() == 0) {
            v.gridPoints = v.computePolygon(v.pointsPerRing, v.minRadius);
        }
        ArrayList arrayList = new ArrayList();
        // Seven rings are rebuilt on every call, starting at radius + 50 and shrinking by 40 each
        // time: with radius 200 they are 250, 210, 170, 130, 90, 50 and 10.
        for (int i = 0; i < 7; i++) {
            arrayList.addAll(v.computePolygon(v.pointsPerRing, (v.radius + 50.0F) - ((float) (i * 40))));
        }
        v.ringPoints = arrayList;
        if (v.outerPoints != null || v.outerPoints.size() > 0) {
            v.outerPoints.removeAll(v.outerPoints);
            int i = v.pointsPerRing;
            ArrayList arrayList2 = new ArrayList();
            // Polar to cartesian: one point per axis, spread evenly around the circle.
            for (int i2 = 0; i2 < i; i2++) {
                // This converts to radians via v.pi / 180. Each step is 360 / i degrees, the same
                // axes as the rings of computePolygon.
                float degrees = v.pi / 180.0F * ((360.0F / i) * i2);
                arrayList2.add(new Point2((float) (Math.cos(degrees) * ((double) ((Float) v.axisPoints.get(i2)).floatValue())), (float) (Math.sin(degrees) * ((double) ((Float) v.axisPoints.get(i2)).floatValue()))));
            }
            v.outerPoints = arrayList2;
        }
        v.invalidate();
        v.requestLayout();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_chassistica, viewGroup, false);
        androidx.media3.exoplayer.audio.C_2 holder = new androidx.media3.exoplayer.audio.C_2(26, false);
        // Only b, set to the chart view, and c, set to the filter radio group, are used by this
        // fragment.
        holder.b = (RadioChartView) inflate.findViewById(R.id.view_radio_chart);
        holder.c = (RadioGroup) inflate.findViewById(R.id.chart_filters_radio_group);
        chartHolder = holder;
        ((RadioGroup) holder.c).check(((RadioGroup) holder.c).getChildAt(0).getId());
        ((RadioGroup) chartHolder.c).setOnCheckedChangeListener(new CheckedChangeListener(this, 0));
        (new Handler()).postDelayed(new TaskRunner(this, 25), 200);
        return inflate;
    }

    public final void refreshChart() {
        // An empty or null currentValues means set 1 is not loaded yet, so it is requested; the
        // result arrives through onOperationComplete.
        if (currentValues != null && currentValues.size() != 0) {
            updateChart(currentValues);
        } else {
            requestChartData(chartType, 1, 1);
        }
    }
}
