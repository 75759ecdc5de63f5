/* Stand-in for libnative-lib.so, the native half of net.cyritro.utils.secure.root.Native: reports
 * whether Magisk shows in this process's mounts or memory maps (false on a clean machine). */
#include <jni.h>
#include <stdio.h>
#include <string.h>

static int fileMentions(const char *path, const char *word) {
    char line[4096];
    int found = 0;
    FILE *file = fopen(path, "r");
    if (file == NULL) return 0;
    while (!found && fgets(line, sizeof(line), file) != NULL) found = strstr(line, word) != NULL;
    fclose(file);
    return found;
}

JNIEXPORT jboolean JNICALL
Java_net_cyritro_utils_secure_root_Native_isMagiskPresentNative(JNIEnv *env, jclass type) {
    return fileMentions("/proc/self/mounts", "magisk") || fileMentions("/proc/self/maps", "magisk")
           ? JNI_TRUE : JNI_FALSE;
}
