/*
 * Keeps the running Application in a static field from onCreate onward, so helpers without a
 * Context can reach resources and preferences. getUser_2 builds a fresh User from the stored
 * "vcode" string on each call.
 */
package com.dravevel.activity;

import android.app.Application;

import com.dravevel.util.SPUtil;

/**
 * Sign-in, not in this code, leaves "acc" and "vcode" in the default SharedPreferences.
 */
public class SmartApplication extends Application {
    private static SmartApplication instance;

    public static SmartApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public User getUser_2() {
        // Reads the preference again on each call, so a later sign-in is picked up. A missing key
        // gives a User whose vcode is "".
        return new User(SPUtil.getString("vcode"));
    }

    public static class User {
        private String vcode;// 景区编码

        public User(String vcode) {
            this.vcode = vcode;
        }

        public String getVcode() {
            return vcode;
        }
    }
}
