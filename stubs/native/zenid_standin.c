/*
 * Stand-in for the verification engine behind the SDK's native methods (libzenid.so); the real
 * recogniser and renderer are not rebuilt. It keeps one state per verifier type, keyed by the type
 * name each call passes, and moves it on from plain facts: the brightness of the frames, their
 * count, and what the SDK submits. It cannot read an MRZ from a picture: the system property
 * zenid.standin.nfckey ("documentNumber,birthDate,expiryDate") says what it would have read, and
 * with it a document asks for NFC after its photo. The MsLiveness state tells where the
 * liveness-session service is from zenid.standin.mslivenessendpoint and
 * zenid.standin.mslivenessapikey ("" when unset). The licence stays in force: nothing here ever authorizes, and
 * the verifier calls that do work ask ZenId.get().getSecurity().isAuthorized() in Java first.
 */
#include <jni.h>
#include <pthread.h>
#include <stdarg.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

#define MAX_TYPES 16
#define FRAMES_TO_PHOTO 3
#define DARK_MEAN 40

enum state { IN_PROGRESS, GIVE_ME, SUCCESS, FAILED };
static const char *STATE_NAMES[] = {"InProgress", "GiveMe", "Success", "Failed"};

typedef struct {
    char name[32];
    char *settings;     /* kept for restartWithPreviousSettings; NULL if never initialized */
    int loaded;
    enum state state;
    const char *give_me; /* GiveMeWhat while in GiveMe: Photo, TorchOn, MsLiveness, Nfc */
    const char *feedback;
    int counted;
    int dark_seen;
    char *image;        /* Base64 of the submitted photo, as received */
    char *liveness;     /* Data of the liveness answer */
    char *nfc_key;      /* NfcKey JSON object while a document asks for NFC */
    char *nfc_data;     /* NfcDataJson of an NFC answer with Status Ok, as received */
} verifier;

static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;
static verifier verifiers[MAX_TYPES];
static int resources_given = 0;
static char language[32] = "English";
static int visualizer_version = 0;
static int debug_visualization = 0;

/* ---- helpers ---------------------------------------------------------------------------- */

static void throw_new(JNIEnv *env, const char *class_name, const char *message) {
    jclass cls = (*env)->FindClass(env, class_name);
    if (cls != NULL) (*env)->ThrowNew(env, cls, message);
}

static void throw_zenid(JNIEnv *env, const char *message) {
    throw_new(env, "cz/ralnono/zenid/sdk/ZenIdException", message);
}

static char *copy_string(JNIEnv *env, jstring s) {
    if (s == NULL) return NULL;
    const char *chars = (*env)->GetStringUTFChars(env, s, NULL);
    char *copy = strdup(chars);
    (*env)->ReleaseStringUTFChars(env, s, chars);
    return copy;
}

static void set_string(char **field, char *value) {
    free(*field);
    *field = value;
}

/* The slot of a type, made on first use; the caller holds the lock. */
static verifier *find(JNIEnv *env, jstring type, int create) {
    const char *name = (*env)->GetStringUTFChars(env, type, NULL);
    verifier *found = NULL;
    for (int i = 0; i < MAX_TYPES && found == NULL; i++) {
        if (verifiers[i].name[0] != 0 && strcmp(verifiers[i].name, name) == 0) found = &verifiers[i];
    }
    for (int i = 0; i < MAX_TYPES && found == NULL && create; i++) {
        if (verifiers[i].name[0] == 0) {
            found = &verifiers[i];
            snprintf(found->name, sizeof found->name, "%s", name);
        }
    }
    (*env)->ReleaseStringUTFChars(env, type, name);
    return found;
}

/* A loaded type or NULL with ZenIdException pending; the caller holds the lock. */
static verifier *find_loaded(JNIEnv *env, jstring type) {
    verifier *v = find(env, type, 0);
    if (v == NULL || !v->loaded) {
        throw_zenid(env, "Verifier is not loaded.");
        return NULL;
    }
    return v;
}

