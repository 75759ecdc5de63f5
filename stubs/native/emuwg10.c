/* Stand-in for libemuwg10.so, the native half of es.seldatro.android.tui.hce.WG10 and ArchivoCifrado.
 * Not the vendor's card emulator or file format: ArchivoCifrado stores the card file masked with the
 * terminal id (so only the same terminal reads it back), and WG10 loads that file as a plain card image
 * that answers ISO 7816 SELECT, READ BINARY and UPDATE BINARY, and saves it back when it was changed. */
#include <jni.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

typedef struct { char *terminal; } Cipher;
typedef struct { unsigned char *data; size_t size; int modified; } Card;

static char *copyString(JNIEnv *env, jstring value) {
    if (value == NULL) return NULL;
    const char *chars = (*env)->GetStringUTFChars(env, value, NULL);
    char *copy = strdup(chars);
    (*env)->ReleaseStringUTFChars(env, value, chars);
    return copy;
}

static void mask(unsigned char *data, size_t size, const char *terminal) {
    size_t keyLength = strlen(terminal);
    for (size_t i = 0; i < size; i++) data[i] ^= (unsigned char) terminal[i % keyLength];
}

/* Writes data masked with the terminal id to path; 1 on success. */
static int writeMasked(const char *path, const unsigned char *data, size_t size, const char *terminal) {
    if (path == NULL || terminal == NULL || *terminal == '\0') return 0;
    unsigned char *copy = malloc(size ? size : 1);
    memcpy(copy, data, size);
    mask(copy, size, terminal);
    FILE *file = fopen(path, "wb");
    int ok = file != NULL && fwrite(copy, 1, size, file) == size;
    if (file != NULL) ok = fclose(file) == 0 && ok;
    free(copy);
    return ok;
}

// ---------------- ArchivoCifrado ----------------

JNIEXPORT jlong JNICALL
Java_es_seldatro_android_tui_hce_ArchivoCifrado_crearObjCifrado(JNIEnv *env, jclass type) {
    return (jlong) (intptr_t) calloc(1, sizeof(Cipher));
}

JNIEXPORT void JNICALL
Java_es_seldatro_android_tui_hce_ArchivoCifrado_destruirObjCifrado(JNIEnv *env, jclass type, jlong pointer) {
    Cipher *cipher = (Cipher *) (intptr_t) pointer;
    if (cipher == NULL) return;
    free(cipher->terminal);
    free(cipher);
}

JNIEXPORT void JNICALL
Java_es_seldatro_android_tui_hce_ArchivoCifrado_inicializar(JNIEnv *env, jclass type, jlong pointer, jstring terminal) {
    Cipher *cipher = (Cipher *) (intptr_t) pointer;
    if (cipher == NULL) return;
    free(cipher->terminal);
    cipher->terminal = copyString(env, terminal);
}

JNIEXPORT jboolean JNICALL
Java_es_seldatro_android_tui_hce_ArchivoCifrado_guardarDatos(JNIEnv *env, jclass type, jlong pointer,
                                                             jstring path, jstring content) {
    Cipher *cipher = (Cipher *) (intptr_t) pointer;
    if (cipher == NULL || content == NULL) return JNI_FALSE;
    char *file = copyString(env, path), *text = copyString(env, content);
    int ok = writeMasked(file, (unsigned char *) text, strlen(text), cipher->terminal);
    free(file);
    free(text);
    return ok ? JNI_TRUE : JNI_FALSE;
}

// ---------------- WG10 ----------------

JNIEXPORT jlong JNICALL
Java_es_seldatro_android_tui_hce_WG10_crearObjWG10(JNIEnv *env, jclass type) {
    return (jlong) (intptr_t) calloc(1, sizeof(Card));
}

JNIEXPORT void JNICALL
Java_es_seldatro_android_tui_hce_WG10_destruirObjWG10(JNIEnv *env, jclass type, jlong pointer) {
    Card *card = (Card *) (intptr_t) pointer;
    if (card == NULL) return;
    free(card->data);
    free(card);
}

