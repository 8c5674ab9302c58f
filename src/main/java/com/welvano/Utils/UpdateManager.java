/*
 * Offers an app update and downloads and installs the APK. showNoticeDialog offers cancel, a
 * direct download, or a market page that falls back to the download on failure. downloadAPK
 * streams the file on a worker thread into a fixed path. It posts progress, completion or failure
 * to mHandler, which updates or closes the dialog and calls installAPK. installAPK checks the
 * file's package name and signatures against the running app before launching the system installer
 * and ending the process. forceUpdate must be set before showNoticeDialog, because it decides
 * whether cancel quits the app and whether progress appears in a dialog or a notification.
 */
package com.welvano.Utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.MaterialDialog;
import com.welvano.R;
import com.welvano.api.BaseUrl;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;

public class UpdateManager {
    /**
     * Message codes that the download thread sends to mHandler.
     */
    private static final int DOWNLOADING = 1;
    private static final int DOWNLOADED = 2;
    private static final int DOWNLOAD_FAILED = 3;
    /* 通知标识 */
    private static final int NOTIFICATION_ID = 8888;

    /* 下载保存路径 */
    private static final String savePath = "/sdcard/updateAPK/";
    /* 保存apk文件名 */
    private static final String saveFileName = savePath + "apkName.apk";

    /* 下载进度 */
    private int progress;
    /* 是否取消更新 */
    private boolean cancelFlag = false;

    /**
     * Dialogs and the progress view are built from this context, so it needs to be one that can
     * show windows, such as an Activity.
     */
    private Context mContext;
    /* 更新进度Dialog */
    private AlertDialog progressDialog;
    //分步
    private NotificationCompat.Builder builder;
    //Notification管理
    private NotificationManager notificationManager;

    /**
     * Set only by createDownloadDialog, so it stays null in notification mode and progress updates
     * are then ignored.
     */
    private NumberProgressBar mProgress;

    /* 下载apk地址 */
    private String apkUrl = BaseUrl.apkUrl;
    /* 更新内容描述 */
    private String updateDescription = "更新描述";

    /* 是否是强制更新 */
    private boolean forceUpdate = true;


    public UpdateManager(Context context) {
        this.mContext = context;
    }

