/*
 * Downloads a file from the URL passed as the first execute argument while a non-cancellable
 * spinner dialog is shown, then opens the result with the package installer. onPreExecute shows
 * the dialog, doInBackground streams the response into a memory-mapped file in the public
 * Downloads directory, and onPostExecute dismisses the dialog and starts the install view.
 * downloadFile carries the outcome between the background and UI steps, being cleared to null on
 * any I/O failure.
 */
package com.quarotro.customer.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class LoadFileAsyncUtils extends AsyncTask<String, Integer, Void> {

    private ProgressDialog progressDialog;
    private File downloadFile;//下载的安装包文件
    private long fileSize, contentLength, breakPoints, AllBytes;
    private Activity activity;
    private String result;

    /**
     * fileSize is used only as the mapping size when the response announces no content length.
     */
    public LoadFileAsyncUtils(Activity activity, long fileSize) {
        progressDialog = new ProgressDialog(activity);
        this.fileSize = fileSize;
        this.activity = activity;
        progressDialog.setMessage("版本下载中...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // The user cannot dismiss the dialog, so it stays up until onPostExecute closes it.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onPreExecute() {
        progressDialog.show();
    }

    @Override
    protected Void doInBackground(String... params) {
        // The name is fixed, so each download overwrites the previous file at the same path.
        downloadFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "ryt-customer.apk");
        InputStream in = null;
        RandomAccessFile randomAccessFile = null;
        FileChannel channelOut = null;
        try {
            OkHttpClient okHttpClient = new OkHttpClient.Builder().build();
            Request request = new Request.Builder()
                    .url(params[0])
                    .build();

            Response response = okHttpClient.newCall(request).execute();
            // A non-2xx status becomes an IOException, reaching the catch that clears downloadFile
            // so no install is started.
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            ResponseBody body = response.body();
            in = body.byteStream();

            randomAccessFile = new RandomAccessFile(downloadFile, "rwd");
            // Truncating first discards any earlier file; mapping past the end then extends the
            // file to exactly the mapped size.
            randomAccessFile.setLength(0);
            channelOut = randomAccessFile.getChannel();
            // Without a content length (a chunked reply) the size the server announced is mapped.
            MappedByteBuffer mappedBuffer = channelOut.map(FileChannel.MapMode.READ_WRITE, 0, body.contentLength() < 0 ? fileSize : body.contentLength());
            byte[] buffer = new byte[1024];
            int len;
            // The stream is copied in 1 KB chunks into the mapping until read returns -1 at end of
            // stream.
            while ((len = in.read(buffer)) != -1) {
                mappedBuffer.put(buffer, 0, len);
            }
        } catch (IOException e) {
            e.printStackTrace();
            // Null tells onPostExecute that the download failed.
            downloadFile = null;
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
                if (channelOut != null) {
                    channelOut.close();
                }
                if (randomAccessFile != null) {
                    randomAccessFile.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        progressDialog.setMessage("版本下载中...");
    }

    @Override
    protected void onPostExecute(Void s) {
        // Dismissing first closes the dialog on failure as well as on success.
        progressDialog.dismiss();
        if (downloadFile == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets the installer start as its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(Uri.fromFile(downloadFile),
                "application/vnd.android.package-archive");
        activity.startActivity(intent);
    }
}
