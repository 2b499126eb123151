package com.torvelia.ba.utils;

import android.content.Context;

import com.landeto.common.app.Application;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

/**
 * Asks for a runtime permission group and runs the callback once it is granted. A refusal is told
 * to the user in a toast.
 */
public class PermissionUtil {

    public interface CallBack {
        void onGranted();
    }

    public static void checkLocationPermission(Context context, CallBack callBack) {
        request(context, callBack, "未获取到定位权限，请手动授权后再试！", Permission.Group.LOCATION);
    }

    public static void checkCameraPermission(Context context, CallBack callBack) {
        request(context, callBack, "未获取到相机权限，请手动授权后再试！", Permission.Group.CAMERA);
    }

    private static void request(Context context, CallBack callBack, String deniedMsg, String[] permissions) {
        AndPermission.with(context)
                .runtime()
                .permission(permissions)
                .onGranted(data -> callBack.onGranted())
                .onDenied(data -> Application.getInstance().showToast(deniedMsg))
                .start();
    }
}
