/*
 * Collects a card for the order and places it. onCreate reads totals and codes from the intent and
 * the session from preferences, then requests saved cards; that callback sets showingSavedCards
 * and chooses between the card list and the new-card form. The pay button runs the check for the
 * current path. It then either validates the promo code first or places the order at once, sending
 * the saved card's token or the typed card details. Both order requests share the location, name,
 * points, state and promo fields. The inner SavedCardsAdapter draws card rows, handles removal,
 * and holds the selected row.
 */
package com.jallemex;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.jallemex.databinding.AddCardBinding;
import com.jallemex.model.CardResponse;
import com.jallemex.model.OrderListResponse;
import com.jallemex.network.BaseApplication;
import com.jallemex.util.AppUtils;
import com.jallemex.util.LoadingDialog;
import com.jallemex.util.LocationHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Pays for the order confirmed on ConfirmOrderActivity, with one of the user's saved cards or with
 * a new card typed in. A chosen promo code is checked again first; the placed order's receipt is
 * shown at the end.
 */
public class OrderPaymentActivity extends AppCompatActivity implements View.OnClickListener {

    String logTag = "OrderPayment";
    Context context;
    AddCardBinding binding;
    LoadingDialog progressHelper;
    LinearLayout cardLayout;
    ScrollView rememberCardScroll;
    TextView addNewCardText;
    ListView rememberCardList;
    List<CardResponse.Card> savedCards = new ArrayList<>();
    /**
     * True only while the saved-card list is shown; it decides which check pay runs and which
     * order request it sends.
     */
    boolean showingSavedCards = false;
    /**
     * Sent as the card of a saved-card order; emptied on every reload of the list.
     */
    String selectedCardToken = "";
    boolean cardSelected = false;
    /**
     * Sent with String.valueOf, so 25.5 goes out as "25.5", while the button shows it with two
     * decimals.
     */
    private Double grandTotal = 0.0;
    private String productId = "", redeemPoints = "", promoCodeId = "", couponCodeName = "", couponDiscount = "";
    private String userId = "", secretKey = "", authToken = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        binding = DataBindingUtil.setContentView(this, R.layout.activity_payment_order);
        progressHelper = new LoadingDialog(this);
        cardLayout = binding.linearCard;
        rememberCardScroll = binding.linearRememberCard;
        addNewCardText = binding.txtAddNewCard;
        rememberCardList = binding.listRememberCard;

        // The keys are the ones ConfirmOrderActivity and PhoneUpdateResponseHandler put.
        Bundle extras = getIntent().getExtras();
        // A missing key falls back to 0 or an empty string, so the order fields are never null.
        grandTotal = extras.getDouble("GranDTotaL", 0);
        productId = extras.getString("ProductID", "");
        redeemPoints = extras.getString("redeemPoints", "");
        promoCodeId = extras.getString("strSelectedPromocodeID", "");
        couponCodeName = extras.getString("strCouponCodeName", "");
        couponDiscount = extras.getString("strCouponDiscount", "");
        userId = AppUtils.getPreference(this, "user_id", "");
        secretKey = AppUtils.getPreference(this, "secret_key", "");
        authToken = AppUtils.getPreference(this, "auth_token", "");