    /**
     * A no-argument Handler binds to the looper of the constructing thread. Create UpdateManager
     * on the main thread so dialog and toast work runs there.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DOWNLOADING:
                    // 正在下载
                    updateDownloadDialog(progress);
                    break;
                case DOWNLOADED:
                    // 下载完成
                    cancelDownloadDialog();
                    // The progress dialog is closed before the installer starts, because
                    // installAPK ends the process.
                    installAPK();
                    break;
                case DOWNLOAD_FAILED:
                    cancelDownloadDialog();
                    Toast.makeText(mContext, "网络断开，请稍候再试", Toast.LENGTH_LONG).show();
                    break;
            }
        }
    };


    /**
     * 显示版本更新通知对话框
     */
    public void showNoticeDialog() {
        final MaterialDialog alertDialog = new MaterialDialog(mContext);
        alertDialog.title("发现新版本")
                .btnNum(3)
                .content(updateDescription)
                .btnText("取消", "本地更新", "平台更新")
                .btnTextColor(ContextCompat.getColor(mContext, R.color.gray), ContextCompat.getColor(mContext, R.color.orange))
                .show();
        // The three listeners match the three button texts in order: cancel, local update, market
        // update.
        alertDialog.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        //取消
                        alertDialog.cancel();
                        // Under a forced update, declining ends the whole process, so the old
                        // version cannot keep running.
                        if (forceUpdate) {
                            System.exit(0);
                        }
                    }
                },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        //本地更新
                        alertDialog.cancel();
                        // A forced update shows a modal progress dialog. Otherwise the download
                        // runs behind a notification.
                        if (isForceUpdate()) {
                            createDownloadDialog();
                        } else {
                            createNotification();
                        }
                        downloadAPK();
                    }
                },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        //平台更新
                        alertDialog.cancel();
                        // If the market cannot be opened, this falls back to the same direct
                        // download as the second button.
                        GotoMarketUtils.gotoMarket(mContext, new GotoMarketUtils.onGotoMarket() {
                            @Override
                            public void onGotoFail() {
                                //若前去市场更新失败
                                if (isForceUpdate()) {
                                    createDownloadDialog();
                                } else {
                                    createNotification();
                                }
                                downloadAPK();
                            }
                        });
                    }
                });
        // Set after show(); combined with the buttons above, a forced prompt can only be left
        // through a button.
        alertDialog.setCanceledOnTouchOutside(false);
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    /**
     * 创建下载对话框
     */
    public void createDownloadDialog() {
        // setCancelable(false) below blocks Back. The Cancel button exists only when the update is
        // not forced, and it raises cancelFlag, which the download loop checks after each written
        // chunk.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar);
        builder.setTitle("正在更新,请不要关闭应用");
        View v = LayoutInflater.from(mContext).inflate(R.layout.softupdate_progress, null);
        mProgress = v.findViewById(R.id.update_progress);
        builder.setView(v);
        if (!forceUpdate) {
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    cancelFlag = true;
                }
            });
        }

        progressDialog = builder.create();
        progressDialog.setCancelable(false);
        progressDialog.show();
        Button negBtn = progressDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        negBtn.setTextColor(ContextCompat.getColor(mContext, R.color.gray));
    }

    /**
     * Posts a "downloading" notification under NOTIFICATION_ID with max 0, so no progress bar
     * appears until updateNotification replaces it. Assigning flags drops all defaults and leaves
     * only auto-cancel.
     */
    private void createNotification() {
        //创建通知
        notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        builder = new NotificationCompat.Builder(mContext, "download");
        //设置smallIcon
        builder.setSmallIcon(R.mipmap.app_icon);
        //设置标题
        builder.setContentTitle("版本更新");
        //设置通知信息
        builder.setContentText("正在下载...");
        builder.setProgress(0, 0, false);
        Notification notification = builder.build();
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        notificationManager.notify(NOTIFICATION_ID, notification);
    }

    /**
     * 下载apk
     */
    public void downloadAPK() {

        // Runs off the main thread because network I/O is not allowed there. All results return
        // through mHandler messages.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    URL url = new URL(apkUrl);

                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    conn.connect();
                    int length = conn.getContentLength();
                    InputStream is = conn.getInputStream();

                    // mkdir creates only the last directory level.
                    File file = new File(savePath);
                    if (!file.exists()) {
                        file.mkdir();
                    }
                    File apkFile = new File(saveFileName);
                    FileOutputStream fos = new FileOutputStream(apkFile);
                    int count = 0;
                    byte[] buffer = new byte[1024];
                    // For example, with a 2048-byte file, the first full 1024-byte read gives
                    // count 1024 and progress 50. A DOWNLOADING message is sent for every read,
                    // including the final end-of-stream one.
                    while (true) {
                        int numRead = is.read(buffer);
                        count += numRead;
                        progress = (int) (((float) count / length) * 100);
                        // 更新进度
                        mHandler.sendEmptyMessage(DOWNLOADING);
                        // read returns -1 at end of stream, which is the only path that leads to
                        // installation.
                        if (numRead <= 0) {
                            // 下载完成通知安装
                            mHandler.sendEmptyMessage(DOWNLOADED);
                            break;
                        }
                        fos.write(buffer, 0, numRead);
                        // Cancelling leaves the loop without DOWNLOADED, so no install runs, and
                        // the partial file stays on disk.
                        if (cancelFlag) {
                            break;
                        }
                    }
                    fos.close();
                    is.close();
                } catch (Exception e) {
                    mHandler.sendEmptyMessage(DOWNLOAD_FAILED);
                    e.printStackTrace();
                }

            }
        }).start();
    }

    /**
     * Call this before showNoticeDialog and createDownloadDialog, since both read the flag when
     * they run.
     */
    public void setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    private void updateDownloadDialog(int progress) {
        if (mProgress != null) {
            mProgress.setProgress(progress);
        }
    }

    private void cancelDownloadDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Switches the notification to a determinate bar out of 100. Reposting under the same ID
     * replaces the existing notification instead of adding one.
     */
    private void updateNotification(int progress) {
        if (builder != null && notificationManager != null) {
            builder.setProgress(100, progress, false);
            notificationManager.notify(NOTIFICATION_ID, builder.build());
        }
    }

    /**
     * notificationManager is set only by createNotification, so call this only after it.
     */
    private void cancelNotification() {
        notificationManager.cancel(NOTIFICATION_ID);
    }

    /**
     * 安装APK文件
     */
    public void installAPK() {
        // A missing file returns silently with no message.
        File apkfile = new File(saveFileName);
        if (!apkfile.exists()) {
            return;
        }
        // A rejected package is deleted, so the next download starts clean.
        if (!matchesInstalledPackage(apkfile)) {
            apkfile.delete();
            Toast.makeText(mContext, "安装包校验失败，请稍候再试", Toast.LENGTH_LONG).show();
            return;
        }
        // 通过Intent安装APK文件
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // From Android 7 on, a file:// address may not leave the app, so the installer reads the
        // file through the app's provider.
        Uri apkUri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileprovider", apkfile)
                : Uri.parse("file://" + apkfile.toString());
        // Lets the installer read the content URI that FileProvider returns.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        mContext.startActivity(intent);
        // The process ends right after the installer is launched, leaving the installer in front.
        System.exit(0);
    }

    /**
     * 校验安装包的包名和签名与当前应用一致
     */
    private boolean matchesInstalledPackage(File apkFile) {
        // Checks that the APK has the same package name as this app and that its signature array
        // equals the installed one element by element, in order. Any missing data or exception
        // counts as a mismatch.
        try {
            PackageManager pm = mContext.getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(apkFile.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || !mContext.getPackageName().equals(archive.packageName)) {
                return false;
            }
            PackageInfo installed = pm.getPackageInfo(mContext.getPackageName(), PackageManager.GET_SIGNATURES);
            return installed.signatures != null && Arrays.equals(archive.signatures, installed.signatures);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
