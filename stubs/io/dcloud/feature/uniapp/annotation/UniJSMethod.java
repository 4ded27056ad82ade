// Stand-in for the uni-app host's mark of a method that JavaScript calls.
package io.dcloud.feature.uniapp.annotation;

public @interface UniJSMethod {
    boolean uiThread();
}
