// Stand-in for the JPush client (cn.jpush.android.api), a push service that can't be had here: no registration, so the ID is empty.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    private static String registrationId = "";

    public static String getRegistrationID(Context context) {
        return registrationId;
    }
}
