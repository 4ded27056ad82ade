/*
 * Exposes a native gesture detector to uni-app JavaScript. create loads the model from the app's
 * assets through the native library and keeps its handle in net. predict decodes an image file,
 * passes it and a threshold to the native detector, and returns the detections as JSON through the
 * callback. The handle is held per module instance, so create must run on the same instance before
 * predict.
 */
package com.obtalio.gesture;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import io.dcloud.feature.uniapp.annotation.UniJSMethod;
import io.dcloud.feature.uniapp.bridge.UniJSCallback;
import io.dcloud.feature.uniapp.common.UniModule;

public class Gesture extends UniModule {

    public static String TAG;
    // handle to the native model returned by gesture_create
    private long net = 0;

    static {
        // The native methods below resolve only after this library is loaded, which happens once
        // when the class is first initialised.
        System.loadLibrary("gesture");
        TAG = "gesture";
    }

    public native long gesture_create(AssetManager mgr);
    public native Gesture.Object[] gesture_predict(long net, Bitmap bitmap, float threshold);

    @UniJSMethod(uiThread = false)
    public void create(JSONObject options) {
        Log.d(TAG, "Create Gesture");
        net = gesture_create(mUniSDKInstance.getContext().getAssets());
    }

    @UniJSMethod(uiThread = true)
    public void predict(JSONObject params, UniJSCallback callback) {
        String image = params.getString("image");
        // The threshold is passed unchanged to gesture_predict.
        float threshold = params.getFloat("threshold");
        Log.d(TAG, "Predict " + image + " "  +threshold);
        Bitmap bmp = BitmapFactory.decodeFile(image, null);
        if (bmp == null) {
            // the file is missing or cannot be decoded
            callback.invoke(new JSONObject());
            return;
        }
        // net is 0 here unless create ran first; the native side receives that handle as given.
        Gesture.Object[] objects = gesture_predict(net, bmp, threshold);
        JSONObject ret = new JSONObject();
        JSONArray jsonObjects = new JSONArray();
        // Builds one JSON entry per returned detection, in array order, with its landmarks kept as
        // x and y pairs in the native order.
        for (Gesture.Object object : objects) {
            JSONObject json = new JSONObject();
            json.put("text", object.text);
            json.put("confidence", object.confidence);
            JSONArray jsonLandmarks = new JSONArray();
            for (Gesture.Point point : object.landmarks) {
                JSONObject jsonPoint = new JSONObject();
                jsonPoint.put("x", point.x);
                jsonPoint.put("y", point.y);
                jsonLandmarks.add(jsonPoint);
            }
            json.put("landmarks", jsonLandmarks);
            jsonObjects.add(json);
        }
        ret.put("objects", jsonObjects);
        // Width and height come from the decoded bitmap, not from the request parameters.
        ret.put("width", bmp.getWidth());
        ret.put("height", bmp.getHeight());
        Log.d(TAG, "Result " + ret);
        callback.invoke(ret);
    }

    /**
     * Holds one detection from gesture_predict: a label, its confidence and its landmark points.
     * Because it is a non-static inner class, each instance needs an enclosing Gesture.
     */
    public class Object
    {
        public String text;
        public float confidence;
        public Point[] landmarks;
        public Object(String text, float confidence, Point[] landmarks) {
            this.text = text;
            this.confidence = confidence;
            this.landmarks = landmarks;
        }
    };

    /**
     * One landmark position as integer x and y.
     */
    public class Point
    {
        public int x;
        public int y;
        public Point(int x, int y) {
            this.x = x;
            this.y = y;
        }
    };
}