static int is(const verifier *v, const char *name) {
    return strcmp(v->name, name) == 0;
}

/* ZenId.get().getSecurity().isAuthorized(), asked in Java; ZenIdException pending when false. */
static int authorized(JNIEnv *env) {
    jclass zen_id = (*env)->FindClass(env, "cz/ralnono/zenid/sdk/ZenId");
    if (zen_id == NULL) return 0;
    jmethodID get = (*env)->GetStaticMethodID(env, zen_id, "get", "()Lcz/ralnono/zenid/sdk/ZenId;");
    jobject instance = (*env)->CallStaticObjectMethod(env, zen_id, get);
    if ((*env)->ExceptionCheck(env)) return 0;
    jmethodID get_security = (*env)->GetMethodID(env, zen_id, "getSecurity", "()Lcz/ralnono/zenid/sdk/Security;");
    jobject security = (*env)->CallObjectMethod(env, instance, get_security);
    jclass security_class = (*env)->FindClass(env, "cz/ralnono/zenid/sdk/Security");
    jmethodID is_authorized = (*env)->GetMethodID(env, security_class, "isAuthorized", "()Z");
    jboolean result = (*env)->CallBooleanMethod(env, security, is_authorized);
    if ((*env)->ExceptionCheck(env)) return 0;
    if (!result) throw_zenid(env, "The application is not authorized.");
    return result;
}

static const char *dark_feedback(const verifier *v) {
    if (is(v, "Selfie")) return "SelfieDark";
    if (is(v, "FaceLiveness")) return "FaceLivenessDark";
    if (is(v, "MsLiveness")) return "MsLivenessNotDone";
    return "DocumentDark";
}

static const char *progress_feedback(const verifier *v) {
    if (is(v, "Selfie")) return "SelfieConfirmingFace";
    if (is(v, "FaceLiveness")) return "FaceLivenessHoldStill";
    if (is(v, "Hologram") || is(v, "IQSHologram")) return "HologramTiltLeftAndRight";
    if (is(v, "LicensePlate")) return "LicensePlateTryingToRead";
    if (is(v, "MsLiveness")) return "MsLivenessNotDone";
    return "DocumentHoldSteady";
}

static const char *sample_type(const verifier *v) {
    if (is(v, "Selfie") || is(v, "FaceLiveness") || is(v, "MsLiveness")) return "Selfie";
    if (is(v, "LicensePlate")) return "LicensePlate";
    return "DocumentPicture";
}

static void start(verifier *v) {
    v->loaded = 1;
    v->state = IN_PROGRESS;
    v->give_me = NULL;
    v->feedback = progress_feedback(v);
    v->counted = 0;
    v->dark_seen = 0;
    set_string(&v->image, NULL);
    set_string(&v->liveness, NULL);
    set_string(&v->nfc_key, NULL);
    set_string(&v->nfc_data, NULL);
}

static void give_me(verifier *v, const char *what) {
    v->state = GIVE_ME;
    v->give_me = what;
}

/* A growing string buffer. */
typedef struct {
    char *data;
    size_t length;
    size_t capacity;
} buffer;

static void append_n(buffer *b, const char *s, size_t n) {
    if (b->length + n + 1 > b->capacity) {
        b->capacity = (b->length + n + 1) * 2;
        b->data = realloc(b->data, b->capacity);
    }
    memcpy(b->data + b->length, s, n);
    b->length += n;
    b->data[b->length] = 0;
}

static void append(buffer *b, const char *s) {
    append_n(b, s, strlen(s));
}

static void appendf(buffer *b, const char *format, ...) __attribute__((format(printf, 2, 3)));

static void appendf(buffer *b, const char *format, ...) {
    char small[512];
    va_list args;
    va_start(args, format);
    vsnprintf(small, sizeof small, format, args);
    va_end(args);
    append(b, small);
}

