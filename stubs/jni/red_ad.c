/*
 * Stand-in for the native library red_ad behind DownloadConfig (not the real library).
 * It gives only rl3() (the parse page's URL prefix) and h3() (its Host), read from a setting
 * that points at the parse-page stand-in on this machine (parsepage.ParsePageServer):
 * the Java system property, else the environment variable, else "".
 * The other natives of DownloadConfig are not defined here.
 */
#include <jni.h>
#include <stdlib.h>

/* System.getProperty(property), else getenv(variable), else "". */
static jstring setting(JNIEnv *env, const char *property, const char *variable)
{
    jclass system = (*env)->FindClass(env, "java/lang/System");
    if (system == NULL)
        return NULL; /* exception pending */
    jmethodID getProperty = (*env)->GetStaticMethodID(env, system, "getProperty",
                                                      "(Ljava/lang/String;)Ljava/lang/String;");
    if (getProperty == NULL)
        return NULL;
    jstring key = (*env)->NewStringUTF(env, property);
    if (key == NULL)
        return NULL;
    jstring value = (jstring) (*env)->CallStaticObjectMethod(env, system, getProperty, key);
    (*env)->DeleteLocalRef(env, key);
    (*env)->DeleteLocalRef(env, system);
    if ((*env)->ExceptionCheck(env))
        return NULL;
    if (value != NULL)
        return value;
    const char *text = getenv(variable);
    return (*env)->NewStringUTF(env, text != NULL ? text : "");
}

JNIEXPORT jstring JNICALL
Java_com_daltelio_downloader_data_bean_DownloadConfig_rl3(JNIEnv *env, jclass cls)
{
    return setting(env, "parsepage.prefix", "PARSEPAGE_PREFIX");
}

JNIEXPORT jstring JNICALL
Java_com_daltelio_downloader_data_bean_DownloadConfig_h3(JNIEnv *env, jclass cls)
{
    return setting(env, "parsepage.host", "PARSEPAGE_HOST");
}
