/*
 * Manages the saved cards through dialogs and list rows. fetchCards loads the list through
 * PaymentDetailsListCallback. The add and edit dialogs send addCard or updateCard, and each row's
 * menu reaches setDefaultCard or deleteCard in CardListAdapter. Every request shows the progress
 * dialog first and sends the user id, secret key and auth token read in onCreate. The row icons
 * come from cardIcons, indexed by brandToIndex.
 */
package com.jallemex;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.jallemex.databinding.SavedCardsBinding;
import com.jallemex.model.CardResponse;
import com.jallemex.network.BaseApplication;
import com.jallemex.util.AppUtils;
import com.jallemex.util.LoadingDialog;

import java.util.List;

/**
 * The logged-in user's saved cards: list them, add one, edit a card's expiry, make one the
 * default or remove one. The add and edit forms are full-screen dialogs whose dimmed overlay fades
 * in when they open and out before they close.
 */
public class PaymentDetailsActivity extends AppCompatActivity {

    SavedCardsBinding binding;
    Context context;
    LoadingDialog progress;
    /**
     * The add-card dialog and the edit-card dialog.
     */
    Dialog addCardDialog, dialog;
    /**
     * Brand marks, indexed by brandToIndex: unknown, Visa, MasterCard, American Express.
     */
    int[] cardIcons = {R.drawable.ic_card_generic, R.drawable.ic_card_visa,
            R.drawable.ic_card_mastercard, R.drawable.ic_card_amex};
    private String userId = "", secretKey = "", authToken = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // In-app messages are suppressed from this screen on.
        FirebaseInAppMessaging.getInstance().setMessagesSuppressed(true);
        // The screen is held in portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_payment_details);
        context = this;
        progress = new LoadingDialog(this);
        userId = AppUtils.getPreference(context, "user_id", "");
        secretKey = AppUtils.getPreference(context, "secret_key", "");
        authToken = AppUtils.getPreference(context, "auth_token", "");
        binding.imgBack.setOnClickListener(new PaymentDetailsBackListener(this));
        binding.txtAddNewCard.setOnClickListener(new PaymentDetailsClickListener(this));
        fetchCards();
    }

    /**
     * Index into cardIcons for a card number (by its leading digits) or a brand name as the server
     * gives it.
     */
    int brandToIndex(String card) {
        // The patterns match a number prefix or a brand name: "4111…" and "Visa" give 1, "5105…",
        // "2221…" and "MasterCard" give 2, "3714…" and "American Express" give 3, and anything
        // else, such as "Discover", gives 0.
        if (card.matches("^(4|Visa).*")) {
            return 1;
        } else if (card.matches("^(5[1-5]|2[2-7]|MasterCard).*")) {
            return 2;
        } else if (card.matches("^(3[47]|American Express).*")) {
            return 3;
        }
        return 0;
    }

    void fetchCards() {
        progress.show(getResources().getString(R.string.loading));
        BaseApplication.getApplication().getApiService().getUserCardDetails(userId, secretKey, authToken)
                .enqueue(new PaymentDetailsListCallback(this, this));
    }

    void addCard(String cardNumber, String month, String year, String cvv, String isDefault) {
        progress.show(getResources().getString(R.string.loading));
        // The request takes year before month, the reverse of this method's parameters.
        BaseApplication.getApplication().getApiService().addCard(userId, secretKey, authToken,
                cardNumber, year, month, cvv, isDefault)
                .enqueue(new AddCardCallback(this, this));
    }

    /**
     * Sends the new expiry and default choice; the server keeps no CVV, so it is not sent.
     */
    void updateCard(String cardId, String month, String year, String cvv, String isDefault) {
        progress.show(getResources().getString(R.string.loading));
        BaseApplication.getApplication().getApiService().updateCard(userId, secretKey, authToken,
                cardId, year, month, isDefault)
                .enqueue(new EditCardCallback(this, this));
    }

    /**
     * Makes the list as tall as all its rows, so the whole list shows inside the screen.
     */
    void adjustListHeight(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, listView);
            // A spec of 0 is an unspecified spec of size 0, so each row reports its natural
            // height.
            row.measure(0, 0);
            totalHeight += row.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // For example, two rows of 80 with a divider of 1 give 161.
        params.height = totalHeight + listView.getDividerHeight() * (adapter.getCount() - 1);
        listView.setLayoutParams(params);
    }

    private Dialog makeCardDialog() {
        // The add and edit dialogs share this full-screen layout; the edit dialog retitles it and
        // fills it in.
        Dialog cardDialog = new Dialog(context, R.style.NewDialogFilter);
        cardDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        cardDialog.setContentView(R.layout.dialog_add_card);
        cardDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        return cardDialog;
    }

    void showAddCardDialog() {
        addCardDialog = makeCardDialog();
        LinearLayout overlay = addCardDialog.findViewById(R.id.linearTransparent);
        EditText cardNumber = addCardDialog.findViewById(R.id.edtCard);
        // The watcher receives the image view that shows the card brand.
        cardNumber.addTextChangedListener(new CardNumberFormatWatcher(this,
                addCardDialog.findViewById(R.id.imgCardType)));
        addCardDialog.findViewById(R.id.btnContinue).setOnClickListener(new AddCardSubmitClickListener(this,
                cardNumber, addCardDialog.findViewById(R.id.edtMonths),
                addCardDialog.findViewById(R.id.edtYear),
                addCardDialog.findViewById(R.id.edtCVV),
                addCardDialog.findViewById(R.id.chkRemember)));
        // One listener serves the overlay and the close text, so a tap outside the form closes it
        // the same way as the close button.
        FadeOutOnClickListener close = new FadeOutOnClickListener(this, overlay);
        overlay.setOnClickListener(close);
        addCardDialog.findViewById(R.id.txtClose).setOnClickListener(close);
        addCardDialog.show();
        // The fade starts only after show, once the overlay is on screen, and runs for 250 ms.
        overlay.animate().alpha(1.0f).setDuration(250).setListener(new VisibleAnimatorListener(this, overlay));
    }

    /**
     * The edit form shows the card's brand and last digits in place of the number, which cannot be
     * changed, with the expiry filled in.
     */
    void showEditCardDialog(CardResponse.Card card) {
        dialog = makeCardDialog();
        LinearLayout overlay = dialog.findViewById(R.id.linearTransparent);
        ((TextView) dialog.findViewById(R.id.txtCardDialogTitle)).setText(getResources().getString(R.string.menu_edit_card_details));
        EditText cardNumber = dialog.findViewById(R.id.edtCard);
        ImageView cardIcon = dialog.findViewById(R.id.imgCardType);
        cardIcon.setVisibility(View.VISIBLE);
        // The watcher is attached before setText so it sees the filled-in text and can set the
        // brand icon.
        cardNumber.addTextChangedListener(new CardTypeTextWatcher(this, cardIcon));
        cardNumber.setText(card.getCardType() + " **** " + card.getLastDigits());
        // The field is disabled so the masked number can't be edited.
        cardNumber.setEnabled(false);
        EditText month = dialog.findViewById(R.id.edtMonths);
        EditText year = dialog.findViewById(R.id.edtYear);
        month.setText(card.getExpiryMonth());
        year.setText(card.getExpiryYear());
        CheckBox makeDefault = dialog.findViewById(R.id.chkRemember);
        // The box is checked only when isDefault is exactly "1".
        makeDefault.setChecked("1".equals(card.getIsDefault()));
        dialog.findViewById(R.id.btnContinue).setOnClickListener(new UpdateCardClickListener(this,
                cardNumber, month, year, dialog.findViewById(R.id.edtCVV), makeDefault, card));
        HideLayoutClickListener close = new HideLayoutClickListener(this, overlay);
        overlay.setOnClickListener(close);
        dialog.findViewById(R.id.txtClose).setOnClickListener(close);
        dialog.show();
        overlay.animate().alpha(1.0f).setDuration(250).setListener(new PaymentDetailsAnimationEndListener(this, overlay));
    }

    /**
     * The saved cards as list rows; each row's options open the set-default / edit / remove menu.
     */
    public class CardListAdapter extends BaseAdapter {

        final PaymentDetailsActivity activity = PaymentDetailsActivity.this;
        final List<CardResponse.Card> cards;

        CardListAdapter(List<CardResponse.Card> cards) {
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
            CardViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(activity.context).inflate(R.layout.item_card_details, parent, false);
                holder = new CardViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (CardViewHolder) convertView.getTag();
            }
            CardResponse.Card card = cards.get(position);
            // The brand name picks the icon: "MasterCard" gives index 2, and an unknown brand
            // gives the generic icon at 0.
            holder.cardIcon.setImageResource(activity.cardIcons[activity.brandToIndex(card.getCardType())]);
            holder.cardNumber.setText(card.getCardType() + " **** " + card.getLastDigits());
            holder.expiry.setText(card.getExpiryMonth() + "/" + card.getExpiryYear());
            // The default label shows only when isDefault is exactly "1".
            holder.defaultText.setVisibility("1".equals(card.getIsDefault()) ? View.VISIBLE : View.GONE);
            // A new listener is set on each bind so a recycled row's menu acts on its current
            // position and holder.
            holder.optionMenu.setOnClickListener(new CardOptionsClickListener(this, holder, position));
            return convertView;
        }

        void showConfirmDialog(Context dialogContext, String message, int position) {
            AlertDialog.Builder builder = new AlertDialog.Builder(dialogContext);
            builder.setMessage(message);
            builder.setCancelable(false);
            // Yes closes the prompt first and then removes the card at the position given when the
            // prompt was built.
            builder.setPositiveButton("Yes", (confirmDialog, which) -> {
                confirmDialog.dismiss();
                deleteCard(cards, position);
            });
            builder.setNegativeButton("No", new DismissDialogListener(this));
            builder.create().show();
        }

        void setDefaultCard(List<CardResponse.Card> cardList, int position) {
            activity.progress.show(activity.getResources().getString(R.string.loading));
            // Only the card id at the given position is sent.
            BaseApplication.getApplication().getApiService().setDefaultCard(activity.userId, activity.secretKey,
                    activity.authToken, cardList.get(position).getCardId())
                    .enqueue(new UpdateCardCallback(this, activity.context));
        }

        void deleteCard(List<CardResponse.Card> cardList, int position) {
            activity.progress.show(activity.getResources().getString(R.string.loading));
            BaseApplication.getApplication().getApiService().removeCard(activity.userId, activity.secretKey,
                    activity.authToken, cardList.get(position).getCardId())
                    .enqueue(new DeleteCardCallback(this, activity.context));
        }

        /**
         * Holds a row's views, kept in the row's tag, so reused rows skip the findViewById
         * lookups.
         */
        class CardViewHolder {
            final ImageView cardIcon;
            final TextView cardNumber, expiry, defaultText;
            final View optionMenu;

            CardViewHolder(View row) {
                cardIcon = row.findViewById(R.id.imgCardType);
                cardNumber = row.findViewById(R.id.txtCardNumber);
                expiry = row.findViewById(R.id.txtCardExpiry);
                defaultText = row.findViewById(R.id.txtDefaultCard);
                optionMenu = row.findViewById(R.id.txtCardOptions);
            }
        }
    }
}