/* Appends ,"key":"value" with the value written as it is (already JSON string content). */
static void append_field(buffer *b, const char *key, const char *value) {
    appendf(b, ",\"%s\":\"", key);
    append(b, value);
    append(b, "\"");
}

static jstring to_java(JNIEnv *env, buffer *b) {
    jstring result = (*env)->NewStringUTF(env, b->data);
    free(b->data);
    return result;
}

static void base64(buffer *out, const unsigned char *in, size_t n) {
    static const char table[] = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";
    for (size_t i = 0; i < n; i += 3) {
        uint32_t chunk = (uint32_t) in[i] << 16;
        if (i + 1 < n) chunk |= (uint32_t) in[i + 1] << 8;
        if (i + 2 < n) chunk |= in[i + 2];
        char quad[4] = {table[(chunk >> 18) & 63], table[(chunk >> 12) & 63],
                        i + 1 < n ? table[(chunk >> 6) & 63] : '=', i + 2 < n ? table[chunk & 63] : '='};
        append_n(out, quad, 4);
    }
}

/*
 * The JSON value of a top-level key of an object, or NULL when absent. A string comes back as its
 * raw content between the quotes, escapes kept, so it can be written into JSON again as it is.
 */
static char *json_value(const char *json, const char *key) {
    const char *p = json == NULL ? NULL : strchr(json, '{');
    if (p == NULL) return NULL;
    p++;
    size_t key_length = strlen(key);
    while (*p) {
        while (*p == ' ' || *p == '\n' || *p == '\r' || *p == '\t' || *p == ',') p++;
        if (*p != '"') return NULL;
        const char *name = ++p;
        while (*p && *p != '"') p += (*p == '\\' && p[1]) ? 2 : 1;
        int match = (size_t) (p - name) == key_length && strncmp(name, key, key_length) == 0;
        if (*p) p++;
        while (*p == ' ' || *p == ':') p++;
        const char *value = p;
        int depth = 0;
        int quoted = *p == '"';
        if (quoted) {
            value = ++p;
            while (*p && *p != '"') p += (*p == '\\' && p[1]) ? 2 : 1;
        } else {
            for (; *p && (depth > 0 || (*p != ',' && *p != '}')); p++) {
                if (*p == '"') {
                    for (p++; *p && *p != '"'; p += (*p == '\\' && p[1]) ? 2 : 1);
                } else if (*p == '{' || *p == '[') {
                    depth++;
                } else if (*p == '}' || *p == ']') {
                    depth--;
                }
            }
        }
        if (match) {
            const char *end = p;
            while (!quoted && end > value && (end[-1] == ' ' || end[-1] == '\n')) end--;
            return strndup(value, (size_t) (end - value));
        }
        if (quoted && *p) p++;
        if (*p == '}') return NULL;
    }
    return NULL;
}

/* A copy of the system property's value, or NULL when it is unset. */
static char *system_property(JNIEnv *env, const char *name) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID get_property = (*env)->GetStaticMethodID(env, system, "getProperty", "(Ljava/lang/String;)Ljava/lang/String;");
    return copy_string(env, (*env)->CallStaticObjectMethod(env, system, get_property, (*env)->NewStringUTF(env, name)));
}

/* Appends ,"key":"value" with the system property's value escaped for JSON, "" when unset. */
static void append_property_field(JNIEnv *env, buffer *b, const char *key, const char *property) {
    char *value = system_property(env, property);
    appendf(b, ",\"%s\":\"", key);
    for (const char *c = value; c != NULL && *c; c++) {
        if (*c == '"' || *c == '\\') append(b, "\\");
        append_n(b, c, 1);
    }
    append(b, "\"");
    free(value);
}

