/*
 * Stand-in for the game's native library: the bodies of NativeCall's methods.
 * Each writes one android.util.Log line (tag NativeCall) with the method's name and argument,
 * so that a run sees what the game was told.
 */
#include <jni.h>
#include <stdio.h>

static void log_call(JNIEnv *env, const char *method, jstring arg) {
    const char *value = arg ? (*env)->GetStringUTFChars(env, arg, NULL) : NULL;
    char line[512];
    snprintf(line, sizeof line, "%s(%s)", method, value ? value : "");
    if (value) (*env)->ReleaseStringUTFChars(env, arg, value);
    jclass log = (*env)->FindClass(env, "android/util/Log");
    jmethodID info = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
    (*env)->CallStaticIntMethod(env, log, info, (*env)->NewStringUTF(env, "NativeCall"), (*env)->NewStringUTF(env, line));
}

JNIEXPORT void JNICALL Java_com_briberex_riddle_NativeCall_getSkuTap(JNIEnv *env, jclass cls, jstring sku) {
    log_call(env, "getSkuTap", sku);
}

JNIEXPORT void JNICALL Java_com_briberex_riddle_NativeCall_onInAppPurchaseSuccess(JNIEnv *env, jclass cls, jstring sku) {
    log_call(env, "onInAppPurchaseSuccess", sku);
}

JNIEXPORT void JNICALL Java_com_briberex_riddle_NativeCall_onInAppPurchaseFailed(JNIEnv *env, jclass cls, jstring sku) {
    log_call(env, "onInAppPurchaseFailed", sku);
}

JNIEXPORT void JNICALL Java_com_briberex_riddle_NativeCall_onVideoAdsSuccess(JNIEnv *env, jclass cls) {
    log_call(env, "onVideoAdsSuccess", NULL);
}

JNIEXPORT void JNICALL Java_com_briberex_riddle_NativeCall_onVideoAdsFailed(JNIEnv *env, jclass cls) {
    log_call(env, "onVideoAdsFailed", NULL);
}
