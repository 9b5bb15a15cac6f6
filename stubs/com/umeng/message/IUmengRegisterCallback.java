/* Stand-in for Umeng push (com.umeng.umsdk:push), see PushAgent.java: the outcome of registering the device. */
package com.umeng.message;

public interface IUmengRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String code, String message);
}
