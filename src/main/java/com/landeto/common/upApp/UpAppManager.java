/*
 * Offers an app update: a dialog shows the release notes, and on confirm the package is downloaded
 * to a file with a progress bar, its md5 compared with the expected one, and the file handed to
 * the system installer. The download runs on an OkHttp worker thread, while every dialog, toast
 * and the install are posted to the main thread through one handler. Each failure path dismisses
 * the progress dialog and shows one toast.
 */
package com.landeto.common.upApp;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 应用更新：显示更新说明，下载安装包，校验 md5 后交给系统安装。
 */
public class UpAppManager {
    /**
     * MIME type the system installer is registered for.
     */
    private static final String APK_TYPE = "application/vnd.android.package-archive";

    private final Activity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public UpAppManager(Activity activity) {
        this.activity = activity;
    }

    /**
     * Shows upInfo; on confirm downloads url to dirPath/fileName(.apk), and installs it only when
     * its md5 equals the given one.
     */
    public void downloadApk(final String url, final String dirPath, final String fileName,
                            String upInfo, final String md5) {
        // Declining only closes the dialog; nothing is downloaded.
        new AlertDialog.Builder(activity)
                .setTitle("发现新版本")
                .setMessage(upInfo)
                .setPositiveButton("立即更新", (dialog, which) -> download(url, dirPath, fileName, md5))
                .setNegativeButton("以后再说", null)
                .show();
    }

    private void download(String url, String dirPath, String fileName, final String md5) {
        // A null or unparsable url stops before any file or dialog is made.
        HttpUrl httpUrl = url == null ? null : HttpUrl.parse(url);
        if (httpUrl == null) {
            toast("下载地址错误，无法更新！");
            return;
        }
        File dir = new File(dirPath);
        dir.mkdirs();
        // Adds the extension only when missing, e.g. "shop" gives "shop.apk" and "shop.apk" stays
        // as is.
        final File apk = new File(dir, fileName.endsWith(".apk") ? fileName : fileName + ".apk");

        final ProgressDialog progress = new ProgressDialog(activity);
        progress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progress.setTitle("正在下载");
        progress.setMax(100);
        // Not cancelable, so the user cannot dismiss the dialog while the download runs; it closes
        // only through finish or the install step.
        progress.setCancelable(false);
        progress.show();

        // A separate client with OkHttp's default timeouts, not the one in MyOkHttp.
        new OkHttpClient().newCall(new Request.Builder().url(httpUrl).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                finish(progress, "下载失败，请稍后再试！");
            }

            @Override
            public void onResponse(Call call, Response response) {
                // try-with-resources closes the body, and with it the connection, on every path.
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        finish(progress, "下载失败，请稍后再试！");
                        return;
                    }
                    save(body, apk, progress);
                } catch (IOException e) {
                    finish(progress, "下载失败，请稍后再试！");
                    return;
                }
                // Checked only after save has closed the file, so the hash covers every byte
                // written; a null md5 never passes.
                if (md5 == null || !md5.equalsIgnoreCase(md5Of(apk))) {
                    // A package that fails the check is deleted so it is never installed.
                    apk.delete();
                    finish(progress, "安装包校验失败，请稍后再试！");
                    return;
                }
                // Dismiss and install happen on the main thread because startActivity and dialogs
                // need it.
                handler.post(() -> {
                    progress.dismiss();
                    install(apk);
                });
            }
        });
    }

    private void save(ResponseBody body, File apk, final ProgressDialog progress) throws IOException {
        // contentLength is -1 when the server sends no length; progress then stays at 0 while the
        // file still downloads.
        long total = body.contentLength();
        long done = 0;
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(apk)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                done += read;
                if (total > 0) {
                    // Example: 4096 of 8192 bytes gives 50; the multiply comes before the divide
                    // so whole-number division does not round to 0.
                    final int percent = (int) (done * 100 / total);
                    handler.post(() -> progress.setProgress(percent));
                }
            }
        }
    }

    /**
     * FileProvider.getUriForFile throws IllegalArgumentException unless a provider with this
     * authority is declared and its paths cover the file's folder.
     */
    private void install(File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // From Android 7 a file:// Uri may not leave the app; the installer before it reads only file://.
        Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", apk)
                : Uri.fromFile(apk);
        intent.setDataAndType(uri, APK_TYPE);
        // NEW_TASK starts the installer in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Lets the installer read the content Uri given by FileProvider.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(intent);
    }

    /**
     * Lower-case hex md5 of the file, or "" when it cannot be read.
     */
    private static String md5Of(File file) {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                digest.update(buffer, 0, read);
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : digest.digest()) {
                // b & 0xff makes the byte unsigned and %02x pads it, e.g. 10 gives "0a", so the
                // result is always 32 characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (IOException | NoSuchAlgorithmException e) {
            return "";
        }
    }

    /**
     * Called from worker threads, so the dialog and toast are posted to the main thread.
     */
    private void finish(final ProgressDialog progress, final String msg) {
        handler.post(() -> {
            progress.dismiss();
            toast(msg);
        });
    }

    private void toast(String msg) {
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
    }
}
