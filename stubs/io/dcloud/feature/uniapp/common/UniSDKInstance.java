// Stand-in for the uni-app host's page instance.
package io.dcloud.feature.uniapp.common;

import android.content.Context;

public interface UniSDKInstance {
    Context getContext();
}
