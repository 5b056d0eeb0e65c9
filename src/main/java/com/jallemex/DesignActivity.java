/*
 * Shows a layout with a bottom sheet and opens that sheet fully as soon as the screen is created,
 * revealing the background frame behind it.
 */
package com.jallemex;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class DesignActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_design);

        LinearLayout layoutBottomSheet =  findViewById(R.id.bottom_sheet);
        BottomSheetBehavior sheetBehavior =  BottomSheetBehavior.from(layoutBottomSheet);
        // Raised above its siblings so the expanded sheet draws over the background frame.
        layoutBottomSheet.bringToFront();
        FrameLayout viewBg = (FrameLayout)findViewById(R.id.rl_bg);
        // The sheet is expanded and the background shown only when the sheet starts collapsed;
        // otherwise neither is changed.
        if (sheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED){
            sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            viewBg.setVisibility(View.VISIBLE);
        }
    }
}
