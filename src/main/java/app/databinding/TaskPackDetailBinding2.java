package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.mj.app.galrotor.common.bean.task.TaskPackListDetail;

/**
 * Holds forty-eight views plus a bindable TaskPackListDetail. A subclass supplies the views and
 * implements the setter.
 */
public abstract class TaskPackDetailBinding2 extends ViewDataBinding {

    /**
     * Views must be passed in exactly this order. Thirty-one are TextViews and five are Spinners,
     * so a swap within either group compiles and stores the wrong view in a final field that
     * cannot be reassigned.
     */
    public TaskPackDetailBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.GridView photoGrid
        , android.widget.TextView titleText
        , android.widget.TextView dateText
        , com.google.android.material.radiobutton.MaterialRadioButton yesRadio
        , android.widget.TextView labelText
        , android.widget.TextView remarkText
        , android.widget.EditText nameInput
        , com.mj.app.galrotor.common.view.viewutils.UINavigationView navigationView
        , com.stx.xhb.androidx.XBanner banner
        , android.widget.TextView priceText
        , android.widget.CheckBox agreeCheck
        , android.widget.LinearLayout buttonLayout
        , android.widget.TextView addressText
        , android.widget.TextView phoneText
        , com.google.android.material.radiobutton.MaterialRadioButton noRadio
        , androidx.constraintlayout.widget.ConstraintLayout formLayout
        , android.widget.TextView contactText
        , android.widget.RadioGroup choiceGroup
        , android.widget.TextView startText
        , android.widget.TextView endText
        , android.widget.TextView levelText
        , android.widget.TextView typeText
        , android.widget.TextView statusText
        , android.widget.TextView areaText
        , android.widget.Spinner firstSpinner
        , android.widget.Spinner secondSpinner
        , android.widget.TextView thirdText
        , android.widget.Spinner fourthSpinner
        , android.widget.Spinner fifthSpinner
        , android.widget.Spinner sixthSpinner
        , android.widget.TextView deadlineText
        , android.widget.TextView durationText
        , android.widget.ImageView iconImage
        , android.widget.TextView hintText
        , androidx.constraintlayout.widget.ConstraintLayout footerLayout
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
        // The parent receives only the component, root and local field count. Every view is
        // assigned after it returns, so the parent constructor cannot see any of them.
        super(_bindingComponent, _root, _localFieldCount);
        this.photoGrid = photoGrid;
        this.titleText = titleText;
        this.dateText = dateText;
        this.yesRadio = yesRadio;
        this.labelText = labelText;
        this.remarkText = remarkText;
        this.nameInput = nameInput;
        this.navigationView = navigationView;
        this.banner = banner;
        this.priceText = priceText;
        this.agreeCheck = agreeCheck;
        this.buttonLayout = buttonLayout;
        this.addressText = addressText;
        this.phoneText = phoneText;
        this.noRadio = noRadio;
        this.formLayout = formLayout;
        this.contactText = contactText;
        this.choiceGroup = choiceGroup;
        this.startText = startText;
        this.endText = endText;
        this.levelText = levelText;
        this.typeText = typeText;
        this.statusText = statusText;
        this.areaText = areaText;
        this.firstSpinner = firstSpinner;
        this.secondSpinner = secondSpinner;
        this.thirdText = thirdText;
        this.fourthSpinner = fourthSpinner;
        this.fifthSpinner = fifthSpinner;
        this.sixthSpinner = sixthSpinner;
        this.deadlineText = deadlineText;
        this.durationText = durationText;
        this.iconImage = iconImage;
        this.hintText = hintText;
        this.footerLayout = footerLayout;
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
        this.footnoteText = footnoteText;
    }

    @NonNull
    public final android.widget.GridView photoGrid;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView dateText;
    /**
     * yesRadio and noRadio are both MaterialRadioButton, so they too can be swapped without a
     * compile error.
     */
    @NonNull
    public final com.google.android.material.radiobutton.MaterialRadioButton yesRadio;
    @NonNull
    public final android.widget.TextView labelText;
    @NonNull
    public final android.widget.TextView remarkText;
    /**
     * nameInput is the only EditText among the views.
     */
    @NonNull
    public final android.widget.EditText nameInput;
    @NonNull
    public final com.mj.app.galrotor.common.view.viewutils.UINavigationView navigationView;
    @NonNull
    public final com.stx.xhb.androidx.XBanner banner;
    @NonNull
    public final android.widget.TextView priceText;
    @NonNull
    public final android.widget.CheckBox agreeCheck;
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
     * choiceGroup is a plain RadioGroup held apart from the two radio buttons. This class does not
     * link them.
     */
    @NonNull
    public final android.widget.RadioGroup choiceGroup;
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
    /**
     * Five Spinners share this type: first, second, fourth, fifth and sixth.
     */
    @NonNull
    public final android.widget.Spinner firstSpinner;
    @NonNull
    public final android.widget.Spinner secondSpinner;
    /**
     * This is a TextView, unlike the Spinners around it, and the constructor parameter has the
     * same type.
     */
    @NonNull
    public final android.widget.TextView thirdText;
    @NonNull
    public final android.widget.Spinner fourthSpinner;
    @NonNull
    public final android.widget.Spinner fifthSpinner;
    @NonNull
    public final android.widget.Spinner sixthSpinner;
    @NonNull
    public final android.widget.TextView deadlineText;
    @NonNull
    public final android.widget.TextView durationText;
    @NonNull
    public final android.widget.ImageView iconImage;
    @NonNull
    public final android.widget.TextView hintText;
    /**
     * formLayout and footerLayout are both ConstraintLayouts and must not be swapped.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout footerLayout;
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
    @NonNull
    public final android.widget.TextView footnoteText;
    @Bindable
    public TaskPackListDetail mTaskPackDetail;

    /**
     * Each subclass decides how the value is stored and rebound. Null is accepted.
     */
    public abstract void setTaskPackDetail(@Nullable TaskPackListDetail TaskPackDetail);

}
