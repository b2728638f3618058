/*
 * Runs a full-screen CameraX capture screen where a short press on the shutter takes a photo and a
 * press held past 500 ms records a video, each saved through MediaRepository and shown as a
 * thumbnail. initPreviewView binds preview, still capture and, where the camera accepts it, video
 * capture to the activity lifecycle. Touch handlers, the record timer and the save callbacks then
 * work against the bound mImageCapture, mVideoCapture and mCamera. isPending blocks a second
 * capture until the first one's saved or error callback clears it. Flash, shutter sound and
 * vibration preferences are edited in a settings dialog and read at capture time.
 */
package com.mj.app.camera.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Service;
import android.content.Intent;
import android.graphics.Point;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Log;
import android.util.Size;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.FocusMeteringAction;
import androidx.camera.core.FocusMeteringResult;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.MeteringPoint;
import androidx.camera.core.MeteringPointFactory;
import androidx.camera.core.Preview;
import androidx.camera.core.VideoCapture;
import androidx.camera.core.ZoomState;
import androidx.camera.extensions.BokehImageCaptureExtender;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.google.common.util.concurrent.ListenableFuture;
import com.mj.app.camera.R;
import com.mj.app.camera.bean.MediaData;
import app.toast.model.MenuData;
import app.sound.SoundPlayer;
import com.mj.app.camera.view2.ImageLimits;
import com.mj.app.camera.view2.MediaRepository;
import com.mj.app.camera.view2.OptionAdapter;
import com.mj.app.camera.view2.ScreenUtil;
import app.report.util.prefs.PrefsHelper;
import com.mj.app.ui.loading.CustomCircleProgressBar;

import app.menu.TipDialog;

import kotlin.Unit;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

public class CameraActivity extends AppCompatActivity {

    private static final String TAG = "CameraActivity";

    private TipDialog loading;
    private PreviewView mPreviewView;
    private CustomCircleProgressBar mProgressView;
    private TextView ivTakePhoto;
    private TextView tvBalanceTime;
    private TextView whiteBottom;
    private TextView cameraTip;
    private ImageView ivSwitchCamera;
    private ImageView ivSetting;
    private ImageView ivClose;
    private ImageView ivFlashLight;
    private ImageView ivViewImage;
    private FocusImageView mFocusView;

    private MediaRecorder mMediaRecorder;
    private Handler mCameraHandler;
    private HandlerThread mCameraThread;
    /**
     * Posted on ACTION_DOWN and removed on release, so it only runs if the press lasts 500 ms.
     */
    private LongPressRunnable longPressRunnable;
    private OrientationEventListener orientationEventListener;

    private ImageCapture mImageCapture;
    private VideoCapture mVideoCapture;
    private Camera mCamera;

    private static final SparseIntArray ORIENTATION = new SparseIntArray();

    /**
     * Tracks which selector was last requested; onResume uses it to return to the back camera.
     */
    private boolean isCameraFront = false;
    private boolean isFlashLightOn = false;

    /**
     * Copied from the camera's ZoomState after each bind and stay 1.0 until the first bind
     * completes.
     */
    public float maxZoomRatio = 1.0F, minZoomRatio = 1.0F;

    /**
     * Set by LongPressRunnable when a recording is requested; read on release to choose between
     * stopping the video and taking a photo.
     */
    private boolean isRecording = false;

    /**
     * Set by stopMediaRecorder so the delayed stop after release does not stop a recording the
     * timer already ended.
     */
    private boolean isStop = false;

    /**
     * Elapsed recording time in seconds, in the same unit as MAX_RECORD_TIME and the progress bar
     * maximum.
     */
    private float currentTime;

    /**
     * True from the start of a photo or video until its saved or error callback calls unLockFocus.
     */
    private boolean isPending = false;

    private static final int MAX_RECORD_TIME = ImageLimits.maxRecordTime;
    private static final int MIN_RECORD_TIME = ImageLimits.minRecordTime;

