/*
 * Runs an image crop screen. onCreate inflates the layout and takes the gesture image view and the
 * overlay from the crop view. It turns on scaling, turns off rotation, and reads aspect ratio,
 * maximum result size, input and output URIs and an optional starting transform from intent
 * extras. The static cropAndSaveImage reads the cached copy of the input, scales it, crops it to
 * the view's current image rect and writes a JPEG beside the output file. It depends on inputUri,
 * outputUri and cropImageView, which onCreate sets.
 */
package com.calnonex.video.maker.ui.image.crop;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.calnonex.video.maker.R;
import com.calnonex.video.maker.ui.image.crop.view.GestureCropImageView;
import com.calnonex.video.maker.ui.image.crop.view.OverlayView;
import com.calnonex.video.maker.ui.image.crop.view.TransformImageView;
import com.calnonex.video.maker.ui.image.crop.view.UCropView;

import java.io.File;

import unnamed.AppContext;
import unnamed.BaseActivity;
import unnamed.CropCancelListener;
import unnamed.CropConfirmListener;
import unnamed.FileUtils2;
import unnamed.FilterRecordCache;
import unnamed.ImageCacheUtil;
import unnamed.NameMapper;

public class UCropActivity extends BaseActivity {

    public ImageView cancelButton;
    public ImageView confirmButton;

    public UCropView cropView;
    public Uri outputUri;
    /**
     * Fallback for missing numeric extras. It is also the ratio handed to both views when a
     * supplied ratio is not positive.
     */
    public static final int DEFAULT_VALUE = 0;
    public Uri inputUri;

    public GestureCropImageView cropImageView;
    public OverlayView overlayView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupContentView(View.inflate(this, R.layout.activity_ucrop, null), true, false);
        setLightStatusBar(false);

        cropView = (UCropView) findViewById(R.id.cv_image);
        cancelButton = (ImageView) findViewById(R.id.iv_cancel);
        confirmButton = (ImageView) findViewById(R.id.iv_confirm);
        cropImageView = cropView.getCropImageView();
        overlayView = cropView.getOverlayView();

        cropImageView.setScaleEnabled(true);
        cropImageView.setRotateEnabled(false);
        overlayView.setDimmedColor(getResources().getColor(R.color.transparent_black80));
        overlayView.setOvalDimmedLayer(false);
        overlayView.setShowCropFrame(true);
        overlayView.setShowCropGrid(false);


        cropImageView.setTransformImageListener(transformListener);
        cancelButton.setOnClickListener(new CropCancelListener(this));
        confirmButton.setOnClickListener(new CropConfirmListener(this));

        Intent intent = getIntent();
        // The ratio is applied only when the flag extra is true, and only to both views together
        // so the frame and the image stay in step. For example, X=16 and Y=9 give 16/9, about
        // 1.78. A zero or negative value on either side sends DEFAULT_VALUE instead.
        if (intent.getBooleanExtra("com.calnonex.video.maker.AspectRatioSet", false)) {
            float aspectRatioX = intent.getFloatExtra("com.calnonex.video.maker.AspectRatioX", DEFAULT_VALUE);
            float aspectRatioY = intent.getFloatExtra("com.calnonex.video.maker.AspectRatioY", DEFAULT_VALUE);
            if (aspectRatioX > 0 && aspectRatioY > 0) {
                cropImageView.setTargetAspectRatio(aspectRatioX / aspectRatioY);
                overlayView.setTargetAspectRatio(aspectRatioX / aspectRatioY);
            } else {
                cropImageView.setTargetAspectRatio(DEFAULT_VALUE);
                overlayView.setTargetAspectRatio(DEFAULT_VALUE);
            }
        }

        // Both limits must be positive; otherwise the image view keeps whatever maximums it
        // already had.
        if (intent.getBooleanExtra("com.calnonex.video.maker.MaxSizeSet", false)) {
            int maxSizeX = intent.getIntExtra("com.calnonex.video.maker.MaxSizeX", DEFAULT_VALUE);
            int maxSizeY = intent.getIntExtra("com.calnonex.video.maker.MaxSizeY", DEFAULT_VALUE);
            if (maxSizeX > 0 && maxSizeY > 0) {
                cropImageView.setMaxResultImageSizeX(maxSizeX);
                cropImageView.setMaxResultImageSizeY(maxSizeY);
            }
        }

