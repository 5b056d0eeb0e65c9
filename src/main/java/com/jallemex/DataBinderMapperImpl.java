/*
 * Resolves this module's data binding classes. A layout resource id maps through
 * INTERNAL_LAYOUT_ID_LOOKUP to an index from 1 to 33. getDataBinder switches on that index, checks
 * the root view's tag against the expected "layout/<name>_0" string and constructs the matching
 * binding. getLayoutId runs the other way, from tag string to layout id, through the
 * InnerLayoutIdLookup map. The two tables and the switch list the same 33 layouts and have to be
 * kept in step when a layout is added or removed. collectDependencies names one further mapper,
 * from the data binding library's baseAdapters package.
 */
package com.jallemex;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jallemex.databinding.AddCardBindingImpl;
import com.jallemex.databinding.EditProfileBindingImpl;
import com.jallemex.databinding.ItemDetailBinding;
import com.jallemex.databinding.ListItemBinding;
import com.jallemex.databinding.LoginBinding;
import com.jallemex.databinding.MobileChangeBinding;
import com.jallemex.databinding.OnBoardingBindingImpl;
import com.jallemex.databinding.ChangeMobileOtpBindingImpl;
import com.jallemex.databinding.PickupItemBinding;
import com.jallemex.databinding.AddPromoCodeBinding;
import com.jallemex.databinding.PromoCodeBindingImpl;
import com.jallemex.databinding.ReferralBindingImpl;
import com.jallemex.databinding.ResetPasswordBinding;
import com.jallemex.databinding.SavedCardsBindingImpl;
import com.jallemex.databinding.SavedItemsBinding;
import com.jallemex.databinding.ScrollWebBinding;
import com.jallemex.databinding.SettingsFragmentBinding;
import com.jallemex.databinding.SettingsBindingImpl;
import com.jallemex.databinding.FullNameSignUpBinding;
import com.jallemex.databinding.SignUpFbBinding;
import com.jallemex.databinding.FaqBinding;
import com.jallemex.databinding.WebPageBindingImpl;
import com.jallemex.databinding.WebViewBinding;
import com.jallemex.databinding.ImpactInnerBinding;
import com.jallemex.databinding.CheckoutBinding;
import com.jallemex.databinding.ChangePasswordBinding;
import com.jallemex.databinding.ContactUsBinding;
import com.jallemex.databinding.DiscoverBinding;
import com.jallemex.databinding.OrderListBinding;
import com.jallemex.databinding.OtpBinding;
import com.jallemex.databinding.ProfileEditBinding;
import com.jallemex.databinding.UserSettingBinding;
import com.jallemex.databinding.RewardsBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * SparseIntArray.get returns 0 for an absent key, so indices start at 1 and 0 means this
     * mapper does not handle the layout id. The initial capacity of 33 equals the number of
     * entries.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(33);

    static {
        // Each index must be unique and equal to the switch case that builds that layout's
        // binding; the entries are in alphabetical order of layout name.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_us, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_promocode, 2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_password, 3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_confirm_order, 4);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contact_us, 5);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_discover_item_details, 6);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_faq, 7);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forgot_password, 8);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, 9);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mobile_no, 10);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_details, 11);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_on_boarding, 12);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_otp_change_phone_no, 13);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_payment_details, 14);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_payment_order, 15);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_privacy_policy, 16);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_promocode, 17);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_refer_friend, 18);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings, 19);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sign_up, 20);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sign_up1, 21);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_termsandcondition, 22);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_details, 23);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_verify_phone_no, 24);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_your_order, 25);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottomsheet_item, 26);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_discover, 27);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_impact, 28);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_impact_inner, 29);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order, 30);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_saved, 31);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, 32);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_setting, 33);
    }

    /**
     * Builds the binding for a single root view. For a known layout id the view must carry a tag:
     * no tag throws RuntimeException, and a tag differing from the expected string throws
     * IllegalArgumentException naming the layout and the tag received. An unknown layout id
     * returns null without reading the tag.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Example: R.layout.activity_faq gives 7, so case 7 requires the tag
        // "layout/activity_faq_0" and returns a FaqBinding.
        int layoutIndex = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (layoutIndex > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (layoutIndex) {
                // activity_about_us is bound by WebViewBinding. As in several cases here, the
                // binding class name does not follow the layout name, so find a binding by its
                // layout rather than by guessing the class.
                case 1:
                    if ("layout/activity_about_us_0".equals(tag)) {
                        return new WebViewBinding(bindingComponent, view);
                    }
                    // Throwing instead of returning null makes a view whose tag does not match its
                    // claimed layout id fail at once, with both the expected layout and the
                    // received tag in the message. Every case below follows this pattern.
                    throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
                // activity_add_promocode and activity_promocode (case 17) are separate layouts
                // with separate classes, AddPromoCodeBinding and PromoCodeBindingImpl.
                case 2:
                    if ("layout/activity_add_promocode_0".equals(tag)) {
                        return new AddPromoCodeBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_add_promocode is invalid. Received: " + tag);
                case 3:
                    if ("layout/activity_change_password_0".equals(tag)) {
                        return new ChangePasswordBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
                // activity_confirm_order is bound by CheckoutBinding.
                case 4:
                    if ("layout/activity_confirm_order_0".equals(tag)) {
                        return new CheckoutBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_confirm_order is invalid. Received: " + tag);
                case 5:
                    if ("layout/activity_contact_us_0".equals(tag)) {
                        return new ContactUsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_contact_us is invalid. Received: " + tag);
                // activity_discover_item_details builds an ItemDetailBinding, a different class
                // from the DiscoverBinding of fragment_discover in case 27.
                case 6:
                    if ("layout/activity_discover_item_details_0".equals(tag)) {
                        return new ItemDetailBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_discover_item_details is invalid. Received: " + tag);
                case 7:
                    if ("layout/activity_faq_0".equals(tag)) {
                        return new FaqBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_faq is invalid. Received: " + tag);
                // activity_forgot_password builds a ResetPasswordBinding, not the
                // ChangePasswordBinding of activity_change_password in case 3.
                case 8:
                    if ("layout/activity_forgot_password_0".equals(tag)) {
                        return new ResetPasswordBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_forgot_password is invalid. Received: " + tag);
                case 9:
                    if ("layout/activity_login_0".equals(tag)) {
                        return new LoginBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
                // activity_mobile_no builds MobileChangeBinding. The two OTP layouts,
                // activity_otp_change_phone_no and activity_verify_phone_no, use
                // ChangeMobileOtpBindingImpl (case 13) and OtpBinding (case 24).
                case 10:
                    if ("layout/activity_mobile_no_0".equals(tag)) {
                        return new MobileChangeBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_mobile_no is invalid. Received: " + tag);
                // activity_my_details builds EditProfileBindingImpl, while activity_user_details
                // (case 23) builds ProfileEditBinding; the two similar class names belong to
                // different layouts.
                case 11:
                    if ("layout/activity_my_details_0".equals(tag)) {
                        return new EditProfileBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_my_details is invalid. Received: " + tag);
                case 12:
                    if ("layout/activity_on_boarding_0".equals(tag)) {
                        return new OnBoardingBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_on_boarding is invalid. Received: " + tag);
                case 13:
                    if ("layout/activity_otp_change_phone_no_0".equals(tag)) {
                        return new ChangeMobileOtpBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_otp_change_phone_no is invalid. Received: " + tag);
                // activity_payment_details builds SavedCardsBindingImpl, and
                // activity_payment_order (case 15) builds AddCardBindingImpl.
                case 14:
                    if ("layout/activity_payment_details_0".equals(tag)) {
                        return new SavedCardsBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_payment_details is invalid. Received: " + tag);
                case 15:
                    if ("layout/activity_payment_order_0".equals(tag)) {
                        return new AddCardBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_payment_order is invalid. Received: " + tag);
                // activity_privacy_policy uses WebPageBindingImpl, a different class from the
                // WebViewBinding of case 1 and the ScrollWebBinding of case 22.
                case 16:
                    if ("layout/activity_privacy_policy_0".equals(tag)) {
                        return new WebPageBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_privacy_policy is invalid. Received: " + tag);
                case 17:
                    if ("layout/activity_promocode_0".equals(tag)) {
                        return new PromoCodeBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_promocode is invalid. Received: " + tag);
                case 18:
                    if ("layout/activity_refer_friend_0".equals(tag)) {
                        return new ReferralBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_refer_friend is invalid. Received: " + tag);
                // activity_settings builds SettingsBindingImpl; fragment_settings in case 32 has
                // its own SettingsFragmentBinding.
                case 19:
                    if ("layout/activity_settings_0".equals(tag)) {
                        return new SettingsBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
                // activity_sign_up builds FullNameSignUpBinding, and activity_sign_up1 (case 21)
                // builds SignUpFbBinding.
                case 20:
                    if ("layout/activity_sign_up_0".equals(tag)) {
                        return new FullNameSignUpBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_sign_up is invalid. Received: " + tag);
                case 21:
                    if ("layout/activity_sign_up1_0".equals(tag)) {
                        return new SignUpFbBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_sign_up1 is invalid. Received: " + tag);
                case 22:
                    if ("layout/activity_termsandcondition_0".equals(tag)) {
                        return new ScrollWebBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_termsandcondition is invalid. Received: " + tag);
                case 23:
                    if ("layout/activity_user_details_0".equals(tag)) {
                        return new ProfileEditBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_user_details is invalid. Received: " + tag);
                case 24:
                    if ("layout/activity_verify_phone_no_0".equals(tag)) {
                        return new OtpBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_verify_phone_no is invalid. Received: " + tag);
                // activity_your_order builds a PickupItemBinding, and bottomsheet_item (case 26)
                // builds a ListItemBinding.
                case 25:
                    if ("layout/activity_your_order_0".equals(tag)) {
                        return new PickupItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_your_order is invalid. Received: " + tag);
                case 26:
                    if ("layout/bottomsheet_item_0".equals(tag)) {
                        return new ListItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for bottomsheet_item is invalid. Received: " + tag);
                case 27:
                    if ("layout/fragment_discover_0".equals(tag)) {
                        return new DiscoverBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_discover is invalid. Received: " + tag);
                // fragment_impact builds RewardsBinding, while fragment_impact_inner (case 29)
                // builds ImpactInnerBinding.
                case 28:
                    if ("layout/fragment_impact_0".equals(tag)) {
                        return new RewardsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_impact is invalid. Received: " + tag);
                case 29:
                    if ("layout/fragment_impact_inner_0".equals(tag)) {
                        return new ImpactInnerBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_impact_inner is invalid. Received: " + tag);
                // fragment_order builds OrderListBinding, and fragment_saved (case 31) builds
                // SavedItemsBinding.
                case 30:
                    if ("layout/fragment_order_0".equals(tag)) {
                        return new OrderListBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_order is invalid. Received: " + tag);
                case 31:
                    if ("layout/fragment_saved_0".equals(tag)) {
                        return new SavedItemsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_saved is invalid. Received: " + tag);
                case 32:
                    if ("layout/fragment_settings_0".equals(tag)) {
                        return new SettingsFragmentBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
                // 33 is the last index and equals the capacity of both lookup tables. A new layout
                // would take index 34 and need an entry in each table and a case here.
                case 33:
                    if ("layout/fragment_user_setting_0".equals(tag)) {
                        return new UserSettingBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_user_setting is invalid. Received: " + tag);
            }
        }
        // Reached only when the index is 0, since each case from 1 to 33 either returns or throws.
        return null;
    }

    /**
     * Multi-root variant that never builds a binding. It returns null for a null or empty array,
     * for a layout id unknown here, and when the first view has a tag. Only a known layout whose
     * first view lacks a tag throws.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        if (views == null || views.length == 0 || INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    /**
     * Lists one further mapper, the one from the data binding library's baseAdapters package; the
     * list is sized for that single entry.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> arrayList = new ArrayList<DataBinderMapper>(1);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }

    /**
     * Reverse of getDataBinder's tag check. A null tag, or one absent from sKeys, gives 0, the
     * same not-found value the SparseIntArray uses; a found Integer is unboxed.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // No layout declares variables, so BR holds only _all (0).
        return localId == 0 ? "_all" : null;
    }

    /**
     * Because sKeys lives in a nested class, its map is built the first time getLayoutId reads it,
     * not when this mapper class is initialised.
     */
    private static class InnerLayoutIdLookup {
        static final java.util.HashMap<String, Integer> sKeys = new java.util.HashMap<String, Integer>(33);

        static {
            // Keys must match the tag strings in the switch character for character, or
            // getLayoutId and getDataBinder will disagree about a layout.
            sKeys.put("layout/activity_about_us_0", R.layout.activity_about_us);
            sKeys.put("layout/activity_add_promocode_0", R.layout.activity_add_promocode);
            sKeys.put("layout/activity_change_password_0", R.layout.activity_change_password);
            sKeys.put("layout/activity_confirm_order_0", R.layout.activity_confirm_order);
            sKeys.put("layout/activity_contact_us_0", R.layout.activity_contact_us);
            sKeys.put("layout/activity_discover_item_details_0", R.layout.activity_discover_item_details);
            sKeys.put("layout/activity_faq_0", R.layout.activity_faq);
            sKeys.put("layout/activity_forgot_password_0", R.layout.activity_forgot_password);
            sKeys.put("layout/activity_login_0", R.layout.activity_login);
            sKeys.put("layout/activity_mobile_no_0", R.layout.activity_mobile_no);
            sKeys.put("layout/activity_my_details_0", R.layout.activity_my_details);
            sKeys.put("layout/activity_on_boarding_0", R.layout.activity_on_boarding);
            sKeys.put("layout/activity_otp_change_phone_no_0", R.layout.activity_otp_change_phone_no);
            sKeys.put("layout/activity_payment_details_0", R.layout.activity_payment_details);
            sKeys.put("layout/activity_payment_order_0", R.layout.activity_payment_order);
            sKeys.put("layout/activity_privacy_policy_0", R.layout.activity_privacy_policy);
            sKeys.put("layout/activity_promocode_0", R.layout.activity_promocode);
            sKeys.put("layout/activity_refer_friend_0", R.layout.activity_refer_friend);
            sKeys.put("layout/activity_settings_0", R.layout.activity_settings);
            sKeys.put("layout/activity_sign_up_0", R.layout.activity_sign_up);
            sKeys.put("layout/activity_sign_up1_0", R.layout.activity_sign_up1);
            sKeys.put("layout/activity_termsandcondition_0", R.layout.activity_termsandcondition);
            sKeys.put("layout/activity_user_details_0", R.layout.activity_user_details);
            sKeys.put("layout/activity_verify_phone_no_0", R.layout.activity_verify_phone_no);
            sKeys.put("layout/activity_your_order_0", R.layout.activity_your_order);
            sKeys.put("layout/bottomsheet_item_0", R.layout.bottomsheet_item);
            sKeys.put("layout/fragment_discover_0", R.layout.fragment_discover);
            sKeys.put("layout/fragment_impact_0", R.layout.fragment_impact);
            sKeys.put("layout/fragment_impact_inner_0", R.layout.fragment_impact_inner);
            sKeys.put("layout/fragment_order_0", R.layout.fragment_order);
            sKeys.put("layout/fragment_saved_0", R.layout.fragment_saved);
            sKeys.put("layout/fragment_settings_0", R.layout.fragment_settings);
            sKeys.put("layout/fragment_user_setting_0", R.layout.fragment_user_setting);
        }
    }
}