/* The NfcKey JSON object from the system property zenid.standin.nfckey, or NULL without it. */
static char *nfc_key_property(JNIEnv *env) {
    char *fields = system_property(env, "zenid.standin.nfckey");
    char *key = NULL;
    char *saved = NULL;
    char *number = fields == NULL ? NULL : strtok_r(fields, ",", &saved);
    char *birth = number == NULL ? NULL : strtok_r(NULL, ",", &saved);
    char *expiry = birth == NULL ? NULL : strtok_r(NULL, ",", &saved);
    if (expiry != NULL) {
        buffer json = {0};
        appendf(&json, "{\"BirthDate\":\"%s\",\"DocumentNumber\":\"%s\",\"ExpiryDate\":\"%s\"}", birth, number, expiry);
        key = json.data;
    }
    free(fields);
    return key;
}

/* FNV-1a over the sample's data, as the sample's ID. */
static void sample_id(buffer *out, const verifier *v) {
    uint64_t hash = 1469598103934665603ULL;
    const char *parts[] = {v->name, v->image, v->liveness, v->nfc_data};
    for (int i = 0; i < 4; i++) {
        for (const char *c = parts[i]; c != NULL && *c; c++) {
            hash = (hash ^ (unsigned char) *c) * 1099511628211ULL;
        }
    }
    appendf(out, "%016llx", (unsigned long long) hash);
}

/* ---- SecurityNative: the licence, always refused here ------------------------------------- */

#define SECURITY(name) Java_cz_ralnono_zenid_sdk_internal_security_SecurityNative_##name

JNIEXPORT jstring JNICALL SECURITY(getChallengeTokenNative)(JNIEnv *env, jobject self) {
    unsigned char random[16];
    FILE *source = fopen("/dev/urandom", "rb");
    if (source == NULL || fread(random, 1, sizeof random, source) != sizeof random) {
        if (source != NULL) fclose(source);
        throw_zenid(env, "No random source for the challenge token.");
        return NULL;
    }
    fclose(source);
    char token[2 * sizeof random + 1];
    for (size_t i = 0; i < sizeof random; i++) sprintf(token + 2 * i, "%02x", random[i]);
    return (*env)->NewStringUTF(env, token);
}

JNIEXPORT jboolean JNICALL SECURITY(authorizeNative)(JNIEnv *env, jobject self, jobject context, jstring token) {
    return JNI_FALSE;
}

JNIEXPORT jboolean JNICALL SECURITY(isAuthorizedNative)(JNIEnv *env, jobject self) {
    return JNI_FALSE;
}

JNIEXPORT void JNICALL SECURITY(checkAuthorizationNative)(JNIEnv *env, jobject self) {
    throw_new(env, "java/lang/IllegalStateException", "The application is not authorized.");
}

JNIEXPORT void JNICALL SECURITY(unauthorizeNative)(JNIEnv *env, jobject self) {
}

JNIEXPORT jboolean JNICALL SECURITY(selectProfileNative)(JNIEnv *env, jobject self, jstring profile) {
    return JNI_FALSE;
}

JNIEXPORT jstring JNICALL SECURITY(getVersionNative)(JNIEnv *env, jobject self) {
    return (*env)->NewStringUTF(env, "engine stand-in (stubs/native) 1.0");
}

JNIEXPORT jstring JNICALL SECURITY(getEnabledVerifiersNative)(JNIEnv *env, jobject self) {
    throw_zenid(env, "The application is not authorized.");
    return NULL;
}

JNIEXPORT jstring JNICALL SECURITY(getEnabledDocumentsNative)(JNIEnv *env, jobject self) {
    throw_zenid(env, "The application is not authorized.");
    return NULL;
}

JNIEXPORT void JNICALL SECURITY(setLoggerCallbackNative)(JNIEnv *env, jobject self) {
}

/* ---- ResourceLoader ------------------------------------------------------------------------ */

