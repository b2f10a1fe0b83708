/*
 * The app's native `secrets` library, written for this build: Constants.getSecrets() returns the
 * JSON that Constants parses into Secrets. It holds no real key. The staging URLs, which the app
 * reads, point at the backend stand-in on this machine: MELVOVAN_BACKEND_URL, or
 * http://127.0.0.1:8089/ when unset. The other keys are placeholders.
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

#define DEFAULT_BACKEND_URL "http://127.0.0.1:8089/"

JNIEXPORT jstring JNICALL
Java_com_pelnora_melvovan_utils_Constants_getSecrets(JNIEnv *env, jobject self) {
    const char *url = getenv("MELVOVAN_BACKEND_URL");
    char json[4096];
    if (url == NULL || *url == '\0' || strlen(url) > 1000) {
        url = DEFAULT_BACKEND_URL;
    }
    const char *slash = url[strlen(url) - 1] == '/' ? "" : "/";
    snprintf(json, sizeof json,
             "{\"APP_CENTER_APP_KEY\":\"placeholder-app-center-key\","
             "\"DEV_BASE_URL\":\"%s%s\",\"MAPS_API_KEY\":\"placeholder-maps-key\","
             "\"PKCS1_PADDING_KEY_PROD\":\"placeholder-pin-key-0123456789ab\","
             "\"PKCS1_PADDING_KEY_SAND_BOX\":\"placeholder-pin-key-0123456789ab\","
             "\"PROD_BASE_URL\":\"%s%s\",\"QA_BASE_URL\":\"%s%s\",\"STAGE_BASE_URL\":\"%s%s\","
             "\"MP_BASE_URL\":\"%s%s\",\"DEV_ADMIN_BASE_URL\":\"%s%sadmin/\","
             "\"QA_ADMIN_BASE_URL\":\"%s%sadmin/\",\"STAGE_ADMIN_BASE_URL\":\"%s%sadmin/\","
             "\"PROD_ADMIN_BASE_URL\":\"%s%sadmin/\"}",
             url, slash, url, slash, url, slash, url, slash, url, slash, url, slash, url, slash,
             url, slash, url, slash);
    return (*env)->NewStringUTF(env, json);
}
