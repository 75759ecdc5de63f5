/* Stand-in for libsafekeys.so, the native half of net.cyritro.libuniversiacore.AppCrueSafeKeys.
 * It holds none of the app's hidden values: every answer comes from a setting that points the app at
 * the local stand-in server (Java system property, else environment variable, else a local default). */
#include <jni.h>
#include <stdlib.h>
#include <string.h>

static jstring setting(JNIEnv *env, const char *property, const char *variable, const char *fallback) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID getProperty = (*env)->GetStaticMethodID(env, system, "getProperty",
                                                      "(Ljava/lang/String;)Ljava/lang/String;");
    jstring value = (jstring) (*env)->CallStaticObjectMethod(env, system, getProperty,
                                                             (*env)->NewStringUTF(env, property));
    if (value != NULL && (*env)->GetStringUTFLength(env, value) > 0) return value;
    const char *fromEnv = getenv(variable);
    return (*env)->NewStringUTF(env, fromEnv != NULL && *fromEnv ? fromEnv : fallback);
}

JNIEXPORT jstring JNICALL
Java_net_cyritro_libuniversiacore_AppCrueSafeKeys_getBaseUrlPaths(JNIEnv *env, jobject self, jstring environment) {
    return setting(env, "standin.baseUrl", "STANDIN_BASE_URL", "http://127.0.0.1:8080");
}

JNIEXPORT jstring JNICALL
Java_net_cyritro_libuniversiacore_AppCrueSafeKeys_getLoginUrlPaths(JNIEnv *env, jobject self, jstring kind) {
    const char *name = (*env)->GetStringUTFChars(env, kind, NULL);
    int logout = strcmp(name, "LOGOUT") == 0, login = strcmp(name, "LOGIN") == 0;
    (*env)->ReleaseStringUTFChars(env, kind, name);
    if (login) return setting(env, "standin.loginPath", "STANDIN_LOGIN_PATH", "/api/v7/init_login?appIdentifier=");
    if (logout) return setting(env, "standin.logoutPath", "STANDIN_LOGOUT_PATH", "/api/v7/end_login?appIdentifier=");
    return (*env)->NewStringUTF(env, "");
}

JNIEXPORT jstring JNICALL
Java_net_cyritro_libuniversiacore_AppCrueSafeKeys_getFirebaseEnvironmentFromAppFlavor(JNIEnv *env, jobject self,
                                                                                     jstring flavor, jstring environment) {
    return setting(env, "standin.firebaseEnvironment", "STANDIN_FIREBASE_ENVIRONMENT", "");
}

JNIEXPORT jstring JNICALL
Java_net_cyritro_libuniversiacore_AppCrueSafeKeys_getFirebaseGoogleServices(JNIEnv *env, jobject self, jstring projectId) {
    return setting(env, "standin.firebaseGoogleServices", "STANDIN_FIREBASE_GOOGLE_SERVICES", "");
}

/* Ten places where su is commonly installed, then the program that AppCrueV runs with the argument "su". */
JNIEXPORT jobject JNICALL
Java_net_cyritro_libuniversiacore_AppCrueSafeKeys_getSuperSuPaths(JNIEnv *env, jobject self) {
    static const char *paths[] = {
        "/system/app/Superuser.apk", "/sbin/su", "/system/bin/su", "/system/xbin/su", "/data/local/xbin/su",
        "/data/local/bin/su", "/system/sd/xbin/su", "/system/bin/failsafe/su", "/data/local/su", "/su/bin/su",
        "/system/xbin/which"
    };
    jclass listClass = (*env)->FindClass(env, "java/util/ArrayList");
    jobject list = (*env)->NewObject(env, listClass, (*env)->GetMethodID(env, listClass, "<init>", "()V"));
    jmethodID add = (*env)->GetMethodID(env, listClass, "add", "(Ljava/lang/Object;)Z");
    for (size_t i = 0; i < sizeof(paths) / sizeof(paths[0]); i++) {
        jstring path = (*env)->NewStringUTF(env, paths[i]);
        (*env)->CallBooleanMethod(env, list, add, path);
        (*env)->DeleteLocalRef(env, path);
    }
    return list;
}
