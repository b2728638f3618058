/*
 * Abstract binding for a task pack detail screen that holds typed references to the layout's views
 * plus one bindable TaskPackListDetail value. The views are assigned once in the constructor and
 * are public final, so callers reach them directly. Spinners, radio buttons, a checkbox, an edit
 * field, an image banner and a grid sit beside plain text views. The concrete subclass implements
 * setPackDetail, while getPackDetail only returns the protected packDetail field, so it reflects
 * whatever that setter stores there.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.mj.app.galrotor.common.bean.task.TaskPackListDetail;
import com.mj.app.galrotor.common.view.viewutils.UINavigationView;
import com.stx.xhb.androidx.XBanner;

public abstract class TaskPackDetailBinding3 extends ViewDataBinding {
    @NonNull
    public final GridView abnormalLayout;

    @NonNull
    public final TextView areaNameView;

    @NonNull
    public final TextView capture;

    @NonNull
    public final MaterialRadioButton cargoRadio;

    @NonNull
    public final TextView cargoNameView;

    @NonNull
    public final TextView cargoNameTitle;

    @NonNull
    public final EditText descriptionInput;

    @NonNull
    public final LinearLayout eventLayout;

    @NonNull
    public final TextView hatchTitle;

    @NonNull
    public final UINavigationView headView;

    @NonNull
    public final XBanner imgs;

    @NonNull
    public final TextView importVolumeView;

    @NonNull
    public final CheckBox isLashing;

    @NonNull
    public final TextView line3;

    @NonNull
    public final TextView line4;

    @NonNull
    public final MaterialRadioButton otherRadio;

    @Bindable
    protected TaskPackListDetail packDetail;

    /**
     * One of two ConstraintLayout fields, the other being spaceLayout. Both are constructor
     * arguments of the same type, so swapping them compiles.
     */
    @NonNull
    public final ConstraintLayout mainLayout;

    @NonNull
    public final TextView nSpaceView;

    @NonNull
    public final RadioGroup process;

    @NonNull
    public final TextView processTitle;

    @NonNull
    public final TextView realVolumeLine;

    @NonNull
    public final TextView realVolumeTitle;

    @NonNull
    public final TextView realVolumeView;

    @NonNull
    public final TextView saveButton;

    /**
     * There are five Spinner fields. In the constructor, selectImageView, a TextView, sits between
     * selectHatch and selectMethod, so the spinner arguments are not contiguous.
     */
    @NonNull
    public final Spinner selectGroup;

    @NonNull
    public final Spinner selectHatch;

    @NonNull
    public final TextView selectImageView;

    @NonNull
    public final Spinner selectMethod;

    @NonNull
    public final Spinner selectRigging;

    @NonNull
    public final Spinner selectSpace;

    @NonNull
    public final TextView weightView;

    @NonNull
    public final ImageView showMoreImage;

    @NonNull
    public final TextView showMoreSelect;

    @NonNull
    public final TextView showMore;

    @NonNull
    public final ConstraintLayout spaceLayout;

    @NonNull
    public final TextView spaceTitle;

    @NonNull
    public final TextView shippingMarkView;

    /**
     * These fields are named after layout ids, not roles. The constructor takes all of them except
     * textView43 in ascending order, and textView43 follows textView41.
     */
    @NonNull
    public final TextView textView19;

    @NonNull
    public final TextView textView21;

    @NonNull
    public final TextView textView22;

    @NonNull
    public final TextView textView36;

    @NonNull
    public final TextView textView37;

    @NonNull
    public final TextView textView38;

    @NonNull
    public final TextView textView39;

    @NonNull
    public final TextView textView40;

    @NonNull
    public final TextView textView41;

    @NonNull
    public final TextView textView43;

    @NonNull
    public final TextView updateRemakeView;

    /**
     * Subclasses must follow this parameter order, not the field order. Most parameters are
     * TextViews or Spinners, so a swap such as realVolumeView with shippingMarkView compiles and
     * only shows as the wrong view.
     */
    public TaskPackDetailBinding3(Object _bindingComponent, View _root, int _localFieldCount,
            GridView abnormalLayout, TextView areaNameView, TextView capture,
            MaterialRadioButton cargoRadio, TextView cargoNameView, TextView cargoNameTitle,
            EditText descriptionInput, UINavigationView headView, XBanner imgs,
            TextView importVolumeView, CheckBox isLashing, LinearLayout eventLayout,
            TextView line3, TextView line4, MaterialRadioButton otherRadio,
            ConstraintLayout mainLayout, TextView nSpaceView, RadioGroup process,
            TextView processTitle, TextView realVolumeView, TextView shippingMarkView,
            TextView realVolumeLine, TextView realVolumeTitle, TextView saveButton,
            Spinner selectGroup, Spinner selectHatch, TextView selectImageView,
            Spinner selectMethod, Spinner selectRigging, Spinner selectSpace,
            TextView weightView, TextView showMore, ImageView showMoreImage,
            TextView showMoreSelect, ConstraintLayout spaceLayout,
            TextView textView19, TextView textView21, TextView textView22, TextView textView36,
            TextView textView37, TextView textView38, TextView textView39, TextView textView40,
            TextView textView41, TextView textView43, TextView hatchTitle, TextView spaceTitle,
            TextView updateRemakeView) {
        // ViewDataBinding is set up first, as Java requires. Each argument is then stored in the
        // same-named field without checks, so @NonNull states a requirement on callers rather than
        // enforcing one.
        super(_bindingComponent, _root, _localFieldCount);
        this.abnormalLayout = abnormalLayout;
        this.areaNameView = areaNameView;
        this.capture = capture;
        this.cargoRadio = cargoRadio;
        this.cargoNameView = cargoNameView;
        this.cargoNameTitle = cargoNameTitle;
        this.descriptionInput = descriptionInput;
        this.headView = headView;
        this.imgs = imgs;
        this.importVolumeView = importVolumeView;
        this.isLashing = isLashing;
        this.eventLayout = eventLayout;
        this.line3 = line3;
        this.line4 = line4;
        this.otherRadio = otherRadio;
        this.mainLayout = mainLayout;
        this.nSpaceView = nSpaceView;
        this.process = process;
        this.processTitle = processTitle;
        this.realVolumeView = realVolumeView;
        this.shippingMarkView = shippingMarkView;
        this.realVolumeLine = realVolumeLine;
        this.realVolumeTitle = realVolumeTitle;
        this.saveButton = saveButton;
        this.selectGroup = selectGroup;
        this.selectHatch = selectHatch;
        this.selectImageView = selectImageView;
        this.selectMethod = selectMethod;
        this.selectRigging = selectRigging;
        this.selectSpace = selectSpace;
        this.weightView = weightView;
        this.showMore = showMore;
        this.showMoreImage = showMoreImage;
        this.showMoreSelect = showMoreSelect;
        this.spaceLayout = spaceLayout;
        this.textView19 = textView19;
        this.textView21 = textView21;
        this.textView22 = textView22;
        this.textView36 = textView36;
        this.textView37 = textView37;
        this.textView38 = textView38;
        this.textView39 = textView39;
        this.textView40 = textView40;
        this.textView41 = textView41;
        this.textView43 = textView43;
        this.hatchTitle = hatchTitle;
        this.spaceTitle = spaceTitle;
        this.updateRemakeView = updateRemakeView;
    }

    /**
     * Left to the concrete binding, and null is accepted; getPackDetail returns whatever that
     * implementation assigns to packDetail.
     */
    public abstract void setPackDetail(@Nullable TaskPackListDetail packDetail);

    @Nullable
    public TaskPackListDetail getPackDetail() {
        return packDetail;
    }
}
