/*
 * Stand-in for the maker's native video decoder libandroid_decode2 (not in the tree; not rebuilt).
 * It lets the app's Java side load and call it on this machine: it decodes nothing, so no frame,
 * video size or picture ever comes back. The build compiles it (.ci/android-prepare.sh).
 */
#include <jni.h>

#define DECODE(name) Java_com_dordalix_hbsdrone_videoDecode_Decode_##name
#define ONLINE(name) Java_com_alretra_drone_onLineVideo_OnLineDecodeJNI_##name

JNIEXPORT void JNICALL DECODE(init)(JNIEnv *e, jobject o, jobject surface, jboolean hardware) {}
JNIEXPORT void JNICALL DECODE(process)(JNIEnv *e, jobject o, jbyteArray b, jint off, jboolean flush, jint ms) {}
JNIEXPORT void JNICALL DECODE(flush)(JNIEnv *e, jobject o) {}
JNIEXPORT void JNICALL DECODE(stop)(JNIEnv *e, jobject o) {}
JNIEXPORT void JNICALL DECODE(Reset)(JNIEnv *e, jobject o) {}
JNIEXPORT jobject JNICALL DECODE(getVideoInfo)(JNIEnv *e, jobject o) { return NULL; }
JNIEXPORT void JNICALL DECODE(yuv420ToRgb24)(JNIEnv *e, jobject o, jbyteArray y, jint ys, jbyteArray u, jint us,
        jbyteArray v, jint vs, jint w, jint h, jboolean pan) {}
JNIEXPORT void JNICALL DECODE(yuv420ToRgbScaled)(JNIEnv *e, jobject o, jbyteArray y, jint ys, jbyteArray u, jint us,
        jbyteArray v, jint vs, jint w, jint h, jint sw, jint sh, jboolean pan) {}
JNIEXPORT jboolean JNICALL DECODE(ARGB2RGB)(JNIEnv *e, jobject o, jobject bitmap, jint w, jint h) { return JNI_FALSE; }
JNIEXPORT jintArray JNICALL DECODE(byteArrayMergeToIntArray)(JNIEnv *e, jobject o, jbyteArray yuv, jint len) { return NULL; }

JNIEXPORT jint JNICALL ONLINE(inputData)(JNIEnv *e, jobject o, jbyteArray data, jint len) { return 0; }
JNIEXPORT void JNICALL ONLINE(pause)(JNIEnv *e, jobject o) {}
JNIEXPORT void JNICALL ONLINE(play)(JNIEnv *e, jobject o) {}
JNIEXPORT void JNICALL ONLINE(init)(JNIEnv *e, jobject o, jobject surface) {}
JNIEXPORT void JNICALL ONLINE(close)(JNIEnv *e, jobject o) {}
JNIEXPORT void JNICALL ONLINE(seek)(JNIEnv *e, jobject o, jint progress) {}
