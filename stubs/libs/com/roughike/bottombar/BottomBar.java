/*
 * Stand-in for BottomBar (com.roughike.bottombar): a row of tabs read from the XML resource the
 * layout names in its bb_tabXmlResource attribute (<tabs><tab id=".." icon=".." title=".."/>).
 * A click on a tab selects it; selecting a tab other than the selected one tells the
 * OnTabSelectListener its id. Setting the listener tells it the tab selected at that moment.
 * The first tab starts selected.
 */
package com.roughike.bottombar;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class BottomBar extends LinearLayout {
    private final List<BottomBarTab> tabs = new ArrayList<>();
    private int selectedPosition = -1;
    private OnTabSelectListener selectListener;

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        int tabsXml = attrs == null ? 0 : attrs.getAttributeResourceValue(null, "bb_tabXmlResource", 0);
        if (tabsXml != 0) {
            readTabs(tabsXml);
        }
    }

    private void readTabs(int xmlRes) {
        XmlResourceParser parser = getResources().getXml(xmlRes);
        try {
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && "tab".equals(parser.getName())) {
                    int id = parser.getAttributeResourceValue(null, "id", View.NO_ID);
                    int iconRes = parser.getAttributeResourceValue(null, "icon", 0);
                    int titleRes = parser.getAttributeResourceValue(null, "title", 0);
                    CharSequence title = titleRes != 0 ? getResources().getText(titleRes) : parser.getAttributeValue(null, "title");
                    Drawable icon = iconRes != 0 ? getContext().getDrawable(iconRes) : null;
                    addTab(new BottomBarTab(getContext(), id, icon, title));
                }
            }
        } catch (XmlPullParserException | IOException e) {
            throw new IllegalStateException("Cannot read the BottomBar tabs", e);
        } finally {
            parser.close();
        }
        if (!tabs.isEmpty()) {
            selectedPosition = 0;
            tabs.get(0).showSelected(true);
        }
    }

    private void addTab(final BottomBarTab tab) {
        final int position = tabs.size();
        tabs.add(tab);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTabAtPosition(position);
            }
        });
        addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
    }

    public BottomBarTab getTabAtPosition(int position) {
        return tabs.get(position);
    }

    public void selectTabAtPosition(int position) {
        if (position < 0 || position >= tabs.size()) {
            throw new IndexOutOfBoundsException("No tab at position " + position + " of " + tabs.size());
        }
        // Tapping the selected tab again reaches no listener here, whereas the library passes such
        // a reselection to an OnTabReselectListener, which this stub lacks.
        if (position == selectedPosition) {
            return;
        }
        if (selectedPosition >= 0) {
            tabs.get(selectedPosition).showSelected(false);
        }
        selectedPosition = position;
        BottomBarTab tab = tabs.get(position);
        tab.showSelected(true);
        if (selectListener != null) {
            selectListener.onTabSelected(tab.getId());
        }
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.selectListener = listener;
        if (listener != null && selectedPosition >= 0) {
            listener.onTabSelected(tabs.get(selectedPosition).getId());
        }
    }
}