        inputUri = intent.getParcelableExtra("com.calnonex.video.maker.InputUri");
        outputUri = intent.getParcelableExtra("com.calnonex.video.maker.OutputUri");
        if (inputUri != null && outputUri != null) {
            try {
                // The translate extras are read only when the scale extra exists. If either
                // translate extra is absent it defaults to 1, not 0.
                if (intent.hasExtra("com.calnonex.video.maker.scale")) {
                    float scale = intent.getFloatExtra("com.calnonex.video.maker.scale", 1);
                    float translateX = intent.getFloatExtra("com.calnonex.video.maker.translateX", 1);
                    float translateY = intent.getFloatExtra("com.calnonex.video.maker.translateY", 1);
                    // Initial transform applied once the image is loaded
                    cropImageView.initialScale = scale;
                    cropImageView.initialTranslateX = translateX;
                    cropImageView.initialTranslateY = translateY;
                }
                // Loading happens inside the try, so a failure here sets the error result and
                // closes the screen instead of leaving an empty crop view.
                cropImageView.setImageUri(inputUri);
            } catch (Exception e) {
                returnError(e);
                finish();
            }
        } else {
            // Either URI missing is treated as an error, because cropAndSaveImage needs both
            // paths.
            returnError(new NullPointerException("Both input and output Uri must be specified"));
            finish();
        }
    }

    /**
     * Result code 96 carries the throwable under the Error extra. This method does not finish the
     * activity, so callers choose whether to close.
     */
    public final void returnError(Throwable throwable) {
        setResult(96,
                new Intent().putExtra("com.calnonex.video.maker.Error", throwable));
    }

    public TransformImageView.TransformImageListener transformListener = new TransformImageView.TransformImageListener() {
    };

    // Scales the cached source image, crops it to the current image rect and saves it next to the output file
    public static void cropAndSaveImage(final UCropActivity uCropActivity, final int orgiWidth, final int orgiHeight) {
        try {
            if (uCropActivity.inputUri != null) {
                String path = uCropActivity.inputUri.getPath();
                if (FileUtils2.isFileExists(path)) {
                    // The input path is mapped to a source path and then to a cached file. If
                    // either lookup gives nothing usable, the method returns without output or
                    // error.
                    String md5 = FilterRecordCache.getSourcePath(path);
                    String path2 = ImageCacheUtil.getCachedPath(md5);
                    if (!TextUtils.isEmpty(path2) && FileUtils2.isFileExists(path2)) {
                        Bitmap bitmap = AppContext.getBitmap(path2);
                        RectF cropRect = uCropActivity.cropImageView.getCurrentImageRect();
                        if (cropRect != null) {
                            try {
                                Bitmap scaledBitmap;
                                // An empty bitmap becomes null and is passed on as null. Otherwise
                                // the bitmap is resized to orgiWidth by orgiHeight. The original
                                // is recycled only when a new object came back, since
                                // createScaledBitmap can return the same instance when the size
                                // already matches.
                                if (AppContext.isEmptyBitmap(bitmap)) {
                                    scaledBitmap = null;
                                } else {
                                    scaledBitmap = Bitmap.createScaledBitmap(bitmap, orgiWidth, orgiHeight, true);
                                    if (!bitmap.isRecycled() && scaledBitmap != bitmap) {
                                        bitmap.recycle();
                                    }
                                }
                                // If scaling throws, this assignment is skipped and cropping
                                // proceeds on the unscaled bitmap.
                                bitmap = scaledBitmap;
                            } catch (Exception ignored) {
                            }
                            // The crop rect comes from the view's current image rect, so it
                            // reflects the user's latest zoom and pan.
                            Bitmap resultBitmap = uCropActivity.cropImageView.cropBitmap(bitmap, cropRect);
                            if (resultBitmap != null) {
                                String outPath = uCropActivity.outputUri.getPath();
                                if (!TextUtils.isEmpty(outPath)) {
                                    File file = new File(outPath);
                                    File saveDir = file.getParentFile();
                                    // The output URI only supplies a folder; the file is written
                                    // as <millis>_cart.jpg at JPEG quality 100.
                                    File targetFile = new File(saveDir, System.currentTimeMillis() + "_cart.jpg");
                                    AppContext.save(resultBitmap, FileUtils2.getFileByPath(targetFile.getAbsolutePath()), Bitmap.CompressFormat.JPEG, 100, false);
                                    resultBitmap.recycle();
                                    // Pairs the cached source path with the newly written file.
                                    // This runs only after a successful save.
                                    NameMapper.register(path2, targetFile.getAbsolutePath());
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any failure records an error result but, unlike in onCreate, the activity is not
            // finished here.
            uCropActivity.returnError(e);
        }
    }
}
