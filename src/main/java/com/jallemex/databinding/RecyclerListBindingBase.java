/*
 * Stores eighteen views passed to its protected constructor as public final fields, after
 * initialising ViewDataBinding with the component, root and local field count. Each argument is
 * copied to the field of the same name, so the order in which a subclass passes views decides
 * which field holds which view. Two arguments of the same type in swapped positions still compile
 * but land in each other's fields.
 */
package com.jallemex.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Base for a list screen holding eighteen views: six LinearLayouts, a progress bar, the list, a
 * shimmer layout, the list's container layout, a swipe-refresh container and seven TextViews.
 */
public abstract class RecyclerListBindingBase extends ViewDataBinding {
    public final LinearLayout noDealsLayout;
    public final LinearLayout noInternetLayout;
    public final LinearLayout noLocationLayout;
    public final LinearLayout noLocationPermissionLayout;
    public final LinearLayout noSearchResultsLayout;
    public final LinearLayout postalResultLayout;
    public final ProgressBar progressBar;
    /**
     * Nothing in this class sets an adapter or layout manager on it.
     */
    public final RecyclerView recyclerView;
    /**
     * ShimmerFrameLayout comes from the Facebook shimmer library, the only view type here from
     * outside Android and AndroidX.
     */
    public final ShimmerFrameLayout shimmerLayout;
    public final LinearLayout recyclerLayout;
    public final SwipeRefreshLayout swipeRefresh;
    /**
     * The seven TextViews follow the layouts in the parameter list, in the same order as these
     * declarations.
     */
    public final TextView postalClearText;
    public final TextView resetSearchText;
    public final TextView resetResultsText;
    public final TextView postalResultText;
    public final TextView retryText;
    public final TextView locationSettingsText;
    public final TextView allowLocationText;

    protected RecyclerListBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout noDealsLayout
        , LinearLayout noInternetLayout
        , LinearLayout noLocationLayout
        , LinearLayout noLocationPermissionLayout
        , LinearLayout noSearchResultsLayout
        , LinearLayout postalResultLayout
        , ProgressBar progressBar
        , RecyclerView recyclerView
        , ShimmerFrameLayout shimmerLayout
        , LinearLayout recyclerLayout
        , SwipeRefreshLayout swipeRefresh
        , TextView postalClearText
        , TextView resetSearchText
        , TextView resetResultsText
        , TextView postalResultText
        , TextView retryText
        , TextView locationSettingsText
        , TextView allowLocationText
    ) {
        // ViewDataBinding is set up first; the eighteen stores then copy each argument unchecked,
        // so a null argument gives a null field.
        super(_bindingComponent, _root, _localFieldCount);
        this.noDealsLayout = noDealsLayout;
        this.noInternetLayout = noInternetLayout;
        this.noLocationLayout = noLocationLayout;
        this.noLocationPermissionLayout = noLocationPermissionLayout;
        this.noSearchResultsLayout = noSearchResultsLayout;
        this.postalResultLayout = postalResultLayout;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.shimmerLayout = shimmerLayout;
        this.recyclerLayout = recyclerLayout;
        this.swipeRefresh = swipeRefresh;
        this.postalClearText = postalClearText;
        this.resetSearchText = resetSearchText;
        this.resetResultsText = resetResultsText;
        this.postalResultText = postalResultText;
        this.retryText = retryText;
        this.locationSettingsText = locationSettingsText;
        this.allowLocationText = allowLocationText;
    }
}
