/*
 * Base for a layout binding that exposes 48 objects as public final fields and holds one bindable
 * TaskPackListDetail variable. The constructor forwards the component, root and observable field
 * count to ViewDataBinding, then stores each view in the order given. The variable lives in the
 * protected taskPackDetail field. Subclasses implement setTaskPackDetail, and getTaskPackDetail
 * returns whatever the field holds, which is null before any store. Nothing in this class writes
 * to the views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.mj.app.galrotor.common.bean.task.TaskPackListDetail;

public abstract class TaskPackDetailBinding2 extends ViewDataBinding {

    /**
     * Of the 48 positional parameters, 31 are TextViews. A subclass that passes two of them in
     * swapped order still compiles, and those two fields then hold the wrong views. Only a
     * mismatch between types is caught at compile time.
     */
    public TaskPackDetailBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.GridView abnormalLayout
        , android.widget.TextView titleText
        , android.widget.TextView capture
        , com.google.android.material.radiobutton.MaterialRadioButton yesRadio
        , android.widget.TextView labelText
        , android.widget.TextView remarkText
        , android.widget.EditText nameInput
        , com.mj.app.galrotor.common.view.viewutils.UINavigationView navigationView
        , com.stx.xhb.androidx.XBanner imgs
        , android.widget.TextView priceText
        , android.widget.CheckBox isLashing
        , android.widget.LinearLayout buttonLayout
        , android.widget.TextView addressText
        , android.widget.TextView phoneText
        , com.google.android.material.radiobutton.MaterialRadioButton noRadio
        , androidx.constraintlayout.widget.ConstraintLayout formLayout
        , android.widget.TextView contactText
        , android.widget.RadioGroup process
        , android.widget.TextView startText
        , android.widget.TextView endText
        , android.widget.TextView levelText
        , android.widget.TextView typeText
        , android.widget.TextView statusText
        , android.widget.TextView areaText
        , android.widget.Spinner selectGroup
        , android.widget.Spinner selectHatch
        , android.widget.TextView thirdText
        , android.widget.Spinner selectMethod
        , android.widget.Spinner selectRigging
        , android.widget.Spinner selectSpace
        , android.widget.TextView deadlineText
        , android.widget.TextView showMore
        , android.widget.ImageView iconImage
        , android.widget.TextView hintText
        , androidx.constraintlayout.widget.ConstraintLayout spaceLayout
        , android.widget.TextView noteText
        , android.widget.TextView unitText
        , android.widget.TextView rateText
        , android.widget.TextView unitNoteText
        , android.widget.TextView countText
        , android.widget.TextView codeText
        , android.widget.TextView valueText
        , android.widget.TextView resultText
        , android.widget.TextView extraText
        , android.widget.TextView sourceText
        , android.widget.TextView targetText
        , android.widget.TextView tagText
        , android.widget.TextView footnoteText
        ) {
        // _localFieldCount goes straight to the base class. This class declares no observable
        // field of its own.
        super(_bindingComponent, _root, _localFieldCount);
        this.abnormalLayout = abnormalLayout;
        this.titleText = titleText;
        this.capture = capture;
        this.yesRadio = yesRadio;
        this.labelText = labelText;
        this.remarkText = remarkText;
        this.nameInput = nameInput;
        this.navigationView = navigationView;
        this.imgs = imgs;
        this.priceText = priceText;
        this.isLashing = isLashing;
        this.buttonLayout = buttonLayout;
        this.addressText = addressText;
        this.phoneText = phoneText;
        this.noRadio = noRadio;
        this.formLayout = formLayout;
        this.contactText = contactText;
        this.process = process;
        this.startText = startText;
        this.endText = endText;
        this.levelText = levelText;
        this.typeText = typeText;
        this.statusText = statusText;
        this.areaText = areaText;
        // Five Spinners are stored here and below. This class attaches no adapter or listener to
        // any of them.
        this.selectGroup = selectGroup;
        this.selectHatch = selectHatch;
        this.thirdText = thirdText;
        this.selectMethod = selectMethod;
        this.selectRigging = selectRigging;
        this.selectSpace = selectSpace;
        this.deadlineText = deadlineText;
        this.showMore = showMore;
        this.iconImage = iconImage;
        this.hintText = hintText;
        this.spaceLayout = spaceLayout;
        this.noteText = noteText;
        this.unitText = unitText;
        this.rateText = rateText;
        this.unitNoteText = unitNoteText;
        this.countText = countText;
        this.codeText = codeText;
        this.valueText = valueText;
        this.resultText = resultText;
        this.extraText = extraText;
        this.sourceText = sourceText;
        this.targetText = targetText;
        this.tagText = tagText;
        // Every assignment is a plain store into a final field. Each field keeps the object it
        // received here for the life of the binding.
        this.footnoteText = footnoteText;
    }

    /**
     * The only GridView among the fields. No adapter is set on it here.
     */
    @NonNull
    public final android.widget.GridView abnormalLayout;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView capture;
    @NonNull
    public final com.google.android.material.radiobutton.MaterialRadioButton yesRadio;
    @NonNull
    public final android.widget.TextView labelText;
    @NonNull
    public final android.widget.TextView remarkText;
    /**
     * The only EditText among the fields. Its text is not read or written by this class.
     */
    @NonNull
    public final android.widget.EditText nameInput;
    /**
     * A custom view type from the app's own package. It is held like any other view, with no setup
     * here.
     */
    @NonNull
    public final com.mj.app.galrotor.common.view.viewutils.UINavigationView navigationView;
    @NonNull
    public final com.stx.xhb.androidx.XBanner imgs;
    @NonNull
    public final android.widget.TextView priceText;
    /**
     * The only CheckBox. Its checked state is neither read nor set in this class.
     */
    @NonNull
    public final android.widget.CheckBox isLashing;
    /**
     * The only LinearLayout field.
     */
    @NonNull
    public final android.widget.LinearLayout buttonLayout;
    @NonNull
    public final android.widget.TextView addressText;
    @NonNull
    public final android.widget.TextView phoneText;
    @NonNull
    public final com.google.android.material.radiobutton.MaterialRadioButton noRadio;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout formLayout;
    @NonNull
    public final android.widget.TextView contactText;
    /**
     * process is a plain RadioGroup held apart from the two radio buttons. This class does not
     * link them.
     */
    @NonNull
    public final android.widget.RadioGroup process;
    @NonNull
    public final android.widget.TextView startText;
    @NonNull
    public final android.widget.TextView endText;
    @NonNull
    public final android.widget.TextView levelText;
    @NonNull
    public final android.widget.TextView typeText;
    @NonNull
    public final android.widget.TextView statusText;
    @NonNull
    public final android.widget.TextView areaText;
    @NonNull
    public final android.widget.Spinner selectGroup;
    @NonNull
    public final android.widget.Spinner selectHatch;
    @NonNull
    public final android.widget.TextView thirdText;
    @NonNull
    public final android.widget.Spinner selectMethod;
    @NonNull
    public final android.widget.Spinner selectRigging;
    @NonNull
    public final android.widget.Spinner selectSpace;
    @NonNull
    public final android.widget.TextView deadlineText;
    @NonNull
    public final android.widget.TextView showMore;
    /**
     * The only ImageView field.
     */
    @NonNull
    public final android.widget.ImageView iconImage;
    @NonNull
    public final android.widget.TextView hintText;
    /**
     * formLayout and spaceLayout are both ConstraintLayouts and must not be swapped.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout spaceLayout;
    @NonNull
    public final android.widget.TextView noteText;
    @NonNull
    public final android.widget.TextView unitText;
    @NonNull
    public final android.widget.TextView rateText;
    @NonNull
    public final android.widget.TextView unitNoteText;
    @NonNull
    public final android.widget.TextView countText;
    @NonNull
    public final android.widget.TextView codeText;
    @NonNull
    public final android.widget.TextView valueText;
    @NonNull
    public final android.widget.TextView resultText;
    @NonNull
    public final android.widget.TextView extraText;
    @NonNull
    public final android.widget.TextView sourceText;
    @NonNull
    public final android.widget.TextView targetText;
    @NonNull
    public final android.widget.TextView tagText;
    /**
     * Fields are declared in the same order as the constructor parameters, which makes it easy to
     * check each assignment against its parameter when adding one.
     */
    @NonNull
    public final android.widget.TextView footnoteText;
    @Bindable
    protected TaskPackListDetail taskPackDetail;

    /**
     * Declared abstract, so each concrete subclass decides how a new TaskPackListDetail, or null,
     * is taken in. getTaskPackDetail sees only what ends up in taskPackDetail.
     */
    public abstract void setTaskPackDetail(@Nullable TaskPackListDetail TaskPackDetail);

    @Nullable
    public TaskPackListDetail getTaskPackDetail() {
        // Returns the field directly. It is null until a subclass stores a value, and it reflects
        // any later store at once.
        return taskPackDetail;
    }

}