JNIEXPORT void JNICALL Java_cz_ralnono_zenid_sdk_internal_resources_ResourceLoader_initNative(
        JNIEnv *env, jclass cls, jobject assets, jstring path, jobjectArray models, jint engines) {
    pthread_mutex_lock(&lock);
    resources_given = 1;
    pthread_mutex_unlock(&lock);
}

/* ---- VerifierManager ----------------------------------------------------------------------- */

#define VERIFIER(name) Java_cz_ralnono_zenid_sdk_internal_verifier_VerifierManager_##name

JNIEXPORT jboolean JNICALL VERIFIER(isFeatureLoadedNative)(JNIEnv *env, jobject self, jstring type) {
    pthread_mutex_lock(&lock);
    verifier *v = find(env, type, 0);
    jboolean loaded = v != NULL && v->loaded;
    pthread_mutex_unlock(&lock);
    return loaded;
}

JNIEXPORT jboolean JNICALL VERIFIER(readyForFrameNative)(JNIEnv *env, jobject self, jstring type) {
    return VERIFIER(isFeatureLoadedNative)(env, self, type);
}

JNIEXPORT void JNICALL VERIFIER(initOrRestartNative)(JNIEnv *env, jobject self, jstring type, jstring settings) {
    if (!authorized(env)) return;
    pthread_mutex_lock(&lock);
    if (!resources_given) {
        throw_zenid(env, "Resources are not initialized: call ZenId.initialize first.");
    } else {
        verifier *v = find(env, type, 1);
        set_string(&v->settings, copy_string(env, settings));
        start(v);
    }
    pthread_mutex_unlock(&lock);
}

JNIEXPORT void JNICALL VERIFIER(restartWithPreviousSettingsNative)(JNIEnv *env, jobject self, jstring type) {
    pthread_mutex_lock(&lock);
    verifier *v = find(env, type, 0);
    if (v == NULL || v->settings == NULL) {
        throw_zenid(env, "Verifier was never initialized.");
    } else {
        start(v);
    }
    pthread_mutex_unlock(&lock);
}

JNIEXPORT void JNICALL VERIFIER(unloadNative)(JNIEnv *env, jobject self, jstring type) {
    pthread_mutex_lock(&lock);
    verifier *v = find(env, type, 0);
    if (v != NULL) {
        start(v);
        v->loaded = 0;
    }
    pthread_mutex_unlock(&lock);
}

JNIEXPORT jint JNICALL VERIFIER(getFrameProcessingResolutionNative)(JNIEnv *env, jobject self, jstring type) {
    return 1280;
}

JNIEXPORT void JNICALL VERIFIER(processFrameNative)(
        JNIEnv *env, jobject self, jstring type, jobject y_plane, jobject u_plane, jobject v_plane,
        jint y_row_stride, jint uv_row_stride, jint uv_pixel_stride, jint width, jint height,
        jint rotation, jint viewport_width, jint viewport_height, jboolean flip) {
    if (!authorized(env)) return;
    const unsigned char *y = (*env)->GetDirectBufferAddress(env, y_plane);
    jlong capacity = (*env)->GetDirectBufferCapacity(env, y_plane);
    pthread_mutex_lock(&lock);
    verifier *v = find_loaded(env, type);
    if (v == NULL) {
        pthread_mutex_unlock(&lock);
        return;
    }
    if (y == NULL || width <= 0 || height <= 0 || (jlong) (height - 1) * y_row_stride + width > capacity) {
        throw_zenid(env, "The frame's Y plane is smaller than its size.");
        pthread_mutex_unlock(&lock);
        return;
    }
    if (v->state == IN_PROGRESS) {
        uint64_t sum = 0;
        for (jint row = 0; row < height; row++) {
            for (jint col = 0; col < width; col++) sum += y[(size_t) row * y_row_stride + col];
        }
        if (sum / ((uint64_t) width * height) < DARK_MEAN) {
            v->feedback = dark_feedback(v);
            if (is(v, "Document") && !v->dark_seen) {
                v->dark_seen = 1;
                give_me(v, "TorchOn");
            }
        } else if (++v->counted < FRAMES_TO_PHOTO) {
            v->feedback = progress_feedback(v);
        } else {
            give_me(v, is(v, "MsLiveness") ? "MsLiveness" : "Photo");
            v->feedback = "Ok";
        }
    }
    pthread_mutex_unlock(&lock);
}