    private static final int DEFAULT_VIDEO_FRAME_RATE = 30;
    private static final int DEFAULT_BIT_RATE = 8 * 1024 * 1024;
    private static final int DEFAULT_INTRA_FRAME_INTERVAL = 1;
    private static final int DEFAULT_AUDIO_BIT_RATE = 64000;
    private static final int DEFAULT_AUDIO_SAMPLE_RATE = 8000;
    private static final int DEFAULT_AUDIO_CHANNEL_COUNT = 1;
    private static final int DEFAULT_AUDIO_RECORD_SOURCE = 1;
    private static final int DEFAULT_AUDIO_MIN_BUFFER_SIZE = 1024;
    private static final Size DEFAULT_MAX_RESOLUTION = new Size(1920, 1080);
    private static final int DEFAULT_SURFACE_OCCUPANCY_PRIORITY = 3;
    private static final int DEFAULT_ASPECT_RATIO = 1;


    /**
     * Dispatches by view id; initViews registers it on the five toolbar views.
     */
    public View.OnClickListener clickListener = view -> {
        int id = view.getId();
        if (id == R.id.iv_switch_camera) {
            switchCamera();
        } else if (id == R.id.iv_setting) {
            showSetting();
        }else if (id == R.id.iv_close) {
            finish();
        } else if (id == R.id.iv_flash_light) {
            openLight();
        } else if (id == R.id.iv_view_image) {
            Intent intent = new Intent();
            intent.setClass(this, ViewImageActivity.class);
            startActivity(intent);
        }
    };

    /**
     * Ticks every 50 ms and adds 0.05 s, so 20 ticks make one second; with MAX_RECORD_TIME 10 and
     * currentTime 3.4 the label shows 7s. Stops the recording once currentTime passes the limit,
     * otherwise reschedules itself.
     */
    public Runnable recordRunnable = new Runnable() {
        @Override
        public void run() {
            currentTime += 0.05;
            mProgressView.setVisibility(View.VISIBLE);
            mProgressView.setProgressNoAnim(currentTime);
            tvBalanceTime.setVisibility(View.VISIBLE);
            tvBalanceTime.setText(MAX_RECORD_TIME - (int) currentTime + "s");
            if (currentTime > MAX_RECORD_TIME) {
                stopMediaRecorder();
            } else {
                mCameraHandler.postDelayed(this, 50);
            }
        }
    };

    /**
     * Takes one photo into a new repository file; a second call while one is pending returns at
     * once.
     */
    private void capture() {
        Log.e(TAG, "开始拍照");
        if (mImageCapture == null) {
            return;
        }

        if (isPending) return;
        isPending = true;

        @SuppressLint("RestrictedApi") File outputFile = MediaRepository.INSTANCE.createImageFile();
        ImageCapture.OutputFileOptions outputFileOptions = new ImageCapture.OutputFileOptions.Builder(outputFile).build();

        mImageCapture.takePicture(outputFileOptions, ContextCompat.getMainExecutor(this), new ImageCapture.OnImageSavedCallback() {
            @Override
            public void onImageSaved(@NonNull ImageCapture.OutputFileResults outputFileResults) {
                vibrate();
                playAlert();
                // addPicture's result decides in onSuccessCall whether the activity stays open.
                onSuccessCall(MediaRepository.INSTANCE.addPicture(outputFile.getPath()));

                // Clearing isPending here and in onError allows the next capture on either
                // outcome.
                unLockFocus();
            }

            @Override
            public void onError(@NonNull ImageCaptureException exc) {
                Log.e(TAG, "Photo capture failed: ${exc.message}", exc);
                unLockFocus();
            }
        });
    }

