/*
 * Hosts the main screen: a toolbar, a side drawer of account and info links, a bottom tab bar
 * whose fragments share one container, and a bottom sheet over a dimming background frame.
 * onCreate wires every view and listener, adds the discover fragment as the first visible tab, and
 * routes deep links and notification extras to a tab or a details screen. It also starts the
 * version, refer-text and push-token requests, whose callbacks report back to this activity.
 * Filter state lives in public fields: filters, the hours, the times and the mode are the applied
 * state. The saved* fields are snapshots taken when showFilterDialog opens, and are compared
 * against the live values to style the apply button and the filter icon.
 */
package com.jallemex;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jallemex.browse.DiscoverFragment;
import com.jallemex.browse.ImpactFragment;
import com.jallemex.browse.ImpactInnerFragment;
import com.jallemex.browse.MapFragment;
import com.jallemex.browse.OrderFragment;
import com.jallemex.browse.SavedFragment;
import com.jallemex.model.ImageListResponse.ImageItem;
import com.jallemex.multiSelectToggleGroup.FilterToggle;
import com.jallemex.multiSelectToggleGroup.MultiSelectToggleGroup;
import com.jallemex.network.BaseApplication;
import com.jallemex.util.AppUtils;
import com.jallemex.util.ErrorDialogHelper;
import com.jallemex.util.PageTracker;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.iid.FirebaseInstanceId;
import com.jaygoo.widget.RangeSeekBar;
import com.roughike.bottombar.BottomBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {
  String logTag = "MainActivity";
  /**
   * Tag names in the same order as tabFragments, so index i names the fragment at index i.
   */
  private String[] tabFragmentNames = {"discoverFragment","mapFragment","savedFragment","ordersFragment","impactFragment"};
  private Fragment[] tabFragments = new Fragment[] {new DiscoverFragment(), new MapFragment(), new SavedFragment(), new OrderFragment(), new ImpactFragment()};
  /**
   * The fragment now shown in R.id.container. The impact drawer item and the location-settings
   * result replace it, and hide transactions target it, so it must point at an attached fragment.
   */
  Fragment currentFragment;
  /**
   * Value of the "fragment" intent extra. Only "OrderList" is acted on; it selects the orders tab
   * in onCreate.
   */
  String fragmentArg;
  /**
   * These keep their empty-string defaults when the intent has no extras. When extras exist but a
   * key is missing, they become null, which is why notificationType is null-checked before use.
   */
  String notificationType="";
  String messageId="";
  String businessId="";
  /**
   * Push registration token read from the "ah_firebase" preferences; sendUserToken uploads this
   * field.
   */
  String regId="";
  RecyclerView bottomSheetRecycler;
  DrawerLayout drawerLayout;
  ImageView drawerIcon;
  /**
   * Drives the bottom_sheet layout. Whenever it is collapsed through hideBottomSheet or a back
   * press, backgroundFrame is hidden along with it.
   */
  BottomSheetBehavior bottomSheetBehavior;
  TextView closeSheetText;
  Toolbar toolbar;
  LinearLayout bottomSheet;
  FrameLayout backgroundFrame;
  TextView referText;
  /**
   * Stays -1 until onCreate selects the discover tab. updateToolbarIcons and updateInAppMessaging
   * branch on it, and -1 matches none of the tab ids.
   */
  public int selectedTabId=-1;
  public BottomBar bottomBar;
  public Button applyButton;
  /**
   * filters is the applied filter list. savedFilters is rebuilt from it each time the filter
   * dialog opens, and the dialog's toggles edit savedFilters.
   */
  public List<ImageItem> filters=new ArrayList<>();
  public List<ImageItem> savedFilters = new ArrayList<>();
   /**
    * A value of 1 means the live-deals box is shown checked when the dialog opens, and
    * updateFilterIcon treats it as an active filter.
    */
   public int filterMode=0;
   public int savedFilterMode=0;
   /**
    * Static defaults, so every instance starts its start and end times from the same values.
    */
   public static String defaultStartTime="08:00";
   public static String defaultEndTime="23:00";
   public String startTimeValue=defaultStartTime;
   public String savedStartTime=defaultStartTime;
  public String endTimeValue= defaultEndTime;
  public String savedEndTime=defaultEndTime;
  /**
   * Comma-separated integer item ids. showFilterDialog marks each matching item in savedFilters as
   * selected.
   */
  public String selectedFilterIds ="";
   public int filterState=0;
   public String filterSearch="";
   public String filterText="";
  private String platformName="Android";
  public boolean hasSelectedFilters=false;
  /**
   * Slider positions on a 0 to 15 scale, where 0..15 is the full range. Any minHour above 0 or
   * maxHour below 15 counts as an active filter.
   */
  public float minHour=0,maxHour=15;
   /**
    * These stay 0 until showFilterDialog copies minHour and maxHour into them.
    */
   public float savedMinHour=0,savedMaxHour=0;
   public boolean pickupOnly=false;
  /**
   * The callback passed to the latest showFilterDialog call; it is kept here for the dialog's
   * listeners.
   */
  FilterListener filterListener;
  LinearLayout userDetailsLayout,settingsLayout,aboutUsLayout,contactUsLayout,impactLayout,
          tellFriendLayout, referFriendsLayout,promoCodeLayout;
  /**
   * These views are static, so all instances share them and the most recent onCreate decides which
   * views they point to.
   */
  public static ActionBar actionBar;
  public static ImageView searchIcon;
  public static ImageView filterIcon;
  public static ImageView infoIcon;
  public static TextView mainTitle;
  public static TextView editText;
  public static com.mixpanel.android.mpmetrics.MixpanelAPI mixpanel;
  FirebaseAnalytics analytics;
  private BroadcastReceiver receiver;
  public static LinearLayout paymentDetailsLayout;
  public static TextView userNameText;
  public static TextView userEmailText;
  public static TextView loginText;
  public static TextView signUpText;
  public static TextView myProfileText;
  public static ImageView closeDrawerIcon;
  public static LinearLayout myProfileLayout;
  Fragment discoverFragment=null;
  Fragment mapFragment=null;
  Fragment savedFragment=null;
  Fragment ordersFragment=null;
  Fragment impactFragment=null;
  /**
   * Chooses which tab onActivityResult rebuilds after the location-settings request: 1 for
   * discover, 2 for map.
   */
  public static int locationRequestType;
  /**
   * When true, the optional update dialog (flag "0") is not shown again.
   */
  public static boolean updateShown;
  /**
   * Set to true by the settings, impact, user-details and payment-details drawer items.
   */
  public static boolean settingsOpened;
  /**
   * Maps a slider value to a label by its whole-hour part, counting back from the end of
   * arrayFilterTime. With a 16-entry array, 3.7 passes the ">= 3" test and returns temps[16-13] =
   * temps[3], and any value of 15 or more returns the last entry. The array needs at least 16
   * entries, or the lowest branches index below zero.
   */
  final String formatFilterTime(Float valueFil)
  {
    String[] temps = getResources().getStringArray(R.array.arrayFilterTime);
    if (valueFil >= 15 )
    {
      return temps[temps.length-1];
    }
    else if (valueFil >= 14 )
    {
      return temps[temps.length-2];
    }
    else if (valueFil >= 13 )
    {
      return temps[temps.length-3];
    }
    else if (valueFil >= 12 )
    {
      return temps[temps.length-4];
    }
    else if (valueFil >= 11 )
    {
      return temps[temps.length-5];
    }
    else if (valueFil >= 10)
    {
      return temps[temps.length-6];
    }
    else if (valueFil >= 9)
    {
      return temps[temps.length-7];
    }
    else if (valueFil >= 8)
    {
      return temps[temps.length-8];
    }
    else if (valueFil >= 7)
    {
      return temps[temps.length-9];
    }
    else if (valueFil >= 6)
    {
      return temps[temps.length-10];
    }
    else if (valueFil >= 5)
    {
      return temps[temps.length-11];
    }
    else if (valueFil >= 4 )
    {
      return temps[temps.length-12];
    }
    else if (valueFil >= 3 )
    {
      return temps[temps.length-13];
    }
    else if (valueFil >= 2 )
    {
      return temps[temps.length-14];
    }
    else if (valueFil >= 1 )
    {
      return temps[temps.length-15];
    }
    else if (valueFil>= 0 )
    {
      return temps[temps.length-16];
    }
    else
    {
      // Negative values get the same label as 0.
      return temps[temps.length-16];
    }
  }
  /**
   * Same whole-hour mapping as formatFilterTime, but reads arrayFilterHours. For example, 14.2
   * returns temps[length-2].
   */
  String formatFilterHours(Float valueFil)
  {
    String[] temps = getResources().getStringArray(R.array.arrayFilterHours);
    if (valueFil >= 15 )
    {
      return temps[temps.length-1];
    }
    else if (valueFil >= 14 )
    {
      return temps[temps.length-2];
    }
    else if (valueFil >= 13 )
    {
      return temps[temps.length-3];
    }
    else if (valueFil >= 12 )
    {
      return temps[temps.length-4];
    }
    else if (valueFil >= 11 )
    {
      return temps[temps.length-5];
    }
    else if (valueFil >= 10)
    {
      return temps[temps.length-6];
    }
    else if (valueFil >= 9)
    {
      return temps[temps.length-7];
    }
    else if (valueFil >= 8)
    {
      return temps[temps.length-8];
    }
    else if (valueFil >= 7)
    {
      return temps[temps.length-9];
    }
    else if (valueFil >= 6)
    {
      return temps[temps.length-10];
    }
    else if (valueFil >= 5)
    {
      return temps[temps.length-11];
    }
    else if (valueFil >= 4 )
    {
      return temps[temps.length-12];
    }
    else if (valueFil >= 3 )
    {
      return temps[temps.length-13];
    }
    else if (valueFil >= 2 )
    {
      return temps[temps.length-14];
    }
    else if (valueFil >= 1 )
    {
      return temps[temps.length-15];
    }
    else if (valueFil>= 0 )
    {
      return temps[temps.length-16];
    }
    else
    {
      return temps[temps.length-16];
    }
  }
  void dismissDialog(Dialog dialog){
    dialog.dismiss();
  }
  /**
   * Hides one fragment and shows another in a single transaction, so the container never shows
   * both. It relies on fragmentManager, which is set only in onCreate. commit() is asynchronous,
   * so the swap takes effect on a later frame.
   */
  void swapFragments(Fragment fragOut, Fragment fragIn)  {
     FragmentTransaction fragmentTransaction =  fragmentManager.beginTransaction();
    fragmentTransaction.hide(fragOut);
    fragmentTransaction.show(fragIn);
    fragmentTransaction.commit();
  }
  /**
   * Flag "0" shows an optional prompt with Later and Update, but only while updateShown is false.
   * Flag "1" shows a prompt whose single button updates. Any other value shows nothing. A null
   * flag throws when equalsIgnoreCase is called on it.
   */
  void showUpdateDialog(String shopFlag)
  {
    if((shopFlag.equalsIgnoreCase("0")) && (!updateShown)){
      final AlertDialog.Builder alertDialog;
      // Store page address for this app, built from the package name at runtime.
      String urlText = "https://play.google.com/store/apps/details?id=" + getPackageName();
      alertDialog  = new AlertDialog.Builder(this);
      // Turning off both back-cancel and outside-touch cancel leaves the buttons as the only way
      // to close the dialog.
      alertDialog.setCancelable(false);
      alertDialog.setTitle("FoodRescue");
      alertDialog.setMessage("Please update your app for a better viewing experience!");
      alertDialog.setNegativeButton("Later",  new MainActivityDismissListener(this));
      alertDialog.setPositiveButton("Udpate",new MainActivityOpenUrlListener(this, urlText));
      AlertDialog alert = alertDialog.create();
      alert.setCanceledOnTouchOutside(false);
      alert.show();
    }
    else if(shopFlag.equalsIgnoreCase("1")){
      final AlertDialog.Builder alertDialog;
      String urlText = "https://play.google.com/store/apps/details?id=" + getPackageName();
      alertDialog = new AlertDialog.Builder(this);
      alertDialog.setCancelable(false);
      alertDialog.setTitle("FoodRescue");
      alertDialog.setMessage("Please update your app for a better viewing experience!");
      // The forced variant has only a negative button, labelled Update. The builder is handed to
      // the listener together with the URL.
      alertDialog.setNegativeButton("Update", new MainActivityBuilderListener(this, alertDialog, urlText));

      AlertDialog alert = alertDialog.create();
      alert.setCanceledOnTouchOutside(false);
      alert.show();
    }
  }
  /**
   * Walks the fragments of fm and stops at the first one whose child manager has back-stack
   * entries. It pops that stack; if the pop succeeds it returns true, and otherwise it repeats the
   * search one level down in that child's manager. It returns false when no fragment holds child
   * entries. The caller treats true as the back press having been consumed.
   */
  private boolean hasNestedBackStack(FragmentManager fm) {
    List<Fragment> frags = fm.getFragments();
    if (frags != null && frags.size() > 0) {
      for (Fragment f : frags) {
        int numBackStackEntries = f.getChildFragmentManager().getBackStackEntryCount();
        if (numBackStackEntries > 0) {
          // popBackStackImmediate runs the pop synchronously, so its result can decide the return
          // value at once.
          if (f.getChildFragmentManager().popBackStackImmediate())
          {
            return true;
          }
          else return hasNestedBackStack(f.getChildFragmentManager());
        }
      }
    }
    return false;
  }
  /**
   * Uses the cached token when one exists. Otherwise it asks for an instance id asynchronously;
   * FirebaseTokenListener2 receives the result, and the listener is tied to this activity's
   * lifecycle.
   */
  final void initFirebaseToken()
  {
    SharedPreferences prefs = getApplicationContext().getSharedPreferences("ah_firebase", 0);
    final String refreshedToken = prefs.getString("regId", null);
    regId=prefs.getString("regId", null);
    Log.e("test","Firebase reg id: " + refreshedToken);
    if(regId == null || regId.isEmpty())
    {
      Log.e("test","Firebase reg id: " + regId);
      FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(this, new FirebaseTokenListener2(this));
    }
    else
    {
      sendUserToken();
    }
  }
  /**
   * Uploads regId only when a user is logged in (user_id is non-empty) and the update_fcmm
   * preference still reads "no". FcmUpdateCallback handles the response.
   */
  final void sendUserToken()
  {
    String strUserId = AppUtils.getPreference(this, "user_id", "");
    if(strUserId.equalsIgnoreCase(""))  { return; }
    // A missing update_fcmm preference defaults to "no". Any other stored value skips the upload.
    String strFcmUpdate  = AppUtils.getPreference(getApplicationContext(), "update_fcmm", "no");
    if(!strFcmUpdate.equalsIgnoreCase("no"))
    {
      return;
    }
    String userID = AppUtils.getPreference(this, "user_id", "");
    String secretKey  = AppUtils.getPreference(this, "secret_key", "");
    String authToken  =AppUtils.getPreference(this, "auth_token", "");
    // The request sends the stored user id, secret key and auth token along with regId.
    BaseApplication.getApplication().getApiService().updateFcmToken(userID, secretKey, authToken, regId)
            .enqueue(new FcmUpdateCallback(this,this));
  }
  /**
   * In-app messages are allowed on the discover and map tabs. On every other tab, and while
   * selectedTabId is still -1, allow becomes true and suppresses them.
   */
  private void updateInAppMessaging() {
    Boolean allow = false;
    com.google.firebase.inappmessaging.FirebaseInAppMessaging inst;
    if (selectedTabId == R.id.tab_discover || selectedTabId == R.id.tab_map)
    {
      inst = com.google.firebase.inappmessaging.FirebaseInAppMessaging.getInstance();
    } else
    {
      inst = com.google.firebase.inappmessaging.FirebaseInAppMessaging.getInstance();
      allow = true;
    }
    inst.setMessagesSuppressed(allow);
  }
  private void closeDrawer()
  {
    // Checks for null first because drawerLayout exists only when the layout contains
    // drawer_layout.
    if( drawerLayout!=null &&  drawerLayout.isDrawerOpen(Gravity.START)) {
      drawerLayout.closeDrawer(Gravity.START);
    }
  }
  /**
   * Returns the items in filters whose selected flag is set, in list order; an empty filters list
   * gives an empty result.
   */
  private List<ImageItem> getSelectedFilters()
  {
    List<ImageItem> selectedFilters=new ArrayList<>();
    for(int i=0;i<filters.size();i++){
      if(filters.get(i).getSelected()){
        selectedFilters.add(filters.get(i));
      }
    }
    return selectedFilters;
  }
  /**
   * Returns true when nothing differs between the snapshot and the live state: filter items, mode,
   * start time and end time. The hour slider values are not compared. showFilterDialog greys out
   * the apply button when this is true.
   */
  final boolean isFilterChanged()
  {
    if(filtersMatch() && savedFilterMode==filterMode && savedStartTime.equals(startTimeValue) && savedEndTime.equals(endTimeValue))
    {
      return true;
    }
    return false;
  }
  /**
   * Compares only items that share an id: a different name or a different selected flag fails the
   * match. Items with no counterpart in the other list are ignored, so two empty lists match.
   */
  private boolean filtersMatch()
  {
    for(ImageItem image:savedFilters)
    {
      for(ImageItem filter: filters)
      {
        if(image.getItemId()==filter.getItemId())
        {
          if((!(image.getName().equals(filter.getName()))) || (Boolean.compare(image.getSelected(),filter.getSelected()))!=0)
          {
            return false;
          }
        }
      }
    }
    return true;
  }
  /**
   * discover shows search and filter, map shows only filter, and saved and orders show neither.
   * Each of these hides the edit text and the info icon. impact shows only the info icon.
   */
  private void updateToolbarIcons()
  {
    if (selectedTabId == R.id.tab_discover)
    {
      searchIcon.setVisibility(View.VISIBLE);
      filterIcon.setVisibility(View.VISIBLE);
    }
    else if (selectedTabId == R.id.tab_map)
    {
      searchIcon.setVisibility(View.GONE);
      filterIcon.setVisibility(View.VISIBLE);
    }
    else if ((selectedTabId == R.id.tab_saved) || (selectedTabId == R.id.tab_orders))
    {
      searchIcon.setVisibility(View.GONE);
      filterIcon.setVisibility(View.GONE);
    }
    else if(selectedTabId == R.id.tab_impact)
    {
      searchIcon.setVisibility(View.GONE);
      filterIcon.setVisibility(View.GONE);
      editText.setVisibility(View.GONE);
      infoIcon.setVisibility(View.VISIBLE);
      // Returns early so the shared tail below cannot hide the info icon just made visible.
      return;
    }
    else
    {
      // An id matching no tab, such as the initial -1, leaves every toolbar icon as it is.
      return;
    }
    editText.setVisibility(View.GONE);
    infoIcon.setVisibility(View.GONE);
  }
  /**
   * Collapses the sheet only when it is not already collapsed, but always hides the dimming frame,
   * so the frame cannot stay up on its own.
   */
  public void hideBottomSheet() {
    if(bottomSheetBehavior.getState() != bottomSheetBehavior.STATE_COLLAPSED){
      bottomSheetBehavior.setState(bottomSheetBehavior.STATE_COLLAPSED);
    }
    backgroundFrame.setVisibility(View.GONE);
  }

  /**
   * The OK button finishes the activity's task through FinishAffinityDialogListener, and Cancel
   * only dismisses. onBackPressed uses this as the exit confirmation.
   */
  public void showAlert(Context context, String Message) {
    androidx.appcompat.app.AlertDialog.Builder builder;
    builder = new androidx.appcompat.app.AlertDialog.Builder(context);
    builder.setMessage(Message);
    builder.setPositiveButton("OK",new FinishAffinityDialogListener(this));
    builder.setNegativeButton("Cancel", new DismissDialogListener(this));
    builder.create().show();
  }
  /**
   * Callback that is stored when the filter dialog opens.
   */
  public interface FilterListener
  {
    void onFilterChanged();
  }
  /*
   Method to show filter dialog
   From screen you can apply the selected filters.
*/
  @SuppressLint("UseCompatLoadingForDrawables")
  public void showFilterDialog(FilterListener filterListener){
    this.filterListener=filterListener;
    hasSelectedFilters=false;
    // Snapshot the applied state first; isFilterChanged and the reset-button logic compare the
    // saved* fields against the live ones.
    savedFilterMode=filterMode;
    if(!savedFilters.isEmpty())
    {
      savedFilters.clear();
    }
    // savedFilters is rebuilt item by item through clone(). An item whose clone throws is logged
    // and left out.
    for(ImageItem items:filters)
    {
      try {
        ImageItem is=(ImageItem)items.clone();
        savedFilters.add(is);
      } catch (CloneNotSupportedException e) {
        e.printStackTrace();
      }
    }
    savedStartTime=startTimeValue;
    savedEndTime=endTimeValue;
    savedMinHour=minHour;
    savedMaxHour=maxHour;
    // A full-screen dialog that back or an outside touch can cancel.
    final Dialog dialog = new Dialog(this, R.style.NewDialogFilter);
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.setContentView(R.layout.dialog_filter1);
    dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    dialog.setCanceledOnTouchOutside(true);
    dialog.setCancelable(true);
    // close is bound to the txtReset view and gets the reset listener. clear is bound to txtClose
    // and gets the clear listener.
    TextView close=dialog.findViewById(R.id.txtReset);
    TextView clear=dialog.findViewById(R.id.txtClose);
    CheckBox liveDeals=dialog.findViewById(R.id.checkLiveDeals);
    RelativeLayout liveDealslay=dialog.findViewById(R.id.relcheckLiveDeals);
    CheckBox pickUP=dialog.findViewById(R.id.checkPickUp);
    RelativeLayout pickUplay=dialog.findViewById(R.id.relcheckPickUp);
    TextView pickTime=dialog.findViewById(R.id.txtPickupTimeRange);
    RangeSeekBar seekbar=dialog.findViewById(R.id.rangeSeekBarPickupTime);
    RecyclerView recy=dialog.findViewById(R.id.recycleFilterBottom);
    MultiSelectToggleGroup multiSelectToggleGroup=dialog.findViewById(R.id.toggleGroupFilterBottom);
    applyButton=dialog.findViewById(R.id.txtApply);
    liveDeals.setOnClickListener(new MainActivityFilterClickListener(this, liveDeals, multiSelectToggleGroup, close));
    liveDealslay.setOnClickListener(new MainActivityCheckboxClickListener(this, liveDeals));
    // With rangeScale at 1, the slider spans 0 to 15, the same scale that formatFilterTime and
    // minHour/maxHour use.
    seekbar.setRange(0.0F, rangeScale*15, 2.0F);
    seekbar.setSteps(1);
    seekbar.getLeftSeekBar().setIndicatorText(formatFilterTime(seekbar.getLeftSeekBar().getProgress()));
    seekbar.getRightSeekBar().setIndicatorText(formatFilterTime(seekbar.getRightSeekBar().getProgress()));
    seekbar.setOnRangeChangedListener(new PickupTimeRangeChangeListener(this, seekbar, pickTime, liveDeals, multiSelectToggleGroup, close));
    // Restores the hour positions snapshotted above.
    seekbar.setProgress(savedMinHour, savedMaxHour);
    // Each comma-separated token must parse as an integer. split with limit -1 keeps trailing
    // empty tokens, so input such as "3," would make Integer.parseInt throw. A token matching
    // several items selects every one of them.
    if(selectedFilterIds!=null && !TextUtils.isEmpty(selectedFilterIds))
    {
      String tokens[] = selectedFilterIds.split(",",-1);
      for(int i=0;i<tokens.length;i++)
      {
        Log.d(logTag, "Token ["+tokens[i] + " ]");
        for(int j=0;j<savedFilters.size();j++)
        {
          if(Integer.parseInt(tokens[i])==savedFilters.get(j).getItemId())
          {
            savedFilters.get(j).setSelected(true);
            hasSelectedFilters=true;
          }
        }
      }
    }
    else
    {
      // With no stored ids, only the first item is selected. It acts as the default choice that
      // the checks further down test for.
      for(int j=0;j<savedFilters.size();j++)
      {
        if(j==0)
        {
          savedFilters.get(j).setSelected(true);
        }else
        {
          savedFilters.get(j).setSelected(false);
        }
      }
    }
    ViewGroup.LayoutParams params;
    params=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
    ((ViewGroup.MarginLayoutParams) params).setMargins(0, 0, 6,6);
    // Each toggle's view id is the item's id, so the group's check, setChecked and getCheckedIds
    // all work in item ids.
    for(int i=0;i<savedFilters.size();i++) {
      FilterToggle filterToggle = new FilterToggle(this);
      filterToggle.setId(savedFilters.get(i).getItemId());
      filterToggle.setText(savedFilters.get(i).getName());
      filterToggle.getTextView().setTypeface(Typeface.create("lineto_regular", Typeface.NORMAL));
      filterToggle.getTextView().setPadding(22, 10, 22, 10);
      filterToggle.setBackground(getResources().getDrawable(R.drawable.bg_tag_normal));
      filterToggle.setOnClickListener(new FilterOptionClickListener(this, i, multiSelectToggleGroup, filterToggle, liveDeals, close));
      multiSelectToggleGroup.addView(filterToggle);
      if(savedFilters.get(i).getSelected())
      {
        multiSelectToggleGroup.check(savedFilters.get(i).getItemId());
      }
    }
    // When nothing is checked, or only id 0 is checked, the group is reset so that the first item
    // alone is selected. This needs savedFilters to be non-empty, because get(0) is called.
    if(multiSelectToggleGroup.getCheckedIds().size() == 0 || (multiSelectToggleGroup.getCheckedIds().size() == 1 && multiSelectToggleGroup.getCheckedIds().get(0) == 0))
    {
      multiSelectToggleGroup.clearCheck();
      for(int j=0;j<savedFilters.size();j++)
      {
        savedFilters.get(j).setSelected(false);
      }
      multiSelectToggleGroup.setChecked(savedFilters.get(0).getItemId(),true);
      savedFilters.get(0).setSelected(true);
    }
    else
    {
      // Any other selection unchecks the first item, so it is never combined with specific
      // filters.
      multiSelectToggleGroup.setChecked(savedFilters.get(0).getItemId(),false);
      savedFilters.get(0).setSelected(false);
    }
    clear.setOnClickListener(new ClearFiltersOnClickListener(this, dialog));

    dialog.setOnKeyListener(new MainActivityDialogKeyListener(this,dialog));
    close.setOnClickListener(new FilterResetClickListener(this, liveDeals, pickUP, seekbar, multiSelectToggleGroup, close));
    applyButton.setOnClickListener(new FilterApplyClickListener(this, multiSelectToggleGroup, dialog));

    // Mode 1 is shown as a checked live-deals box.
    if(savedFilterMode==1)
    {
      liveDeals.setChecked(true);
    }

    if(hasSelectedFilters){
      close.setVisibility(View.VISIBLE);
    }
    // This check sets the reset control's final visibility in both branches. It is visible when
    // live deals is on, the hours are narrowed from 0..15, or the selection is anything other than
    // id 0 alone.
    if(liveDeals.isChecked() || savedMinHour>0 || savedMaxHour<15.0 || !(multiSelectToggleGroup.getCheckedIds().size() == 1 && multiSelectToggleGroup.getCheckedIds().get(0) == 0))
    {
      close.setVisibility(View.VISIBLE);
    }
    else
    {
      close.setVisibility(View.GONE);
    }

    // A greyed apply button signals that nothing differs from the snapshot yet.
    if(isFilterChanged())
    {
      applyButton.setBackgroundColor(getResources().getColor(R.color.divider));
      applyButton.setTextColor(getResources().getColor(R.color.half_black));
    }
    else
    {
      applyButton.setBackgroundColor(getResources().getColor(R.color.filter_btn_clr));
      applyButton.setTextColor(getResources().getColor(R.color.white));
    }
    dialog.show();
  }
  /*
    Fetches the refer-a-friend text
 */
  public void fetchReferText() {
    BaseApplication.getApplication().getApiService()
            .getText("referfriendtext")
            .enqueue(new MainActivityTextCallback(this, this));
  }
  /*
    method configure to handle the version of the app
 */
  public static int rangeScale=1;
  /**
   * Sends the platform name and this package's versionName; MainActivityPriorityCallback receives
   * the reply. If the package lookup fails, an empty version string is sent.
   */
  public void fetchVersion()
  {
    String version="";
    try {
      PackageInfo pInfo = this.getPackageManager().getPackageInfo(getPackageName(), 0);
      version= pInfo.versionName;

    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }
    BaseApplication.getApplication().getApiService()
            .checkAppVersion(platformName,version)
            .enqueue(new MainActivityPriorityCallback(this, this));
  }

  /*
    Method to update the icon based on the filter selected or not
 */
  public void updateFilterIcon()
  {
    if (filters!=null && filters.size()!=0
            && (filterMode == 1
            || minHour>0 || maxHour <15.0
            || getSelectedFilters().size()!=1 || !filters.get(0).getSelected()))
    {
      filterIcon.setImageResource(R.drawable.ic_funnel_active);
    }
    else
    {
      filterIcon.setImageResource(R.drawable.ic_funnel_default);
    }
  }
  /**
   * Handles only request 100, the location-settings prompt. On RESULT_OK, the fragment named by
   * locationRequestType is rebuilt so that it starts again with the new settings. RESULT_CANCELED
   * is only logged.
   */
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    Log.d(logTag, "result ["+resultCode+" ]");
    switch (requestCode) {
      case 100:// result of the location settings request
        switch (resultCode) {
          case Activity.RESULT_OK:
            Log.e(logTag, "User agreed to make required location settings changes.");
            // Removes any discover fragment tagged "discoverFragment" and then adds a new one in a
            // second transaction. Both commits run in order, so the old fragment is removed before
            // the new one is added.
            if(locationRequestType==1)
            {
              FragmentManager manager = getSupportFragmentManager();
              FragmentTransaction fragmentTransaction = manager.beginTransaction();
              Fragment fragments = manager.findFragmentByTag("discoverFragment");

              // The removal transaction is committed even when no fragment was found, which leaves
              // it empty.
              if(fragments!=null)
              {
                fragmentTransaction.remove(fragments);
              }
              fragmentTransaction.commit();
              discoverFragment=DiscoverFragment.newInstance("","");
              FragmentTransaction fr1 = manager.beginTransaction();
              fr1.add(R.id.container, discoverFragment,"discoverFragment");
              fr1.commit();
              currentFragment=discoverFragment;
              selectedTabId = R.id.tab_discover;
              mainTitle.setText(getResources().getString(R.string.txt_preview_discover));
              searchIcon.setVisibility(View.VISIBLE);
              filterIcon.setVisibility(View.VISIBLE);
              editText.setVisibility(View.GONE);
              infoIcon.setVisibility(View.GONE);
            }
            else if(locationRequestType==2)
            {
              FragmentManager manager = getSupportFragmentManager();
              FragmentTransaction fragmentTransaction = manager.beginTransaction();
              Fragment fragments = manager.findFragmentByTag("mapFragment");

              if(fragments!=null)
              {
                fragmentTransaction.remove(fragments);
              }
              fragmentTransaction.commit();
              mainTitle.setText(getResources().getString(R.string.txt_preview_map));
              searchIcon.setVisibility(View.GONE);
              filterIcon.setVisibility(View.VISIBLE);
              editText.setVisibility(View.GONE);
              infoIcon.setVisibility(View.GONE);
              // The map branch also passes the new fragment to fr1.show, which the discover branch
              // does not do.
              mapFragment=MapFragment.newInstance("","");
              FragmentTransaction fr1 = manager.beginTransaction();
              fr1.add(R.id.container, mapFragment,"mapFragment");
              fr1.show(mapFragment);
              fr1.commit();
              selectedTabId = R.id.tab_map;
              currentFragment=mapFragment;
            }
            break;
          case Activity.RESULT_CANCELED:
            Log.e(logTag, "User chose not to make required location settings changes.");
            break;
        }
        break;
    }
  }
  @Override
  public void onBackPressed()
  {
    // Back presses are handled in this order: close an open drawer, then collapse an expanded
    // bottom sheet, then leave a screen on the back stack, and only then ask before exiting.
    if(drawerLayout!=null){
      if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
        drawerLayout.closeDrawer(GravityCompat.START);
      }
      else if(bottomSheetBehavior.getState()!=bottomSheetBehavior.STATE_COLLAPSED)
      {
        bottomSheetBehavior.setState(bottomSheetBehavior.STATE_COLLAPSED);
        backgroundFrame.setVisibility(View.GONE);
      }
      else
      {
        // With an empty back stack, the exit confirmation replaces the default finish.
        if(getSupportFragmentManager().getBackStackEntryCount() == 0)
        {
          showAlert(this,"Are you sure want to exit?");
        }
        else
        {
          super.onBackPressed();
        }
      }
    }
    else
    {
      Log.d(logTag, "Else Backpress");
      // Used only when the layout has no drawer. A true result means a nested child back stack
      // consumed the press.
      if(hasNestedBackStack(getSupportFragmentManager())){ }
      else
      {
        super.onBackPressed();
      }
    }
  }
  FragmentManager fragmentManager;
  FragmentTransaction fragmentTransaction;
  /**
   * Dispatches taps from drawer items, the drawer icon and the login and sign-up texts. Several
   * drawer items need a non-empty user_id and otherwise show the login dialog: user details, refer
   * friends, promo code and payment details.
   */
  @Override
  public void onClick(View v) {
    switch (v.getId()){
      // Updates toolbar icons and the title, records the page through PageTracker, and logs an
      // "open_fragment" analytics event naming the screen.
      case R.id.linearSettings:
        closeDrawer();
        settingsOpened=true;
        searchIcon.setVisibility(View.VISIBLE);
        filterIcon.setVisibility(View.VISIBLE);
        editText.setVisibility(View.GONE);
        infoIcon.setVisibility(View.GONE);
        mainTitle.setText(getResources().getString(R.string.txt_preview_settings));
        new PageTracker().openSettings(this, "Settings");
        Bundle bndlnamed = new Bundle();
        bndlnamed.putString("open", "1");
        bndlnamed.putString("fragment", "SettingsFragment");
        analytics.logEvent("open_fragment", bndlnamed);
        break;

      case R.id.linearAboutUs: {
        closeDrawer();
        searchIcon.setVisibility(View.GONE);
        filterIcon.setVisibility(View.GONE);
        editText.setVisibility(View.GONE);
        infoIcon.setVisibility(View.GONE);
        mainTitle.setText(getResources().getString(R.string.title_preview_about_us));
        new PageTracker().openAboutUs(this, "AboutUs");
      }
      break;

      case R.id.linearImpact: {
        closeDrawer();
        settingsOpened = true;
        searchIcon.setVisibility(View.GONE);
        filterIcon.setVisibility(View.GONE);
        editText.setVisibility(View.GONE);
        infoIcon.setVisibility(View.GONE);
        mainTitle.setText(getResources().getString(R.string.txt_preview_settings));

        // A new ImpactInnerFragment is added on every tap, tagged "impactInnerFragment".
        ImpactInnerFragment iif = new ImpactInnerFragment();
        fragmentTransaction = fragmentManager.beginTransaction();
        // Shares the container as the tabs do: the tab is hidden, and the next tab tap hides this.
        fragmentTransaction.hide(currentFragment);
        fragmentTransaction.add(R.id.container, iif, "impactInnerFragment");
        // commitAllowingStateLoss lets the transaction go through even if the activity state has
        // already been saved.
        fragmentTransaction.commitAllowingStateLoss();
        // currentFragment must follow the new fragment so that later hide calls target it.
        currentFragment = iif;
        Bundle bndlSettings = new Bundle();
        bndlSettings.putString("open", "1");
        bndlSettings.putString("fragment", "impactInnerFragment");
        analytics.logEvent("open_fragment", bndlSettings);
      }
      break;

      case R.id.linearUserDetails:
        if (!AppUtils.getPreference(this, "user_id","").equalsIgnoreCase("")) {
          closeDrawer();
          settingsOpened = true;
          searchIcon.setVisibility(View.GONE);
          filterIcon.setVisibility(View.GONE);
          infoIcon.setVisibility(View.GONE);
          editText.setVisibility(View.VISIBLE);
          mainTitle.setText(getResources().getString(R.string.title_preview_user_detials));
          new PageTracker().openMyDetails(this, "MyDetails");
          Bundle bndl = new Bundle();
          bndl.putString("open", "1");
          bndl.putString("fragment", "UserDetailsFragment");
          analytics.logEvent("open_fragment", bndl);
          // The back-stack count is only logged.
          int stackCount = fragmentManager.getBackStackEntryCount();
          Log.d(logTag, "backStackEntryCount [" + stackCount + " ]");
        }
        else
        {
          ErrorDialogHelper errorDialogHelper = new ErrorDialogHelper();
          errorDialogHelper.showLoginDialog(this);
        }
        break;

      case R.id.linearReferFriends:
        if (!AppUtils.getPreference(this, "user_id","").equalsIgnoreCase("")) {
          Intent referFriendsIntent = new Intent(this, ReferFriendActivity.class);
          startActivity(referFriendsIntent);
        } else {
          ErrorDialogHelper errorDialogHelper = new ErrorDialogHelper();
          errorDialogHelper.showLoginDialog(this);
        }
        break;

      case R.id.linearAddPromoCode: {
        if (!AppUtils.getPreference(this, "user_id","").equalsIgnoreCase("")) {
          Intent addPromoIntent = new Intent(this, PromoCodeListActivity.class);
          startActivity(addPromoIntent);
        } else {
          ErrorDialogHelper errorDialogHelper = new ErrorDialogHelper();
          errorDialogHelper.showLoginDialog(this);
        }
      }
      break;

      case R.id.linearContactUs: {
        closeDrawer();
        searchIcon.setVisibility(View.GONE);
        filterIcon.setVisibility(View.GONE);

        infoIcon.setVisibility(View.GONE);
        editText.setVisibility(View.GONE);
        mainTitle.setText(getResources().getString(R.string.txt_preview_contact_us));
        new PageTracker().openContactUs(this, "ContactUs");
      }
      break;
      // Tracks the click in Mixpanel, then opens the system chooser to share a fixed subject and
      // message. A JSON error only skips the tracking.
      case R.id.linearTellAFriend: {
        closeDrawer();

        try {
          JSONObject props = new JSONObject();
          props.put("device", "Android");
          mixpanel.track("Tell_a_Friend_Click", props);
        } catch (JSONException exception) {
          exception.getMessage();
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, "Hey check this out! ");
        intent.putExtra(Intent.EXTRA_TEXT, "Hey check out this FoodRescue app, you can rescue discounted surplus food from nearby cafes & restaurants, and save up to 70% whilst helping the environment. \n\nhttps://app.foodrescue.example/Share.aspx");
        Intent shareIntent = Intent.createChooser(intent, getResources().getString(R.string.txt_share_using));
        startActivity(shareIntent);

      }
      break;

      case R.id.linearPaymentDetails: {
        if (!AppUtils.getPreference(this, "user_id","").equalsIgnoreCase("")) {
          closeDrawer();
          settingsOpened = true;
          searchIcon.setVisibility(View.GONE);
          filterIcon.setVisibility(View.GONE);
          editText.setVisibility(View.GONE);
          infoIcon.setVisibility(View.GONE);
          mainTitle.setText(getResources().getString(R.string.txt_preview_payment_details));
          new PageTracker().openPaymentDetails(this, "PaymentDetails");
          Bundle paymentDetailsBundle = new Bundle();
          paymentDetailsBundle.putString("open", "1");
          paymentDetailsBundle.putString("fragment", "PaymentDetailsFragment");
          analytics.logEvent("open_fragment", paymentDetailsBundle);
        }
        else
        {
          ErrorDialogHelper errorDialogHelper = new ErrorDialogHelper();
          errorDialogHelper.showLoginDialog(this);
        }
      }
      break;

      // Toggles the drawer from the toolbar icon, because the drawer toggle's own indicator is
      // disabled in onCreate. Does nothing without a drawer layout.
      case R.id.imgDrawer:
        if( drawerLayout!=null){
          if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
          } else {
            drawerLayout.openDrawer(GravityCompat.START);
          }
        }
        break;

      case R.id.txtLogin:
        Intent loginIntent = new Intent(this, LoginActivity.class);
        startActivity(loginIntent);
        break;

      case R.id.txtSignUp:
        Intent signUp = new Intent(this, SignUpActivity.class);
        startActivity(signUp);

        break;
    }
  }


  /**
   * Setup order matters: fragmentManager must be set before the first tab is added and before any
   * tap reaches swapFragments or the impact item. The bottom sheet and its frame are wired last,
   * and hideBottomSheet and onBackPressed need them.
   */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main);
    // A deep link's last path segment is passed as DiscoverID to the details screen. Any exception
    // is logged so the main screen still builds.
    try {
      Uri appLink = getIntent().getData();

      if(appLink!=null) {
        if (appLink.getLastPathSegment() != null) {

          Log.e("fd", "Apppp : " + appLink.getLastPathSegment());
          Intent intentDetails = new Intent(this, DiscoverItemDetailsActivity.class);
          intentDetails.putExtra("FromLinkClick", "Yes");
          intentDetails.putExtra("DiscoverID", appLink.getLastPathSegment());
          startActivity(intentDetails);
        }
      }
    } catch (Exception ex) {
      ex.printStackTrace();
    }

    // Locks the screen to portrait and, on API 21 and above, makes the status bar translucent.
    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    if (android.os.Build.VERSION.SDK_INT >= 21) {
      Window window = this.getWindow();
      window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }
    Log.e("OnAc","111 : OnActivity Main Called");
    Log.d(logTag, "UserId ["+AppUtils.getPreference(this, "user_id","")+" ]");

    toolbar = findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);
    actionBar =getSupportActionBar();
    toolbar.setNavigationIcon(null);
    Bundle extras = getIntent().getExtras();
    if(extras != null) {
      fragmentArg = extras.getString("fragment");
    }
    analytics = FirebaseAnalytics.getInstance(this);

    // Both requests are asynchronous; their callbacks run after onCreate returns.
    fetchVersion();
    fetchReferText();

    mixpanel = com.mixpanel.android.mpmetrics.MixpanelAPI.getInstance(MainActivity.this, getResources().getString(R.string.minpanel_token));
    // drawerLayout stays null when the layout has no drawer_layout, and onBackPressed and
    // closeDrawer check for that.
    if (findViewById(R.id.drawer_layout) != null) {
      drawerLayout = findViewById(R.id.drawer_layout);

      ActionBarDrawerToggle t = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
      drawerLayout.setDrawerListener(t);
      // The toggle still listens to drawer events, but its hamburger indicator is off; imgDrawer
      // opens the drawer instead.
      t.setDrawerIndicatorEnabled(false);
      t.syncState();
    }

    drawerIcon = findViewById(R.id.imgDrawer);
    searchIcon = findViewById(R.id.imgSearch);
    filterIcon = findViewById(R.id.imgFilter);
    infoIcon = findViewById(R.id.imginfo);
    searchIcon.setVisibility(View.VISIBLE);
    filterIcon.setVisibility(View.VISIBLE);
    infoIcon.setVisibility(View.GONE);
    mainTitle = findViewById(R.id.txtMainTitle);
    editText = findViewById(R.id.txtEdit);
    drawerIcon.setOnClickListener(this);
    editText.setOnClickListener(this);

    userDetailsLayout = findViewById(R.id.linearUserDetails);
    referFriendsLayout = findViewById(R.id.linearReferFriends);
    promoCodeLayout = findViewById(R.id.linearAddPromoCode);
    settingsLayout = findViewById(R.id.linearSettings);
    paymentDetailsLayout = findViewById(R.id.linearPaymentDetails);
    aboutUsLayout = findViewById(R.id.linearAboutUs);
    contactUsLayout = findViewById(R.id.linearContactUs);
    impactLayout = findViewById(R.id.linearImpact);
    tellFriendLayout = findViewById(R.id.linearTellAFriend);
    referText = findViewById(R.id.txtReferFriendText);

    userDetailsLayout.setOnClickListener(this);
    referFriendsLayout.setOnClickListener(this);
    promoCodeLayout.setOnClickListener(this);
    settingsLayout.setOnClickListener(this);
    paymentDetailsLayout.setOnClickListener(this);
    aboutUsLayout.setOnClickListener(this);
    contactUsLayout.setOnClickListener(this);
    impactLayout.setOnClickListener(this);
    tellFriendLayout.setOnClickListener(this);

    userNameText = findViewById(R.id.txtUserName);
    userEmailText = findViewById(R.id.txtUserEmail);
    closeDrawerIcon = findViewById(R.id.imgCloseDrawer);
    // Joins the stored first and last name with a space; with nothing stored, the header shows a
    // single space.
    String userNameStr = AppUtils.getPreference(this, "full_name","") + " " + AppUtils.getPreference(this, "last_name","");
    userNameText.setText(userNameStr);
    userEmailText.setText(AppUtils.getPreference(this, "email_address",""));

    myProfileLayout = findViewById(R.id.layMyProfile);
    loginText = findViewById(R.id.txtLogin);
    signUpText = findViewById(R.id.txtSignUp);
    myProfileText = findViewById(R.id.txtMyProfile);

    loginText.setOnClickListener(this);
    signUpText.setOnClickListener(this);

    closeDrawerIcon.setOnClickListener(new MainActivityCloseDrawerListener(this));

    // Push-notification extras; a missing key sets the field to null.
    if (getIntent().getExtras() != null) {
      messageId = getIntent().getExtras().getString("messageID");
      notificationType = getIntent().getExtras().getString("notificationType");
      businessId = getIntent().getExtras().getString("strBusinessID");
    }

    // Logged-in users see their name and email; everyone else sees the profile, login and sign-up
    // prompt.
    if (!AppUtils.getPreference(this, "user_id","").equalsIgnoreCase("")) {
      userNameText.setVisibility(View.VISIBLE);
      userEmailText.setVisibility(View.VISIBLE);
      myProfileText.setVisibility(View.GONE);
      myProfileLayout.setVisibility(View.GONE);
    } else {
      userNameText.setVisibility(View.GONE);
      userEmailText.setVisibility(View.GONE);
      myProfileText.setVisibility(View.VISIBLE);
      myProfileLayout.setVisibility(View.VISIBLE);
    }

    fragmentManager = getSupportFragmentManager();

    // The Wi-Fi link speed is read only for logging.
    @SuppressLint("WifiManagerLeak") WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    WifiInfo wifiInfo = wifiManager.getConnectionInfo();
    if(wifiInfo !=null)
    {
      Integer speed=wifiInfo.getLinkSpeed();
      Log.d(logTag, "Intenet Connected linkSpeed ["+speed+" ]");
    }

    bottomBar = findViewById(R.id.bottomBar);

    // Discover is the first tab: it is added to the container and recorded in currentFragment and
    // selectedTabId.
    discoverFragment= DiscoverFragment.newInstance("","");
    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
    fragmentTransaction.add(R.id.container, discoverFragment,"discoverFragment");
    fragmentTransaction.commit();
    currentFragment=discoverFragment;
    selectedTabId = R.id.tab_discover;

    // Tabs 2, 3 and 4 get their own click listeners on top of the tab-select listener. Tab 4's
    // listener requires a login.
    bottomBar.getTabAtPosition(2).setOnClickListener(new MainActivityTab2ClickListener(this));

    bottomBar.getTabAtPosition(3).setOnClickListener(new MainActivityTab3ClickListener(this));

    bottomBar.getTabAtPosition(4).setOnClickListener(new LoginRequiredClickListener(this));

    bottomBar.setOnTabSelectListener(new MainTabSelectListener(this));

    // The "OrderList" extra selects tab 3, the orders tab, and sets its title.
    if(fragmentArg != null){
      if(fragmentArg.equalsIgnoreCase("OrderList")){
        mainTitle.setText(getResources().getString(R.string.txt_preview_order));
        bottomBar.selectTabAtPosition(3);

      }
    }

    // Order notifications are tracked and open tab 3. Favourite-business notifications open tab 2
    // and then the details screen for businessId.
    if(notificationType != null){
      if(notificationType.equalsIgnoreCase("OrderNotification")) {

        // Mixpanel event
        try {
          JSONObject props = new JSONObject();
          props.put("device", "Android");
          mixpanel.track("Notification_Opened", props);
        } catch (JSONException exception) {
          exception.getMessage();
        }
        bottomBar.selectTabAtPosition(3);
      }
      else if(notificationType.equalsIgnoreCase("FavBusinessDetails")) {

        bottomBar.selectTabAtPosition(2);
        Intent intentDetails = new Intent(this, DiscoverItemDetailsActivity.class);
        intentDetails.putExtra("FromLinkClick", "Yes");
        intentDetails.putExtra("DiscoverID", businessId);
        startActivity(intentDetails);
      }
    }

    // One receiver handles both "registrationComplete" and "pushNotification" local broadcasts;
    // onDestroy unregisters it.
    receiver = new MainBroadcastReceiver(this);
    LocalBroadcastManager.getInstance(this).registerReceiver(receiver, new IntentFilter("registrationComplete"));
    LocalBroadcastManager.getInstance(this).registerReceiver(receiver, new IntentFilter("pushNotification"));


    // Runs after the notification routing, so the token upload starts whichever tab was chosen.
    initFirebaseToken();

    backgroundFrame=findViewById(R.id.rl_bg);
    bottomSheetRecycler = findViewById(R.id.recyclerBottomSheet);
    closeSheetText = findViewById(R.id.txtClose);

    bottomSheet = findViewById(R.id.bottom_sheet);
    // The sheet is brought to the front so it draws above the tab container. Its close text and
    // the dim frame both collapse it through listeners.
    bottomSheetBehavior=BottomSheetBehavior.from(bottomSheet);
    bottomSheet.bringToFront();
    closeSheetText.setOnClickListener(new BottomSheetCloseListener(this));

    backgroundFrame.setOnClickListener(new CloseSheetClickListener(this));

    bottomSheetBehavior.setBottomSheetCallback(new BottomSheetStateListener(this));
  }

  /**
   * Tracks "Open App" on every resume, not only the first launch. It refreshes the drawer header
   * from preferences, because login or logout may have happened in another activity. It also
   * reapplies the toolbar, filter icon and in-app messaging for the current tab.
   */
  @Override
  protected void onResume()
  {
    super.onResume();

    try {
      JSONObject props = new JSONObject();
      props.put("device", "Android");
      mixpanel.track("Open App", props);
    } catch (JSONException exception) {
      exception.printStackTrace();
    }
    
    if (!AppUtils.getPreference(this, "user_id","").equalsIgnoreCase("")) {
      userNameText.setVisibility(View.VISIBLE);
      userEmailText.setVisibility(View.VISIBLE);

      String userNameStr = "";
      userNameStr = AppUtils.getPreference(this, "full_name","") + " " + AppUtils.getPreference(this, "last_name","");
      userNameText.setText(userNameStr);

      userEmailText.setText(AppUtils.getPreference(this, "email_address",""));

      myProfileText.setVisibility(View.GONE);
      myProfileLayout.setVisibility(View.GONE);

    } else {

      userNameText.setVisibility(View.GONE);
      userEmailText.setVisibility(View.GONE);

      myProfileText.setVisibility(View.VISIBLE);
      myProfileLayout.setVisibility(View.VISIBLE);

    }
    updateToolbarIcons();

    updateFilterIcon();
    updateInAppMessaging();
  }

  /**
   * Unregisters the receiver registered in onCreate before the activity is torn down.
   */
  @Override
  protected void onDestroy() {
    LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
    super.onDestroy();
  }

  /**
   * A java.util.Observable holding a single public int.
   */
  public class IntObservable extends Observable
  {
    public int value;
  }
}
