// Stand-in for the native gesture model, not in the repo: the bitmap's dark pixels make a hand.
#include <jni.h>

#define GESTURE "com/obtalio/gesture/Gesture"

extern "C" JNIEXPORT jlong JNICALL
Java_com_obtalio_gesture_Gesture_gesture_1create(JNIEnv *, jobject, jobject) {
    return 1;
}

extern "C" JNIEXPORT jobjectArray JNICALL
Java_com_obtalio_gesture_Gesture_gesture_1predict(JNIEnv *env, jobject thiz, jlong net, jobject bitmap, jfloat threshold) {
    jclass objectClass = env->FindClass(GESTURE "$Object");
    jclass pointClass = env->FindClass(GESTURE "$Point");
    jobjectArray none = env->NewObjectArray(0, objectClass, nullptr);
    if (net == 0)
        return none;
    jclass bitmapClass = env->GetObjectClass(bitmap);
    int width = env->CallIntMethod(bitmap, env->GetMethodID(bitmapClass, "getWidth", "()I"));
    int height = env->CallIntMethod(bitmap, env->GetMethodID(bitmapClass, "getHeight", "()I"));
    jmethodID getPixel = env->GetMethodID(bitmapClass, "getPixel", "(II)I");
    long dark = 0, sumX = 0, sumY = 0;
    for (int y = 0; y < height; y++) {
        for (int x = 0; x < width; x++) {
            int color = env->CallIntMethod(bitmap, getPixel, x, y);
            if ((color >> 16 & 255) + (color >> 8 & 255) + (color & 255) < 384) {
                dark++;
                sumX += x;
                sumY += y;
            }
        }
    }
    float share = (float) dark / (width * height);
    if (dark == 0 || share < threshold)
        return none;
    jobject point = env->NewObject(pointClass, env->GetMethodID(pointClass, "<init>", "(L" GESTURE ";II)V"),
            thiz, (int) (sumX / dark), (int) (sumY / dark));
    jobject hand = env->NewObject(objectClass, env->GetMethodID(objectClass, "<init>", "(L" GESTURE ";Ljava/lang/String;F[L" GESTURE "$Point;)V"),
            thiz, env->NewStringUTF("hand"), share, env->NewObjectArray(1, pointClass, point));
    return env->NewObjectArray(1, objectClass, hand);
}