    @SuppressLint("RestrictedApi")
    private void initPreviewView(CameraSelector selector) {
        ListenableFuture<ProcessCameraProvider> cameraProviderFuture = ProcessCameraProvider.getInstance(this);
        cameraProviderFuture.addListener(() -> {
            try {
                ProcessCameraProvider cameraProvider = cameraProviderFuture.get();
                Preview mPreview = new Preview.Builder()
                        .setTargetResolution(ScreenUtil.getScreenSize(this))
                        .setTargetRotation(Surface.ROTATION_0)
                        .build();

                mPreview.setSurfaceProvider(mPreviewView.getSurfaceProvider());

                ImageCapture.Builder builder = new ImageCapture.Builder()
                        .setTargetResolution(ScreenUtil.getScreenSize(this))
                        .setTargetRotation(Surface.ROTATION_90)
                        .setCaptureMode(ImageCapture.CAPTURE_MODE_MAXIMIZE_QUALITY);

                // The flash preference defaults to true, which means automatic flash.
                if (PrefsHelper.INSTANCE.getBoolean("CAMERA_FLASH_SETTING", true)) {
                    builder.setFlashMode(ImageCapture.FLASH_MODE_AUTO);
                } else {
                    builder.setFlashMode(ImageCapture.FLASH_MODE_OFF);
                }

                mVideoCapture = new VideoCapture.Builder()
                        .setTargetResolution(ScreenUtil.getScreenSize(this))
                        .setVideoFrameRate(DEFAULT_VIDEO_FRAME_RATE)
                        .setBitRate(DEFAULT_BIT_RATE)
                        .setIFrameInterval(DEFAULT_INTRA_FRAME_INTERVAL)
                        .setAudioBitRate(DEFAULT_AUDIO_BIT_RATE)
                        .setAudioSampleRate(DEFAULT_AUDIO_SAMPLE_RATE)
                        .setAudioChannelCount(DEFAULT_AUDIO_CHANNEL_COUNT)
                        .setAudioRecordSource(DEFAULT_AUDIO_RECORD_SOURCE)
                        .setAudioMinBufferSize(DEFAULT_AUDIO_MIN_BUFFER_SIZE)
                        .setMaxResolution(DEFAULT_MAX_RESOLUTION)
                        .setSurfaceOccupancyPriority(DEFAULT_SURFACE_OCCUPANCY_PRIORITY)
                        .build();

                // The bokeh extension edits the builder, so it must be applied before build and
                // only when the selected camera supports it.
                BokehImageCaptureExtender bokehImageCapture = BokehImageCaptureExtender.create(builder);

                if (bokehImageCapture.isExtensionAvailable(selector)) {
                    bokehImageCapture.enableExtension(selector);
                }

                mImageCapture = builder.build();

                // Unbinding first lets a switch between front and back cameras rebind without
                // clashing with the previous binding.
                cameraProvider.unbindAll();

                mCamera = null;
                // When the camera rejects the combination with video, it rebinds without video,
                // changes the tip text and nulls mVideoCapture, which stops ACTION_DOWN from
                // scheduling a long press.
                try {
                    mCamera = cameraProvider.bindToLifecycle(this, selector, mImageCapture, mVideoCapture, mPreview);
                } catch (IllegalArgumentException e) {
                    cameraTip.setText("点击拍照");
                    mVideoCapture = null;
                    mCamera = cameraProvider.bindToLifecycle(this, selector, mImageCapture, mPreview);
                }

                // Reads the current LiveData value directly instead of observing it.
                LiveData<ZoomState> zoomState = mCamera.getCameraInfo().getZoomState();

                maxZoomRatio = zoomState.getValue().getMaxZoomRatio();
                minZoomRatio = zoomState.getValue().getMinZoomRatio();


            } catch (InterruptedException | ExecutionException e) {
                Log.e("TAG", "Use case binding failed", e);
                e.printStackTrace();
            }

        }, ContextCompat.getMainExecutor(this));
    }