JNIEXPORT void JNICALL VERIFIER(processEmptyFrameNative)(JNIEnv *env, jobject self, jstring type) {
    pthread_mutex_lock(&lock);
    find_loaded(env, type);
    pthread_mutex_unlock(&lock);
}

JNIEXPORT jstring JNICALL VERIFIER(getStateContainerJsonNative)(JNIEnv *env, jobject self, jstring type) {
    pthread_mutex_lock(&lock);
    verifier *v = find(env, type, 0);
    if (v == NULL || !v->loaded) {
        pthread_mutex_unlock(&lock);
        return NULL;
    }
    buffer json = {0};
    appendf(&json, "{\"State\":\"%s\"", STATE_NAMES[v->state]);
    if (v->state == GIVE_ME) appendf(&json, ",\"GiveMeWhat\":\"%s\"", v->give_me);
    appendf(&json, ",\"Feedback\":\"%s\"", v->feedback);
    if (is(v, "Document")) append(&json, ",\"NumberOfReadingAttempts\":3,\"SkipNfcAllowed\":true");
    if (v->nfc_key != NULL) appendf(&json, ",\"NfcKey\":%s", v->nfc_key);
    /* Where the liveness-session service is, for the host: the settings, "" when unset. */
    if (is(v, "MsLiveness")) {
        append_property_field(env, &json, "MsLivenessEndpoint", "zenid.standin.mslivenessendpoint");
        append_property_field(env, &json, "MsLivenessApiKey", "zenid.standin.mslivenessapikey");
    }
    append(&json, "}");
    pthread_mutex_unlock(&lock);
    return to_java(env, &json);
}

JNIEXPORT void JNICALL VERIFIER(submitExternalResponseNative)(JNIEnv *env, jobject self, jstring type, jstring response) {
    if (!authorized(env)) return;
    char *json = copy_string(env, response);
    char *nfc_key = nfc_key_property(env);
    pthread_mutex_lock(&lock);
    verifier *v = find_loaded(env, type);
    const char *asked = v != NULL && v->state == GIVE_ME ? v->give_me : NULL;
    if (v == NULL) {
        /* ZenIdException pending */
    } else if (asked == NULL) {
        throw_zenid(env, "The verifier asked for nothing.");
    } else if (strcmp(asked, "Photo") == 0) {
        char *data = json_value(json, "Data");
        if (data == NULL || *data == 0) {
            free(data);
            throw_zenid(env, "The photo has no data.");
        } else {
            set_string(&v->image, data);
            if (is(v, "Document") && nfc_key != NULL) {
                set_string(&v->nfc_key, nfc_key);
                nfc_key = NULL;
                give_me(v, "Nfc");
            } else {
                v->state = SUCCESS;
            }
        }
    } else if (strcmp(asked, "Nfc") == 0) {
        char *status = json_value(json, "Status");
        if (status != NULL && strcmp(status, "Ok") == 0) set_string(&v->nfc_data, json_value(json, "NfcDataJson"));
        free(status);
        set_string(&v->nfc_key, NULL);
        v->state = SUCCESS;
    } else if (strcmp(asked, "TorchOn") == 0) {
        v->state = IN_PROGRESS;
    } else if (strcmp(asked, "MsLiveness") == 0) {
        char *success = json_value(json, "IsSuccess");
        v->state = success != NULL && strcmp(success, "true") == 0 ? SUCCESS : FAILED;
        set_string(&v->liveness, v->state == SUCCESS ? json_value(json, "Data") : NULL);
        free(success);
    }
    pthread_mutex_unlock(&lock);
    free(nfc_key);
    free(json);
}

