// Stand-in for the logging of the utilcode library: debug lines go to the Android log.
package com.blankj.utilcode.util;

import android.util.Log;

public class l0_2 {
    public static void d0(String tag, String msg) {
        Log.d(tag, msg);
    }
}
