/*
 * Holds seven views as public final fields: five LinearLayouts, one RelativeLayout and one
 * TextView. The protected constructor forwards the component, root and field count to
 * ViewDataBinding, then stores each argument.
 */
package com.jallemex.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SettingsBaseBinding extends ViewDataBinding {
    public final LinearLayout linearChangePass;
    public final LinearLayout linearFaq;
    public final LinearLayout linearLogout;
    public final LinearLayout linearPrivacyPolicy;
    public final LinearLayout linearRateus;
    public final RelativeLayout relMain;
    public final TextView txtVersion;
    /**
     * The five LinearLayout parameters come first and share a type, so a swapped pair compiles but
     * fills the wrong field. Their order here also differs from their slot order in
     * SettingsFragmentBinding.
     */
    protected SettingsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout linearChangePass, LinearLayout linearFaq, LinearLayout linearLogout,
        LinearLayout linearPrivacyPolicy, LinearLayout linearRateus, RelativeLayout relMain,
        TextView txtVersion) {
        super(_bindingComponent, _root, _localFieldCount);
        this.linearChangePass = linearChangePass;
        this.linearFaq = linearFaq;
        this.linearLogout = linearLogout;
        this.linearPrivacyPolicy = linearPrivacyPolicy;
        this.linearRateus = linearRateus;
        this.relMain = relMain;
        this.txtVersion = txtVersion;
    }
}