JNIEXPORT jstring JNICALL VERIFIER(getUploadReadyDataNative)(JNIEnv *env, jobject self, jstring type) {
    pthread_mutex_lock(&lock);
    verifier *v = find(env, type, 0);
    if (v == NULL || !v->loaded || (v->state != SUCCESS && v->state != FAILED)) {
        pthread_mutex_unlock(&lock);
        return NULL;
    }
    buffer package = {0};
    appendf(&package, "{\"SampleType\":\"%s\",\"State\":\"%s\"", sample_type(v), STATE_NAMES[v->state]);
    if (v->image != NULL) append_field(&package, "Image", v->image);
    if (v->liveness != NULL) append_field(&package, "LivenessData", v->liveness);
    if (v->nfc_data != NULL) append_field(&package, "NfcDataJson", v->nfc_data);
    append(&package, "}");

    buffer json = {0};
    append(&json, "{\"SampleID\":\"");
    sample_id(&json, v);
    appendf(&json, "\",\"SampleType\":\"%s\"", sample_type(v));
    if (v->image != NULL) append_field(&json, "ImagePreview", v->image);
    append(&json, ",\"SignedSamplePackage\":\"");
    base64(&json, (const unsigned char *) package.data, package.length);
    append(&json, "\"}");
    free(package.data);
    pthread_mutex_unlock(&lock);
    return to_java(env, &json);
}

/*
 * Draw commands, one a line, in the formats of internal/draw: where the document (a card or a
 * plate) or the face should be, scaled to the size asked for, coloured by state (white in
 * progress, amber when asking, green done, red failed), the feedback as text and, with debug
 * visualization, an aiming circle.
 */
JNIEXPORT jstring JNICALL VERIFIER(getRenderCommandsNative)(JNIEnv *env, jobject self, jstring type, jint width, jint height) {
    static const int COLOURS[][3] = {{255, 255, 255}, {255, 191, 0}, {0, 200, 83}, {213, 0, 0}};
    pthread_mutex_lock(&lock);
    verifier *v = find_loaded(env, type);
    if (v == NULL) {
        pthread_mutex_unlock(&lock);
        return NULL;
    }
    const int *rgb = COLOURS[v->state];
    buffer commands = {0};
    if (strcmp(sample_type(v), "Selfie") == 0) {
        int rx = width * 3 / 10;
        int ry = rx * 13 / 10 < height * 35 / 100 ? rx * 13 / 10 : height * 35 / 100;
        appendf(&commands, "ellipse;%d;%d;%d;%d;0;%d;%d;%d;255;4\n", width / 2, height * 45 / 100, rx, ry, rgb[0], rgb[1], rgb[2]);
    } else {
        double aspect = is(v, "LicensePlate") ? 520.0 / 110.0 : 85.6 / 54.0;
        double w = width * 0.85;
        double h = w / aspect;
        if (h > height * 0.8) {
            h = height * 0.8;
            w = h * aspect;
        }
        appendf(&commands, "rectangle;%d;%d;%d;%d;%d;%d;%d;255;4\n", (int) ((width - w) / 2), (int) ((height - h) / 2),
                (int) w, (int) h, rgb[0], rgb[1], rgb[2]);
    }
    appendf(&commands, "text;%s;%d;%d;center;bottom\n", v->feedback, width / 2, height - height / 20);
    if (debug_visualization) {
        appendf(&commands, "circle;%d;%d;%d;255;0;255;255;2\n", width / 2, height / 2, (width < height ? width : height) / 20);
    }
    pthread_mutex_unlock(&lock);
    return to_java(env, &commands);
}