        binding.txtUserEmail.setText(AppUtils.getPreference(this, "email_address", ""));
        // For example, 25.5 is formatted as "PAY $25.50"; the amount is rounded to two decimals
        // only for display.
        binding.btnContinue.setText("PAY $" + String.format("%.2f", grandTotal));
        binding.imgBack.setOnClickListener(this);
        binding.imgBackTop.setOnClickListener(this);
        binding.txtAddNewCard.setOnClickListener(this);
        binding.btnContinue.setOnClickListener(this);
        // Runs last so the views and session fields are set before the saved-cards callback uses
        // them.
        loadSavedCards();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgBack:
            case R.id.imgBackTop:
                onBackPressed();
                break;
            case R.id.txtAddNewCard:
                // Switches from the saved cards to the new-card form.
                showingSavedCards = false;
                // A card picked earlier no longer counts; pay now runs the form check instead.
                cardSelected = false;
                cardLayout.setVisibility(View.VISIBLE);
                rememberCardScroll.setVisibility(View.GONE);
                addNewCardText.setVisibility(View.GONE);
                break;
            case R.id.btnContinue:
                pay();
                break;
            default:
                break;
        }
    }

    /**
     * Loads the user's saved cards; OrderSavedCardsCallback shows them, or the new-card form when
     * there are none.
     */
    void loadSavedCards() {
        // The selection is cleared before the request because the list being loaded replaces the
        // one an earlier token referred to.
        selectedCardToken = "";
        cardSelected = false;
        progressHelper.show(getResources().getString(R.string.loading));
        BaseApplication.getApplication().getApiService().getUserCardDetails(userId, secretKey, authToken)
                .enqueue(new OrderSavedCardsCallback(this, this));
    }

    private void pay() {
        // The saved-card path needs a selected card. The form path needs isNewCardValid, which
        // shows its own toast and moves focus to the field.
        if (showingSavedCards) {
            if (!cardSelected) {
                AppUtils.showToast(context, "Please select a card.");
                return;
            }
        } else if (!isNewCardValid()) {
            return;
        }
        // The network check comes after the field checks, so input errors are reported first.
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showAlert(context, getResources().getString(R.string.no_internet));
            return;
        }
        progressHelper.show(getResources().getString(R.string.loading));
        // A promo code is validated once more before the charge; OrderPaymentCallback then places
        // the order with the saved card (true) or the new card (false).
        if (!TextUtils.isEmpty(couponCodeName)) {
            BaseApplication.getApplication().getApiService().validatePromoCode(userId, secretKey, authToken, couponCodeName)
                    .enqueue(new OrderPaymentCallback(this, this, showingSavedCards));
        } else if (showingSavedCards) {
            placeOrderWithSavedCard();
        } else {
            placeOrderWithNewCard();
        }
    }

    /** The card form check of AddCardSubmitClickListener: same order and messages. */
    private boolean isNewCardValid() {
        // The checks stop at the first failing field, which gets the toast and focus. The message
        // stays null only when every check passes.
        String message = null;
        View field = null;
        String card = binding.edtCard.getText().toString().trim();
        String month = binding.edtMonths.getText().toString().trim();
        if (card.length() == 0) {
            message = getResources().getString(R.string.toast_preview_card_number);
            field = binding.edtCard;
        } else if (card.length() < 14) {
            message = "Please enter valid card number.";
            field = binding.edtCard;
        } else if (month.length() == 0) {
            message = getResources().getString(R.string.toast_preview_card_month_expiry);
            field = binding.edtMonths;
        } else if (Integer.parseInt(month) == 0 || Integer.parseInt(month) > 12) {
            message = "Please enter valid month.";
            field = binding.edtMonths;
        } else if (binding.edtYear.getText().toString().trim().length() == 0) {
            message = getResources().getString(R.string.toast_preview_card_year_expiry);
            field = binding.edtYear;
        } else if (binding.edtCVV.getText().toString().trim().length() < 3) {
            message = getResources().getString(R.string.toast_preview_card_cvv_number);
            field = binding.edtCVV;
        }
        if (message == null) {
            return true;
        }
        AppUtils.showToast(context, message);
        field.requestFocus();
        return false;
    }

    private String[] location() {
        // Both stay zero when no location can be read, and are sent as "0.0".
        double latitude = 0.0, longitude = 0.0;
        LocationHelper locationHelper = new LocationHelper(context);
        if (locationHelper.canGetLocation()) {
            latitude = locationHelper.getLatitude();
            longitude = locationHelper.getLongitude();
        }
        return new String[]{String.valueOf(latitude), String.valueOf(longitude)};
    }

    private String fullName() {
        // The two names are joined with one space, so two empty names give a single space.
        return AppUtils.getPreference(this, "full_name", "") + " " + AppUtils.getPreference(this, "last_name", "");
    }

    /**
     * Charges the saved card chosen in the list (its CustomerID).
     */
    void placeOrderWithSavedCard() {
        progressHelper.show(getResources().getString(R.string.loading));
        // Index 0 holds the latitude and index 1 the longitude, in the order the order requests
        // take them.
        String[] position = location();
        BaseApplication.getApplication().getApiService().placeOrderWithPayAmount(userId, secretKey, authToken,
                productId, fullName(), String.valueOf(grandTotal), AppUtils.getPreference(this, "email_address", ""), "",
                selectedCardToken, position[0], position[1], "1", redeemPoints, AppUtils.stateAbbreviation, promoCodeId, couponDiscount)
                .enqueue(new PaymentCallback(this, this));
    }

    /**
     * Charges the card typed into the form; the remember box asks the server to keep it.
     */
    void placeOrderWithNewCard() {
        progressHelper.show(getResources().getString(R.string.loading));
        String[] position = location();
        // Spaces are removed from the card number, so "4111 1111" is sent as "41111111". The
        // remember box is sent as "1" when checked and "0" otherwise.
        BaseApplication.getApplication().getApiService().placeOrder(userId, secretKey, authToken,
                productId, fullName(), binding.edtCard.getText().toString().replace(" ", "").trim(),
                binding.edtYear.getText().toString().trim(), binding.edtMonths.getText().toString().trim(),
                binding.edtCVV.getText().toString().trim(), String.valueOf(grandTotal),
                AppUtils.getPreference(this, "email_address", ""), binding.chkRemember.isChecked() ? "1" : "0",
                position[0], position[1], "1", redeemPoints, AppUtils.stateAbbreviation, promoCodeId, couponDiscount)
                .enqueue(new OrderPaymentActionCallback(this, this));
    }

    /**
     * The saved-card list sits in a scroll view, so it is given the full height of its rows.
     */
    void fitListViewToContent(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            // A fresh view is made for each row by passing null, so measuring doesn't reuse or
            // disturb rows already on screen.
            View item = adapter.getView(i, null, listView);
            // An unspecified spec in both directions lets each row report its natural height.
            item.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            totalHeight += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Dividers fall only between rows: three rows of 60 with a divider of 2 give 180 + 4 =
        // 184. With no rows, max keeps the divider term at zero.
        params.height = totalHeight + listView.getDividerHeight() * Math.max(0, adapter.getCount() - 1);
        listView.setLayoutParams(params);
        // Asks for a new layout pass so the new height takes effect.
        listView.requestLayout();
    }

    void showReceiptDialog(OrderListResponse.Order receiptData) {
        // Both the description and the close icon get their own listener bound to this dialog, and
        // both lead to the order list.
        final Dialog alert = ConfirmOrderActivity.receiptDialog(this, receiptData);
        alert.findViewById(R.id.txtOrderDesc).setOnClickListener(new OrderPaymentOrderListListener(this, alert));
        alert.findViewById(R.id.imgClose).setOnClickListener(new OrderPaymentOrderListListener(this, alert));
        alert.show();
    }

    /**
     * The saved cards as a single-choice list; each row selects its card or asks to remove it.
     */
    public class SavedCardsAdapter extends BaseAdapter {
        final OrderPaymentActivity activity = OrderPaymentActivity.this;
        final List<CardResponse.Card> cards;
        /**
         * -1 means no row is checked.
         */
        int selectedIndex = -1;

        SavedCardsAdapter(List<CardResponse.Card> cards) {
            this.cards = cards;
        }

        @Override
        public int getCount() {
            return cards.size();
        }

        @Override
        public Object getItem(int position) {
            return cards.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is filled again rather than inflated, so every field and listener
            // below is set on each bind.
            View row = convertView != null ? convertView
                    : LayoutInflater.from(activity).inflate(R.layout.item_saved_card, parent, false);
            CardResponse.Card card = cards.get(position);
            RadioButton radio = row.findViewById(R.id.radioCard);
            ((TextView) row.findViewById(R.id.txtCardNumber)).setText(card.getCardType() + " **** " + card.getLastDigits()
                    + "   " + card.getExpiryMonth() + "/" + card.getExpiryYear());
            // Only the row at selectedIndex is checked, which makes the list single-choice.
            radio.setChecked(position == selectedIndex);
            // New listeners are set on each bind so a recycled row acts on its current position,
            // not the one it showed before.
            View.OnClickListener selectListener = new OrderCardSelectClickListener(this, position);
            row.setOnClickListener(selectListener);
            radio.setOnClickListener(selectListener);
            row.findViewById(R.id.txtRemoveCard).setOnClickListener(new OrderCardRemoveClickListener(this, position));
            return row;
        }

        void showConfirmDialog(Context ctx, String message, int position) {
            AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
            builder.setMessage(message);
            // The prompt can't be cancelled, so it closes only through Yes or No.
            builder.setCancelable(false);
            builder.setPositiveButton("Yes", new OrderCardRemoveConfirmListener(this, position));
            builder.setNegativeButton("No", new OrderDialogDismissListener(this));
            builder.show();
        }

        void removeCard(List<CardResponse.Card> cards, int position) {
            activity.progressHelper.show(activity.getResources().getString(R.string.loading));
            // The card id comes from the list passed in at the given position.
            // SavedCardRemoveCallback also receives that list and position.
            BaseApplication.getApplication().getApiService().removeCard(activity.userId, activity.secretKey, activity.authToken,
                    cards.get(position).getCardId()).enqueue(new SavedCardRemoveCallback(this, activity.context, cards, position));
        }
    }
}
