/*
 * Runs the Gesture module as the uni-app host would: it gives it the Robolectric application as
 * context, creates it, calls predict with an image path and threshold, and returns whatever the
 * callback received.
 */
package com.obtalio.gesture;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start: the uni-app host's part. */
@RunWith(RobolectricTestRunner.class)
public class GestureExample {

    static Object host(String image, float threshold) {
        Gesture gesture = new Gesture();
        gesture.mUniSDKInstance = RuntimeEnvironment::getApplication;
        gesture.create(new JSONObject());
        JSONObject params = new JSONObject();
        params.put("image", image);
        params.put("threshold", threshold);
        // The one-slot array lets the lambda hand its data out, so null comes back unless predict
        // calls back before it returns.
        Object[] result = new Object[1];
        gesture.predict(params, data -> result[0] = data);
        return result[0];
    }

    @Test
    public void run() {
        System.out.println(host(System.getProperty("image"), Float.parseFloat(System.getProperty("threshold"))));
    }
}