JNIEXPORT void JNICALL VERIFIER(setLanguageNative)(JNIEnv *env, jobject self, jstring value) {
    const char *chars = (*env)->GetStringUTFChars(env, value, NULL);
    pthread_mutex_lock(&lock);
    snprintf(language, sizeof language, "%s", chars);
    pthread_mutex_unlock(&lock);
    (*env)->ReleaseStringUTFChars(env, value, chars);
}

JNIEXPORT jstring JNICALL VERIFIER(getLanguageNative)(JNIEnv *env, jobject self) {
    pthread_mutex_lock(&lock);
    jstring result = (*env)->NewStringUTF(env, language);
    pthread_mutex_unlock(&lock);
    return result;
}

JNIEXPORT void JNICALL VERIFIER(setVisualizerVersionNative)(JNIEnv *env, jobject self, jint version) {
    visualizer_version = version;
}

JNIEXPORT void JNICALL VERIFIER(setDebugVisualizationNative)(JNIEnv *env, jobject self, jboolean enable) {
    debug_visualization = enable;
}

JNIEXPORT jboolean JNICALL VERIFIER(getDebugVisualizationNative)(JNIEnv *env, jobject self) {
    return debug_visualization ? JNI_TRUE : JNI_FALSE;
}

/* ---- DocumentVerifier: page counts from the SDK's own catalogue, ZenidModels.getModels() --- */

JNIEXPORT jint JNICALL Java_cz_ralnono_zenid_sdk_internal_verifier_DocumentVerifier_getSupportedPageCountNative(
        JNIEnv *env, jobject self, jstring code) {
    jclass models_class = (*env)->FindClass(env, "cz/ralnono/zenid/sdk/models/ZenidModels");
    jclass model_class = (*env)->FindClass(env, "cz/ralnono/zenid/sdk/models/ZenidModels$ZenidModel");
    jclass list_class = (*env)->FindClass(env, "java/util/List");
    jclass enum_class = (*env)->FindClass(env, "java/lang/Enum");
    if (models_class == NULL || model_class == NULL || list_class == NULL || enum_class == NULL) return 0;
    jobject models = (*env)->CallStaticObjectMethod(env, models_class,
            (*env)->GetStaticMethodID(env, models_class, "getModels", "()Ljava/util/List;"));
    if ((*env)->ExceptionCheck(env)) return 0;
    jmethodID size = (*env)->GetMethodID(env, list_class, "size", "()I");
    jmethodID get = (*env)->GetMethodID(env, list_class, "get", "(I)Ljava/lang/Object;");
    jmethodID document_code = (*env)->GetMethodID(env, model_class, "getDocumentCode",
            "()Lcz/ralnono/zenid/sdk/enums/DocumentCodes;");
    jmethodID name = (*env)->GetMethodID(env, enum_class, "name", "()Ljava/lang/String;");
    const char *wanted = (*env)->GetStringUTFChars(env, code, NULL);
    jint count = 0;
    jint n = (*env)->CallIntMethod(env, models, size);
    for (jint i = 0; i < n && !(*env)->ExceptionCheck(env); i++) {
        jobject model = (*env)->CallObjectMethod(env, models, get, i);
        jobject model_code = (*env)->CallObjectMethod(env, model, document_code);
        if (model_code != NULL) {
            jstring model_name = (*env)->CallObjectMethod(env, model_code, name);
            const char *chars = (*env)->GetStringUTFChars(env, model_name, NULL);
            if (strcmp(chars, wanted) == 0) count++;
            (*env)->ReleaseStringUTFChars(env, model_name, chars);
            (*env)->DeleteLocalRef(env, model_name);
        }
        (*env)->DeleteLocalRef(env, model_code);
        (*env)->DeleteLocalRef(env, model);
    }
    if (count == 0 && !(*env)->ExceptionCheck(env)) {
        char message[128];
        snprintf(message, sizeof message, "Document code %s is not supported.", wanted);
        throw_zenid(env, message);
    }
    (*env)->ReleaseStringUTFChars(env, code, wanted);
    return count;
}