    @SuppressLint("SetTextI18n")
    private void initViews() {
        mPreviewView = findViewById(R.id.preview_view);
        cameraTip = findViewById(R.id.camera_tip);
        tvBalanceTime = findViewById(R.id.tv_balance_time);
        whiteBottom = findViewById(R.id.white_bottom);
        ivTakePhoto = findViewById(R.id.iv_take_photo);
        ivSwitchCamera = findViewById(R.id.iv_switch_camera);
        ivSetting = findViewById(R.id.iv_setting);
        ivFlashLight = findViewById(R.id.iv_flash_light);
        ivViewImage = findViewById(R.id.iv_view_image);
        ivClose = findViewById(R.id.iv_close);
        mProgressView = findViewById(R.id.progress_view);
        mFocusView = findViewById(R.id.focus_view);

        ivSwitchCamera.setOnClickListener(clickListener);
        ivSetting.setOnClickListener(clickListener);
        ivClose.setOnClickListener(clickListener);
        ivFlashLight.setOnClickListener(clickListener);
        ivViewImage.setOnClickListener(clickListener);

        // Maximum is in seconds, matching the currentTime values passed by recordRunnable.
        mProgressView.setMaxProgress(MAX_RECORD_TIME);

        mCameraThread = new HandlerThread("CameraThread");
        mCameraThread.start();
        // The handler is built on the main looper, so the record timer, long press and delayed
        // stop all run on the UI thread rather than on mCameraThread.
        mCameraHandler = new Handler(getMainLooper());

        loading = new TipDialog(this, 5);
        loading.setCancelable(true);
        loading.title("处理中");

        // With more than one allowed item the shutter shows the count.
        if (ImageLimits.maxCount != 1) whiteBottom.setText("" + ImageLimits.maxCount);

        onTouchListener();
    }

    /**
     * Tap-to-focus: the same 250 px vertical offset is applied to the metering point and to the
     * indicator so both mark the same place. Autofocus cancels after 3 seconds, and the result
     * updates the indicator on the main executor.
     */
    private void onClick(float x, float y) {
        MeteringPointFactory factory = mPreviewView.getMeteringPointFactory();
        MeteringPoint point = factory.createPoint(x, y + 250);
        FocusMeteringAction action = new FocusMeteringAction.Builder(point, FocusMeteringAction.FLAG_AF)
                .setAutoCancelDuration(3, TimeUnit.SECONDS).build();

        mFocusView.startFocus(new Point((int) x, (int) (y + 250)));

        ListenableFuture<FocusMeteringResult> future = mCamera.getCameraControl().startFocusAndMetering(action);
        future.addListener(() -> {
            try {
                FocusMeteringResult result = future.get();
                boolean success = result.isFocusSuccessful();
                if (success) {//这里根据需求自己处理，如果不成功是否应该显示点击失败啊等
                    mFocusView.onFocusSuccess();
                } else {
                    mFocusView.onFocusFailed();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }, ContextCompat.getMainExecutor(this));
    }

    /**
     * Shows the placeholder thumbnail unless the activity is finishing.
     */
    private void onCompressCall() {
        if (isFinishing()) {
            return;
        }
        runOnUiThread(() -> Glide.with(ivViewImage.getContext()).load(R.drawable.ic_image_placeholder).into(ivViewImage));
    }

    @SuppressLint("SetTextI18n")
    private void onSuccessCall(boolean flag) {
        if (!flag) {
            finish();
            return;
        }

        if (isFinishing()) {
            return;
        }
        if (loading.isShowing()) loading.hide();
        runOnUiThread(() -> {
            whiteBottom.setText("" + (ImageLimits.maxCount - MediaRepository.INSTANCE.getMediaList().size()));

            MediaData media = MediaRepository.INSTANCE.getLastMedia();
            // An empty repository leaves the thumbnail unchanged.
            if (media == null) return;

            Glide.with(ivViewImage.getContext())
                    .load(media.getPath())
                    .fitCenter()
                    .transform(new RoundedCorners(20))
                    .into(ivViewImage);
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    private void onTouchListener() {
        longPressRunnable = new LongPressRunnable();
        ivTakePhoto.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    startButtonAnim();
                    isRecording = false;
                    if (mVideoCapture != null) {
                        mCameraHandler.postDelayed(longPressRunnable, 500);
                    }
                    break;

                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    stopButtonAnim();
                    handlerUnpressByState();
                    break;
            }
            return true;
        });

        // All preview touches go to changeZoom, which handles both pinch zoom and tap-to-focus.
        mPreviewView.setOnTouchListener((v, event) -> {
            changeZoom(event);
            return true;
        });
    }

    /**
     * Plays the shutter sound only when the sound preference, default true, is on.
     */
    private void playAlert() {
        if (!PrefsHelper.INSTANCE.getBoolean("CAMERA_AUDIO_SETTING", true)) {
            return;
        }
        SoundPlayer.INSTANCE.load(this, R.raw.camera_shutter);
    }

    /**
     * Builds the settings dialog from three MenuData rows holding a label, a preference key and
     * the current value; taps go to onSettingToggled.
     */
    private void showSetting() {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_camera_setting, null, false);
        final AlertDialog dialog = new AlertDialog.Builder(this).setView(dialogView).create();

        RecyclerView recyclerView = dialogView.findViewById(R.id.rv_setting);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
        });

