/*
 * Starts a search as the user types in the search dialog. It passes the text, the result ListView
 * and the dialog to DiscoverFragment.loadSearchResults, and onTextChanged is the only callback
 * that acts.
 */
package com.jallemex.browse;

import android.app.Dialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ListView;

class SearchTextWatcher implements TextWatcher {


    final DiscoverFragment owner;
    final EditText editText;
    final ListView listView;
    final Dialog dialog;

    SearchTextWatcher(DiscoverFragment discoverFragment, EditText editText, ListView listView, Dialog dialog) {
        this.owner = discoverFragment;
        this.editText = editText;
        this.listView = listView;
        this.dialog = dialog;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // A search needs at least two characters: "a" does nothing, "ab" searches, and every later
        // change searches again. The activity window is made non-touchable first and stays that
        // way until the flag is cleared.
        if (editText.length() > 1) {
            owner.activity.getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            owner.loadSearchResults(editText.getText().toString(), listView, dialog);
        }

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
