/*
 * Base for a layout binding that exposes two TextViews, an included header binding and a
 * SignaturePad view as public final fields. The constructor stores each once, after
 * ViewDataBinding gets the component, root and observable field count.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SignatureBinding extends ViewDataBinding {

    public SignatureBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView submitText
        , app.databinding.HeadViewBinding headView
        , android.widget.TextView hintText
        , com.mj.app.galrotor.common.view.viewutils.signaturepad.views.SignaturePad signaturePad
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitText = submitText;
        // headView is a binding, not a view. No containment is set up in this class.
        this.headView = headView;
        this.hintText = hintText;
        this.signaturePad = signaturePad;
    }

    @NonNull
    public final android.widget.TextView submitText;
    @NonNull
    public final app.databinding.HeadViewBinding headView;
    @NonNull
    public final android.widget.TextView hintText;
    @NonNull
    public final com.mj.app.galrotor.common.view.viewutils.signaturepad.views.SignaturePad signaturePad;

}
