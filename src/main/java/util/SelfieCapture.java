package util;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Takes a photo with the front camera of whoever got the passcode wrong, and stores it, named by
 * the package it guards and the time, among the intruder photos; prefs "thieves" tells the lock
 * screen to show them after the next unlock.
 */
public class SelfieCapture {
    private final Context context;
    private final String packageName;

    public SelfieCapture(Context context, String packageName) {
        this.context = context.getApplicationContext();
        this.packageName = packageName;
    }

    /** Where the intruder photos are stored. */
    public static File directory(Context context) {
        return new File(context.getFilesDir(), "selfies");
    }

    public void capture() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int id = 0; id < Camera.getNumberOfCameras(); id++) {
            Camera.getCameraInfo(id, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                capture(id);
                return;
            }
        }
    }

    private void capture(int cameraId) {
        try {
            Camera camera = Camera.open(cameraId);
            camera.setPreviewTexture(new SurfaceTexture(0));
            camera.startPreview();
            camera.takePicture(null, null, new Camera.PictureCallback() {
                @Override
                public void onPictureTaken(byte[] jpeg, Camera camera) {
                    camera.release();
                    store(jpeg);
                }
            });
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
        }
    }

    private void store(byte[] jpeg) {
        File directory = directory(context);
        directory.mkdirs();
        long time = System.currentTimeMillis();
        File file;
        while ((file = new File(directory, packageName + "_" + time + ".jpg")).exists()) time++;
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(jpeg);
            context.getSharedPreferences("pre_lock", Context.MODE_PRIVATE).edit().putBoolean("thieves", true).apply();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