        OptionAdapter adapter = new OptionAdapter();
        ArrayList<MenuData> list = new ArrayList<>();
        list.add(new MenuData("自动闪光灯", "CAMERA_FLASH_SETTING", PrefsHelper.INSTANCE.getBoolean("CAMERA_FLASH_SETTING", true)));
        list.add(new MenuData("拍摄声音", "CAMERA_AUDIO_SETTING", PrefsHelper.INSTANCE.getBoolean("CAMERA_AUDIO_SETTING", true)));
        list.add(new MenuData("拍摄振动", "CAMERA_VIBRATE_SETTING", PrefsHelper.INSTANCE.getBoolean("CAMERA_VIBRATE_SETTING", true)));
        adapter.setData(list);

        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(menu -> onSettingToggled(menu));

        dialogView.findViewById(R.id.iv_setting_close).setOnClickListener(view -> {
            dialog.dismiss();
        });

        dialog.show();
    }

    @SuppressLint("RestrictedApi")
    private void startRecorder() {
        try {
            if (isPending) {
                isRecording = false;
                return;
            }
            isPending = true;

            // The timer starts before recording so the progress bar appears at once.
            mCameraHandler.postDelayed(recordRunnable, 0);

            isStop = false;

            File outputFile = MediaRepository.INSTANCE.createVideoFile();
            VideoCapture.OutputFileOptions outputFileOptions = new VideoCapture.OutputFileOptions.Builder(outputFile).build();

            mVideoCapture.startRecording(outputFileOptions, ContextCompat.getMainExecutor(this), new VideoCapture.OnVideoSavedCallback() {
                @Override
                public void onVideoSaved(@NonNull VideoCapture.OutputFileResults outputFileResults) {
                    // onSuccessCall hides the loading dialog that stopMediaRecorder showed.
                    onSuccessCall(MediaRepository.INSTANCE.addVideo(outputFile.getPath()));
                    unLockFocus();
                }

                @Override
                public void onError(int videoCaptureError, @NonNull String message, @Nullable Throwable cause) {
                    // The error path hides the same loading dialog and clears isPending so the
                    // shutter works again.
                    Toast.makeText(CameraActivity.this, "拍摄失败" + message, Toast.LENGTH_SHORT).show();
                    if (loading.isShowing()) loading.hide();
                    unLockFocus();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("RestrictedApi")
    private void stopMediaRecorder() {
        try {
            mCameraHandler.removeCallbacks(recordRunnable);
            isStop = true;
            loading.show();
            mVideoCapture.stopRecording();
            showResetCameraLayout();

        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "录制时间过短", Toast.LENGTH_LONG).show();
            showResetCameraLayout();
        }
        currentTime = 0;
    }

    /**
     * Only clears isPending; each save and error callback calls it.
     */
    private void unLockFocus() {
        isPending = false;
    }

    /**
     * Vibrates for 100 ms when the vibration preference, default true, is on; API 26 and later use
     * a one-shot effect at the top amplitude of 255.
     */
    private void vibrate() {
        if (!PrefsHelper.INSTANCE.getBoolean("CAMERA_VIBRATE_SETTING", true)) {
            return;
        }
        Vibrator vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            vibrator.vibrate(VibrationEffect.createOneShot(100, 255));
        } else {
            vibrator.vibrate(100);
        }
    }

    /**
     * Euclidean distance between pointers 0 and 1; callers must ensure two pointers exist.
     */
    private float getFingerSpacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * Finger distance at the previous pinch event; 0 marks a new gesture whose first event becomes
     * the baseline.
     */
    private float fingerSpacing = 300;
    /**
     * Linear zoom in the range 0 to 1 passed to setLinearZoom.
     */
    private float zoomLevel = 0;

    @SuppressLint("RestrictedApi")
    public void changeZoom(MotionEvent event) {
        try {
            int action = event.getAction();
            if (event.getPointerCount() > 1) {
                float newFingerSpacing = getFingerSpacing(event);
                if (fingerSpacing == 0) {
                    fingerSpacing = newFingerSpacing;
                }
                float delta = newFingerSpacing - fingerSpacing;
                if (delta > 10) {
                    zoomLevel += 0.05;
                    if (zoomLevel > 1) {
                        zoomLevel = 1;
                    }
                } else if (delta < -10) {
                    zoomLevel -= 0.05;
                    if (zoomLevel < 0) {
                        zoomLevel = 0;
                    }
                }
                mCamera.getCameraControl().setLinearZoom(zoomLevel);

                Log.e(TAG, "changeZoom: 开始缩放" + zoomLevel);
                fingerSpacing = newFingerSpacing;
            } else {
                onClick(event.getX(), event.getY());
            }
            // Resetting to 0 on lift means the next pinch starts from delta 0 and does not jump.
            if (action == MotionEvent.ACTION_UP) {
                fingerSpacing = 0;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void finish() {
        loading.dismiss();
        // The launching intent is returned as the result data.
        setResult(RESULT_OK, getIntent());
        super.finish();
        MediaRepository.INSTANCE.release();
    }

    /**
     * Maps device degrees to a Surface rotation for saved photos: 100 gives ROTATION_270, and 350
     * or the unknown value -1 fall to ROTATION_0. It only acts once mImageCapture exists.
     */
    public void initOrientationEventListener() {
        orientationEventListener = new OrientationEventListener(this) {
            @Override
            public void onOrientationChanged(int orientation) {
                int rotation;

                if (orientation >= 45 && orientation < 135) {
                    rotation = Surface.ROTATION_270;
                } else if (orientation >= 135 && orientation < 225) {
                    rotation = Surface.ROTATION_180;
                } else if (orientation >= 225 && orientation < 315) {
                    rotation = Surface.ROTATION_90;
                } else {
                    rotation = Surface.ROTATION_0;
                }
                if (mImageCapture != null) {
                    mImageCapture.setTargetRotation(rotation);
                }
            }
        };
        orientationEventListener.enable();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        setContentView(R.layout.activity_camera);
        initViews();
        initPreviewView(CameraSelector.DEFAULT_BACK_CAMERA);
        initOrientationEventListener();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the started HandlerThread; its looper carries none of the posted work.
        if (mCameraThread != null) mCameraThread.quitSafely();
    }

    /**
     * Releases the recorder if one exists and removes every pending callback on mCameraHandler,
     * including the record timer, the long press and a delayed stop.
     */
    public void onFinishCapture() {
        try {
            if (mMediaRecorder != null) {
                mMediaRecorder.release();
                mMediaRecorder = null;
            }
            if (mCameraHandler != null) {
                mCameraHandler.removeCallbacksAndMessages(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, e.toString() + "onFinish2()");
        }
    }

    @Override
    public void onPause() {
        onFinishCapture();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        isFlashLightOn = false;
        ivFlashLight.setSelected(false);
        if (isCameraFront) switchCamera();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onStop cleared mCamera, so the back camera is bound again and the orientation
        // listener is enabled again.
        isCameraFront = false;
        initPreviewView(CameraSelector.DEFAULT_BACK_CAMERA);
        if (orientationEventListener != null) orientationEventListener.enable();
    }

    @Override
    public void onStop() {
        super.onStop();
        setLight(false);
        if (mCamera != null) mCamera = null;
        if (orientationEventListener != null) orientationEventListener.disable();
    }

    /**
     * Toggles the torch and the icon's selected state; does nothing while no camera is bound.
     */
    public void openLight() {
        if (mCamera == null) return;
        if (isFlashLightOn) {
            ivFlashLight.setSelected(false);
            isFlashLightOn = false;
        } else {
            ivFlashLight.setSelected(true);
            isFlashLightOn = true;
        }
        setLight(isFlashLightOn);
    }

    /**
     * Applies the flash preference to the existing capture use case; it is called after every
     * toggle, including sound and vibration.
     */
    public void setFlashMode() {
        if (PrefsHelper.INSTANCE.getBoolean("CAMERA_FLASH_SETTING", true)) {
            mImageCapture.setFlashMode(ImageCapture.FLASH_MODE_AUTO);
        } else {
            mImageCapture.setFlashMode(ImageCapture.FLASH_MODE_OFF);
        }
    }

    public void setLight(boolean b) {
        if (mCamera != null) {
            mCamera.getCameraControl().enableTorch(b);
        }
    }

    /**
     * Hides the progress bar and the countdown and resets progress to 0 on the UI thread.
     */
    public void showResetCameraLayout() {
        runOnUiThread(() -> {
            mProgressView.setVisibility(View.INVISIBLE);
            tvBalanceTime.setVisibility(View.GONE);
            mProgressView.setProgress(0);
            mProgressView.setVisibility(View.GONE);
        });
    }

    /**
     * Shrinks the shutter to 80 percent over 100 ms; stopButtonAnim plays the reverse.
     */
    public void startButtonAnim() {
        //点击拍拍大小变化的动画
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(whiteBottom, "scaleX", 1f, 0.8f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(whiteBottom, "scaleY", 1f, 0.8f);
        animatorSet.setDuration(100);
        animatorSet.setInterpolator(new LinearInterpolator());
        animatorSet.play(scaleX).with(scaleY);
        animatorSet.start();
    }

    public void stopButtonAnim() {
        //点击拍拍大小变化的动画
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(whiteBottom, "scaleX", 0.8f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(whiteBottom, "scaleY", 0.8f, 1f);
        animatorSet.setDuration(100);
        animatorSet.setInterpolator(new LinearInterpolator());
        animatorSet.play(scaleX).with(scaleY);
        animatorSet.start();
    }

    /**
     * The flag flips right away, while the rebind finishes later in the provider callback.
     */
    public void switchCamera() {
        if (isCameraFront) {
            initPreviewView(CameraSelector.DEFAULT_BACK_CAMERA);
        } else {
            initPreviewView(CameraSelector.DEFAULT_FRONT_CAMERA);
        }
        isCameraFront = !isCameraFront;
    }

    /**
     * Releasing before 500 ms cancels the long press and takes a photo if photos are enabled.
     * After a recording began it waits 200 ms and stops unless the timer already did.
     */
    private void handlerUnpressByState() {
        mCameraHandler.removeCallbacks(longPressRunnable);
        if (isRecording) {
            isRecording = false;
            mCameraHandler.postDelayed(() -> {
                if (!isStop) {
                    stopMediaRecorder();
                }
            }, 200);
        } else {
            if (ImageLimits.enablePhoto) capture();
        }
    }

    /**
     * Flips and saves the tapped option, then reapplies flash mode; returns null for the Kotlin
     * Unit callback.
     */
    public Unit onSettingToggled(MenuData menu) {
        menu.setChecked(!menu.isChecked());
        PrefsHelper.INSTANCE.putBoolean(menu.getKey(), menu.isChecked());
        setFlashMode();
        return null;
    }

    static {
        // Maps each Surface rotation constant to a degree value.
        ORIENTATION.append(Surface.ROTATION_0, 90);
        ORIENTATION.append(Surface.ROTATION_90, 0);
        ORIENTATION.append(Surface.ROTATION_180, 270);
        ORIENTATION.append(Surface.ROTATION_270, 180);
    }

    /**
     * Runs 500 ms after the press and starts recording only when video is enabled.
     */
    public class LongPressRunnable implements Runnable {
        @Override
        public void run() {
            if (ImageLimits.enableVideo) {
                isRecording = true;
                startRecorder();
            }
        }
    }

}