/* Loads the card file of ArchivoCifrado; it must unmask to JSON that holds the card id. */
JNIEXPORT jboolean JNICALL
Java_es_seldatro_android_tui_hce_WG10_inicializarWG10(JNIEnv *env, jclass type, jlong pointer, jstring path,
                                                       jstring cardId, jstring terminal) {
    Card *card = (Card *) (intptr_t) pointer;
    if (card == NULL || path == NULL || cardId == NULL || terminal == NULL) return JNI_FALSE;
    char *file = copyString(env, path), *id = copyString(env, cardId), *key = copyString(env, terminal);
    int ok = 0;
    FILE *in = *key ? fopen(file, "rb") : NULL;
    if (in != NULL) {
        fseek(in, 0, SEEK_END);
        long size = ftell(in);
        rewind(in);
        unsigned char *data = malloc(size + 1);
        if (size > 0 && fread(data, 1, size, in) == (size_t) size) {
            mask(data, size, key);
            data[size] = '\0';
            char needle[64];
            snprintf(needle, sizeof(needle), "\"id\":\"%s\"", id);
            ok = data[0] == '{' && strstr((char *) data, needle) != NULL;
        }
        fclose(in);
        if (ok) {
            free(card->data);
            card->data = data;
            card->size = size;
            card->modified = 0;
        } else {
            free(data);
        }
    }
    free(file);
    free(id);
    free(key);
    return ok ? JNI_TRUE : JNI_FALSE;
}

static jbyteArray reply(JNIEnv *env, const unsigned char *data, size_t size, unsigned short status) {
    jbyteArray out = (*env)->NewByteArray(env, (jsize) size + 2);
    jbyte sw[2] = {(jbyte) (status >> 8), (jbyte) status};
    if (size) (*env)->SetByteArrayRegion(env, out, 0, (jsize) size, (const jbyte *) data);
    (*env)->SetByteArrayRegion(env, out, (jsize) size, 2, sw);
    return out;
}

JNIEXPORT jbyteArray JNICALL
Java_es_seldatro_android_tui_hce_WG10_procesarAPDU(JNIEnv *env, jclass type, jlong pointer, jbyteArray command) {
    Card *card = (Card *) (intptr_t) pointer;
    jsize length = command == NULL ? 0 : (*env)->GetArrayLength(env, command);
    if (length < 4) return reply(env, NULL, 0, 0x6700);
    if (card == NULL || card->data == NULL) return reply(env, NULL, 0, 0x6985);
    unsigned char apdu[261] = {0};
    (*env)->GetByteArrayRegion(env, command, 0, length > 261 ? 261 : length, (jbyte *) apdu);
    size_t offset = ((apdu[2] & 0x7F) << 8) | apdu[3];
    switch (apdu[1]) {
        case 0xA4: /* SELECT */
            return reply(env, NULL, 0, 0x9000);
        case 0xB0: { /* READ BINARY: Le bytes from the offset in P1-P2 */
            if (offset > card->size) return reply(env, NULL, 0, 0x6B00);
            size_t wanted = length > 4 ? (apdu[4] ? apdu[4] : 256) : 256;
            size_t available = card->size - offset;
            return reply(env, card->data + offset, wanted < available ? wanted : available, 0x9000);
        }
        case 0xD6: { /* UPDATE BINARY: Lc bytes written at the offset in P1-P2 */
            size_t count = length > 4 ? apdu[4] : 0;
            if (count == 0 || (size_t) length < 5 + count) return reply(env, NULL, 0, 0x6700);
            if (offset + count > card->size) return reply(env, NULL, 0, 0x6B00);
            memcpy(card->data + offset, apdu + 5, count);
            card->modified = 1;
            return reply(env, NULL, 0, 0x9000);
        }
        default:
            return reply(env, NULL, 0, 0x6D00);
    }
}

JNIEXPORT jboolean JNICALL
Java_es_seldatro_android_tui_hce_WG10_datosFueronModificados(JNIEnv *env, jclass type, jlong pointer) {
    Card *card = (Card *) (intptr_t) pointer;
    return card != NULL && card->modified ? JNI_TRUE : JNI_FALSE;
}

/* Writes the card image back to its file, masked as ArchivoCifrado writes it. */
JNIEXPORT jboolean JNICALL
Java_es_seldatro_android_tui_hce_WG10_actualizaDatosTarjeta(JNIEnv *env, jclass type, jlong pointer, jstring path,
                                                             jstring cardId, jstring terminal) {
    Card *card = (Card *) (intptr_t) pointer;
    if (card == NULL || card->data == NULL) return JNI_FALSE;
    char *file = copyString(env, path), *key = copyString(env, terminal);
    int ok = writeMasked(file, card->data, card->size, key);
    if (ok) card->modified = 0;
    free(file);
    free(key);
    return ok ? JNI_TRUE : JNI_FALSE;
}
