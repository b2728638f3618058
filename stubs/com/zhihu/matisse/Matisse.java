/*
 * Stand-in for the Matisse media picker (com.zhihu.matisse.Matisse), which is not served here. Own code written
 * from the app's calls: from(activity) collects the options the app chains, forResult starts the system picker
 * (ACTION_GET_CONTENT, or ACTION_PICK where nothing answers that), with a camera choice when capture is on,
 * and obtainResult reads the picked Uris back, dropping what the filters refuse and what exceeds the maximum.
 * The grid size, orientation, theme, thumbnail scale, counting and image engine belong to Matisse's own
 * screen; the system picker draws itself, so they are only kept.
 */
package com.zhihu.matisse;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.zhihu.matisse.engine.ImageEngine;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.internal.entity.Item;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

public final class Matisse {

    /** The options of the pick that was started last; obtainResult applies them. */
    private static Matisse last;

    private final Activity activity;
    private final Set<MimeType> types = EnumSet.noneOf(MimeType.class);
    private final List<Filter> filters = new ArrayList<>();
    private boolean singleMediaType;
    private boolean countable;
    private int maxSelectable = 1;
    private int minSelectable;
    private boolean capture;
    private CaptureStrategy captureStrategy;
    private int gridExpectedSize;
    private int orientation;
    private int themeId;
    private float thumbnailScale;
    private ImageEngine imageEngine;
    private Uri captureUri;

    private Matisse(Activity activity) {
        this.activity = activity;
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity);
    }

    public Matisse choose(Set<MimeType> mimeTypes) {
        types.clear();
        types.addAll(mimeTypes);
        return this;
    }

    public Matisse addFilter(Filter filter) {
        filters.add(filter);
        return this;
    }

    public Matisse countable(boolean countable) {
        this.countable = countable;
        return this;
    }

    public Matisse maxSelectablePerMediaType(int maxSelectable, int minSelectable) {
        this.maxSelectable = maxSelectable;
        this.minSelectable = minSelectable;
        return this;
    }

    /** With true and images among the types, only the images are offered. */
    public Matisse showSingleMediaType(boolean single) {
        singleMediaType = single;
        return this;
    }

    public Matisse capture(boolean enable) {
        capture = enable;
        return this;
    }

    public Matisse captureStrategy(CaptureStrategy strategy) {
        captureStrategy = strategy;
        return this;
    }

    public Matisse gridExpectedSize(int size) {
        gridExpectedSize = size;
        return this;
    }

    public Matisse restrictOrientation(int orientation) {
        this.orientation = orientation;
        return this;
    }

    public Matisse theme(int themeId) {
        this.themeId = themeId;
        return this;
    }

    public Matisse thumbnailScale(float scale) {
        thumbnailScale = scale;
        return this;
    }

    public Matisse imageEngine(ImageEngine engine) {
        imageEngine = engine;
        return this;
    }

    /** Starts the system picker; the activity gets the result under requestCode. */
    public void forResult(int requestCode) {
        List<String> mimes = new ArrayList<>();
        boolean hasImage = false;
        for (MimeType type : types) {
            hasImage |= type.isImage();
        }
        for (MimeType type : types) {
            if (!singleMediaType || !hasImage || type.isImage()) {
                mimes.add(type.toString());
            }
        }
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE);
        pick.setType(mimes.size() == 1 ? mimes.get(0) : "*/*");
        if (mimes.size() > 1) {
            pick.putExtra(Intent.EXTRA_MIME_TYPES, mimes.toArray(new String[0]));
        }
        pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectable > 1);
        last = this;
        captureUri = null;
        Intent start = pick;
        if (capture && captureStrategy != null) {
            Intent camera = captureIntent();
            if (camera != null) {
                start = Intent.createChooser(pick, null).putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{camera});
            }
        }
        try {
            activity.startActivityForResult(start, requestCode);
        } catch (ActivityNotFoundException e) {
            Uri store = hasImage ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI : MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            activity.startActivityForResult(new Intent(Intent.ACTION_PICK, store), requestCode);
        }
    }

    /** A camera intent writing to a new file in the strategy's directory, shared through its FileProvider. */
    private Intent captureIntent() {
        File dir = captureStrategy.directory != null ? new File(captureStrategy.directory)
                : activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null || !(dir.isDirectory() || dir.mkdirs())) {
            return null;
        }
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        try {
            captureUri = FileProvider.getUriForFile(activity, captureStrategy.authority, file);
        } catch (IllegalArgumentException e) {
            return null;
        }
        return new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, captureUri)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }

    /** The Uris picked in the result of forResult, or the photo taken when the camera was chosen. */
    public static List<Uri> obtainResult(Intent data) {
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data == null ? null : data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                Uri uri = clip.getItemAt(i).getUri();
                if (uri != null) {
                    uris.add(uri);
                }
            }
        } else if (data != null && data.getData() != null) {
            uris.add(data.getData());
        } else if (last != null && last.captureUri != null) {
            uris.add(last.captureUri);
        }
        Matisse spec = last;
        if (spec == null) {
            return uris;
        }
        Context context = spec.activity.getApplicationContext();
        List<Uri> accepted = new ArrayList<>();
        for (Uri uri : uris) {
            if (spec.maxSelectable >= 1 && accepted.size() >= spec.maxSelectable) {
                break;
            }
            Item item = new Item(uri, context.getContentResolver().getType(uri));
            boolean refused = false;
            for (Filter filter : spec.filters) {
                if (filter.needFiltering(item) && filter.filter(context, item) != null) {
                    refused = true;
                    break;
                }
            }
            if (!refused) {
                accepted.add(uri);
            }
        }
        return Collections.unmodifiableList(accepted);
    }
}
