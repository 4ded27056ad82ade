/*
 * Checks predict on one image at two thresholds and on a non-image file, comparing the callback's
 * JSON text exactly.
 */
package com.obtalio.gesture;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GestureTest {

    @Test
    public void predictFindsTheHandAtThreshold() {
        String image = "src/test/resources/hand.png";
        assertEquals("{\"objects\":[{\"confidence\":0.25,\"text\":\"hand\",\"landmarks\":[{\"x\":2,\"y\":1}]}],\"width\":8,\"height\":4}",
                GestureExample.host(image, 0.25f).toString());
        // Raising the threshold to 0.3 drops the hand seen at 0.25 confidence, while the size
        // stays 8 by 4.
        assertEquals("{\"objects\":[],\"width\":8,\"height\":4}", GestureExample.host(image, 0.3f).toString());
        assertEquals("{}", GestureExample.host("pom.xml", 0.25f).toString());
    }
}
